/*
 * Shows a dimmed guide dialog once, with its circle image placed over the avatar of a given
 * MicDescView. showIfNeeded is the entry point: it reads a cached flag and, if the guide has not
 * been confirmed, builds the dialog, positions the circle with alignCircleTo and shows it.
 * Pressing the sure button dismisses the dialog and stores the flag, so later calls skip it.
 */
package com.tencent.wegame.gamevoice.chat.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.wegame.common.guide.BaseGuideDialog;
import com.tencent.wegame.common.utils.DeviceUtils;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.CacheServiceProtocol;
import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.gamevoice.components.MicDescView;

public class MicGuideDialog extends BaseGuideDialog {
    /**
     * Cache key for the confirmation flag; it is written as true and read back as a Boolean.
     */
    private static final String KEY = "MIC_GUIDE_KEY";
    @BindView(R.id.iv_circle)
    ImageView mIvCircle;


    public MicGuideDialog(Context context) {
        super(context, R.layout.dialog_mic_guide);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setDimAmount(0.6f);
        initViews();
    }

    private void initViews() {
        // Binding fills mIvCircle, which must happen before alignCircleTo reads its layout params.
        ButterKnife.bind(this);
        findViewById(R.id.sure).setOnClickListener(clickListener);
    }

    public void alignCircleTo(MicDescView top) {
        if (top == null) {
            return;
        }

        View topAvatar = top.findViewById(R.id.avatar);
        if (topAvatar == null) {
            return;
        }

        // The vertical scale is applied to both height and width below.
        float scaleY = top.getScaleY();

        int[] coord = new int[2];
        top.getLocationOnScreen(coord);

        int screenTop = coord[1];
        int screenLeft = coord[0];
        int topHeight = top.getHeight();
        int topWidth = top.getWidth();
        // A view that has not been laid out yet reports 0, so it is measured unconstrained to get
        // its natural size.
        if (topHeight == 0 || topWidth == 0) {
            int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            top.measure(widthSpec, heightSpec);
            topHeight = top.getMeasuredHeight();
            topWidth = top.getMeasuredWidth();
        }

        // The compound assignment truncates each float product back to int.
        topHeight *= scaleY;
        topWidth *= scaleY;

        int circleWidth = topAvatar.getHeight();

        if (circleWidth == 0) {
            int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            topAvatar.measure(widthSpec, heightSpec);
            circleWidth = topAvatar.getMeasuredHeight();
        }

        // The diameter is the scaled avatar height plus 10dp. For example, an 80px avatar at scale
        // 0.5, with 10dp equal to 30px, gives 70px.
        circleWidth = (int) (circleWidth * scaleY + DeviceUtils.dp2px(getContext(), 10));

        // Centres the circle in the scaled box. For example, a 200x100 box with a 70px circle
        // gives offsets of 65 and 15, which are then added to the screen position to form the
        // margins.
        int circleLeft = (topWidth - circleWidth) / 2;
        int circleTop = (topHeight - circleWidth) / 2;

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mIvCircle.getLayoutParams();

        layoutParams.topMargin = screenTop + circleTop;
        layoutParams.leftMargin = screenLeft + circleLeft;

        layoutParams.height = circleWidth;
        layoutParams.width = layoutParams.height;

        mIvCircle.setLayoutParams(layoutParams);

    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.sure) {
                dismiss();
                WGServiceManager.getService(CacheServiceProtocol.class).put(KEY, true);
            }
        }
    };

    /**
     * Returns without showing anything when the context is not an Activity or there is no target
     * view. A cached flag that is null or false shows the dialog.
     */
    public static void showIfNeeded(Context context, MicDescView topView) {
        if (!(context instanceof Activity)) {
            return;
        }
        if (topView == null) {
            return;
        }
        CacheServiceProtocol cache = WGServiceManager.getService(CacheServiceProtocol.class);
        Boolean result = cache.getObject(KEY, Boolean.class);
        if (result == null || !result) {
            MicGuideDialog dialog = new MicGuideDialog(context);
            dialog.alignCircleTo(topView);
            dialog.show();
        }
    }
}
