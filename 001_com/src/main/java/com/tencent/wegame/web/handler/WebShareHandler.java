/*
 * Shares to one channel for "rmshare" URLs. The host names the channel (wx_message, wx_timeline,
 * qq or qzone, in any case), and the query supplies title, content, url and thumb_url. Each branch
 * first reports a "share" event with a channel label and the shared URL, then calls the matching
 * ShareUtil method. The host names are the same tokens the picker handlers in this package pass to
 * the page's rmshare function.
 */
package com.tencent.wegame.web.handler;

import android.net.Uri;
import android.support.annotation.NonNull;

import com.tencent.wegame.common.sharex.ShareUtil;
import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.framework.opensdk.WebOpenHandler;
import com.tencent.wegame.framework.opensdk.web.WebViewServiceInterface;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.ReportServiceProtocol;

import java.util.ArrayList;

public class WebShareHandler implements WebOpenHandler {

    @Override
    public boolean canHandle(@NonNull String url) {
        Uri uri = Uri.parse(url);
        return uri != null && uri.getScheme().equalsIgnoreCase("rmshare");
    }

    @Override
    public void handleWeb(WGActivity activity, String url, WebViewServiceInterface webViewService) {
        Uri uri = Uri.parse(url);
        if (uri == null) {
            return;
        }

        final String title = uri.getQueryParameter("title");
        String content = uri.getQueryParameter("content");
        String thx_url = uri.getQueryParameter("url");
        String iconUrl = uri.getQueryParameter("thumb_url");
        // The host picks the channel, not a query parameter.
        String host = uri.getHost();

        // A host matching none of the four branches is neither reported nor shared. The report
        // label for wx_message is "wx", unlike the other three, whose labels equal their host.
        if (host.equalsIgnoreCase("wx_message")) {//微信好友
            WGServiceManager.getService(ReportServiceProtocol.class).reportEventValues(activity, "share",
                    "channel", "wx",
                    "url", thx_url);

            ShareUtil.getInstance().shareLinkToWeiXinFriends(title, content, thx_url, iconUrl);
        } else if (host.equalsIgnoreCase("wx_timeline")) {//微信朋友圈
            WGServiceManager.getService(ReportServiceProtocol.class).reportEventValues(activity, "share",
                    "channel", "wx_timeline",
                    "url", thx_url);

            ShareUtil.getInstance().shareLinkToWeiXinQuan(title, content, thx_url, iconUrl);
        } else if (host.equalsIgnoreCase("qq")) {//QQ好友
            WGServiceManager.getService(ReportServiceProtocol.class).reportEventValues(activity, "share",
                    "channel", "qq",
                    "url", thx_url);

            // The two qq-family calls also take the activity; the two wx calls do not.
            ShareUtil.getInstance().shareLinkToQQ(activity, title, content, thx_url, iconUrl);
        } else if (host.equalsIgnoreCase("qzone")) {//QQ空间
            WGServiceManager.getService(ReportServiceProtocol.class).reportEventValues(activity, "share",
                    "channel", "qzone",
                    "url", thx_url);

            // This call takes a list of image URLs, so thumb_url is wrapped in a one-element list;
            // a missing thumb_url gives a list holding null.
            ShareUtil.getInstance().shareLinkToQZone(activity, title, content, thx_url, new ArrayList<String>() {
                {
                    add(iconUrl);
                }
            });
        }
    }
}
