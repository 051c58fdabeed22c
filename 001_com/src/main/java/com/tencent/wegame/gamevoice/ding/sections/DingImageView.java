/*
 * Shows the body of a ding message either as text or as an image scaled to the message's aspect
 * ratio. The image width is computed once at construction from the screen width and dimension
 * resources, and each bind sets the image height from it. Taps and long presses on the image go to
 * the adapter callback held in the DingContext, and a long press also passes the enclosing
 * DingItemView.
 */
package com.tencent.wegame.gamevoice.ding.sections;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.wegame.common.imageloader.WGImageLoader;
import com.tencent.wegame.common.utils.DeviceUtils;
import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.gamevoice.chat.entity.extra.ImageExt;
import com.tencent.wegame.gamevoice.ding.DingContext;
import com.tencent.wegame.gamevoice.ding.DingItemView;
import com.tencent.wegame.gamevoice.ding.protocol.pb.DingMsgItem;

public class DingImageView extends DingContentView implements View.OnClickListener, View.OnLongClickListener {

    private DingMsgItem msgItem;

    private DingContext dingContext;

    private Context context;

    private ImageView imageView;

    private TextView textView;

    /**
     * Width in pixels used to scale the image height; it is fixed for the view's lifetime.
     */
    private int viewWidth;

    public DingImageView(Context context) {
        this(context, null);
    }

    public DingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_ding_image_item, this, true);
        viewWidth = getViewWidth();
    }

    @Override
    public void bind(DingContext dingContext, DingMsgItem msgItem) {
        this.dingContext = dingContext;
        this.msgItem = msgItem;
        initViews();
        // Type 0 is shown as text. Any other type shows the image only when dataExt is set, and
        // dataExt is cast to ImageExt. When neither case applies, visibility stays as the previous
        // bind left it.
        if (msgItem.msg.getType() == 0) {
            imageView.setVisibility(GONE);
            textView.setVisibility(VISIBLE);
            textView.setText(msgItem.msg.getContent());
        } else if (msgItem.msg.dataExt != null) {
            textView.setVisibility(GONE);
            imageView.setVisibility(VISIBLE);
            ImageExt ext = (ImageExt) msgItem.msg.dataExt;
            applyImageSize(ext);
            WGImageLoader.displayImage(ext.url, imageView);
        }
    }

    @Override
    public void onClick(View view) {
        dingContext.adapterCallback.onItemClick(msgItem);
    }

    @Override
    public boolean onLongClick(View view) {
        View itemView = findItemView();
        if (itemView != null) {
            dingContext.adapterCallback.onItemLongClick(msgItem, itemView);
        }
        // Returning true consumes the event, so no click follows the long press, even when no
        // DingItemView ancestor was found.
        return true;
    }

    private void initViews() {
        if (imageView == null) {
            imageView = (ImageView) findViewById(R.id.ding_content_image);
            imageView.setOnClickListener(this);
            imageView.setOnLongClickListener(this);
        }
        if (textView == null) {
            textView = (TextView) findViewById(R.id.ding_content_text);
        }
    }

    private View findItemView() {
        View parent = this;
        // Walks up the parent chain until a DingItemView is found, and returns null if the root is
        // reached first.
        while (parent != null && !(parent instanceof DingItemView)) {
            parent = (View) parent.getParent();
        }
        return parent;
    }

    private void applyImageSize(ImageExt imageExt) {
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.height = calcImageHeight(imageExt.w, imageExt.h);
        imageView.setLayoutParams(layoutParams);
    }

    private int calcImageHeight(int imageWidth, int imageHeight) {
        // A zero or negative width falls back to a fixed 40dp height, which also avoids dividing
        // by zero.
        if (imageWidth <= 0) {
            return (int) DeviceUtils.dp2px(context, 40);
        }
        float ratio = 1.0f * imageHeight / imageWidth;
        // For example, a 200x100 image in a 500px view gives a ratio of 0.5 and a height of 250px.
        return (int) (viewWidth * ratio);
    }

    private int getViewWidth() {
        int decorWidth = context.getResources().getDimensionPixelSize(R.dimen.ding_decor_horizontal);
        int screenWidth = DeviceUtils.getScreenWidth(context);
        int lr = context.getResources().getDimensionPixelSize(R.dimen.ding_lr);
        // Half of what remains after both side margins and the decor width, e.g. (1080 - 2*30 -
        // 20) / 2 = 500px.
        int width = (screenWidth - lr * 2 - decorWidth) / 2;
        return width;
    }
}
