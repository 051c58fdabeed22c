/*
 * Sends add, remove and check requests for one favorite item to a backend as protobuf messages and
 * routes each reply to a FavoriteManager.OnFavoriteManager callback. Each public method packs its
 * arguments into a FavoriteItem2, creates on first use and then reuses one sender and one listener
 * per operation, and hands the item to the sender's sendWithListener. The method returns 0 at
 * once, and the outcome arrives later. A sender fills in the account id, builds the request bytes
 * and parses the matching response type. Its listener maps the reply or error to a category and
 * code, calls the callback and reports the result through ReportZoneEvt. All three listeners read
 * the same listener field, which every public call overwrites.
 */
package com.tencent.gamemgc.model.favmanager;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.framework.protomessager.OnProtoMessagerListener;
import com.tencent.gamemgc.framework.protomessager.ProtoError;
import com.tencent.gamemgc.framework.protomessager.ProtoMessager;
import com.tencent.gamemgc.model.report.ReportZoneEvt;
import com.tencent.mgcproto.favoritesprotos.AddFavoritesReq;
import com.tencent.mgcproto.favoritesprotos.AddFavoritesRsp;
import com.tencent.mgcproto.favoritesprotos.CLIENT_TYPE;
import com.tencent.mgcproto.favoritesprotos.CMD_DEF;
import com.tencent.mgcproto.favoritesprotos.CheckFavoritesReq;
import com.tencent.mgcproto.favoritesprotos.CheckFavoritesRsp;
import com.tencent.mgcproto.favoritesprotos.DelFavoritesReq;
import com.tencent.mgcproto.favoritesprotos.DelFavoritesRsp;
import com.tencent.mgcproto.favoritesprotos.ItemKey;

import java.io.IOException;

import okio.ByteString;

/**
 * Holds one sender and one listener per operation, each created on first use. The instances are
 * shared by every later call of that operation, including calls made before an earlier reply has
 * come back.
 */
public class FavoriteProxy
{
    /**
     * Shared by the outer class and every nested sender and listener, which all log through it.
     */
    ALog.ALogger logger = new ALog.ALogger("FavoriteProxy", "Fav");

    /**
     * Callback passed to whichever public method ran last. Every listener class reads this field
     * when a reply or error comes in, so a reply to an earlier request goes to the callback of the
     * latest call. Null is allowed: it skips the callback, but the report is still sent.
     */
    FavoriteManager.OnFavoriteManager  listener;
    /**
     * Created by the matching public method on first use and kept for the object's lifetime. The
     * same holds for the other sender and listener fields below.
     */
    private AddFavoritesSender         addSender    = null;
    private DelFavoritesSender         delSender    = null;
    private AddFavoritesListener       addListener = null;
    private DelFavoritesListener       delListener  = null;
    private CheckFavoritesListener       checkListener  = null;
    private CheckFavoritesSender         checkSender  = null;

    /**
     * Queues an add request for an item without a sub-item. The returned 0 does not mean success;
     * the outcome comes later through onAddResult on the listener, if one is set.
     */
    public Integer addToFavorite(Integer zone, String itemId, Integer itemType,
            FavoriteManager.OnFavoriteManager listener)
    {
        logger.debug("sendAddToFavoriteReq" + String.format("Zone:%d, ItemId:%s, itemType:%d", zone, itemId, itemType));
        this.listener = listener;

        if (addSender == null)
        {
            addSender = new AddFavoritesSender();
        }

        FavoriteItem2 item = new FavoriteItem2();
        item.itemId = itemId;
        item.itemType = itemType;
        item.bisType = zone;
        // buildRequest replaces this empty uuid with the value from getAccountId() before
        // encoding.
        item.uuid = "";

        if(addListener == null)
        {
            addListener = new AddFavoritesListener();
        }

        // The item is wrapped in a one-element FavoriteItem2 array. encode casts it back from
        // Object[], and buildRequest reads only index 0.
        addSender.sendWithListener(addListener, new FavoriteItem2[]{item});

        return 0;
    }

