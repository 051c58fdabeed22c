/*
 * Builds a title bar by inflating a fixed layout into itself and exposing its left, right, middle
 * and tab child views through getters, so callers fill in text, icons and listeners themselves.
 * All constructors chain to the three-argument one, which wraps the context for plugin use, calls
 * the superclass and then looks up every child once. Every getter returns a view found during that
 * lookup. setMarinEdge edits the layout params of the left and right containers in place.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.component.annotation.PluginApi;
import com.tencent.component.plugin.PluginContextWrapper;
import com.tencent.component.ui.widget.OverlapLayout;
import com.tencent.gamejoy.R;

/**
 * 游戏TitleBar组件
 */
public class GameJoyTitleBar extends OverlapLayout {
    private LinearLayout leftLayout;
    private TextView leftText;
    private ImageView leftImage;
    private ImageView leftDescImage;// 左上角描述图片
    private LinearLayout rightLayout;
    private TextView rightText;
    private TextView rightIconText;
    private TextView midText;
    private TextView rightDesText;// 右上角描述文本
    private ImageView rightFirstImage;// 右上角第一个图片
    private ImageView rightImage;
    private LinearLayout midLayout;
    private TextView tabLeftText;
    private TextView tabRightText;
    private View midTab;

    private ImageView logoImage;
    private TextView titleText;

    /**
     * Assigned by setClickCallback; no method in this class invokes it.
     */
    private Handler.Callback clickCallback;

    /**
     * 构造GameJoyTitleBar控件
     *
     * @param context
     */
    @PluginApi
    public GameJoyTitleBar(Context context) {
        this(context, null);
    }

    /**
     * 构造GameJoyTitleBar控件
     *
     * @param context
     * @param attrs
     */
    @PluginApi
    public GameJoyTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 构造GameJoyTitleBar控件
     *
     * @param context
     * @param attrs
     * @param defStyle
     */
    @PluginApi
    public GameJoyTitleBar(Context context, AttributeSet attrs, int defStyle) {
        // The wrapped context goes to the superclass so the view resolves resources through the
        // plugin wrapper. initViews must run after super because it inflates children into this
        // already constructed layout.
        super(PluginContextWrapper.wrap(context), attrs, defStyle);
        initViews(context);
    }

    private void initViews(Context context) {
        // inflate(int, ViewGroup) attaches the inflated views to this layout, so each findViewById
        // below searches this bar's own children; every field stays null if an id is absent from
        // the layout.
        LayoutInflater.from(PluginContextWrapper.wrap(context)).inflate(R.layout.gamejoy_common_titlebar, this);
        leftLayout = (LinearLayout) findViewById(R.id.bar_left_layout);
        leftText = (TextView) findViewById(R.id.bar_left_text);
        leftImage = (ImageView) findViewById(R.id.bar_left_image);
        leftDescImage = (ImageView) findViewById(R.id.bar_left_title_desc_img);

        rightLayout = (LinearLayout) findViewById(R.id.bar_right_layout);
        rightText = (TextView) findViewById(R.id.bar_right_text);
        rightIconText = (TextView) findViewById(R.id.bar_right_icon_textview);
        rightDesText = (TextView) findViewById(R.id.bar_right_destxt);
        rightFirstImage = (ImageView) findViewById(R.id.bar_right_first_image);
        rightImage = (ImageView) findViewById(R.id.bar_right_image);

        midText = (TextView) findViewById(R.id.bar_mid_text);
        logoImage = (ImageView) findViewById(R.id.bar_logo);
        midLayout = (LinearLayout) findViewById(R.id.mid_layout);
        tabLeftText = (TextView) findViewById(R.id.tab_left);
        tabRightText = (TextView) findViewById(R.id.tab_right);
        midTab = findViewById(R.id.mid_tab);
        // Looked up with the same id as midText, so getTitleTextView and getMidTextView return the
        // same TextView, and a change through either shows in both.
        titleText = (TextView) findViewById(R.id.bar_mid_text);
        // Called after inflation, so it replaces any background the superclass applied from attrs
        // or defStyle.
        setBackgroundResource(R.drawable.title_bar_background);
    }

