/*
 * Shared base for the post rows of the gang feed. createView recycles or inflates the common post
 * layout, resets every optional part to its default visibility, and binds the author, time,
 * source, comment and like text, abstract and title from a GangRichFeedItem's dynamic. It then
 * hands off to the subclass's bindExtra for picture, video or full-text extras. Subclasses only
 * switch on the parts they fill, so the reset in createView must stay ahead of bindExtra.
 * Clickable views carry Object arrays in their tags whose first element is the row index.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup.main.builder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.component.ui.widget.image.AsyncImageView;
import com.tencent.component.ui.widget.image.AsyncMarkImageView;
import com.tencent.gamejoy.ui.global.widget.AvatarImageView;
import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.ui.ganggroup.main.FeedBuilder;
import com.tencent.qqgame.chatgame.ui.ganggroup.main.GangFeedBaseItem;
import com.tencent.qqgame.chatgame.ui.ganggroup.main.item.GangRichFeedItem;

/**
 * 帖子通用builder (图文混合，视频，全文 需要继承自此类)
 */
public abstract class GangRichFeedBuilder extends FeedBuilder {

	/**
	 * Holds the post layout's child views for reuse; one instance sits in the row root's tag. The
	 * three bbsCover slots and videoCover are filled only in bindExtra implementations.
	 */
	class RichViewHolder {
		public AvatarImageView avatar = null;
		public TextView nameText = null;
		public TextView managerText = null;
		public TextView titleText = null;
		public TextView timeText = null;
		public TextView contentText = null;
		public View threadLayout = null;
		public TextView dingFlag = null;
		public View picVideoFrame = null;
		public AsyncMarkImageView videoCover = null;
		public LinearLayout bbsCardContainer = null;
		public AsyncImageView bbsCover1 = null;
		public AsyncImageView bbsCover2 = null;
		public AsyncImageView bbsCover3 = null;
		public ImageView gameIcon = null;
		public TextView signInfo = null;
		public TextView signInfoOther = null;
		public View gameLayout = null;
		public TextView likeButton = null;
		public TextView commentButton = null;
	}

