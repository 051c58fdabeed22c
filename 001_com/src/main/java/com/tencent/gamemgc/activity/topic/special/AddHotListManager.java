/*
 * Caches, per user, whether the server grants the hot-list right, and gates hot-list and
 * content-hide requests on that cached answer. checkAddHotListRule sends a permission query
 * through QueryHasAddHotListRuleProxy, and its QueryAddHotListRuleListener writes the answer into
 * hotListRules only if currentUuid still names the same user. addHotList and contentHide read that
 * cache through isUuidHasAddHotListRule and refuse locally when there is no true entry. Otherwise
 * they send the request through their proxy and report a boolean and a message to the caller. The
 * single instance wipes the cache on syblogin events, so a check must run again after such an
 * event before these operations are allowed.
 */
package com.tencent.gamemgc.activity.topic.special;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.gamemgc.core.MGCContext;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.framework.protomessager.OnProtoMessagerListener;
import com.tencent.gamemgc.framework.protomessager.ProtoError;

import java.util.HashMap;

/**
 * 支持加精和内容隐藏
 */
public class AddHotListManager implements Observer {
    static String TAG = "AddHotListManager";
    /**
     * Maps a uuid to the server's answer; because checkAddHotListRule clears it before each query,
     * it holds at most the entry for currentUuid, and a missing key is read as no right.
     */
    private HashMap<String, Boolean> hotListRules = new HashMap<String, Boolean>();//标记加精权限是否存在;
    /**
     * The uuid of the latest query sent; a response for any other uuid, or one arriving after this
     * is reset to null, is dropped.
     */
    private String currentUuid = null;

    /**
     * Runs once, when InstanceHolder first builds the instance, registering for syblogin events
     * with codes 1 and 2.
     */
    private AddHotListManager(){
        EventCenter.getInstance().addObserver(this, "syblogin", 1);
        EventCenter.getInstance().addObserver(this, "syblogin", 2);
    }

    public static AddHotListManager getInstance(){
        return InstanceHolder.instance;
    }

    @Override
    public void receive(Event data) {
        Event event = data;
        onNotify(event);
    }

    @Override
    public void onNotify(Event event) {
        ALog.d(TAG, "onNotify================");
        if("syblogin".equals(event.source.name)){
            switch (event.what) {
                // 登录事件：清空缓存的权限
                case 1:
                case 2:
                    // The reset takes the instance lock, which a pending query response also
                    // takes, so that response sees currentUuid as null and is discarded instead of
                    // restoring an old answer.
                    synchronized (this) {
                        currentUuid = null;
                        hotListRules.clear();
                    }
                    break;
            }
        }
    }

    /**
     * 加精权限是否存在;
     */
    public boolean currentUserHasAddHotListRule(){
        ALog.d(TAG, "currentUserHasAddHotListRule:");
        return isUuidHasAddHotListRule(MGCContext.getInstance().getUuid());
    }

    /**
     * 加精权限是否存在;
     */
    protected boolean isUuidHasAddHotListRule(String uuid){
        synchronized (this) {
            // The null test guards unboxing of the stored Boolean; a uuid never answered gives
            // false.
            if(hotListRules.containsKey(uuid) && hotListRules.get(uuid) != null) {
                return hotListRules.get(uuid);
            }else {
                return false;
            }
        }
    }

    public void checkCurrentUserAddHotListRule(){
        checkAddHotListRule(MGCContext.getInstance().getUuid());
    }

    /**
     * 查询并标记加精权限是否存在;
     */
    protected  void checkAddHotListRule(String uuid) {
        ALog.d(TAG, "checkAddHotListRule================");
        // A null uuid is logged and never queried, so no cache entry can exist for it.
        if (uuid == null){
            ALog.e(TAG, "uuid 用户ID 为空");
            return;
        }
        QueryAddHotListRuleReqBean reqBean = null;
        synchronized (this) {
            // Only a uuid with a stored answer, true or false, skips the query; while a query is
            // pending the key is still absent, so a second call sends another request.
            if(hotListRules.containsKey(uuid)){
                return;
            }
            currentUuid = uuid;
            // Drops answers for any earlier user so the map only concerns the uuid now in
            // currentUuid.
            hotListRules.clear();
            reqBean = new QueryAddHotListRuleReqBean();
            reqBean.clientType = 301;
            reqBean.opUuid = uuid;
        }
        // Sending happens outside the lock; the bean was filled inside it, so the listener keeps
        // the uuid this query was made for.
        QueryHasAddHotListRuleProxy proxy = new QueryHasAddHotListRuleProxy();
        QueryAddHotListRuleListener listener = new QueryAddHotListRuleListener(reqBean);
        proxy.sendWithListener(listener, new QueryAddHotListRuleReqBean[]{reqBean});
    }

    /**
     * 加精
     */
    public void addHotList(AddHotListReqBean reqBean,AddHotListResultListener listener){
        ALog.d(TAG, "addHotList================");
        if(reqBean == null){
            listener.onResult(false,"参数为空");
            return;
        }
        // Permission is looked up for the request's opUuid, not the MGCContext user, so the bean
        // must carry a uuid that was checked beforehand.
        if(!isUuidHasAddHotListRule(reqBean.opUuid)){
            listener.onResult(false,"没有权限");
            return;
        }
        AddHotListProxy proxy = new AddHotListProxy();
        AddHotListListener l= new AddHotListListener(listener);
        proxy.sendWithListener(l, new AddHotListReqBean[]{reqBean});
    }

