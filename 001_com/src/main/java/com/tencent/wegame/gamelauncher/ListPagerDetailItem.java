/*
 * One page of the game detail pager, showing a game's background image, a launch-or-download
 * button and a message list headed by a game info card. convert2 binds the views, creates a new
 * MsgListAdapter holding only the card, then requests the game's dynamic entries. Either callback
 * rebuilds the list as the card followed by one ListMsgInfoItem per entry. The button checks
 * install state at click time, launching an installed game and opening the game detail page
 * otherwise. refreshChildItems and isListAtTop serve callers that refresh the first two rows or
 * ask whether the list is scrolled to its top.
 */
package com.tencent.wegame.gamelauncher;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.tencent.common.log.TLog;
import com.tencent.dslist.core.BaseItem;
import com.tencent.dslist.core.Item;
import com.tencent.dslist.core.ItemMetaData;
import com.tencent.dslist.core.ViewHolder;
import com.tencent.wegame.common.imageloader.WGImageLoader;
import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.common.utils.SafeClickListener;
import com.tencent.wegame.common.utils.VersionUtils;
import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.ReportServiceProtocol;
import com.tencent.wegame.framework.services.business.SessionServiceProtocol;
import com.tencent.wegame.gamelist.GetGameDynamicProtocol;
import com.tencent.wegame.gamelist.pb.GameSimpleInfo;
import com.tencent.wegame.gamelist.pb.GetGameDynamicRsp;

import java.util.ArrayList;
import java.util.List;

/**
 * 详情页面的ViewPager
 */
public class ListPagerDetailItem extends BaseItem {
    /**
     * Taken from the constructor's data argument by cast; when null, convert2 binds nothing.
     */
    private GameSimpleInfo gameInfo;
    private View launchButton;
    private MsgListView msgListView;
    private MsgListAdapter msgListAdapter;
    private SessionServiceProtocol sessionService;
    private ReportServiceProtocol reportService;
    /**
     * Read only in the success callback; while it is null, a type-0 entry is put first among the
     * message rows.
     */
    private GetGameDynamicRsp.DynamicInfo dynamicInfo;

    public ListPagerDetailItem(Context context, Bundle args, Object data, ItemMetaData metaData, int dataIndex, String tagId) {
        super(context, args, data, metaData, dataIndex, tagId);
        // Both services are looked up once per item and reused by the click handler and the
        // request.
        sessionService = WGServiceManager.getService(SessionServiceProtocol.class);
        reportService = WGServiceManager.getService(ReportServiceProtocol.class);
        gameInfo = (GameSimpleInfo) data;
    }

    @Override
    public void onClick(Context context) {

    }

