/*
 * Fetches, caches and reshapes the data needed to create a channel: candidate games, candidate
 * cover icons and a pre-check of whether creation is allowed. It also sends the create request
 * itself. Request methods hand protocol requests to the inherited sendRequest, requestWithCache or
 * uploadPhoto, and query methods read game and icon models back through getCacheList. Overrides of
 * buildResult, handleSuccessResponse and handleResponse switch on a command code to turn responses
 * into model lists or a check result and post them to callbacks. Game lists are grouped into
 * sections by game type both when read from the cache and when a fresh 28101 result is posted.
 */
package com.tencent.gamejoy.business.channel;

import PindaoProto.TCandidateGameDataItem;
import PindaoProto.TGetCandidateGameListRsp;
import PindaoProto.TGetPindaoCandidateIconRsp;
import PindaoProto.TPrevCreatePindaoRsp;

import android.text.TextUtils;
import android.util.SparseArray;
import android.webkit.URLUtil;

import com.tencent.component.db.sqlite.Selector;
import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.business.SupportUploadPhotoManager;
import com.tencent.gamejoy.model.channel.ChannelGameSection;
import com.tencent.gamejoy.model.channel.ChannelIcon;
import com.tencent.gamejoy.model.channel.CheckConditionResult;
import com.tencent.gamejoy.model.channel.SimpleGameInfo;
import com.tencent.gamejoy.protocol.business.CheckCanCreateChannelReq;
import com.tencent.gamejoy.protocol.business.CreateChannelRequest;
import com.tencent.gamejoy.protocol.business.GetChannelGameListRequest;
import com.tencent.gamejoy.protocol.business.GetChannelIconRequest;

import java.util.ArrayList;
import java.util.List;

public class CreateChannelManager extends SupportUploadPhotoManager {

	/**
	 * Uses requestWithCache rather than the plain sendRequest used for creation and the pre-check.
	 */
	public void requestGameList(ManagerCallback callback) {
		requestWithCache(new GetChannelGameListRequest(), callback);
	}

	public List<SimpleGameInfo> queryGameList() {
		return getCacheList(SimpleGameInfo.class, (String) null,
				(Selector) null);
	}

	/**
	 * Reads the same cached rows as queryGameList, then groups them by game type with assignOrder.
	 */
	public List<ChannelGameSection> getGameSections() {

		return assignOrder(getCacheList(SimpleGameInfo.class, (String) null,
				(Selector) null));
	}

	// Groups the games into sections by game type, keeping first-seen order
	private List<ChannelGameSection> assignOrder(List<SimpleGameInfo> oriGames) {
		// A null input returns null, not an empty list, while an empty input returns an empty
		// list.
		List<ChannelGameSection> ret = null;
		if (oriGames != null) {
			// The SparseArray maps each game type to its section so that later games of that type
			// join the existing section. For example, types 2, 1, 2 give two sections: type 2 with
			// two games, then type 1 with one game.
			SparseArray<ChannelGameSection> map = new SparseArray<ChannelGameSection>();
			ret = new ArrayList<ChannelGameSection>();
			for (SimpleGameInfo item : oriGames) {
				ChannelGameSection section = map.get(item.gameType);
				if (section == null) {
					section = new ChannelGameSection();
					section.games = new ArrayList<SimpleGameInfo>();
					section.sectionType = item.gameType;
					ret.add(section);
					map.put(item.gameType, section);
				}
				section.games.add(item);
			}
		}
		return ret;
	}

	public void createGameChannel(String title, long gameId, String coverImage,
			String desc, ManagerCallback callback) {
		// Game channels pass content type 1, mode 1 and the chosen game id.
		sendCreateChannel(title, 1, 1, gameId, coverImage, desc, callback);
	}

	public void createCustomChannel(String title, String coverImage,
			String desc, ManagerCallback callback) {
		// Custom channels pass mode 2 and game id 0, with the same content type 1.
		sendCreateChannel(title, 1, 2, 0L, coverImage, desc, callback);
	}

	private void sendCreateChannel(String title, int contenttype, int mode,
			long gameId, String coverImagePath, String desc,
			ManagerCallback callback) {
		CreateChannelRequest createRequest = new CreateChannelRequest();
		createRequest.name = title;
		createRequest.type = mode;
		createRequest.contentType = contenttype;
		createRequest.gameId = gameId;
		createRequest.subtitle = desc;
		// A local cover image is uploaded first; a URL is sent as is
		if (TextUtils.isEmpty(coverImagePath)
				|| URLUtil.isHttpsUrl(coverImagePath)
				|| URLUtil.isHttpUrl(coverImagePath)) {
			// An empty path is also sent directly as the icon, so creation proceeds without any
			// upload.
			createRequest.icon = coverImagePath;
			sendRequest(createRequest, callback);
		} else {
			// Passes the partly filled request, with icon still unset, and the callback to the
			// inherited uploadPhoto.
			uploadPhoto(coverImagePath, callback, createRequest);
		}
	}

	public void requestGameIcons(long gameId, ManagerCallback callback) {
		sendIconRequest(1, gameId, callback);
	}

