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
