/*
 * Hosts a web view module that loads the video-center URL, with a delayed loading indicator and an
 * empty-state view. onCreateView builds the view tree only once and caches rootView; later calls
 * detach it from its old parent and return it again. The URL loads on the first onResume, and
 * either page callback, finished or error, hides the loading indicator once. showLoading posts
 * message 1 after 200 ms, and showLoadingView checks loadingHidden and destroyed, so a page that
 * finishes sooner never shows the indicator. onDestroy releases the web view and marks the
 * fragment destroyed.
 */
package com.tencent.gamejoy.ui.video;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.start.StartInfoCtrl;
import com.tencent.gamejoy.qqdownloader.GameJoyMainTitleBarLogic;
import com.tencent.gamejoy.ui.base.GameJoyFragment;
import com.tencent.gamejoy.ui.global.webview.module.GameJoyWebViewUIModule;
import com.tencent.gamejoy.ui.global.webview.module.IWebViewUILogic;
import com.tencent.gamejoy.ui.global.widget.QQGameEmptyView;

public class VideoCenterFragment extends GameJoyFragment implements IWebViewUILogic {

    static String TAG = VideoCenterFragment.class.getSimpleName();
    private View rootView;
    private GameJoyMainTitleBarLogic titleBarLogic;

    private LinearLayout container;

    private GameJoyWebViewUIModule webViewModule;
    private QQGameEmptyView emptyView;
    /**
     * Ensures the URL loads only once across resumes; it is reset to false only when the view tree
     * is first built.
     */
    private boolean urlLoaded;

    /**
     * Message 1 is the delayed request posted by showLoading; other message codes are ignored.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    showLoadingView();
                default:
                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.d(TAG, "onCreateView ");
        // rootView is cached, so the web view and its page survive when the fragment's view is
        // recreated.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_video_center, container, false);
            if (Build.MODEL != null) {
                // On devices whose model string contains U705T, the root view draws with a
                // software layer instead of hardware acceleration.
                if (Build.MODEL.indexOf("U705T") != -1) {
                    rootView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                }
            }
            this.container = (LinearLayout) rootView.findViewById(R.id.video_center_linear);
            emptyView = (QQGameEmptyView) rootView.findViewById(R.id.video_center_empty);
            emptyView.setMessage("一大波视频正在整理中");

            // Stays hidden until hideLoading finds that the video-center URL is empty.
            emptyView.setVisibility(View.GONE);
            titleBarLogic = new GameJoyMainTitleBarLogic();
            titleBarLogic.initView(getActivity(), rootView.findViewById(R.id.titlebar));

            loadingView = rootView.findViewById(R.id.video_center_loading);
            loadingImage = (ImageView) rootView.findViewById(R.id.video_center_loading_img);

            showLoading();

            // The module gets this fragment both as its host and as the IWebViewUILogic that
            // receives the onPage* callbacks.
            webViewModule = new GameJoyWebViewUIModule(this);
            webViewModule.setWebViewUILogic(this);
            this.container.addView(webViewModule.getContentView());
            urlLoaded = false;
        }

        // A cached rootView may still be attached to an earlier container; returning it while it
        // is attached would make the framework's addView throw IllegalStateException.
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }

        return rootView;

    }

    protected boolean shouldShowTitleBar() {
        return false;
    }

    @Override
    public void onResume() {
        LogUtil.d(TAG, "onResumeView ");
        super.onResume();
        if (!urlLoaded && webViewModule != null) {
            // The flag is set before loadUrl, so later resumes skip the load.
            urlLoaded = true;
            webViewModule.loadUrl(StartInfoCtrl.getVideoCenterUrl());
        }

        // The title bar is refreshed on every resume, not only on the first one.
        titleBarLogic.refresh(getActivity(), rootView.findViewById(R.id.titlebar));

    }

    @Override
    public void onStart2() {
    }

    @Override
    public void onStop2() {
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onPageStarted() {

    }

    @Override
    public void onPageFinished() {
        hideLoading();
    }

    @Override
    public void onPageError() {
        // A failed page ends loading in the same way as a finished one.
        hideLoading();
    }

    private void showLoading() {
        DLog.debug(TAG, "call showLoading method!");
        // Example: if onPageFinished arrives after 120 ms, loadingHidden is already true when
        // message 1 lands at 200 ms, and no indicator appears.
        handler.sendEmptyMessageDelayed(1, 200);
    }

    /**
     * One-way latch that is only ever set to true. It stops a later delayed message from reshowing
     * the indicator.
     */
    boolean loadingHidden = false;

    final void hideLoading() {
        if (!loadingHidden) {
            DLog.debug(TAG, "call hideLoading method!");
            hideLoadingView();
            loadingHidden = true;
            // The empty view appears only when the URL is null or empty, after loading has ended.
            if (TextUtils.isEmpty(StartInfoCtrl.getVideoCenterUrl())) {
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    private View loadingView = null;
    private ImageView loadingImage = null;
    /**
     * Once it is set, the loading views are no longer touched, including by a message that arrives
     * after onDestroy.
     */
    boolean destroyed = false;

    final void showLoadingView() {
        if (!destroyed && !loadingHidden) {
            if (loadingView != null) {
                loadingView.setVisibility(View.VISIBLE);
            }
            if (null != loadingImage) {
                Drawable drawable = loadingImage.getBackground();
                if (null != drawable && drawable instanceof AnimationDrawable) {
                    ((AnimationDrawable) drawable).start();
                }
            }
        }
    }

    private void hideLoadingView() {
        if (!destroyed) {
            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
            }
        }
    }

    public boolean onBackPressed() {
        return handleBackPress();
    }

    private boolean handleBackPress() {
        LogUtil.d(TAG, "VideoCenterFragment onPressBack()");
        if (webViewModule != null) {
            // Returns whether the web view handled the press. After onDestroy the module is null,
            // and the press is reported as not handled.
            return webViewModule.goBack();
        } else {
            return false;
        }
    }

    public String getPageCode() {
        return "3010";
    }

    @Override
    public void onDestroy() {
        // This is set first so that a pending message does nothing while teardown runs.
        destroyed = true;
        if (null != webViewModule) {
            webViewModule.releaseWebView();
            webViewModule = null;
        }
        titleBarLogic.unregisterChatObserver();
        super.onDestroy();
    }
}