	public void requestChannelIcons(ManagerCallback callback) {
		sendIconRequest(2, 0L, callback);
	}

	/**
	 * The mode becomes iconType. buildResult later copies this request's iconType and gameId onto
	 * every icon it returns.
	 */
	private void sendIconRequest(int mode, long gameId, ManagerCallback callback) {
		GetChannelIconRequest request = new GetChannelIconRequest();
		request.iconType = mode;
		request.gameId = gameId;
		requestWithCache(request, callback);
	}

	public List<ChannelIcon> getGameIcons(long gameId) {
		return queryIcons(1, gameId);
	}

	public List<ChannelIcon> getChannelIcons() {
		return queryIcons(2, 0L);
	}

	/**
	 * Always filters on channel_type, and adds a gameId filter only when gameId is positive.
	 * getChannelIcons therefore passes 0 and matches every cached type 2 icon regardless of game.
	 */
	private List<ChannelIcon> queryIcons(int mode, long gameId) {
		Selector selector = Selector.create();
		selector.where("channel_type", "=", Integer.valueOf(mode));
		if (gameId > 0L) {
			selector.and("gameId", "=", Long.valueOf(gameId));
		}
		return getCacheList(ChannelIcon.class, null, selector);
	}

	public void checkCanCreate(ManagerCallback callback) {
		CheckCanCreateChannelReq req = new CheckCanCreateChannelReq(null);
		sendRequest(req, callback);
	}

	@Override
	protected void handleSuccessResponse(int requestCode, ProtocolRequest req,
			ProtocolResponse rsp, Object obj, ManagerCallback cb) {
		switch (requestCode) {
		case 28101:
			// Fresh game lists are grouped before posting, so callers get
			// List<ChannelGameSection>, the same shape getGameSections returns.
			postSuccess(cb, requestCode, assignOrder((List<SimpleGameInfo>) obj),
					null);
			break;
		case 28106:
			// Posts under code 1 instead of the incoming request code, unlike the 28101 case.
			postSuccess(cb, 1, (CheckConditionResult)obj, null);
			break;
		default:
			super.handleSuccessResponse(requestCode, req, rsp, obj, cb);
		}
	}

	@Override
	protected void handleResponse(int requestCode, ProtocolRequest req,
			ProtocolResponse rsp, ManagerCallback cb) {
		switch (requestCode) {
		case 28106:
			// For 28106 this override posts a failure under code 1 with the server's result code
			// and message. Every other code defers to the base class.
			postFailure(cb, 1,
					rsp.getResultCode(), rsp.getResultMsg(), null);
			break;
		default:
			super.handleResponse(requestCode, req, rsp, cb);
		}
	}

	@Override
	protected Object buildResult(int cmd, ProtocolRequest req,
			ProtocolResponse rsp) {
		List<?> ret = null;
		switch (cmd) {
		case 28101:
			TGetCandidateGameListRsp gameResp = (TGetCandidateGameListRsp) rsp
					.getBusiResponse();
			// A missing body or missing list gives null rather than an empty list.
			if (gameResp != null && gameResp.vecData != null) {
				List<SimpleGameInfo> oriGames = new ArrayList<SimpleGameInfo>();
				for (TCandidateGameDataItem item : gameResp.vecData) {
					SimpleGameInfo game = new SimpleGameInfo();
					// Items without a positive id or a non-empty name are logged and skipped. The
					// SimpleGameInfo created for them is dropped.
					if (item.lGameId > 0 && !TextUtils.isEmpty(item.sGameName)) {
						game.gameId = item.lGameId;
						game.gameName = item.sGameName;
						game.gameIconUrl = item.sGameIcon;
						game.gameType = item.iGameType;
						oriGames.add(game);
					} else {
						RLog.debug("CreateChannelManager", "gameinfo is invalid [gameId:" + item.lGameId + ",gameName:" + item.sGameName + "]");
					}
				}
				ret = oriGames;
			}
			break;
		case 28002:
			TGetPindaoCandidateIconRsp iconrsp = (TGetPindaoCandidateIconRsp) rsp
					.getBusiResponse();
			if (iconrsp != null && iconrsp.vecIcon != null) {
				List<ChannelIcon> oriIcons = new ArrayList<ChannelIcon>();
				// Casts the request back to read its iconType and gameId, so each icon records
				// which query it answered.
				GetChannelIconRequest realreq = (GetChannelIconRequest) req;
				for (String icon : iconrsp.vecIcon) {
					ChannelIcon channelIcon = new ChannelIcon();
					channelIcon.channelType = realreq.iconType;
					channelIcon.relativeGameId = realreq.gameId;
					channelIcon.iconUrl = icon;
					oriIcons.add(channelIcon);
				}
				ret = oriIcons;
			}
			break;
		case 28106:
			TPrevCreatePindaoRsp creatersp = (TPrevCreatePindaoRsp) rsp
					.getBusiResponse();
			if (creatersp != null) {
				CheckConditionResult res = new CheckConditionResult(creatersp);
				// Returns the wrapped check result directly. A null body breaks out and the method
				// returns null.
				return res;
			}
			break;
		}
		// Unmatched codes return null.
		return ret;
	}

}
