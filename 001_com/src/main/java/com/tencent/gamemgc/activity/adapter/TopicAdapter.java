/*
 * Binds a topic page's CommentEntry list to reused list rows and keeps the list in step as entries
 * are set, prepended, appended, replaced, removed, liked or updated. The entry list,
 * pinnedTopicId, userInfoMap, topicTag and the two PK side titles are shared state: the mutators
 * change them and most then call notifyDataSetChanged so getView redraws from them. getView
 * inflates a row once, caches its child views in a ViewHolder2, and on every call sets each part's
 * visibility and listeners again because rows are reused. User actions leave through the Listener
 * callbacks, sent by small static classes that hold the adapter and whatever the row needs.
 */
package com.tencent.gamemgc.activity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tencent.component.ui.widget.qqface.MGCFaceUtil;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.global.widget.AvatarImageView;
import com.tencent.gamemgc.activity.topic.PreviewImageActivity;
import com.tencent.gamemgc.activity.topic.TrendItem;
import com.tencent.gamemgc.common.ui.base.HorizontalLabelLayout;
import com.tencent.gamemgc.common.ui.component.MGCImageView;
import com.tencent.gamemgc.common.util.DeviceUtils;
import com.tencent.gamemgc.common.util.TimeUtils;
import com.tencent.gamemgc.core.MGCContext;
import com.tencent.gamemgc.model.comment.CommentEntry;
import com.tencent.gamemgc.model.comment.CommentUserInfoProxy;
import com.tencent.gamemgc.model.comment.CommentUserInfoProxy.UserInfo;
import com.tencent.mgcproto.commentsvr.pk_topic_type;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TopicAdapter extends BaseAdapter {
	public Context context;
	/**
	 * Starts empty but can be replaced by the caller's own list in setEntries and addEntries, so
	 * later edits made here also change that list.
	 */
	private List<CommentEntry> entries = new ArrayList<CommentEntry>();
	/**
	 * Row callbacks skip it when null; openImagePreview expects it to be set.
	 */
	Listener listener;
	/**
	 * 第一条类型为2的entry的id，该条目显示tableArea
	 */
	public String pinnedTopicId = null;
	/**
	 * 保存userinfo列表，排重用
	 */
	public Map<String, UserInfo> userInfoMap = new HashMap<String, CommentUserInfoProxy.UserInfo>();

	/**
	 * topic tag 用以为topic内容开头增加 话题标识
	 */
	String topicTag = "";

	/**
	 * Set only by setPkTitles and read by bindPkTag for the PK side label.
	 */
	private String redSideName, blueSideName;

	/**
	 * Callbacks through which rows report taps, long presses, like toggles and refresh requests;
	 * the Rect arguments are screen coordinates from screenRect.
	 */
	public interface Listener {
		void onAvatarClick(CommentEntry entry);

		void onAvatarLongClick(CommentEntry entry, Rect rect);

		void onShowImages(ArrayList<String> images, ArrayList<String> images_s, int initPic, CommentEntry entry);

		void onFavorChanged(CommentEntry entry, boolean favor);

		void onEntryLongClick(CommentEntry entry, Rect rect);

		void onEntryClick(CommentEntry entry);

		void onRefresh();

		void onPkTitlesChanged(String pkTitleRed, String pkTitleBlue);

	}

	public TopicAdapter(Context context) {
		super();
		this.context = context;
	}

	public void setListener(Listener listener) {
		this.listener = listener;
	}

	/**
	 * Keeps a reference to the caller's list rather than a copy, then recomputes pinnedTopicId
	 * from it; no notifyDataSetChanged is called here.
	 */
	public void setEntries(List<CommentEntry> newEntries) {
		entries = newEntries;
		pinnedTopicId = findPinnedTopicId();
	}

	/**
	 * Scans from the top and returns the id of the first entry whose type is 2, or null for a null
	 * list or no such entry. Example: types [1, 2, 2] give the id at index 1.
	 */
	public String findPinnedTopicId() {
		if (entries != null) {
			for (int i = 0; i < entries.size(); i++) {
				if (2 == entries.get(i).getType()) {
					return entries.get(i).getId();
				}
			}
		}
		return null;
	}

	/**
	 * New entries join the end of the leading type-1 batch. Example: with types [1, 1, 2], the
	 * entry at index 1 gets sequence 0 and the new ones go in from index 2, ahead of the type-2
	 * entry.
	 */
	public void prependEntries(List<CommentEntry> newEntries) {
		int topCount = countTopEntries();
		if (0 != topCount) {
			// 原头批最后一条不再显示查看更多热评入口
			entries.get(topCount - 1).setSequence(0);
		}
		if (newEntries != null) {
			// List.addAll at an index keeps the order of newEntries.
			entries.addAll(topCount, newEntries);
		}
		notifyDataSetChanged();
	}

	/**
	 * 计算开头有多少条类型为1的头批entry
	 */
	private int countTopEntries() {
		// Counting stops at the first entry whose type is not 1, so later type-1 entries are not
		// counted; types [1, 2, 1] give 1.
		int num = 0;
		if (entries != null) {
			for (int i = 0; i < entries.size(); i++) {
				if (entries.get(i).getType() == 1) {
					num += 1;
				} else {
					break;
				}
			}
		}
		return num;
	}

	/**
	 * Removes every entry with this id, not just the first, then recomputes the pin because the
	 * pinned entry may be gone. An empty list skips both and the redraw.
	 */
	public void removeEntry(String id) {
		if (!entries.isEmpty()) {
			Iterator<CommentEntry> iterator = entries.iterator();
			while (iterator.hasNext()) {
				CommentEntry entry = iterator.next();
				if (entry.getId().equals(id)) {
					iterator.remove();
				}
			}
			pinnedTopicId = findPinnedTopicId();
			notifyDataSetChanged();
		}
	}

	public void setTopicTag(String topic) {
		topicTag = "#" + topic + "#";
	}

	@Override
	public int getCount() {
		return entries == null ? 0 : entries.size();
	}

	@Override
	public Object getItem(int i) {
		return entries != null ? entries.get(i) : null;
	}

	/**
	 * Positions serve as ids, so an id follows the row slot, not the entry, after inserts or
	 * removals.
	 */
	@Override
	public long getItemId(int i) {
		return i;
	}

	/**
	 * Every visibility and listener is set on each call, because a reused row still carries the
	 * last entry's state.
	 */
	@Override
	public View getView(final int position, View view, ViewGroup viewgroup) {
		final CommentEntry entry = entries.get(position);
		if (view == null) {
			// Inflated with a null parent; the holder is made only for new views, since reused
			// views already carry it as their tag.
			view = LayoutInflater.from(context).inflate(R.layout.mgc_topic_item, null);
			ViewHolder2 vh2 = new ViewHolder2();
			vh2.tableArea = view.findViewById(R.id.topic_item_Table_area);

			vh2.head = (AvatarImageView) view.findViewById(R.id.topic_item_Head);
			vh2.nickname = (TextView) view.findViewById(R.id.topic_item_nickname);
			vh2.content = (TextView) view.findViewById(R.id.topic_item_content);
			vh2.picContainer = (HorizontalLabelLayout) view.findViewById(R.id.topic_item_pic_container);
			vh2.time = (TextView) view.findViewById(R.id.mgc_topic_item_time);
			vh2.favorArea = view.findViewById(R.id.topic_item_favor_area);
			vh2.favorIcon = (ImageView) view.findViewById(R.id.topic_item_favor);
			vh2.favorNum = (TextView) view.findViewById(R.id.topic_item_favor_num);
			vh2.commentInfo = view.findViewById(R.id.topic_item_commentinfo);
			vh2.commentNum = (TextView) view.findViewById(R.id.topic_item_commentNum);
			vh2.divideArea = (ImageView) view.findViewById(R.id.topic_item_devide_area);
			vh2.middle = view.findViewById(R.id.topic_item_middle);
			vh2.progress = (ProgressBar) view.findViewById(R.id.mgc_topic_item_progress);
			vh2.pubFailed = (TextView) view.findViewById(R.id.mgc_topic_item_pub_failed);
			vh2.hotFlag = view.findViewById(R.id.topic_item_hot_flag);
			vh2.moreHotArea = view.findViewById(R.id.mgc_item_morehot_area);
			vh2.moreHotClick = view.findViewById(R.id.topic_item_moreHot_click);
			vh2.deleteView = (TextView) view.findViewById(R.id.mag_topic_item_del);
			vh2.vipIcon = (ImageView) view.findViewById(R.id.topic_item_Vip);
			vh2.pkSideTag = view.findViewById(R.id.pk_side_tag);
			vh2.pkSideTagIcon = (ImageView) view.findViewById(R.id.pk_side_tag_icon);
			vh2.pkSideTagName = (TextView) view.findViewById(R.id.pk_side_tag_name);
			view.setTag(vh2);

		}
		final ViewHolder2 holder2 = (ViewHolder2) view.getTag();
		// The hot flag marks type-1 entries only.
		if (entry.getType() == 1) {
			holder2.hotFlag.setVisibility(View.VISIBLE);
		} else {
			holder2.hotFlag.setVisibility(View.GONE);
		}
		// The table area appears only on the first type-2 entry, the one findPinnedTopicId picked;
		// a type-1 row never shows it even if the id matches.
		if (entry.getId().equals(pinnedTopicId) && entry.getType() != 1) {
			holder2.tableArea.setVisibility(View.VISIBLE);
		} else {
			holder2.tableArea.setVisibility(View.GONE);
		}
		// A uuid not loaded yet gets a fallback UserInfo with a placeholder nickname and no head
		// picture; putUserInfos later redraws with the real data.
		UserInfo userinfo = getUserInfo(entry.getUuid());
		// Only flag values 2 and 8 show the VIP icon; any other value hides it.
		if (userinfo.flag == 2L || userinfo.flag == 8L) {
			holder2.vipIcon.setVisibility(View.VISIBLE);
		} else {
			holder2.vipIcon.setVisibility(View.GONE);
		}

		holder2.nickname.setText(userinfo.nickName);
		holder2.head.setAsyncImageUrl(userinfo.headPicUrl);
		bindPkTag(holder2.pkSideTag, holder2.pkSideTagIcon, holder2.pkSideTagName, entry.getTopicType());

		// The tag is prepended before face parsing, and the span below colours the first
		// topicTag.length() characters. Example: setTopicTag("abc") gives "#abc#", coloured from 0
		// to 5; with no tag set no span is added.
		String contentTxt = topicTag + entry.getContent();
		SpannableStringBuilder sn = MGCFaceUtil.parseFaceText(context, contentTxt);
		if (!TextUtils.isEmpty(topicTag)) {
			sn.setSpan(new ForegroundColorSpan(0xFF576B95), 0, topicTag.length(), 0);
		}

		holder2.content.setOnLongClickListener(new ContentLongClickListener(this, entry));

		holder2.content.setText(sn);

		// Clears pictures left from the reused row before adding this entry's.
		holder2.picContainer.removeAllViews();
		if (entry.getPics() != null) {
			// One picture gets a 160dp square with no margins; several get 160dp squares with 8dp
			// right and bottom margins, each opening the preview at its own index.
			if (entry.getPics().size() == 1) {
				CommentEntry.picinfo pic = entry.getPics().get(0);
				MGCImageView view_ = new MGCImageView(context);
				view_.setScaleType(ImageView.ScaleType.CENTER_CROP);
				int iamgWH = DeviceUtils.dipToPx(context, 160.0f);
				view_.setLayoutParams(new FrameLayout.LayoutParams(iamgWH, iamgWH));
				// Size suffix index 3 is appended to the URL, but a local file URI is used
				// unchanged.
				String url = pic.picUrl + imageSizeSuffixes[3];
				view_.setAsyncImageUrl(PreviewImageActivity.isFileUri(pic.picUrl) ? pic.picUrl : url);
				view_.setOnClickListener(new SinglePicClickListener(this, entry));
				view_.setOnLongClickListener(new SinglePicLongClickListener(this, entry));
				holder2.picContainer.addView(view_);
			} else if (entry.getPics().size() > 1) {
				for (int i = 0; i < entry.getPics().size(); i++) {
					MGCImageView view_ = new MGCImageView(context);
					view_.setScaleType(ImageView.ScaleType.CENTER_CROP);
					int iamgWH = DeviceUtils.dipToPx(context, 160.0f);
					int magin = DeviceUtils.dipToPx(context, 8.0f);
					FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(iamgWH, iamgWH);
					layoutParams.rightMargin = magin;
					layoutParams.bottomMargin = magin;
					view_.setLayoutParams(layoutParams);
					String url = entry.getPics().get(i).picUrl + imageSizeSuffixes[3];
					view_.setAsyncImageUrl(PreviewImageActivity.isFileUri(entry.getPics().get(i).picUrl) ? entry
							.getPics().get(i).picUrl : url);
					holder2.picContainer.addView(view_);
					view_.setOnClickListener(new MultiPicClickListener(this, entry, i));
					view_.setOnLongClickListener(new MultiPicLongClickListener(this, entry));
				}
			}
			// Shown whenever the pics list is non-null, even when it is empty.
			holder2.picContainer.setVisibility(View.VISIBLE);

		} else {
			holder2.picContainer.setVisibility(View.GONE);
		}

		// Progress, failure label and time all start hidden; the branch below shows at most one of
		// them.
		String uuid = MGCContext.getInstance().getUuid();
		boolean owner = false;
		holder2.progress.setVisibility(View.GONE);
		holder2.pubFailed.setVisibility(View.GONE);
		holder2.time.setVisibility(View.GONE);
		// Entries whose id TrendItem.isTrendId accepts show a failure label if selected, else a
		// progress bar, and never the time. Ownership is checked only for selected trend entries
		// and for normal entries, so an unselected trend entry never shows delete.
		if (TrendItem.isTrendId(entry.getId())) {
			if (entry.isSelected()) {
				owner = entry.getUuid().equals(uuid);
				holder2.pubFailed.setVisibility(View.VISIBLE);
				holder2.pubFailed.setOnClickListener(new PubFailedClickListener(this, entry));

			} else {
				holder2.progress.setVisibility(View.VISIBLE);
			}
		} else {
			owner = entry.getUuid().equals(uuid);
			holder2.time.setVisibility(View.VISIBLE);
			holder2.time.setText(TimeUtils.formatTime(entry.getTimestamp()));
		}
		// 评论删除按钮
		if (owner) {
			holder2.deleteView.setVisibility(View.VISIBLE);
			holder2.deleteView.setOnClickListener(new DeleteClickListener(this, entry));

		} else {
			holder2.deleteView.setVisibility(View.GONE);
		}

		// Favour 0 means not liked; any other value shows the liked icon.
		if (entry.getFavour() == 0) {
			holder2.favorIcon.setBackgroundResource(R.drawable.mgc_trend_not_favoured);
		} else {
			holder2.favorIcon.setBackgroundResource(R.drawable.mgc_trend_favoured);
		}
		// Appending "" turns the int counts into strings, so setText does not read them as
		// resource ids.
		holder2.favorNum.setText(entry.getFavourNum() + "");
		holder2.commentNum.setText(entry.getReplyNum() + "");

		holder2.head.setOnClickListener(new AvatarClickListener(this, userinfo, entry));
		// Widening the touch area needs the parent's laid-out size, so it is posted to run after
		// layout; a head with no parent skips it.
		View avatarArea = (View) holder2.head.getParent();
		if (avatarArea != null) {
			avatarArea.post(new AvatarAreaRunnable(this, holder2, avatarArea));
		}

		// Trend entries get unclickable comment, like and body areas; other entries get listeners
		// on them.
		if (TrendItem.isTrendId(entry.getId())) {
			holder2.commentInfo.setClickable(false);
		} else {
			holder2.commentInfo.setOnClickListener(new CommentInfoClickListener(this, entry, holder2));
		}
		if (TrendItem.isTrendId(entry.getId())) {
			holder2.favorArea.setClickable(false);
		} else {
			holder2.favorArea.setOnClickListener(new FavorClickListener(this, entry));
			View favorArea = (View) holder2.favorArea.getParent();
			if (favorArea != null) {
				favorArea.post(new FavorAreaRunnable(this, holder2, favorArea));
			}
		}
		// 序号为1的entry显示查看更多热评入口
		if (entry.getSequence() == 1) {
			holder2.moreHotArea.setVisibility(View.VISIBLE);
		} else {
			holder2.moreHotArea.setVisibility(View.GONE);
		}
		// Set on every row, though the link is visible only for sequence 1.
		holder2.moreHotClick.setOnClickListener(new MoreHotClickListener(this));
		if (TrendItem.isTrendId(entry.getId())) {
			holder2.middle.setClickable(false);
		} else {
			holder2.middle.setOnClickListener(new MiddleClickListener(this, entry, holder2));
		}
		return view;
	}

	/**
	 * Suffixes appended to picture URLs: index 3 for row pictures and the small preview list,
	 * index 4 for the full preview list.
	 */
	static String[] imageSizeSuffixes = new String[] { "656", "390", "655", "320", "0" };

	/**
	 * Merges new user info, replacing any already held for the same uuid, and redraws; a null map
	 * is ignored.
	 */
	public void putUserInfos(Map<String, CommentUserInfoProxy.UserInfo> map) {
		if (map != null) {
			userInfoMap.putAll(map);
			notifyDataSetChanged();
		}
	}

	/**
	 * The fallback is built fresh on each miss and never stored, so the map holds only loaded
	 * data.
	 */
	public UserInfo getUserInfo(String uuid) {
		UserInfo user = userInfoMap.get(uuid);
		if (user == null) {
			user = new UserInfo(uuid, "佚名", null);
		}
		return user;
	}

	/**
	 * sortMode 1 appends in order; any other value reverses newEntries in place, puts them before
	 * the current ones and adopts the caller's list. Example: entries [a, b], new [c, d], mode 0
	 * gives [d, c, a, b]. Only the second path recomputes the pin, and neither redraws.
	 */
	public void addEntries(List<CommentEntry> newEntries, int sortMode) {
		if (newEntries != null) {
			if (1 == sortMode) {
				entries.addAll(newEntries);
			} else {
				Collections.reverse(newEntries);
				newEntries.addAll(entries);
				entries = newEntries;
				pinnedTopicId = findPinnedTopicId();
			}
		}
	}

	/**
	 * Adds one to the first matching entry's like count and marks it liked; the redraw runs even
	 * when no id matched, and a null id does nothing.
	 */
	public void markFavored(String id) {
		if (id != null) {
			for (int i = 0; i < entries.size(); i++) {
				if (entries.get(i).getId().equals(id)) {
					int num = entries.get(i).getFavourNum();
					entries.get(i).setFavourNum(num + 1);
					entries.get(i).setFavour(1);
					break;
				}
			}
			notifyDataSetChanged();
		}
	}

	/**
	 * The first entry whose id equals the argument pinnedTopicId or the entry's own id is replaced
	 * in place. Example: ids [a, b, c], argument "b", new "x" gives [a, x, c]. With no match it
	 * goes before the current pinned type-2 entry, or at the end when nothing is pinned; if a pin
	 * id is set but no type-2 entry carries it, nothing is added.
	 */
	public void insertEntry(CommentEntry entry, String pinnedTopicId) {
		if (entry == null)
			return;
		// Every entry passed in is marked anonymous before it is placed.
		entry.setAnonymous(true);
		if (entries != null) {
			int index = -1;
			for (int i = 0; i < entries.size(); i++) {
				if (entries.get(i).getId().equals(pinnedTopicId) || entries.get(i).getId().equals(entry.getId())) {
					index = i;
					break;
				}
			}
			if (index >= 0) {
				// Adding at index and then removing index + 1 swaps out the old entry while the
				// new one keeps its slot.
				entries.add(index, entry);
				entries.remove(index + 1);

			} else {
				if (this.pinnedTopicId != null) {
					for (int i = 0; i < entries.size(); i++) {
						if (entries.get(i).getId().equals(this.pinnedTopicId)
								&& entries.get(i).getType() == 2) {
							entries.add(i, entry);
							break;
						}
					}
				} else {
					entries.add(entry);
				}
			}
			// Recomputed because the replaced or added entry may change which type-2 entry comes
			// first.
			this.pinnedTopicId = findPinnedTopicId();
		}
		notifyDataSetChanged();

	}

	/**
	 * Overwrites the reply count, like state and like count of the first entry with this id; the
	 * redraw runs even with no match.
	 */
	public void updateEntry(String id, int replyNum, int favour, int favourNum) {
		if (id != null) {
			for (int i = 0; i < entries.size(); i++) {
				if (entries.get(i).getId().equals(id)) {
					entries.get(i).setFavour(favour);
					entries.get(i).setReplyNum(replyNum);
					entries.get(i).setFavourNum(favourNum);
					break;
				}
			}
			notifyDataSetChanged();
		}
	}

	/**
	 * Builds two parallel URL lists, full size with suffix 4 and small with suffix 3, with file
	 * URIs unchanged in both, and hands them with the start index to the listener. An empty list
	 * returns before any callback.
	 */
	public void openImagePreview(List<CommentEntry.picinfo> pics, int index, CommentEntry entry) {
		if (pics.size() == 0)
			return;
		ArrayList<String> images = new ArrayList<String>();
		ArrayList<String> images_s = new ArrayList<String>();
		for (int i = 0; i < pics.size(); i++) {
			String image = pics.get(i).picUrl + imageSizeSuffixes[4];
			String image_s = pics.get(i).picUrl + imageSizeSuffixes[3];
			if (PreviewImageActivity.isFileUri(pics.get(i).picUrl)) {
				image = pics.get(i).picUrl;
				image_s = pics.get(i).picUrl;
			}

			images.add(image);
			images_s.add(image_s);
		}
		listener.onShowImages(images, images_s, index, entry);
	}

	/**
	 * A known user's object is updated in place, so rows and click listeners already holding it
	 * see the new name and head picture; unknown users are added. No redraw is made here.
	 */
	public void updateUserInfo(UserInfo userinfo) {
		if (userInfoMap != null) {
			if (userInfoMap.containsKey(userinfo.uuid)) {
				userInfoMap.get(userinfo.uuid).headPicUrl = userinfo.headPicUrl;
				userInfoMap.get(userinfo.uuid).nickName = userinfo.nickName;
			} else {
				userInfoMap.put(userinfo.uuid, userinfo);
			}
		}

	}

	/**
	 * Stores both titles and redraws so the PK labels pick them up.
	 */
	public void setPkTitles(String pkTitleRed, String pkTitleBlue) {
		redSideName = pkTitleRed;
		blueSideName = pkTitleBlue;

		notifyDataSetChanged();
	}

	/**
	 * A null view returns early, and a null type hides the tag. Names and colors change only when
	 * the side title is non-empty, so otherwise the recycled row keeps its previous text.
	 */
	private void bindPkTag(View pkSideTag, ImageView icon, TextView name, pk_topic_type type) {
		if (pkSideTag == null || icon == null || name == null) {
			return;
		}
		if (type == null) {
			pkSideTag.setVisibility(View.GONE);
			return;
		}
		// PK_TYPE_NONE hides the tag, and any value not listed leaves its visibility as the reused
		// row had it.
		switch (type) {
		case PK_TYPE_RED:
			pkSideTag.setVisibility(View.VISIBLE);
			icon.setImageResource(R.drawable.mgc_topic_pk_big_red);
			if (!TextUtils.isEmpty(redSideName)) {
				name.setText(redSideName);
				name.setTextColor(Color.parseColor("#FFfb4b42"));
			}
			break;
		case PK_TYPE_BLUE:
			pkSideTag.setVisibility(View.VISIBLE);
			icon.setImageResource(R.drawable.mgc_topic_pk_big_blue);
			if (!TextUtils.isEmpty(blueSideName)) {
				name.setText(blueSideName);
				name.setTextColor(Color.parseColor("#FF5b9aee"));
			}
			break;
		case PK_TYPE_NONE:
			pkSideTag.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}

	/**
	 * Child views of one row, found once at inflation and kept as the view's tag.
	 */
	static class ViewHolder2 {
		/**
		 * Shown only on the pinned entry's row.
		 */
		View tableArea;
		// 头像
		AvatarImageView head;
		// 用户昵称
		TextView nickname;
		// 发布帖子的内容
		TextView content;
		// 图片布局
		HorizontalLabelLayout picContainer;
		// topic发布信息
		TextView time;
		// 赞 图标
		ImageView favorIcon;
		// 赞的数量
		TextView favorNum;
		// 赞
		View favorArea;
		// 用户评论的数量
		TextView commentNum;
		// 查看全部评论信息
		View commentInfo;
		// 分割线区域
		ImageView divideArea;
		// topic内容部分
		View middle;
		// 进度条
		ProgressBar progress;
		// 发表失败
		TextView pubFailed;
		/**
		 * Visible only for type-1 entries.
		 */
		View hotFlag;
		/**
		 * Visible only when the entry's sequence is 1.
		 */
		View moreHotArea;
		View moreHotClick;
		ImageView vipIcon;
		/**
		 * Visible only when the entry's uuid matches the current user.
		 */
		TextView deleteView;
		/**
		 * PK side label, set by bindPkTag.
		 */
		View pkSideTag;
		ImageView pkSideTagIcon;
		TextView pkSideTagName;
	}

	/**
	 * The view's place on the screen, for menus shown next to it.
	 */
	static Rect screenRect(View v) {
		int[] location = new int[2];
		v.getLocationOnScreen(location);
		// Example: a 100 by 50 view at screen point (10, 20) gives Rect(10, 20, 110, 70).
		return new Rect(location[0], location[1], location[0] + v.getWidth(), location[1] + v.getHeight());
	}

	/**
	 * Lets touches on the whole area reach the small view inside it.
	 */
	static void widenTouchArea(View area, View target) {
		// The rect is in the area's own coordinates, so it covers the whole area; before layout
		// its width and height are 0, which is why callers post this.
		Rect rect = new Rect(0, 0, area.getWidth(), area.getHeight());
		area.setTouchDelegate(new TouchDelegate(rect, target));
	}

	/**
	 * A long press on the text opens the entry's menu.
	 */
	private static class ContentLongClickListener implements View.OnLongClickListener {
		private final TopicAdapter adapter;
		private final CommentEntry entry;

		ContentLongClickListener(TopicAdapter adapter, CommentEntry entry) {
			this.adapter = adapter;
			this.entry = entry;
		}

		@Override
		public boolean onLongClick(View v) {
			if (adapter.listener != null) {
				adapter.listener.onEntryLongClick(entry, screenRect(v));
			}
			// Returning true consumes the long press so no click follows it.
			return true;
		}
	}

	/**
	 * Opens the preview at the only picture.
	 */
	private static class SinglePicClickListener implements View.OnClickListener {
		private final TopicAdapter adapter;
		private final CommentEntry entry;

		SinglePicClickListener(TopicAdapter adapter, CommentEntry entry) {
			this.adapter = adapter;
			this.entry = entry;
		}

		@Override
		public void onClick(View v) {
			adapter.openImagePreview(entry.getPics(), 0, entry);
		}
	}

	/**
	 * A long press on a single picture opens the same entry menu as a long press on the text.
	 */
	private static class SinglePicLongClickListener implements View.OnLongClickListener {
		private final TopicAdapter adapter;
		private final CommentEntry entry;

		SinglePicLongClickListener(TopicAdapter adapter, CommentEntry entry) {
			this.adapter = adapter;
			this.entry = entry;
		}

		@Override
		public boolean onLongClick(View v) {
			if (adapter.listener != null) {
				adapter.listener.onEntryLongClick(entry, screenRect(v));
			}
			return true;
		}
	}

	/**
	 * Opens the pictures at the tapped one.
	 */
	private static class MultiPicClickListener implements View.OnClickListener {
		private final TopicAdapter adapter;
		private final CommentEntry entry;
		private final int index;

		MultiPicClickListener(TopicAdapter adapter, CommentEntry entry, int index) {
			this.adapter = adapter;
			this.entry = entry;
			this.index = index;
		}

		@Override
		public void onClick(View v) {
			adapter.openImagePreview(entry.getPics(), index, entry);
		}
	}

	/**
	 * A long press on any picture in a group opens the entry menu.
	 */
	private static class MultiPicLongClickListener implements View.OnLongClickListener {
		private final TopicAdapter adapter;
		private final CommentEntry entry;

		MultiPicLongClickListener(TopicAdapter adapter, CommentEntry entry) {
			this.adapter = adapter;
			this.entry = entry;
		}

		@Override
		public boolean onLongClick(View v) {
			if (adapter.listener != null) {
				adapter.listener.onEntryLongClick(entry, screenRect(v));
			}
			return true;
		}
	}

	/**
	 * A tap on "failed" opens the menu of the entry that could not be published.
	 */
	private static class PubFailedClickListener implements View.OnClickListener {
		private final TopicAdapter adapter;
		private final CommentEntry entry;

		PubFailedClickListener(TopicAdapter adapter, CommentEntry entry) {
			this.adapter = adapter;
			this.entry = entry;
		}

		@Override
		public void onClick(View v) {
			if (adapter.listener != null) {
				adapter.listener.onEntryLongClick(entry, screenRect(v));
			}
		}
	}

	/**
	 * The owner's delete goes through the entry's menu.
	 */
	private static class DeleteClickListener implements View.OnClickListener {
		private final TopicAdapter adapter;
		private final CommentEntry entry;

		DeleteClickListener(TopicAdapter adapter, CommentEntry entry) {
			this.adapter = adapter;
			this.entry = entry;
		}

		@Override
		public void onClick(View v) {
			if (adapter.listener != null) {
				adapter.listener.onEntryLongClick(entry, screenRect(v));
			}
		}
	}

	/**
	 * Reports an avatar tap with the row's entry.
	 */
	private static class AvatarClickListener implements View.OnClickListener {
		private final TopicAdapter adapter;
		private final UserInfo userInfo;
		private final CommentEntry entry;

		AvatarClickListener(TopicAdapter adapter, UserInfo userInfo, CommentEntry entry) {
			this.adapter = adapter;
			this.userInfo = userInfo;
			this.entry = entry;
		}

		@Override
		public void onClick(View v) {
			if (adapter.listener != null) {
				adapter.listener.onAvatarClick(entry);
			}
		}
	}

	/**
	 * Once laid out, the whole avatar area takes the head's touches.
	 */
	private static class AvatarAreaRunnable implements Runnable {
		private final TopicAdapter adapter;
		private final ViewHolder2 holder;
		private final View area;

		AvatarAreaRunnable(TopicAdapter adapter, ViewHolder2 holder, View area) {
			this.adapter = adapter;
			this.holder = holder;
			this.area = area;
		}

		@Override
		public void run() {
			widenTouchArea(area, holder.head);
		}
	}

	/**
	 * The comment count opens the entry.
	 */
	private static class CommentInfoClickListener implements View.OnClickListener {
		private final TopicAdapter adapter;
		private final CommentEntry entry;
		private final ViewHolder2 holder;

		CommentInfoClickListener(TopicAdapter adapter, CommentEntry entry, ViewHolder2 holder) {
			this.adapter = adapter;
			this.entry = entry;
			this.holder = holder;
		}

		@Override
		public void onClick(View v) {
			if (adapter.listener != null) {
				adapter.listener.onEntryClick(entry);
			}
		}
	}

	/**
	 * Likes an entry not yet liked, or takes the like back.
	 */
	private static class FavorClickListener implements View.OnClickListener {
		private final TopicAdapter adapter;
		private final CommentEntry entry;

		FavorClickListener(TopicAdapter adapter, CommentEntry entry) {
			this.adapter = adapter;
			this.entry = entry;
		}

		@Override
		public void onClick(View v) {
			if (adapter.listener != null) {
				// The flag passed is the new state: true when the entry is not yet liked, that is
				// favour 0.
				adapter.listener.onFavorChanged(entry, entry.getFavour() == 0);
			}
		}
	}

	/**
	 * Once laid out, the whole area around the like button takes its touches.
	 */
	private static class FavorAreaRunnable implements Runnable {
		private final TopicAdapter adapter;
		private final ViewHolder2 holder;
		private final View area;

		FavorAreaRunnable(TopicAdapter adapter, ViewHolder2 holder, View area) {
			this.adapter = adapter;
			this.holder = holder;
			this.area = area;
		}

		@Override
		public void run() {
			widenTouchArea(area, holder.favorArea);
		}
	}

	/**
	 * "More hot comments" reloads the list.
	 */
	private static class MoreHotClickListener implements View.OnClickListener {
		private final TopicAdapter adapter;

		MoreHotClickListener(TopicAdapter adapter) {
			this.adapter = adapter;
		}

		@Override
		public void onClick(View v) {
			if (adapter.listener != null) {
				adapter.listener.onRefresh();
			}
		}
	}

	/**
	 * A tap on the entry's body opens it.
	 */
	private static class MiddleClickListener implements View.OnClickListener {
		private final TopicAdapter adapter;
		private final CommentEntry entry;
		private final ViewHolder2 holder;

		MiddleClickListener(TopicAdapter adapter, CommentEntry entry, ViewHolder2 holder) {
			this.adapter = adapter;
			this.entry = entry;
			this.holder = holder;
		}

		@Override
		public void onClick(View v) {
			if (adapter.listener != null) {
				adapter.listener.onEntryClick(entry);
			}
		}
	}

}
