/*
 * Fetches the app's home-page content blocks from the server, turns each reply into model objects,
 * stores them in the local database and tells observers. Callers build requests with the
 * new...Request methods and hand them to sendRequests, which makes this object their listener and
 * sends them as one merged request. Replies reach onRequestSucessed or onRequestFailed, where seq
 * picks a handler. Each handler calls a save method that writes through a per-type EntityManager
 * and calls notifyNormal with an event code. The get methods read stored rows back, and a field
 * caches the thread count.
 */
package com.tencent.gamejoy.business.ric;

import TelreZo.TUserInfo;

import LandaLor.TActivityRecord;
import LandaLor.TBarRecord;
import LandaLor.TBoardInfo;
import LandaLor.TFunRecord;
import LandaLor.TGetAppMainActivityRsp;
import LandaLor.TGetAppMainBarRsp;
import LandaLor.TGetAppMainFunRsp;
import LandaLor.TGetAppMainHotTalkRsp;
import LandaLor.TGetAppMainLinksRsp;
import LandaLor.TGetAppMainRecommRsp;
import LandaLor.TGetAppMainVideoRsp;
import LandaLor.TGetAppMainZhuanLanRsp;
import LandaLor.THotTalkRecord;
import LandaLor.TJumpActionInfo;
import LandaLor.TRecommRecord;
import LandaLor.TVideoRecord;
import LandaLor.TZhuanLanRecord;

import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;

import com.tencent.component.db.EntityManager;
import com.tencent.component.db.sqlite.Selector;
import com.tencent.component.event.Observable;
import com.tencent.component.protocol.GameJoyProtocolManager;
import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.component.protocol.ProtocolRequestListener;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.cache.db.QQGameEntityManagerFactory;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.Action;
import com.tencent.gamejoy.model.feed.FeedVideoInfo;
import com.tencent.gamejoy.model.feed.PictureUrl;
import com.tencent.gamejoy.model.feed.User;
import com.tencent.gamejoy.model.ric.ActivityShowcase;
import com.tencent.gamejoy.model.ric.BBSThread;
import com.tencent.gamejoy.model.ric.BBSTopic;
import com.tencent.gamejoy.model.ric.BBSTopicShowcase;
import com.tencent.gamejoy.model.ric.EntertainmentPic;
import com.tencent.gamejoy.model.ric.EntertainmentPicShowcase;
import com.tencent.gamejoy.model.ric.RICActivity;
import com.tencent.gamejoy.model.ric.RICNavigation;
import com.tencent.gamejoy.model.ric.RICRecommend;
import com.tencent.gamejoy.model.ric.RICSection;
import com.tencent.gamejoy.model.ric.RICVideo;
import com.tencent.gamejoy.model.ric.RecommendShowcase;
import com.tencent.gamejoy.model.ric.SectionShowCase;
import com.tencent.gamejoy.model.ric.VideoShowcase;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;
import com.tencent.gamejoy.protocol.business.ActivityShowcaseRequest;
import com.tencent.gamejoy.protocol.business.BBSShowcaseRequest;
import com.tencent.gamejoy.protocol.business.EntertainmentShowcaseRequest;
import com.tencent.gamejoy.protocol.business.HotThreadRequest;
import com.tencent.gamejoy.protocol.business.MergeMessageRequest;
import com.tencent.gamejoy.protocol.business.RICNavigationRequest;
import com.tencent.gamejoy.protocol.business.RecommendShowcaseRequest;
import com.tencent.gamejoy.protocol.business.SectionShowcaseRequest;
import com.tencent.gamejoy.protocol.business.VideoShowcaseRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Success events use the odd codes 1 to 15, and each block's failure event is the next even code:
 * recommend saves notify 1, recommend failures notify 2, and so on up to sections with 15 and 16.
 */
public class RichInContentManager extends Observable implements ProtocolRequestListener {

    /**
     * Zero means unknown, so getBbsThreadCount asks the database. An empty table therefore costs a
     * query on every call, because the cache only answers when it holds more than zero.
     */
    private int cachedBbsThreadCount;