    /**
     * Same as addToFavorite but also sets subItemId. A null or empty subItemId leaves sub_item_id
     * out of the key, so the request then equals the one addToFavorite builds.
     */
    public Integer addToFavoriteWithSubItem(Integer zone, String itemId, String subItemId, Integer itemType,
            FavoriteManager.OnFavoriteManager listener)
    {
        logger.debug("sendAddToFavoriteReq" + String.format("Zone:%d, ItemId:%s, itemType:%d", zone, itemId, itemType));
        this.listener = listener;

        if (addSender == null)
        {
            addSender = new AddFavoritesSender();
        }

        FavoriteItem2 item = new FavoriteItem2();
        item.itemId = itemId;
        item.itemType = itemType;
        item.bisType = zone;
        item.uuid = "";
        item.subItemId = subItemId;

        if(addListener == null)
        {
            addListener = new AddFavoritesListener();
        }

        addSender.sendWithListener(addListener, new FavoriteItem2[]{item});

        return 0;
    }

    /**
     * Queues a delete request. The outcome reaches the listener through onRemoveResult with
     * REMOVE_SUCCESS, REMOVE_FAILED or REMOVE_ERROR.
     */
    public Integer removeFromFavoriteWithSubItem(Integer zone, String itemId, String subItemId, Integer itemType, FavoriteManager.OnFavoriteManager listener)
    {
        logger.debug("sendRemoveFromFavoriteReq" + String.format("Zone:%d, ItemId:%s, itemType:%d", zone, itemId, itemType));
        this.listener = listener;

        if(delSender == null)
        {
            delSender = new DelFavoritesSender();
        }

        FavoriteItem2 item = new FavoriteItem2();
        item.itemId = itemId;
        item.itemType = itemType;
        item.bisType = zone;
        item.uuid = "";
        item.subItemId = subItemId;

        if(delListener == null)
        {
            delListener = new DelFavoritesListener();
        }
        
        delSender.sendWithListener(delListener, new FavoriteItem2[]{item});

        return 0;
    }

    /**
     * Same as removeFromFavoriteWithSubItem with no sub-item set on the key.
     */
    public Integer removeFromFavorite(Integer zone, String itemId, Integer itemType, FavoriteManager.OnFavoriteManager listener)
    {
        logger.debug("sendRemoveFromFavoriteReq" + String.format("Zone:%d, ItemId:%s, itemType:%d", zone, itemId, itemType));
        this.listener = listener;

        if(delSender == null)
        {
            delSender = new DelFavoritesSender();
        }

        FavoriteItem2 item = new FavoriteItem2();
        item.itemId = itemId;
        item.itemType = itemType;
        item.bisType = zone;
        item.uuid = "";

        if(delListener == null)
        {
            delListener = new DelFavoritesListener();
        }
        
        delSender.sendWithListener(delListener, new FavoriteItem2[]{item});

        return 0;
    }
    
    /**
     * Queues an existence check. On success, onCheckResult receives CHECK_SUCCESS with
     * FAVORITE_EXISTS or FAVORITE_NOT_EXISTS as its second argument instead of a server code.
     */
    public Integer checkFavoriteWithSubItem(Integer zone, String itemId, String subItemId, Integer itemType, FavoriteManager.OnFavoriteManager listener)
    {
        logger.debug("sendCheckFavoriteReq" + String.format("Zone:%d, ItemId:%s, itemType:%d", zone, itemId, itemType));
        this.listener = listener;

        if(checkSender == null)
        {
            checkSender = new CheckFavoritesSender();
        }

        FavoriteItem2 item = new FavoriteItem2();
        item.itemId = itemId;
        item.itemType = itemType;
        item.bisType = zone;
        item.uuid = "";
        item.subItemId = subItemId;

        if(checkListener == null)
        {
        	checkListener = new CheckFavoritesListener();
        }
        
        checkSender.sendWithListener(checkListener, new FavoriteItem2[]{item});

        return 0;
    }

    public Integer checkFavorite(Integer zone, String itemId, Integer itemType, FavoriteManager.OnFavoriteManager listener)
    {
        logger.debug("sendCheckFavoriteReq" + String.format("Zone:%d, ItemId:%s, itemType:%d", zone, itemId, itemType));
        this.listener = listener;

        if(checkSender == null)
        {
        	checkSender = new CheckFavoritesSender();
        }

        FavoriteItem2 item = new FavoriteItem2();
        item.itemId = itemId;
        item.itemType = itemType;
        item.bisType = zone;
        item.uuid = "";

        if(checkListener == null)
        {
        	checkListener = new CheckFavoritesListener();
        }
        
        checkSender.sendWithListener(checkListener, new FavoriteItem2[]{item});

        return 0;
    }