    /**
     * 内容隐藏
     */
    public void contentHide(ContentHideReqBean reqBean,ContentHideResultListener listener){
        ALog.d(TAG, "contentHide================");
        if(reqBean == null){
            listener.onResult(false,"参数为空");
            return;
        }
        if(!isUuidHasAddHotListRule(reqBean.opUuid)){
            listener.onResult(false,"没有权限");
            return;
        }
        ContentHideProxy proxy = new ContentHideProxy();
        ContentHideListener l= new ContentHideListener(listener);
        proxy.sendWithListener(l, new ContentHideReqBean[]{reqBean});
    }

    /**
     * Holder-class idiom: JVM class initialization builds the instance once, on the first
     * getInstance call.
     */
    private static class InstanceHolder {
        private static AddHotListManager instance = new AddHotListManager();
    }

    /**
     * 查询是否有加精权限
     */
    public static class QueryAddHotListRuleReqBean {
        public int clientType;
        public String opUuid;//用户ID uuid
    }

    /**
     * 查询是否有加精权限 回包
     */
    public static class QueryAddHotListRuleRespBean {
        public  int resultCode;
        public String errorMsg;
    }

    /**
     * 添加热门
     */
    public static class AddHotListReqBean {
        public int appId;// 应用ID
        public int clientType;
        public String opUuid;//操作者ID，即uuid
        public String topicUuid;//文件UUID
        public String topicId;//文件topicId
        public int topicType;//文件类型 topicType
        public String commentId;//评论ID
    }

    /**
     * 热门回包
     */
    public static class AddHotListRespBean {
        public  int resultCode;
        public String errorMsg;
    }

    /**
     * 内容隐藏的
     */
    public static  class ContentHideReqBean {
        public int appId;      //应用ID
        public int clientType; //客户端类型
        public String opUuid; //操作者ID，即uuid
        public String topicId; //文件ID
        public int topicType; //文件类型
        public String commentId; //评论ID
        public String replyId; //回复ID
        public int opType; //操作类型
    }

    public static class ContentHideRespBean{
        public  int resultCode;
        public String errorMsg;
    }

    public interface AddHotListResultListener {
        public void onResult(boolean result,String msg);
    }

    public interface ContentHideResultListener {
        public void onResult(boolean result,String msg);
    }

    public class QueryAddHotListRuleListener implements OnProtoMessagerListener<QueryAddHotListRuleRespBean, Boolean> {
        QueryAddHotListRuleReqBean reqBean;
        public QueryAddHotListRuleListener(QueryAddHotListRuleReqBean reqBean) {
            this.reqBean = reqBean;
        }

        @Override
        public void onResult(Boolean result, QueryAddHotListRuleRespBean queryAddHotListRuleRespBean) {
            // InstanceHolder.instance is the only manager and so owns this listener, making this
            // the same monitor as the manager's synchronized(this) blocks.
            synchronized (InstanceHolder.instance) {
                // Ignore stale replies: if a query for A is sent and then one for B, A's late
                // reply finds currentUuid equal to B and stores nothing.
                if (currentUuid == null || !currentUuid.equals(reqBean.opUuid)) {
                    return;
                }
                // resultCode 0 stores true; any other code stores false, which also makes later
                // checkAddHotListRule calls skip the query for this uuid.
                if (queryAddHotListRuleRespBean.resultCode == 0) {
                    if (currentUuid != null && currentUuid.equals(reqBean.opUuid)) {
                        hotListRules.put(reqBean.opUuid, true);
                    }
                }else{
                    hotListRules.put(reqBean.opUuid, false);
                }
            }
        }

        /**
         * Stores nothing, so the uuid stays absent: permission reads false and the next
         * checkAddHotListRule sends a fresh query.
         */
        @Override
        public void onError(ProtoError error) {

        }
    }


    public class AddHotListListener implements OnProtoMessagerListener<AddHotListRespBean, Boolean> {
        AddHotListResultListener listener;

        public AddHotListListener(AddHotListResultListener l) {
            listener = l;
        }

        @Override
        public void onResult(Boolean result, AddHotListRespBean addHotListRespBean) {
           // Code 0 reports success with an empty message; any other code passes the server's
           // errorMsg on.
           if(addHotListRespBean.resultCode == 0){
               listener.onResult(true,"");
           }else{
               listener.onResult(false,addHotListRespBean.errorMsg);
           }
        }

        @Override
        public void onError(ProtoError error) {
            listener.onResult(false,error.toString());
        }

    }

    public class ContentHideListener implements OnProtoMessagerListener<ContentHideRespBean, Boolean> {
        ContentHideResultListener listener;

        public ContentHideListener(ContentHideResultListener l) {
            listener = l;
        }

        @Override
        public void onResult(Boolean result, ContentHideRespBean contentHideRespBean) {
            if(contentHideRespBean.resultCode == 0){
                listener.onResult(true,"");
            }else{
                listener.onResult(false,contentHideRespBean.errorMsg);
            }
        }

        @Override
        public void onError(ProtoError error) {
            listener.onResult(false,error.toString());
        }

    }
}
