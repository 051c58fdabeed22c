/*
 * Renders one user's feed posts as a BaseAdapter with four row layouts. The layout for each item
 * depends on how many pictures it has and whether it carries a plain summary. getView asks
 * getItemViewType for the layout, then one of four builders either inflates a new row or reuses a
 * recycled one, keeping its child views in a holder stored as the row's default tag. It then runs
 * shared bind helpers for the header, likes, comments, view count, delete button and top tag.
 * Every row shows the nickname and avatar given to setUserInfo, and that call's isOwner flag
 * controls the delete button and the top tag. Clicks are routed through view tags: each listener
 * reads the feed item, position or picture list from tags set during binding.
 */
package com.tencent.gamemgc.star.home;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.component.ui.widget.qqface.MGCFaceUtil;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.game.screenshot.PreviewScreenshotSimpleActivity;
import com.tencent.gamejoy.ui.global.widget.AvatarImageView;
import com.tencent.gamemgc.activity.adapter.FeedsAdapter;
import com.tencent.gamemgc.activity.topic.PicInfo;
import com.tencent.gamemgc.common.ui.component.MGCImageView;
import com.tencent.gamemgc.common.util.StringUtils;
import com.tencent.gamemgc.model.weibosvr.FeedItemParcel;

import java.util.ArrayList;
import java.util.List;

public class StarActiveAdapter extends BaseAdapter {

    /**
     * Ordinals serve both as indices into layoutIds and as the values getItemViewType returns, so
     * the constant order must match that array, and the number of constants is what
     * getViewTypeCount reports.
     */
    private static enum ViewType {
        ViewType_default, ViewType_big, ViewType_muli, ViewType_single
    }

    /**
     * Indexed by ViewType ordinal: ViewType_big (1) inflates the _big layout, and ViewType_single
     * (3) inflates the _single layout, which getFourImageView binds with up to four thumbnails.
     */
    private final int[] layoutIds = new int[] {
            R.layout.mgc_star_active_item,
            R.layout.mgc_star_active_item_big,
            R.layout.mgc_star_active_item_muli,
            R.layout.mgc_star_active_item_single
    };

    /**
     * Created only when the constructor gets isHot true; while null, bindUserInfo attaches no
     * click handler or uuid tag to the avatar and nickname.
     */
    private FeedsAdapter.HotClickListener hotClickListener;

    /**
     * Attached to every like area by bindFavourState. That method stores the FeedItemParcel as the
     * area's default tag and, when liking is allowed, also stores the position and the like
     * TextView under keyed tags.
     */
    private View.OnClickListener favourClickListener;

    /**
     * Shared by every thumbnail; bindImages tags each image view with the full picture list and
     * the tapped index for OnImgSourceListener to read.
     */
    private View.OnClickListener imgClickListener;

    /**
     * Null until setFeedItems is called; getCount then reports zero, so the list asks for no
     * positions.
     */
    private List<FeedItemParcel> feedItems;

    private Context context;

    /**
     * Receives the clicked delete view, which carries the feed id as its default tag and the row
     * position under news_item_tag_star_id.
     */
    private View.OnClickListener deleteClickListener;

    /**
     * When set, getView gives each row its position as the view id and the feed item as a keyed
     * tag before attaching this listener.
     */
    private OnClickListener itemClickListener;

    /**
     * When true, the delete button is shown on every row and the top tag is hidden.
     */
    private boolean isOwner;

    /**
     * The avatar and nickname come from setUserInfo, not from each feed item, so every row shows
     * the same user.
     */
    private String avatarUrl;

    private String nickName;

    /**
     * isHot decides whether header clicks are handled; the image click listener is always created,
     * using the same context.
     */
    public StarActiveAdapter(Context context, boolean isHot) {
        this.context = context;
        if (isHot) {
            hotClickListener = new FeedsAdapter.HotClickListener(context);
        }
        imgClickListener = new OnImgSourceListener(context);
    }

