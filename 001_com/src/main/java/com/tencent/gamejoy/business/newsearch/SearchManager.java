package com.tencent.gamejoy.business.newsearch;

import android.os.Handler;

import com.tencent.component.protocol.GameJoyProtocolManager;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;
import com.tencent.gamejoy.protocol.business.MergeMessageRequest;

import java.util.ArrayList;
import java.util.List;

public class SearchManager {

    private static SearchManager instance = new SearchManager();

    /**
     * Each entry adds one request to the merged search; a null entry is skipped.
     */
    private SearchMergeable[] managers = new SearchMergeable[] { GameSearchManager.getInstance(), GroupSearchManager.getInstance(),
            PostSearchManager.getInstance(), UserSearchManager.getInstance(), VideoSearchManager.getInstance() };

    private String keyword = "";

    /**
     * Set when the screen that searched has gone (release); a new search clears it. Pages check it
     * before asking for more.
     */
    private boolean searchCanceled = false;

    private SearchManager() {
    }

    public static SearchManager getInstance() {
        return instance;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * The keyword must be set before createRequest, because every manager reads it while building
     * its request. Null requests are dropped.
     */
    public void search(Handler uiHandler, String keyword) {
        SearchManager.getInstance().setKeyword(keyword);
        searchCanceled = false;
        List temp = new ArrayList();
        for (SearchMergeable sm : managers) {
            if (sm != null) {
                QQGameProtocolRequest request = sm.createRequest();
                if (request != null) {
                    temp.add(request);
                }
            }
        }
        SearchManager.getInstance().sendMergedRequests(uiHandler, (QQGameProtocolRequest[]) temp.toArray(new QQGameProtocolRequest[temp.size()]));
    }

    /**
     * An empty or null array sends nothing and resets no manager. Otherwise all caches are cleared
     * before sending, so old results never mix with the new search.
     */
    public void sendMergedRequests(Handler uiHandler, QQGameProtocolRequest... requests) {
        if (requests != null && requests.length > 0) {
            resetAllManagers();
            GameJoyProtocolManager.getInstance().sendRequest(new MergeMessageRequest(uiHandler, requests));
        }
    }

    /**
     * A search limited to one game: that game's info and video searches go out as one merged
     * request; their managers tell their observers when the answers come.
     */
    public void search(Handler uiHandler, String keyword, long gameId) {
        setKeyword(keyword);
        searchCanceled = false;
        GameSearchMergeable[] gameManagers = new GameSearchMergeable[] { InfoSearchManager.getInstance(), GameVideoSearchManager.getInstance() };
        List temp = new ArrayList();
        for (GameSearchMergeable gm : gameManagers) {
            QQGameProtocolRequest request = gm.createRequest(gameId);
            if (request != null) {
                temp.add(request);
            }
        }
        if (temp.size() > 0) {
            GameJoyProtocolManager.getInstance().sendRequest(new MergeMessageRequest(uiHandler, (QQGameProtocolRequest[]) temp.toArray(new QQGameProtocolRequest[temp.size()])));
        }
    }

    public boolean isSearchCanceled() {
        return searchCanceled;
    }

    /**
     * The search screen is gone: the keyword is dropped, the result caches cleared, and pages
     * still loading stop asking for more.
     */
    public void release() {
        searchCanceled = true;
        keyword = "";
        resetAllManagers();
    }

    public String getKeyword() {
        return keyword;
    }

    /**
     * Clears only the result caches. Each manager's pageContext is reset separately, by its
     * createRequest.
     */
    public void resetAllManagers() {
        GameSearchManager.getInstance().reset();
        GroupSearchManager.getInstance().reset();
        PostSearchManager.getInstance().reset();
        UserSearchManager.getInstance().reset();
        VideoSearchManager.getInstance().reset();
    }
}
