package com.tencent.qqgame.chatgame.ui.ganggroup.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of groups from a group search or a recommendation request.
 */
public class SearchGroupBean {

    /** The groups of the page (BelbeRa.TGroupBriefInfo). */
    public ArrayList groups;
    /** The page (or search type) the request asked for. */
    public int pageIndex;
    /** The last page of a search; the total the server counts for a recommendation. */
    public int lastPage;
    /** The index the server answered with. */
    public int offset;
    /** One recommendation reason per group, when the server gives them. */
    public List reasons;
    public String matchInfo;

    public SearchGroupBean(ArrayList groups, int pageIndex, int lastPage, int offset) {
        this.groups = groups;
        this.pageIndex = pageIndex;
        this.lastPage = lastPage;
        this.offset = offset;
    }
}
