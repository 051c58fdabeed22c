/*
 * Tracks the quick-battle link for a voice chat room and offers links to the user. When the room
 * status shows team forming, it fetches the room's current link. It checks the clipboard, and then
 * the newest recent photo's QR code, for a link to offer in a send prompt. It parses links typed
 * into chat and sends a link to the channel with retries. Every server call needs the presenter's
 * join info, channel info and current user, and returns early without them. Results flow into
 * setGameInfo, which stores them and pushes them to the room view. Each link or scanned image path
 * is recorded in the cache service so it is offered only once, and stop closes any prompt still
 * open.
 */
package com.tencent.wegame.gamevoice.chat.tools;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.tencent.common.log.TLog;
import com.tencent.wegame.bean.ChannelBean;
import com.tencent.wegame.bean.JoinChannelBean;
import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.common.protocol.ProtocolResult;
import com.tencent.wegame.common.ui.dialog.WGDialogHelper;
import com.tencent.wegame.common.ui.keyboard.Clipboard_Ex;
import com.tencent.wegame.common.utils.StatisticUtils;
import com.tencent.wegame.framework.app.permission.PermissionUtils;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.CacheServiceProtocol;
import com.tencent.wegame.framework.services.business.QRCodeServiceProtocol;
import com.tencent.wegame.framework.services.business.UserServiceProtocol.User;
import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.gamevoice.chat.core.BroadcastMsgProxy;
import com.tencent.wegame.gamevoice.chat.core.MsgEvent;
import com.tencent.wegame.gamevoice.chat.entity.MsgModel;
import com.tencent.wegame.gamevoice.chat.entity.extra.QuickBattleExt;
import com.tencent.wegame.gamevoice.chat.scene.VoiceChatPresenter;
import com.tencent.wegame.gamevoice.chat.scene.VoiceRoomInterface;
import com.tencent.wegame.gamevoice.protocol.ChannelGetFastTeamLinkProtocol;
import com.tencent.wegame.gamevoice.protocol.ChannelSendFastTeamLinkProtocol;
import com.tencent.wegame.gamevoice.protocol.ParseFastTeamLinkProtocol;
import com.tencent.wegame.greendao.model.Msg;

import java.text.SimpleDateFormat;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reacts to room status changes through IRoomStatus and keeps the last known game info for the
 * room.
 */
public class QuickBattleHelper implements IRoomStatus {
    private static final String TAG = QuickBattleExt.class.getSimpleName();

    /**
     * Used for clipboard reads, dialogs, string resources and media queries; the permission
     * request runs only when it is an Activity.
     */
    private Context context;

    /**
     * May be null; it supplies the join info, the current user and message building and sending,
     * so most methods do nothing without it.
     */
    private VoiceChatPresenter presenter;

    /**
     * Taken once in the constructor, so it stays null when the helper is built without a
     * presenter.
     */
    private VoiceRoomInterface roomInterface;

    /**
     * The one link prompt currently shown; a new prompt dismisses the old one first, and stop
     * clears it.
     */
    private Dialog dialog;

    /**
     * The value last passed to setGameInfo, so null after the room leaves team forming or a fetch
     * fails.
     */
    private QuickBattleExt gameInfo;

    public QuickBattleHelper(Context context, VoiceChatPresenter presenter) {
        this.context = context;
        this.presenter = presenter;
        if (presenter != null) {
            roomInterface = presenter.getViewInterface();
        }
    }

    /**
     * Any status that is not team forming clears the game info, so the view never keeps a stale
     * link.
     */
    @Override
    public void updateByRoomStatus(int status) {
        if (JoinChannelBean.isTeamForming(status)) {
            requestFastTeamLink();
        } else {
            setGameInfo(null);
        }
    }

    /**
     * Asks the server for the channel's link for the current user and publishes the result through
     * setGameInfo.
     */
    public void requestFastTeamLink() {
        if (presenter == null) {
            return;
        }
        JoinChannelBean channelBean = getJoinChannelBean();
        User user = getUser();
        if (channelBean == null || user == null) {
            return;
        }
        ChannelBean baseInfo = channelBean.channel_base_info;
        if (baseInfo == null) {
            return;
        }
        ChannelGetFastTeamLinkProtocol protocol = new ChannelGetFastTeamLinkProtocol();
        ChannelGetFastTeamLinkProtocol.Param param = new ChannelGetFastTeamLinkProtocol.Param();
        param.channel_id = baseInfo.channel_id;
        param.user_id = user.getUserId();
        protocol.postReq(param, new ProtocolCallback<ChannelGetFastTeamLinkProtocol.Result>() {
            @Override
            public void onSuccess(ChannelGetFastTeamLinkProtocol.Result result) {
                onLinkReceived(result);
            }

            @Override
            public void onFail(int errCode, String errMsg, @Nullable ChannelGetFastTeamLinkProtocol.Result result) {
                onLinkFailed(errCode, errMsg, result);
            }

            public void onLinkReceived(ChannelGetFastTeamLinkProtocol.Result result) {
                // The server returns the link beside the game info, so it is copied in before
                // publishing. A null game_info publishes null and clears the view.
                QuickBattleExt info = result.game_info;
                if (info != null) {
                    info.link = result.link;
                }
                setGameInfo(info);
            }

            // A failed fetch clears the info rather than keeping an older link.
            public void onLinkFailed(int errCode, String errMsg, @Nullable ChannelGetFastTeamLinkProtocol.Result result) {
                setGameInfo(null);
            }
        });
    }

