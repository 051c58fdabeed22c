package com.tencent.gamemgc.ttxd.sociaty;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.component.ui.widget.qqface.MGCFaceUtil;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.ui.game.screenshot.PreviewScreenshotSimpleActivity;
import com.tencent.gamejoy.ui.global.widget.AvatarImageView;
import com.tencent.gamejoy.ui.global.widget.text.CellTextView;
import com.tencent.gamejoy.ui.global.widget.text.ColorTextCell;
import com.tencent.gamejoy.ui.global.widget.text.TextCell;
import com.tencent.gamemgc.activity.topic.PicInfo;
import com.tencent.gamemgc.activity.topic.ReportInfo;
import com.tencent.gamemgc.common.InterfaceLayforGameJoy;
import com.tencent.gamemgc.common.ui.component.MGCImageView;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.model.weibosvr.FeedItemParcel;
import com.tencent.gamemgc.model.weibosvr.UserGameInfoParcel;
import com.tencent.mgcproto.qgs_def_protos.BUSINESS_ID;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the views of one feed row: author header, content text, up to four pictures, and an
 * optional forwarded item with its own text and pictures. Each bind sets every visibility it
 * depends on, so the holder can be reused for another row.
 */
public class FeedItemMainViewHolder {
    public static interface Listener {
        void onPicClick(List<PicInfo> picInfos, int picIndex);
        String translateText(String text);
        void onNickClick(FeedItemParcel feedItem);
        void onItemClick(FeedItemParcel feedItem);
        void onContentLongClick(FeedItemParcel feedItem);
        void onContentClick(FeedItemParcel feedItem, FeedItemParcel transFeedItem);
        void onLikeClick(FeedItemParcel feedItemParcel);
        void onCommentClick(FeedItemParcel feedItemParcel);
    }
    /**
     * No-op listener. translateText returns null, so the head image always falls back to the
     * fallback URL when this adapter is used.
     */
    public static class ListenerAdapter implements Listener {
        @Override
        public void onPicClick(List<PicInfo> picInfos, int picIndex) { }
        @Override
        public String translateText(String text) {
            return null;
        }
        @Override
        public void onNickClick(FeedItemParcel feedItem) {}
        @Override
        public void onItemClick(FeedItemParcel feedItem) {}
        @Override
        public void onContentLongClick(FeedItemParcel feedItem) {}
        @Override
        public void onContentClick(FeedItemParcel feedItem, FeedItemParcel transFeedItem) {}
        @Override
        public void onLikeClick(FeedItemParcel feedItemParcel) {}
        @Override
        public void onCommentClick(FeedItemParcel feedItemParcel) {}
    }
    public static interface FeedDelListener {
        void onDeleteWithReason(String feedId, String deleteReason);
        void onDelete(String topicId);
    }
    public static interface CommentDelListener {
        void onDeleteWithReason(String topicId, String commentId);
        void onDelete(String commentId);
    }

    /**
     * The layout must contain every id looked up here, or the following setText and setVisibility
     * calls throw. Text is cleared and picture and forwarded views start hidden, so an unbound row
     * shows nothing.
     */
    public FeedItemMainViewHolder(View root) {
        this.headImage = (ImageView) root.findViewById(R.id.head_iv);
        this.nickArea = root.findViewById(R.id.usernick_area);
        this.nickText = (TextView) root.findViewById(R.id.usernick);
        this.nickText.setText("");

        // 发布时间
        this.publishTimeText = (TextView) root.findViewById(R.id.publishtime);
        this.publishTimeText.setText("");

        // 公会名称
        this.guildArea = root.findViewById(R.id.guild_area);
        this.guildNameText = (TextView) root.findViewById(R.id.guildname);
        this.guildNameText.setText("");

        // 内容
        this.contentText = (CellTextView) root.findViewById(R.id.content);
        this.contentText.setText("");

        // 单张图片
        this.singlePicImage = (ImageView) root.findViewById(R.id.onlyonepic);
        this.singlePicImage.setVisibility(View.GONE);

        // 多张图片
        this.picsLayout = root.findViewById(R.id.imgiconslinear);
        this.picsLayout.setVisibility(View.GONE);
        // Exactly four grid slots. bindPics shows at most four pictures and ignores the rest.
        this.picIconViews[0] = (ImageView) root.findViewById(R.id.imgicon_one);
        this.picIconViews[1] = (ImageView) root.findViewById(R.id.imgicon_two);
        this.picIconViews[2] = (ImageView) root.findViewById(R.id.imgicon_three);
        this.picIconViews[3] = (ImageView) root.findViewById(R.id.imgicon_four);

        this.transLine = root.findViewById(R.id.tran_line);
        this.transLine.setVisibility(View.GONE);
        this.transContentArea = (LinearLayout)root.findViewById(R.id.tran_content_area);
        this.transContentArea.setVisibility(View.GONE);
        this.transContentText = (CellTextView)root.findViewById(R.id.tran_content);
        this.transContentText.setText("");

        // 单张原图
        this.transSinglePicImage = (ImageView)root.findViewById(R.id.tran_onlyonepic);
        this.transSinglePicImage.setVisibility(View.GONE);

        // 多张原图
        this.transPicsLayout = root.findViewById(R.id.tran_imgiconslinear);
        this.transPicsLayout.setVisibility(View.GONE);
        this.transPicIconViews[0] = (ImageView) root.findViewById(R.id.tran_imgicon_one);
        this.transPicIconViews[1] = (ImageView) root.findViewById(R.id.tran_imgicon_two);
        this.transPicIconViews[2] = (ImageView) root.findViewById(R.id.tran_imgicon_three);
        this.transPicIconViews[3] = (ImageView) root.findViewById(R.id.tran_imgicon_four);
    }

