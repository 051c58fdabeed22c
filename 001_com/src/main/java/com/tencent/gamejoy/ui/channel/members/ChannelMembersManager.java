/*
 * Singleton that loads channel members from the server and from the local cache, and shapes both
 * into a ChannelMemberData whose members are grouped into sections. For business id 28110,
 * buildResult converts each server user record into a ChannelMemberInfo. notifySuccess then groups
 * them with assignOrder, adds channel-level fields from parseMemberData, stores the result under
 * the per-login info key and passes it on. The cache path reads up to 10 member rows and returns
 * through process with action 1, which pairs them with the stored channel data. mergeMemberData
 * appends a later page into an existing model.
 */
package com.tencent.gamejoy.ui.channel.members;

import PindaoProto.TGetPindaoSortUserListRsp;
import PindaoProto.TPindaoUserInfo;

import android.util.SparseArray;

import com.tencent.component.db.sqlite.Selector;
import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.BaseModuleManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.protocol.business.ChannelMemberSetManagerRequest;
import com.tencent.gamejoy.protocol.business.ChannelMembersGetRequest;
import com.tencent.gamejoy.ui.channel.members.model.ChannelMemberData;
import com.tencent.gamejoy.ui.channel.members.model.ChannelMemberInfo;
import com.tencent.gamejoy.ui.channel.members.model.ChannelMemberSection;

import java.util.ArrayList;
import java.util.List;

/**
 * 频道成员业务逻辑处理
 */
public class ChannelMembersManager extends BaseModuleManager implements BaseModuleManager.IDataProcessor<List<ChannelMemberInfo>>
{
    private static ChannelMembersManager instance = new ChannelMembersManager();

    private ChannelMembersManager()
    {
    }

