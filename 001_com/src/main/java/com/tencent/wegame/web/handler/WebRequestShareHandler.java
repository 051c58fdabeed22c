package com.tencent.wegame.web.handler;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;

import com.tencent.wegame.common.sharex.ShareDialog;
import com.tencent.wegame.common.sharex.ShareType;
import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.framework.opensdk.WebOpenHandler;
import com.tencent.wegame.framework.opensdk.web.WebViewServiceInterface;

import java.util.ArrayList;

public class WebRequestShareHandler implements WebOpenHandler {

    @Override
    public boolean canHandle(@NonNull String url) {
        Uri uri = Uri.parse(url);
        // Scheme and host are both compared without case.
        return uri != null && uri.getScheme().equalsIgnoreCase("rmfunction")
                && uri.getHost().equalsIgnoreCase("share");
    }

    @Override
    public void handleWeb(WGActivity activity, String url, final WebViewServiceInterface webViewService) {
        Uri uri = Uri.parse(url);
        // The picker callback below relies on this order, mapping positions 0 to 3 to these
        // entries.
        final ArrayList<ShareType> shares = new ArrayList<ShareType>() {
            {
                add(ShareType.SHARE_TYPE_WX_FRIEND);
                add(ShareType.SHARE_TYPE_WX_PYQ);
                add(ShareType.SHARE_TYPE_QQ);
                add(ShareType.SHARE_TYPE_QZONE);
            }
        };
        // Only "1" selects the prefilled dialog; a missing or different value goes to the picker
        // branch.
        if (uri != null && "1".equalsIgnoreCase(uri.getQueryParameter("autoShare"))) {
            String title = uri.getQueryParameter("title");
            String content = uri.getQueryParameter("content");
            String thx_url = uri.getQueryParameter("url");
            String iconUrl = uri.getQueryParameter("thumb_url");

            new ShareDialog.Builder(activity)
                    .channels(shares)
                    .title(title)
                    .summary(content)
                    .url(thx_url)
                    .thumbnail(iconUrl)
                    .build()
                    .show();
        } else {
            final ShareDialog dialog = new ShareDialog(activity);

            dialog.show(shares, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The picker closes before the page is called, whatever position was tapped.
                    dialog.dismiss();

                    // For example, position 2 runs rmshare("qq"); positions above 3 send nothing.
                    if (position == 0) {//微信好友
                        webViewService.callJs("rmshare(\"wx_message\")");
                    } else if (position == 1) {//微信朋友圈
                        webViewService.callJs("rmshare(\"wx_timeline\")");
                    } else if (position == 2) {//QQ好友
                        webViewService.callJs("rmshare(\"qq\")");
                    } else if (position == 3) {//QQ空间
                        webViewService.callJs("rmshare(\"qzone\")");
                    }
                }
            });
        }
    }
}
