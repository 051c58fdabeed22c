/*
 * Process-wide singleton that supplies parsed zone templates per game app id from three sources: a
 * weak in-memory map, a database row holding the raw JSON, and a template configuration request
 * over ProtoMessager. requestZoneTemplate tries memory and then disk; a hit goes to the listener
 * at once, and the server is asked only on a miss or when forceRequest is set. Server JSON is
 * parsed into the memory cache and stored to disk, and every delivered template registers a
 * GameIdentity with GameIdentityMgr. Listener callbacks are posted to the Handler created with the
 * singleton. checkGameData is a separate one-shot query.
 */
package com.tencent.gamemgc.generalgame.home.bean;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.tencent.component.db.EntityManager;
import com.tencent.component.db.sqlite.Selector;
import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.common.GameIdentityMgr;
import com.tencent.gamemgc.common.GameUICfg;
import com.tencent.gamemgc.common.util.DeviceUtils;
import com.tencent.gamemgc.common.util.ZipUtils;
import com.tencent.gamemgc.framework.base.BaseError;
import com.tencent.gamemgc.framework.base.ErrorFactory;
import com.tencent.gamemgc.framework.base.ErrorFactoryPb;
import com.tencent.gamemgc.framework.base.ErrorGenerateListener;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.framework.protomessager.OnProtoMessagerListener;
import com.tencent.gamemgc.framework.protomessager.ProtoError;
import com.tencent.gamemgc.framework.protomessager.ProtoMessager;
import com.tencent.gamemgc.model.MGCEntityManagerFactory;
import com.tencent.mgcproto.templatecfgsvr.AppCfg;
import com.tencent.mgcproto.templatecfgsvr.AppItem;
import com.tencent.mgcproto.templatecfgsvr.CheckGameDataReq;
import com.tencent.mgcproto.templatecfgsvr.CheckGameDataRsp;
import com.tencent.mgcproto.templatecfgsvr.GetTemplateCfgReq;
import com.tencent.mgcproto.templatecfgsvr.GetTemplateCfgRsp;
import com.tencent.mgcproto.templatecfgsvr.PlatType;
import com.tencent.mgcproto.templatecfgsvr.RESULT;
import com.tencent.mgcproto.templatecfgsvr.cmd;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import okio.ByteString;

import org.json.JSONException;
import org.json.JSONObject;

public class ZoneTemplateManager {
    static final ALog.ALogger LOG = new ALog.ALogger(ZoneTemplateManager.class.getSimpleName());

    /**
     * volatile so that the double-checked locking in getInstance never hands out a partly
     * constructed manager.
     */
    private volatile static ZoneTemplateManager instance;

    private Context context;

    /**
     * Created by the thread that first calls getInstance and bound to that thread's Looper, so
     * that thread needs a Looper. All template listener callbacks are posted here.
     */
    private Handler handler;

    /**
     * Keyed by app id. As a WeakHashMap, an entry can disappear once its key string is no longer
     * strongly referenced, and loadCache then falls back to the database row.
     */
    private volatile WeakHashMap<String, ZoneTemplate> memoryCache = new WeakHashMap<String, ZoneTemplate>();

    private EntityManager<ZoneTemplateDbBean> dbManager;

    private ZoneTemplateManager(Context context) {
        handler = new Handler();
        this.context = context;
        this.dbManager = MGCEntityManagerFactory.getInstance(this.context, null).getEntityManager(ZoneTemplateDbBean.class, null);
    }