    @PluginApi
    public View getLeftLayout() {
        return leftLayout;
    }

    @PluginApi
    public View getRightLayout() {
        // Unlike the other getters, this one has a side effect: asking for the right container
        // also makes it VISIBLE, even if the layout hides it by default.
        rightLayout.setVisibility(VISIBLE);
        return rightLayout;
    }

    @PluginApi
    public ImageView getLeftImageView() {
        return leftImage;
    }

    /**
     * 返回左上角的描述ImageView
     *
     * @return
     */
    @PluginApi
    public ImageView getLeftDescImageView() {
        return leftDescImage;
    }

    /**
     * 返回左上角文字
     *
     * @return
     */
    @PluginApi
    public TextView getLeftTextView() {
        return leftText;
    }

    /**
     * 返回右上角描述文本
     *
     * @return
     */
    @PluginApi
    public TextView getRightDesTextView() {
        return rightDesText;
    }

    /**
     * 返回右上角的第一个ImageView
     *
     * @return
     */
    @PluginApi
    public ImageView getRightFirstImageView() {
        return rightFirstImage;
    }

    /**
     * 返回右上角的第二个ImageView
     *
     * @return
     */
    @PluginApi
    public ImageView getRightImageView() {
        return rightImage;
    }

    /**
     * 返回右侧Titlebar文字
     *
     * @return
     */
    @PluginApi
    public TextView getRightTextView() {
        return rightText;
    }

    /**
     * 返回右侧Titlebar图标文字
     *
     * @return
     */
    @PluginApi
    public TextView getRightIconTextView() {
        return rightIconText;
    }

    /**
     * 返回中间的Text
     *
     * @return
     */
    public TextView getMidTextView() {
        return midText;
    }

    /**
     * 返回LOGO的ImageView
     *
     * @return
     */
    @PluginApi
    public ImageView getLogoImageView() {
        return logoImage;
    }

    /**
     * 返回标题栏Text
     *
     * @return
     */
    @PluginApi
    public TextView getTitleTextView() {
        return titleText;
    }

    /**
     * 设置点击回调
     *
     * @param clickCallback
     */
    public void setClickCallback(Handler.Callback clickCallback) {
        // Only stored; no method here calls it.
        this.clickCallback = clickCallback;
    }

    /**
     * 设置左右两边的边距
     *
     * @param leftMargin  左边的边距
     * @param rightMargin 右边的边距
     * @param topMargin   顶部往开始位移的距离
     */
    @PluginApi
    public void setMarinEdge(int leftMargin, int rightMargin, int topMargin) {

        // The casts require both containers to have a RelativeLayout parent in the inflated
        // layout; any other parent type throws ClassCastException here. The params are changed in
        // place, so the new margins apply on the bar's next layout pass.
        RelativeLayout.LayoutParams leftParams = (RelativeLayout.LayoutParams) leftLayout.getLayoutParams();
        leftParams.leftMargin = leftMargin;
        // The same top offset goes to both sides. For example, setMarinEdge(10, 20, 5) gives the
        // left container leftMargin 10 and topMargin 5, and the right container rightMargin 20 and
        // topMargin 5. The inner horizontal margins of each container are left as they were.
        leftParams.topMargin = topMargin;
        RelativeLayout.LayoutParams rightParams = (RelativeLayout.LayoutParams) rightLayout.getLayoutParams();
        rightParams.rightMargin = rightMargin;
        rightParams.topMargin = topMargin;

    }

    @PluginApi
    public LinearLayout getMidLayout() {
        return midLayout;
    }

    @PluginApi
    public TextView getTabLeftTextView() {
        return tabLeftText;
    }

    @PluginApi
    public TextView getTabRightTextView() {
        return tabRightText;
    }

    @PluginApi
    public View getMidTab() {
        return midTab;
    }
}
