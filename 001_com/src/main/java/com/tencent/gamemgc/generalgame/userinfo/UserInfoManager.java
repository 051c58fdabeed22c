/*
 * Fetches a player's role list for one game area from the game profile server and keeps it in a
 * 20-minute in-memory cache. The public request methods flatten a GameArea into its fields and go
 * through requestUserInfoCached. That method answers from the cache when it holds a non-empty
 * list, and otherwise sends a protobuf request through UserInfoRequestMessager.
 * UserInfoResponseCallback then either caches the parsed roles and hands them on, or maps a server
 * or network failure to a BaseError. The listener's interface type decides whether one role or the
 * whole list is delivered. Cache hits and errors are posted to the main looper, while successful
 * network results reach the listener on the response callback's thread.
 */
package com.tencent.gamemgc.generalgame.userinfo;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.gamemgc.common.util.ZipUtils;
import com.tencent.gamemgc.framework.base.BaseError;
import com.tencent.gamemgc.framework.base.ErrorFactory;
import com.tencent.gamemgc.framework.base.ErrorFactoryPb;
import com.tencent.gamemgc.framework.base.ErrorGenerateListener;
import com.tencent.gamemgc.framework.dataaccess.pb.ProtoUtils;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.framework.protomessager.ProtoError;
import com.tencent.gamemgc.framework.protomessager.ProtoMessager;
import com.tencent.gamemgc.gamearea.GameArea;
import com.tencent.mgcproto.gameprofilesvr.DataItem;
import com.tencent.mgcproto.gameprofilesvr.GetPlayerInfoTemplateV3Req;
import com.tencent.mgcproto.gameprofilesvr.GetPlayerInfoTemplateV3Rsp;
import com.tencent.mgcproto.gameprofilesvr.RoleInfoV3;
import com.tencent.mgcproto.gameprofilesvr.TemplateLine;
import com.tencent.mgcproto.gameprofilesvr.gameprofilesvr_cmd_type;
import com.tencent.mgcproto.gameprofilesvr.improxy_submcd_type;
import com.tencent.mgcproto.gameprofilesvr.login_type;
import com.tencent.mgcproto.gameprofilesvr.plat_type;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

/**
 * 玩家信息管理类<br>
 * 1.缓存，提高重复数据请求的效率<br>
 * 2.获取，向服务器请求数据，并缓存获取到的数据<br>
 * @see {@link UserRoleInfo}
 */
public class UserInfoManager {
	static final ALog.ALogger logger = new ALog.ALogger(UserInfoManager.class.getSimpleName());
	
	/**
	 * Maps the key from buildMemoryCacheKey to every role of one area; the lifetime argument is
	 * 1,200,000 ms.
	 */
	private ExpiringCache<String, List<UserRoleInfo>> memoryCache = new ExpiringCache<String, List<UserRoleInfo>>(20, 20 * 60 * 1000); // 20 min
	
	/**
	 * volatile so that a manager published by one thread in getInstance is seen fully built by the
	 * others.
	 */
	private static volatile UserInfoManager instance;
	
	private Handler mainHandler = new Handler(Looper.getMainLooper());
	
	// 设置roleId，获取用户信息根据roleId取信息
	private String roleId;
	
	private UserInfoManager() { }
	
	/**
	 * Double-checked locking: the outer read keeps later calls lock-free, and the second check
	 * inside the lock stops two threads that both saw null from each creating a manager.
	 */
	public static UserInfoManager getInstance() {
		if (instance == null) {
			synchronized (UserInfoManager.class) {
				if (instance == null) {
					instance = new UserInfoManager();
				}
			}
		}
		return instance;
	}

	/**
	 * Codes 200 to 203 match the server result codes that onRequestFailed turns into these
	 * constants.
	 */
	interface UserInfoCallback<T> extends ErrorGenerateListener<T> {

		public static final BaseError serverErrorCode = new BaseError(0, "Server Error", "服务器返回的错误码不为0");
        public static final BaseError serverFailedError = new BaseError(200, "Server failed", "服务器拉取失败");
        public static final BaseError serverTimeoutError = new BaseError(201, "Server timeout", "服务器超时");
        public static final BaseError serverNoDataError = new BaseError(202, "Server no data", "没有数据");
        public static final BaseError paramError = new BaseError(203, "Param error", "参数错误");
	}
	
