/*
 * Shows an introduction web page in a full-size dialog with a banner, a title and a close button.
 * Both constructors build the view the same way through initView. The window is a system alert
 * type, so it can appear above other apps, which on Android needs the overlay permission.
 */
package com.tencent.qqgamemi.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.component.utils.PlatformUtil;
import com.tencent.qqgamemi.R;

public class RootIntroduceDialog extends QMiDialog {

    private static final String TAG = RootIntroduceDialog.class.getSimpleName();
    private static final String INTRO_URL = "http://promo.example/act/a20140509root/index.html";

    public RootIntroduceDialog(Context context) {
        super(context, R.style.qqgamemi_dialog);
        initView(context);
    }

    public RootIntroduceDialog(Context context, int theme) {
        super(context, theme);
        initView(context);
    }

    private void initView(Context context) {
        final View view = getLayoutInflater().inflate(R.layout.qqgamemi_view_intro_web, null);
        bindViews(view);
        // -1 is MATCH_PARENT, so the content fills the dialog window in both directions.
        addContentView(view, new ViewGroup.LayoutParams(-1, -1));
        setCanceledOnTouchOutside(true);
        // The window type has to be set before the dialog is shown, because show is when the
        // window gets attached.
        getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
    }

    @SuppressLint("NewApi")
    private void bindViews(View view) {
        ImageView banner = (ImageView) view.findViewById(R.id.qqgamemi_red_packet_banner);
        banner.setImageResource(R.drawable.qqgamemi_rp_banner);

        TextView title = (TextView) view.findViewById(R.id.qqgamemi_web_dialog_title);
        title.setText(R.string.qqgamemi_root_intro_title);

        view.findViewById(R.id.qqgamemi_web_dialog_button_close).setOnClickListener(
                new CloseClickListener(this));

        WebView introductionWebView = (WebView) view
                .findViewById(R.id.qqgamemi_red_packet_webview);
        // The null check lets a layout without the web view still show the banner, title and close
        // button.
        if (introductionWebView != null) {
            // removeJavascriptInterface exists only from API 11, which is what this check and the
            // lint suppression cover; any exception is swallowed so the page still loads.
            if (PlatformUtil.version() >= 11) {
                try {
                    introductionWebView.removeJavascriptInterface("searchBoxJavaBridge_");
                } catch (Exception e) {
                }

            }
            // The client is set before loadUrl so it also handles the first page load.
            introductionWebView.setWebViewClient(new IntroWebViewClient(this));
            introductionWebView.loadUrl(INTRO_URL);
        }
    }
}
