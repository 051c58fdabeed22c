/*
 * Binds a list of NewsEntry items to six row layouts in a list view: plain, multi-image and
 * big-image rows, each in a normal and a "hot" variant. getItemViewType picks the variant from the
 * entry's red style, picture list and image style, and getView sends the row to the matching
 * getXxxItemView method. Each of these inflates its layout once, caches the child views in a
 * holder and then runs shared bind helpers. applyReadState reads the stored read-id string through
 * ReadedID and returns an index that bindTags needs, so it must run before bindTags. bindSummary
 * in turn measures the views that bindTags has just filled.
 */
package com.tencent.gamemgc.activity.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.global.widget.AvatarImageView;
import com.tencent.gamemgc.common.ui.component.MGCImageView;
import com.tencent.gamemgc.common.util.CollectionUtils;
import com.tencent.gamemgc.common.util.DeviceUtils;
import com.tencent.gamemgc.common.util.StringUtils;
import com.tencent.gamemgc.common.util.TextViewUtil;
import com.tencent.gamemgc.model.newsmessage.NewsEntry;
import com.tencent.gamemgc.model.newsmessage.ReadedID;
import com.tencent.gamemgc.star.home.StarHomeActivity;
import com.tencent.mgcproto.recommendsvr.article_types;

import java.util.ArrayList;
import java.util.List;

public class FeedsAdapter extends BaseAdapter {

	/**
	 * Used to inflate rows, read colors and dimensions, and get the ReadedID instance.
	 */
	private Context context;
	/**
	 * When non-null, getView attaches this listener to every row it returns.
	 */
	private android.view.View.OnClickListener clickListener;
	/**
	 * Ids checked by containsReadId to decide whether a channel row shows its quick-join view;
	 * starts empty until setReadIds replaces it.
	 */
	private List<Long> readIds = new ArrayList<Long>();

	public FeedsAdapter(Context ctx) {
		context = ctx;
		// One listener instance is shared by every head icon and head title; it reads the author
		// id from the clicked view's tag.
		hotClickListener = new HotClickListener(context);
	}

	public void setClickListener(
			android.view.View.OnClickListener onClickListener) {
		clickListener = onClickListener;
	}

	public void setEntries(List<NewsEntry> entries) {
		// The list is kept as given and no observer is notified here; getCount reports zero while
		// it is null.
		this.entries = entries;
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		// A null observer is ignored, because the base implementation rejects null.
		if (observer != null) {
			super.unregisterDataSetObserver(observer);
		}
	}

	@Override
	public long getItemId(int position) {
		// The row id is just the position, so ids are not stable across changes to the list.
		return position;
	}

	@Override
	public Object getItem(int position) {
		return entries.get(position);
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so a list view can be attached before setEntries is called.
		return entries == null ? 0 : entries.size();
	}

	/**
	 * 大图 view holder
	 */
	private static class BigViewHolder {
		/**
		 * Shows the view count, the new-comment count or, for topics and channels, the participant
		 * count, as set by bindTags.
		 */
		TextView readTag;
		TextView title;
		ImageView titleIcon;
		/**
		 * Holds the entry's colored label; bindTags hides it when there is no label.
		 */
		TextView latestTop;
		ImageView bigImage;
		ImageView videoIcon;
	}

	/**
	 * Gets the big item view.
	 * 
	 * @param position
	 *            the position
	 * @param convertView
	 *            the convert view
	 * @param parent
	 *            the parent
	 * @param viewTypeId
	 *            the view type id
	 * @param entry
	 *            the entry
	 * @return the big item view
	 */
	private View getBigItemView(int position, View convertView,
			ViewGroup parent, int viewTypeId, NewsEntry entry) {
		// A recycled view is only passed back for the same view type, so its tag always holds a
		// holder of the class cast below; only a fresh view needs inflating and lookup.
		if (convertView == null) {
			// The layout is chosen by the view-type ordinal, which indexes layoutIds in enum
			// order.
			convertView = LayoutInflater.from(context).inflate(
					this.layoutIds[viewTypeId], null);

			BigViewHolder holder = new BigViewHolder();
			holder.readTag = (TextView) convertView.findViewById(R.id.readTag);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.titleIcon = (ImageView) convertView
					.findViewById(R.id.titleIcon);
			holder.latestTop = (TextView) convertView
					.findViewById(R.id.latestTop);
			holder.bigImage = (ImageView) convertView
					.findViewById(R.id.bigImage);
			holder.videoIcon = (ImageView) convertView
					.findViewById(R.id.video_icon);
			convertView.setTag(holder);
		}

		BigViewHolder holder = (BigViewHolder) convertView.getTag();

		// The returned index is -1 for an unread entry, or its position in the read-id string;
		// bindTags uses it to find the comment count stored on the last read.
		int readIdIndex = applyReadState(entry, holder.title, null);

		// latest and tags
		bindTags(entry, holder.latestTop, holder.readTag, readIdIndex);
		// title and title icon
		bindTitle(entry, holder.title, holder.titleIcon, null);
		// video icon
		bindVideoImage(entry, holder.bigImage, holder.videoIcon);

		return convertView;
	}