    /**
     * Built eagerly at class load, so every caller shares one observable named "RichInContent".
     */
    private static RichInContentManager instance = new RichInContentManager();

    private RichInContentManager() {
        super("RichInContent");
    }

    public static RichInContentManager getInstance() {
        return instance;
    }

    // ========================================= section showcase ==================================

    public List getSectionShowcases(){
        // Returns every stored row. onSectionResponse always saves a list of exactly one showcase.
        return sectionShowcaseEntityManager().findAll();
    }

    public QQGameProtocolRequest newSectionShowcaseRequest(){
        return new SectionShowcaseRequest(null,MainLogicCtrl.sybLoginManager.getUin());
    }

    private void saveSectionShowcases(List data){
        sectionShowcaseEntityManager().saveAll(data);
        // Observers get the same list that was just written, not a fresh read from the database.
        notifyNormal(15, data);
    }

    private EntityManager sectionShowcaseEntityManager(){
        // A new EntityManager is looked up through the factory on each call rather than kept in a
        // field. The other blocks below follow the same pattern for their own model class.
        return QQGameEntityManagerFactory.getInstance(DLApp.getAppContext(), false).getEntityManager(SectionShowCase.class, null);
    }

    // ========================================= recommend showcase ==================================

    public List getRecommendShowcases(){
        return recommendShowcaseEntityManager().findAll();
    }

    public QQGameProtocolRequest newRecommendShowcaseRequest(){
        return new RecommendShowcaseRequest(null,MainLogicCtrl.sybLoginManager.getUin());
    }

    private void saveRecommendShowcases(List data){
        recommendShowcaseEntityManager().saveAll(data);
        notifyNormal(1, data);
    }

    private EntityManager recommendShowcaseEntityManager(){
        return QQGameEntityManagerFactory.getInstance(DLApp.getAppContext(), false).getEntityManager(RecommendShowcase.class, null);
    }

    // ========================================= activity showcase ==================================

    public List getActivityShowcases(){
        return activityShowcaseEntityManager().findAll();
    }

    public QQGameProtocolRequest newActivityShowcaseRequest(){
        return new ActivityShowcaseRequest(null,MainLogicCtrl.sybLoginManager.getUin());
    }

    private void saveActivityShowcases(List data){
        activityShowcaseEntityManager().saveAll(data);
        notifyNormal(3, data);
    }

    private EntityManager activityShowcaseEntityManager(){
        return QQGameEntityManagerFactory.getInstance(DLApp.getAppContext(), false).getEntityManager(ActivityShowcase.class, null);
    }

    // ========================================= video showcase ==================================

    public List getVideoShowcases(){
        return videoShowcaseEntityManager().findAll();
    }

    public QQGameProtocolRequest newVideoShowcaseRequest(){
        return new VideoShowcaseRequest(null,MainLogicCtrl.sybLoginManager.getUin());
    }

    private void saveVideoShowcases(List data){
        videoShowcaseEntityManager().saveAll(data);
        notifyNormal(5, data);
    }

    private EntityManager videoShowcaseEntityManager(){
        return QQGameEntityManagerFactory.getInstance(DLApp.getAppContext(), false).getEntityManager(VideoShowcase.class, null);
    }

    // ========================================= entertainment showcase ==================================

    public List getEntertainmentShowcases(){
        return entertainmentShowcaseEntityManager().findAll();
    }

    public QQGameProtocolRequest newEntertainmentShowcaseRequest(){
        return new EntertainmentShowcaseRequest(null,MainLogicCtrl.sybLoginManager.getUin());
    }

    private void saveEntertainmentShowcases(List data){
        entertainmentShowcaseEntityManager().saveAll(data);
        notifyNormal(7, data);
    }

    private EntityManager entertainmentShowcaseEntityManager(){
        return QQGameEntityManagerFactory.getInstance(DLApp.getAppContext(), false).getEntityManager(EntertainmentPicShowcase.class, null);
    }

    // ========================================= bbs topic showcase ==================================

    public List getBbsTopicShowcases(){
        return bbsTopicShowcaseEntityManager().findAll();
    }

