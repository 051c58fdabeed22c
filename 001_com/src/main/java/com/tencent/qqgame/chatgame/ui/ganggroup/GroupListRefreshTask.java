/*
 * Converts a my-group-list response into GangGroup lists and then posts them to a task on the main
 * thread. When showCreated is set, both the created and the joined groups are converted and handed
 * to GroupListRefreshWithCreatedTask. Otherwise only the joined groups are converted, and
 * GroupListRefreshJoinedTask supplies an empty created list itself.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import BelbeRa.TBodyGetMyGroupListRsp;
import BelbeRa.TGroupBriefInfo;

import com.tencent.qqgame.chatgame.core.data.bean.GangGroup;
import com.tencent.qqgame.chatgame.utils.HandlerUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 刷新圈子列表
 */
class GroupListRefreshTask implements Runnable {

    final GroupListLayout layout;
    /**
     * Chooses which lists are built; the follow-up task reads this flag back through its task
     * field.
     */
    final boolean showCreated;
    final TBodyGetMyGroupListRsp response;

    GroupListRefreshTask(GroupListLayout layout, boolean showCreated,
                         TBodyGetMyGroupListRsp response) {
        this.layout = layout;
        this.showCreated = showCreated;
        this.response = response;
    }

    @Override
    public void run() {
        if (showCreated) {

            // 将pb数据转换成GangGroup对象(创建)
            final List<GangGroup> createdGroups = new ArrayList<GangGroup>();
            // The response lists are iterated without a null check, so createdGroups and
            // joinedGroups must both be non-null when showCreated is set.
            for (TGroupBriefInfo info : response.createdGroups) {
                createdGroups.add(new GangGroup(info));
            }

            // 将pb数据转换成GangGroup对象(加入)
            final List<GangGroup> joinedGroups = new ArrayList<GangGroup>();
            for (TGroupBriefInfo info : response.joinedGroups) {
                joinedGroups.add(new GangGroup(info));
            }
            // New lists are built here and passed on, so the adapter receives GangGroup lists
            // rather than the response's own lists.
            HandlerUtils.postToMain(new GroupListRefreshWithCreatedTask(this, createdGroups,
                    joinedGroups));
        } else {
            // 将pb数据转换成GangGroup对象，只有加入的圈子
            final List<GangGroup> joinedGroups = new ArrayList<GangGroup>();
            for (TGroupBriefInfo info : response.joinedGroups) {
                joinedGroups.add(new GangGroup(info));
            }
            HandlerUtils.postToMain(new GroupListRefreshJoinedTask(this, joinedGroups));
        }
    }

}