    @Override
    protected void convert2(ViewHolder viewHolder, int position, int totalItems, boolean isLastItem) {
        if (gameInfo == null) {
            return;
        }

        // The default picture is set first so a recycled view does not keep another game's image
        // while loading; a failed load leaves the default in place.
        final ImageView gameImage = (ImageView) viewHolder.getView(R.id.game_image);
        gameImage.setImageResource(R.drawable.img_game_default);
        if (gameInfo.pic_back != null && gameInfo.pic_back.pic_url != null) {
            WGImageLoader.loadImage(context, gameInfo.pic_back.pic_url, new WGImageLoader.LoadImageListener() {
                @Override
                public void onLoadSucceeded(String url, Bitmap bitmap) {
                    if (bitmap != null) {
                        gameImage.setImageBitmap(bitmap);
                    }
                }

                @Override
                public void onLoadFailed(int reason, String extinfo) {

                }
            });
        }
        launchButton = viewHolder.getView(R.id.btn_launch_or_download);
        // The background reflects install state at bind time, while the click handler checks
        // again, so a game installed after binding is launched on click.
        if (!VersionUtils.isAppInstalled(context, gameInfo.pkg_name)) {
            launchButton.setBackgroundResource(R.drawable.selector_game_download);
        } else {
            launchButton.setBackgroundResource(R.drawable.selector_game_lunch);
        }

        launchButton.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onClicked(View view) {
                if (!VersionUtils.isAppInstalled(context, gameInfo.pkg_name)) {

                    openGameDetail((WGActivity) context, gameInfo.game_id);

                    reportService.reportEventValues(context, "game_launcher_to_download",
                            "package_name", gameInfo.pkg_name);

                } else {
                    launchGame();
                }
            }
        });
        msgListView = (MsgListView) viewHolder.getView(R.id.msg_list);
        // Each bind creates a fresh adapter, so the list restarts from the card alone until the
        // request answers.
        msgListAdapter = new MsgListAdapter(context);
        msgListView.setAdapter(msgListAdapter);

        List<Item> initMsgList = new ArrayList<Item>();
        /*添加游戏信息卡片*/
        initMsgList.add(new ListGameInfoItem(context, gameInfo));
        msgListAdapter.replaceItems(initMsgList);

        // Sent on every bind, and each answer replaces the whole list.
        requestDynamicInfo();
    }

    public boolean isListAtTop() {
        // A page whose list was never bound counts as being at the top.
        return msgListView == null || msgListView.isAtTop();
    }

    private void launchGame() {
        // A null package name shows a toast instead of launching, and no launch event is reported.
        if (gameInfo.pkg_name != null) {
            LaunchGameHelper.launchGame((WGActivity) context, gameInfo.name, gameInfo.pkg_name, gameInfo.game_id);
            reportService.reportEventValues(context, "launcher_launchGame",
                    "package_name", gameInfo.pkg_name);
        } else {
            WGToast.showToast(context, "packageName null!");
        }
    }

    private void requestDynamicInfo() {
        // The request carries the game id plus the session's user name and account type.
        new GetGameDynamicProtocol().postReq(new GetGameDynamicProtocol.Param(
                        gameInfo.game_id, sessionService.getUserName(), sessionService.getAccountType()),
                new ProtocolCallback<GetGameDynamicProtocol.Result>() {

                    @Override
                    public void onFail(int errorCode, String message, GetGameDynamicProtocol.Result data) {
                        // On failure the list still gets one type-0 row with num 4 and an empty
                        // title and jump url, so the optimize row appears without server data.
                        TLog.d("ListPagerDetailItem", "GetGameDynamicProtocol onFail");
                        List<GetGameDynamicRsp.DynamicInfo> infoList = new ArrayList<>();
                        infoList.add(new GetGameDynamicRsp.DynamicInfo.Builder().jump_url("").type(0).num(4).title("").build());
                        fillList(infoList);
                    }

                    @Override
                    public void onSuccess(GetGameDynamicProtocol.Result data) {
                        TLog.d("ListPagerDetailItem", "GetGameDynamicProtocol onSuccess");
                        List<GetGameDynamicRsp.DynamicInfo> infoList = new ArrayList<>();
                        // Example: with dynamicInfo null and two server entries, the list becomes
                        // card, type-0 row, entry, entry.
                        if (dynamicInfo == null) {
                            infoList.add(new GetGameDynamicRsp.DynamicInfo.Builder()
                                    .jump_url("").type(0).title("点击查看更多").build());
                        }
                        if (data != null && data.dynamicInfos != null && data.dynamicInfos.size() > 0) {
                            infoList.addAll(data.dynamicInfos);
                        }
                        fillList(infoList);
                    }
                });
    }

    private void fillList(List<GetGameDynamicRsp.DynamicInfo> infoList) {
        // A null or empty list leaves the current rows untouched, which is at least the game info
        // card.
        if (infoList != null && infoList.size() > 0) {
            /*填充消息列表*/
            List<Item> newMsgList = new ArrayList<>();
            newMsgList.add(new ListGameInfoItem(context, gameInfo));/*添加游戏信息卡片*/
            for (GetGameDynamicRsp.DynamicInfo info : infoList) {
                newMsgList.add(new ListMsgInfoItem(context,
                        new GameMsgInfo(gameInfo, info)));
            }
            msgListAdapter.replaceItems(newMsgList);
        }
    }

    /**
     * 打开RM的游戏详情
     */
    public static void openGameDetail(WGActivity activity, long gameId) {
        if (activity == null) {
            return;
        }
        // The game id is appended to a fixed rmpage route, e.g. id 1001 ends the route with
        // game_id=1001; launch exceptions are logged and swallowed.
        String openGameDetail = "rmpage://react_launcher?business_name=game_detail&game_id=" + gameId;
        try {
            activity.launchActivity(openGameDetail);
        } catch (Exception e) {
            TLog.printStackTrace(e);
        }
    }

    /**
     * A null adapter means convert2 has not run. Index 0 holds the game info card and index 1 the
     * first message row, which after a response is the type-0 row when one was added;
     * updateOptimizeText itself skips rows of other types.
     */
    public void refreshChildItems() {
        if (msgListAdapter == null)
            return;
        Item firstItem = (Item) msgListAdapter.getItem(0);
        if (firstItem != null && (firstItem instanceof ListGameInfoItem)) {
            ListGameInfoItem infoItem = (ListGameInfoItem) firstItem;
            infoItem.onResume();
        }
        Item secondItem = (Item) msgListAdapter.getItem(1);
        if (secondItem != null && (secondItem instanceof ListMsgInfoItem)) {
            ListMsgInfoItem msgInfoItem = (ListMsgInfoItem) secondItem;
            msgInfoItem.updateOptimizeText();
        }
    }
}