    public QQGameProtocolRequest newBbsShowcaseRequest(){
        return new BBSShowcaseRequest(null,MainLogicCtrl.sybLoginManager.getUin());
    }

    private void saveBbsTopicShowcases(List data){
        bbsTopicShowcaseEntityManager().saveAll(data);
        notifyNormal(9, data);
    }

    private EntityManager bbsTopicShowcaseEntityManager(){
        return QQGameEntityManagerFactory.getInstance(DLApp.getAppContext(), false).getEntityManager(BBSTopicShowcase.class, null);
    }

    // ========================================= bbs thread ==================================

    public int getBbsThreadCount(){
        // Example: after saveBbsThreads stored 20 threads the cache holds 20 and no query runs. If
        // the cache is still 0, the database count is read and stored.
        if(cachedBbsThreadCount>0){
            return cachedBbsThreadCount;
        }else{
            int num=bbsThreadEntityManager().getCount();
            cachedBbsThreadCount=num;
            return num;
        }
    }

    public List getBbsThreads(){
        // A count of -1 is not above zero, so queryBbsThreads takes the unpaged branch and returns
        // all rows.
        return queryBbsThreads(0,-1);
    }

    public List getFirstBbsThread(){
        // Offset 0 with limit 1 yields a list of at most one thread, the same shape that
        // saveBbsThreads sends to observers.
        return queryBbsThreads(0, 1);
    }

    public void refreshBbsThreads(){
        // The job goes to the shared thread pool, so this method returns without waiting for it.
        ThreadPool.getInstance().submit(new NotifyNormalJob(this));
    }

    private List queryBbsThreads(int offset,int count){
        EntityManager em=bbsThreadEntityManager();
        List data;
        // Offset and limit apply only when count is positive. With count zero or negative the
        // offset is ignored and every row comes back.
        if(count>0){
            Selector selector=Selector.create();
            selector.offset(offset);
            selector.limit(count);
            data=em.findAll(selector);
        }else{
            data=em.findAll();
        }
        return data;
    }

    public QQGameProtocolRequest newHotThreadRequest(){
        return new HotThreadRequest(null,MainLogicCtrl.sybLoginManager.getUin());
    }

    private void saveBbsThreads(List data){
        bbsThreadEntityManager().saveAll(data);
        // The cache takes the size of the list just saved, at most 20 from onHotTalkResponse and 0
        // when the reply was empty.
        cachedBbsThreadCount=data.size();
        // Observers receive only the first stored thread, queried back from the database, not the
        // whole saved list.
        notifyNormal(11, queryBbsThreads(0,1));
    }

    private EntityManager bbsThreadEntityManager(){
        return QQGameEntityManagerFactory.getInstance(DLApp.getAppContext(), false).getEntityManager(BBSThread.class, null);
    }

    // ========================================= others ==================================

    public QQGameProtocolRequest newNavigationRequest(){
        return new RICNavigationRequest(null,MainLogicCtrl.sybLoginManager.getUin());
    }

    public ArrayList getNavigations(){
        List data= navigationEntityManager().findAll();
        // Returns the same one-element grouped shape that saveNavigations sends to observers.
        return groupNavigationsByType(data);
    }

    public ArrayList groupNavigationsByType(List data){
        // Null data gives an empty list. Any other input gives a list holding one SparseArray
        // keyed by navigationType.
        ArrayList list=new ArrayList();
        if(data!=null){
            SparseArray<RICNavigation> sa=new SparseArray<RICNavigation>();
            for(Object obj:data){
                RICNavigation nav=(RICNavigation)obj;
                if(nav!=null){
                    // Null entries are skipped. A later navigation with the same type replaces an
                    // earlier one: types 1, 2, 2 leave two keys, with the second type-2 entry
                    // kept.
                    sa.put(nav.navigationType, nav);
                }
            }
            list.add(sa);
        }
        return list;
    }

    private void saveNavigations(List data){
        navigationEntityManager().saveAll(data);
        // Observers get the grouped form of the saved list, matching what getNavigations returns.
        notifyNormal(13, groupNavigationsByType(data));
    }

    private EntityManager navigationEntityManager(){
        return QQGameEntityManagerFactory.getInstance(DLApp.getAppContext(), false).getEntityManager(RICNavigation.class, null);
    }

