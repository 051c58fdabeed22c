/*
 * Binds TFeedNotice items to rows of the notice list. Each row's views are looked up once and kept
 * in a Holder stored as the view's tag, and the bound notice is stored there too, which
 * NoticeItemClickListener reads to open the feed detail. noticeType 1 shows the comment layout
 * with an optional snapshot image, and noticeType 2 shows the praise layout.
 */
package com.tencent.gamejoy.ui.feed.notice;

import BelmeTec.TFeedNotice;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.component.ui.widget.image.AsyncImageView;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.global.utils.DateUtil;
import com.tencent.gamejoy.ui.global.widget.AvatarImageView;
import com.tencent.qqgame.chatgame.utils.Util;

public class FeedNoticeListAdapter extends SafeAdapter {

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Only new views are inflated; recycled views keep their Holder, so the binding below has
		// to reset every view it relies on.
		if (convertView == null) {
			convertView = LayoutInflater.from(DLApp.getAppContext()).inflate(
					R.layout.item_newmessage_list, null);
			Holder holder = new Holder();
			holder.avatar = (AvatarImageView) convertView
					.findViewById(R.id.message_list_avatar);
			holder.avatar.setForeground(null);
			holder.contentImage = (AsyncImageView) convertView
					.findViewById(R.id.message_comment_image);
			holder.nickText = (TextView) convertView
					.findViewById(R.id.message_nick);
			holder.contentText = (TextView) convertView
					.findViewById(R.id.message_comment);
			holder.timeText = (TextView) convertView
					.findViewById(R.id.message_time);
			holder.praiseIcon = (ImageView) convertView
					.findViewById(R.id.message_praise);
			holder.praiseContentText = (TextView) convertView
					.findViewById(R.id.message_praise_comment);
			holder.contentFrame = (FrameLayout) convertView
					.findViewById(R.id.message_comment_frame);
			holder.praiseContentFrame = (FrameLayout) convertView
					.findViewById(R.id.message_praise_comment_frame);
			convertView.setTag(holder);
		}

		TFeedNotice tFeedNotice = (TFeedNotice) getItem(position);
		Holder holder = (Holder) convertView.getTag();
		// A null notice or a missing holder leaves a recycled row showing whatever it was last
		// bound to.
		if ((holder != null) && (tFeedNotice != null)) {
			convertView.setVisibility(View.VISIBLE);
			holder.avatar.setAsyncImageUrl(tFeedNotice.authorFace);
			holder.nickText.setText(tFeedNotice.authorName);

			// The 1000L literal makes the multiplication long: 1,500,000,000 gives
			// 1,500,000,000,000, which is beyond int range.
			String sendTime = DateUtil
					.formatRelativeTime(tFeedNotice.timestamp * 1000L);
			holder.timeText.setText(sendTime);
			holder.notice = tFeedNotice;

			int type = holder.notice.noticeType;
			int authorType = holder.notice.authorType;

			holder.avatar.setVipIcon(authorType);
			// Each branch sets both frames' visibility because a recycled row may come from the
			// other type; any other noticeType runs neither branch, so such a row keeps the
			// previous item's layout.
			if (type == 1) {
				holder.praiseContentFrame.setVisibility(View.GONE);
				holder.contentFrame.setVisibility(View.VISIBLE);
				holder.contentText.setVisibility(View.VISIBLE);
				String contentImage = holder.notice.snapshortUrl;
				// A null, empty or whitespace-only snapshot URL hides the image.
				if ((contentImage != null)
						&& (contentImage.trim().length() != 0)) {
					holder.contentImage.setVisibility(View.VISIBLE);
					holder.contentImage.setAsyncImageUrl(contentImage);
				} else {
					holder.contentImage.setVisibility(View.GONE);
				}

				SpannableStringBuilder content = Util.buildEmojiText(
						DLApp.getAppContext(), tFeedNotice.content);
				
				// A null emoji-text result becomes empty text so a recycled row never keeps old
				// content.
				if (content != null) {
					holder.contentText.setText(content);
				} else {
					holder.contentText.setText("");
				}

			} else if (type == 2) {
				holder.praiseContentFrame.setVisibility(View.VISIBLE);
				holder.contentFrame.setVisibility(View.GONE);
				holder.contentText.setVisibility(View.GONE);
				holder.praiseIcon.setVisibility(View.VISIBLE);
				
				SpannableStringBuilder content = Util.buildEmojiText(
						DLApp.getAppContext(), tFeedNotice.content);

				if (content != null) {
					holder.praiseContentText.setText(content);
				} else {
					holder.praiseContentText.setText("");
				}
			}
		}
		
		return convertView;
	}

	/**
	 * Static, so it holds no adapter reference; one instance lives in each row's tag.
	 */
	public static class Holder {

		public AvatarImageView avatar;
		public AsyncImageView contentImage;
		public TextView nickText;
		public TextView contentText;
		public TextView timeText;
		public TextView praiseContentText;
		public ImageView praiseIcon;
		public TFeedNotice notice;
		public FrameLayout contentFrame;
		public FrameLayout praiseContentFrame;
	}
}
