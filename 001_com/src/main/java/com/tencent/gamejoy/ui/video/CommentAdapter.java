/*
 * Backs the video comment list: it keeps its own ArrayList of comments, hands it to the
 * SafeAdapter base through setDatas after each change, and binds each item to a recycled row view.
 * clearComments, appendComments and insertComment are the only ways the list changes, and
 * CommentActivity calls notifyDataSetChanged after using them. Avatar and name views carry the
 * author's uid as a tag and send clicks to the listener given at construction.
 */
package com.tencent.gamejoy.ui.video;

import TelreZo.TComment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.global.utils.DateUtil;
import com.tencent.gamejoy.ui.global.widget.AvatarImageView;

import java.util.ArrayList;

public class CommentAdapter extends SafeAdapter {

    private Context context = null;

    /**
     * Stays null until the first append or insert creates it with room for 20, so clearComments
     * before any data does nothing.
     */
    private ArrayList<TComment> comments = null;

    private View.OnClickListener clickListener;

    public static class Holder {

        public AvatarImageView avatarView;

        public TextView nameView;

        public TextView timeView;

        public TextView infoView;

        public TComment comment;

    }

    public CommentAdapter(Context context, View.OnClickListener listener) {
        this.context = context;
        this.clickListener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The row and its holder are built only when no recycled view is offered; the click
        // listeners are attached once here and stay with the reused view.
        if (convertView == null) {
            convertView = LayoutInflater.from(DLApp.getAppContext()).inflate(
                    R.layout.video_comment_item, null);
            Holder holder = new Holder();
            holder.avatarView = (AvatarImageView) convertView
                    .findViewById(R.id.videocomment_user_icon);
            holder.avatarView.setOnClickListener(clickListener);
            holder.nameView = (TextView) convertView.findViewById(R.id.videocomment_user_name);
            holder.nameView.setOnClickListener(clickListener);
            holder.timeView = (TextView) convertView.findViewById(R.id.videocomment_time);
            holder.infoView = (TextView) convertView.findViewById(R.id.videocomment_info);
            convertView.setTag(holder);
        }

        // A null item hides the row instead of showing data left over from a recycled view.
        TComment comment = (TComment) getItem(position);
        Holder holder = (Holder) convertView.getTag();
        if (comment != null) {
            convertView.setVisibility(View.VISIBLE);
            holder.avatarView.setAsyncImageUrl(comment.face);
            // The uid is stored as a Long tag, which the activity's onClick reads back to open the
            // author's page.
            holder.avatarView.setTag(Long.valueOf(comment.uid));
            holder.avatarView.setVipFlags(comment.flag, 2);
            holder.nameView.setText(comment.nickName);
            holder.nameView.setTag(Long.valueOf(comment.uid));
            // createTime is in seconds; multiplying by 1000L does the math in long, so the
            // milliseconds do not overflow int.
            String timeString = DateUtil.formatRelativeTime(comment.createTime * 1000L);
            holder.timeView.setText(timeString);
            holder.infoView.setText(comment.content);
            holder.comment = comment;
        } else {
            convertView.setVisibility(View.GONE);
        }

        return convertView;
    }

    public void clearComments() {
        if (comments != null) {
            comments.clear();
            // Also clears the base adapter's data by passing null rather than the emptied list.
            setDatas(null);
        }
    }

    public void appendComments(ArrayList<TComment> newComments) {
        if (comments == null) {
            comments = new ArrayList<TComment>(20);
        }
        comments.addAll(newComments);
        setDatas(comments);
    }

    public void insertComment(TComment comment) {
        if (comments == null) {
            comments = new ArrayList<TComment>(20);
        }
        comments.add(0, comment);
        setDatas(comments);
    }
}
