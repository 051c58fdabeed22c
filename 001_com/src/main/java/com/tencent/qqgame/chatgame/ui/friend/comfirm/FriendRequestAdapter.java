/*
 * Binds friend request records to list rows, reusing recycled rows through a holder stored in the
 * row's tag. Each row's button gets its record as a tag plus the one shared click listener, so
 * that listener finds out from the clicked view which request it acts on. The holder also keeps
 * the uin and the record, which the item click listener reads back from the row tag.
 */
package com.tencent.qqgame.chatgame.ui.friend.comfirm;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.ui.friend.comfirm.data.AddFriendRequestRecord;
import com.tencent.qqgame.chatgame.ui.widget.AvatarImageView;

/**
 * Records are supplied through setDatas from the base adapter and read back with getItem.
 */
public class FriendRequestAdapter extends SafeAdapter {

    private View.OnClickListener clickListener;
    private Context context;

    public FriendRequestAdapter(View.OnClickListener clickListener, Context context) {
        this.clickListener = clickListener;
        this.context = context;
    }

    /**
     * Has no body; FriendValidateLayout.release calls it.
     */
    public void release() {
    }


    @Override
    public View getView(int position, View view, ViewGroup arg2) {
        // Inflate and look up child views only for a new row; a recycled row already carries its
        // holder in its tag.
        if (view == null) {
            LayoutInflater vi = LayoutInflater.from(context);
            view = vi.inflate(R.layout.chatplug_item_friend_request, null);
            Holder holder = new Holder();
            holder.avatar = (AvatarImageView) view.findViewById(R.id.friend_request_avatar);
            holder.avatar.setForeground(null);
            holder.nameText = (TextView) view.findViewById(R.id.friend_request_friend_name);

            holder.msgText = (TextView) view.findViewById(R.id.friend_request_msg);
            holder.statusText = (TextView) view.findViewById(R.id.friend_request_status);
            holder.acceptBtn = (Button) view.findViewById(R.id.friend_request_accept_btn);
            holder.genderImage = (ImageView) view.findViewById(R.id.friend_request_friend_gender);
            holder.addSourceText = (TextView) view.findViewById(R.id.friend_request_addsourse);
            // The holder is tagged on both the row and its inner front view, so either view yields
            // the same holder.
            view.setTag(holder);
            View front = view.findViewById(R.id.item_friend_request_front);
            front.setTag(holder);
        }

        // The record may be null; the row is then hidden but still returned, and the holder's
        // record is set to null below.
        AddFriendRequestRecord record = (AddFriendRequestRecord) this.getItem(position);
        Holder holder = (Holder) view.getTag();

        if (record != null) {
            view.setVisibility(View.VISIBLE);

            holder.avatar.setAsyncImageUrl(record.avatarUrl);
            holder.nameText.setText(record.nickName);


            // TextUtils.isEmpty treats null as empty, so a missing or blank confirmMsg shows the
            // fixed fallback text after the label.
            holder.msgText.setText("验证信息:" + (TextUtils.isEmpty(record.confirmMsg) ? "无" : record.confirmMsg));

            // The button carries its record so the shared listener can find the request's uin
            // without a position lookup.
            holder.acceptBtn.setTag(record);
            holder.acceptBtn.setOnClickListener(clickListener);

            // The source line is hidden for null or empty addSource and shown otherwise.
            if (TextUtils.isEmpty(record.addSource)) {
                holder.addSourceText.setVisibility(View.GONE);
            } else {
                holder.addSourceText.setVisibility(View.VISIBLE);
                holder.addSourceText.setText(record.addSource);
            }


            // Copied so the item click listener can act on the uin through the row tag.
            holder.uin = record.uin;

            // State 1 shows the button and hides the status text; states 2, 3 and 4 show the
            // status text with the ignored, passed or refused string and hide the button; any
            // other value hides both. Every branch sets both views, which recycled rows need,
            // since they keep the visibility of their previous record.
            switch (record.requestState) {
                case 1:
                    holder.statusText.setVisibility(View.GONE);
                    holder.acceptBtn.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    holder.statusText.setVisibility(View.VISIBLE);
                    holder.acceptBtn.setVisibility(View.GONE);
                    holder.statusText.setText(R.string.chatplug_friend_request_state_ignored);
                    break;
                case 3:
                    holder.statusText.setVisibility(View.VISIBLE);
                    holder.acceptBtn.setVisibility(View.GONE);
                    holder.statusText.setText(R.string.chatplug_friend_request_state_passed);
                    break;
                case 4:
                    holder.statusText.setVisibility(View.VISIBLE);
                    holder.acceptBtn.setVisibility(View.GONE);
                    holder.statusText.setText(R.string.chatplug_friend_request_state_refuse);
                    break;
                default:
                    holder.statusText.setVisibility(View.GONE);
                    holder.acceptBtn.setVisibility(View.GONE);
                    break;
            }

            // Gender 0 shows the boy drawable; 1 and every other value show the girl drawable.
            switch (record.gender) {
                case 0:
                    holder.genderImage.setImageResource(R.drawable.chatplug_boy);
                    break;
                case 1:
                default:
                    holder.genderImage.setImageResource(R.drawable.chatplug_girl);
                    break;
            }

        } else {
            view.setVisibility(View.GONE);
        }

        // Also written when the record is null, so a recycled holder does not keep the previous
        // row's record.
        holder.record = record;

        return view;
    }

    public static class Holder {
        public AvatarImageView avatar;
        public TextView nameText;
        public TextView msgText;
        public TextView statusText;
        public Button acceptBtn;
        public ImageView genderImage;
        public TextView addSourceText;
        public long uin;
        public AddFriendRequestRecord record;

    }

}