	/**
	 * 获取用户信息回调接口
	 */
    public interface OnUserInfoRequestListener extends UserInfoCallback<UserRoleInfo> {
    }
    
    /**
     * 获取多个用户信息回调集合接口
     */
    public interface OnUserInfosRequestListener extends UserInfoCallback<List<UserRoleInfo>> {
    }
    
	/**
	 * Passes a null role id, so the first role of the area is delivered.
	 */
	public boolean requestUserInfo(int gameAppId, GameArea gameArea, OnUserInfoRequestListener listener) {
		return requestUserInfoWithRole(gameAppId, gameArea, null, listener);
	}
	/**
	 * 请求角色的用户信息<br>
	 * @param gameAppId
	 * @param gameArea
	 * @param ruid
	 * @param listener
	 * @return
	 */
	public boolean requestUserInfoWithRole(int gameAppId, GameArea gameArea, String ruid, OnUserInfoRequestListener listener) {
		// Returns true when answered from the cache, although delivery is still posted for later,
		// and false when a network request was sent; gameArea must be non-null.
		return requestUserInfoCached(gameAppId, gameArea.getGameOpenId(), gameArea.getPlatformId(), gameArea.getAccountType(), gameArea.getGameAreaId(), gameArea.getGameAreaName(), ruid, listener);
	}
	
    /**
     * 一次性获取多个角色用户信息
     * @return ture if data is done, or return false while require of net
     */
	public boolean requestUserInfos(int gameAppId, GameArea gameArea, OnUserInfosRequestListener listener) {
		// Same path with a null role id; a list listener receives every role of the area.
		return requestUserInfoCached(gameAppId, gameArea.getGameOpenId(), gameArea.getPlatformId(), gameArea.getAccountType(), gameArea.getGameAreaId(), gameArea.getGameAreaName(), null, listener);
	}
	
	/**
	 * 获取用户信息缓存<br>
	 * @return
	 */
	private boolean requestUserInfoCached(long gameAppId, String gameOpenId, int platformId, int playerAccountType, int gameAreaId,String gameAreaName, String ruid, UserInfoCallback listener) {
		logger.debug("requestUserInfo gameId:" + gameAppId + ", gameOpenId:" + gameOpenId + ", platId:" + platformId + ", accountId:"
				+ playerAccountType + ", gameAreaId:" + gameAreaId + ", roleId:" + ruid);
		
		// memory cache
		String memoryCacheKey = buildMemoryCacheKey(gameAppId, gameOpenId, platformId, playerAccountType, gameAreaId);
		// The key ignores ruid and gameAreaName, so all roles of an area share one entry; a
		// missing or empty list falls through to the network.
		List<UserRoleInfo> memoryCacheValues = memoryCache.get(memoryCacheKey);
		if (memoryCacheValues != null && memoryCacheValues.size() > 0) {
			// For a single-role listener, a ruid absent from the cached list delivers null as a
			// result rather than an error. A listener of neither interface type, including null,
			// also falls through to a network request.
			if (listener instanceof OnUserInfoRequestListener) {
				UserRoleInfo userRoleInfo = findRoleInfo(memoryCacheValues, ruid);
				logger.debug("requestUserInfo from memory cache:" + userRoleInfo);
				notifyUserInfo(userRoleInfo, listener);
				return true;
			} else if (listener instanceof OnUserInfosRequestListener) {
				notifyUserInfos(memoryCacheValues, listener);
				return true;
			}
		}
		
		// The answer arrives later through UserInfoResponseCallback, so the caller only learns
		// here that the cache missed.
		requestUserInfoFromNet(gameAppId, gameOpenId, platformId, playerAccountType, gameAreaId, gameAreaName, ruid, listener);
		return false;
	}
	
