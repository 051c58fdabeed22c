/*
 * Builds a picture card entirely in code, with a center-cropped cover filling the frame and a
 * single-line title strip laid over its bottom edge. setData tags the card with the picture,
 * requests the cover at a fixed clip size, and shows the title. A tap on the card reports code 1
 * with that tag to clickListener.
 */
package com.tencent.gamejoy.ui.ric;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.model.ric.EntertainmentPic;
import com.tencent.gamejoy.ui.global.widget.image.GameJoyAsyncImageView;

public class EntertainmentPicCard extends FrameLayout implements View.OnClickListener {
    /**
     * The cover is requested at half the screen width by 192 dp in pixels, computed once when the
     * class loads.
     */
    public static final int picCoverWidth = DLApp.screenWidth / 2;
    public static final int picCoverHeight = Tools.getPixFromDip(192, DLApp.getAppContext());

    public GameJoyAsyncImageView coverImage = null;

    private TextView titleView = null;

    public OnShowcaseElementClickListener clickListener = null;

    public EntertainmentPicCard(Context context) {
        super(context);
        initViews(context);
    }

    public EntertainmentPicCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        // The card itself is the click target, which is why onClick compares v with this.
        setOnClickListener(this);

        coverImage = new GameJoyAsyncImageView(context);
        coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The cover is added first, so the title added after it draws on top.
        addView(coverImage, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        titleView = new TextView(context);
        titleView.setSingleLine(true);
        // Long titles are cut to one line that ends in an ellipsis.
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setTextColor(getResources().getColor(R.color.white));
        titleView.setBackgroundColor(getResources().getColor(R.color.entertainment_title_bg_color));
        titleView.setTextSize(14f);
        int padding = Tools.getPixFromDip(8, context);
        titleView.setPadding(padding, padding, padding, padding);
        FrameLayout.LayoutParams titleParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // BOTTOM gravity with WRAP_CONTENT height pins the strip to the bottom edge. It is only as
        // tall as the text plus 8 dp of padding above and below.
        titleParams.gravity = Gravity.BOTTOM;
        addView(titleView, titleParams);
    }

    /**
     * data must be non-null, since its fields are read directly. The old drawable is not cleared
     * before the new URL is set.
     */
    public void setData(EntertainmentPic data) {
        setTag(data);
        coverImage.getAsyncOptions().setClipSize(picCoverWidth, picCoverHeight);
        coverImage.setAsyncImageUrl(data.picUrl);
        titleView.setText(data.title);
    }

    @Override
    public void onClick(View v) {
        // Clicks are dropped until an owner assigns clickListener.
        if (null == clickListener) {
            return;
        }

        if (v == this) {
            clickListener.onElementClick(v, 1, v.getTag());
        }
    }
}