    public ImageView headImage;
    public View nickArea;
    public TextView nickText;
    public TextView publishTimeText;
    public View guildArea;
    public TextView guildNameText;
    public CellTextView contentText;
    public ImageView singlePicImage;// 单张图片
    public View picsLayout; // 图片界面布局
    public ImageView[] picIconViews = new ImageView[4];
    public View transLine; // 被转发分隔线
    public LinearLayout transContentArea; // 被转发内容区
    public CellTextView transContentText; // 被转发内容
    public ImageView transSinglePicImage;// 被转发单张图片
    public View transPicsLayout; // 被转发图片界面布局
    public ImageView[] transPicIconViews = new ImageView[4];

    private Listener listener;
    /**
     * Lets getListener never return null, so click handlers need no null checks.
     */
    private Listener defaultListener = new ListenerAdapter();

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setListenerAdapter(ListenerAdapter listener) {
        this.setListener(listener);
    }

    final Listener getListener() {
        return listener != null ? listener : defaultListener;
    }

    /**
     * feedItem must be non-null and carry user game info. transFeedItem may be null, which hides
     * the forwarded area. Click handlers capture the items given here, so a rebind replaces them.
     */
    public void bind(final FeedItemParcel feedItem, final FeedItemParcel transFeedItem) {
        this.nickArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getListener().onNickClick(feedItem);
            }
        });
        // 绑定用户昵称
        this.nickText.setText(UserGameInfoParcel.orDefaultNick(feedItem.getUserGameInfo().getNickName()));

        // 发布时间
        this.publishTimeText.setText(feedItem.getTimeText());
        
        // 公会名
        this.guildNameText.setText(feedItem.getUserGameInfo().getGuildName());
        this.guildArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view's context is cast to Activity, so this row must be hosted directly in
                // an Activity.
                jumpToGuildInfo(feedItem, (Activity) v.getContext());
            }
        });

        // 绑定用户头像：地址经监听器转换，转换结果为空时使用备用地址
        String userHeadPicUrl = null;
        if (feedItem.getHeadPic() != null) {
            userHeadPicUrl = feedItem.getHeadPic().getUrl();

            // The listener may rewrite the URL. A null or empty result discards the original and
            // uses the fallback URL instead.
            userHeadPicUrl = getListener().translateText(userHeadPicUrl);

            if (TextUtils.isEmpty(userHeadPicUrl)) {
                userHeadPicUrl = feedItem.getHeadPic().getFallbackUrl();
            }
        }
        ((AvatarImageView)this.headImage).setAsyncImageUrl(userHeadPicUrl);

        this.headImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getListener().onNickClick(feedItem);
            }
        });

        // Content is bound before the forwarded item. The content click receives both items.
        bindContent(feedItem, transFeedItem);

        bindTrans(transFeedItem);
    }

    /**
     * 根据FeedItemParcel结构体，绑定FeedItem的内容
     */
    private void bindContent(final FeedItemParcel feedItem, final FeedItemParcel transFeedItem) {
        this.contentText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                getListener().onContentLongClick(feedItem);
                // Consuming the long press stops the normal click from firing after it.
                return true;//为true时，不响应点击
            }
        });

        if (feedItem.isShown()) {
            // 无实际内容，只显示提示信息
            this.picsLayout.setVisibility(View.GONE);
            this.singlePicImage.setVisibility(View.GONE);
            this.contentText.setText(feedItem.getPrompt());
            this.contentText.setVisibility(View.VISIBLE);
            this.contentText.setOnClickListener(null);
        } else {
            // 绑定评论文字
            this.contentText.setText(buildCells(this.contentText, feedItem.getFeedContent().getContent()));
            this.contentText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getListener().onContentClick(feedItem, transFeedItem);
                }
            });
            // Empty text hides the text view, but pictures are still bound below.
            this.contentText.setVisibility(TextUtils.isEmpty(feedItem.getFeedContent().getContent()) ? View.GONE : View.VISIBLE);

            // 绑定评论图片
            bindPics(feedItem, this.picsLayout, this.singlePicImage, this.picIconViews);
        }
    }

    /**
     * 根据FeedItemParcel结构体，绑定FeedItem的多图或单图
     */
    private void bindPics(final FeedItemParcel feedItem, View picsLayout, ImageView singlePicImage, ImageView[] picIconViews) {
        // Shared by the main and forwarded areas. One picture uses the single image view; two or
        // more use the grid. Null or empty hides both.
        List<PicInfo> picInfos = feedItem.getFeedContent().getPicInfos();
        if (picInfos != null && !picInfos.isEmpty()) {
            if (picInfos.size() == 1) {
                picsLayout.setVisibility(View.GONE);
                singlePicImage.setVisibility(View.VISIBLE);
                PicInfo pic = picInfos.get(0);
                ((MGCImageView)singlePicImage).setAsyncImageUrl(pic.getThumbUrl());
                final List<PicInfo> finalPicInfos = picInfos;
                singlePicImage.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        getListener().onPicClick(finalPicInfos, 0);
                    }
                });
                singlePicImage.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        getListener().onItemClick(feedItem);
                        return true;
                    }
                });
            } else {
                picsLayout.setVisibility(View.VISIBLE);
                singlePicImage.setVisibility(View.GONE);
                // INVISIBLE rather than GONE keeps each slot's space, so two or three pictures
                // keep the same grid positions.
                for (ImageView imageView : picIconViews) {
                    imageView.setVisibility(View.INVISIBLE);
                }
                // The whole list and the tapped index are passed so the preview can page through
                // every picture.
                final List<PicInfo> finalPicInfos = picInfos;
                for (int i = 0; i < picInfos.size(); i++) {
                    final int j = i;
                    // Pictures past the fourth have no slot and are skipped. j is never negative
                    // here.
                    if (j >= 0 && j < picIconViews.length) {
                        ImageView picIcon = picIconViews[j];
                        picIcon.setVisibility(View.VISIBLE);
                        PicInfo pic = picInfos.get(j);
                        ((MGCImageView)picIcon).setAsyncImageUrl(pic.getThumbUrl());
                        picIcon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getListener().onPicClick(finalPicInfos, j);
                            }
                        });
                        picIcon.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                getListener().onItemClick(feedItem);
                                return true;
                            }
                        });
                    }
                }
            }
        } else {
            picsLayout.setVisibility(View.GONE);
            singlePicImage.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定被转发内容
     *
     * @param feedItem 被转发内容
     */
    private void bindTrans(final FeedItemParcel feedItem) {
        // A null item hides both the separator line and the forwarded area.
        if (feedItem == null) {
            this.transLine.setVisibility(View.GONE);
            this.transContentArea.setVisibility(View.GONE);
        } else {
            this.transLine.setVisibility(View.VISIBLE);
            this.transContentArea.setVisibility(View.VISIBLE);
            this.transContentArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getListener().onItemClick(feedItem);
                }
            });
            if (feedItem.isShown()) {
                // 无实际内容，只显示提示信息
                this.transPicsLayout.setVisibility(View.GONE);
                this.transSinglePicImage.setVisibility(View.GONE);
                this.transContentText.setText(feedItem.getPrompt());
            } else {
                // The author nick becomes a prefix such as "abc:". It is added as its own blue
                // cell, so its colon does not take part in the @ / : split of the content.
                String sourceUserNick = String.format("%s:", UserGameInfoParcel.orDefaultNick(feedItem.getUserGameInfo().getNickName()));
                this.transContentText.setText(buildCellsWithPrefix(this.transContentText, feedItem.getFeedContent().getContent(), sourceUserNick));

                // 绑定被转发内容图片
                bindPics(feedItem, this.transPicsLayout, this.transSinglePicImage, this.transPicIconViews);
            }
        }
    }

    /**
     * 高亮文字
     *
     * @param text 高亮文字，@起为蓝色，:起为深灰色
     */
    public static SpannableStringBuilder highlightText(String text) {
        // Colors alternate while searching, first for "@" and then for ":". Text before "@" is
        // gray and from "@" up to ":" is blue. For "a@b:c" the spans are gray "a", blue "@b", then
        // gray from ":" to the end.
        int colorGray = 0xFF333333;
        int colorBlue = 0xFF576795;
        int[] colors = new int[]{colorGray, colorBlue};
        String[] signs = new String[]{"@", ":"};

        int nextIndex = 0;
        SpannableStringBuilder builder = MGCFaceUtil.buildFaceText(DLApp.getAppContext(), text);
        if (!TextUtils.isEmpty(text)) {
            // Each search starts at the previous match, which is the other sign, so the index
            // strictly grows. The loop ends only through the return once a sign is not found.
            for (int size = 0; true; size %= signs.length) {
                int indexStart = nextIndex;
                nextIndex = text.indexOf(signs[size], indexStart);
                if (nextIndex < 0) {
                    builder.setSpan(new ForegroundColorSpan(colors[0]), indexStart, text.length(),
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    return builder;
                }
                // Skips the empty span that occurs when the text starts with "@".
                if (nextIndex > indexStart) {
                    builder.setSpan(new ForegroundColorSpan(colors[size]), indexStart, nextIndex,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                size++;
            }
        } else {
            return builder;
        }
    }

    /**
     * 构建包括被转发昵称前缀的格式化文字列表
     *
     * @param text            源文字
     * @param transNickPrefix 被转发昵称前缀
     * @return 格式化文字列表
     */
    private static ArrayList<TextCell> buildCellsWithPrefix(CellTextView cellTextView, String text, String transNickPrefix) {
        // The prefix cell is inserted at index 0, ahead of the content cells.
        ArrayList<TextCell> cells = buildCells(cellTextView, text);
        if (transNickPrefix != null) {
            ColorTextCell cell = new ColorTextCell(0, transNickPrefix);
            cell.setColor(0xFF576795);
            cells.add(0, cell);
        }
        return cells;
    }

    /**
     * 构建格式化文字列表
     *
     * @param text 源文字
     * @return 格式化文字列表 定义两个Color值，以及两个字符串，用作分隔。从文本的左边开始计算，两个字符串中最近一个之前的文本用对应上不同的颜色描绘，重复几次，直到分隔完结。举例来说，对于文本”look@friend: check this out”，@前面的文本使用colors[0]，以@开始，:之前的文本使用colors[1];:开始至最后的文本再次使用colors[0]。
     */
    private static ArrayList<TextCell> buildCells(CellTextView cellTextView, String text) {
        // Splits the text the same way as highlightText, but into cells. A null view or empty text
        // gives an empty list.
        ArrayList<TextCell> cells = new ArrayList<TextCell>();
        if (cellTextView != null && !TextUtils.isEmpty(text)) {
            int colorGray = 0xFF333333;
            int colorBlue = 0xFF576795;
            int[] colors = new int[]{colorGray, colorBlue};
            String[] signs = new String[]{"@", ":"};

            int nextIndex = 0;
            int indexStart = 0;
            for (int size = 0; true; size %= signs.length) {
                indexStart = nextIndex;
                nextIndex = text.indexOf(signs[size], indexStart);
                if (nextIndex < 0) {
                    break;
                }
                if (nextIndex > indexStart) {
                    appendCell(cells, cellTextView, colors[size], text.substring(indexStart, nextIndex));
                }
                size++;
            }
            // The last segment always uses colors[0], even when it starts with "@" and no ":"
            // follows. For "a:b@c" both "a:b" and "@c" are gray.
            appendCell(cells, cellTextView, colors[0], text.substring(indexStart));
            return cells;
        } else {
            return cells;
        }
    }

    /**
     * Chooses the cell type by color value. Gray text goes through parseCells and blue text
     * becomes a single color cell. Any other color drops the text, so these constants must match
     * the ones used in buildCells.
     */
    private static void appendCell(ArrayList<TextCell> cells, CellTextView cellTextView, int fontColor, String fontText) {
        if (fontColor == 0xFF333333) {
            cells.addAll(cellTextView.setRichText(fontText, 0));
        } else if (fontColor == 0xFF576795) {
            ColorTextCell cell = new ColorTextCell(0, fontText);
            cell.setColor(0xFF576795);
            cells.add(cell);
        }
    }

    /**
     * Builds parallel lists of full paths and thumbnails in picture order. picIndex is passed
     * through unchecked. A null or empty list opens nothing.
     */
    public static void previewPics(List<PicInfo> picInfos, int picIndex, Activity activity) {
        if (picInfos != null && !picInfos.isEmpty()) {
            ArrayList<String> urls = new ArrayList<String>();
            ArrayList<String> thumbUrls = new ArrayList<String>();
            for (int size = 0; size < picInfos.size(); size++) {
                urls.add(picInfos.get(size).getPicPath());
                thumbUrls.add(picInfos.get(size).getThumbUrl());
            }
            PreviewScreenshotSimpleActivity.start(urls, thumbUrls, picIndex, activity);
        }
    }

    /**
     * The dialog is always dismissed before the listener runs. A null listener makes both delete
     * choices just close the dialog.
     */
    public static void showFeedReportDialog(final String feedId, String toHost, String userNick, boolean anonymous, int type, Activity activity, boolean showDelete, final FeedDelListener listListener) {
        SociatyReportDialog.show(activity, new ReportInfo(feedId,toHost,anonymous,type, BUSINESS_ID.BID_WEIBO.getValue()), userNick, showDelete, new SociatyReportDialog.ReportDialogListener() {
            @Override
            public void onDeleteWithReason(SociatyReportDialog dialog, String reson) {
                dialog.dismiss();
                if (listListener != null) {
                    logDebug(String.format("onDeleteOnlyOne reason = %s.", reson));
                    listListener.onDeleteWithReason(feedId, reson);
                }
            }
            @Override
            public void onDeleteOnlyOne(SociatyReportDialog dialog) {
                dialog.dismiss();
                if (listListener != null) {
                    logDebug("onDeleteOnlyOne");
                    listListener.onDelete(feedId);
                }
            }
        });
    }

    /**
     * Reports a comment with the delete entry hidden (showDelete false). The delete callbacks
     * still dismiss first and skip a null listener.
     */
    public static void showCommentReportDialog(String fromHost, String toHost, final String feedId, String commentId, String userNick, boolean anonymous, int type, Activity activity, final CommentDelListener listListener) {
        SociatyReportDialog.show(activity, new ReportInfo(fromHost, toHost,feedId,commentId,anonymous,type, BUSINESS_ID.BID_WEIBO.getValue()), userNick, false, new SociatyReportDialog.ReportDialogListener() {
            @Override
            public void onDeleteWithReason(SociatyReportDialog dialog, String reson) {
                dialog.dismiss();
                if (listListener != null) {
                    logDebug(String.format("onDeleteOnlyOne reason = %s.", reson));
                    listListener.onDeleteWithReason(feedId, reson);
                }
            }
            @Override
            public void onDeleteOnlyOne(SociatyReportDialog dialog) {
                dialog.dismiss();
                if (listListener != null) {
                    logDebug("onDeleteOnlyOne");
                    listListener.onDelete(feedId);
                }
            }
        });
    }

    public static void openSociatyUrl(String url, Activity context) {
        InterfaceLayforGameJoy.openPersonCenter(context, url);
    }

    /**
     * A null item does nothing. The guild id is taken from the item's user game info.
     */
    public static void jumpToGuildInfo(FeedItemParcel feedItem, Activity activity) {
        if (feedItem != null) {
            logDebug(String.format("[jumpToGuildInfoActivity] userGameInfoParcel = %s", feedItem.getUserGameInfo()));
            SociatyCustomInfoActivity.openCustomInfo(activity, feedItem.getUserGameInfo().toAccountInfo());
        }
    }

    public static void logDebug(String msg) {
        ALog.d("feeddev|FeedItemMainViewHolder", msg);
    }

    public static int getLikeTextResId(boolean isLiked) {
        return isLiked ? R.string.fg_liked : R.string.fg_like;
    }

    public static int getLikeTextColor(boolean isLiked) {
        // ARGB colors: opaque red when liked, light gray otherwise.
        return isLiked ? 0xffff0000 : 0xffb2b2b2;
    }
}
