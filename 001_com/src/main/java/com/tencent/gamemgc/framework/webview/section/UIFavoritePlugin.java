/*
 * Shows a favorite button for a news item that the page names, and keeps the button's icon and
 * visibility in step with the page. A "favorite" request stores the news id and type, replaces the
 * game id when one parses, and on the first call creates a FavoriteOperation, hooks a
 * FavoriteStateListener, starts checkFavorite and adds the button. notifyFavoriteState is the
 * route by which icon changes reach this plugin, and handleEvent hides or shows the button on
 * resume, back press and URL override, and calls cancelFavorite on destroy when the operation
 * reports the item unfavorited.
 */
package com.tencent.gamemgc.framework.webview.section;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageButton;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.webview.plugin.AnalyzeJSONPlugin;
import com.tencent.gamemgc.activity.newsdetail.FavoriteOperation;
import com.tencent.gamemgc.common.InterfaceLayforGameJoy;
import com.tencent.gamemgc.common.util.StringUtils;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.framework.webview.ISectionHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class UIFavoritePlugin extends AnalyzeJSONPlugin {
    private FavoriteOperation favorite;
    private ISectionHelper sectionHelper;
    /**
     * type is -1 when the page omits it or sends a non-number; gameId starts from getLayoutMode.
     */
    private int type,gameId;
    /**
     * Kept in a field because the destroy event needs it for cancelFavorite.
     */
    private String newsId;
    private ALog.ALogger logger = new ALog.ALogger("UIFavoritePlugin","Favorite");
    private ImageButton favorButton;

    /**
     * Static package-level entry that reaches the private updateFavoriteIcon of the given plugin.
     */
    static void notifyFavoriteState(UIFavoritePlugin plugin, Boolean favor) {
        plugin.updateFavoriteIcon(favor);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        Context ctx = getContext();
        if(ctx instanceof ISectionHelper) {
            logger.debug("if(ctx instanceof ISectionHelper)");
            sectionHelper = (ISectionHelper) ctx;
            gameId = sectionHelper.getLayoutMode();
        }
    }

    @Override
    protected boolean handleJson(String action, String lable, Object[] opt, HashMap<String, String> extras, JSONObject data) {
        logger.info("handleJsRequest:"+action);
        boolean consumed = false;
        if("favorite".equals(lable)) {
            if(data != null) {
                String Tag = data.optString("Tag");
                String gameid = data.optString("gameid");
                String type = data.optString("type");
                newsId = data.optString("newsid");

                // parseIntOrDefault yields -1 for a game id it cannot read, and -1 keeps the
                // cached id.
                int gid = StringUtils.parseIntOrDefault(gameid,-1);
                this.type = StringUtils.parseIntOrDefault(type, -1);

                if(gid != -1) {
                    this.gameId = gid;
                }
                initFavorite(gameId, newsId, this.type, Tag);
            }
            consumed = true;
        }
        return consumed;
    }

    private void initFavorite(int gameId, String newsId, int type, String Tag) {
        logger.info("initFavorite: gameId:"+gameId+", newsId:"+newsId+", type:"+type);
        // Only the first request creates the operation and button; later ones still update newsId
        // and type.
        if(favorite == null) {
            favorite = new FavoriteOperation((Activity)getContext(), gameId, newsId, type);
            favorite.setListener(new FavoriteStateListener(this));
            favorite.checkFavorite();
            favorButton = sectionHelper.getLayoutHelper().addButton(favorite.getClickListener(), R.drawable.mgc_ic_favorite_grey, Tag);
        }
    }


    private void updateFavoriteIcon(Boolean favor) {
        // true selects the remove icon and false the add icon; a null Boolean cannot be unboxed
        // here.
        sectionHelper.getLayoutHelper().setButtonIcon(favorButton, (favor ? R.drawable.mgc_ic_remove_form_fav : R.drawable.mgc_ic_add_to_fav_grey));
    }


    private void setFavoriteHidden(boolean hidden) {
        if(favorButton != null) {
            if(hidden) {
                favorButton.setVisibility(View.GONE);
            } else {
                favorButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Hides the button when the web view reports isRequestApi and can go back one step in its
     * history; in every other case it asks to show it.
     */
    private void syncFavoriteState() {
        boolean requestApi = getWebView().isRequestApi();
        if(requestApi) {
            if(getWebView().canMoveInHistory(-1)) {
                setFavoriteButtonState(false);
                return;
            }
        }

        setFavoriteButtonState(true);
    }

    /**
     * Showing happens only once a favorite operation exists, while hiding needs none;
     * setFavoriteHidden does nothing when no button was added.
     */
    private void setFavoriteButtonState(boolean display) {
        if(display) {
            if(favorite != null) {
                setFavoriteHidden(false);
            }
        } else {
            setFavoriteHidden(true);
        }
    }

    @Override
    protected boolean handleEvent(String viewTag, int event, Map<String, Object> opt) {

       // Event 4 is logged as activity destroy, 5 as resume, 8 as back press and 11 as URL
       // override.
       if(event == 4) {
          logger.info("WebViewPlugin.EVENT_ACTIVITY_DESTROY");
          if(favorite != null && favorite.getUnfavorited()) {
            InterfaceLayforGameJoy.cancelFavorite(newsId, type);
          }
        } else if(event == 5) {
            logger.debug("WebViewPlugin.EVENT_ACTIVITY_RESUME");
            syncFavoriteState();
        } else if(event == 8) {
            logger.debug("WebViewPlugin.EVENT_ACTIVITY_BACKPRESSED");
            syncFavoriteState();
        } else if (event == 11) {
            logger.debug(("WebViewPlugin.EVENT_LOAD_OVERRIDE_URL"));
            setFavoriteButtonState(false);
        }
        // Every event still goes to the base class; this plugin consumes none of them.
        return super.handleEvent(viewTag, event, opt);
    }
}
