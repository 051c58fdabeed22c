/*
 * Bottom-anchored, full-width dialog that shows a grid of share channels and sends a tapped
 * channel to ShareUtil as either a link share or an image share. The Builder, or the deprecated
 * setters, fill the shared fields (channel list, title, summary, target URL, image paths) and
 * install one of two grid click listeners; the adapter and both listeners read mShareTypeList live
 * by grid position. On a tap, the before-callback may cancel the share. Otherwise the share is
 * dispatched, the after-callback runs and the dialog dismisses. show(list, listener) replaces both
 * the channel list and the installed listener.
 */
package com.tencent.wegame.common.sharex;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tencent.wegame.common.R;
import com.tencent.wegame.common.ui.WGToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShareDialog extends Dialog {

    /**
     * Checked first on every tap: returning true cancels that share, skips the after-callback and
     * leaves the dialog open.
     */
    private ShareItemClickCallBack mBeforShareCallBack;
    /**
     * Runs after the share has been dispatched and just before dismiss; its boolean result is
     * ignored.
     */
    private ShareItemClickCallBack mAfterShareCallBack;

    public void setBeforeShareItemClickCallBack(ShareItemClickCallBack callBack) {
        this.mBeforShareCallBack = callBack;
    }

    public void setAfterShareItemClickCallBack(ShareItemClickCallBack callBack) {
        this.mAfterShareCallBack = callBack;
    }

    /**
     * The return value matters only for the before-callback, where true means the tap was handled
     * and the default share is skipped.
     */
    public interface ShareItemClickCallBack {
        public boolean onShareItemClickCallBack(ShareType shareType);
    }

    /**
     * Holds the row's two child views on the recycled view's tag, so reused rows skip
     * findViewById.
     */
    private static class ViewHolder {
        ImageView ivIcon;
        TextView tvName;
    }

    private class ShareAdapter extends BaseAdapter {

        @Override
        public int getCount() {

            // Before any channel list is set the grid is empty instead of failing.
            return mShareTypeList == null ? 0 : mShareTypeList.size();
        }

        @Override
        public Object getItem(int position) {
            // Listeners never call getItem; they index mShareTypeList directly with the clicked
            // position.
            return null;
        }

        @Override
        public long getItemId(int position) {
            // The id is the position, so it matches the index into mShareTypeList.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder vh = null;

            // A row is inflated and its holder attached only when no recycled view is passed in;
            // otherwise the cached holder is reused.
            if (convertView == null) {

                convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_share_item_gj, null);
                vh = new ViewHolder();
                vh.ivIcon = (ImageView) convertView.findViewById(R.id.iv_icon);
                vh.tvName = (TextView) convertView.findViewById(R.id.tv_name);
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }

            // Each of the five ShareType values maps to its own icon and label, so every row is
            // fully rebound even when its view is recycled.
            switch (mShareTypeList.get(position)) {
                case SHARE_TYPE_WX_FRIEND:
                    vh.ivIcon.setImageResource(R.drawable.share_wx);
                    vh.tvName.setText(R.string.common_share_wx);
                    break;
                case SHARE_TYPE_WX_PYQ:
                    vh.ivIcon.setImageResource(R.drawable.share_pyq);
                    vh.tvName.setText(R.string.common_share_wx_pyq);
                    break;
                case SHARE_TYPE_QQ:
                    vh.ivIcon.setImageResource(R.drawable.share_qq);
                    vh.tvName.setText(R.string.common_share_qq);
                    break;
                case SHARE_TYPE_QZONE:
                    vh.ivIcon.setImageResource(R.drawable.share_qzone);
                    vh.tvName.setText(R.string.common_share_qzone);
                    break;
                case SHARE_TYPE_COPY:
                    vh.ivIcon.setImageResource(R.drawable.share_copy);
                    vh.tvName.setText(R.string.common_share_copy);
                    break;
                default:
                    break;
            }

            return convertView;
        }
    }

    private String mShareTitle;
    private String mShareSummary;
    private String mShareTargetUrl;
    /**
     * In link mode the first entry is the thumbnail, except QZone, which gets the whole list. In
     * image mode this holds the single image path.
     */
    private List<String> mShareImgs;
    private String mReportSourceType;
    /**
     * Holds the Activity passed to the constructor; the listeners cast it back to Activity for the
     * QQ, QZone and copy calls.
     */
    private Context mContext;

    /**
     * Grid positions line up one-to-one with this list, and both the adapter and the listeners
     * read it at the time of use.
     */
    private List<ShareType> mShareTypeList;

    private ShareAdapter mShareAdapter;

    private GridView mGridView;

    public ShareDialog(@NonNull Activity context) {

        super(context, R.style.wegame_dialog);

        // Content must be set before initView, because initView looks up the grid and cancel
        // button in this layout.
        setContentView(R.layout.dialog_share_gj);

        mContext = context;

        initView();

        // Widens the window to the full screen width and pins it to the bottom, so the dialog
        // appears as a bottom sheet.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();

        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        layoutParams.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(layoutParams);
    }

    /**
     * The caller's listener replaces any link or image listener set earlier, so the before/after
     * callbacks and the ShareUtil dispatch do not run for these taps.
     */
    public void show(List<ShareType> type, AdapterView.OnItemClickListener listener) {
        mGridView.setOnItemClickListener(listener);

        this.mShareTypeList = type;
        show();
    }

    /**
     * The adapter is bound only once here; later changes to mShareTypeList only need
     * notifyDataSetChanged, because the adapter reads the field directly.
     */
    private void initView() {

        mGridView = (GridView) findViewById(R.id.gridview_share);

        mShareAdapter = new ShareAdapter();

        mGridView.setAdapter(mShareAdapter);

        findViewById(R.id.btn_share_cancel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                ShareDialog.this.dismiss();
            }
        });
    }

    /**
     * @param shareTypeList 需要显示的项目
     * @param shareTitle    网页分享标题
     * @param shareSummary  网页描述
     * @param targetUrl     URL
     * @param shareImgs     图片
     *                      Deprecated 建议使用Builder来创建
     */
    @Deprecated
    public void setWebShareParams(List<ShareType> shareTypeList, String shareTitle, String shareSummary, String targetUrl, List<String> shareImgs) {

        // Fields are stored before webShare() so the link listener finds them when a tap happens.
        this.mShareTypeList = shareTypeList;

        this.mShareTitle = shareTitle;

        this.mShareSummary = shareSummary;

        this.mShareTargetUrl = targetUrl;

        this.mShareImgs = shareImgs;

        webShare();
    }

    public void setReportSourceType(String type) {
        this.mReportSourceType = type;
    }

    public String getReportSourceType() {
        return mReportSourceType;
    }

    /**
     * @param shareTypeList 分享哪些平台
     * @param imgPath       分享图片路径
     *                      Deprecated 建议使用Builder来创建
     */

    @Deprecated
    public void setImageShareParams(List<ShareType> shareTypeList, String imgPath) {
        this.mShareTypeList = shareTypeList;

        // A single path is wrapped into a new one-element image list, replacing any previous
        // images.
        imageShare(imgPath);
    }

    private void webShare() {

        // Switches the grid to link-share handling; the refresh picks up a channel list that may
        // have just been replaced.
        mGridView.setOnItemClickListener(mOnWebShareItemClickListener);

        if (mShareAdapter != null) {

            mShareAdapter.notifyDataSetChanged();
        }
    }

    private void imageShare(String shareImg) {
        // A fresh list holding only this path, so in image mode mShareImgs has exactly one entry.
        mShareImgs = new ArrayList<String>();
        mShareImgs.add(shareImg);

        mGridView.setOnItemClickListener(mOnImgShareItemClickListener);

        if (mShareAdapter != null) {

            mShareAdapter.notifyDataSetChanged();
        }

        // The preview is switched to visible only in image mode; link mode leaves it as the layout
        // defines it.
        ImageView share_img = (ImageView) findViewById(R.id.share_img);
        share_img.setVisibility(View.VISIBLE);

        // The argument is loaded as a local file, so it must be a filesystem path, not a URL.
        Glide.with(getContext()).load(new File(shareImg)).into(share_img);
    }


    private AdapterView.OnItemClickListener mOnWebShareItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // The share proceeds when there is no before-callback or it returns false. For
            // example, if the callback returns true for SHARE_TYPE_COPY, nothing is copied, no
            // toast appears and the dialog stays open.
            if (mBeforShareCallBack == null || !mBeforShareCallBack.onShareItemClickCallBack(mShareTypeList.get(position))) {

                String mImgPath = null;

                // With no thumbnail (the Builder leaves mShareImgs null when the thumbnail is
                // empty), mImgPath stays null and the link is shared without an image.
                if (mShareImgs != null && mShareImgs.size() != 0) {
                    mImgPath = mShareImgs.get(0);
                }

                switch (mShareTypeList.get(position)) {

                    case SHARE_TYPE_WX_FRIEND:
                        ShareUtil.getInstance().shareLinkToWeiXinFriends(mShareTitle, mShareSummary, mShareTargetUrl, mImgPath);

                        break;
                    case SHARE_TYPE_WX_PYQ:
                        ShareUtil.getInstance().shareLinkToWeiXinQuan(mShareTitle, mShareSummary, mShareTargetUrl, mImgPath);
                        break;
                    case SHARE_TYPE_QQ:
                        ShareUtil.getInstance().shareLinkToQQ((Activity) mContext, mShareTitle, mShareSummary, mShareTargetUrl, mImgPath);
                        break;

                    case SHARE_TYPE_QZONE:
                        // QZone receives the whole image list (null when there is none), not only
                        // the first entry.
                        ShareUtil.getInstance().shareLinkToQZone((Activity) mContext, mShareTitle, mShareSummary, mShareTargetUrl, mShareImgs);
                        break;
                    case SHARE_TYPE_COPY:
                        // Only the target URL is copied; title and summary are not. A toast
                        // confirms the copy.
                        ShareUtil.getInstance().shareCopyLink((Activity) mContext, mShareTargetUrl);
                        WGToast.showToast(mContext, mContext.getResources().getString(
                                R.string.common_share_copy_success));
                        break;
                    default:
                        break;
                }

                if (mAfterShareCallBack != null) {
                    mAfterShareCallBack.onShareItemClickCallBack(mShareTypeList.get(position));
                }

                dismiss();
            }
        }
    };

    /**
     * Applies the same veto as the link listener, written as an early return.
     */
    private AdapterView.OnItemClickListener mOnImgShareItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (mBeforShareCallBack != null && mBeforShareCallBack.onShareItemClickCallBack(mShareTypeList.get(position))) {
                return;
            }

            Activity activity = (Activity) mContext;

            // Defaults to an empty string, not null, when the list is null or empty.
            String shareImage = "";

            if (mShareImgs != null && mShareImgs.size() > 0) {
                shareImage = mShareImgs.get(0);
            }

            // Exactly one image is required. With zero or several, every image channel shows the
            // error toast instead of sharing, and the dialog still dismisses.
            boolean isSingleImage = mShareImgs != null && mShareImgs.size() == 1;

            switch (mShareTypeList.get(position)) {
                case SHARE_TYPE_WX_FRIEND:
                    if (isSingleImage) {
                        ShareUtil.getInstance().shareImageToWxFriend(shareImage);
                    } else {
                        showShareImageError();
                    }
                    break;
                case SHARE_TYPE_WX_PYQ:

                    if (isSingleImage) {
                        ShareUtil.getInstance().shareImageToWxQuan(shareImage);
                    } else {
                        showShareImageError();
                    }

                    break;
                case SHARE_TYPE_QQ:
                    if (isSingleImage) {
                        ShareUtil.getInstance().shareImageToQQFriends(activity, shareImage);
                    } else {
                        showShareImageError();
                    }
                    break;
                case SHARE_TYPE_QZONE:
                    if (isSingleImage) {
                        ShareUtil.getInstance().shareImageToQZone(activity, shareImage);
                    } else {
                        showShareImageError();
                    }
                    break;
                // SHARE_TYPE_COPY has no image counterpart, so tapping it only runs the
                // after-callback and dismisses.
                default:
                    break;
            }

            if (mAfterShareCallBack != null) {
                mAfterShareCallBack.onShareItemClickCallBack(mShareTypeList.get(position));
            }

            dismiss();
        }
    };


    private void showShareImageError() {
        WGToast.showToast(mContext, mContext.getResources().getString(R.string.can_not_share_multiple_image));
    }

    /**
     * Collects parameters, then build() writes them straight into a new dialog's fields. type 0
     * means link sharing (also the default, since the int starts at 0) and 1 means image sharing.
     * Whichever of webShare() or imageShare() is called last decides the mode.
     */
    public static class Builder {
        private Activity activity;

        private List<ShareType> channels;

        private int type;

        private String title;

        private String summary;

        private String url;

        private String thumbnail;

        private String imageShareUrl;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder channels(List<ShareType> list) {
            this.channels = list;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder summary(String summary) {
            this.summary = summary;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder thumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
            return this;
        }

        public Builder webShare() {
            this.type = 0;
            return this;
        }

        /**
         * Only this path is used in image mode; title, summary, url and thumbnail are ignored
         * there.
         */
        public Builder imageShare(String url) {
            this.type = 1;
            this.imageShareUrl = url;
            return this;
        }

        public ShareDialog build() {
            // Each call creates a separate dialog; the caller still has to show it.
            ShareDialog dialog = new ShareDialog(activity);

            dialog.mShareTypeList = this.channels;

            if (this.type == 0) {

                // Title and summary are turned into empty strings when unset, but url is passed on
                // as is and may be null.
                if (this.title == null) {
                    this.title = "";
                }

                dialog.mShareTitle = this.title;

                if (this.summary == null) {
                    this.summary = "";
                }

                dialog.mShareSummary = this.summary;
                dialog.mShareTargetUrl = this.url;

                // The thumbnail list is created only for a non-empty thumbnail; otherwise
                // mShareImgs stays null and link shares get a null image path.
                if (!TextUtils.isEmpty(this.thumbnail)) {
                    dialog.mShareImgs = new ArrayList<String>();
                    dialog.mShareImgs.add(this.thumbnail);
                }

                // Installs the link listener after the fields are set; the channel list was
                // already assigned above.
                dialog.webShare();
            } else if (this.type == 1) {
                dialog.imageShare(this.imageShareUrl);
            }

            return dialog;
        }
    }

}
