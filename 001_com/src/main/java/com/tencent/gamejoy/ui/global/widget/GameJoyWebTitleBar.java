/*
 * Title bar for web pages. It inflates its own layout and exposes the usual left, right and middle
 * views plus extra views for web pages: a left container, a page title, a left menu icon and a
 * right "more" icon. The constructors chain to the three-argument one, which wraps the context for
 * plugin use and then finds each child once, so the getters only return those stored references.
 * setMarinEdge changes the left and right containers' layout params in place.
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
 * 所有Web界面的TitleBar
 */
public class GameJoyWebTitleBar extends OverlapLayout {
    private LinearLayout leftLayout;
    private TextView leftText;
    private ImageView leftImage;
    private LinearLayout rightLayout;
    private TextView rightText;
    private TextView rightIconText;
    private TextView midText;
    private ImageView rightImage;
    private ImageView logoImage;
    private TextView titleText;
    //左侧扩展
    private LinearLayout webViewLayout;
    private ImageView leftMenuImage;
    private TextView webViewTitle;
    private ImageView webViewMoreImage;

    /**
     * Set by setClickCallback but never invoked by this class.
     */
    private Handler.Callback clickCallback;


    /**
     * 构造GameJoyWebTitleBar控件
     *
     * @param context
     */
    @PluginApi
    public GameJoyWebTitleBar(Context context) {
        this(context, null);
    }

    /**
     * 构造GameJoyWebTitleBar控件
     *
     * @param context
     * @param attrs
     */
    @PluginApi
    public GameJoyWebTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 构造GameJoyWebTitleBar控件
     *
     * @param context
     * @param attrs
     * @param defStyle
     */
    @PluginApi
    public GameJoyWebTitleBar(Context context, AttributeSet attrs, int defStyle) {
        // The superclass receives the wrapped context so resources resolve through the plugin
        // wrapper; the inflation in initViews depends on the layout having been constructed first.
        super(PluginContextWrapper.wrap(context), attrs, defStyle);
        initViews(context);
    }

    private void initViews(Context context) {
        // The layout is attached to this bar, so the lookups below find its children; an id
        // missing from the layout leaves its field null.
        LayoutInflater.from(PluginContextWrapper.wrap(context)).inflate(R.layout.gamejoy_web_titlebar, this);
        leftLayout = (LinearLayout) findViewById(R.id.bar_left_layout);
        leftText = (TextView) findViewById(R.id.bar_left_text);
        leftImage = (ImageView) findViewById(R.id.bar_left_image);
        webViewLayout = (LinearLayout) findViewById(R.id.bar_webview);
        webViewTitle = (TextView) findViewById(R.id.bar_webview_title);
        leftMenuImage = (ImageView) findViewById(R.id.bar_left_menu);
        rightLayout = (LinearLayout) findViewById(R.id.bar_right_layout);
        rightIconText = (TextView) findViewById(R.id.bar_right_icon_textview);
        rightText = (TextView) findViewById(R.id.bar_right_text);
        rightImage = (ImageView) findViewById(R.id.bar_right_image);
        webViewMoreImage = (ImageView) findViewById(R.id.iv_webview_more);
        midText = (TextView) findViewById(R.id.bar_mid_text);
        logoImage = (ImageView) findViewById(R.id.bar_logo);
        // Shares midText's id, so getTitleTextView and getMidTextView hand out the same view.
        titleText = (TextView) findViewById(R.id.bar_mid_text);
        // Set after inflation, replacing any background applied from attrs in the superclass
        // constructor.
        setBackgroundResource(R.drawable.title_bar_background);


    }

    @PluginApi
    public View getLeftLayout() {
        return leftLayout;
    }

    @PluginApi
    public View getRightLayout() {
        // Returns the container without changing its visibility, so callers must show it
        // themselves if the layout hides it.
        return rightLayout;
    }

    @PluginApi
    public ImageView getLeftImageView() {
        return leftImage;
    }

    @PluginApi
    public ImageView getRightImageView() {
        return rightImage;
    }

    @PluginApi
    public TextView getRightIconTextView() {
        return rightIconText;
    }

    @PluginApi
    public TextView getRightTextView() {
        return rightText;
    }

    /**
     * 返回中间的文字
     *
     * @return
     */
    public TextView getMidTextView() {
        return midText;
    }

    /**
     * 返回LOGO的挂件
     *
     * @return
     */
    @PluginApi
    public ImageView getLogoImageView() {
        return logoImage;
    }

    /**
     * 返回标题的Text
     *
     * @return
     */
    @PluginApi
    public TextView getTitleTextView() {
        return titleText;
    }

    /**
     * 返回WebView外部左布局的容器
     *
     * @return
     */
    @PluginApi
    public LinearLayout getWebViewLeftLayouut() {
        return webViewLayout;
    }

    /**
     * 返回左上角的More菜单
     *
     * @return
     */
    @PluginApi
    public View getLeftMoreMenu() {
        return leftMenuImage;
    }

    /**
     * 返回WebView页面的Title
     *
     * @return
     */
    @PluginApi
    public TextView getWebViewLeftTitle() {
        return webViewTitle;
    }

    /**
     * 返回WebView右边的MORE
     *
     * @return
     */
    @PluginApi
    public ImageView getWebViewRightMore() {
        return webViewMoreImage;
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

        // Both casts assume a RelativeLayout parent in the inflated layout; otherwise they throw
        // ClassCastException. For example, setMarinEdge(8, 8, 12) sets the outer margins to 8 and
        // both top margins to 12, which take effect on the next layout pass.
        RelativeLayout.LayoutParams leftParams = (RelativeLayout.LayoutParams) leftLayout.getLayoutParams();
        leftParams.leftMargin = leftMargin;
        leftParams.topMargin = topMargin;
        RelativeLayout.LayoutParams rightParams = (RelativeLayout.LayoutParams) rightLayout.getLayoutParams();
        rightParams.rightMargin = rightMargin;
        rightParams.topMargin = topMargin;

    }

    /**
     * 设置点击回调
     *
     * @param clickCallback
     */
    public void setClickCallback(Handler.Callback clickCallback) {
        this.clickCallback = clickCallback;
    }
}