    public static ChannelMembersManager getInstance()
    {
        return instance;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected Object buildResult(int busiId, ProtocolRequest request, ProtocolResponse response)
    {
        List<ChannelMemberInfo> memberList = null;
        TGetPindaoSortUserListRsp busiRsp = null;
        switch (busiId)
        {
            // Only 28110 is converted; every other id yields null here, and notifySuccess passes
            // that on unchanged.
            case 28110:
                if (response != null && (busiRsp = (TGetPindaoSortUserListRsp) response.getBusiResponse()) != null)
                {
                    // A response without a user list gives null rather than an empty list, so
                    // assignOrder also returns null.
                    if (busiRsp.vUserList != null)
                    {
                        memberList = new ArrayList<ChannelMemberInfo>();
                        for (TPindaoUserInfo dto : busiRsp.vUserList)
                        {
                            ChannelMemberInfo member = new ChannelMemberInfo();
                            member.userId = dto.userInfo.uid;
                            member.userInfo = dto.userInfo;
                            member.level = dto.iLevel;

                            member.owner = dto.bIsPindaoOwner;
                            member.gag = dto.bIsGag;
                            member.isAdmin = dto.bIsPindaoManager;
                            member.lastWriteTime = dto.iLastWriteTime;
                            // groupId and groupTag decide which section the member lands in during
                            // assignOrder.
                            member.groupTag = dto.sGroupTag;
                            member.groupId = dto.iGroupId;

                            memberList.add(member);
                        }
                    }
                }
                break;
        }
        return memberList;
    }

    @Override
    protected void notifySuccess(int busiId, ProtocolRequest request, ProtocolResponse response, Object data, ManagerCallback callback)
    {
        if (28110 == busiId)
        {

            // data is the member list that buildResult produced for the same id.
            List<ChannelMemberSection> sectionList = assignOrder((List<ChannelMemberInfo>) data);
            ChannelMemberData memberData = parseMemberData(request, response);

            memberData.sectionList = sectionList;

            // Saved before notifying so that a later cached load can pair member rows with these
            // channel flags.
            saveCacheData(ChannelMemberData.class, memberData, getChannelInfoCacheKey());
            super.notifySuccess(busiId, request, response, memberData, callback);
        }
        else
        {
            super.notifySuccess(busiId, request, response, data, callback);
        }
    }

    /**
     * Sections appear in the order they are first seen, and members keep their input order. For
     * example, members a, b, c with groupIds 2, 1, 2 give [2: a, c] and [1: b]. A null input
     * returns null.
     */
    public List<ChannelMemberSection> assignOrder(List<ChannelMemberInfo> memberDTOList)
    {
        List<ChannelMemberSection> sections = null;
        if (memberDTOList != null)
        {
            SparseArray<ChannelMemberSection> sectionTypeMap = new SparseArray<ChannelMemberSection>();
            sections = new ArrayList<ChannelMemberSection>();
            for (ChannelMemberInfo member : memberDTOList)
            {
                ChannelMemberSection group = sectionTypeMap.get(member.groupId);
                if (group == null)
                {
                    group = new ChannelMemberSection();
                    group.members = new ArrayList<ChannelMemberInfo>();
                    group.title = member.groupTag;
                    group.sectionType = member.groupId;
                    sections.add(group);
                    sectionTypeMap.put(member.groupId, group);
                }
                group.members.add(member);
            }
        }
        return sections;
    }

    /**
     * Does nothing if either model or either section list is null.
     */
    public void mergeMemberData(ChannelMemberData originData, ChannelMemberData newData)
    {
        if (originData != null && newData != null && originData.sectionList != null && newData.sectionList != null)
        {

            // Channel-level fields always take the newer page's values.
            originData.channelId = newData.channelId;
            originData.channelUserCount = newData.channelUserCount;
            originData.isAdmin = newData.isAdmin;
            originData.isOwner = newData.isOwner;
            originData.nextIndex = newData.nextIndex;

            for (ChannelMemberSection newSection : newData.sectionList)
            {
                boolean isNewSection = true;
                for (ChannelMemberSection originSection : originData.sectionList)
                {
                    // Sections are matched by type. A matching section takes all new members at
                    // its end, and an unmatched one is added whole, so origin [1: a] plus new [1:
                    // b], [3: c] gives [1: a, b], [3: c].
                    if (originSection.matchesType(newSection.sectionType))
                    {
                        originSection.members.addAll(newSection.members);
                        isNewSection = false;
                    }
                }
                if (isNewSection)
                {
                    originData.sectionList.add(newSection);
                }
            }
        }
    }

    private ChannelMemberData parseMemberData(ProtocolRequest request, ProtocolResponse response)
    {
        ChannelMemberData data = new ChannelMemberData();
        TGetPindaoSortUserListRsp busiRsp = (TGetPindaoSortUserListRsp) response.getBusiResponse();

        // Only reached for 28110, where the request is a ChannelMembersGetRequest.
        data.channelId = ((ChannelMembersGetRequest) request).getPindaoId();
        data.channelUserCount = busiRsp.iPindaoUserCount;

        // The flags arrive as numbers, and any non-zero value counts as true.
        data.isAdmin = busiRsp.bisPindaoManager != 0;
        data.isOwner = busiRsp.bisPindaoOwner != 0;

        data.nextIndex = busiRsp.iNextIndex;
        return data;
    }

    public void refreshMembers(long channelId, int order, ManagerCallback callback)
    {
        DLog.debug("jdoe", "refreshMemberList:" + channelId);
        // Differs from requestMembers only in going through requestWithCache; both start at index
        // 0 and use the same 10 as loadMoreMembers.
        requestWithCache(new ChannelMembersGetRequest(channelId, 0, 10, order, getMembersCacheKey(channelId)), callback);
    }

    public void loadMoreMembers(long channelId, int start, int order, ManagerCallback callback)
    {
        DLog.debug("jdoe", "loadMoreMemberList:" + channelId);
        sendRequest(new ChannelMembersGetRequest(channelId, start, 10, order, getMembersCacheKey(channelId)), callback);
    }

    public void requestMembers(long channelId, int order, ManagerCallback callback)
    {
        DLog.debug("jdoe", "requestMemberList:" + channelId);
        sendRequest(new ChannelMembersGetRequest(channelId, 0, 10, order, getMembersCacheKey(channelId)), callback);
    }

    public void loadCachedMembers(long channelId, ManagerCallback callback)
    {
        // Reads at most 10 cached member rows ordered by __order__. Action 1 and channelId come
        // back to process as action and extra, and the result then reaches the callback.
        Selector selector = Selector.create();
        selector.limit(10);
        selector.orderBy("__order__");
        getProcessedCacheListAsync(ChannelMemberInfo.class, getMembersCacheKey(channelId), selector, 1,
            this, callback, channelId);
    }

    public void setMemberManager(long channelId, long userId, int managerType, ManagerCallback callback)
    {
        sendRequest(new ChannelMemberSetManagerRequest(channelId, userId, managerType), callback);
    }

    public static String getMembersCacheKey(long channelId)
    {
        return "__channel_members_" + channelId;
    }

    public static String getChannelInfoCacheKey()
    {
        // Keyed by the logged-in uin rather than by channel, unlike getMembersCacheKey.
        return "__channel_info_" + MainLogicCtrl.sybLoginManager.getUin();
    }

    @Override
    public Object process(int action, List<ChannelMemberInfo> memberList, Object extra)
    {
        switch (action)
        {
            case 1:
                // Channel flags stored by notifySuccess; when nothing is stored, an empty model is
                // used so the sections still load.
                ChannelMemberData memberData = getCacheData(ChannelMemberData.class, getChannelInfoCacheKey(), (Long) extra);
                if (memberData == null)
                {
                    memberData = new ChannelMemberData();
                }

                memberData.sectionList = assignOrder(memberList);

                return memberData;
            default:
                break;
        }
        // Every action other than 1 returns null.
        return null;
    }
}