    /**
     * Mutable carrier of one request's key fields from a public method to a sender's buildRequest.
     * bisType holds the zone argument, and uuid is written twice: first empty, then with the
     * account id.
     */
    private class FavoriteItem2
    {
        public String uuid;
        public String itemId;
        public String subItemId;
        public Integer itemType;
        public Integer bisType;
    }

    /**
     * Supplies the add-specific parts to ProtoMessager: the command pair CMD and SUB_CMD_ADD,
     * request encoding, and AddFavoritesRsp parsing. The other two senders differ only in
     * sub-command and message types.
     */
    private class AddFavoritesSender extends ProtoMessager
    {
        @Override
        protected byte[] encode(Object[] params)
        {
            // The cast needs params to be a FavoriteItem2 array, as every public method passes
            // one. An array of any other element type throws ClassCastException.
            FavoriteItem2[] items =  (FavoriteItem2[])params;

            return buildRequest(items);
        }

        @Override
        public Object parse(byte[] result)throws IOException
        {

            return parseResponse(result);
        }

        @Override
        protected int getCmd()
        {
            return CMD_DEF.CMD.getValue();
        }

        @Override
        protected int getSubCmd()
        {
            return CMD_DEF.SUB_CMD_ADD.getValue();
        }

        protected byte[] buildRequest(FavoriteItem2... items)
        {
            AddFavoritesReq.Builder inner =
                    new AddFavoritesReq.Builder();

            // Only the first item is encoded and any extra items are ignored. An empty array
            // throws ArrayIndexOutOfBoundsException.
            FavoriteItem2 item = items[0];

            // Writes into the caller's item, so the account id is read here in buildRequest, not
            // when the public method ran.
            item.uuid = this.getAccountId();

            logger.debug(String.format("UUID: %s", item.uuid == null? "null" : item.uuid));

            ItemKey.Builder key = new ItemKey.Builder();
            key.bis_type(item.bisType);
            key.item_id(item.itemId);
            key.item_type(item.itemType);
            // TextUtils.isEmpty is true for both null and "", so sub_item_id stays unset in either
            // case. Otherwise the sub-item id is sent as UTF-8 bytes; for example, "ab" becomes
            // two bytes.
            if(!TextUtils.isEmpty(item.subItemId))
            {
                key.sub_item_id(ByteString.encodeUtf8(item.subItemId));
            }
            inner.uuid(item.uuid);
            inner.item_key(key.build());
            // The client type is the same Android constant on every request, whichever operation
            // it is.
            inner.client_type(CLIENT_TYPE.syb_andriod.getValue());

            return inner.build().toByteArray();
        }

        /**
         * Delegates to ProtoMessager's two-argument parseResponse and casts the result to
         * AddFavoritesRsp. An IOException is logged and rethrown, so the caller still receives it.
         */
        public AddFavoritesRsp parseResponse(byte[] result) throws IOException
        {
            try
            {
                return (AddFavoritesRsp) parseResponse(result, AddFavoritesRsp.class);
            }
            catch (IOException ex)
            {
                logger.error("Parse AddFavoritesRsp failed, exception:" + ex.toString());
                throw ex;
            }
        }
    }

    /**
     * Turns an add reply or transport error into a category and code pair, which goes to both the
     * callback and the report.
     */
    class AddFavoritesListener implements OnProtoMessagerListener<AddFavoritesRsp, Boolean>
    {
        private AddFavoritesListener() {}

        @Override
        public void onResult(Boolean data, AddFavoritesRsp rsp)
        {
            Integer category = FavoriteManager.ADD_SUCCESS;
            Integer result = 0;

            // Success requires a response whose result is 0. For example, a response with result 7
            // yields ADD_FAILED and 7, and a missing response yields ADD_FAILED and -1.
            if(rsp != null && rsp.result == 0)
            {
                logger.debug("添加收藏成功");
            }
            else
            {
                logger.error("添加收藏失败, result:" + (rsp == null ? "null" : rsp.result.toString()));
                category = FavoriteManager.ADD_FAILED;
                result = rsp == null ? -1 : rsp.result;
            }

            // Called directly on whatever thread delivers onResult, unlike onError, which posts
            // its callback to the main looper.
            if(listener!= null)
            {
                listener.onAddResult(category,result);
            }

            // Sent even when no callback is set, with the same category and code the callback
            // received.
            ReportZoneEvt.reportFavResult("add", category, result, null);
        }

