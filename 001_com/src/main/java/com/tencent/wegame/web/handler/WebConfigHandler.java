/*
 * Applies page settings from an "rmconfig" URL to the hosting activity: an optional title and an
 * optional share button in the right bar. The autoShare flag chooses which query key supplies the
 * title and what the button does when tapped. With autoShare set to "1", the button opens a share
 * dialog prefilled from the URL's parameters. Otherwise it opens a channel picker and passes the
 * chosen channel to the page's rmshare JavaScript function.
 */
package com.tencent.wegame.web.handler;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.tencent.wegame.common.sharex.ShareDialog;
import com.tencent.wegame.common.sharex.ShareType;
import com.tencent.wegame.common.utils.SafeClickListener;
import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.framework.opensdk.WebOpenHandler;
import com.tencent.wegame.framework.opensdk.web.WebViewServiceInterface;

import java.util.ArrayList;

/**
 * 全局设置的处理Handler
 */
public class WebConfigHandler implements WebOpenHandler {
    @Override
    public boolean canHandle(@NonNull String url) {
        Uri uri = Uri.parse(url);
        return uri != null && uri.getScheme().equalsIgnoreCase("rmconfig");
    }

    @Override
    public void handleWeb(WGActivity activity, String url, WebViewServiceInterface webViewService) {
        Uri uri = Uri.parse(url);
        if (uri != null) {
            // Only "1" turns auto sharing on; a missing parameter or another value such as "true"
            // leaves it off.
            boolean autoShare = "1".equalsIgnoreCase(uri.getQueryParameter("autoShare"));

            //是否需要显示标题与标题内容
            String title = null;
            // In auto mode the page title comes from "webTitle", because "title" is read later, on
            // click, as the share title.
            if (!autoShare) {//不自动分享
                title = uri.getQueryParameter("title");
            } else {//自动分享
                title = uri.getQueryParameter("webTitle");
            }

            // An empty or missing title leaves the activity's current title in place.
            if (!TextUtils.isEmpty(title)) {
                activity.setTitle(title);
            }

            //是否加入分享功能
            String share = uri.getQueryParameter("share");
            // Any non-empty "share" value adds the button; the value itself is never read.
            if (!TextUtils.isEmpty(share)) {
                //加入分享菜单
                View rightBarButton = activity.addRightBarButton("分享");
                // If addRightBarButton returns null, the button gets no listener and the page has
                // no share entry.
                if (rightBarButton != null) {
                    rightBarButton.setOnClickListener(new SafeClickListener() {
                        @Override
                        protected void onClicked(View v) {
                            // The picker callback below maps positions 0 to 3 to the entries in
                            // this order.
                            ArrayList<ShareType> shares = new ArrayList<ShareType>() {
                                {
                                    add(ShareType.SHARE_TYPE_WX_FRIEND);
                                    add(ShareType.SHARE_TYPE_WX_PYQ);
                                    add(ShareType.SHARE_TYPE_QQ);
                                    add(ShareType.SHARE_TYPE_QZONE);
                                }
                            };
                            // The share fields are read from the captured uri at click time, not
                            // when the button is added.
                            if (autoShare) {//自动分享
                                String title = uri.getQueryParameter("title");
                                String content = uri.getQueryParameter("content");
                                String url = uri.getQueryParameter("url");
                                String iconUrl = uri.getQueryParameter("thumb_url");

                                new ShareDialog.Builder(activity)
                                        .channels(shares)
                                        .title(title)
                                        .summary(content)
                                        .url(url)
                                        .thumbnail(iconUrl)
                                        .build()
                                        .show();
                            } else {//手动弹框分享
                                final ShareDialog dialog = new ShareDialog(activity);

                                dialog.show(shares, new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        dialog.dismiss();

                                        // Each position sends a fixed token; for example, position
                                        // 1 runs rmshare("wx_timeline"). These tokens are the
                                        // hosts WebShareHandler accepts under the rmshare scheme.
                                        // Any other position does nothing beyond closing the
                                        // dialog.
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
                    });
                }
            }
        }
    }
}
