/*
 * Placeholder view that shows an icon and a hint text for one of five int modes: loading, no data,
 * error, no network and no friend. A mode value of 5 hides the view instead. The icon and text for
 * each mode come from two arrays indexed by mode value, and setLoadingRes and setLoadingString can
 * overwrite them per mode. updateViewMode applies a mode, starting or stopping an
 * AnimationDrawable icon. Clicks anywhere on the view are forwarded to the EmptyListener if one is
 * set. A new view starts in loading mode.
 */
package com.tencent.wegame.common.ui;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.common.log.TLog;
import com.tencent.wegame.common.R;
import com.tencent.wegame.common.utils.SafeClickListener;
import com.tencent.wegame.framework.app.thread.AppExecutors;

public class WGEmptyView extends FrameLayout {

    protected TextView mHintView;
    protected ImageView mHintLogo;//图标
    protected TextView mEmptyExtraText;
    protected EmptyListener mEmptyListener;
    protected String mLoadingHintText;

    private static final String TAG = "WGEmptyView";
    private View mParentView;
    /**
     * Indexed by WGEmptyMode value; the no-friend entry at index 4 reuses the same drawable as
     * no-data at index 1 unless replaced.
     */
    private int[] mLoadingRes = {R.drawable.empty_loading, R.drawable.empty_no_data,
            R.drawable.empty_error, R.drawable.empty_no_net, R.drawable.empty_no_data};//默认5种

    private String[] mLoadingStringRes;
    /**
     * Current mode; updateViewMode compares against it to decide whether to reload the hint text
     * from mLoadingStringRes.
     */
    private int mViewMode;

    public WGEmptyView(Context context) {
        this(context, null);
    }

    /**
     * Each value is an index into the drawable and text arrays; MAX (5) is one past the last index
     * and means "hide".
     */
    public enum WGEmptyMode {
        WGEmptyMode_LOADING(0), // loading
        WGEmptyMode_NODATA(1), // no data
        WGEmptyMode_ERROR(2), //error
        WGEmptyMode_NONET(3), //no net
        WGEmptyMode_NOFRIEND(4),//no friend
        WGEmptyMode_MAX(5);

        private final int value;

        WGEmptyMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public WGEmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WGEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        android.content.res.Resources res = context.getResources();
        // Strings are ordered to match the enum values 0 to 4.
        mLoadingStringRes = new String[]{res.getString(R.string.loading_bullets_prompt),
                res.getString(R.string.no_data_prompt),
                res.getString(R.string.no_data_and_touch_again_to_retry),
                res.getString(R.string.network_unavailable_and_touch_again_to_retry),
                res.getString(R.string.no_data_friend)};

        init(context);
        // The mode is preset to loading, so updateViewMode sees no change and keeps the text set
        // on the next line, which replaces the loading_prompt value set in init.
        mViewMode = WGEmptyMode.WGEmptyMode_LOADING.getValue();
        mLoadingHintText = mLoadingStringRes[WGEmptyMode.WGEmptyMode_LOADING.getValue()];
        updateViewMode(mViewMode);
    }

    public interface EmptyListener {
        /**
         * 点击无数据时会调用此接口用户可以点击重新装载也可以做其他事
         */
        void OnEmptyViewClick();
    }

    /**
     * 设置loading的显示资源
     */
    public void setLoadingRes(int state, @DrawableRes int ResouceID) {
        // Only indexes 0 to 4 are accepted; MAX and anything outside are logged and ignored.
        if (state < WGEmptyMode.WGEmptyMode_MAX.getValue() && state >= 0) {
            mLoadingRes[state] = ResouceID;
        } else {
            TLog.e(TAG, "state is error ");
        }

    }

    /**
     * 设置loading下显示文字
     */
    public void setLoadingString(int state, String string) {
        if (state < WGEmptyMode.WGEmptyMode_MAX.getValue() && state >= 0) {
            mLoadingStringRes[state] = string;
        } else {
            TLog.e(TAG, "state is error ");
        }
    }

