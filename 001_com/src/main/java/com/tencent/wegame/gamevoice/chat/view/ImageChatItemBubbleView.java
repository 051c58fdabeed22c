/*
 * Shows one image message as a chat bubble. bind sizes the image to fit a 178dp box, picks the
 * local file or the thumbnail according to send status, and shows upload progress; a tap opens a
 * full-screen preview. Status -1 is sending and 0 is sent, and an upload error sets -3. resend
 * uploads again for -3, or for -2 marks the message as sending and asks the wrapper's viewAction
 * to update it. Upload progress reaches the ring through uploadCallback, which is registered with
 * ImageHelper whenever the message is not yet sent.
 */
package com.tencent.wegame.gamevoice.chat.view;

import android.app.Activity;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.tencent.gamejoy.photopicker.ImagePreviewActivity;
import com.tencent.gamejoy.photopicker.photoview.ImgUri;
import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.common.imageloader.WGImageLoader;
import com.tencent.wegame.common.utils.DeviceUtils;
import com.tencent.wegame.common.utils.FileUtils;
import com.tencent.wegame.common.utils.StatisticUtils;
import com.tencent.wegame.common.view.RingProgressBar;
import com.tencent.wegame.framework.services.base.WGProgressServiceCallback;
import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.gamevoice.chat.entity.ChatItem;
import com.tencent.wegame.gamevoice.chat.entity.extra.ImageExt;
import com.tencent.wegame.gamevoice.chat.props.ChatWrapper;
import com.tencent.wegame.gamevoice.chat.tools.ChatUtil;
import com.tencent.wegame.gamevoice.chat.tools.ImageHelper;

import java.util.ArrayList;

public class ImageChatItemBubbleView extends BaseBubbleChatItemView {

    /**
     * Computed once when the class loads, using the application context.
     */
    private static final int maxSize = (int) DeviceUtils.dp2px(ContextHolder.getApplicationContext(), 178);

    @BindView(R.id.image)
    ImageView mImage;
    @BindView(R.id.progress_view)
    RingProgressBar mProgressView;

    /**
     * Progress is capped at 90 until onResult hides the ring; onError marks the message -3 and
     * rebinds so the failed state is drawn.
     */
    private WGProgressServiceCallback<String> uploadCallback = new WGProgressServiceCallback<String>() {
        @Override
        public void onProgress(int progress) {
            int target = progress > 90 ? 90 : progress;
            mProgressView.setProgress(target);
        }

        @Override
        public void onResult(int code, String message) {
            setProgressVisible(View.GONE);
        }

        @Override
        public void onError(String error) {
            updateStatus(-3);
            bind(chatItem);
        }
    };

    public ImageChatItemBubbleView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.item_chat_image_bubble;
    }


    @Override
    public void bindWrapper(ChatWrapper wrapper) {
        super.bindWrapper(wrapper);
        bindLongClick(mImage);
        mImage.setOnClickListener(this);
        statusView.setVisibility(View.GONE);
    }

    /**
     * Any status other than 0 registers uploadCallback with ImageHelper for this message. While
     * sending, the bubble shows the local file with the ring. Once sent, it prefers the local file
     * if it still exists and falls back to the thumbnail. For -2 and -3 it prefers the thumbnail
     * and falls back to the local file. The loader rounds the corners by 5dp and shows an error
     * placeholder on failure.
     */
    @Override
    public void bind(ChatItem item) {
        super.bind(item);

        if (item.msg.getStatus() != 0) {
            ImageHelper.getInstance().registerProgressListener(item.msg, uploadCallback);
        }
        ImageExt ext = (ImageExt) msg.dataExt;
        if (ext != null) {
            updateImageSize(ext);
            String url = "";
            switch (msg.getStatus()) {
                case -1://发送中

                    setProgressVisible(View.VISIBLE);
                    url = ext.local;

                    break;
                case 0://发送成功

                    setProgressVisible(View.GONE);
                    if (!TextUtils.isEmpty(ext.local) && FileUtils.isFileExist(ext.local)) {
                        url = ext.local;
                    } else {
                        url = ext.thumb;
                    }
                    StatisticUtils.report(600, 23447);

                    break;
                case -3:
                case -2:

                    setProgressVisible(View.GONE);
                    if (!TextUtils.isEmpty(ext.thumb)) {
                        url = ext.thumb;
                    } else {
                        url = ext.local;
                    }

                    break;
            }
            WGImageLoader.displayRoundedImage(url, mImage, (int) DeviceUtils.dp2px(getContext(), 5), R.drawable.image_load_error_bg);
        } else {
            setProgressVisible(View.GONE);
        }
    }

    /**
     * Opens the preview with a single image built from the thumbnail and the full url, keyed by
     * the group id and message id joined with an underscore; without an Activity it shows the
     * unsupported-operation tip instead.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.image) {
            Activity activity = ChatWrapper.getActivity(wrapper);
            if (activity != null) {
                ImageExt ext = (ImageExt) msg.dataExt;
                if (ext != null) {
                    ImgUri img = new ImgUri("", ext.thumb, ext.url);
                    ArrayList<ImgUri> list = new ArrayList<>();
                    list.add(img);
                    ImagePreviewActivity.launch(activity, 0, list, true, msg.getGroupId() + "_" + msg.getMsgId());
                }
            } else {
                ChatUtil.showUnsupportedOperateTips(getContext());
            }
        }
    }

    /**
     * For -3 it re-uploads, then marks the message as sending and rebinds so the ring shows. For
     * -2 it marks the message as sending and hands it to deleteMsg. Other statuses do nothing.
     */
    @Override
    public void resend() {
        int status = msg.getStatus();
        if (status == -3) {
            ImageHelper.getInstance().uploadImage(msg);
            updateStatus(-1);
            bind(chatItem);
        } else if (status == -2) {
            updateStatus(-1);
            deleteMsg();
        }
    }

    /**
     * The status view is hidden only while sending (-1); otherwise it is shown and bound to the
     * current item.
     */
    @Override
    protected void updateStatus(int status) {
        msg.setStatus(status);
        if (statusView != null) {
            statusView.setVisibility(status != -1 ? View.VISIBLE : View.GONE);
            statusView.bindItem(chatItem);
        }
    }

    /**
     * A zero width or height hides the image. Otherwise the longer side becomes maxSize and the
     * other side keeps the aspect ratio, rounded down by the cast. For example, 400x200 gives
     * maxSize wide by maxSize*0.5 tall, 200x400 gives maxSize/2 wide by maxSize tall, and a square
     * image stays maxSize on both sides.
     */
    private void updateImageSize(ImageExt ext) {
        if (ext == null || ext.h == 0 || ext.w == 0) {
            mImage.setVisibility(View.GONE);
        } else {
            mImage.setVisibility(View.VISIBLE);
            int w = maxSize;
            int h = maxSize;
            float scale = ext.h * 1.0f / ext.w;
            if (ext.w > ext.h) {
                h = (int) (w * scale);
            } else if (ext.h > ext.w) {
                w = (int) (h / scale);
            }

            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mImage.getLayoutParams();
            params.width = w;
            params.height = h;
            mImage.setLayoutParams(params);
        }
    }

    private void setProgressVisible(int visible) {
        mProgressView.setVisibility(visible);
    }

    /**
     * Does nothing when the wrapper has no viewAction.
     */
    private void deleteMsg() {
        if (wrapper.viewAction != null) {
            wrapper.viewAction.updateMsgState(msg, false, true);
        }
    }
}