	/**
	 * 获取缓存的用户信息
	 * 
	 * @param gameId
	 * @param gameOpenId
	 * @param platformId
	 * @param accountType
	 * @param gameAreaId
	 * @param ruid
	 * @return
	 */
	public UserRoleInfo getCachedUserInfo(long gameId, String gameOpenId, int platformId, int accountType, int gameAreaId, String ruid) {
		// Synchronous and cache-only: returns null on a miss or when no cached role matches ruid,
		// and never sends a request.
		String memoryCacheKey = buildMemoryCacheKey(gameId, gameOpenId, platformId, accountType, gameAreaId);
		logger.debug("memoryCacheKey:" + memoryCacheKey);
		UserRoleInfo userRoleInfo = null;
		List<UserRoleInfo> memoryCacheValues = memoryCache.get(memoryCacheKey);
		if (memoryCacheValues != null && memoryCacheValues.size() > 0) {
			userRoleInfo = findRoleInfo(memoryCacheValues, ruid);
			logger.debug("requestUserInfo from memory cache:" + userRoleInfo);
		}
		return userRoleInfo;
	}
	
	/**
	 * Uses the role id last passed to setRoleId; with none set, findRoleInfo returns the first
	 * cached role.
	 */
	public UserRoleInfo getCachedUserInfo(long gameId, GameArea gameArea) {
		return getCachedUserInfo(gameId, gameArea.getGameOpenId(),
				gameArea.getPlatformId(), gameArea.getAccountType(),
				gameArea.getGameAreaId(), roleId);
	}
	
	private void requestUserInfoFromNet(final long gameAppId, final String gameOpenId, int platformId, int playerAccountType, final int gameAreaId,String gameAreaName, String ruid, UserInfoCallback listener) {
		// net
		UserInfoRequestMessager messager = new UserInfoRequestMessager();
		// The callback builds its cache key from the caller's platform and account values, before
		// the conversion below, so the store matches the lookup in requestUserInfoCached.
		messager.sendWithListener(new UserInfoResponseCallback(this, gameAppId, gameOpenId, platformId, playerAccountType, gameAreaId, ruid, listener));
		
		// 转换为协议所需的平台类型和登录类型
		int platId = 0;
		int loginType = 0;
		// Any platform other than Android is sent as iOS, and any account type other than QQ as
		// WeChat.
		if (platformId == GameArea.PLATFORMID_ANDROID) {
			platId = plat_type.E_PLATID_TYPE_ANDROID.getValue();
		} else {
			platId = plat_type.E_PLATID_TYPE_IOS.getValue();
		}
		if (playerAccountType == GameArea.ACCOUNT_TYPE_QQ) {
			loginType = login_type.E_LOGIN_TYPE_QQ.getValue();
		} else {
            loginType = login_type.E_LOGIN_TYPE_WECHAT.getValue();
		}
		
		logger.debug("requestUserInfoFromNet sendParam:gameId:" + gameAppId + ", gameOpenId:" + gameOpenId + ", platformId:" + platId + ", accountType:" + loginType + ", gameAreaId:" + gameAreaId);
		// The order here is the index order read in encode; gameAppId is a long, so it arrives
		// there boxed as Long.
		messager.send(gameAppId, gameOpenId, platId, loginType, gameAreaId,gameAreaName);
	}
	
	private static class UserInfoRequestMessager extends ProtoMessager {

		@Override
		public Object parse(byte[] data) throws IOException {
			// The raw reply is zipped; parseResponse unzips it before decoding.
			return parseResponse(data);
		}

		@Override
		protected int getCmd() {
			return gameprofilesvr_cmd_type.CMD_GAMEPROFILESVR_BASE.getValue();
		}

		@Override
		protected int getSubCmd() {
			return improxy_submcd_type.SUBCMD_GET_PLAYER_INFO_TEMPLATE_V3.getValue();
		}

