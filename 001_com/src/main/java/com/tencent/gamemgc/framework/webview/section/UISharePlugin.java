/*
 * Adds a share button for the article shown in the web page. Two request forms, "mgc_share" with
 * "newsdata" and "UIShow" with "addShareButton", carry the same four values under different keys;
 * both store them in fields, pass them to the section helper as "shareData" and add the button
 * once. ShareClickListener reads those fields at click time, so a later request changes what is
 * shared without adding a second button.
 */
package com.tencent.gamemgc.framework.webview.section;

import TelreZo.TInfomation;

import android.content.Context;
import android.view.View;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.ui.share.ShareActivity;
import com.tencent.gamejoy.webview.plugin.AnalyzeJSONPlugin;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.framework.webview.ISectionHelper;
import com.tencent.gamemgc.framework.webview.WebViewActivity;
import com.tencent.gamemgc.model.report.NewsDetailEvt;

import java.util.HashMap;

import org.json.JSONObject;

/*
1.分享
*/
public class UISharePlugin extends AnalyzeJSONPlugin {
    private ALog.ALogger  logger = new ALog.ALogger("UISharePlugin", "Share");

    private ISectionHelper sectionHelper;
    private int gameId;
    /**
     * Taken from getContainerId and copied into the click listener when it is created.
     */
    private int newsType;

    /**
     * These four fields are shared by handleJson and ShareClickListener; the most recent request's
     * values are the ones shared.
     */
    private String title;
    private String summary;
    private String url;
    private String iconUrl;

    private ShareClickListener shareClickListener;

    @Override
    protected void onCreate() {
        super.onCreate();
        Context ctx = getContext();
        if (ctx instanceof ISectionHelper) {
            logger.debug("if(ctx instanceof ISectionHelper)");
            sectionHelper = (ISectionHelper) ctx;
            gameId = sectionHelper.getLayoutMode();
            newsType = sectionHelper.getContainerId();
        }
    }

	/**
	 * True only when args is non-null and its first element is non-null and equals action.
	 */
	private boolean isAction(String action, Object[] args) {
        return args != null && args[0] != null && action.equals(args[0]);
    }

    @Override
    protected boolean handleJson(String action, String lable, Object[] opt, HashMap<String, String> extras, JSONObject data) {
        logger.info("handleJsRequest:" + action);
        // Starts as true and is cleared only by the final else, so a matched request with null
        // data still counts as handled.
        boolean handled = true;
        if ("mgc_share".equals(lable) && isAction("newsdata", opt)) {
            if (data != null) {
                title = data.optString("title");
                url = data.optString("url");
                summary = data.optString("summary");
                iconUrl = data.optString("iconurl");
                logger.info(title + "\n" + url + "\n" + summary + "\n" + iconUrl);
                setupShareButton(title, summary, url, iconUrl);
            }
        } else if("UIShow".equals(lable) && isAction("addShareButton", opt)) {
            if(data != null) {
                title = data.optString("title");
                // This form uses other keys: contentUrl, describe and picUrl fill url, summary and
                // iconUrl.
                url = data.optString("contentUrl");
                summary = data.optString("describe");
                iconUrl = data.optString("picUrl");
                logger.info(title + "\n" + url + "\n" + summary + "\n" + iconUrl);
                setupShareButton(title, summary, url, iconUrl);
            }
        } else {
            handled = false;
        }
        return handled;
    }

    private void sendShareData(String title, String summary, String url, String iconUrl) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("title", title);
        params.put("summary", summary);
        params.put("url", url);
        params.put("iconurl", iconUrl);
        // The map keys are title, summary, url and iconurl, passed under the section name
        // "shareData".
        sectionHelper.loadSection("shareData", params);
    }


    private void setupShareButton(String title, String summary, String url, String iconUrl) {
        // Without a section helper nothing is sent and no button is added, although the fields
        // were already updated by handleJson.
        if (sectionHelper == null) {
            return;
        }
        sendShareData(title, summary, url, iconUrl);
        // The listener doubles as a flag that the button exists, so the button is added only once.
        if (shareClickListener == null) {
            shareClickListener = new ShareClickListener(newsType, gameId, getContext());
            sectionHelper.getLayoutHelper().addButton(shareClickListener, R.drawable.mgc_ic_share_normal, null);
        }
    }


    /**
     * An inner class, so onClick reads the outer title, summary, url and iconUrl, while newsType
     * and gameId are fixed when it is built.
     */
    public class ShareClickListener implements View.OnClickListener {
        int newsType;
        int gameId;

        public ShareClickListener(int newsType, int gameId, Context context) {
            this.newsType = newsType;
            this.gameId = gameId;
        }

        @Override
        public void onClick(View v) {
            // The report receives the raw url, whereas the shared entry below carries the url
            // passed through WebViewActivity.buildUrl with newsType.
            NewsDetailEvt.reportNewsUrlShare(url, newsType, gameId);
            TInfomation s = new TInfomation(0L, title, 0, summary, 0, iconUrl, WebViewActivity.buildUrl(url, newsType), 0,0L);
            // Sharing starts from the application context rather than from the view's context.
            ShareActivity.startShareInfomation(DLApp.getAppContext(), s);
        }
    }
}