    public static ZoneTemplateManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ZoneTemplateManager.class) {
                if (instance == null) {
                    // The application context is kept so that the singleton does not hold on to
                    // the caller's own context.
                    instance = new ZoneTemplateManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * 异步加载zoneTemplate
     *
     * @param gameAppId
     * @param listener
     * @return 同步返回是否有可用的缓存可以使用.<br/>
     * 如果返回ture, 则表明有缓存, 则表示有可以即可以同步返回, 也可以在listener中异步返回.<br/>
     * 如果返回false, 则表示没有缓存, 只能在listener中异步返回, 如果出错也会被listener.onError回调
     */
    public boolean requestZoneTemplate(String gameAppId, boolean forceRequest, OnRequestZoneTemplateListener listener) {
        LOG.error("requestZoneTemplate:" + gameAppId);

        // A disk hit is parsed and also placed in memoryCache; a row that fails to parse is
        // deleted.
        CacheBean bean = loadCache(gameAppId);
        if (bean != null) {
            // The listener still runs later through handler, so the true return value reaches the
            // caller before onResult does.
            notifySuccess(true, bean.getTemplate(), listener);
        }

        boolean result = false;
        if (bean != null) {
            result = true;
        } else {
            result = false;
        }

        // Load from the server when nothing is cached, or when a cache exists and forceRequest is
        // true. A cache hit without forceRequest makes no request.
        boolean loadnet = !result ? true : (forceRequest ? true : false);
        LOG.warn("should load from server:" + loadnet);

        if (loadnet) {

            int version = 0;
            if (bean != null) {
                // The cached version goes to the server so that it can reply RESULT_NO_UPDATE;
                // without a cache, 0 is sent.
                version = bean.getTemplate().getVersion();
            }

            // notifyCaller is !result. After a cache hit the listener already has a template, so
            // the refreshed template and any error are not passed to it, and the request only
            // refreshes the caches and GameIdentityMgr.
            requestFromNet(gameAppId, listener, !result, version);
        }

        return result;
    }

    /**
     * Goes through loadCache, so a disk hit parses the JSON and fills memoryCache as a side
     * effect, and a corrupt row is deleted.
     */
    public synchronized boolean hasCache(String gameAppId) {
        CacheBean bean = loadCache(gameAppId);
        return bean != null ? true : false;
    }

    /**
     * Tries memory first, then disk, and returns null when neither yields a template. It runs
     * under the manager's lock, so the database query in loadDiskCache holds that lock too.
     */
    private synchronized CacheBean loadCache(String gameAppId) {
        ZoneTemplate baseData = getMemoryCache(gameAppId);

        CacheBean bean = new CacheBean();
        if (baseData != null) {
            bean.setType(CacheBean.CacheType.MEMORY);
            bean.setTemplate(baseData);
        } else {
            baseData = loadDiskCache(gameAppId);
            if (baseData != null) {
                bean.setType(CacheBean.CacheType.DISK);
                bean.setTemplate(baseData);
            } else {
                bean = null;
            }
        }

        return bean;
    }

    private synchronized ZoneTemplate getMemoryCache(String gameAppId) {
        ZoneTemplate zoneTemplate = memoryCache.get(gameAppId);
        if (zoneTemplate != null) {
            LOG.debug("from memoryCache callback:");
        }
        return zoneTemplate;
    }

    /**
     * Empty or missing JSON counts as a miss. Text that fails to parse is removed so that later
     * calls do not try it again.
     */
    private ZoneTemplate loadDiskCache(String gameAppId) {
        String diskJson = getDiskJson(gameAppId);
        LOG.debug("cahceJson:" + diskJson);
        if (!TextUtils.isEmpty(diskJson)) {
            ZoneTemplate baseData = parseAndCache(gameAppId, diskJson);
            if (baseData != null) {
                LOG.debug("from diskcache callback:" + diskJson);
                return baseData;
            }

            //如果从缓存解析出错,则移除错误的缓存
            deleteFromDb(gameAppId);
        }

        return null;
    }

    private void requestFromNet(final String gameAppId, final OnRequestZoneTemplateListener listener, boolean notifyCaller, int version) {
        LOG.info("begin requestZoneTemplateFromNet:" + gameAppId + ", version:" + version);
        GetTemplateCfgRequest request = new GetTemplateCfgRequest();
        request.setListener(new TemplateResponseListener(gameAppId, listener, notifyCaller));
        // send's arguments arrive in GetTemplateCfgRequest.encode as params[0] and params[1], so
        // the app id must come before the version.
        request.send(gameAppId, version);
    }

    /**
     * Registers the template's GameIdentity on every call, even when notifyCaller is false, then
     * posts onResult to handler. template and its gameInfo must be non-null.
     */
    private void notifySuccess(final boolean notifyCaller, final ZoneTemplate template, final OnRequestZoneTemplateListener listener) {

        ZoneTemplateGameInfo gameInfo = template.getGameInfo();

        //增加到可能使用的列表中
        GameIdentity gameIdentity = toGameIdentity(template);
        GameIdentityMgr.addIdentity(gameIdentity);
        //通知回调
        if (notifyCaller) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onResult(template);
                    }
                }
            });
        }
    }

    private void onTemplateReceived(final boolean notifyCaller, String gameAppId, String data, final OnRequestZoneTemplateListener listener) {
        // parseAndCache stores the parsed template in memoryCache under the response's app id
        // before anything is posted.
        final ZoneTemplate baseData = parseAndCache(gameAppId, data);
        if (baseData != null) {
            // notifySuccess is itself posted, so the identity is registered on the handler thread
            // and the listener gets a second post. Meanwhile, the row is saved right away on the
            // calling thread.
            handler.post(new Runnable() {
                public void run() {
                    notifySuccess(notifyCaller, baseData, listener);
                }
            });
            //保存到DB中
            saveToDisk(gameAppId, String.valueOf(baseData.getGameInfo().getGameQtId()), data);
        } else { //发生了错误
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // ERROR_JSON_FORMAT covers only text that new JSONObject rejects; a valid
                    // object with missing keys still parses with defaults.
                    notifyError(notifyCaller, OnRequestZoneTemplateListener.ERROR_JSON_FORMAT, listener);
                }
            });
        }
    }

    /**
     * Rows are keyed by gameAppId, so a second save for the same id replaces the stored JSON
     * through saveToDb.
     */
    private void saveToDisk(String gameAppId, String gameId, String data) {
        if (TextUtils.isEmpty(gameAppId) || TextUtils.isEmpty(data)) {
            //缺少 appId 或数据时不保存
        } else {
            ZoneTemplateDbBean zoneTemplateDbBean = new ZoneTemplateDbBean(gameAppId, gameId, data);
            saveToDb(zoneTemplateDbBean);
        }
    }

    private String getDiskJson(String gameAppId) {
        ZoneTemplateDbBean zoneTemplate = findDbBean(gameAppId);
        return zoneTemplate != null ? zoneTemplate.getTemplateContent() : null;
    }

    /**
     * Only a successful parse touches memoryCache. A JSONException is logged and null is returned,
     * which leaves any old entry in place.
     */
    private ZoneTemplate parseAndCache(String gameAppId, String data) {
        ZoneTemplate baseData = null;
        try {
            JSONObject jsonObject = new JSONObject(data);
            baseData = ZoneTemplate.fromJSON(jsonObject);
            memoryCache.put(gameAppId, baseData);
        } catch (JSONException e) {
            LOG.error("parseJsonError:" + e.getMessage());
            e.printStackTrace();
        }
        return baseData;
    }

    /**
     * Always logs; the listener's onError is posted only when notifyCaller is true.
     */
    private void notifyError(final boolean notifyCaller, final BaseError error, final OnRequestZoneTemplateListener listener) {
        LOG.error("error:" + error);
        if (notifyCaller) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onError(error);
                    }
                }
            });
        }
    }

    /**
     * 保持到数据库中, 如果其存在则更新数据, 否则插入数据.
     *
     * @param bean
     */
    private void saveToDb(ZoneTemplateDbBean bean) {
        LOG.error("save to to diskcache:" + bean.getmSybGameAppId() + ", " + bean.getmGameId());
        dbManager.saveOrUpdate(bean);
    }

    private ZoneTemplateDbBean findDbBean(String gameAppId) {
        Selector selector = Selector.create();
        // Filters on mSybGameAppId, the primary key column, using the app id as the LIKE pattern,
        // and keeps the first row found.
        selector.where(ZoneTemplateDbBean.COLUMEN_GAME_SYB_ID, "LIKE", gameAppId);
        return dbManager.findFirst(selector);
    }

    /**
     * Deletes by primary key. Any exception is swallowed and reported only through a false return.
     */
    private boolean deleteFromDb(String gameAppId) {
        boolean deleted = false;
        try {
            dbManager.deleteById(gameAppId);
            deleted = true;
        } catch (Exception e) {
        }
        return deleted;
    }

    /**
     * Pairs a cached template with whether it came from memory or disk.
     */
    static class CacheBean {

        enum CacheType {
            MEMORY, DISK
        }

        private CacheType type;

        private ZoneTemplate template;

        public void setType(CacheType type) {
            this.type = type;
        }

        public ZoneTemplate getTemplate() {
            return template;
        }

        public void setTemplate(ZoneTemplate template) {
            this.template = template;
        }
    }

    /**
     * Turns one template configuration response into a cache update and a listener callback,
     * carrying the request's app id, listener and notifyCaller.
     */
    private class TemplateResponseListener implements OnProtoMessagerListener<GetTemplateCfgRsp, Boolean> {
        private boolean notifyCaller;
        private OnRequestZoneTemplateListener listener;
        private String gameAppId;

        TemplateResponseListener(String gameAppId, OnRequestZoneTemplateListener listener, boolean notifyCaller) {
            this.gameAppId = gameAppId;
            this.listener = listener;
            this.notifyCaller = notifyCaller;
        }

        @Override
        public void onResult(Boolean traceLog, GetTemplateCfgRsp rsp) {
            // A missing result field becomes 0 before it is compared with the RESULT values.
            int result = intToZero(rsp.result);
            LOG.debug("appId:" + gameAppId + " requestZoneBaseDataComplete:" + result);
            if (result == RESULT.RESULT_SUCCESS.getValue()) {
                AppCfg appCfg = rsp.cfg;
                if (appCfg != null) {
                    // Both fields are decoded as UTF-8, and either is null when absent from the
                    // response.
                    String appid = bytesToString(appCfg.appid);
                    String data = bytesToString(appCfg.cfg_file);
                    LOG.debug("appId:" + appid);
                    LOG.debug("requestZoneBaseComplateSuccess:");
                    onTemplateReceived(notifyCaller, appid, data, listener);
                } else {
                    notifyError(notifyCaller, OnRequestZoneTemplateListener.ERROR_EMPTY_DATA, listener);
                }
            } else if (result == RESULT.RESULT_NO_UPDATE.getValue()) {
                // No callback is made for this result, so the listener hears nothing and the
                // caches stay as they were.
                LOG.info("模版没有更新");
            } else if (result == RESULT.RESULT_INVALID_APPID.getValue()) {
                notifyError(notifyCaller, OnRequestZoneTemplateListener.ERROR_INVALID_APPID, listener);
            } else if (result == RESULT.RESULT_ERROR.getValue()) {
                notifyError(notifyCaller, OnRequestZoneTemplateListener.ERROR_SERVER, listener);
            } else {
                // Result codes not matched above map to ErrorFactory.UNKNOWN_ERROR.
                notifyError(notifyCaller, ErrorFactory.UNKNOWN_ERROR, listener);
            }
        }

        @Override
        public void onError(ProtoError protoError) {
            LOG.error("on requestZoneBaseDataError:" + protoError);
            // Timeout, IO and format failures keep their own errors; any other ProtoError becomes
            // UNKNOWN_ERROR.
            switch (protoError) {
                case TIMEOUT:
                    notifyError(notifyCaller, ErrorFactory.TIMEOUT_ERROR, listener);
                    break;
                case IO_ERROR:
                    notifyError(notifyCaller, ErrorFactory.IO_ERROR, listener);
                    break;
                case FORMAT_ERROR:
                    notifyError(notifyCaller, ErrorFactoryPb.FORMAT_ERROR, listener);
                    break;
                default:
                    notifyError(notifyCaller, ErrorFactory.UNKNOWN_ERROR, listener);
                    break;
            }
        }
    }

    /**
     * Template configuration request: encode builds a GetTemplateCfgReq for one app, and parse
     * decompresses the reply before decoding it as GetTemplateCfgRsp.
     */
    private static class GetTemplateCfgRequest extends ProtoMessager {
        @Override
        public Object parse(byte[] body) throws IOException {
            return parseGetTemplateCfgRsp(body);
        }

        @Override
        protected int getCmd() {
            return cmd.CMD_TEMPLATE_CFG_SVR.getValue();
        }

        @Override
        protected int getSubCmd() {
            return cmd.SUB_CMD_GET_CFG_REQ.getValue();
        }

        @Override
        protected byte[] encode(Object... params) {
            // params[0] is the app id String and params[1] is the Integer version, matching
            // requestFromNet's send(gameAppId, version); any other types fail the casts.
            Integer version = (Integer) params[1];
            String appId = (String) params[0];
            AppItem.Builder iteamBuidler = new AppItem.Builder();
            iteamBuidler.client_version(version);
            iteamBuidler.appid(ByteString.encodeUtf8(appId));
            // Besides the app id and client version, the request reports the Android platform
            // type, plus the system version and device model from DeviceUtils.
            iteamBuidler.plat_type(PlatType.PlatType_Android.getValue());
            LOG.debug("osversion:" + DeviceUtils.getSystemVersion());
            iteamBuidler.sys_version(ByteString.encodeUtf8(DeviceUtils.getSystemVersion()));
            LOG.debug("osversion:" + DeviceUtils.getDeviceModel());
            iteamBuidler.dev_type(ByteString.encodeUtf8(DeviceUtils.getDeviceModel()));

            GetTemplateCfgReq.Builder builder = new GetTemplateCfgReq.Builder();
            builder.app_item(iteamBuidler.build());
            return builder.build().toByteArray();
        }

        public GetTemplateCfgRsp parseGetTemplateCfgRsp(byte[] data) throws IOException {
            // Unlike in CheckGameDataRequest, this reply body is passed through
            // ZipUtils.decompress before parseResponse.
            byte[] decompress = ZipUtils.decompress(data, 0, data.length);
            return (GetTemplateCfgRsp) parseResponse(decompress, GetTemplateCfgRsp.class);
        }
    }

    /**
     * Adds template-specific errors with codes 256 to 259, alongside the ErrorFactory errors that
     * TemplateResponseListener also reports.
     */
    public interface OnRequestZoneTemplateListener extends ErrorGenerateListener<ZoneTemplate> {

        BaseError ERROR_INVALID_APPID = new BaseError(256, "validate appid", "无效的APP ID");
        BaseError ERROR_SERVER = new BaseError(257, "server error", "服务器错误");
        BaseError ERROR_JSON_FORMAT = new BaseError(258, "json format error", "服务返回的模版格式错误");
        BaseError ERROR_EMPTY_DATA = new BaseError(259, "empty return ", "服务器返回空的数据");
    }

    public interface OnCheckGameDataListener extends ErrorGenerateListener<Boolean> {
    }

    /**
     * Null-safe UTF-8 decode for optional protobuf byte fields.
     */
    private static String bytesToString(ByteString byteString) {
        return byteString != null ? byteString.utf8() : null;
    }

    /**
     * Treats an absent Integer field as 0.
     */
    private static int intToZero(Integer integer) {
        if (integer == null) {
            return 0;
        } else {
            return integer;
        }
    }

    /**
     * Copies the name, app ids and prefix from gameInfo. gameId and sybGameAppId are parsed from
     * strings and left unset when parsing fails; for example, a missing gameQtId read as "" throws
     * NumberFormatException and is skipped. The head URL is used for both the header and the
     * action bar backgrounds.
     */
    public static GameIdentity toGameIdentity(ZoneTemplate data) {
        GameIdentity identity = null;
        //从data获取gameIdentity相关信息

        ZoneTemplateGameInfo gameInfo = data.getGameInfo();
        LOG.debug("getGameIdentity:" + gameInfo);
        identity = new GameIdentity();
        identity.setName(gameInfo.getGameName());
        //转换成gameId
        try {
            identity.setGameId(Integer.parseInt(gameInfo.getGameQtId()));
        } catch (Exception e) {
        }
        //转换成gameIdNew
        try {
            long gameIdNew = Long.parseLong(gameInfo.getSybGameId());
            identity.setSybGameAppId(gameIdNew);
        } catch (Exception e) {
        }
        identity.setGameAppIdQQ(gameInfo.getGameAppIdQQ());
        identity.setGameAppIdWX(gameInfo.getGameAppIdWX());
        identity.setGamePrefix(gameInfo.getGamePrefix());
        LOG.info("gameIdentity:" + identity);

        GameUICfg.GameHeaderCfg headerCfg = new GameUICfg.GameHeaderCfg();
        headerCfg.setHeaderBckImageUrl(data.getHeadUrl());
        headerCfg.setActionBarBckImageUrl(data.getHeadUrl());
        identity.setHeaderCfg(headerCfg);
        return identity;
    }

    /**
     * One-shot check with no caching. The listener is set before send and is called directly, not
     * through handler, so it must be non-null and runs on whichever thread ProtoMessager delivers
     * on. Success means the result equals RESULT_SUCCESS, with a missing result read as 0.
     */
    public void checkGameData(String gameAppId, final OnCheckGameDataListener listener) {
        CheckGameDataRequest request = new CheckGameDataRequest();
        request.sendWithListener(new OnProtoMessagerListener<CheckGameDataRsp, Boolean>() {
            @Override
            public void onResult(Boolean traceLog, CheckGameDataRsp rsp) {
                listener.onResult(intToZero(rsp.result) == RESULT.RESULT_SUCCESS.getValue());
            }

            @Override
            public void onError(ProtoError error) {
                // Transport errors are wrapped in a new BaseError that carries the ProtoError code
                // and message.
                listener.onError(new BaseError(error.getCode(), "Http Error:" + error.getErrorMsg(), "网络错误"));
            }
        });
        LOG.debug("checkGameData:" + gameAppId);
        request.send(gameAppId);
    }

    private static class CheckGameDataRequest extends ProtoMessager {

        @Override
        public Object parse(byte[] body) throws IOException {
            return parseCheckGameDataRsp(body);
        }

        @Override
        protected int getCmd() {
            return cmd.CMD_TEMPLATE_CFG_SVR.getValue();
        }

        @Override
        protected int getSubCmd() {
            return cmd.SUB_CMD_CHECK_GAME_DATA.getValue();
        }

        /**
         * Only params[0], the app id, is encoded.
         */
        @Override
        protected byte[] encode(Object... params) {
            String appId = (String) params[0];
            CheckGameDataReq.Builder builder = new CheckGameDataReq.Builder();
            builder.appid(ByteString.encodeUtf8(appId));
            return builder.build().toByteArray();
        }

        public CheckGameDataRsp parseCheckGameDataRsp(byte[] data) throws IOException {
            // The reply is decoded directly, without decompression.
            return (CheckGameDataRsp) parseResponse(data, CheckGameDataRsp.class);
        }
    }

    /**
     * Answer of requestZoneTemplate as the flat list of the template's modules, tab after tab;
     * result is 0 on success, the error code otherwise (with an empty list).
     */
    public interface ZoneTemplateListener {
        void callback(int result, List<ZoneTemplateModule> dataList);
    }

    /**
     * Adapts the ZoneTemplateListener form onto the OnRequestZoneTemplateListener overload and
     * returns its cache flag. Because a forced refresh after a cache hit does not notify, callback
     * runs at most once per call.
     */
    public boolean requestZoneTemplate(String gameAppId, boolean forceRequest, final ZoneTemplateListener listener) {
        return requestZoneTemplate(gameAppId, forceRequest, new OnRequestZoneTemplateListener() {
            @Override
            public void onResult(ZoneTemplate template) {
                List<ZoneTemplateModule> modules = new ArrayList<ZoneTemplateModule>();
                if (template.getTabs() != null) {
                    // Modules are appended tab by tab in tab order; a tab whose module list is
                    // null adds nothing.
                    for (ZoneTemplateTab tab : template.getTabs()) {
                        if (tab.getModules() != null) {
                            modules.addAll(tab.getModules());
                        }
                    }
                }
                listener.callback(0, modules);
            }

            @Override
            public void onError(BaseError error) {
                // The error's code becomes result, which is non-zero for the errors defined in
                // this class (256 to 259).
                listener.callback(error.getCode(), new ArrayList<ZoneTemplateModule>());
            }
        });
    }
}