		@Override
		protected byte[] encode(Object... params) {
			// Null or empty params yield a null body; otherwise encode expects all six values in
			// send's order.
			if (params == null || params.length < 1) {
				return null;
			}
			final GetPlayerInfoTemplateV3Req.Builder builder = new GetPlayerInfoTemplateV3Req.Builder();
			// uuid is set only when getAccountId returns a non-empty value.
			String accountId = getAccountId();
			if (!TextUtils.isEmpty(accountId)) {
			    builder.uuid(ByteString.encodeUtf8(accountId));
			}
            // The long app id is narrowed to int for the game_id field.
            builder.game_id(((Long)params[0]).intValue());
            builder.game_open_id(ByteString.encodeUtf8((String) params[1]));
            builder.plat_id((Integer)params[2]);
            builder.login_type((Integer)params[3]);
            builder.area_id((Integer)params[4]);
            builder.area_name(ByteString.encodeUtf8((String)params[5]));
            
            return builder.build().toByteArray();
		}

        public GetPlayerInfoTemplateV3Rsp parseResponse(byte[] data) throws IOException {
			// Decompresses the whole array before protobuf parsing into
			// GetPlayerInfoTemplateV3Rsp.
			data = ZipUtils.unzip(data, 0, data.length);
			return  (GetPlayerInfoTemplateV3Rsp) parseResponse(data, GetPlayerInfoTemplateV3Rsp.class);
		}
	}
	
	/**
	 * A null or empty ruid picks the first role. Otherwise the first role whose ruid equals it is
	 * returned, or null. With an empty list and no ruid, the loop runs zero times and the result
	 * is null.
	 */
	private static UserRoleInfo findRoleInfo(List<UserRoleInfo> userRoleInfos, String ruid) {
		if (TextUtils.isEmpty(ruid) && userRoleInfos.size() > 0) {
			return userRoleInfos.get(0);
		}
		for (int i = 0; i < userRoleInfos.size(); i++) {
			UserRoleInfo userRoleInfo = userRoleInfos.get(i);
			if (ruid.equals(userRoleInfo.getRuid())) {
				return userRoleInfo;
			}
		}
		return null;
	}
	
	static String buildMemoryCacheKey(long gameAppId, String gameOpenId, int platformId, int playerAccountType, int gameAreaId) {
		// The long plus String addition starts string concatenation, so the ints are appended as
		// text, not summed: 1, "ab", 2, 3, 45 gives "1ab2345".
		return gameAppId + gameOpenId + platformId + playerAccountType + gameAreaId;
	}
	
	/**
	 * 处理回包
	 * @param rspData
	 * @param memoryCacheKey
	 * @param ruid
	 * @param listener
	 */
	private void handleUserInfoResponse(GetPlayerInfoTemplateV3Rsp rspData,
			String memoryCacheKey, String ruid, UserInfoCallback listener) {
		// A successful reply replaces the cached list for the key before the listener runs. A
		// reply without roles caches nothing and reports emptyResultError through the main looper.
		List<UserRoleInfo> roleInfos = parseRoleInfoList(rspData);
		if (roleInfos != null) {
			memoryCache.put(memoryCacheKey, roleInfos);
			if (listener instanceof OnUserInfoRequestListener) {
				UserRoleInfo roleInfo = findRoleInfo(roleInfos, ruid);
				listener.onResult(roleInfo);
			} else if (listener instanceof OnUserInfosRequestListener) {
				listener.onResult(roleInfos);
			}
		
		} else {
			notifyError(ErrorFactoryPb.emptyResultError, listener);
		}
	}

	private List<UserRoleInfo> parseRoleInfoList(GetPlayerInfoTemplateV3Rsp rspData) {
		List<UserRoleInfo> roleInfos = null;
		// parse data
		String h5Url = byteStringToString(rspData.inner_url);
		List<RoleInfoV3> rawRoleInfos = rspData.role_list;
		// Stays null when the reply has no roles, which handleUserInfoResponse reports as an
		// error.
		if (rawRoleInfos != null && rawRoleInfos.size() > 0) {
			roleInfos = new ArrayList<UserRoleInfo>();
			for (int i = 0; i < rawRoleInfos.size(); i++) {
				RoleInfoV3 rawRoleInfo = rawRoleInfos.get(i);
				logger.debug("roleId:" + byteStringToString(rawRoleInfo.ruid));
				UserRoleInfo userRoleInfo = parseUserRoleInfo(rawRoleInfo);
				userRoleInfo.setH5Url(h5Url);
				roleInfos.add(userRoleInfo);
			}
		}
		return roleInfos;
	}
	