    public void sendRequests(Handler destProcess,Object extraInfo,QQGameProtocolRequest... requests){
        // A null or empty argument sends nothing and calls no listener.
        if(requests!=null && requests.length>0){
            for(QQGameProtocolRequest req:requests){
                // Each request must be non-null, because each one is given this manager as its
                // listener. That is how the replies come back to onRequestSucessed and
                // onRequestFailed.
                req.setRequestListener(this);
            }
            // All requests travel as one merged message whose result goes to the destProcess
            // handler.
            MergeMessageRequest req=new MergeMessageRequest(destProcess, requests);
            if(extraInfo!=null){
                // The caller's extra value rides along under the key "step" and is not read here.
                req.putExtraDatas("step", extraInfo);
            }
            GameJoyProtocolManager.getInstance().sendRequest(req);
        }
    }

    @Override
    public void onRequestSucessed(int seq,ProtocolRequest request, ProtocolResponse response) {
        // Seq 2006 has no case here, so a successful 2006 reply is ignored, although its failure
        // is still reported as event 12.
        switch (seq) {
            case 2000:
                onRecommResponse(request, response);
                break;
            case 2001:
                onLinksResponse(request,response);
                break;
            case 2002:
                onActivityResponse(request,response);
                break;
            case 2003:
                onVideoResponse(request,response);
                break;
            case 2004:
                onFunResponse(request,response);
                break;
            case 2005:
                onBarResponse(request,response);
                break;
            case 2007:
                onSectionResponse(request,response);
                break;
            case 2008:
                onHotTalkResponse(request,response);
                break;
            default:
                break;
        }
    }

    private void onSectionResponse(ProtocolRequest request,ProtocolResponse response){
        TGetAppMainZhuanLanRsp rec=(TGetAppMainZhuanLanRsp) response.getBusiResponse();
        // A list holding one showcase is always saved, even when the reply or its records are
        // null; that showcase then has an empty section list.
        List list=new ArrayList();
        SectionShowCase showcase=new SectionShowCase();
        showcase.setions=new ArrayList<RICSection>();
        if(rec!=null && rec.vecZhuanLanRecords!=null){
            int i = 0;
            for(TZhuanLanRecord sr:(ArrayList<TZhuanLanRecord>) rec.vecZhuanLanRecords){
                RICSection section=new RICSection();
                section.action=new Action(sr.stJumpActionInfo);
                // Sections are numbered by position in the reply, 0, 1, 2 and so on.
                section.index = i++;
                section.desc=sr.sDesc;
                section.picUrl=sr.sPicUrl;
                showcase.setions.add(section);
            }
        }
        list.add(showcase);
        saveSectionShowcases(list);
    }

    private void onHotTalkResponse(ProtocolRequest request,ProtocolResponse response){
        TGetAppMainHotTalkRsp rec=(TGetAppMainHotTalkRsp) response.getBusiResponse();
        List list=new ArrayList();
        if(rec!=null && rec.vecHotTalkRecords!=null){
            int i=0;
            for(THotTalkRecord tr:(ArrayList<THotTalkRecord>) rec.vecHotTalkRecords){
                BBSThread thread=new BBSThread();
                thread.title=tr.sTitle;
                thread.content=tr.sBrief;
                thread.author=new User(tr.stUser);
                thread.userSignInfo = tr.sName;
                thread.likeNum = tr.iSupportNum;
                thread.commentNum = tr.iReplyNum;
                // The thread id is the record's position in the reply as a string, "0" to "19",
                // not an id taken from the server.
                thread.threadId = String.valueOf(i++);
                thread.action = new Action(tr.stJumpActionInfo);
                // Converts seconds to milliseconds. The long literal makes the product long, so
                // 2000000000 s becomes 2000000000000 ms and does not overflow int.
                thread.threadPostTime = tr.iTime * 1000L;
                thread.type = tr.iRecordType;

                // Type-1 records keep their own action, with jump type 2 changed to 20. Every
                // other record type also gets an action built from the board's jump info.
                if(1 == tr.iRecordType){
                    if(tr.stJumpActionInfo != null && tr.stJumpActionInfo.iType == 2){
                        thread.action.type = 20;/* 在这里用type=20标记了 */
                    }
                }else{
                    thread.barNameAction = new Action(tr.stBoardJumpActionInfo);
                }
                thread.picUrls = new ArrayList();
                // The picture URLs are copied one by one into a new list owned by the thread.
                for(String url:(ArrayList<String>) tr.vecPics){
                    thread.picUrls.add(url);
                }
                list.add(thread);
                // i has already been incremented for this record, so the loop stops right after
                // the 20th thread. A reply of 25 records saves 20.
                if(i==20){
                    break;
                }
            }
        }
        // Saved even when empty, which resets the cached count to 0 and sends observers an empty
        // query result.
        saveBbsThreads(list);
    }