	/**
	 * 多图 view holder
	 */
	private static class MuliViewHolder {
		TextView readTag;
		TextView title;
		ImageView titleIcon;
		TextView latestTop;
		/**
		 * Four slots, matching the four grid image ids; bindImageGrid hides the slots with no
		 * picture.
		 */
		ImageView[] imgIcons = new ImageView[4];
		/**
		 * Shown only when the entry has more than four pictures.
		 */
		TextView imgIconCount;
	}

	/**
	 * Gets the muli item view.
	 * 
	 * @param position
	 *            the position
	 * @param convertView
	 *            the convert view
	 * @param parent
	 *            the parent
	 * @param viewTypeId
	 *            the view type id
	 * @param entry
	 *            the entry
	 * @return the muli item view
	 */
	private View getMuliItemView(int position, View convertView,
			ViewGroup parent, int viewTypeId, NewsEntry entry) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					this.layoutIds[viewTypeId], null);

			MuliViewHolder holder = new MuliViewHolder();
			holder.readTag = (TextView) convertView.findViewById(R.id.readTag);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.titleIcon = (ImageView) convertView
					.findViewById(R.id.titleIcon);
			holder.latestTop = (TextView) convertView
					.findViewById(R.id.latestTop);
			holder.imgIcons[0] = (ImageView) convertView
					.findViewById(R.id.imgicon_one);
			holder.imgIcons[1] = (ImageView) convertView
					.findViewById(R.id.imgicon_two);
			holder.imgIcons[2] = (ImageView) convertView
					.findViewById(R.id.imgicon_three);
			holder.imgIcons[3] = (ImageView) convertView
					.findViewById(R.id.imgicon_four);
			holder.imgIconCount = (TextView) convertView
					.findViewById(R.id.imgiconCount);

			convertView.setTag(holder);
		}

		MuliViewHolder holder = (MuliViewHolder) convertView.getTag();

		int readIdIndex = applyReadState(entry, holder.title, null);

		// latest and tags
		bindTags(entry, holder.latestTop, holder.readTag, readIdIndex);
		// title and title icon
		bindTitle(entry, holder.title, holder.titleIcon, null);
		// image grid
		bindImageGrid(entry, holder.imgIcons, holder.imgIconCount);

		return convertView;
	}

	/**
	 * 单图 view holder
	 */
	private static class DefaultViewHolder {
		TextView readTag;
		ImageView feedsIcon;
		TextView title;
		ImageView titleIcon;
		/**
		 * Only this plain layout passes its quick-join view to bindTitle, so only plain channel
		 * rows can show it.
		 */
		TextView quicklyJoin;
		TextView summary;
		TextView latestBottom;
	}

	/**
	 * Gets the default item view.
	 * 
	 * @param position
	 *            the position
	 * @param convertView
	 *            the convert view
	 * @param parent
	 *            the parent
	 * @param viewTypeId
	 *            the view type id
	 * @param entry
	 *            the entry
	 * @return the default item view
	 */
	private View getDefaultItemView(int position, View convertView,
			ViewGroup parent, int viewTypeId, NewsEntry entry) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					this.layoutIds[viewTypeId], null);

			DefaultViewHolder holder = new DefaultViewHolder();
			holder.readTag = (TextView) convertView.findViewById(R.id.readTag);
			holder.feedsIcon = (ImageView) convertView
					.findViewById(R.id.feedsIcon);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.titleIcon = (ImageView) convertView
					.findViewById(R.id.titleIcon);
			holder.quicklyJoin = (TextView) convertView
					.findViewById(R.id.quicklyJoin);
			holder.summary = (TextView) convertView.findViewById(R.id.summary);
			holder.latestBottom = (TextView) convertView
					.findViewById(R.id.latestBottom);

			convertView.setTag(holder);
		}

		DefaultViewHolder holder = (DefaultViewHolder) convertView.getTag();

		// Both title and summary are recolored here. bindTags must run before bindSummary, which
		// measures the label and read tag that bindTags has just shown or hidden.
		int readIdIndex = applyReadState(entry, holder.title, holder.summary);

		// image icon
		bindImage(entry, holder.feedsIcon);
		// title and title icon
		bindTitle(entry, holder.title, holder.titleIcon, holder.quicklyJoin);
		// latest and tags
		bindTags(entry, holder.latestBottom, holder.readTag, readIdIndex);
		// summary
		bindSummary(entry, holder.summary, holder.latestBottom, holder.readTag);

		return convertView;
	}

	/**
	 * 大图 热门 view holder
	 */
	private static class HotBigViewHolder {
		TextView readTag;
		ImageView headIcon;
		TextView headTitle;
		TextView title;
		ImageView titleIcon;
		TextView latestTop;
		ImageView bigImage;
		ImageView videoIcon;
	}

	/**
	 * Gets the hot big item view.
	 * 
	 * @param position
	 *            the position
	 * @param convertView
	 *            the convert view
	 * @param parent
	 *            the parent
	 * @param viewTypeId
	 *            the view type id
	 * @param entry
	 *            the entry
	 * @return the hot big item view
	 */
	private View getHotBigItemView(int position, View convertView,
			ViewGroup parent, int viewTypeId, NewsEntry entry) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					this.layoutIds[viewTypeId], null);

			HotBigViewHolder holder = new HotBigViewHolder();
			holder.readTag = (TextView) convertView.findViewById(R.id.readTag);
			holder.headIcon = (ImageView) convertView
					.findViewById(R.id.headIcon);
			holder.headTitle = (TextView) convertView
					.findViewById(R.id.headTitle);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.titleIcon = (ImageView) convertView
					.findViewById(R.id.titleIcon);
			holder.latestTop = (TextView) convertView
					.findViewById(R.id.latestTop);
			holder.bigImage = (ImageView) convertView
					.findViewById(R.id.bigImage);
			holder.videoIcon = (ImageView) convertView
					.findViewById(R.id.video_icon);
			convertView.setTag(holder);
		}

		HotBigViewHolder holder = (HotBigViewHolder) convertView.getTag();

		int readIdIndex = applyReadState(entry, holder.title, null);

		// hot head icon
		bindHeadIcon(entry, holder.headIcon, holder.headTitle);
		// latest and tags
		bindTags(entry, holder.latestTop, holder.readTag, readIdIndex);
		// title and title icon
		bindTitle(entry, holder.title, holder.titleIcon, null);
		// video icon
		bindVideoImage(entry, holder.bigImage, holder.videoIcon);

		return convertView;
	}

	/**
	 * 多图 热门 view holder
	 */
	private static class HotMuliViewHolder {
		TextView readTag;
		ImageView headIcon;
		TextView headTitle;
		TextView title;
		ImageView titleIcon;
		TextView latestTop;
		ImageView[] imgIcons = new ImageView[4];
		TextView imgIconCount;
	}

	/**
	 * Gets the hot muli item view.
	 * 
	 * @param position
	 *            the position
	 * @param convertView
	 *            the convert view
	 * @param parent
	 *            the parent
	 * @param viewTypeId
	 *            the view type id
	 * @param entry
	 *            the entry
	 * @return the hot muli item view
	 */
	private View getHotMuliItemView(int position, View convertView,
			ViewGroup parent, int viewTypeId, NewsEntry entry) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					this.layoutIds[viewTypeId], null);

			HotMuliViewHolder holder = new HotMuliViewHolder();
			holder.readTag = (TextView) convertView.findViewById(R.id.readTag);
			holder.headIcon = (ImageView) convertView
					.findViewById(R.id.headIcon);
			holder.headTitle = (TextView) convertView
					.findViewById(R.id.headTitle);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.titleIcon = (ImageView) convertView
					.findViewById(R.id.titleIcon);
			holder.latestTop = (TextView) convertView
					.findViewById(R.id.latestTop);
			holder.imgIcons[0] = (ImageView) convertView
					.findViewById(R.id.imgicon_one);
			holder.imgIcons[1] = (ImageView) convertView
					.findViewById(R.id.imgicon_two);
			holder.imgIcons[2] = (ImageView) convertView
					.findViewById(R.id.imgicon_three);
			holder.imgIcons[3] = (ImageView) convertView
					.findViewById(R.id.imgicon_four);
			holder.imgIconCount = (TextView) convertView
					.findViewById(R.id.imgiconCount);

			convertView.setTag(holder);
		}

		HotMuliViewHolder holder = (HotMuliViewHolder) convertView.getTag();

		int readIdIndex = applyReadState(entry, holder.title, null);

		// hot head icon
		bindHeadIcon(entry, holder.headIcon, holder.headTitle);
		// latest and tags
		bindTags(entry, holder.latestTop, holder.readTag, readIdIndex);
		// title and title icon
		bindTitle(entry, holder.title, holder.titleIcon, null);
		// image grid
		bindImageGrid(entry, holder.imgIcons, holder.imgIconCount);

		return convertView;
	}

	/**
	 * 单图 热门 view holder
	 */
	private static class HotDefaultViewHolder {
		TextView readTag;
		ImageView headIcon;
		TextView headTitle;
		ImageView feedsIcon;
		TextView title;
		ImageView titleIcon;
		TextView summary;
		TextView latestBottom;
	}

	/**
	 * Gets the hot default item view.
	 * 
	 * @param position
	 *            the position
	 * @param convertView
	 *            the convert view
	 * @param parent
	 *            the parent
	 * @param viewTypeId
	 *            the view type id
	 * @param entry
	 *            the entry
	 * @return the hot default item view
	 */
	private View getHotDefaultItemView(int position, View convertView,
			ViewGroup parent, int viewTypeId, NewsEntry entry) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					this.layoutIds[viewTypeId], null);

			HotDefaultViewHolder holder = new HotDefaultViewHolder();
			holder.readTag = (TextView) convertView.findViewById(R.id.readTag);
			holder.headIcon = (ImageView) convertView
					.findViewById(R.id.headIcon);
			holder.headTitle = (TextView) convertView
					.findViewById(R.id.headTitle);
			holder.feedsIcon = (ImageView) convertView
					.findViewById(R.id.feedsIcon);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.titleIcon = (ImageView) convertView
					.findViewById(R.id.titleIcon);
			holder.summary = (TextView) convertView.findViewById(R.id.summary);
			holder.latestBottom = (TextView) convertView
					.findViewById(R.id.latestBottom);

			convertView.setTag(holder);
		}

		HotDefaultViewHolder holder = (HotDefaultViewHolder) convertView
				.getTag();

		// bindTitle gets null for the quick-join view here, so hot rows never show it.
		int readIdIndex = applyReadState(entry, holder.title, holder.summary);

		// hot head icon
		bindHeadIcon(entry, holder.headIcon, holder.headTitle);
		// image icon
		bindImage(entry, holder.feedsIcon);
		// title and titleIcon
		bindTitle(entry, holder.title, holder.titleIcon, null);
		// latest and tags
		bindTags(entry, holder.latestBottom, holder.readTag, readIdIndex);
		// summary
		bindSummary(entry, holder.summary, holder.latestBottom, holder.readTag);

		return convertView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int viewTypeId = getItemViewType(position);
		// getItemViewType returns an ordinal, so indexing values() with it recovers the enum
		// constant.
		ViewType viewType = ViewType.values()[viewTypeId];
		NewsEntry entry = entries.get(position);

		View viewItem = null;
		if (viewType == ViewType.ViewType_big) {
			viewItem = getBigItemView(position, convertView, parent, viewTypeId,
					entry);
		} else if (viewType == ViewType.ViewType_muli) {
			viewItem = getMuliItemView(position, convertView, parent,
					viewTypeId, entry);
		} else if (viewType == ViewType.ViewType_hot_muli) {
			viewItem = getHotMuliItemView(position, convertView, parent,
					viewTypeId, entry);
		} else if (viewType == ViewType.ViewType_hot_big) {
			viewItem = getHotBigItemView(position, convertView, parent,
					viewTypeId, entry);
		} else if (viewType == ViewType.ViewType_hot_default) {
			viewItem = getHotDefaultItemView(position, convertView, parent,
					viewTypeId, entry);
		} else {
			viewItem = getDefaultItemView(position, convertView, parent,
					viewTypeId, entry);
		}

		// The entry is stored under a keyed tag, so it does not replace the holder in the plain
		// tag; the view id is set to the position so the listener can read both.
		if (null != clickListener) {
			viewItem.setId(position);
			viewItem.setTag(R.id.news_item_tag_id, entry);
			viewItem.setOnClickListener(clickListener);
		}

		return viewItem;
	}

	public static String getEntryKey(NewsEntry entry) {
		// Example: article type 2 and id "123" give "2#123"; the same key is searched for in the
		// read-id string.
		return entry.getArticleType() + "#" + entry.getId();
	}

	private int applyReadState(NewsEntry entry, TextView title,
			TextView summary) {
		// Stays -1 when no read-id string is stored.
		int readIdIndex = -1;
		ReadedID readedID = ReadedID.getInstance(context);
		String readedIds = readedID.getReadedIds();
		String key = getEntryKey(entry);
		// With no stored string the text colors are left as they were, so no read or unread color
		// is applied.
		if (readedIds != null) {
			readIdIndex = ReadedID.indexOfKey(readedIds, key);
			// A non-negative index means the key was found, so the read color is used for title
			// and summary.
			if (readIdIndex >= 0) {
				title.setTextColor(context.getResources().getColor(
						R.color.mgc_feeds_read_tag));

				if (summary != null) {
					summary.setTextColor(context.getResources().getColor(
							R.color.mgc_feeds_read_tag));
				}
			} else {
				title.setTextColor(context.getResources().getColor(
						R.color.news_content_item_title));

				if (summary != null) {
					summary.setTextColor(context.getResources().getColor(
							R.color.mgc_feeds_summary));
				}
			}
		}

		return readIdIndex;
	}

	private boolean isHotEntry(NewsEntry entry) {
		// A red style of 1 marks a hot row, which adds the author head icon and title.
		return entry.getRedStyle() == 1;
	}

	private boolean hasMultiImages(NewsEntry entry) {
		// Needs at least two picture urls; a single url falls through to the big or plain layout.
		return entry.getPicUrlList() != null && entry.getPicUrlList().length > 1;
	}

	private boolean hasBigImage(NewsEntry entry) {
		// An image style of 1 selects the big-image layout when the entry has fewer than two
		// pictures.
		return entry.getImageStyle() == 1;
	}

	private Rect measureTextBounds(String text, Paint paint) {
		// A null paint falls back to a default Paint, so measuring still works, though with
		// default text size.
		Paint measurePaint = paint != null ? paint : new Paint();
		Rect bounds = new Rect();
		measurePaint.getTextBounds(text, 0, text.length(), bounds);
		return bounds;
	}

	private void bindHeadIcon(NewsEntry entry, ImageView headIcon,
			TextView headTitle) {
		// A null or blank face url shows the default drawable; otherwise the view must be an
		// AvatarImageView for the cast to succeed.
		if (entry.getFaceUrl() == null || entry.getFaceUrl().trim().length() <= 0) {
			headIcon.setImageResource(R.drawable.mgc_image_default_no_patch);
		} else {
			((AvatarImageView) headIcon).setAsyncImageUrl(entry.getFaceUrl());
		}

		headTitle.setText(entry.getNickName());
		// The author id goes into the tags of both head views, where HotClickListener reads it.
		headTitle.setTag(entry.getAuthorUuid());
		headTitle.setOnClickListener(hotClickListener);
		headIcon.setTag(entry.getAuthorUuid());
		headIcon.setOnClickListener(hotClickListener);
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	private void bindTags(NewsEntry entry, TextView latest, TextView readTag,
			int readIdIndex) {
		String tag = entry.getNewLabel();
		// Forces full alpha so a label color sent without alpha is still visible; for example
		// 0x3399FF becomes 0xFF3399FF.
		int tagColor = entry.getLabelColor() | 0xFF000000;
		// mutate gives this row its own drawable state, so changing the stroke does not recolor
		// other views that load the same shape.
		GradientDrawable drawable = (GradientDrawable) context.getResources()
				.getDrawable(R.drawable.mgc_tags_background_shape).mutate();

		// clear tags
		if (entry.getArticleType() == article_types.TYPE_TOPIC.getValue()) {
			// Topics never show a label, whatever the entry carries.
			tag = null;
		}

		if (tag != null && tag.length() > 0) {
			// The label gets a 1dp border in the label color, with its text in the same color.
			drawable.setStroke(DeviceUtils.dipToPx(context, 1.0F), tagColor);
			latest.setText(tag);
			latest.setTextColor(tagColor);
			latest.setVisibility(View.VISIBLE);
			// setBackground is used from Jelly Bean on; older versions need setBackgroundDrawable.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				latest.setBackground(drawable);
			} else {
				latest.setBackgroundDrawable(drawable);
			}
		} else {
			latest.setVisibility(View.GONE);
		}

		String readText = null;

		// topics and channels show the participant count instead
		if (entry.getArticleType() == article_types.TYPE_TOPIC.getValue()
				|| entry.getArticleType() == article_types.TYPE_CHANNEL.getValue()) {
			// With an involve count of zero, readText stays null and the tag is hidden below; its
			// old text is left but not seen.
			if (entry.getInvolveNum() > 0) {
				if (entry.getArticleType() == article_types.TYPE_TOPIC.getValue()) {
					readText = StringUtils.formatInt(entry.getInvolveNum()) + "人参与";
				} else {
					readText = StringUtils.formatInt(entry.getInvolveNum()) + "人热聊";
				}

				readTag.setText(readText);
			}

			if (readText == null) {
				readTag.setVisibility(View.GONE);
			} else {
				readTag.setVisibility(View.VISIBLE);
			}

			// Topics and channels skip the new-comment and view-count text below.
			return;
		}

		// has read and comment count increased
		if (readIdIndex != -1 && entry.getCommentNum() > 0) {
			// Builds the key as it would look with the current comment count appended, for example
			// "2#123#8", only to size the substring taken below.
			String key = getEntryKey(entry);
			key += "#" + entry.getCommentNum();
			int keyLen = key.length();

			ReadedID readedID = ReadedID.getInstance(context);
			// Takes the read-id string after readIdIndex, so the entry's own stored record comes
			// first.
			String tmpReadIds = readedID.getReadedIds().substring(
					readIdIndex + 1);
			// A long remainder is cut to the key length plus 10 characters; with a key of length
			// 8, a remainder longer than 24 characters is cut to 18.
			if (tmpReadIds.length() > keyLen + 16) {
				keyLen = keyLen + 10;
				tmpReadIds = tmpReadIds.substring(0, keyLen);
			}

			// The first comma-separated piece is taken as this entry's record, and its third "#"
			// field as the comment count stored when it was read.
			String[] arrTmpReadIds = tmpReadIds.split(",");
			String[] keys = null;
			if (arrTmpReadIds != null && arrTmpReadIds.length > 0) {
				keys = arrTmpReadIds[0].split("#");
			}

			if (keys != null && keys.length > 2) {
				String count = keys[2];
				if (count != null && count.trim().length() > 0) {
					// A third field that is not a number makes parseInt throw.
					int oldCount = Integer.parseInt(count.trim());
					if (entry.getCommentNum() > oldCount) {
						int addNum = entry.getCommentNum() - oldCount;
						// Example: a stored count of 5 and a current count of 8 give "3" new
						// comments. If the count has not grown, readText stays null and the view
						// count is used instead.
						readText = String.format("%d条新评论", addNum);
					}
				}
			}
		}

		// read text
		if (readText == null && entry.getPvNum() > 0) {
			// The view count is the fallback whenever no new-comment text was set.
			readText = String.format("%s%s",
					StringUtils.formatInt(entry.getPvNum()), "次浏览");
		}

		if (readText == null) {
			readTag.setVisibility(View.GONE);
		} else {
			readTag.setVisibility(View.VISIBLE);
			readTag.setText(readText);
		}
	}

	private void bindTitle(NewsEntry entry, TextView titleText,
			ImageView titleIcon, TextView quicklyJoin) {
		String title = entry.getTitle();

		// The quick-join view and title icon are hidden first, because a recycled row may still
		// show them for an earlier entry.
		if (quicklyJoin != null) {
			quicklyJoin.setVisibility(View.GONE);
		}

		if (titleIcon != null) {
			// gone at the beginning
			titleIcon.setVisibility(View.GONE);
		}

		if (entry.getArticleType() == article_types.TYPE_TOPIC.getValue()) {
			// Topic titles are wrapped in "#" marks, for example "abc" becomes "#abc#".
			title = "#" + title + "#";
			if (titleIcon != null) {
				titleIcon.setImageResource(R.drawable.mgc_feeds_item_title_topic);
				titleIcon.setVisibility(View.VISIBLE);
			}
		} else if (entry.getArticleType() == article_types.TYPE_CHANNEL.getValue()) {
			if (titleIcon != null) {
				titleIcon.setImageResource(R.drawable.mgc_feeds_item_title_channel);
				titleIcon.setVisibility(View.VISIBLE);
			}
			// The quick-join view shows only for channels whose parsed id is not in readIds.
			if (quicklyJoin != null && !containsReadId(StringUtils.parseLong(entry.getId()))) {
				quicklyJoin.setVisibility(View.VISIBLE);
			}
		}

		titleText.setText(title);
	}

	private String getImageUrl(NewsEntry entry) {
		String[] picUrls = entry.getPicUrlList();
		String image = entry.getPicUrl();

		// The first entry of the picture list, with the prefix and the "/197" suffix, takes the
		// place of the single picture url.
		if (picUrls != null && picUrls.length >= 1) {
			image = entry.getPicUrlPrefix() + picUrls[0] + "/197";
		}

		return image;
	}

	private void bindImage(NewsEntry entry, ImageView image) {
		String imageUrl = getImageUrl(entry);
		loadImage(imageUrl, image, null, true);
	}

	private void bindSummary(NewsEntry entry, TextView summary,
			TextView latest, TextView readTag) {
		float titlePadding = context.getResources().getDimension(
				R.dimen.mgc_feeds_item_padding);
		float iconPadding = context.getResources().getDimension(
				R.dimen.mgc_feeds_icon_padding_right);
		float iconWidth = context.getResources().getDimension(
				R.dimen.mgc_feeds_icon_width);
		float lableSize = context.getResources().getDimension(
				R.dimen.mgc_feeds_lable_size);
		int screenWidth = DeviceUtils.getScreenWidth(context);
		// Example: a 1080 px screen, 30 px item padding, 20 px icon padding and a 200 px icon give
		// 1080 - (60 + 20 + 200) = 800 px for the text.
		int pieceWidth = (int) (screenWidth - (titlePadding * 2 + iconPadding + iconWidth));

		String tmpSummary = "";
		int latestPieceWidth = 0;
		int latestTextWidth = 0;
		int readPieceWidth = 0;
		int readTextWidth = 0;

		// The label width counts only while bindTags has left it visible with non-empty text.
		if (latest.getVisibility() == View.VISIBLE
				&& latest.getText().toString() != null
				&& latest.getText().toString().length() > 0) {
			Rect bounds = measureTextBounds(latest.getText().toString(),
					latest.getPaint());
			latestTextWidth = bounds.width();

			float boderWidth = context.getResources().getDimension(
					R.dimen.mgc_feeds_label_padding);
			// The label's border padding is added on both sides of its text.
			latestPieceWidth = (int) (latestTextWidth + 2 * boderWidth);
		}

		if (readTag.getVisibility() == View.VISIBLE) {
			Rect bounds = measureTextBounds(readTag.getText().toString(),
					readTag.getPaint());
			readTextWidth = bounds.width();

			float marginWidth = context.getResources().getDimension(
					R.dimen.mgc_feeds_read_tag_margin_r);
			readPieceWidth = (int) (readTextWidth + marginWidth);
		}

		int emptyPadding = latestPieceWidth + readPieceWidth;
		// When neither the label nor the read tag is visible, the full digest is shown without
		// shortening.
		if (emptyPadding == 0) {
			summary.setText(entry.getDigest());
		} else {
			tmpSummary = entry.getDigest();
			// Otherwise the digest is shortened with the text width, 2 and a reserved width of
			// both tag widths plus four label sizes, so the text can share the bottom line with
			// the tags.
			tmpSummary = TextViewUtil.ellipsize(tmpSummary, summary.getPaint(),
					pieceWidth, 2, (int) (emptyPadding + lableSize * 4));
			summary.setText(tmpSummary);
		}
	}

	private void bindImageGrid(NewsEntry entry, ImageView[] imgIcons,
			TextView imgIconCount) {
		for (int i = 0; i < imgIcons.length; i++) {
			// An entry with two or three pictures fills that many slots; the picture list must not
			// be null here.
			if (i < entry.getPicUrlList().length) {
				// bind image icon and set visibility
				loadImage(entry.getPicUrlList()[i], imgIcons[i], entry.getPicUrlPrefix(), true);

				imgIcons[i].setVisibility(View.VISIBLE);
			} else {
				// INVISIBLE rather than GONE keeps the empty slots in the layout, so the shown
				// images keep their size and position.
				imgIcons[i].setVisibility(View.INVISIBLE);
			}
		}

		// The count text uses getPicUrlCount, not the list length; for example six urls show four
		// slots plus the count.
		if (entry.getPicUrlList().length > 4) {
			imgIconCount.setVisibility(View.VISIBLE);
			int picCount = entry.getPicUrlCount();
			String countText = String.format("共%d张", picCount);

			imgIconCount.setText(countText);
		} else {
			imgIconCount.setVisibility(View.GONE);
		}
	}

	private void bindVideoImage(NewsEntry entry, ImageView bigImage,
			ImageView videoIcon) {
		String imageUrl = getImageUrl(entry);
		// The big image comes from getImageUrl, so a picture-list entry takes the place of the
		// single picture url.
		loadImage(imageUrl, bigImage, null, true);

		if (entry.getArticleType() == article_types.TYPE_VIDEO.getValue()) {
			videoIcon.setVisibility(View.VISIBLE);
		} else {
			videoIcon.setVisibility(View.GONE);
		}
	}

	/**
	 * The order of these constants must match layoutIds, since ordinals index that array and
	 * getViewTypeCount returns their count.
	 */
	private enum ViewType {
		ViewType_default, ViewType_muli, ViewType_big, ViewType_hot_default, ViewType_hot_muli, ViewType_hot_big
	}

	@Override
	public int getViewTypeCount() {
		return ViewType.values().length;
	}

	@Override
	public int getItemViewType(int position) {
		NewsEntry entry = entries.get(position);

		// Hot checks come first, and multi-image before big image; a hot entry with three pictures
		// and image style 1 becomes hot_muli.
		if (isHotEntry(entry) && hasMultiImages(entry))
			return ViewType.ViewType_hot_muli.ordinal();

		if (isHotEntry(entry) && hasBigImage(entry))
			return ViewType.ViewType_hot_big.ordinal();

		if (isHotEntry(entry))
			return ViewType.ViewType_hot_default.ordinal();

		if (hasMultiImages(entry))
			return ViewType.ViewType_muli.ordinal();

		if (hasBigImage(entry))
			return ViewType.ViewType_big.ordinal();

		return ViewType.ViewType_default.ordinal();
	}

	private void loadImage(String url, ImageView imageView, String prefixUrl,
			boolean resetDefault) {
		if (resetDefault) {
			// Clearing the image first stops a recycled view from showing the previous entry's
			// picture while the new one loads.
			imageView.setImageDrawable(null);
		}

		if (url != null && url.length() > 0) {
			// A null prefix means the url is already complete; otherwise the prefix and the "/197"
			// suffix are added around it. The view must be an MGCImageView for the cast.
			if (prefixUrl == null) {
				((MGCImageView) imageView).setAsyncImageUrl(url);
			} else {
				((MGCImageView) imageView).setAsyncImageUrl(prefixUrl + url
						+ "/197");
			}
		}

		if (resetDefault) {
			// The default background stays behind the image as a placeholder.
			imageView.setBackgroundResource(R.drawable.mgc_image_default);
		}
	}

	public static class HotClickListener implements View.OnClickListener {

		Context context;

		public HotClickListener(Context context) {
			this.context = context;
		}

		@Override
		public void onClick(View v) {
			// The tag must be a String author id, as bindHeadIcon sets it; any other type makes
			// the cast throw.
			Object data = v.getTag();
			if (data == null) {
				return;
			}

			String uid = (String) data;
			uid = uid.trim();
			// A blank id or "0" opens nothing; any other id is passed to StarHomeActivity with the
			// head-icon entry source.
			if (uid.length() > 0 && !uid.equals("0")) {
				StarHomeActivity.launchChecked(context, uid, StarHomeActivity.EnterSrc.NEWS_FEED_HEAD_ICON, true);
			}
		}
	}

	public interface HotClickCallback {
		/**
		 * Declares a callback that receives a user id.
		 */
		public void onClick(String uid);
	}

	private HotClickListener hotClickListener;
	/**
	 * Indexed by ViewType ordinal: plain, multi and big first, then their hot variants.
	 */
	private final int layoutIds[] = {
			R.layout.mgc_feeds_item_default,
			R.layout.mgc_feeds_item_muli,
			R.layout.mgc_feeds_item_big,

			R.layout.mgc_feeds_item_hot_default,
			R.layout.mgc_feeds_item_hot_muli,
			R.layout.mgc_feeds_item_hot_big
			};

	/**
	 * Read by getCount, getItem, getItemViewType and getView; set only through setEntries.
	 */
	private List<NewsEntry> entries;

    public void setReadIds(List<Long> readIds) {
        // The list is stored as given and only read later, in containsReadId.
        this.readIds = readIds;
    }

    private boolean containsReadId(long id) {
        // An empty list matches no id, so every channel row in the plain layout then shows its
        // quick-join view.
        if (!CollectionUtils.isEmpty(this.readIds)) {
            for (long readId : this.readIds) {
                if (readId == id) {
                    return true;
                }
            }
        }
        return false;
    }
}
