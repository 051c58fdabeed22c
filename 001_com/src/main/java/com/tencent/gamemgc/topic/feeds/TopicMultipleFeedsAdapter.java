/*
 * Adapts a list of topic comment entries into a sectioned feed list of inflated rows and section
 * header tags. In the all-entries mode the leading run of type-1 entries forms a first hot section
 * and the rest a second section, and hotNum marks the split. Other modes show one section.
 * getItemView resolves a section position to an entries index, then the bind helpers fill one view
 * holder and route clicks to the Listener. The mutators change entries, hotNum and userInfos in
 * place and most then call notifyDataSetChanged, so the list redraws from the shared state.
 */
package com.tencent.gamemgc.topic.feeds;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.global.widget.AvatarImageView;
import com.tencent.gamejoy.ui.global.widget.text.CellTextView;
import com.tencent.gamejoy.ui.global.widget.text.ColorTextCell;
import com.tencent.gamejoy.ui.global.widget.text.TextCell;
import com.tencent.gamemgc.activity.topic.TopicContext;
import com.tencent.gamemgc.activity.topic.TrendItem;
import com.tencent.gamemgc.common.ui.base.HorizontalLabelLayout;
import com.tencent.gamemgc.common.ui.component.MGCImageView;
import com.tencent.gamemgc.common.util.DeviceUtils;
import com.tencent.gamemgc.common.util.TimeUtils;
import com.tencent.gamemgc.core.MGCContext;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.model.comment.CommentEntry;
import com.tencent.gamemgc.model.comment.CommentUserInfoProxy;
import com.tencent.gamemgc.model.comment.ReplyEntry;
import com.tencent.gamemgc.topic.edit.v2.TopicEditFragmentHelper;
import com.tencent.mgcproto.commentsvr.PicParamStruct;
import com.tencent.mgcproto.commentsvr.PicSizeType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TopicMultipleFeedsAdapter extends SectionedBaseAdapter {

	static final ALog.ALogger LOG = new ALog.ALogger("TopicFeeds",
			"TopicMultipleFeedsAdapter");
	public Context context;
	TopicContext topicContext;
	List<CommentEntry> entries = new ArrayList<>();
	String topicTitle = "";
	int hotNum = 0;
	/**
	 * Drawables for the first three rank positions; bindRankTag indexes this array by zero-based
	 * entry index.
	 */
	int[] rankIcons = new int[] { R.drawable.mgc_topic_item_rank_top1,
			R.drawable.mgc_topic_item_rank_top2,
			R.drawable.mgc_topic_item_rank_top3 };
	Listener listener;
	/**
	 * Stores a ViewType ordinal as a plain int, so the checks below compare against ordinal()
	 * values and bindMoreHot compares it against the literal 0, which is ViewType_all.
	 */
	int viewType = ViewType.ViewType_all.ordinal();
	static String[] topicIds = { "656", "390", "655", "320", "0" };
	TopicEditFragmentHelper editHelper;
	/**
	 * When true, avatars use only the memory cache and bindComments hides the comment area.
	 */
	private boolean memoryCacheOnly = false;

	public void setMemoryCacheOnly(boolean memoryCacheOnly) {
		this.memoryCacheOnly = memoryCacheOnly;
	}

	@Override
	public Object getSectionItem(int section, int position) {
		// Maps the section-relative position to an absolute entries index; see getEntryIndex.
		return entries.get(getEntryIndex(section, position));
	}

	@Override
	public long getSectionItemId(int section, int position) {
		return getEntryIndex(section, position);
	}

	/**
	 * 头部标签
	 */
	@Override
	public int getSectionCount() {
		// Two sections only in all mode, when the hot run is neither empty nor the whole list;
		// e.g. 10 entries with hotNum 3 gives 2, but hotNum 0 or 10 gives 1.
		if (ViewType.ViewType_all.ordinal() == viewType) {
			if (0 == hotNum || hotNum == entries.size()) {
				return 1;
			} else {
				return 2;
			}
		}
		return 1;
	}

	@Override
	public int getItemCountInSection(int section) {

		if (ViewType.ViewType_all.ordinal() == viewType) {
			if (section == 0) {
				// With no hot entries the single section holds everything; otherwise section 0
				// holds the hotNum leading entries and section 1 the remainder, e.g. 10 entries
				// and hotNum 3 gives 3 and 7.
				if (0 == hotNum) {
					return entries.size();
				} else {
					LOG.debug(" getCountForSection,section == 0,mHotNum="
							+ hotNum);
					return hotNum;
				}
			} else if (section == 1) {
				return entries.size() - hotNum;
			}
		}
		return entries.size();
	}

	private View getComprehensiveFeedsView(int section, int position, View convertView,
			ViewGroup parent) {
		if (entries.size() < position)
			return null;
		if (getItemCountInSection(section) == 0)
			return null;

		// Section 1 positions are offset by hotNum, so position 2 of section 1 with hotNum 3 reads
		// entries index 5.
		int entryIndex = getEntryIndex(section, position);
		final CommentEntry entry = entries.get(entryIndex);
		// A row is inflated and its holder filled only when no recycled view is supplied; later
		// binds reuse the holder stored as the view tag.
		if (convertView == null) {
			LOG.debug("getComprehensiveFeedsView,convertView == null,section="
					+ section + "position=" + position + ",ViewType="
					+ viewType);

			// Falls back to the parent's context when setContext was never called, because
			// addPicViews builds image views from this field.
			if (context == null) {
				context = parent.getContext();
			}
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.mgc_topic_feeds_item, null);
			FeedViewHolder holder = new FeedViewHolder();
			holder.avatar = (AvatarImageView) convertView
					.findViewById(R.id.topic_item_Head);
			holder.nickname = (TextView) convertView
					.findViewById(R.id.topic_item_nickname);
			holder.vipIcon = (ImageView) convertView
					.findViewById(R.id.topic_item_Vip);
			holder.time = (TextView) convertView
					.findViewById(R.id.mgc_topic_item_time);
			holder.content = (CellTextView) convertView
					.findViewById(R.id.topic_item_content);
			holder.picContainer = (HorizontalLabelLayout) convertView
					.findViewById(R.id.topic_item_pic_container);
			// Every new row gets four hidden image slots up front; bindContent only toggles their
			// visibility and data, so a row never shows more than four pictures.
			addPicViews(4, holder.picContainer);

			holder.favorArea = convertView
					.findViewById(R.id.topic_item_favor_area);
			holder.favorIcon = (ImageView) convertView
					.findViewById(R.id.topic_item_favor);
			holder.favorNum = (TextView) convertView
					.findViewById(R.id.topic_item_favor_num);

			holder.shareArea = convertView
					.findViewById(R.id.topic_item_share_area);
			holder.shareIcon = (ImageView) convertView
					.findViewById(R.id.topic_item_share);
			holder.shareNum = (TextView) convertView
					.findViewById(R.id.topic_item_share_num);

			holder.commentInfo = convertView
					.findViewById(R.id.topic_item_commentinfo);

			holder.middle = convertView
					.findViewById(R.id.topic_item_middle);
			holder.progress = (ProgressBar) convertView
					.findViewById(R.id.mgc_topic_item_progress);
			holder.publishFailed = (TextView) convertView
					.findViewById(R.id.mgc_topic_item_pub_failed);
			holder.deleteButton = (TextView) convertView
					.findViewById(R.id.mag_topic_item_del);
			holder.moreHotArea = convertView
					.findViewById(R.id.mgc_item_morehot_area);
			holder.moreHotClick = convertView
					.findViewById(R.id.topic_item_moreHot_click);
			holder.rankTag = (TextView) convertView
					.findViewById(R.id.topic_item_ranktag);
			holder.commentArea = (CommentView) convertView
					.findViewById(R.id.comment_area);
			convertView.setTag(holder);
		}

		final FeedViewHolder holder = (FeedViewHolder) convertView.getTag();
		{
			// nickname
			final CommentUserInfoProxy.UserInfo Info = getUserInfo(entry
					.getUuid());
			holder.nickname.setText(Info.nickName);
			// avatar nickname
			holder.avatar.setRoundCornerRadius(254.0F);
			holder.avatar.useOvalCorner();
			holder.avatar.setJustMemoryCache(memoryCacheOnly);
			holder.avatar.setAsyncImageUrl(Info.headPicUrl);
			LOG.debug("getComprehensiveFeedsView,设置数据,Info.Name=" + Info.nickName
					+ "，Info.Head=" + Info.headPicUrl + ", content=" + entry.getContent()
					+ ",ViewType=" + viewType);
			// 头像点击
			holder.avatar.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (null == Info || null == Info.nickName) {
						return;
					}
					listener.onUserClick(entry.getUuid(), Info.nickName);
				}
			});

			// choose img,Adaptive screen
			final View avatarParent = (View) holder.avatar.getParent();
			if (avatarParent != null) {
				avatarParent.post(new Runnable() {

					@Override
					public void run() {
						ViewGroup.LayoutParams params = holder.avatar
								.getLayoutParams();
						params.width = avatarParent.getHeight();
						params.height = avatarParent.getHeight();
						holder.avatar.setLayoutParams(params);
					}
				});
			}

			// The VIP icon is shown only when the user flag equals 2 or 8.
			if (Info.flag == 2L || Info.flag == 8L) {
				holder.vipIcon.setVisibility(View.VISIBLE);
			} else {
				holder.vipIcon.setVisibility(View.GONE);
			}
		}
		{
			holder.time.setText(TimeUtils.formatRelativeTime(entry
					.getTimestamp()));
		}
		// content
		{
			bindContent(holder, entry);

			// For trend-id entries the comment-info area is made non-clickable; other entries
			// report the area's local visible rect with action id 0.
			if (TrendItem.isTrendId(entry.getId())) {
				holder.commentInfo.setClickable(false);
			} else {
				holder.commentInfo.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						Rect rect = new Rect();
						holder.commentInfo.getLocalVisibleRect(rect);
						listener.onEntryActionClick(entry, rect, 0);
					}
				});
			}

		}

		bindMoreHot(holder, entry);
		bindShare(holder, entry, entryIndex);
		bindFavor(holder, entry, entryIndex);
		// In rank mode the extra argument is the one-based rank (entryIndex + 1); other modes pass
		// 0.
		if (viewType == ViewType.ViewType_rank.ordinal()) {
			bindItemClick(entry, convertView, entryIndex + 1);
			bindComments(holder, entry, convertView, entryIndex + 1);
		} else {
			bindItemClick(entry, convertView, 0);
			bindComments(holder, entry, convertView, 0);
		}
		bindRankTag(holder, entryIndex);
		bindDeleteButton(holder, entry);

		return convertView;
	}

	/**
	 * Builds the text as rich-text cells with a colored topic-title cell inserted at index 0, then
	 * fills up to four picture slots.
	 */
	private void bindContent(FeedViewHolder holder, final CommentEntry entry) {
		ColorTextCell topicCell = new ColorTextCell(0, topicTitle);
		// Opaque ARGB color for the topic title cell.
		topicCell.setColor(0xFF576B95);

		ArrayList<TextCell> topics = holder.content.setRichText(entry.getContent(), 0);
		topics.add(0, topicCell);
		holder.content.setText(topics);

		// A long press on the text reports the text view's id to the listener as an action with no
		// rect.
		holder.content.setOnLongClickListener(new OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {

				listener.onEntryActionClick(entry, null, v.getId());

				return true;
			}
		});

		final List<PicParamStruct> picParams = entry.getPicParams();
		if (null != picParams && picParams.size() > 0) {
			// Uses min(count, 4) slots; e.g. 2 pictures makes slots 0 and 1 visible, and the loop
			// below hides slots 2 and 3 left over from a recycled row.
			int picUsed = 4;
			if (picParams.size() < 4) {
				picUsed = picParams.size();
			}

			int i = 0;
			for (i = 0; i < picUsed; ++i) {
				final MGCImageView pic = (MGCImageView) holder.picContainer
						.getChildAt(i);
				final int index = i;
				pic.setVisibility(View.VISIBLE);

				pic.setPicParam(picParams.get(i));
				pic.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						Rect rect = new Rect();
						pic.getGlobalVisibleRect(rect);
						// The click first reports the picture's on-screen rect, then opens the
						// gallery at this picture's index.
						listener.onEntryRectClick(entry, rect);
						if (picParams != null && picParams.size() > 0
								&& v == pic) {
							showPics(picParams, index, entry);
						}
					}
				});
				pic.setOnLongClickListener(new OnLongClickListener() {

					@Override
					public boolean onLongClick(View v) {

						listener.onEntryActionClick(entry, null, v.getId());
						return true;
					}
				});

			}
			// if < 4 hide picView again
			for (; i < holder.picContainer.getChildCount(); ++i) {
				final View pic = holder.picContainer.getChildAt(i);
				pic.setVisibility(View.GONE);
			}
			holder.picContainer.setVisibility(View.VISIBLE);
		} else {
			holder.picContainer.setVisibility(View.GONE);
		}
	}

	/**
	 * Adds picUsed hidden 160dp square image views with 8dp right and bottom margins; zero adds
	 * nothing.
	 */
	private void addPicViews(int picUsed, ViewGroup picViewContainer) {

		if (0 == picUsed)
			return;
		for (int i = 0; i < picUsed; ++i) {
			MGCImageView imgV = new MGCImageView(context);
			imgV.setScaleType(ImageView.ScaleType.CENTER_CROP);
			final int pic = DeviceUtils.dipToPx(context, 160);
			final int margin = DeviceUtils.dipToPx(context, 8);
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(pic, pic);
			lp.rightMargin = margin;
			lp.bottomMargin = margin;
			imgV.setLayoutParams(lp);
			imgV.setVisibility(View.GONE);
			picViewContainer.addView(imgV);
		}
	}

	private void bindMoreHot(FeedViewHolder holder, final CommentEntry entry) {
		// The more-hot area is shown only for an entry whose sequence is 1; prependEntries resets
		// that value to 0 to hide it.
		switch (entry.getSequence()) {
		case 1:
			holder.moreHotArea.setVisibility(View.VISIBLE);

			break;
		default:
			holder.moreHotArea.setVisibility(View.GONE);
			break;
		}
		holder.moreHotClick.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The click is forwarded only in all mode (ordinal 0); in other modes it does
				// nothing.
				switch (viewType) {
				case 0: {
					listener.onMoreHotClick();
				}
					break;
				default:
					break;
				}
			}
		});
	}

	private void bindDeleteButton(FeedViewHolder holder,
			final CommentEntry entry) {
		// Ownership is decided by comparing the entry's uuid with the current user's uuid.
		String selfUuid = MGCContext.getInstance().getUuid();
		// 可以删除自己发的内容
		holder.progress.setVisibility(View.GONE);
		holder.publishFailed.setVisibility(View.GONE);
		if (viewType == ViewType.ViewType_all.ordinal()) {

			boolean selfOwned = false;

			// For trend-id entries, a selected entry shows the failure label and can be deleted by
			// its owner, while an unselected one shows only the progress bar and no delete button.
			if (TrendItem.isTrendId(entry.getId())) {
				if (entry.isSelected()) {
					selfOwned = entry.getUuid().equals(selfUuid);

					holder.publishFailed.setVisibility(View.VISIBLE);
					holder.publishFailed
							.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									listener.onEntryActionClick(entry, null, v.getId());
								}
							});
				} else {
					holder.progress.setVisibility(View.VISIBLE);
				}
			} else {
				selfOwned = entry.getUuid().equals(selfUuid);
			}

			if (selfOwned) {
				holder.deleteButton.setVisibility(View.VISIBLE);
				holder.deleteButton.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						listener.onEntryDelete(entry);
					}
				});
			} else {
				// INVISIBLE rather than GONE keeps the button's space so rows line up; in modes
				// other than all the button is removed from layout.
				holder.deleteButton.setVisibility(View.INVISIBLE);
			}
		} else {
			holder.deleteButton.setVisibility(View.GONE);
		}

		// Picture mode runs after the branch above and replaces its GONE with an owner-only delete
		// button.
		if (viewType == ViewType.ViewType_pic.ordinal()) {
			if (entry.getUuid().equals(selfUuid)) {
				holder.deleteButton.setVisibility(View.VISIBLE);
				holder.deleteButton.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						listener.onEntryDelete(entry);
					}
				});
			} else {
				holder.deleteButton.setVisibility(View.INVISIBLE);
			}
		}
	}

	// 排行标签修改
	private void bindRankTag(FeedViewHolder holder, int position) {
		// Rank mode only: indexes 0 to 2 show the rank drawables, later ones show text on a white
		// background, e.g. index 5 shows "No.6".
		if (viewType == ViewType.ViewType_rank.ordinal()) {
			if (position < rankIcons.length) {
				holder.rankTag.setText("");
				holder.rankTag.setVisibility(View.VISIBLE);
				holder.rankTag.setBackgroundResource(rankIcons[position]);
			} else {
				holder.rankTag.setVisibility(View.VISIBLE);
				holder.rankTag.setBackgroundColor(Color.argb(0xFF, 0xFF, 0xFF,
						0xFF));
				holder.rankTag.setText("No." + (position + 1));
			}
		} else {
			holder.rankTag.setVisibility(View.GONE);
		}
	}

	private void bindComments(final FeedViewHolder holder,
			final CommentEntry entry, final View convertView, final int baseIndex) {
		// Comments are shown only when not limited to the memory cache; more and reply clicks both
		// open the entry.
		if (!memoryCacheOnly) {
			holder.commentArea.setVisibility(View.VISIBLE);
			holder.commentArea.bindComment(entry, userInfos);
			holder.commentArea
					.setCommentExpandableViewListener(new CommentView.CommentExpandableViewListener() {
						public void onContentChanged(int newHeight) {

						}

						@Override
						public void onMoreClick(View view) {
							listener.onEntryClick(entry);
						}

						@Override
						public void onReplyClick(View view, ReplyEntry reply, String nickName) {
							listener.onEntryClick(entry);
						}
					});
		} else {
			holder.commentArea.setVisibility(View.GONE);
		}
	}

	private void bindFavor(final FeedViewHolder holder, final CommentEntry entry,
			final int baseIndex) {
		// A favour value of 0 means not favoured; any other value shows the favoured icon.
		if (entry.getFavour() == 0) {
			holder.favorIcon.setImageResource(R.drawable.mgc_trend_not_favoured);
		} else {
			holder.favorIcon.setImageResource(R.drawable.mgc_trend_favoured);
		}

		int favorNum = entry.getFavourNum();
		// Shows the count when positive, else a placeholder label.
		if (favorNum > 0) {
			holder.favorNum.setText("" + favorNum);
		} else {
			holder.favorNum.setText("赞");
		}

		if (TrendItem.isTrendId(entry.getId())) {
			holder.favorArea.setClickable(false);
		} else {
			holder.favorArea.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Asks the listener to toggle: favour 0 requests favouring, anything else
					// requests unfavouring.
					listener.onEntryFavorChanged(entry, entry.getFavour() == 0);
				}
			});
			// choose img,Adaptive screen
			final View parent = (View) holder.favorArea.getParent();
			if (parent != null) {
				parent.post(new Runnable() {

					@Override
					public void run() {
						ViewGroup.LayoutParams params = holder.favorIcon
								.getLayoutParams();
						params.width = parent.getHeight();
						params.height = parent.getHeight();
						holder.favorIcon.setLayoutParams(params);

						ViewGroup.LayoutParams topicParams = holder.favorNum
								.getLayoutParams();
						topicParams.height = parent.getHeight();
						holder.favorNum.setLayoutParams(topicParams);
					}
				});
			}
		}
	}

	private void bindShare(FeedViewHolder holder, final CommentEntry entry,
			final int baseIndex) {

		int shareNum = entry.shareNum;
		if (shareNum > 0) {
			holder.shareNum.setText("" + shareNum);
		} else {
			holder.shareNum.setText("分享");
		}

		// Trend-id entries can't be shared; others send the share view id as the action id.
		if (TrendItem.isTrendId(entry.getId())) {
			holder.shareArea.setClickable(false);
		} else {
			holder.shareArea.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					listener.onEntryActionClick(entry,
							null, R.id.topic_item_share);
				}
			});
		}

	}

	private void bindItemClick(final CommentEntry entry, View convertView,
			final int baseIndex) {
		// Trend-id rows are not clickable; others open the entry on click.
		if (TrendItem.isTrendId(entry.getId())) {
			convertView.setClickable(false);
		} else {
			convertView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					listener.onEntryClick(entry);
				}
			});
		}
	}

	/**
	 * Builds parallel lists of original and small URLs, skipping null picture params, and hands
	 * them to the listener with the tapped index. An empty list does nothing.
	 */
	public void showPics(List<PicParamStruct> picParams, int index,
			CommentEntry entry) {
		if (picParams.size() == 0)
			return;
		ArrayList<String> originalPic = new ArrayList<String>();
		ArrayList<String> thumbPic = new ArrayList<String>();
		for (int i = 0; i < picParams.size(); i++) {
			PicParamStruct pic = picParams.get(i);
			if (null != pic) {
				String original = MGCImageView.getPicUrl(pic,
						PicSizeType.Original);
				String small = MGCImageView.getPicUrl(pic, PicSizeType.Small);
				originalPic.add(original);
				thumbPic.add(small);
			}

		}
		listener.onPicClick(originalPic, thumbPic, index, entry);
	}

	/**
	 * Takes a ViewType ordinal. hotNum is recomputed only by setEntries and appendEntries, so set
	 * the type before loading entries.
	 */
	public void setListType(int viewType) {
		this.viewType = viewType;
	}

	public void setTopicTitle(String topicTitle) {

		LOG.debug("重新设置话题标题topicTitle=" + topicTitle);

		// A null title becomes an empty one, so the stored title is "##".
		if (topicTitle == null) {
			topicTitle = "";
		}

		this.topicTitle = "#" + topicTitle + "#";
	}

	public void setTopicTitle(final String title, boolean ifReloadData) {
		setTopicTitle(title);
		// Refreshes only when ifReloadData is false; when true, no refresh is triggered here.
		if (!ifReloadData) {
			this.notifyDataSetChanged();
		}
	}

	public void setTopicContext(TopicContext context) {
		topicContext = context;
	}

	public void setEditHelper(TopicEditFragmentHelper editHelper) {
		this.editHelper = editHelper;
	}

	/**
	 * Adopts the caller's list object itself, so later adds and removes here also change that
	 * list.
	 */
	public void setEntries(final List<CommentEntry> entries) {

		this.entries = entries;
		if (viewType == ViewType.ViewType_all.ordinal()) {
			hotNum = countHotEntries();
		}
	}

	/**
	 * When no list is held, adopts the given one; otherwise appends to the held list.
	 */
	public void appendEntries(final List<CommentEntry> entries) {
		if (this.entries == null) {
			this.entries = entries;
		} else {
			this.entries.addAll(entries);
		}
		if (viewType == ViewType.ViewType_all.ordinal()) {
			hotNum = countHotEntries();
		}
	}

	/**
	 * Returns the live entries list itself, not a copy.
	 */
	public List<CommentEntry> getCachedSectionCount() {
		return entries;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public void setListener(Listener listener) {
		this.listener = listener;
	}

	/**
	 * Inserts earlier entries right after the current hot run and grows hotNum by their count. The
	 * old last hot entry has its sequence set to 0 so its more-hot area hides, e.g. hot run 3 plus
	 * 2 new entries gives indexes 3 and 4 and hotNum 5.
	 */
	public void prependEntries(List<CommentEntry> prevEntries) {
		int count = countHotEntries();

		if (0 != count) {
			entries.get(count - 1).setSequence(0);
		}

		if (prevEntries != null) {
			entries.addAll(count, prevEntries);
			hotNum += prevEntries.size();
		}
		notifyDataSetChanged();
	}

	/**
	 * 添加数据
	 * 
	 * @param pos
	 *            1 向后添加，其他值反转后向前添加
	 */
	public void addEntries(List<CommentEntry> newEntries, int pos) {
		if (newEntries == null) {
			return;
		}

		if (1 == pos) {
			entries.addAll(newEntries);
		} else {
			// For any pos other than 1, reverses the new list, appends the old entries to it and
			// adopts it, which reorders and changes the caller's list.
			Collections.reverse(newEntries);
			newEntries.addAll(entries);
			entries = newEntries;
		}

		notifyDataSetChanged();
	}

	public void addReply(ReplyEntry newReplyEntry, String commentId) {
		final CommentEntry commentEntry = findEntry(commentId);
		if (commentEntry != null) {
			if (commentEntry.getReplies() != null) {
				// Appends the reply while the list holds 10 or fewer replies, otherwise shows a
				// toast. The reply count rises in both cases.
				if (commentEntry.getReplies().size() <= 10) {
					commentEntry.getReplies().add(newReplyEntry);
				} else {
					Toast.makeText(context, R.string.mgc_feed_comment_10, 0)
							.show();
				}
				commentEntry.setReplyNum(1 + commentEntry.getReplyNum());
			} else {
				// Entries with no reply list get a new one containing just this reply.
				final List<ReplyEntry> list = new ArrayList<>();
				list.add(newReplyEntry);
				commentEntry.setReplies(list);
				commentEntry.setReplyNum(1 + commentEntry.getReplyNum());
			}

			notifyDataSetChanged();
			LOG.debug("新评论已经添加到CommentEntry数据里，commentId=" + commentId);
		}
	}

	/**
	 * 详情页点赞、分享数回传
	 */
	public void updateFavorAndShare(String commentEntryId, int unfavourType,
			int favorstate, int favournum, int shareNum) {
		if (commentEntryId != null && entries != null) {
			LOG.debug("详情点赞回传，commentId=" + commentEntryId + "，favorstate="
					+ favorstate + ",favornum=" + favournum + ",shareNum="
					+ shareNum);
			for (int i = 0; i < entries.size(); i++) {
				// Updates only the first entry whose id matches, and refreshes even when none
				// matches.
				if (entries.get(i).getId().equals(commentEntryId)) {
					entries.get(i).setFavour(favorstate);
					entries.get(i).setFavourNum(favournum);
					entries.get(i).shareNum = shareNum;
					break;
				}
			}
			notifyDataSetChanged();
		}
	}

	/**
	 * Linear search by id; returns null for a missing or empty list or when no id matches.
	 */
	private CommentEntry findEntry(final String commentId) {
		if (entries == null || entries.isEmpty()) {
			return null;
		}
		for (CommentEntry entry : entries) {
			if (entry.getId().equals(commentId)) {
				return entry;
			}
		}
		return null;
	}

	/**
	 * 删除某一项
	 * 
	 * @param commentId
	 */
	public void removeEntry(String commentId) {
		if (entries.isEmpty()) {
			return;
		}
		for (Iterator<CommentEntry> iterator = entries.iterator(); iterator
				.hasNext();) {

			CommentEntry entry = iterator.next();
			if (entry.getId().equals(commentId)) {
				// A type-1 entry inside the hot run shrinks hotNum, keeping the section split
				// aligned; indexOf runs before remove so the index is the old one.
				if (entry.getType() == 1 && entries.indexOf(entry) < hotNum) {
					hotNum--;
				}
				iterator.remove();
				// Stops at the first match, so only one entry is removed.
				break;
			}

		}

		// Notifies the listener with false once the list becomes empty.
		if (entries.size() < 1) {
			listener.onEmptyStateChanged(false);
		}

		notifyDataSetChanged();
	}

	/**
	 * 插入新发布的动态
	 * 
	 * @param entry
	 */
	public void publishEntry(CommentEntry entry, String reName) {
		if (entry == null)
			return;

		// Publishing takes effect only in all mode; in other modes the entry is ignored and
		// nothing refreshes.
		if (viewType == ViewType.ViewType_all.ordinal()) {
			entry.setAnonymous(true);
			if (reName == null) {
				if (entries != null) {
					// With no replacement id the entry goes to index hotNum, the first position
					// after the hot run.
					entries.add(hotNum, entry);
				}
			} else {
				if (entries != null) {  // 替换成功的数据

					int replaceItemIdx = -1;
					for (int i = 0; i < entries.size(); i++) {
						if (entries.get(i).getId().equals(reName)) {
							replaceItemIdx = i;
							break;
						}
					}
					LOG.debug("发表了新动态，动态插入，内容=" + entry.getContent() + ",replaceItemIdx="
							+ replaceItemIdx);

					// Adding at the found index shifts the old entry to index + 1, where it is
					// removed, so the new entry takes its place; with no match it is inserted
					// after the hot run.
					if (replaceItemIdx >= 0) {
						entries.add(replaceItemIdx, entry);
						entries.remove(replaceItemIdx + 1);
					} else {
						entries.add(hotNum, entry);
					}
					// Notifies the listener with true when this entry is the only one in the list.
					if(entries.size() == 1) {
						listener.onEmptyStateChanged(true);
					}
				}
			}
			notifyDataSetChanged();
		}

	}

	/**
	 * Counts the leading run of type-1 entries and stops at the first other type, e.g. types 1, 1,
	 * 0, 1 give 2; a null list gives 0.
	 */
	private int countHotEntries() {
		int last = 0;
		if (entries != null) {
			for (int i = 0; i < entries.size(); ++i, ++last) {
				if (entries.get(i).getType() != 1) {
					break;
				}
			}
		}
		return last;
	}

	public int getHotNum() {
		return hotNum;
	}

	/**
	 * Only section 1 is offset, because section 0 starts at index 0.
	 */
	private int getEntryIndex(int section, int position) {
		int index = position;
		if (section == 1) {
			index += hotNum;
		}
		return index;
	}

	@Override
	public View getItemView(int section, int position, View convertView,
			ViewGroup parent) {
		return getComprehensiveFeedsView(section, position, convertView, parent);
	}

	@Override
	public View getHeaderView(int section, View convertView, ViewGroup parent) {
		LOG.debug("getSectionHeaderView,section=" + section);
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) parent.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.mgc_topic_feeds_header_tag,
					null);
			FeedViewHolder holder = new FeedViewHolder();
			holder.headTag = convertView.findViewById(R.id.head_tag);
			holder.headDivider = convertView.findViewById(R.id.head_d);
			convertView.setTag(holder);
		}

		FeedViewHolder holder = (FeedViewHolder) convertView.getTag();
		holder.headDivider.setVisibility(View.VISIBLE);

		if (viewType == ViewType.ViewType_all.ordinal()) {
			// In all mode, section 1 gets the new tag with its divider hidden; section 0 gets the
			// hot tag unless there are no hot entries, in which case it is labelled new.
			if (section == 1) {
				holder.headTag
						.setBackgroundResource(R.drawable.mgc_topic_item_new_tg);
				holder.headDivider.setVisibility(View.INVISIBLE);
			} else if (section == 0) {
				if (0 == hotNum) {
					holder.headTag
							.setBackgroundResource(R.drawable.mgc_topic_item_new_tg);
				} else {
					holder.headTag
							.setBackgroundResource(R.drawable.mgc_topic_item_hot_tg);
				}
			}
		} else {
			holder.headTag.setVisibility(View.GONE);
		}
		return convertView;
	}

	/**
	 * Holds the views of one row or header so recycled views skip findViewById; headers set only
	 * headTag and headDivider.
	 */
	static class FeedViewHolder {

		AvatarImageView avatar;
		TextView nickname;
		ImageView vipIcon;
		TextView time;
		CellTextView content;
		HorizontalLabelLayout picContainer;

		View middle;
		View favorArea;
		ImageView favorIcon;
		TextView favorNum;
		View shareArea;
		ImageView shareIcon;
		TextView shareNum;
		View commentInfo;
		View moreHotArea;
		View moreHotClick;
		CommentView commentArea;
		TextView rankTag;
		View headTag;
		View headDivider;
		TextView deleteButton;
		ProgressBar progress;
		TextView publishFailed;
	}

	/**
	 * Receives user actions from rows. For onEntryActionClick the id is 0 from the comment-info
	 * area, the tapped view's id from a long press or the failure label, or the share view id from
	 * the share area.
	 */
	public interface Listener {

		void onMoreHotClick();

		void onEntryClick(CommentEntry entry);

		void onEntryRectClick(CommentEntry entry, Rect rc);

		void onEntryActionClick(CommentEntry entry, Rect rc, int id);

		void onPicClick(ArrayList<String> originalLists,
				ArrayList<String> thumbLists, int position, CommentEntry entry);

		void onUserClick(String pin, String nickName);

		void onEntryFavorChanged(CommentEntry entry, boolean favor);

		void onEntryDelete(CommentEntry entry);

		void onEmptyStateChanged(boolean src);
	}

	public enum ViewType {

		ViewType_all, ViewType_pic, ViewType_rank,
	}

	/**
	 * User info by uuid, read when binding nicknames and avatars and passed to the comment area.
	 */
	public Map<String, CommentUserInfoProxy.UserInfo> userInfos = new HashMap<String, CommentUserInfoProxy.UserInfo>();

	public CommentUserInfoProxy.UserInfo getUserInfo(String uuid) {
		CommentUserInfoProxy.UserInfo info = userInfos.get(uuid);
		if (info == null) {
			// The placeholder is not stored, so a later putUserInfo or addUserInfos for this uuid
			// takes effect on the next bind.
			info = new CommentUserInfoProxy.UserInfo(uuid, "佚名", null);
		}
		return info;
	}

	public void addUserInfos(Map<String, CommentUserInfoProxy.UserInfo> userInfos) {
		if (userInfos != null) {
			// Existing keys are overwritten by the incoming map, and the list is refreshed.
			this.userInfos.putAll(userInfos);
			notifyDataSetChanged();
		}
	}

	public void putUserInfo(CommentUserInfoProxy.UserInfo info) {
		if (userInfos != null) {
			// A known uuid has its stored object updated in place; an unknown one is added. No
			// refresh is triggered here.
			if (userInfos.containsKey(info.uuid)) {
				userInfos.get(info.uuid).headPicUrl = info.headPicUrl;
				userInfos.get(info.uuid).nickName = info.nickName;
			} else {
				userInfos.put(info.uuid, info);
			}
		}
	}

}