    /**
     * Only FrameLayout and RelativeLayout parents are handled; with any other layout params
     * nothing changes.
     */
    public void alignBottomWhitHeight(int height) {
        ViewGroup.LayoutParams layoutParams = mParentView.getLayoutParams();
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layoutParams;
            params.gravity = Gravity.BOTTOM;
            params.height = height;
            mParentView.setLayoutParams(params);
        } else if (layoutParams instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutParams;
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.height = height;
            mParentView.setLayoutParams(params);
        }
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // inflate with a non-null root attaches the layout and returns that root, so mParentView
        // is this view itself.
        mParentView = inflater.inflate(R.layout.empty_view_gj, this);
        mHintLogo = (ImageView) findViewById(R.id.empty_logo);
        mHintView = (TextView) findViewById(R.id.empty_content);
        mEmptyExtraText = (TextView) findViewById(R.id.empty_extra_text);

        android.content.res.Resources res = context.getResources();
        mLoadingHintText = res.getString(R.string.loading_prompt);
        setClickable(true);

        // With no listener set, a click does nothing; the view is still clickable.
        setOnClickListener(new SafeClickListener() {
            @Override
            protected void onClicked(View v) {
                if (mEmptyListener != null) {
                    mEmptyListener.OnEmptyViewClick();
                }

            }
        });

    }

    /**
     * A null or empty hint keeps the previous text, but the hint view is still refreshed and made
     * visible.
     */
    public void setLoadingHint(String hint) {

        if (!TextUtils.isEmpty(hint)) {
            mLoadingHintText = hint;
        }

        mHintView.setText(mLoadingHintText);
        mHintView.setVisibility(View.VISIBLE);
    }

    public void setListener(EmptyListener listener) {
        mEmptyListener = listener;
        if (mEmptyListener != null) {
        }
    }

    /**
     * 切换显示模式，WGEmptyMode_MAX 时隐藏整个视图
     */
    public void updateViewMode(int viewMode) {
        // Mode 5 (MAX) passes this check and hides the view; 6 or more throws.
        if (viewMode > mLoadingRes.length) {
            throw new IllegalArgumentException("illegal view mode:" + viewMode);
        }

        if (viewMode == WGEmptyMode.WGEmptyMode_MAX.getValue()) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);

            // Text is reloaded only on a mode change, so a custom hint survives repeated calls
            // with the same mode. For example, in error mode, setLoadingHint("x") then
            // updateViewMode(2) keeps "x", while updateViewMode(1) switches to the no-data string.
            if (viewMode != mViewMode) {
                mLoadingHintText = mLoadingStringRes[viewMode];
            }
            mViewMode = viewMode;

            mHintLogo.setImageResource(mLoadingRes[mViewMode]);
            Drawable drawable = mHintLogo.getDrawable();
            // Only loading mode runs the icon animation; every other mode stops it if the drawable
            // is animated.
            if (mViewMode == WGEmptyMode.WGEmptyMode_LOADING.getValue()) {
                if (drawable instanceof AnimationDrawable) {
                    ((AnimationDrawable) mHintLogo.getDrawable()).start();
                }
            } else {
                if (drawable instanceof AnimationDrawable) {
                    ((AnimationDrawable) drawable).stop();
                }
            }

            setLoadingHint(mLoadingHintText);
        }

    }

    public void setHintLogo(@DrawableRes final int drawableRes) {
        // Off the main thread, the image change is posted to the main-thread executor and applied
        // later rather than immediately.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            mHintLogo.setImageResource(drawableRes);
        } else {
            AppExecutors.getInstance().getMainThread().execute(new Runnable() {
                @Override
                public void run() {
                    mHintLogo.setImageResource(drawableRes);
                }
            });
        }
    }

    /**
     * Because mParentView is this view, this changes the whole view's visibility, as setVisibility
     * would.
     */
    public void setEmptyVisible(int visibility) {
        if (mParentView != null) {
            mParentView.setVisibility(visibility);
        }
    }

    public TextView getEmptyExtraText() {
        return mEmptyExtraText;
    }
}