    private void onBarResponse(ProtocolRequest request,ProtocolResponse response){
        TGetAppMainBarRsp rec=(TGetAppMainBarRsp) response.getBusiResponse();
        List list=new ArrayList();
        if(rec!=null){
            BBSTopicShowcase showcase=new BBSTopicShowcase();
            showcase.action=new Action(rec.stJumpActionInfo);
            // Bar posts come first and board entries are appended after them in the same topics
            // list.
            showcase.topics=new ArrayList<BBSTopic>();

            if(rec.vecBarRecords!=null){
                BBSTopic topic;
                for(TBarRecord tr:(ArrayList<TBarRecord>) rec.vecBarRecords){
                    topic=new BBSTopic();
                    topic.author = new User(tr.stUser);
                    topic.title=tr.sTitle;
                    // The nickname is trimmed before the emptiness test, so a blank-only nickname
                    // adds no prefix.
                    if (topic.author.nickName != null) {
                        topic.author.nickName = topic.author.nickName.trim();
                    }
                    if(!TextUtils.isEmpty(topic.author.nickName)){
                        topic.desc=topic.author.nickName+"   ";
                    }
                    // Example: nickname " Tom " with 5 replies gives "Tom   回复 5", with three
                    // spaces after the name.
                    topic.desc=topic.desc+"回复 "+tr.iReplyNum;
                    topic.action=new Action(tr.stJumpActionInfo);
                    topic.boardAction=new Action(tr.stBoardJumpActionInfo);
                    topic.boardName=tr.sBoardName;
                    topic.replyNum=String.valueOf(tr.iReplyNum);
                    topic.supportNum=String.valueOf(tr.iSupportNum);
                    showcase.topics.add(topic);
                }
            }

            if(rec.vecBoards!=null){
                BBSTopic topic;
                for(TBoardInfo tr:(ArrayList<TBoardInfo>) rec.vecBoards){
                    topic=new BBSTopic();
                    topic.action=new Action(tr.stJumpActionInfo);
                    topic.boardName=tr.sBoardName;
                    topic.boardPicUrl=tr.sBoardPicUrl;
                    // Board entries show the topic count in the form "帖子  " plus the count, with
                    // two spaces.
                    topic.desc="帖子  "+tr.iTopicCount;
                    showcase.topics.add(topic);
                }
            }

            // The showcase is kept only with at least six topics in total. For example, 4 posts
            // plus 1 board gives 5, so an empty list is saved and sent instead.
            if(showcase.topics!=null && showcase.topics.size()>=6){
                list.add(showcase);
            }
        }
        saveBbsTopicShowcases(list);
    }

    private void onFunResponse(ProtocolRequest request,ProtocolResponse response){
        TGetAppMainFunRsp rec=(TGetAppMainFunRsp) response.getBusiResponse();
        List list=new ArrayList();
        // Fewer than three fun records, or a null reply, saves and sends an empty list, which
        // observers also receive.
        if(rec!=null && rec.vecFunRecords!=null && rec.vecFunRecords.size()>=3){
            EntertainmentPicShowcase showcase=new EntertainmentPicShowcase();
            showcase.action=new Action(rec.stJumpActionInfo);
            showcase.entertainmentPics=new ArrayList<EntertainmentPic>();
            EntertainmentPic picture;
            for(TFunRecord tr:(ArrayList<TFunRecord>) rec.vecFunRecords){
                picture=new EntertainmentPic();
                picture.title=tr.sTitle;
                picture.picUrl=tr.sPicUrl;
                picture.action=new Action(tr.stJumpActionInfo);
                showcase.entertainmentPics.add(picture);
            }
            list.add(showcase);
        }
        saveEntertainmentShowcases(list);
    }

