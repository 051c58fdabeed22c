/*
 * Feeds a list view with guild feed rows, where each row shows a post or forward, hot and new
 * marks, and forward, like and comment actions. getView reuses recycled rows through ViewHolder
 * tags and looks up the referred original in a second list. It resets the marks and rebinds every
 * listener, because recycled rows keep the previous row's state. Data arrives through setFeeds,
 * refreshFeeds or addFeeds, and only the last two notify observers. Clicks are not handled here
 * but passed to the single Listener from setListener, and most handlers do nothing while it is
 * null.
 */
package com.tencent.gamemgc.ttxd.sociaty.adapter;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamemgc.activity.topic.PicInfo;
import com.tencent.gamemgc.model.comment.CommentUserInfoProxy;
import com.tencent.gamemgc.model.weibosvr.FeedItemParcel;
import com.tencent.gamemgc.ttxd.sociaty.FeedItemMainViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GuildfeedsAdapter extends BaseAdapter {
    /**
     * These four mark settings are written only by setMarkPositions and read only by bindMarks, so
     * a change shows when rows are next bound.
     */
    private boolean markEnabled;
    private boolean useMarkPositions;
    private int hotPosition;
    private int newPosition;

    /**
     * Cached font, loaded on first use by getTypeface.
     */
    private Typeface typeface = null;
    private List<FeedItemParcel> feeds;	// 帖子和转发列表
    private List<FeedItemParcel> originalFeeds; // 原始帖子列表
    private Context context;
    Listener listener;
    boolean showUserInfo = false;
    // 数据更新后是否滚到最新一条
    boolean scrollToNewest = false;
    /**
     * Keyed by open id, filled through addUserInfos and checked by hasUserInfo; this class only
     * adds to it.
     */
    public Map<String, CommentUserInfoProxy.UserInfo> userInfoMap = new HashMap<String, CommentUserInfoProxy.UserInfo>();

    public GuildfeedsAdapter(Context c) {
        context = c;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * 设置标签位置
     */
    public void setMarkPositions(boolean markEnable, int hotPosition, int newPosition, boolean useMarkPositions) {
        this.markEnabled = markEnable;
        this.hotPosition = hotPosition;
        this.newPosition = newPosition;
        this.useMarkPositions = useMarkPositions;
    }

    /**
     * Scans for the first original feed whose id equals referId and returns null when none matches
     * or no original list was set. getView calls it once per bound row, so the cost grows with the
     * original list.
     */
    private FeedItemParcel findOriginalFeed(String referId) {
        FeedItemParcel ret = null;
        if (null != originalFeeds) {
            for (int i = 0; i < originalFeeds.size(); i++) {
                if (referId.equals(originalFeeds.get(i).getId())) {
                    ret = originalFeeds.get(i);
                    break;
                }
            }
        }
        return ret;
    }

    /**
     * 指定范围内是否存在未读帖子
     */
    public boolean hasUnreadInRange(int start, int end) {
        // Every item that is not hot counts as unread. Both bounds are clamped to the list size
        // and end is exclusive: with 3 feeds, start 1 and end 10 become 1 and 3, so indexes 1 and
        // 2 are checked. start must not be negative, and a start at or past end returns false.
        if (null == feeds) {
            return false;
        }
        if (start > feeds.size()) {
            start = feeds.size();
        }
        if (end > feeds.size()) {
            end = feeds.size();
        }
        for (int i = start; i < end; i++) {
            if (!feeds.get(i).isHot()) {
                return true;
            }
        }
        return false;
    }

    public void setShowUserInfo(boolean show) {
        showUserInfo = show;
    }

    /**
     * Entries with an existing key overwrite the earlier value; a null map is ignored without a
     * refresh.
     */
    public void addUserInfos(Map<String, CommentUserInfoProxy.UserInfo> userInfoMap) {
        if(userInfoMap != null) {
            this.userInfoMap.putAll(userInfoMap);
            this.notifyDataSetChanged();
        }
    }

    /**
     * A key mapped to null counts as missing.
     */
    public boolean hasUserInfo(String openId) {
        return userInfoMap.get(openId) != null;
    }

    /**
     * Stores both lists as given, without copying and without notifying observers, so the caller
     * must refresh the view. Later addFeeds calls append into the caller's own list.
     */
    public void setFeeds(List<FeedItemParcel> feeds, List<FeedItemParcel> originFeeds) {
        this.feeds = feeds;
        originalFeeds = originFeeds;
    }

    /**
     * 刷新：第一页替换现有帖子
     */
    public void refreshFeeds(List<FeedItemParcel> feeds) {
        // Copies the page, so later changes to the caller's list do not reach the adapter.
        this.feeds = new ArrayList<FeedItemParcel>(feeds);
        notifyDataSetChanged();
    }

    /**
     * 加载更多：追加一页帖子
     */
    public void addFeeds(List<FeedItemParcel> feeds) {
        // Appending works before any list was set; a null page makes addAll throw.
        if (this.feeds == null) {
            this.feeds = new ArrayList<FeedItemParcel>();
        }
        this.feeds.addAll(feeds);
        notifyDataSetChanged();
    }

    public List<FeedItemParcel> getFeeds() {
        return feeds;
    }

    /**
     * Same value as getCount, which is zero while no list is set.
     */
    public int getFeedCount() {
        return getCount();
    }

    public void setScrollToNewest(boolean scrollToNewest) {
        this.scrollToNewest = scrollToNewest;
    }

    private Typeface getTypeface() {
        // Loaded once per adapter and reused for every row's action labels.
        if (typeface == null) {
            AssetManager mgr=context.getAssets();
            typeface=Typeface.createFromAsset(mgr, "fontGqqV2.ttf");
        }
        return typeface;
    }
    
    /**
     * BaseAdapter's observable throws on a null observer, so a null observer is ignored here
     * instead.
     */
    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        if (observer != null) {
            super.unregisterDataSetObserver(observer);
        }
    }
    
    /**
     * Holds a row's subviews. They are found once when the row is inflated and stored as the view
     * tag, so recycled rows skip the lookups.
     */
    public static class ViewHolder {
        // 最热、最新标签
        public View hotArea;
        public View newArea;
        public ImageView hotAreaImage;

        // 内容主体
        public View mainContent;
        public FeedItemMainViewHolder mainViewHolder;

        // 转发、赞、评论区域
        public TextView transend;
        public TextView favorText;
        public TextView favorNum;
        public TextView writeText;
        public TextView commentNum;
        // 点击范围内容扩充到父布局，从而方便评论按钮的点击范围更大
        public View transendLayout;
        public View favorLayout;
        public View commentLayout;

        public View itemEndLine;
        public View operatorLine;

        public ViewHolder(View itemView) {
            hotArea = itemView.findViewById(R.id.guild_item_hot_area);
            newArea = itemView.findViewById(R.id.guild_item_new_area);
            hotAreaImage = (ImageView) itemView.findViewById(R.id.guild_item_hot_area_imageview);
            mainContent = itemView.findViewById(R.id.main_content);
            // The main content subtree has its own holder, which binds the post body.
            mainViewHolder = new FeedItemMainViewHolder(mainContent);
            transend = (TextView) itemView.findViewById(R.id.transend);
            favorText = (TextView) itemView.findViewById(R.id.item_favor);
            favorNum = (TextView) itemView.findViewById(R.id.item_favor_num);
            writeText = (TextView) itemView.findViewById(R.id.item_write);
            commentNum = (TextView) itemView.findViewById(R.id.item_commentNum);

            transendLayout = itemView.findViewById(R.id.tran_linearlayout);
            favorLayout = itemView.findViewById(R.id.favor_linearlayout);
            commentLayout = itemView.findViewById(R.id.comment_linearlayout);

            itemEndLine = itemView.findViewById(R.id.itemendline);
            operatorLine = itemView.findViewById(R.id.opartorline_transeparate);
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated without a parent; a recycled row brings its holder back from the
        // tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.mgc_xdguild_item_view, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder =  (ViewHolder) convertView.getTag();
        }
        // position must be inside the feed list. referFeed is null when no original with the
        // item's refer id is present.
        final FeedItemParcel item = feeds.get(position);
        final FeedItemParcel referFeed = findOriginalFeed(item.getReferId());

        // 处理最新/最热的标志显隐
        bindMarks(holder, position);

        // 内容区域点击事件-查看帖子详情
        holder.mainContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onFeedClicked(GuildfeedsAdapter.this, item);
                }
            }
        });

        // 内容区域长点击事件
        holder.mainContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The item is reported, but false is returned either way, so the long click is not
                // consumed.
                if (listener != null) {
                    listener.onOperatorClick(item);
                    return false;
                }
                return false;
            }
        });

        // 帖子主体部分
        holder.mainViewHolder.setListener(new FeedItemMainViewHolder.ListenerAdapter() {

            @Override
            public void onPicClick(List<PicInfo> picInfos, int position) {
                listener.onPicClick(picInfos, position);
            }

            @Override
            public void onNickClick(FeedItemParcel feedItem) {
                // Passes the row item captured by getView, not the feedItem argument.
                listener.onAvatarClick(item);
            }
        });
        holder.mainViewHolder.bind(item, referFeed);

        // 操作区域
        bindItemActions(holder, item, referFeed);

        // 分割线
        if (position == feeds.size() - 1) {
            // Only the last row hides its end line. bindMarks turned it back on earlier, so a
            // recycled row does not stay hidden.
            holder.itemEndLine.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Hides both marks and shows the end line first, then shows marks for this row. With
     * useMarkPositions, hotPosition 0 and newPosition 3, row 0 shows the hot mark and row 3 shows
     * the new mark with its end line hidden. Without useMarkPositions, only row 0 shows the hot
     * area, with the new-style image.
     */
    private void bindMarks(ViewHolder holder, int position) {
        holder.itemEndLine.setVisibility(View.VISIBLE);
        holder.hotArea.setVisibility(View.GONE);
        holder.newArea.setVisibility(View.GONE);
        if (markEnabled) {
            if (useMarkPositions) {
                if (position == hotPosition) {
                    holder.hotArea.setVisibility(View.VISIBLE);
                }
                if (position == newPosition) {
                    holder.newArea.setVisibility(View.VISIBLE);
                    holder.itemEndLine.setVisibility(View.GONE);
                }
            } else if (position == 0) {
                holder.hotAreaImage.setImageResource(R.drawable.mgc_xdguild_item_new);
                holder.hotArea.setVisibility(View.VISIBLE);
            }
        }
    }

    private void bindItemActions(ViewHolder holder, final FeedItemParcel item, final FeedItemParcel referFeed) {
        // The operator line shows only when no referred original was found.
        if (referFeed == null) {
            holder.operatorLine.setVisibility(View.VISIBLE);
        } else {
            holder.operatorLine.setVisibility(View.GONE);
        }

        // 转发数
        holder.transend.setTypeface(getTypeface());
        // Each bind replaces the listener, so a click reports this row's item.
        holder.transendLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTransendClick(item, referFeed);
                }
            }
        });

        // 点赞数
        holder.favorText.setTypeface(getTypeface());
        // Counts are read from the item as it is now; the like click below changes only the
        // displayed text.
        holder.favorNum.setText("" + item.getLikeCount());
        holder.favorText.setTextColor(FeedItemMainViewHolder.getLikeTextColor(item.isLikeDisabled()));
        holder.favorText.setText(FeedItemMainViewHolder.getLikeTextResId(item.isLikeDisabled()));
        final TextView favorBtn = holder.favorText;
        final TextView favorCount = holder.favorNum;
        // In Android, setting a click listener makes a view clickable again, so a layout disabled
        // by an earlier click becomes clickable on the next bind.
        holder.favorLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onFeedLikeClicked(GuildfeedsAdapter.this, item);
                    // For a like that is not disabled, the label turns white and the count shows
                    // one more than the item's stored count; for example, 7 likes display as 8.
                    // The item itself is not changed here, and the zoom-big animation then chains
                    // into zoom-small.
                    if (!item.isLikeDisabled()) {
                        Animation fselect_item_zan = AnimationUtils.loadAnimation(context, R.anim.mgc_feed_item_favor_zoom_big);
                        Animation fselect_item_zan2 = AnimationUtils.loadAnimation(context, R.anim.mgc_feed_item_favor_zoom_small);
                        fselect_item_zan.setAnimationListener(new AnimationAnimationListener(fselect_item_zan2));
                        favorBtn.setTextColor(Color.WHITE);
                        favorCount.setText(""+(item.getLikeCount() + 1));
                        favorBtn.startAnimation(fselect_item_zan);
                    }
                    // Blocks further like clicks on this view until it is bound again, but only
                    // when a listener is set.
                    v.setClickable(false);
                }
            }

            // Starts the follow-up animation on the like label when the first one ends; a null
            // next animation ends the chain.
            class AnimationAnimationListener implements AnimationListener{
                private Animation nextAnimation = null;
                public AnimationAnimationListener (Animation nextAnimation) {
                    this.nextAnimation = nextAnimation;
                }

                @Override
                public void onAnimationEnd(Animation arg0) {
                    if(null != nextAnimation) {
                        favorBtn.startAnimation(nextAnimation);
                    }
                }
                @Override
                public void onAnimationRepeat(Animation arg0) {
                }
                @Override
                public void onAnimationStart(Animation arg0) {
                }
            }
        });

        // 评论数
        holder.writeText.setTypeface(getTypeface());
        holder.commentNum.setText("" + item.getCommentCount());
        holder.commentLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onFeedCommentClicked(GuildfeedsAdapter.this, item);
                }
            }
        });
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when rows are inserted above.
        return position;
    }

    @Override
    public Object getItem(int position) {
        return feeds.get(position);
    }

    @Override
    public int getCount() {
        // Zero rows until a list is set.
        return feeds == null ? 0 : feeds.size();
    }

    /**
     * Receives row actions. Methods without bodies must be implemented, and the default ones are
     * optional no-ops. This adapter calls onFeedClicked, onOperatorClick, onPicClick,
     * onAvatarClick, onTransendClick, onFeedLikeClicked and onFeedCommentClicked.
     */
    public interface Listener {
        void onFetchMoreCommentRequest(GuildfeedsAdapter adapter, String topicId);

        void onFeedClicked(GuildfeedsAdapter adapter, FeedItemParcel feed);

        void onFeedForwardComment(String str);

        void onFeedLikeClicked(GuildfeedsAdapter adapter, FeedItemParcel feed);

        void onFeedCommentClicked(GuildfeedsAdapter adapter, FeedItemParcel feed);

        void onClicked(ListAdapter adapterView, FeedItemParcel feedIterm);

        default void onFeedItemClick(FeedItemParcel item) {
        }

        default void onFeedItemLongClick(FeedItemParcel feed, FeedItemParcel referFeed) {
        }

        default void onPicClick(List<PicInfo> picInfos, int position) {
        }

        default void onTransendClick(FeedItemParcel item, FeedItemParcel referFeed) {
        }

        default void onFavorClick(boolean isCancel, FeedItemParcel item, FeedItemParcel referFeed) {
        }

        default void onCommentClick(FeedItemParcel item) {
        }

        default void onWriteClick(FeedItemParcel item) {
        }

        default void onFavorNumClick(FeedItemParcel item, FeedItemParcel referFeed) {
        }

        default void onAvatarClick(FeedItemParcel item) {
        }
        
        default void onOperatorClick(FeedItemParcel item) {
        }
    }
}