	/**
	 * For server errors, codes 200 to 203 map to the interface constants, and anything else,
	 * including -1 for a missing result, maps to serverRetError. Otherwise the ProtoError picks
	 * the error, and unknown kinds map to commonError.
	 */
	private void onRequestFailed(boolean serverError, int serverRet, ProtoError netErrorCode, UserInfoCallback listener) {
		logger.error("onRequestUserInfoFailed:" + serverError + ", " + netErrorCode);
		if (serverError) {
			switch(serverRet) {
			case 200:
				notifyError(UserInfoCallback.serverFailedError, listener);
				break;
			case 201:
				notifyError(UserInfoCallback.serverTimeoutError, listener);
				break;
			case 202:
				notifyError(UserInfoCallback.serverNoDataError, listener);
				break;
			case 203:
				notifyError(UserInfoCallback.paramError, listener);
				break;
			default:
				notifyError(ErrorFactoryPb.serverRetError, listener);
				break;
			}
		} else { // net error
			switch (netErrorCode) {
            case TIMEOUT:
                notifyError(ErrorFactory.timeoutError, listener);
                break;
			case IO_ERROR:
                notifyError(ErrorFactory.ioError, listener);
				break;
            case FORMAT_ERROR:
                notifyError(ErrorFactoryPb.formatError, listener);
                break;
            default:
                notifyError(ErrorFactory.commonError, listener);
                break;
            }
		}
	}
	
	/**
	 * All three notify helpers post to the main looper, so even a cache hit reaches the listener
	 * only after the request method has returned.
	 */
	private void notifyUserInfo(UserRoleInfo userRoleInfo, UserInfoCallback listener) {
		mainHandler.post(new UserInfoNotifyTask(this, listener, userRoleInfo));
	}
	
	private void notifyUserInfos(List<UserRoleInfo> userRoleInfo, UserInfoCallback listener) {
		mainHandler.post(new UserInfosNotifyTask(this, listener, userRoleInfo));
	}
	
	private void notifyError(BaseError error, UserInfoCallback listener) {
		mainHandler.post(new UserInfoErrorNotifyTask(this, listener, error));
	}
	
	/**
	 * Null stays null; otherwise the bytes are decoded as UTF-8.
	 */
	private static String byteStringToString(ByteString byteString) {
		String ret = null;
		if (byteString != null) {
			ret = byteString.utf8();
		}
		return ret;
	}
	
	private static UserRoleInfo parseUserRoleInfo(RoleInfoV3 rawRoleInfo) {
		// necessary data
		UserRoleInfo userRoleInfo = new UserRoleInfo();
		userRoleInfo.setUid(byteStringToString(rawRoleInfo.uid));
		userRoleInfo.setRuid(byteStringToString(rawRoleInfo.ruid));
		// data
		List<DataItem> dataItems = rawRoleInfo.data;
		// Data items and template lines are set only when present, so an empty list leaves
		// UserRoleInfo's own defaults.
		if (dataItems != null && dataItems.size() > 0) {
			Map<String, String> dataItemMap = new HashMap<String, String>();
			for (int i = 0; i < dataItems.size(); i++) {
				DataItem dataItem = dataItems.get(i);
				String key = byteStringToString(dataItem.name);
				// Items with an empty name are skipped, and a repeated name keeps the last value.
				if (!TextUtils.isEmpty(key)) {
					dataItemMap.put(key, byteStringToString(dataItem.value));
				}
			}
			userRoleInfo.setDataItems(dataItemMap);
		}
		// lines
		List<ByteString> lines = rawRoleInfo.line_list; // lines of the entry
		if (lines != null && lines.size() > 0) {
			List<TemplateLine> templateLines = new ArrayList<TemplateLine>();
			for (int i = 0; i < lines.size(); i++) {
				ByteString line = lines.get(i);
				// Each entry is a serialized TemplateLine; one that fails to parse is printed and
				// dropped, so the result can be shorter than line_list.
				byte[] templateLine = line.toByteArray();
				try {
	                TemplateLine entry = ProtoUtils.parseFrom(templateLine, TemplateLine.class);
	                templateLines.add(entry);// one line of the entry
                } catch (IOException e) {
	                e.printStackTrace();
                }
			}
			userRoleInfo.setLines(templateLines);
		}
		return userRoleInfo;
	}
	
