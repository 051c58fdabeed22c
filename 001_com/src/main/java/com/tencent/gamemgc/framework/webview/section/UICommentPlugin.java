/*
 * Attaches comment and barrage UI to a web page when its JavaScript sends a "mgccomment" request.
 * onCreate caches the section helper and a default game id; each request parses ids from data,
 * replaces the game id when one parses, creates the comment helper on the first request only, and
 * adds a barrage toggle button together with a new or updated BarrageFragment. Back-press events
 * and activity results are passed on to the comment helper once it exists.
 */
package com.tencent.gamemgc.framework.webview.section;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.widget.ImageButton;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.webview.plugin.AnalyzeJSONPlugin;
import com.tencent.gamemgc.activity.MGCSendCommentFragmentHelper;
import com.tencent.gamemgc.activity.topic.TopicContext;
import com.tencent.gamemgc.comment.barrage.v2.BarrageFragment;
import com.tencent.gamemgc.core.MGCContext;
import com.tencent.gamemgc.framework.webview.ISectionHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/*
1.评论
2.弹幕
*/
public class UICommentPlugin extends AnalyzeJSONPlugin {
    /**
     * Created lazily by the first "mgccomment" request and then kept, so later requests do not
     * rebuild it.
     */
    private MGCSendCommentFragmentHelper commentHelper;
    /**
     * Starts from getLayoutMode and is replaced by any page-supplied game id that parses; the
     * barrage topic context reads the current value.
     */
    private int gameId;
    private ISectionHelper sectionHelper;

    @Override
    protected void onCreate() {
        super.onCreate();
        Context ctx = getContext();
        if(ctx instanceof ISectionHelper) {
            Log.i("UICommentPlugin","if(ctx instanceof ISectionHelper)");
            sectionHelper = (ISectionHelper) ctx;
            gameId = sectionHelper.getLayoutMode();
        }
    }

    @Override
    protected boolean handleJson(String action, String lable, Object[] opt, HashMap<String, String> extras, JSONObject data) {
        Log.i("UICommentPlugin","handleJsRequest:"+action);
        boolean consumed = false;
        if ("mgccomment".equals(lable)) {
            if(data != null) {
                String Tag = data.optString("Tag");
                String gameId = data.optString("gameid");
                String newsId = data.optString("newsid");
                String newstype = data.optString("newstype");

                // parseId returns -1 for a missing or unparseable value, and -1 here means keep
                // the cached game id.
                int gid = parseId(gameId);
                int newsType = parseId(newstype);

                if(gid != -1) {
                    this.gameId = gid;
                }
                String title = data.optString("title");
                String summary = data.optString("summary");
                String iconurl = data.optString("iconurl");
                String url = data.optString("url");
                String sec = data.optString("sec");
                String usec = data.optString("usec");

                // Only the first request builds the comment helper, so its news id and title
                // stick, while showBarrage below uses each request's values.
                initCommentHelper(newsId, title, summary, iconurl, url, parseId(sec), parseId(usec), newsType);
                showBarrage(newsId, title, summary, iconurl, url, newsType, Tag);
            }
            consumed = true;
        }
        return consumed;
    }

    @Override
    protected boolean handleEvent(String viewTag, int event, Map<String, Object> opt) {
        // Event 8, logged as back press, is consumed only when the comment helper closes a second
        // view; otherwise the base class handles it.
        if (event == 8) {
            Log.i("UICommentPlugin", "WebViewPlugin.EVENT_ACTIVITY_BACKPRESSED");
            if(commentHelper != null && commentHelper.dismissSecondView()) {
                return true;
            }
        }
        return super.handleEvent(viewTag, event, opt);
    }

    @Override
    public void onActivityResult(Intent intent, int requestCode, int resultCode) {
      Log.i("UICommentPlugin", "UICommentPlugin-onActivityResult");
        // Results are ignored until a "mgccomment" request has created the helper.
        if(commentHelper != null) {
            commentHelper.handleActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * Returns -1 for null or blank input and for anything Integer.parseInt rejects: "42" gives 42,
     * while " 42 " is not trimmed before parsing, throws, and gives -1.
     */
    private int parseId(String id) {
        int nid = -1;
        if(id != null && id.trim().length() > 0 ) {
            try {
                nid = Integer.parseInt(id);
            } catch (Exception e) {
                Log.w("UICommentPlugin", e.getMessage());
            }
        }
        return nid;
    }


    private void initCommentHelper(String newsId, String title, String summary, String iconurl, String url, int sec, int usec, int newsType) {
        // Guarded by the null check so a second request neither creates a second helper nor shows
        // its fragment again.
        if(commentHelper == null) {
            commentHelper = new MGCSendCommentFragmentHelper((FragmentActivity)getContext(), gameId, 301, MGCContext.getInstance().getUserId(), true, newsId, "", newsType, title, summary,iconurl,url,sec,usec,"");
            // The request code from getRequestCode(1) is set on the class before the fragment is
            // shown.
            MGCSendCommentFragmentHelper.setRequestCode(getRequestCode(1));
            commentHelper.showFragment();
        }
    }

    public void showBarrage(String newsId, String title, String summary, String iconurl, String url, int newsType, String Tag) {
        // addToggleButton may return null, in which case no barrage fragment is added or updated;
        // a returned button is reset to unselected each call.
        ImageButton btnBarrage = sectionHelper.getLayoutHelper().addToggleButton(R.drawable.mgc_selector_dark_barrage_toggle_check_state, null, Tag);
        if(btnBarrage != null) {
            btnBarrage.setSelected(false);
            TopicContext topicContext = new TopicContext(gameId, newsId, "",newsType,title,summary,iconurl,url);
            FragmentManager fm = ((FragmentActivity) getContext()).getSupportFragmentManager();
            // Looking up the helper's container first means repeated requests update one
            // BarrageFragment instead of adding another.
            BarrageFragment barrageFragment = (BarrageFragment) fm.findFragmentById(sectionHelper.getLayoutHelper().getFragmentContainerId());
            if(barrageFragment == null) {
                barrageFragment = BarrageFragment.newInstance(topicContext, btnBarrage);
                fm.beginTransaction().add(sectionHelper.getLayoutHelper().getFragmentContainerId(), barrageFragment).commit();
            } else {
                barrageFragment.updateTopicAndButton(topicContext, btnBarrage);
            }

        }
    }
}