    /**
     * Scans the merged mic user list in a team-forming message and fetches the link when the user
     * at mic_pos 1 has a team-forming uint_ext status. Each matching entry triggers its own
     * request. Malformed content is only printed.
     */
    public void handleTeamFormingMsg(Msg msg) {
        if (msg != null) {
            try {
                JSONObject contentObj = new JSONObject(msg.getContent());
                JSONArray list = VoiceChatPresenter.mergeMicUserInfos(contentObj);
                if (list != null) {
                    for (int i = 0; i < list.length(); i++) {
                        JSONObject micUser = list.optJSONObject(i);
                        if (micUser != null) {
                            int micPos = micUser.optInt("mic_pos");
                            int status = micUser.optInt("uint_ext");
                            if (micPos == 1 && JoinChannelBean.isTeamForming(status)) {
                                requestFastTeamLink();
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Notifies the view even for null, which is how the link display is cleared.
     */
    public void setGameInfo(QuickBattleExt info) {
        gameInfo = info;
        if (roomInterface != null) {
            roomInterface.onQuickBattleReceived(info);
        }
    }

    /**
     * Only a user at mic position 1 is offered links. A clipboard that is empty or holds no valid
     * URL falls through to the photo scan in handleInputLink.
     */
    public void checkClipboardLink() {
        JoinChannelBean channelBean = getJoinChannelBean();
        User user = getUser();
        if (channelBean == null || user == null || channelBean.mic_pos != 1) {
            return;
        }
        ChannelBean channel = channelBean.channel_base_info;
        if (channel == null) {
            return;
        }
        String link = Clipboard_Ex.getClipboardPrimaryText(context);
        handleInputLink(channel, link, false);
    }

    /**
     * fromCamera marks a link that came from a photo scan. Such a link never starts another scan,
     * which keeps the clipboard, scan and parse steps from looping.
     */
    private void handleInputLink(@NotNull ChannelBean baseInfo, String link, boolean fromCamera) {
        User user = getUser();
        if (user == null) {
            return;
        }
        if (TextUtils.isEmpty(link) || !URLUtil.isValidUrl(link)) {
            if (!fromCamera) {
                scanRecentPhotoQrCode(baseInfo);
            }
            return;
        }
        if (URLUtil.isValidUrl(link)) {
            CacheServiceProtocol cacheService = WGServiceManager.getService(CacheServiceProtocol.class);
            // A cached true means this link was handled before, so it is skipped and the photo
            // scan is tried instead.
            Boolean res = cacheService.getObject(link, Boolean.class);
            if (res != null && res) {
                if (!fromCamera) {
                    scanRecentPhotoQrCode(baseInfo);
                }
                return;
            }
            ParseFastTeamLinkProtocol protocol = new ParseFastTeamLinkProtocol();
            ParseFastTeamLinkProtocol.Param param = new ParseFastTeamLinkProtocol.Param();
            param.channel_id = baseInfo.channel_id;
            param.user_id = user.getUserId();
            param.link = link;
            protocol.postReq(param, new ProtocolCallback<ParseFastTeamLinkProtocol.Result>() {
                @Override
                public void onSuccess(ParseFastTeamLinkProtocol.Result result) {
                    onParseResult(result);
                }

                @Override
                public void onFail(int errCode, String errMsg, @Nullable ParseFastTeamLinkProtocol.Result result) {
                    onParseFailed(errCode, errMsg, result);
                }

                public void onParseResult(ParseFastTeamLinkProtocol.Result result) {
                    if (result.parse_suc) {
                        final QuickBattleExt info = result.game_info;
                        if (info != null) {
                            // The link the user supplied is stored in the game info, not one from
                            // the server.
                            info.link = link;

                            // Only one prompt is kept; an older one is closed before the new one
                            // replaces the field.
                            if (null != dialog && dialog.isShowing()) {
                                dialog.dismiss();
                            }

                            dialog = WGDialogHelper.showSelectDialog(context, context.getString(R.string.quick_link_copied),
                                    context.getString(R.string.quick_link_copied_tips, info.game_name),
                                    context.getString(R.string.cancel),
                                    context.getString(R.string.send),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Send gives the link two attempts with reporting on.
                                            // Both buttons and the prompt itself report their own
                                            // statistic codes.
                                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                                sendBattleLink(info, 2, true);
                                                StatisticUtils.report(600, 23445);
                                            } else {
                                                StatisticUtils.report(600, 23446);
                                            }
                                        }
                                    });
                            StatisticUtils.report(600, 23444);
                        }
                    } else {
                        // A link that is not a battle link still lets a clipboard check go on to
                        // the photo scan.
                        if (!fromCamera) {
                            scanRecentPhotoQrCode(baseInfo);
                        }
                    }
                }

                public void onParseFailed(int errCode, String errMsg, @Nullable ParseFastTeamLinkProtocol.Result result) {
                    if (!fromCamera) {
                        scanRecentPhotoQrCode(baseInfo);
                    }
                }
            });
            //保存记录，避免重复提示
            cacheService.put(link, true);
        }
    }

    /**
     * Without read access in an Activity, it requests permissions and calls itself again once they
     * are granted; a refusal ends the scan.
     */
    private void scanRecentPhotoQrCode(final ChannelBean baseInfo) {
        if (context instanceof Activity && !PermissionUtils.hasPermission((Activity) context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            PermissionUtils.requestStartupPermissions((Activity) context, new PermissionUtils.PermissionGrant() {
                @Override
                public void onPermissionGranted(Activity activity, int requestCode) {
                    scanRecentPhotoQrCode(baseInfo);
                }

                @Override
                public void onPermissionRefused(Activity activity, int requestCode) {

                }

                @Override
                public boolean onPermissionForbidShow(Activity activity, int requestCode) {
                    return false;
                }
            });
        } else {
            // Cutoff in milliseconds, 600000 ms before now; with now at 1,000,000,000 the query
            // keeps DATE_TAKEN of at least 999,400,000.
            long dataTaken = System.currentTimeMillis() - 10 * 60 * 1000;
            Cursor cursor = null;
            try {
                // newest image taken within the last ten minutes
                cursor = MediaStore.Images.Media.query(context.getContentResolver(),
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media.DATE_TAKEN, MediaStore.Images.Media.DATA},
                        MediaStore.Images.Media.DATE_TAKEN + " >= " + dataTaken, MediaStore.Images.Media.DATE_TAKEN + " DESC");
                // Only the first row is read, which is the newest because of the descending sort.
                if (cursor != null && cursor.moveToFirst()) {
                    // Column 1 is DATA, the file path, by the projection order; column 0 is
                    // DATE_TAKEN, used in the log.
                    String imageFilePath = cursor.getString(1);
                    if (!TextUtils.isEmpty(imageFilePath)) {
                        CacheServiceProtocol cacheService = WGServiceManager.getService(CacheServiceProtocol.class);
                        String key = buildScanCacheKey(imageFilePath);
                        Boolean res = cacheService.getObject(key, Boolean.class);
                        // An image already scanned ends the chain here with no further fallback.
                        if (res != null && res) {
                            return;
                        }
                        QRCodeServiceProtocol codeService = WGServiceManager.getService(QRCodeServiceProtocol.class);
                        // Without a QR code service, the URL stays empty, and handleInputLink
                        // returns early because fromCamera is true.
                        String url = "";
                        if (codeService != null) {
                            url = codeService.encodeQRCode(imageFilePath);
                        }
                        TLog.i(TAG, "scan qrcode result ： " + url + " | image from： " + imageFilePath + " | photoed time " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(cursor.getLong(0)));
                        // The image key is recorded after the link is handed on, whether or not
                        // the image held a link.
                        handleInputLink(baseInfo, url, true);
                        //保存记录，避免重复提示
                        cacheService.put(key, true);
                    }
                }
            } catch (Throwable ignored) {
                // Any failure in the query or scan is only printed; the finally block still closes
                // the cursor.
                ignored.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }

    /**
     * Posts the typed text as a normal text message first, then asks the server whether it is a
     * battle link. getUser returns null without a presenter, so the early return also covers the
     * presenter calls below.
     */
    public void checkInputLink(final String link) {
        final User user = getUser();
        ChannelBean baseInfo = getChannelBean();
        if (baseInfo == null || user == null) {
            return;
        }
        MsgModel msgModel = presenter.createMsgModel();
        msgModel.content = link;
        final Msg msg = MsgBuilder.buildTextMsg(msgModel);
        presenter.sendMsg(msg, true, false);

        ParseFastTeamLinkProtocol protocol = new ParseFastTeamLinkProtocol();
        ParseFastTeamLinkProtocol.Param param = new ParseFastTeamLinkProtocol.Param();
        param.channel_id = baseInfo.channel_id;
        param.user_id = user.getUserId();
        param.link = link;
        protocol.postReq(param, new ProtocolCallback<ParseFastTeamLinkProtocol.Result>() {
            @Override
            public void onSuccess(ParseFastTeamLinkProtocol.Result result) {
                onParseResult(result);
            }

            @Override
            public void onFail(int errCode, String errMsg, @Nullable ParseFastTeamLinkProtocol.Result result) {
                onParseFailed(errCode, errMsg, result);
            }

            public void onParseResult(ParseFastTeamLinkProtocol.Result result) {
                boolean showResult = true;
                if (result.parse_suc) {
                    QuickBattleExt info = result.game_info;
                    // A battle link replaces the text: the text message is broadcast for deletion
                    // and an ext message with the game info is sent instead.
                    if (info != null) {
                        showResult = false;
                        info.link = link;
                        BroadcastMsgProxy.getInstance().dispatchMsg(MsgEvent.MSG_DEL, msg);
                        sendBattleLink(info, 2, true);
                    }
                    // The statistic is reported whenever parse_suc is set, even when game_info is
                    // null and the text message stays.
                    StatisticUtils.report(600, 23444);
                }

                // A plain text or an unparsed link is sent again with the other flag pair, the
                // same as on failure.
                if (showResult && presenter != null) {
                    presenter.sendMsg(msg, false, true);
                }

                TLog.d(TAG, "checkInputLink, ParseFastTeamLinkProtocol success, battle link ?  " + result.parse_suc);
            }

            public void onParseFailed(int errCode, String errMsg, @Nullable ParseFastTeamLinkProtocol.Result result) {
                if (presenter != null) {
                    presenter.sendMsg(msg, false, true);
                }
                TLog.d(TAG, "checkInputLink, ParseFastTeamLinkProtocol failed");
            }
        });
    }

    /**
     * Each attempt builds a fresh ext message and sends it before the server call; each failure
     * calls again with one fewer attempt and reporting off. With maxAttempts 2, a failure retries
     * with 1, and a second failure reaches 0 and stops.
     */
    public void sendBattleLink(final QuickBattleExt info, final int maxAttempts, boolean report) {
        if (info == null || TextUtils.isEmpty(info.link)) {
            return;
        }
        if (maxAttempts == 0) {
            return;
        }
        final ChannelBean baseInfo = getChannelBean();
        final User user = getUser();
        MsgModel msgModel = presenter.createMsgModel();
        msgModel.ext = info;
        final Msg msg = MsgBuilder.buildExtMsg(msgModel);
        if (baseInfo == null || user == null || msg == null) {
            return;
        }
        // Posts the ext message before the server call; on success the same message is sent again
        // with the other flag pair.
        presenter.sendMsg(msg, report, false);

        ChannelSendFastTeamLinkProtocol protocol = new ChannelSendFastTeamLinkProtocol();
        ChannelSendFastTeamLinkProtocol.Param param = new ChannelSendFastTeamLinkProtocol.Param();
        param.channel_id = baseInfo.channel_id;
        param.link = info.link;
        param.user_id = user.getUserId();
        protocol.postReq(param, new ProtocolCallback<ProtocolResult>() {
            @Override
            public void onSuccess(ProtocolResult result) {
                onSendSuccess(result);
            }

            @Override
            public void onFail(int errCode, String errMsg, @Nullable ProtocolResult result) {
                onSendFailed(errCode, errMsg, result);
            }

            public void onSendSuccess(ProtocolResult result) {
                // The view learns of the link only after the server accepts it.
                setGameInfo(info);
                presenter.sendMsg(msg, false, true);
            }

            public void onSendFailed(int errCode, String errMsg, @Nullable ProtocolResult result) {
                sendBattleLink(info, maxAttempts - 1, false);
            }
        });
    }

    private String buildScanCacheKey(String filePath) {
        // The prefix keeps image path keys apart from raw link keys in the same cache.
        return "SCAN_QRCODE" + filePath;
    }

    /**
     * These helpers return null when there is no presenter, which callers treat as nothing to do.
     */
    private JoinChannelBean getJoinChannelBean() {
        return presenter != null ? presenter.parseJoinChannelBean() : null;
    }

    private ChannelBean getChannelBean() {
        JoinChannelBean bean = getJoinChannelBean();
        return bean != null ? bean.channel_base_info : null;
    }

    private User getUser() {
        return presenter != null ? presenter.getCurrentUser() : null;
    }

    /**
     * Closes a link prompt that is still showing.
     */
    public void stop() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // The reference is dropped even when the dialog was already closed.
        dialog = null;
    }

    /**
     * May be null when no link is known or the room is not forming a team.
     */
    public QuickBattleExt getGameInfo() {
        return gameInfo;
    }
}
