/*
 * Shows a web page at a URL passed in the intent, inside a full-screen container with a close
 * control. start() puts the URL and a source code into the extras. onCreate reads them, builds
 * GameJoyWebViewUIModule before setContentView, picks the background colour from the source and
 * loads the URL when it is not empty. Each lifecycle callback calls super and then forwards to the
 * module; the IWebViewUILogic callbacks do nothing.
 */
package com.tencent.gamejoy.ui.channel.information;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.tencent.component.app.BaseActivity;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.global.webview.module.GameJoyWebViewUIModule;
import com.tencent.gamejoy.ui.global.webview.module.IWebViewUILogic;
import com.tencent.gamejoy.webview.ui.GameWebView;

public class ChannelMedalWebViewActivity extends BaseActivity implements IWebViewUILogic {
    private LinearLayout container;

    private GameJoyWebViewUIModule webViewModule;

    private String url;

    private LinearLayout closeLayout;

    /**
     * A value of 1 gives the CT1 background; any other value gives colour 0, which is fully
     * transparent in ARGB.
     */
    private int fromSource = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle b = getIntent().getExtras();
        if (b != null) {
            // These keys match the ones start() writes; without extras, url stays null and no page
            // is loaded.
            url = b.getString("__url__");
            fromSource = b.getInt("from_source");
        }
        webViewModule = new GameJoyWebViewUIModule(this);
        webViewModule.init();
        webViewModule.onCreate(savedInstanceState);
        GameWebView webView = (GameWebView) webViewModule.getView();
        if (fromSource == 1) {
            webView.getWebView().setWebBackgroundColor(this.getResources().getColor(R.color.CT1));
            webView.setBackgroundColor(this.getResources().getColor(R.color.CT1));
        } else {
            webView.getWebView().setWebBackgroundColor(0);
            webView.setBackgroundColor(0);
        }
        setContentView(R.layout.channel_medal_webview_layout);
        container = (LinearLayout) findViewById(R.id.container);
        closeLayout = (LinearLayout) findViewById(R.id.close_linearlayout);
        // The container is emptied before the module's view is added, filling it in both
        // directions.
        container.removeAllViews();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        webViewModule.getContentView().setLayoutParams(params);
        container.addView(webViewModule.getContentView());
        // MedalWebViewCloseListener receives this activity and is bound to the close layout from
        // the inflated layout.
        closeLayout.setOnClickListener(new MedalWebViewCloseListener(this));

        // A null or empty URL leaves the web view blank.
        if (!TextUtils.isEmpty(url)) {
            webViewModule.loadUrl(url);
        }
    }


    /**
     * The extra keys written here are the ones onCreate reads back.
     */
    public static void start(Context context, String url, int fromSource) {
        Intent intent = new Intent(context, ChannelMedalWebViewActivity.class);
        intent.putExtra("__url__", url);
        intent.putExtra("from_source", fromSource);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded after super, so the web module receives results for activities it started.
        webViewModule.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        webViewModule.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        webViewModule.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        webViewModule.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        webViewModule.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webViewModule.onDestroy();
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
    }

    @Override
    public void onPageError() {
    }



}