	/**
	 * Reuses convertView only when its tag is a RichViewHolder, otherwise it inflates afresh.
	 * Items that are not a GangRichFeedItem get the view back with whatever it last showed.
	 */
	@Override
	public View createView(Context context, int index, View convertView,
			ViewGroup parent, GangFeedBaseItem item,
			OnClickListener listener, OnTouchListener touchListener,
			OnLongClickListener longClickListener) {
		boolean needCreate = false;
		RichViewHolder holder = null;

		if (convertView == null || convertView.getTag() == null) {
			needCreate = true;
		} else {
			needCreate = false;
			Object temp = convertView.getTag();
			if (temp instanceof RichViewHolder) {
				holder = (RichViewHolder) temp;
			} else {
				needCreate = true;
			}
		}

		View ret = null;
		if (needCreate) {
			ret = View.inflate(context, R.layout.chatplug_gang_feed_item_ric_topic,
					null);

			holder = new RichViewHolder();
			holder.avatar = (AvatarImageView) ret.findViewById(R.id.ric_thread_title_user_avatar);
			holder.avatar.setOnClickListener(listener);
			holder.nameText = (TextView) ret.findViewById(R.id.ric_thread_title_user_name);
			holder.managerText = (TextView) ret.findViewById(R.id.ric_thread_title_user_manager);
			holder.titleText = (TextView) ret.findViewById(R.id.ric_thread_title);
			holder.timeText = (TextView) ret.findViewById(R.id.ric_thread_title_time);
			holder.contentText = (TextView) ret.findViewById(R.id.ric_thread_content);
			holder.threadLayout = (View) ret.findViewById(R.id.ric_thread_linear);
			holder.dingFlag = (TextView) ret.findViewById(R.id.ric_thread_title_flag_ding);
			holder.picVideoFrame = (View) ret.findViewById(R.id.ric_hotthread_pic_video_frame);
			holder.videoCover = (AsyncMarkImageView) ret.findViewById(R.id.ric_hotthread_video_card_cover);
			holder.bbsCardContainer = (LinearLayout) ret.findViewById(R.id.ric_hotthread_bbs_card_container);
			holder.bbsCover1 = (AsyncImageView) ret.findViewById(R.id.ric_hotthread_bbs_card_cover1);
			holder.bbsCover2 = (AsyncImageView) ret.findViewById(R.id.ric_hotthread_bbs_card_cover2);
			holder.bbsCover3 = (AsyncImageView) ret.findViewById(R.id.ric_hotthread_bbs_card_cover3);
			holder.gameIcon = (ImageView) ret.findViewById(R.id.ric_hot_thread_game);
			holder.signInfo = (TextView) ret.findViewById(R.id.ric_thread_title_user_sign_info);
			holder.signInfoOther = (TextView) ret.findViewById(R.id.ric_thread_title_user_sign_info_other);
			holder.gameLayout = (View) ret.findViewById(R.id.ric_hot_thread_game_linear);
			holder.commentButton = (TextView) ret.findViewById(R.id.ric_thread_operation_comment_btn);
			holder.likeButton = (TextView) ret.findViewById(R.id.ric_thread_operation_like_btn);

			// The covers get both listeners at creation. Subclasses set the click listener again
			// on each bind, so the listener passed on the latest call is the one in effect.
			holder.bbsCover1.setOnTouchListener(touchListener);
			holder.bbsCover2.setOnTouchListener(touchListener);
			holder.bbsCover3.setOnTouchListener(touchListener);
			holder.bbsCover1.setOnClickListener(listener);
			holder.bbsCover2.setOnClickListener(listener);
			holder.bbsCover3.setOnClickListener(listener);

			ret.setTag(holder);
		} else {
			ret = convertView;
		}

		if (item instanceof GangRichFeedItem) {
			GangRichFeedItem richItem = (GangRichFeedItem) item;
			// Every optional view is set back to its default because a recycled row still shows
			// the previous post; each later step only turns parts on. The covers go INVISIBLE
			// rather than GONE so they keep their space inside the card container, which itself
			// starts GONE.
			holder.avatar.setVisibility(View.VISIBLE);
			holder.nameText.setVisibility(View.VISIBLE);
			holder.titleText.setVisibility(View.GONE);
			holder.timeText.setVisibility(View.VISIBLE);
			holder.managerText.setVisibility(View.GONE);
			holder.gameIcon.setVisibility(View.GONE);
			holder.signInfo.setVisibility(View.GONE);
			holder.signInfoOther.setVisibility(View.GONE);
			holder.commentButton.setVisibility(View.GONE);
			holder.likeButton.setVisibility(View.GONE);
			holder.contentText.setVisibility(View.GONE);
			holder.videoCover.setVisibility(View.GONE);
			holder.bbsCardContainer.setVisibility(View.GONE);
			holder.bbsCover1.setVisibility(View.INVISIBLE);
			holder.bbsCover2.setVisibility(View.INVISIBLE);
			holder.bbsCover3.setVisibility(View.INVISIBLE);
			holder.dingFlag.setVisibility(View.GONE);
			holder.dingFlag.setVisibility(View.GONE);

			// Without a dynamic the row keeps only the reset defaults, and bindExtra is skipped.
			if (richItem.dynamic == null) {
				return ret;
			}

			String userName = null;
			// The name is noteNickName, or nickName when that is null or empty, and the avatar is
			// tagged {row index, authorInfo}. With no author the avatar is hidden but keeps its
			// space, and its tag is cleared so the previous post's author is not left on it.
			if (richItem.dynamic.authorInfo != null) {
				holder.avatar.setAsyncImageUrl(richItem.dynamic.authorInfo.face);
				holder.avatar.setTag(new Object[] { index,
						richItem.dynamic.authorInfo });
				userName = richItem.dynamic.authorInfo.noteNickName;
				if (TextUtils.isEmpty(richItem.dynamic.authorInfo.noteNickName)) {
					userName = richItem.dynamic.authorInfo.nickName;
				}
				holder.nameText.setText(userName);
			} else {
				holder.avatar.setVisibility(View.INVISIBLE);
				holder.avatar.setTag(null);
				holder.nameText.setText(null);
			}

			holder.timeText.setText(richItem.dateText);

			if (!TextUtils.isEmpty(richItem.dynamic.authorDesc)) {
				holder.managerText.setVisibility(View.VISIBLE);
				holder.managerText.setText(richItem.dynamic.authorDesc);
			}

			// sourceType 0, 1 and 2 each pick a source icon; any other value leaves the icon
			// hidden by the reset.
			switch (richItem.dynamic.sourceType) {
			case 0:
				holder.gameIcon.setVisibility(View.VISIBLE);
				holder.gameIcon.setImageResource(R.drawable.chatplug_come_from_game);
				break;
			case 1:
				holder.gameIcon.setVisibility(View.VISIBLE);
				holder.gameIcon.setImageResource(R.drawable.chatplug_come_from_tieba);
				break;
			case 2:
				holder.gameIcon.setVisibility(View.VISIBLE);
				holder.gameIcon.setImageResource(R.drawable.chatplug_come_from_circle);
				break;
			}

			holder.gameLayout.setOnClickListener(listener);
			// Tagged {row index, sourceLinkUrl, sourceType}, and set even when no icon shows.
			holder.gameLayout.setTag(new Object[] { index, richItem.dynamic.sourceLinkUrl, richItem.dynamic.sourceType });

			// Type 2 uses the alternate sign view; every other type uses signInfo.
			if (!TextUtils.isEmpty(richItem.dynamic.sourceDesc)) {
				if (richItem.dynamic.sourceType == 2) {
					holder.signInfoOther.setVisibility(View.VISIBLE);
					holder.signInfoOther.setText(richItem.dynamic.sourceDesc);
				} else {
					holder.signInfo.setVisibility(View.VISIBLE);
					holder.signInfo.setText(richItem.dynamic.sourceDesc);
				}

			}

			// The comment and like labels show commentInfo and praiserInfo as given, and stay
			// hidden when those are empty.
			if (!TextUtils.isEmpty(richItem.dynamic.commentInfo)) {
				holder.commentButton.setVisibility(View.VISIBLE);
				holder.commentButton.setText(richItem.dynamic.commentInfo);
			}

			if (!TextUtils.isEmpty(richItem.dynamic.praiserInfo)) {
				holder.likeButton.setVisibility(View.VISIBLE);
				holder.likeButton.setText(richItem.dynamic.praiserInfo);
			}

			if (!TextUtils.isEmpty(richItem.dynamic.forumAbstract)) {
				holder.contentText.setVisibility(View.VISIBLE);
				holder.contentText.setText(richItem.dynamic.forumAbstract);
			}

			if (!TextUtils.isEmpty(richItem.dynamic.title)) {
				holder.titleText.setVisibility(View.VISIBLE);
				holder.titleText.setText(richItem.dynamic.title);
			}

			// Passes the original convertView, which may be null, not the returned row; the
			// subclasses here bind only through the holder.
			bindExtra(context, holder, index, convertView, parent, item,
					listener, touchListener, longClickListener);
		}
		return ret;
	}

	/**
	 * Runs last in createView, after the holder has been reset and the common parts bound.
	 * Implementations return early for item types they do not handle and only make views visible,
	 * leaving resets to createView.
	 */
	protected abstract void bindExtra(Context context, RichViewHolder holder,
			int index, View convertView, ViewGroup parent, GangFeedBaseItem item,
			OnClickListener listener, OnTouchListener touchListener,
			OnLongClickListener longClickListener);
}