        @Override
        public void onError(ProtoError error)
        {

            logger.debug("添加收藏出错，Error:"+error.getDescription());
            // The ordinal is the error's position in the ProtoError enum. It is held in a final
            // local so the Runnable below can capture it.
            final int errCode = error.ordinal();
            // The callback is queued on the main looper instead of being called here. listener is
            // read when the Runnable runs, so a callback set by a call made in between receives
            // this error.
            new Handler(Looper.getMainLooper()).post(new Runnable()
            {
                @Override
                public void run()
                {
                    if(listener != null)
                    {
                        listener.onAddResult(FavoriteManager.ADD_ERROR, errCode);
                    }
                }
            });

            // Reported from the current thread, independent of when the posted callback runs.
            ReportZoneEvt.reportFavResult("add", FavoriteManager.ADD_ERROR, error.ordinal(), null);
        }
    };

    /**
     * Builds a DelFavoritesReq under SUB_CMD_DEL, filling the same fields as the add sender.
     */
    private class DelFavoritesSender extends ProtoMessager
    {
        @Override
        protected byte[] encode(Object[] params)
        {
            FavoriteItem2[] items =  (FavoriteItem2[])params;

            return buildRequest(items);
        }

        @Override
        public Object parse(byte[] result)throws IOException
        {
            return parseResponse(result);
        }

        @Override
        protected int getCmd()
        {
            return CMD_DEF.CMD.getValue();
        }

        @Override
        protected int getSubCmd()
        {
            return CMD_DEF.SUB_CMD_DEL.getValue();
        }

        protected byte[] buildRequest(FavoriteItem2... items)
        {
            DelFavoritesReq.Builder inner =
                    new DelFavoritesReq.Builder();

            // Same rules as the add sender: only items[0] is read, and its uuid is overwritten
            // with the account id.
            FavoriteItem2 item = items[0];

            item.uuid = this.getAccountId();
            logger.info(String.format("uuid: %s", item.uuid == null? "null" : item.uuid));

            ItemKey.Builder key = new ItemKey.Builder();
            key.bis_type(item.bisType);
            key.item_id(item.itemId);
            key.item_type(item.itemType);
            if(!TextUtils.isEmpty(item.subItemId))
            {
                key.sub_item_id(ByteString.encodeUtf8(item.subItemId));
            }
            inner.uuid(item.uuid);
            inner.item_key(key.build());
            inner.client_type(CLIENT_TYPE.syb_andriod.getValue());

            return inner.build().toByteArray();
        }

        public DelFavoritesRsp parseResponse(byte[] result) throws IOException
        {
            try
            {
                return (DelFavoritesRsp) parseResponse(result, DelFavoritesRsp.class);
            }
            catch (IOException ex)
            {
                logger.error("Parse DelFavoritesRsp failed, exception:" + ex.toString());
                throw ex;
            }
        }
    }

    /**
     * Maps delete replies the same way as the add listener, using REMOVE categories and a "remove"
     * action in the report. Here too, -1 means no response arrived.
     */
    class DelFavoritesListener implements OnProtoMessagerListener<DelFavoritesRsp, Boolean>
    {
        private DelFavoritesListener() {}

        @Override
        public void onResult(Boolean data, DelFavoritesRsp rsp)
        {
            Integer category = FavoriteManager.REMOVE_SUCCESS;
            Integer result = 0;

            if(rsp != null && rsp.result == 0)
            {
                logger.debug("取消收藏成功");
            }
            else
            {
                logger.error("取消收藏失败, result:" + (rsp == null ? "null" : rsp.result.toString()));
                category = FavoriteManager.REMOVE_FAILED;
                result = rsp == null ? -1 : rsp.result;
            }

            if(listener != null)
            {
                listener.onRemoveResult(category,result);
            }

            ReportZoneEvt.reportFavResult("remove", category, result, null);
        }

