/*
 * Wraps an inflated bar of back, forward and refresh buttons whose clicks go to listener objects
 * built with this view. The refresh button spins from construction until a page finishes.
 * setPageFinished enables the arrows from canGoBack and canGoForward of either a WebView or an
 * IWebView and stops the spin, and startRefresh attaches the rotation again.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.webview.ui.IWebView;

public class WebViewNavigationView extends FrameLayout {

    private ImageView backButton;

    private ImageView forwardButton;

    private ImageView refreshButton;

    private Animation refreshAnimation;

    /**
     * Set by setWebViewNavigation, and null until then.
     */
    OnWebViewNavigationListener navigationListener;

    public interface OnWebViewNavigationListener {
        void onBack();

        void onForward();

        void onRefresh();
    }

    public void setWebViewNavigation(OnWebViewNavigationListener listener) {
        navigationListener = listener;
    }

    public WebViewNavigationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public WebViewNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WebViewNavigationView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        // Inflated without a parent, so the layout root's own size attributes are not applied.
        // addView then gives it default frame params.
        View shareView = LayoutInflater.from(context).inflate(R.layout.widget_webview_navigation, null);
        backButton = (ImageView) shareView.findViewById(R.id.webview_back);
        forwardButton = (ImageView) shareView.findViewById(R.id.webview_forward);
        refreshButton = (ImageView) shareView.findViewById(R.id.webview_refresh);
        refreshAnimation = AnimationUtils.loadAnimation(context, R.anim.loading_anim_rotate);

        backButton.setOnClickListener(new WebViewNavigationPrimaryClickListener(this));

        forwardButton.setOnClickListener(new WebViewNavigationSecondaryClickListener(this));

        // Both arrows stay disabled until setPageFinished reports history.
        backButton.setEnabled(false);
        forwardButton.setEnabled(false);

        refreshButton.setOnClickListener(new WebViewNavigationTertiaryClickListener(this));
        // The rotation runs from construction until setPageFinished clears it.
        refreshButton.startAnimation(refreshAnimation);
        addView(shareView);
    }

    public void setPageFinished(WebView view) {
        backButton.setEnabled(view.canGoBack());
        forwardButton.setEnabled(view.canGoForward());
        // Removing the animation stops the spinner.
        refreshButton.setAnimation(null);
    }

    public void setPageFinished(IWebView view) {
        backButton.setEnabled(view.canGoBack());
        forwardButton.setEnabled(view.canGoForward());
        refreshButton.setAnimation(null);
    }

    public void hide() {
        // GONE also frees the bar's space in the layout.
        setVisibility(View.GONE);
    }

    public void startRefresh() {
        // Attaches the same rotation object that was started at construction.
        refreshButton.setAnimation(refreshAnimation);
    }

}
