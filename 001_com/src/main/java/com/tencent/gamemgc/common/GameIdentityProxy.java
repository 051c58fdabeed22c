/*
 * Resolves a game app id into a GameIdentity, either from SharedPreferences or from the
 * template-config server. fetchGameIdentity first tries a stored earlier server reply, decoded by
 * loadGameInfo and posted through handler. Otherwise it sends a GetGameInfo request and saves the
 * reply with saveGameInfo before converting it with toGameIdentity. Replies are stored as hex text
 * of their serialized bytes under "game" plus the app id, and are removed only when they fail to
 * parse.
 */
package com.tencent.gamemgc.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.tencent.gamemgc.common.util.Hex;
import com.tencent.gamemgc.framework.base.BaseError;
import com.tencent.gamemgc.framework.base.ErrorGenerateListener;
import com.tencent.gamemgc.framework.dataaccess.pb.WireHolder;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.framework.protomessager.ProtoMessager;
import com.tencent.mgcproto.templatecfgsvr.GetGameInfoReq;
import com.tencent.mgcproto.templatecfgsvr.GetGameInfoRsp;
import com.tencent.mgcproto.templatecfgsvr.cmd;

import java.io.IOException;

import okio.ByteString;

/**
 * This helper class to help you fetch {@link com.tencent.gamemgc.common.GameIdentity},using category {@link com.tencent.gamemgc.common.GameIdentity.SybGameAppId}.
 *
 * Fetched results are cached in SharedPreferences.
 */
public class GameIdentityProxy {
    static final ALog.ALogger logger = new ALog.ALogger(GameIdentityProxy.class.getSimpleName());
    
    /**
     * volatile supports the double-checked lock in getInstance. The first caller's context is
     * reduced to its application context, and contexts passed later are ignored.
     */
    private static volatile GameIdentityProxy instance;
    private SharedPreferences preferences;

    public GameIdentityProxy(Context context) {
        // Opens the private "gameIdentityCache" preferences file. Each game is one string entry,
        // so stored replies survive app restarts.
        preferences = context.getSharedPreferences("gameIdentityCache", Context.MODE_PRIVATE);
    }

    public static GameIdentityProxy getInstance(Context context) {
        if (instance == null) {
            synchronized (GameIdentityProxy.class) {
                if (instance == null)
                    instance = new GameIdentityProxy(context.getApplicationContext());
            }
        }
        return instance;
    }

    /**
     * Created with no Looper argument, so it binds to the looper of the thread that constructs the
     * proxy, and that thread must have one.
     */
    private Handler handler = new Handler();

    /**
     * Shares the instance lock with loadGameInfo so reads and writes through this proxy do not
     * interleave. commit writes synchronously.
     */
    private synchronized void saveGameInfo(String appId, GetGameInfoRsp rsp) {
        byte[] bytes = rsp.toByteArray();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("game" + appId,Hex.encode(bytes));
        editor.commit();
    }

    private synchronized GetGameInfoRsp loadGameInfo(String appId) {


        String str = preferences.getString("game" + appId, null);
        byte[] bytes = Hex.decode(str);
        GetGameInfoRsp rst = null;

        if (bytes!=null) {
            try {
                rst = WireHolder.getInstance().parseFrom(bytes, GetGameInfoRsp.class);
            } catch (Exception ex) {
                // A corrupt entry is removed, so the next fetch for this app id goes to the
                // network instead of failing again.
                preferences.edit().remove("game"+appId).commit();
            }
        }

        return rst;
    }
    
    private void notifyIdentity( final GameIdentity identity, final OnGetGameInfoListener listener ){
        if(listener != null ){
            listener.onResult(identity);
        }
    }
    
    private void notifyError(final BaseError e, final  OnGetGameInfoListener listener ){
        if(listener != null ){
            listener.onError(e);
        }
    }