    private void onVideoResponse(ProtocolRequest request,ProtocolResponse response){
        TGetAppMainVideoRsp rec=(TGetAppMainVideoRsp) response.getBusiResponse();
        List list=new ArrayList();
        // The video block needs at least five records. With fewer, an empty list is saved and
        // sent.
        if(rec!=null && rec.vecVideoRecords!=null && rec.vecVideoRecords.size()>=5){
            VideoShowcase showcase=new VideoShowcase();
            showcase.action=new Action(2,null);
            showcase.videos=new ArrayList<RICVideo>();
            RICVideo video;
            for(TVideoRecord tr:(ArrayList<TVideoRecord>) rec.vecVideoRecords){
                video=new RICVideo();
                video.extraInfo=tr.sTitle;
                video.author=new User(tr.stUser);
                video.action=new Action(tr.stJumpActionInfo);
                // Videos whose jump type is 2 get action type 20, the same rewrite used for
                // hot-talk records.
                if(tr.stJumpActionInfo!=null && tr.stJumpActionInfo.iType==2){
                    video.action.type=20;//在这里用type=20标记了
                }
                video.videoInfo=new FeedVideoInfo();
                video.videoInfo.playNum=tr.iPlayNum;
                video.videoInfo.likeNum=tr.iLikeNum;
                video.videoInfo.cover=new PictureUrl(tr.sPicUrl,0,0);
                showcase.videos.add(video);
            }
            list.add(showcase);
        }
        saveVideoShowcases(list);
    }

    private void onActivityResponse(ProtocolRequest request,ProtocolResponse response){
        TGetAppMainActivityRsp rec=(TGetAppMainActivityRsp) response.getBusiResponse();
        List list=new ArrayList();
        // At least three activity records are required. Otherwise an empty list is saved and sent.
        if(rec!=null && rec.vecActivityRecords!=null && rec.vecActivityRecords.size()>=3){
            ActivityShowcase showcase=new ActivityShowcase();
            showcase.activities=new ArrayList<RICActivity>();
            RICActivity activity;
            for(TActivityRecord tr:(ArrayList<TActivityRecord>) rec.vecActivityRecords){
                activity=new RICActivity();
                activity.title=tr.sTitle;
                activity.picUrl=tr.sPicUrl;
                activity.action=new Action(tr.stJumpActionInfo);
                activity.participantDesc="参与人数已超过"+tr.iUserNum+"人";
                activity.users=new ArrayList<User>();
                // A null user list leaves the activity with an empty users list rather than null.
                if(tr.vecUsers!=null){
                    for(TUserInfo us:(ArrayList<TUserInfo>) tr.vecUsers){
                        activity.users.add(new User(us));
                    }
                }
                showcase.activities.add(activity);
            }
            list.add(showcase);
        }
        saveActivityShowcases(list);
    }

    private void onLinksResponse(ProtocolRequest request,ProtocolResponse response){
        TGetAppMainLinksRsp rec=(TGetAppMainLinksRsp)response.getBusiResponse();
        // Unlike the other handlers, a null reply or a null link list saves nothing and notifies
        // nobody, so the stored navigations stay as they were.
        if(rec!=null){
            ArrayList vecLinks = rec.vecLinks;
            ArrayList list = new ArrayList();
            if(vecLinks!=null){
                RICNavigation ric;
                // Link positions 0 to 4 become navigation types 1 to 5. Missing or null links are
                // skipped, so 3 links yield types 1, 2 and 3, and links past the fifth are
                // ignored.
                ric=buildNavigation(vecLinks,0,1);
                if(ric!=null){
                    list.add(ric);
                }
                ric=buildNavigation(vecLinks,1,2);
                if(ric!=null){
                    list.add(ric);
                }
                ric=buildNavigation(vecLinks,2,3);
                if(ric!=null){
                    list.add(ric);
                }
                ric=buildNavigation(vecLinks,3,4);
                if(ric!=null){
                    list.add(ric);
                }
                ric=buildNavigation(vecLinks,4,5);
                if(ric!=null){
                    list.add(ric);
                }
                saveNavigations(list);
            }
        }
    }

