/*
 * Shows one image chat message: a nickname line, an image box sized from the message's recorded
 * width and height, and a progress overlay made of percentage text, a progress view and a mask,
 * switched on or off by the message status. bindWrapper must run before bind, because bind uses
 * the span helper and the pixel size limits that bindWrapper sets up. For every non-zero status,
 * bind registers uploadCallback with ImageHelper. That callback's progress, result and error calls
 * update the overlay, or set status -3 and rebind. Clicking the image opens a one-item preview,
 * and resend either restarts the upload or changes the status and calls deleteMsg, depending on
 * the current status.
 */
package com.tencent.wegame.gamevoice.chat.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.gamejoy.photopicker.ImagePreviewActivity;
import com.tencent.gamejoy.photopicker.photoview.ImgUri;
import com.tencent.wegame.common.imageloader.WGImageLoader;
import com.tencent.wegame.common.textspan.LinkTouchMovementMethod;
import com.tencent.wegame.common.utils.DeviceUtils;
import com.tencent.wegame.common.utils.FileUtils;
import com.tencent.wegame.common.utils.StatisticUtils;
import com.tencent.wegame.framework.services.base.WGProgressServiceCallback;
import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.gamevoice.chat.entity.ChatItem;
import com.tencent.wegame.gamevoice.chat.entity.extra.ImageExt;
import com.tencent.wegame.gamevoice.chat.props.ChatWrapper;
import com.tencent.wegame.gamevoice.chat.tools.ChatUtil;
import com.tencent.wegame.gamevoice.chat.tools.ImageHelper;
import com.tencent.wegame.gamevoice.chat.view.span.ChatSpanHelper;

import java.util.ArrayList;

public class ImageChatItemView extends BaseChatItemView {

    @BindView(R.id.nickname)
    TextView mNickname;
    @BindView(R.id.image)
    ImageView mImage;
    @BindView(R.id.progress_text)
    TextView mProText;
    @BindView(R.id.progress_view)
    View mProgressView;
    @BindView(R.id.mask)
    View maskView;

    private ChatSpanHelper spanHelper;
    /**
     * Pixel limits for the image box, converted from 112dp and 241dp in bindWrapper; until
     * bindWrapper runs they are 0.
     */
    private int maxImageHeight;
    private int maxImageWidth;