    /**
     * 根据游戏appid,获取{@link com.tencent.gamemgc.common.GameIdentity}信息.
     * 内部实现是,首先从本地获取;然后从网络获取;
     *
     * <ul>
     * <li>可以反复调用</li>
     * <li>这是一个耗时的操作，网络下才需要很长时间，所以使用异步回调机制。</li>
     * <li>本地获取：直接回调OnGetGameInfoListener#onResult</li>
     * <li>网络获取错误或其他错误：OnGetGameInfoListener#onError(e)</li>
     * </ul>
     *
     * @param appId game app id
     * @param listener 结果回调，可为null
     */
    public void fetchGameIdentity(final String appId, final OnGetGameInfoListener listener ) {
        logger.i("requestGameInfo:" + appId);
        // The stored-reply lookup, including the SharedPreferences read, runs on the calling
        // thread.
        final GetGameInfoRsp rsp = loadGameInfo(appId);

        // 本地获取
        if ( rsp != null ) {
            // A stored reply is delivered through a post, so onResult never runs inside this call.
            // Network results are passed straight from the response callback without posting.
            handler.post ( new Runnable() {
                @Override
                public void run() {
                    notifyIdentity(toGameIdentity(rsp), listener);
                }
            });
        } else {

            // 网络获取
            GameInfoRequest request = new GameInfoRequest();
            request.sendWithListener(new ProtoMessager.OnResponseListener<GetGameInfoRsp>() {
                @Override
                public void onTimeout() {
                     // Timeout and failure both report BaseError.NONE, so the listener cannot tell
                     // them apart, and nothing is stored.
                     notifyError(BaseError.NONE, listener);
                }

                @Override
                public void onFailed(int errorcode, String errorMessage, GetGameInfoRsp data) {
                    notifyError(BaseError.NONE, listener);
                }

                @Override
                public void onSuccess(GetGameInfoRsp data) {
                    // Saved before conversion, so even a reply whose ids fail to parse is cached
                    // and reused.
                    saveGameInfo(appId, data);
                    notifyIdentity( toGameIdentity(data), listener );
                }
            });

            logger.i("requestGameIdentity from net:" + appId);
            request.send(appId);
        }
    }


    
    
    
    /**
     * Game Info
     */
    private GameIdentity toGameIdentity(GetGameInfoRsp rsp) {

        if (rsp==null) {
            logger.e("null rsp");
            return null;
        }

        GameIdentity gameIdentity = new GameIdentity();
        gameIdentity.setName (byteStringToString(rsp.game_name));
        String gameId = byteStringToString(rsp.game_qt_id);
        // A missing or non-numeric game_qt_id leaves gameId at 0.
        if (gameId!=null) {
            try {
                final int value = Integer.parseInt(gameId);
                gameIdentity.setGameId(value);
            } catch (Exception ex) {
                // ignored
            }
        }

        String appId = byteStringToString(rsp.sybid_android);

        long lvalue = 0;
        try {
            // A null or non-numeric sybid_android makes parseLong throw, leaving 0; "200087676"
            // gives 200087676L.
            lvalue = Long.parseLong(appId);
        } catch (Exception ex) {
            // ignored
        }
        gameIdentity.setSybGameAppId(lvalue);
        gameIdentity.setGameAppIdQQ(byteStringToString(rsp.game_app_id_qq));
        gameIdentity.setGameAppIdWX(byteStringToString(rsp.game_app_id_wx));
        // mGameType is never set here, so identities built this way have a null game type.
        gameIdentity.setGamePrefix(byteStringToString(rsp.game_prefix));

        logger.v("gameIdentity:" + gameIdentity);
        return gameIdentity;
    }

    private static String byteStringToString(ByteString byteString) {
        return byteString!=null ? byteString.utf8() : null;
    }
    
    private static class GameInfoRequest extends ProtoMessager{
        @Override
        public Object parse( byte[] data ) throws IOException {
            return parseResponse( data );
        }

        @Override
        protected int getCmd() {
            return cmd.CMD_TEMPLATE_CFG_SVR.getValue();
        }

        @Override
        protected int getSubCmd() {
            return cmd.SUB_CMD_GET_GAMEINFO.getValue();
        }

        @Override
        protected byte[] encode(Object... params ) {
            // Expects the app id String as the only send argument; it becomes the appid field
            // encoded as UTF-8.
            String appid = (String)params[0];
            GetGameInfoReq.Builder reqBuilder = new GetGameInfoReq.Builder();
            reqBuilder.appid( ByteString.encodeUtf8(appid) );
            return reqBuilder.build().toByteArray();
        }

        public GetGameInfoRsp parseResponse(byte[] data) throws IOException {
            return ((GetGameInfoRsp)parseResponse(data, GetGameInfoRsp.class));
        }
    }
    
    public static interface OnGetGameInfoListener extends ErrorGenerateListener<GameIdentity> {
        
    }
}