    /**
     * Caches the child views of one inflated row so rebinding a recycled row skips findViewById;
     * the text-only layout uses it directly and the image layouts extend it.
     */
    private static class BaseHolder {
        ImageView headIcon;

        TextView headTitle;

        TextView headTime;

        TextView headRead;

        TextView summary;

        TextView topTag;

        TextView deleteView;

        View goodLayout;

        TextView goodView;

        View commentLayout;

        TextView commentView;

    }

    private static class BigImageHolder extends BaseHolder {
        ImageView bigImage;
    }

    /**
     * Slots are filled from imgicon_one to imgicon_four; bindImages walks all four, showing as
     * many pictures as the post has and hiding the remaining slots.
     */
    private static class FourImageHolder extends BaseHolder {
        ImageView[] fourImageViews = new ImageView[4];
    }

    /**
     * Holds eight slots, filled from imgicon_one to imgicon_eight; bindImages stops at the array
     * length, so this layout shows at most the first eight pictures.
     */
    private static class NineImageHolder extends BaseHolder {
        ImageView[] nineImageViews = new ImageView[8];
    }

    public void setDeleteClickListener(OnClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }

    /**
     * The stored values apply to rows bound afterwards; rows already on screen change only when
     * they are bound again.
     */
    public void setUserInfo(String nickName, String avatarUrl, boolean isOwner) {
        this.nickName = nickName;
        this.avatarUrl = avatarUrl;
        this.isOwner = isOwner;
    }

    /**
     * Keeps a reference to the caller's list and does not notify observers, so changes appear only
     * once the list view rebinds its rows.
     */
    public void setFeedItems(List<FeedItemParcel> feeditemlist) {
        this.feedItems = feeditemlist;
    }

