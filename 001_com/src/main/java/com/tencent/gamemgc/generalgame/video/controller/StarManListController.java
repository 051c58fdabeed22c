/*
 * Sets up the two-tab merged video list for a single category, using fixed tags and no label
 * strip, and inherits all switching and loading from VideoListController.
 */
package com.tencent.gamemgc.generalgame.video.controller;

import com.tencent.gamemgc.generalgame.video.VideoConstant;
import com.tencent.gamemgc.generalgame.video.adapter.VideoListMergeAdapter;

import java.util.HashMap;

public class StarManListController extends VideoListController
{
    private String categoryId = null;

    /**
     * The id becomes each manager's tagName, which refresh sends as the request's extraParam.
     */
    public StarManListController(String id)
    {
        categoryId = id;
    }

    @Override
    protected void getHost()
    {
        // Fixed tags take the place of the module extras that the parent reads. 17 and 16 differ,
        // so the title state needs no offset.
        hotTag = 17;
        newTag = 16;
        hasLabel = false;
        adapter4 = new VideoListMergeAdapter(getContext(), identity, hasLabel, true);
        ((VideoListMergeAdapter) adapter4).setTitleState(newTag, hotTag);
        ((VideoListMergeAdapter) adapter4).setLableChangeListener(labelListener);
        ((VideoListMergeAdapter) adapter4).setTitleChangeListener(titleListener);
    }

    @Override
    protected void exitStarted()
    {
        hotManagerMap = new HashMap<String, VideoManager>();
        newManagerMap = new HashMap<String, VideoManager>();
        {
            // The first tab's map requests tagId 16 (newTag) and the other map 17, the same
            // crossover as in the parent. isLive true sends both through
            // StarManVideoListProtoProxy's video-list command.
            hotManagerMap.put(VideoConstant.DEFAULT_LABEL,
                    new VideoManagerImpl(identity, new VideoManager.VideoParamsBean(null, newTag, categoryId, true, false)));

            newManagerMap.put(VideoConstant.DEFAULT_LABEL,
                    new VideoManagerImpl(identity, new VideoManager.VideoParamsBean(null, hotTag, categoryId, true, false)));
        }
        bindListeners(hotManagerMap.get(VideoConstant.DEFAULT_LABEL));
        bindLiveListeners(newManagerMap.get(VideoConstant.DEFAULT_LABEL));

        managerMap = hotManagerMap;
        manager = managerMap.get(VideoConstant.DEFAULT_LABEL);
    }

}
