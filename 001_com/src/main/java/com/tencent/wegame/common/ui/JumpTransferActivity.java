/*
 * Transparent relay that reads the "intent" parameter, routes it once, then finishes. A registered
 * launch holder service gets the first chance, using the raw data string. Otherwise the parameter
 * is parsed as a Uri and tried first as a web page link, then as an old-style scheme rewritten to
 * the current format. If neither matches, it is passed unchanged to the intent service. Any
 * throwable along the way is only logged, and the activity finishes in every case.
 */
package com.tencent.wegame.common.ui;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.common.log.TLog;
import com.tencent.wegame.framework.app.activity.TransparentActivity;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.IntentServiceProtocol;
import com.tencent.wegame.framework.services.business.LaunchHolderServiceProtocol;
import com.tencent.wegame.resource.R;

import org.jetbrains.annotations.Nullable;

/**
 * 作用：用作透明代理入口，跳转到目标页面
 */
public class JumpTransferActivity extends TransparentActivity {

    private static final String TAG = JumpTransferActivity.class.getSimpleName();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            String intentText = getIntentParameter("intent");

            LaunchHolderServiceProtocol service = WGServiceManager.getService(LaunchHolderServiceProtocol.class);
            // The holder works on the incoming data string, not on the intent parameter; when it
            // returns true nothing else is tried.
            if (service != null && service.handleLaunch(this, getIntent().getDataString())) {
                finish();
            } else {
                Uri intentUri = Uri.parse(intentText);

                if (handleWebpageIfMatch(intentUri)) {
                    finish();
                } else if (handleSchemeIfCompat(intentUri)) {
                    finish();
                } else {
                    // Fallback path: nothing is finished here, the unconditional finish at the end
                    // of onCreate closes the activity.
                    WGServiceManager.getService(IntentServiceProtocol.class).handleIntent(this, intentText);

                    TLog.i(TAG, "intent " + intentText);
                }
            }
        } catch (Throwable e) {
            // Read again because the value from the try block is out of scope here.
            String intentText = getIntentParameter("intent");

            TLog.e(TAG, "intent : " + intentText + " ; jump err : " + e.getMessage());

        }

        // 作用完成，直接销毁
        finish();
    }

    /**
     * 如果是加载网页的scheme，则转换为内置浏览器打开
     *
     * @return true 表示进行拦截
     */
    private boolean handleWebpageIfMatch(Uri intentUri) {
        // Only the app's own page scheme with host "web" is matched; any other Uri returns false
        // so the next handler can try it.
        if (intentUri != null && getString(R.string.app_page_scheme).equals(
                intentUri.getScheme())) {
            String host = intentUri.getHost();

            if ("web".equals(host)) {
                String url = intentUri.getQueryParameter("url");

                Uri urlUri = Uri.parse(url);
                String pageIntentStr = intentUri.toString();
                String urlHost = urlUri.getHost();
                // 只允许 qq.com 及其子域名
                String urlScheme = urlUri.getScheme();
                // The target must be http or https in any case, and its host must equal the
                // allowed domain or end with a dot followed by it; any other host is rejected.
                boolean invalidHost = !("http".equalsIgnoreCase(urlScheme) || "https".equalsIgnoreCase(urlScheme))
                        || !(urlHost.equals("qq.com") || urlHost.endsWith(".qq.com"));

                if (invalidHost) {
                    TLog.i(TAG, "open web page invalid url " + url + " | intent " + pageIntentStr);
                } else {
                    WGServiceManager.getService(IntentServiceProtocol.class).handleIntent(this, pageIntentStr);

                    TLog.i(TAG, "open web page url " + url + " | intent " + pageIntentStr);
                }

                // Returns true for accepted and rejected links alike, so a rejected web link is
                // only logged and never reaches the generic fallback.
                return true;
            }
        }

        return false;
    }

    /**
     * 作用：兼容跳转，将旧的跳转转换为新的格式
     */
    private boolean handleSchemeIfCompat(Uri intentUri) {
        // Stays null unless a known old host matches; a null builder means the Uri is not handled.
        Uri.Builder urlBuilder = null;

        if (intentUri != null) {
            String scheme = intentUri.getScheme();

            if (getString(R.string.app_page_scheme).equals(scheme)) {
                String host = intentUri.getHost();

                if (!TextUtils.isEmpty(host)) {
                    if ("syb_video_chat_room".equals(host)) {
                        urlBuilder = new Uri.Builder();
                        urlBuilder.scheme(scheme)
                                .authority(getString(R.string.host_delegate_launcher))
                                .appendQueryParameter("launcher", "chat_launcher")
                                .appendQueryParameter("chatScene", "1")
                                .appendQueryParameter("channelId", intentUri.getQueryParameter("channel_id"))
                        ;

                    } else if ("syb_create_channel".equals(host)) {
                        urlBuilder = new Uri.Builder();
                        // Create-channel links carry no parameters over; only the host is swapped.
                        urlBuilder.scheme(scheme)
                                .authority(getString(R.string.host_channel_create))
                        ;
                    }
                }
            }
        }

        if (urlBuilder != null) {
            WGServiceManager.getService(IntentServiceProtocol.class).handleIntent(this, urlBuilder.build().toString());

            return true;
        }

        return false;
    }

}