    public void setItemClickListener(OnClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setFavourClickListener(OnClickListener listener) {
        this.favourClickListener = listener;
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public Object getItem(int position) {
        return feedItems.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the position-based methods below are never reached with
        // feedItems null.
        return feedItems == null ? 0 : feedItems.size();
    }

    @Override
    public int getViewTypeCount() {
        return ViewType.values().length;
    }

    /**
     * Checks run in the order many, few, single. More than four pictures gives ViewType_muli, two
     * to four gives ViewType_single, and exactly one gives ViewType_big. Anything else gives
     * ViewType_default, including a null picture list and any item with a plain summary. Example:
     * five pictures return ordinal 2, three return 3, and one returns 1.
     */
    @Override
    public int getItemViewType(int position) {
        FeedItemParcel feedBlog = feedItems.get(position);
        if (hasManyImages(feedBlog))
            return ViewType.ViewType_muli.ordinal();
        if (hasFewImages(feedBlog))
            return ViewType.ViewType_single.ordinal();
        if (hasSingleImage(feedBlog))
            return ViewType.ViewType_big.ordinal();
        return ViewType.ViewType_default.ordinal();
    }

    @Override
    public View getView(int id, View convertView, ViewGroup parent) {
        // Uses the same type the list view uses to recycle rows, so any convertView passed in was
        // inflated from the matching layout, and the holder cast in each builder succeeds.
        final int viewType = getItemViewType(id);
        FeedItemParcel feedItem = feedItems.get(id);
        View result = null;
        if (viewType == ViewType.ViewType_muli.ordinal()) {
            result = getNineImageView(id, convertView, parent, viewType, feedItem);
        } else if (viewType == ViewType.ViewType_single.ordinal()) {
            result = getFourImageView(id, convertView, parent, viewType, feedItem);
        } else if (viewType == ViewType.ViewType_big.ordinal()) {
            result = getBigImageView(id, convertView, parent, viewType, feedItem);
        } else {
            result = getTextOnlyView(id, convertView, parent, viewType, feedItem);
        }

        // Keyed tags leave the holder in the default tag untouched; setId replaces the row's view
        // id with its position.
        if (itemClickListener != null) {
            result.setId(id);
            result.setTag(R.id.news_item_tag_id, feedItem);
            result.setOnClickListener(itemClickListener);
        }

        return result;
    }

    /**
     * Looks the item up again by position instead of using the caller's feed item. When liking is
     * allowed, it shows the not-favoured icon and also tags the position and the like TextView;
     * when liking is disabled, it shows the favoured icon and sets only the item tag. setBounds to
     * the intrinsic size is required because setCompoundDrawables draws nothing for a drawable
     * with empty bounds.
     */
    private void bindFavourState(TextView favourView, View favourLinearLayout, int pos) {
        FeedItemParcel feedItemParcel = feedItems.get(pos);
        int noLikeCount = 0;
        noLikeCount = feedItemParcel.getLikeCount();
        if (!feedItemParcel.isLikeDisabled()) {
            Drawable drawable = context.getResources().getDrawable(
                    R.drawable.mgc_trend_not_favoured);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            favourView.setCompoundDrawables(drawable, null, null, null);
            favourLinearLayout.setOnClickListener(favourClickListener);
            favourLinearLayout.setTag(feedItemParcel);
            favourLinearLayout.setTag(R.id.news_item_tag_id, pos);
            favourLinearLayout.setTag(R.id.news_item_tag_star_id, favourView);
        } else {
            Drawable drawable = context.getResources().getDrawable(R.drawable.mgc_trend_favoured);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            favourView.setCompoundDrawables(drawable, null, null, null);
            favourLinearLayout.setOnClickListener(favourClickListener);
            favourLinearLayout.setTag(feedItemParcel);
        }
        // Zero likes shows the fixed label instead of a number; any other count is formatted by
        // StringUtils.formatInt.
        if (noLikeCount == 0) {
            favourView.setText("赞");
        } else {
            favourView.setText(StringUtils.formatInt(noLikeCount));
        }
    }

    /**
     * Callers pass exactly one of imageViews and bigImage, with null for the other. The big image
     * shows only the first picture but is tagged with the whole list and index 0, so the viewer
     * opens on it with the other pictures available.
     */
    private void bindImages(ImageView[] imageViews, ImageView bigImage, FeedItemParcel feedItem) {
        if (bigImage != null) {

            loadImage(feedItem.getFeedContent().getPicInfos().get(0).getThumbUrl(), bigImage, true);
            bigImage.setTag(feedItem.getFeedContent().getPicInfos());
            bigImage.setOnClickListener(imgClickListener);
            bigImage.setTag(R.id.news_item_tag_id, 0);
        } else {

            // Example: three pictures in the four-slot holder load slots 0 to 2 and set slot 3 to
            // INVISIBLE, which unlike GONE keeps its space in the row.
            for (int i = 0; i < imageViews.length; i++) {
                if (feedItem.getFeedContent().getPicInfos().size() > i) {

                    loadImage(feedItem.getFeedContent().getPicInfos().get(i).getThumbUrl(),
                            imageViews[i], true);

                    imageViews[i].setTag(feedItem.getFeedContent().getPicInfos());
                    imageViews[i].setTag(R.id.news_item_tag_id, i);
                    imageViews[i].setOnClickListener(imgClickListener);
                    imageViews[i].setVisibility(View.VISIBLE);
                } else
                    imageViews[i].setVisibility(View.INVISIBLE);
            }

        }

    }

    /**
     * With isPostProcess true, the old drawable is cleared first so a recycled view stops showing
     * the previous picture, and the default background sits under the async image as a
     * placeholder. A null or empty URL skips loading and leaves only that placeholder. When
     * loading, the cast requires the view to be an MGCImageView, otherwise it throws
     * ClassCastException.
     */
    public static void loadImage(String imageUrl, ImageView icon, boolean isPostProcess) {
        if (isPostProcess) {
            icon.setImageDrawable(null);
        }

        if (imageUrl != null && imageUrl.length() > 0) {
            ((MGCImageView) icon).setAsyncImageUrl(imageUrl);
        }

        if (isPostProcess) {
            icon.setBackgroundResource(R.drawable.mgc_image_default);
        }
    }

    /**
     * The avatar loads only for a non-blank avatarUrl; otherwise a recycled icon keeps whatever it
     * last showed, and the cast requires an AvatarImageView. The click tags carry the feed
     * author's uuid from getUserSybInfo, while the displayed name and avatar come from
     * setUserInfo.
     */
    private void bindUserInfo(ImageView headIcon, TextView headTitle, FeedItemParcel feedItem,
            OnClickListener clickListener) {
        if (avatarUrl != null && !avatarUrl.trim().isEmpty()) {
            ((AvatarImageView) headIcon).setAsyncImageUrl(avatarUrl);
        }
        headTitle.setText(nickName);
        if (clickListener != null) {
            headTitle.setTag(feedItem.getUserSybInfo().getUuid());
            headTitle.setOnClickListener(clickListener);
            headIcon.setTag(feedItem.getUserSybInfo().getUuid());
            headIcon.setOnClickListener(clickListener);
        }
    }

    /**
     * Non-positive counts hide the label with GONE so it takes no space; a positive count is
     * formatted by StringUtils.formatInt and followed by the fixed suffix.
     */
    private void bindViewCount(TextView headRead, int viewCount) {
        if (viewCount > 0) {
            headRead.setVisibility(View.VISIBLE);
            headRead.setText(StringUtils.formatInt(viewCount) + "人浏览");
        } else {
            headRead.setVisibility(View.GONE);
        }
    }

    /**
     * Zero or negative counts show the fixed label instead of a number.
     */
    private void bindCommentCount(TextView comment, int commentCount) {
        if (commentCount > 0) {
            comment.setText(StringUtils.formatInt(commentCount));
        } else {
            comment.setText("评论");
        }
    }

    /**
     * For the owner, the feed id goes into the default tag and the position under
     * news_item_tag_star_id for deleteClickListener to read; for other users the button is hidden
     * with GONE.
     */
    private void bindDeleteButton(TextView deleteView, String id, int place) {
        if (isOwner) {
            deleteView.setVisibility(View.VISIBLE);
            deleteView.setTag(id);
            deleteView.setTag(R.id.news_item_tag_star_id, place);
            deleteView.setOnClickListener(deleteClickListener);
        } else {
            deleteView.setVisibility(View.GONE);
        }
    }

    /**
     * Inflating with a null root means the layout's root layout_ attributes are not resolved
     * against a parent. The holder is built only on inflation and stored as the default tag, and
     * recycled rows reuse it.
     */
    private View getBigImageView(int id, View convertView, ViewGroup parent, final int viewType,
            FeedItemParcel feedItem) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutIds[viewType], null);
            BigImageHolder item = new BigImageHolder();
            item.headIcon = (ImageView) convertView.findViewById(R.id.headIcon);
            item.headTitle = (TextView) convertView.findViewById(R.id.headTitle);
            item.headTime = (TextView) convertView.findViewById(R.id.headTime);
            item.headRead = (TextView) convertView.findViewById(R.id.headRead);
            item.summary = (TextView) convertView.findViewById(R.id.summary);
            item.goodView = (TextView) convertView.findViewById(R.id.good);
            item.goodLayout = convertView.findViewById(R.id.LinearLayout_good);
            item.commentLayout = convertView.findViewById(R.id.LinearLayout_comment);
            item.commentView = (TextView) convertView.findViewById(R.id.comment);
            item.bigImage = (ImageView) convertView.findViewById(R.id.big_img);
            item.deleteView = (TextView) convertView.findViewById(R.id.delete);
            item.topTag = (TextView) convertView.findViewById(R.id.mgc_star_top);
            convertView.setTag(item);
        }
        BigImageHolder item = (BigImageHolder) convertView.getTag();