    private RICNavigation buildNavigation(ArrayList vecLinks,int index,int type){
        // An index past the end of the list returns null rather than throwing.
        if(vecLinks.size()>index){
            TJumpActionInfo ai=(TJumpActionInfo) vecLinks.get(index);
            if(ai!=null){
                RICNavigation navigation=new RICNavigation();
                navigation.navigationType=type;
                // Only the type-2 slot is special: if its link also has iType 2, it gets a bare
                // Action of type 2 instead of a copy of the link's action.
                if(ai.iType==2 && navigation.navigationType==2){
                    navigation.action=new Action();
                    navigation.action.type=2;
                }else{
                    navigation.action=new Action(ai);
                }
                return navigation;
            }
        }
        return null;
    }

    private void onRecommResponse(ProtocolRequest request, ProtocolResponse response) {
        TGetAppMainRecommRsp rec=(TGetAppMainRecommRsp) response.getBusiResponse();
        List list = new ArrayList();
        if (rec != null && rec.vecRecommRecords != null) {
            RecommendShowcase showcase = new RecommendShowcase();
            showcase.showcases = new ArrayList<RICRecommend>();
            RICRecommend recommend;
            for (TRecommRecord tr : (ArrayList<TRecommRecord>) rec.vecRecommRecords) {
                recommend = new RICRecommend();
                recommend.recommendText = tr.sRecomm;
                recommend.user = new User(tr.stUser);
                recommend.picUrl = tr.sPicUrl;
                recommend.picIconName = tr.sPicIconName;
                recommend.action = new Action(tr.stJumpActionInfo);
                recommend.resourceId = tr.sResourceId;
                // Tag ids 1 to 5 are copied as they are. Any other id leaves tag at the
                // RICRecommend default.
                switch (tr.iTagId) {
                    case 1:
                        recommend.tag=1;
                        break;
                    case 2:
                        recommend.tag=2;
                        break;
                    case 3:
                        recommend.tag=3;
                        break;
                    case 4:
                        recommend.tag=4;
                        // For tag 4 only, an action of type 100 is changed to type 20. Other
                        // types, and type 100 under any other tag, stay as they are.
                        if(recommend.action.type==100){
                            recommend.action.type=20;
                        }
                        break;
                    case 5:
                        recommend.tag=5;
                        break;
                    default:
                        break;
                }
                showcase.showcases.add(recommend);
            }
            // The showcase is added even when the reply has no records, but a null reply or a null
            // record list saves an empty list.
            list.add(showcase);
        }
        saveRecommendShowcases(list);
    }

    @Override
    public void onRequestFailed(int seq,ProtocolRequest request, ProtocolResponse response) {
        // Each failure passes the server's result code and message to observers. Seqs 2006 and
        // 2008 share event 12, and unknown seqs are ignored.
        switch (seq) {
            case 2000:
                notifyNormal(2, response.getResultCode(), response.getResultMsg());
                break;
            case 2001:
                notifyNormal(14, response.getResultCode(), response.getResultMsg());
                break;
            case 2002:
                notifyNormal(4, response.getResultCode(), response.getResultMsg());
                break;
            case 2003:
                notifyNormal(6, response.getResultCode(), response.getResultMsg());
                break;
            case 2004:
                notifyNormal(8, response.getResultCode(), response.getResultMsg());
                break;
            case 2005:
                notifyNormal(10, response.getResultCode(), response.getResultMsg());
                break;
            case 2006:
            case 2008:
                notifyNormal(12, response.getResultCode(), response.getResultMsg());
                break;
            case 2007:
                notifyNormal(16, response.getResultCode(), response.getResultMsg());
                break;
            default:
                break;
        }
    }
}