	/**
	 * Singleton state shared by all callers: the last value set applies to every later
	 * getCachedUserInfo(long, GameArea).
	 */
	public void setRoleId(String roleId) {
		
		this.roleId = roleId;
	}

	/**
	 * 玩家信息回包：成功时缓存并通知，服务器或网络错误转为对应的BaseError
	 */
	private static class UserInfoResponseCallback implements com.tencent.gamemgc.framework.protomessager.OnProtoMessagerListener<GetPlayerInfoTemplateV3Rsp, Boolean> {
		private final UserInfoManager manager;
		private final String memoryCacheKey;
		private final String ruid;
		private final UserInfoCallback listener;

		UserInfoResponseCallback(UserInfoManager manager, long gameAppId, String gameOpenId, int platformId, int playerAccountType, int gameAreaId, String ruid, UserInfoCallback listener) {
			this.manager = manager;
			// The key is fixed when the request starts, from the same inputs requestUserInfoCached
			// used for its lookup.
			this.memoryCacheKey = buildMemoryCacheKey(gameAppId, gameOpenId, platformId, playerAccountType, gameAreaId);
			this.ruid = ruid;
			this.listener = listener;
		}

		@Override
		public void onResult(Boolean status, GetPlayerInfoTemplateV3Rsp rsp) {
			// A null reply counts as FORMAT_ERROR. A missing or nonzero result is a server error,
			// and a missing code is passed as -1.
			if (rsp == null) {
				manager.onRequestFailed(false, 0, ProtoError.FORMAT_ERROR, listener);
			} else if (rsp.result == null || rsp.result != 0) {
				manager.onRequestFailed(true, rsp.result == null ? -1 : rsp.result, null, listener);
			} else {
				manager.handleUserInfoResponse(rsp, memoryCacheKey, ruid, listener);
			}
		}

		@Override
		public void onError(ProtoError protoError) {
			// Transport failures take the network branch, whose switch chooses the error from
			// protoError.
			manager.onRequestFailed(false, 0, protoError, listener);
		}
	}

	/**
	 * Posted by notifyUserInfo; the role may be null when findRoleInfo found no match, and a null
	 * listener is skipped.
	 */
	private static class UserInfoNotifyTask implements Runnable {
		private final UserInfoManager manager;
		private final UserInfoCallback listener;
		private final UserRoleInfo userRoleInfo;

		UserInfoNotifyTask(UserInfoManager manager, UserInfoCallback listener, UserRoleInfo userRoleInfo) {
			this.manager = manager;
			this.listener = listener;
			this.userRoleInfo = userRoleInfo;
		}

		@Override
		public void run() {
			if (listener != null) {
				listener.onResult(userRoleInfo);
			}
		}
	}

	/**
	 * Posted by notifyUserInfos with the cached list; a null listener is skipped.
	 */
	private static class UserInfosNotifyTask implements Runnable {
		private final UserInfoManager manager;
		private final UserInfoCallback listener;
		private final List<UserRoleInfo> userRoleInfos;

		UserInfosNotifyTask(UserInfoManager manager, UserInfoCallback listener, List<UserRoleInfo> userRoleInfos) {
			this.manager = manager;
			this.listener = listener;
			this.userRoleInfos = userRoleInfos;
		}

		@Override
		public void run() {
			if (listener != null) {
				listener.onResult(userRoleInfos);
			}
		}
	}

	/**
	 * Posted by notifyError; delivers the mapped BaseError through onError, skipping a null
	 * listener.
	 */
	private static class UserInfoErrorNotifyTask implements Runnable {
		private final UserInfoManager manager;
		private final UserInfoCallback listener;
		private final BaseError error;

		UserInfoErrorNotifyTask(UserInfoManager manager, UserInfoCallback listener, BaseError error) {
			this.manager = manager;
			this.listener = listener;
			this.error = error;
		}

		@Override
		public void run() {
			if (listener != null) {
				listener.onError(error);
			}
		}
	}
}