        bindUserInfo(item.headIcon, item.headTitle, feedItem, hotClickListener);
        bindFavourState(item.goodView, item.goodLayout, id);
        bindCommentCount(item.commentView, feedItem.getCommentCount());
        item.headTime.setText(feedItem.getTimeText());
        bindViewCount(item.headRead, feedItem.getViewCount());
        SpannableStringBuilder spannableStringBuilder = MGCFaceUtil.toFaceSpannable(this.context,
                feedItem.getFeedContent().getContent());
        item.summary.setText(spannableStringBuilder);
        bindDeleteButton(item.deleteView, feedItem.getId(), id);
        bindTags(item.topTag, feedItem.getTopFlag());
        bindImages(null, item.bigImage, feedItem);

        // Marks the row as not showing a plain summary; only getTextOnlyView ever sets this flag
        // to true.
        convertView.setTag(R.id.news_item_tag_star_id, false);
        return convertView;
    }

    /**
     * Same binding steps as getBigImageView, but the pictures go into the eight thumbnail slots of
     * a NineImageHolder.
     */
    private View getNineImageView(int id, View convertView, ViewGroup parent, final int viewType,
            FeedItemParcel feedItem) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutIds[viewType], null);
            NineImageHolder item = new NineImageHolder();
            item.headIcon = (ImageView) convertView.findViewById(R.id.headIcon);
            item.headTitle = (TextView) convertView.findViewById(R.id.headTitle);
            item.headTime = (TextView) convertView.findViewById(R.id.headTime);
            item.headRead = (TextView) convertView.findViewById(R.id.headRead);
            item.summary = (TextView) convertView.findViewById(R.id.summary);
            item.goodView = (TextView) convertView.findViewById(R.id.good);
            item.goodLayout = convertView.findViewById(R.id.LinearLayout_good);
            item.commentLayout = convertView.findViewById(R.id.LinearLayout_comment);
            item.commentView = (TextView) convertView.findViewById(R.id.comment);
            item.deleteView = (TextView) convertView.findViewById(R.id.delete);
            item.topTag = (TextView) convertView.findViewById(R.id.mgc_star_top);
            item.nineImageViews[0] = (ImageView) convertView.findViewById(R.id.imgicon_one);
            item.nineImageViews[1] = (ImageView) convertView.findViewById(R.id.imgicon_two);
            item.nineImageViews[2] = (ImageView) convertView.findViewById(R.id.imgicon_three);
            item.nineImageViews[3] = (ImageView) convertView.findViewById(R.id.imgicon_four);
            item.nineImageViews[4] = (ImageView) convertView.findViewById(R.id.imgicon_five);
            item.nineImageViews[5] = (ImageView) convertView.findViewById(R.id.imgicon_six);
            item.nineImageViews[6] = (ImageView) convertView.findViewById(R.id.imgicon_seven);
            item.nineImageViews[7] = (ImageView) convertView.findViewById(R.id.imgicon_eight);

            convertView.setTag(item);
        }
        NineImageHolder item = (NineImageHolder) convertView.getTag();
        bindUserInfo(item.headIcon, item.headTitle, feedItem, hotClickListener);
        bindFavourState(item.goodView, item.goodLayout, id);
        bindCommentCount(item.commentView, feedItem.getCommentCount());
        item.headTime.setText(feedItem.getTimeText());
        bindViewCount(item.headRead, feedItem.getViewCount());
        SpannableStringBuilder spannableStringBuilder = MGCFaceUtil.toFaceSpannable(this.context,
                feedItem.getFeedContent().getContent());
        item.summary.setText(spannableStringBuilder);
        bindDeleteButton(item.deleteView, feedItem.getId(), id);
        bindTags(item.topTag, feedItem.getTopFlag());
        bindImages(item.nineImageViews, null, feedItem);
        convertView.setTag(R.id.news_item_tag_star_id, false);
        return convertView;
    }

    /**
     * Handles ViewType_default items: those with no picture, and every item with a plain summary.
     * It binds no image views, so pictures are not shown here.
     */
    private View getTextOnlyView(int id, View convertView, ViewGroup parent, final int viewType,
            FeedItemParcel feedItem) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutIds[viewType], null);
            BaseHolder item = new BaseHolder();
            item.headIcon = (ImageView) convertView.findViewById(R.id.headIcon);
            item.headTitle = (TextView) convertView.findViewById(R.id.headTitle);
            item.headTime = (TextView) convertView.findViewById(R.id.headTime);
            item.headRead = (TextView) convertView.findViewById(R.id.headRead);
            item.summary = (TextView) convertView.findViewById(R.id.summary);
            item.goodView = (TextView) convertView.findViewById(R.id.good);
            item.goodLayout = convertView.findViewById(R.id.LinearLayout_good);
            item.commentLayout = convertView.findViewById(R.id.LinearLayout_comment);
            item.commentView = (TextView) convertView.findViewById(R.id.comment);
            item.deleteView = (TextView) convertView.findViewById(R.id.delete);
            item.topTag = (TextView) convertView.findViewById(R.id.mgc_star_top);
            convertView.setTag(item);

        }
        BaseHolder item = (BaseHolder) convertView.getTag();

        bindUserInfo(item.headIcon, item.headTitle, feedItem, hotClickListener);
        bindFavourState(item.goodView, item.goodLayout, id);
        bindCommentCount(item.commentView, feedItem.getCommentCount());
        item.headTime.setText(feedItem.getTimeText());
        bindDeleteButton(item.deleteView, feedItem.getId(), id);
        bindTags(item.topTag, feedItem.getTopFlag());
        bindViewCount(item.headRead, feedItem.getViewCount());
        // A plain summary is shown as-is and the row is flagged true; otherwise the content text
        // goes through MGCFaceUtil.toFaceSpannable, as in the image rows.
        if (feedItem.hasPlainSummary()) {
            item.summary.setText(feedItem.getPlainSummary());
            convertView.setTag(R.id.news_item_tag_star_id, true);
        } else {
            convertView.setTag(R.id.news_item_tag_star_id, false);
            SpannableStringBuilder spannableStringBuilder = MGCFaceUtil.toFaceSpannable(this.context,
                    feedItem.getFeedContent().getContent());
            item.summary.setText(spannableStringBuilder);
        }
        return convertView;
    }

    /**
     * Builds rows for ViewType_single items, which have two to four pictures, using four thumbnail
     * slots.
     */
    private View getFourImageView(int id, View convertView, ViewGroup parent, final int viewType,
            FeedItemParcel feedItem) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutIds[viewType], null);
            FourImageHolder item = new FourImageHolder();
            item.headIcon = (ImageView) convertView.findViewById(R.id.headIcon);
            item.headTitle = (TextView) convertView.findViewById(R.id.headTitle);
            item.headTime = (TextView) convertView.findViewById(R.id.headTime);
            item.headRead = (TextView) convertView.findViewById(R.id.headRead);
            item.summary = (TextView) convertView.findViewById(R.id.summary);
            item.goodView = (TextView) convertView.findViewById(R.id.good);
            item.goodLayout = convertView.findViewById(R.id.LinearLayout_good);
            item.commentLayout = convertView.findViewById(R.id.LinearLayout_comment);
            item.commentView = (TextView) convertView.findViewById(R.id.comment);
            item.deleteView = (TextView) convertView.findViewById(R.id.delete);
            item.topTag = (TextView) convertView.findViewById(R.id.mgc_star_top);
            item.fourImageViews[0] = (ImageView) convertView.findViewById(R.id.imgicon_one);
            item.fourImageViews[1] = (ImageView) convertView.findViewById(R.id.imgicon_two);
            item.fourImageViews[2] = (ImageView) convertView.findViewById(R.id.imgicon_three);
            item.fourImageViews[3] = (ImageView) convertView.findViewById(R.id.imgicon_four);

            convertView.setTag(item);
        }

        FourImageHolder item = (FourImageHolder) convertView.getTag();

        bindUserInfo(item.headIcon, item.headTitle, feedItem, hotClickListener);
        bindFavourState(item.goodView, item.goodLayout, id);
        bindCommentCount(item.commentView, feedItem.getCommentCount());
        item.headTime.setText(feedItem.getTimeText());
        bindViewCount(item.headRead, feedItem.getViewCount());
        SpannableStringBuilder spannableStringBuilder = MGCFaceUtil.toFaceSpannable(this.context,
                feedItem.getFeedContent().getContent());
        item.summary.setText(spannableStringBuilder);
        bindDeleteButton(item.deleteView, feedItem.getId(), id);
        bindTags(item.topTag, feedItem.getTopFlag());
        bindImages(item.fourImageViews, null, feedItem);
        convertView.setTag(R.id.news_item_tag_star_id, false);
        return convertView;
    }

    /**
     * The tag is shown only when the top flag is exactly 1 and the page is not the owner's; it
     * then gets a 2-pixel stroke and text in one fixed colour. Any other flag, or the owner's
     * page, hides it with GONE.
     */
    private void bindTags(TextView tValue, int tagV) {
        if (tagV == 1 && !isOwner) {
            GradientDrawable drawable = (GradientDrawable) context.getResources().getDrawable(
                    R.drawable.mgc_tags_background_shape);
            drawable.setStroke(2, 0xFFFA8932);
            tValue.setTextColor(0xFFFA8932);

            // setBackground exists only from API 16 (JELLY_BEAN); older versions fall back to
            // setBackgroundDrawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                tValue.setBackground(drawable);
            } else {
                tValue.setBackgroundDrawable(drawable);
            }
            tValue.setVisibility(View.VISIBLE);
        } else {
            tValue.setVisibility(View.GONE);
        }

    }

    /**
     * True for more than four pictures and no plain summary; a plain summary sends the item to the
     * text-only layout whatever its picture count.
     */
    private boolean hasManyImages(FeedItemParcel feedBlog) {
        if (feedBlog.getFeedContent().getPicInfos() != null && feedBlog.getFeedContent().getPicInfos().size() > 4) {
            return true && !feedBlog.hasPlainSummary();
        }

        return false;
    }

    /**
     * True for exactly one picture and no plain summary; getItemViewType checks it last, after the
     * many and few cases.
     */
    private boolean hasSingleImage(FeedItemParcel feedBlog) {
        if (feedBlog.getFeedContent().getPicInfos() != null && feedBlog.getFeedContent().getPicInfos().size() == 1) {
            return true && !feedBlog.hasPlainSummary();
        }

        return false;
    }

    /**
     * True for two to four pictures inclusive and no plain summary. Example: 4 returns true, while
     * 5 is caught by hasManyImages and 1 by hasSingleImage.
     */
    private boolean hasFewImages(FeedItemParcel feedBlog) {
        if (feedBlog.getFeedContent().getPicInfos() != null) {

            if (feedBlog.getFeedContent().getPicInfos().size() <= 4 && feedBlog.getFeedContent().getPicInfos().size() > 1) {
                return true && !feedBlog.hasPlainSummary();
            }
        }

        return false;
    }

    /**
     * 点击查看大图
     */
    public static class OnImgSourceListener implements OnClickListener {

        /**
         * Context used to start the preview screen.
         */
        Context context;

        public OnImgSourceListener(Context context) {
            this.context = context;
        }

        @Override
        public void onClick(View v) {

            // The clicked view must carry the index under news_item_tag_id and the picture list as
            // its default tag, both set by bindImages.
            int posi = (Integer) v.getTag(R.id.news_item_tag_id);

            List<PicInfo> picInfos = (List<PicInfo>) v.getTag();
            // Thumbnail and original URL lists are built in the same order, so index posi points
            // to the tapped picture in both. Example: tapping the third slot of a five-picture
            // post passes posi 2 with two lists of five.
            ArrayList<String> thumbUrls = new ArrayList<String>();
            ArrayList<String> originalUrls = new ArrayList<String>();
            for (int i = 0; i < picInfos.size(); i++) {
                thumbUrls.add(picInfos.get(i).getThumbUrl());
                originalUrls.add(picInfos.get(i).getPicPath());
            }
            PreviewScreenshotSimpleActivity.start(originalUrls, thumbUrls, posi, context);
        }
    }
}