    public ImageChatItemView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.item_chat_image;
    }

    @Override
    public void bindWrapper(ChatWrapper wrapper) {
        super.bindWrapper(wrapper);
        bindLongClick(mImage);

        mNickname.setMovementMethod(new LinkTouchMovementMethod());
        mImage.setOnClickListener(this);
        maxImageHeight = (int) DeviceUtils.dp2px(context, 112);
        maxImageWidth = (int) DeviceUtils.dp2px(context, 241);
        spanHelper = new ChatSpanHelper(context, wrapper);
    }

    @Override
    public void bind(ChatItem data) {
        super.bind(data);

        // Only status 0 skips this, so every other status, including -3 and -2, gets progress,
        // result and error calls from ImageHelper.
        if(data.msg.getStatus() != 0){
            ImageHelper.getInstance().registerProgressListener(data.msg, uploadCallback);
        }

        mNickname.setText(spanHelper.buildNameSpan(msg));

        // A non-null dataExt must be an ImageExt or the cast throws; with no extension the image
        // keeps its old size and source and only the overlay is hidden.
        ImageExt imgExt = msg.dataExt == null ? null : (ImageExt) msg.dataExt;
        if (imgExt != null){
            setImageSize(imgExt);
            String path = "";
            // Status picks both the overlay state and the image source; any status other than -3,
            // -2, -1 and 0 leaves path empty and the overlay unchanged.
            switch (msg.getStatus()){
                case -3:
                case -2:
                    setProgressVisibility(View.GONE);

                    // For -3 and -2 the thumbnail is preferred, and the local path is used only
                    // when thumb is empty.
                    path = !TextUtils.isEmpty(imgExt.thumb) ? imgExt.thumb : imgExt.local;
                    break;
                case -1:
                    path = imgExt.local;
                    setProgressVisibility(View.VISIBLE);
                    break;
                case 0:
                    setProgressVisibility(View.GONE);

                    // For 0 the local file is used only if its path is set and the file exists;
                    // otherwise the thumbnail is loaded.
                    path = !TextUtils.isEmpty(imgExt.local) && FileUtils.isFileExist(imgExt.local) ? imgExt.local : imgExt.thumb;
                    // This report fires on every bind with status 0, so rebinding the same message
                    // reports it again.
                    StatisticUtils.report(600, 23447);
                    break;
            }
            WGImageLoader.displayImage(path, mImage, R.drawable.image_load_error_bg);
        }else{
            setProgressVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);

        int id = v.getId();
        if (id == R.id.image) {
            // Without an Activity from the wrapper the preview cannot start, so the
            // unsupported-operation tip is shown instead.
            Activity act = ChatWrapper.getActivity(wrapper);
            if (act != null) {
                ImageExt imgExt = (ImageExt) msg.dataExt;
                if(imgExt != null){
                    ImgUri imgUri = new ImgUri("", imgExt.thumb, imgExt.url);
                    ArrayList<ImgUri> imgUris = new ArrayList<>();
                    imgUris.add(imgUri);

                    // Index 0 selects the only entry; the last argument joins group and message
                    // ids with an underscore, e.g. group 12 and message 34 give "12_34".
                    ImagePreviewActivity.launch(act, 0, imgUris, true, msg.getGroupId() + "_" + msg.getMsgId());
                }
            } else {
                ChatUtil.showUnsupportedOperateTips(context);
            }
        }
    }

    @Override
    public void resend() {
        // Only statuses -3 and -2 act here; for any other status resend does nothing.
        int status = msg.getStatus();
        if(status == -3){
            // For -3 the upload restarts and the status becomes -1 before rebinding, so bind shows
            // the overlay with the local image and registers uploadCallback again.
            ImageHelper.getInstance().uploadImage(msg);
            msg.setStatus(-1);
            bind(chatItem);
        }else if(status == -2){
            // For -2 the status goes to -1 through updateStatus, and the message is then passed to
            // deleteMsg.
            updateStatus(-1);
            deleteMsg();
        }

    }

    /**
     * Sizes are in pixels, and w/h are taken as pixels. If the height limit applies, height is capped
     * and width follows the ratio, e.g. 600x800 with a 336 limit gives 252x336; a width that then
     * exceeds its limit is capped too, keeping the ratio. If a size is unknown
     * or both sides are at most 150, the box is a fixed 150x150 that ignores the ratio.
     */
    private void setImageSize(ImageExt imgExt) {
        int targetWidth = 150;
        int targetHeight = 150;

        if (imgExt != null) {
            mImage.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams params = mImage.getLayoutParams();
            if (imgExt.w > 0 && imgExt.h > 0) {
                // ratio is width over height as a float, so dividing a capped width by it gives
                // the matching height; the int casts truncate, which can lose up to one pixel.
                float ratio = 1f * imgExt.w / imgExt.h;
                if (imgExt.h > maxImageHeight) {
                    targetHeight = maxImageHeight;
                    targetWidth = (int) (targetHeight * ratio);
                    if (targetWidth > maxImageWidth) {
                        targetWidth = maxImageWidth;
                        targetHeight = (int) (targetWidth / ratio);
                    }
                } else if (imgExt.w > maxImageWidth) {
                    // Example with limits of 224x482 px: a 1000x100 image is under the height
                    // limit, so this branch gives 482 wide and (int)(482 / 10.0) = 48 high.
                    targetWidth = maxImageWidth;
                    targetHeight = (int) (targetWidth / ratio);
                } else {
                    // An image that fits both limits but is wider or taller than 150 keeps its own
                    // size, e.g. 200x100 stays 200x100, while 120x90 becomes 150x150.
                    if (imgExt.h > 150 || imgExt.w > 150) {
                        targetWidth = imgExt.w;
                        targetHeight = imgExt.h;
                    }
                }
            }

            params.width = targetWidth;
            params.height = targetHeight;
            mImage.setLayoutParams(params);
        } else {
            mImage.setVisibility(View.GONE);
        }
    }

    private void setProgressVisibility(int visibility){
        mProText.setVisibility(visibility);
        mProgressView.setVisibility(visibility);
        maskView.setVisibility(visibility);
    }

    /**
     * bind registers this for every non-zero status; each call changes this view's fields, so it
     * acts on whatever message the view is bound to when it fires.
     */
    private WGProgressServiceCallback<String> uploadCallback = new WGProgressServiceCallback<String>() {
        @Override
        public void onProgress(int progress) {
            // Progress is shown as a plain percentage, e.g. 42 becomes "42%".
            mProText.setText(progress + "%");
        }

        @Override
        public void onResult(int retCode, String s) {
            // The overlay is hidden whatever retCode is; the status is not changed here.
            setProgressVisibility(View.GONE);
        }

        @Override
        public void onError(String s) {
            // On error the status becomes -3 and the item rebinds. That hides the overlay, shows
            // the thumbnail or the local file, and registers this callback again.
            updateStatus(-3);
            bind(chatItem);
        }
    };

    private void deleteMsg(){
        // viewAction may be null, and then nothing is reported.
        if (wrapper.viewAction != null) {
            wrapper.viewAction.updateMsgState(msg, false, true);
        }
    }

}
