/*
 * Shows a full-area error state for video playback: an image, a message and a refresh button
 * inflated from one layout. setError is the main entry point. It stores the error type and the
 * large-text flag, picks the image and text size, then makes the view and its items visible and
 * writes the message for that type (0 network, 1 playback, 2 not found, 3 offline). Type 3 uses
 * its own image size and hides the refresh button. The other types share the image size captured
 * at inflation and choose a big or small image and text size. Refresh clicks go to an optional
 * external listener.
 */
package com.tencent.gamejoy.ui.video.videoplayer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.global.utils.Tools;

public class VideoPlayErrorLayout extends LinearLayout {
    public static interface OnRefreshButtonClickListener{
        void onClick(View view);
    };
    private ImageView errorImage;

    /**
     * Image width and height as declared in the layout, captured once so non-offline errors can
     * restore them after type 3 has written its own size into the same LayoutParams.
     */
    private int imageWidth;

    private int imageHeight;

    private TextView messageView;

    private Button refreshButton;

    /**
     * True selects the big image and 26 sp text, false the small image and 18 sp; for type 3 the
     * text size is not touched.
     */
    private boolean textLarge = false;

    /**
     * Last type passed to setError; the default 0 is the network error, and updateImage only
     * checks whether it equals 3.
     */
    private int errorType = 0;
    /**
     * 刷新按钮的点击事件
     */
    private OnClickListener refreshClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            if(refreshListener != null)
                refreshListener.onClick(v);
        }
    };

    OnRefreshButtonClickListener refreshListener;

    public VideoPlayErrorLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // All three constructors reach this call, so the child views exist once construction ends.
        inflateLayout(context);
    }

    public VideoPlayErrorLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoPlayErrorLayout(Context context) {
        this(context, null);
    }

    /**
     * 初始化布局
     *
     * @param context
     */
    private void inflateLayout(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot true adds the inflated children directly to this layout, which is why the
        // findViewById calls below find them.
        inflater.inflate(R.layout.video_play_error_view, this, true);
        errorImage = (ImageView) findViewById(R.id.omg);
        messageView = (TextView) findViewById(R.id.txt);
        refreshButton = (Button) findViewById(R.id.btn_refresh);
        refreshButton.setOnClickListener(refreshClickListener);
        // These are the XML-declared LayoutParams values, which can be the MATCH_PARENT or
        // WRAP_CONTENT constants rather than pixel sizes.
        imageWidth = errorImage.getLayoutParams().width;
        imageHeight = errorImage.getLayoutParams().height;
    }

    @Override
    protected void onFinishInflate() {
        // Runs when this view is inflated from XML; looks up the same ids again and binds the
        // refresh listener to the button it finds.
        super.onFinishInflate();
        errorImage = (ImageView) findViewById(R.id.omg);
        messageView = (TextView) findViewById(R.id.txt);
        refreshButton = (Button) findViewById(R.id.btn_refresh);
        refreshButton.setOnClickListener(refreshClickListener);
    }

    /**
     * 显示主播不在家
     */
    @SuppressLint("NewApi")
    private void showOffline() {
        // The refresh button is removed after showErrorType has just made every item visible, so
        // only this type ends without the button.
        setVisibility(VISIBLE);
        refreshButton.setVisibility(GONE);

        messageView.setText("主播暂时不在家\n我替TA卖个萌~");

    }

    /**
     * 显示网络连接错误
     */
    @SuppressLint("NewApi")
    private void showNetworkError() {

        // Changes only the message; visibility and the image are handled by showErrorType and
        // updateImage.
        messageView.setText("网络连接失败\n请检查网络设置");

    }

    /**
     * 显示播放失败
     */
    @SuppressLint("NewApi")
    private void showPlayError() {

        // Message only, like the other per-type helpers.
        messageView.setText("亲，播放失败\n我们已经尽力了…");

    }

    /**
     * 显示找不到视频
     */
    @SuppressLint("NewApi")
    private void showVideoNotFound() {
        // Message only; the image stays as updateImage last set it.
        messageView.setText("视频找不到了");
    }

    /**
     * Applies to the three children only; the container's own visibility is set separately.
     */
    private void setItemVisibility(int visibility) {
        errorImage.setVisibility(visibility);
        messageView.setVisibility(visibility);
        refreshButton.setVisibility(visibility);
    }

    @SuppressLint("NewApi")
    private void updateImage() {
        // Type 3 uses the offline image at 108 by 80 dp converted to pixels; any other type
        // restores the inflation-time size and picks the big or small image from textLarge.
        Drawable drawable = null;
        // 3: 主播不在家
        if (errorType == 3) {
            drawable = getResources().getDrawable(R.drawable.error_zhubo_offeline);
            ViewGroup.LayoutParams pa = errorImage.getLayoutParams();
            // The offline size is written into the params object the image already holds;
            // imageWidth and imageHeight keep the inflation-time values for the other types.
            pa.height = Tools.getPixFromDip(80, getContext());
            pa.width = Tools.getPixFromDip(108, getContext());
        } else {
            ViewGroup.LayoutParams pa = errorImage.getLayoutParams();
            // Restores the inflation-time size, undoing the sizing from any earlier type 3.
            pa.height = imageHeight;
            pa.width = imageWidth;
            errorImage.setLayoutParams(pa);
            drawable = textLarge ? getResources().getDrawable(R.drawable.error_omg_big)
                    : getResources().getDrawable(R.drawable.error_omg_small);
        }
        errorImage.setImageDrawable(drawable);
    }

    /**
     * 如果错误状态变了，那么可通过此方法显示错误
     *
     * @param errorType
     */
    public void setError(int errorType, boolean textLarge) {
        // Both fields are set before the calls below, which read them; for example, setError(3,
        // true) shows the offline image and message and leaves the text size as it was.
        this.errorType = errorType;
        this.textLarge = textLarge;
        updateTextSize();
        showErrorType(errorType);
    }

    private void updateTextSize() {
        // The image is always refreshed first; the text size is then set in sp unless the type is
        // 3.
        updateImage();
        if (errorType == 3) {
            return;
        }
        if (textLarge) {
            messageView.setTextSize(26);
        } else {
            messageView.setTextSize(18);
        }
    }

    public void setOnRefreshButtonClickListener(OnRefreshButtonClickListener listener) {
        this.refreshListener = listener;
    }

    /**
     * 通过type 显示错误信息
     *
     * @param type 错误的类别
     */
    public void showErrorType(int type) {
        // Shows the container and every item before the switch, so only the offline case can end
        // with the button hidden; errorType and the image are not changed here, and an unknown
        // type keeps the previous message text.
        setVisibility(VISIBLE);
        setItemVisibility(VISIBLE);
        switch (type) {
            case 0:
                showNetworkError();
                break;
            case 1:
                showPlayError();
                break;
            case 2:
                showVideoNotFound();
                break;
            case 3:
                showOffline();
                break;
            default:
                break;
        }
    }

    public void hide() {
        // GONE takes the view out of layout; child visibilities stay as they were until the next
        // showErrorType.
        setVisibility(GONE);
    }

    public void setLargeText(boolean isLarge) {
        // Applies only while visible; when hidden the request is dropped, not stored, and the
        // earlier textLarge stays in effect.
        if (this.getVisibility() == View.VISIBLE) {
            this.textLarge = isLarge;
            updateTextSize();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
