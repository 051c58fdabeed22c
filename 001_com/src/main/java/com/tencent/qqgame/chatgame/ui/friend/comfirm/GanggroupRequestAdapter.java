/*
 * Binds gang group verify records to list rows and tells join requests (verifyType 0) apart from
 * invitations (any other value). verifyType picks the command text, whether the extra text
 * appears, the avatar source and which of the two accept buttons is shown. Each row caches its
 * holder on the row and on its inner front view. The visible accept button carries its record as a
 * tag for the shared listener.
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
import com.tencent.qqgame.chatgame.ui.friend.comfirm.data.GangGroupVerifyRequestRecord;
import com.tencent.qqgame.chatgame.ui.widget.AvatarImageView;

/**
 * Records come in through setDatas from the base adapter and are read with getItem.
 */
public class GanggroupRequestAdapter extends SafeAdapter {

    private View.OnClickListener clickListener;
    private Context context;

    public GanggroupRequestAdapter(View.OnClickListener clickListener, Context context) {
        this.clickListener = clickListener;
        this.context = context;
    }

    public void release() {
    }


    @Override
    public View getView(int position, View view, ViewGroup arg2) {
        // New rows are inflated and looked up once; recycled rows reuse the holder from their tag.
        if (view == null) {
            LayoutInflater vi = LayoutInflater.from(context);
            view = vi.inflate(R.layout.chatplug_item_ganggroup_request, null);
            Holder holder = new Holder();
            holder.avatar = (AvatarImageView) view.findViewById(R.id.ganggroup_request_avatar);
            holder.avatar.setForeground(null);
            holder.nameText = (TextView) view.findViewById(R.id.ganggroup_request_friend_name);
            holder.addText = (TextView) view.findViewById(R.id.ganggroup_request_friend_add);
            holder.gameText = (TextView) view.findViewById(R.id.ganggroup_request_friend_game);
            holder.msgText = (TextView) view.findViewById(R.id.ganggroup_request_msg);
            holder.statusText = (TextView) view.findViewById(R.id.ganggroup_request_status);
            holder.acceptJoinBtn = (Button) view.findViewById(R.id.ganggroup_request_accept_join_btn);
            holder.acceptInviteBtn = (Button) view.findViewById(R.id.ganggroup_request_accept_invite_btn);
            holder.delBtn = (TextView) view.findViewById(R.id.ganggroup_request_del_btn);
            holder.genderImage = (ImageView) view.findViewById(R.id.ganggroup_request_friend_gender);
            holder.extraText = (TextView) view.findViewById(R.id.ganggroup_request_extral_info);

            view.setTag(holder);
            View front = view.findViewById(R.id.item_ganggroup_request_front);
            // The same holder goes on the inner front view, so either view yields it.
            front.setTag(holder);
        }

        GangGroupVerifyRequestRecord record = (GangGroupVerifyRequestRecord) this.getItem(position);
        Holder holder = (Holder) view.getTag();

        // Unlike the friend adapter, a missing holder is also checked; such a row is hidden like a
        // null record.
        if (record != null && holder != null) {
            view.setVisibility(View.VISIBLE);
            // Name and uin are written only when userinfo is present; otherwise they keep the
            // values from the row's earlier use.
            if (record.userinfo != null) {
                holder.nameText.setText(record.userinfo.nickName);
                holder.uin = record.userinfo.uin;
            }

            // Join requests (type 0) show the join command string; every other type shows the
            // invite string.
            if (record.verifyType == 0) {
                holder.addText.setText(R.string.chatplug_gang_request_join_cmd);
            } else {
                holder.addText.setText(R.string.chatplug_gang_request_invite_cmd);
            }

            // The group name is set only when both the text view and ganggroup exist.
            if (holder.gameText != null && record.ganggroup != null) {
                holder.gameText.setText(record.ganggroup.groupName);

            }

            // The apply description is hidden for null or empty applyDesc and shown otherwise.
            if (TextUtils.isEmpty(record.applyDesc)) {
                holder.msgText.setVisibility(View.GONE);
            } else {
                holder.msgText.setVisibility(View.VISIBLE);
                holder.msgText.setText(record.applyDesc);
            }

            // Extra text appears only for a join request with a non-empty playDesc; for example,
            // type 1 with playDesc set still hides it.
            if (record.verifyType == 0 && !TextUtils.isEmpty(record.playDesc)) {
                holder.extraText.setVisibility(View.VISIBLE);
                holder.extraText.setText(record.playDesc);
            } else {
                holder.extraText.setVisibility(View.GONE);
            }

            // Join requests show the requesting user's avatar, invitations the group's head image;
            // a null source leaves the recycled image in place.
            if (record.verifyType == 0) {
                if (holder.avatar != null && record.userinfo != null) {
                    holder.avatar.setAsyncImageUrl(record.userinfo.avatarUrl);
                }
            } else {
                if (holder.avatar != null && record.ganggroup != null) {
                    holder.avatar.setAsyncImageUrl(record.ganggroup.headUrl);
                }
            }

            // Status 1 shows one accept button picked by type and hides the status text. Status 2
            // shows the join-passed or invite-passed text by type. Status 3 shows the ignore text.
            // Any other value hides all three views. Example: type 1 with status 1 shows the
            // invite button with the accept text and hides the join button. Every branch sets the
            // visibility of all three views, which recycled rows need.
            switch (record.verifyStatus) {

                case 1:
                    holder.statusText.setVisibility(View.GONE);
                    if (record.verifyType == 0) {
                        holder.acceptJoinBtn.setVisibility(View.VISIBLE);
                        holder.acceptInviteBtn.setVisibility(View.GONE);
                        // Only the visible button gets the record and the listener, so a click
                        // always resolves to this row's record.
                        holder.acceptJoinBtn.setTag(record);
                        holder.acceptJoinBtn.setOnClickListener(clickListener);
                        holder.acceptJoinBtn.setText(R.string.chatplug_gang_request_verify_pass);
                    } else {
                        holder.acceptJoinBtn.setVisibility(View.GONE);
                        holder.acceptInviteBtn.setVisibility(View.VISIBLE);
                        holder.acceptInviteBtn.setTag(record);
                        holder.acceptInviteBtn.setOnClickListener(clickListener);
                        holder.acceptInviteBtn.setText(R.string.chatplug_gang_request_verify_accept);
                    }
                    break;
                case 2:
                    holder.statusText.setVisibility(View.VISIBLE);
                    holder.acceptJoinBtn.setVisibility(View.GONE);
                    holder.acceptInviteBtn.setVisibility(View.GONE);
                    if (record.verifyType == 0) {
                        holder.statusText.setText(R.string.chatplug_gang_request_state_join_passed);
                    } else {
                        holder.statusText.setText(R.string.chatplug_gang_request_state_inivite_passed);
                    }
                    break;
                case 3:
                    holder.statusText.setVisibility(View.VISIBLE);
                    holder.acceptJoinBtn.setVisibility(View.GONE);
                    holder.acceptInviteBtn.setVisibility(View.GONE);
                    holder.statusText.setText(R.string.chatplug_gang_request_state_ignore);
                    break;
                default:
                    holder.statusText.setVisibility(View.GONE);
                    holder.acceptInviteBtn.setVisibility(View.GONE);
                    holder.acceptJoinBtn.setVisibility(View.GONE);
                    break;
            }

        } else {
            view.setVisibility(View.GONE);
        }

        // Written even when the record is null, so a recycled holder does not keep a stale record.
        if (holder != null) {
            holder.record = record;
        }

        return view;
    }

    public static class Holder {
        public AvatarImageView avatar;
        public TextView nameText;
        public TextView addText;
        public TextView gameText;
        public TextView msgText;
        public TextView statusText;
        public Button acceptJoinBtn;
        public Button acceptInviteBtn;
        public TextView delBtn;
        public ImageView genderImage;
        public long uin;
        public TextView extraText;
        public GangGroupVerifyRequestRecord record;

    }

}
