/*
 * Binds friend-request records to list rows. getView reuses rows through a Holder stored as the
 * row's tag. It fills avatar, name, verification message, add source and VIP icon from the
 * AddFriendRequestRecord at that position. It then uses the record's requestState to choose
 * between the status text and the accept button. The three listeners come from the owning screen:
 * the item listener goes on the row's front part, and the accept and delete listeners find the
 * record through the button's tag.
 */
package com.tencent.gamejoy.ui.friend;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.model.profile.AddFriendRequestRecord;
import com.tencent.gamejoy.ui.global.widget.AvatarImageView;

/**
 * 好友请求适配器
 */
public class FriendRequestAdapter extends SafeAdapter
{

    /**
     * Attached to the front view only when a row is first inflated; a recycled row keeps the
     * listener it already has.
     */
    private View.OnClickListener itemClickListener;
    private View.OnClickListener acceptListener;
    private View.OnClickListener deleteListener;
    public FriendRequestAdapter(View.OnClickListener acceptListener, View.OnClickListener deleteListener, View.OnClickListener listener)
    {
    	this.acceptListener = acceptListener;
    	this.deleteListener = deleteListener;
        this.itemClickListener = listener;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View view = convertView;
        if (convertView == null)
        {
            // The holder built below caches every child view, so later binds of a recycled row
            // skip findViewById.
            view = LayoutInflater.from(DLApp.getAppContext()).inflate(R.layout.item_friend_request, null);
            Holder holder = new Holder();
            holder.avatar = (AvatarImageView) view.findViewById(R.id.friend_request_avatar);
            holder.avatar.setForeground(null);
            holder.nameView = (TextView) view.findViewById(R.id.friend_request_friend_name);
            holder.msgView = (TextView) view.findViewById(R.id.friend_request_msg);
            holder.statusView = (TextView) view.findViewById(R.id.friend_request_status);
            holder.acceptButton = (Button) view.findViewById(R.id.friend_request_accept_btn);
            holder.deleteButton = (TextView) view.findViewById(R.id.friend_request_del_btn);
            holder.genderIcon = (ImageView)view.findViewById(R.id.friend_request_friend_gender);
            holder.addSourceView = (TextView)view.findViewById(R.id.friend_request_addsourse);
            view.setTag(holder);
            View frontView = view.findViewById(R.id.item_friend_request_front);
            // The front view carries the same holder as the row, so the item listener can reach
            // the bound record through the clicked view's tag.
            frontView.setTag(holder);
            frontView.setOnClickListener(this.itemClickListener);
            frontView.setTag(R.id.tag_position, position);
        }
        AddFriendRequestRecord info = (AddFriendRequestRecord) getItem(position);
        Holder holder = (Holder) view.getTag();
        if (info != null)
        {
            view.setVisibility(View.VISIBLE);
            holder.avatar.setAsyncImageUrl(info.avatarUrl);
            holder.nameView.setText(info.nickName);
            // An empty or null confirmMsg is replaced by a placeholder, so the label never ends
            // with nothing after the colon.
            holder.msgView.setText("验证信息:" + (TextUtils.isEmpty(info.confirmMsg) ? "无" : info.confirmMsg));
            holder.acceptButton.setTag(info);
            // The accept listener gets both the record as the default tag and the position under
            // tag_position; the delete button only gets the record.
            holder.acceptButton.setTag(R.id.tag_position, position);
            holder.acceptButton.setOnClickListener(this.acceptListener);
            holder.deleteButton.setTag(info);
            holder.deleteButton.setOnClickListener(this.deleteListener);
            holder.addSourceView.setText(info.addSourse);
            holder.avatar.setVipIcon(info.vipType);
            // State 1 shows the accept button; 2 and 3 replace it with a status label reading
            // ignored or passed; any other value hides both.
            switch (info.requestState)
            {
                case 1:
                {
                    holder.statusView.setVisibility(View.GONE);
                    holder.acceptButton.setVisibility(View.VISIBLE);
                }
                    break;

                case 2:
                {
                    holder.statusView.setVisibility(View.VISIBLE);
                    holder.acceptButton.setVisibility(View.GONE);
                    holder.statusView.setText(R.string.friend_request_state_ignored);
                }
                    break;

                case 3:
                {
                    holder.statusView.setVisibility(View.VISIBLE);
                    holder.acceptButton.setVisibility(View.GONE);
                    holder.statusView.setText(R.string.friend_request_state_passed);
                }
                    break;

                default:
                {
                    holder.statusView.setVisibility(View.GONE);
                    holder.acceptButton.setVisibility(View.GONE);
                }
                    break;

            }
            
            // Only gender 0 gets me_gender_mail; every other value, including unexpected ones,
            // gets me_gender_femail.
            switch(info.gender)
            {
                case 0:
                {
                    holder.genderIcon.setImageResource(R.drawable.me_gender_mail);
                }
                    break;
                default:
                {
                    holder.genderIcon.setImageResource(R.drawable.me_gender_femail);
                }
                    break;
            }
            
        }
        else
        {
            // A null item hides the row instead of showing stale content from a recycled view.
            view.setVisibility(View.GONE);
        }
        // Assigned even when info is null, so the holder never keeps a previous row's record.
        holder.info = info;
        return view;
    }

    public static class Holder
    {
        public AddFriendRequestRecord info;
        public AvatarImageView avatar;
        public TextView nameView;
        public TextView msgView;
        public TextView statusView;
        public Button acceptButton;
        public TextView deleteButton;
        public ImageView genderIcon;
        public TextView  addSourceView;
    }
}