        @Override
        public void onError(ProtoError error)
        {
            logger.debug("取消收藏出错，Error:"+error.getDescription());
            final int errCode = error.ordinal();
            new Handler(Looper.getMainLooper()).post(new Runnable()
            {
                @Override
                public void run()
                {
                    if(listener != null)
                    {
                        listener.onRemoveResult(FavoriteManager.REMOVE_ERROR, errCode);
                    }
                }
            });

            ReportZoneEvt.reportFavResult("remove", FavoriteManager.REMOVE_ERROR, error.ordinal(), null);
        }
    };
    /**
     * Same encoding as the other senders under SUB_CMD_CHECK; replies are parsed into
     * CheckFavoritesRsp.
     */
    private class CheckFavoritesSender extends ProtoMessager
    {

        @Override
        protected byte[] encode(Object[] params)
        {
            FavoriteItem2[] items =  (FavoriteItem2[])params;

            return buildRequest(items);
        }

        @Override
        public Object parse(byte[] result) throws IOException
        {
            return parseResponse(result);
        }

        @Override
        protected int getCmd() {
            return CMD_DEF.CMD.getValue();
        }

        @Override
        protected int getSubCmd() {
            return CMD_DEF.SUB_CMD_CHECK.getValue();
        }

        protected byte[] buildRequest(FavoriteItem2... items)
        {
            CheckFavoritesReq.Builder inner =
                    new CheckFavoritesReq.Builder();

            FavoriteItem2 item = items[0];

            item.uuid = this.getAccountId();
            logger.info(String.format("uuid: %s", item.uuid == null? "null" : item.uuid));

            ItemKey.Builder key = new ItemKey.Builder();
            key.bis_type(item.bisType);
            key.item_id(item.itemId);
            key.item_type(item.itemType);
            
            if(!TextUtils.isEmpty(item.subItemId))
            {
                key.sub_item_id(ByteString.encodeUtf8(item.subItemId));
            }
            
            inner.uuid(item.uuid);
            inner.item_key(key.build());
            inner.client_type(CLIENT_TYPE.syb_andriod.getValue());

            return inner.build().toByteArray();
        }

        public CheckFavoritesRsp parseResponse(byte[] result) throws IOException
        {
            try
            {
                return (CheckFavoritesRsp) parseResponse(result, CheckFavoritesRsp.class);
            }
            catch (IOException ex)
            {
                logger.error("Parse CheckFavoritesRsp failed, exception:" + ex.toString());
                throw ex;
            }
        }
    }

    /**
     * For checks, the second value passed on success is an existence flag, not a server code.
     */
    class CheckFavoritesListener implements OnProtoMessagerListener<CheckFavoritesRsp, Boolean>
    {
        private CheckFavoritesListener() {}

        @Override
        public void onResult(Boolean data, CheckFavoritesRsp rsp)
        {
            Integer category = FavoriteManager.CHECK_SUCCESS;
            Integer result = 0;

            if(rsp != null && rsp.result == 0)
            {
                logger.debug("查询收藏成功, exist:"+rsp.exists.toString());

                // Any exists value other than 1, including 0, counts as not existing. For example,
                // exists 1 gives FAVORITE_EXISTS and exists 2 gives FAVORITE_NOT_EXISTS.
                if(rsp.exists == 1)
                    result = FavoriteManager.FAVORITE_EXISTS;
                else
                    result = FavoriteManager.FAVORITE_NOT_EXISTS;
            }
            else
            {
                logger.error("查询收藏失败, result:" + (rsp == null ? "null" : rsp.result.toString()));
                category = FavoriteManager.CHECK_FAILED;
                // On failure the second value is a server code or -1. Callers must check the
                // category before reading it as an existence flag.
                result = rsp == null ? -1 : rsp.result;
            }

            if(listener != null)
            {
               listener.onCheckResult(category,result);
            }

            ReportZoneEvt.reportFavResult("check", category, result, null);
        }

        @Override
        public void onError(ProtoError error)
        {
            logger.debug("查询收藏出错，Error:"+error.getDescription());
            final int errCode = error.ordinal();
            // As in the other listeners, the error callback is posted to the main looper, while
            // the report below is sent from the current thread.
            new Handler(Looper.getMainLooper()).post(new Runnable()
            {
                @Override
                public void run()
                {
                    if(listener != null)
                    {
                        listener.onCheckResult(FavoriteManager.CHECK_ERROR, errCode);
                    }
                }
            });

            ReportZoneEvt.reportFavResult("check", FavoriteManager.CHECK_ERROR, error.ordinal(), null);
        }
    };
}
