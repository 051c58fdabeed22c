/*
 * Shows a bottom-sheet screen with a game's result counts and settlement gifts, and is opened
 * through an app-page URI rather than by class name. launch builds that URI with buildDetailUrl
 * and starts a view intent. onCreate reads the same query keys back in parseIntent into
 * deviceStatusItemData, then loadPageData sends two independent requests. Both callbacks write
 * into one shared SpecailGameDataItemData and rebind it to specialDataCountLayout, so the screen
 * shows whichever parts have arrived. That layout field must be set before loadPageData runs, and
 * dispatchTouchEvent also reads it.
 */
package com.tencent.wegame.racecount;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.tencent.common.log.TLog;
import com.tencent.dslist.core.BaseItem;
import com.tencent.dslist.core.ItemListResult;
import com.tencent.dsutils.misc.IntentUtils;
import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.common.utils.ByteStringUtils;
import com.tencent.wegame.common.utils.NumberUtils;
import com.tencent.wegame.common.utils.StringUtils;
import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.SessionServiceProtocol;
import com.tencent.wegame.race_count.R;
import com.tencent.wegame.race_count.databinding.LayoutSpecialGameDataItemBinding;
import com.tencent.wegame.racecount.item.DeviceStatusItemData;
import com.tencent.wegame.racecount.item.SpecailGameDataItemData;
import com.tencent.wegame.racecount.protocol.GetGameDataProtocol;
import com.tencent.wegame.racecount.protocol.GetGameSettlementGiftProtocol;

import java.util.ArrayList;

public class SpeciaRaceCountActivity extends WGActivity {
    /**
     * Formats to the tag race_count|RaceCountActivity, used by every TLog call in this class.
     */
    private final static String logTag = String.format("%s|%s", "race_count", "RaceCountActivity");

    /**
     * Root of the bound data layout. It is set in onCreate, then used as the binding root in both
     * callbacks and as the touch boundary in dispatchTouchEvent.
     */
    private RelativeLayout specialDataCountLayout;

    /**
     * Game context decoded from the launch URI. It supplies the ids for both requests and the base
     * fields of the displayed item.
     */
    private DeviceStatusItemData deviceStatusItemData;

    /**
     * Any failure while building or starting the intent is printed and swallowed, so the caller
     * gets no signal that nothing opened.
     */
    public static void launch(Context cxt, long gameId, String packagename, String gameName, long startTime, String dataCount, int refused) {
        try {
            String appPageUrl = buildDetailUrl(cxt, gameId, packagename, gameName, startTime, dataCount, refused);
            Intent contentIntent = IntentUtils.createViewIntent(cxt, appPageUrl);
            cxt.startActivity(contentIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the fields from an existing item. A null data throws inside the try and is swallowed
     * the same way. networkDelay is not part of the URI, so it does not survive the trip.
     */
    public static void launch(Context cxt, DeviceStatusItemData data) {
        try {
            String appPageUrl = buildDetailUrl(cxt, data.getGameId(), data.getGamePackageName(), data.getGameName(), data.getGameStartTime(), data.getDataCount(), data.getTelephoneRefusedCount());
            Intent contentIntent = IntentUtils.createViewIntent(cxt, appPageUrl);
            cxt.startActivity(contentIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Encodes the game fields as query parameters of an app-page URI whose scheme and host come
     * from string resources. The keys must match the ones parseIntent reads; for example gameId 7
     * and refused 2 give game_id=7 and refused_count=2. appendQueryParameter percent-encodes each
     * value, so names with spaces or non-ASCII text round-trip.
     */
    private static String buildDetailUrl(Context cxt, long gameId, String packagename, String gameName, long startTime, String dataCount, int refused) {
        String appPageUrl = new Uri.Builder()
                .scheme(cxt.getString(R.string.app_page_scheme))
                .authority(cxt.getString(R.string.host_special_race_count))
                .appendQueryParameter("game_id", String.valueOf(gameId))
                .appendQueryParameter("game_packname", StringUtils.safeStr(packagename))
                .appendQueryParameter("game_name", StringUtils.safeStr(gameName))
                .appendQueryParameter("game_start_time", String.valueOf(startTime))
                .appendQueryParameter("data_count", StringUtils.safeStr(dataCount))
                .appendQueryParameter("refused_count", String.valueOf(refused))
                .build().toString();
        return appPageUrl;
    }

    /**
     * Rebuilds deviceStatusItemData from the launch intent and reports success. A missing intent,
     * a missing data URI or an unparsable game_id gives false. Every other parameter falls back to
     * an empty string or 0, so only game_id is required. Any exception also yields false.
     */
    private boolean parseIntent() {
        try {
            Intent contentIntent = getIntent();
            if (contentIntent == null) {
                return false;
            }

            Uri data = contentIntent.getData();
            if (data == null) {
                return false;
            }

            // Long.MIN_VALUE marks a missing or bad game_id, so an id actually equal to that value
            // is rejected too.
            long gameId = NumberUtils.parseLong(data.getQueryParameter("game_id"), Long.MIN_VALUE);
            if (gameId == Long.MIN_VALUE) {
                return false;
            }

            // The user id comes from the current session, not from the URI. Builder has no setter
            // for networkDelay, so it stays null here.
            deviceStatusItemData = DeviceStatusItemData.newBuilder()
                    .withUserId(StringUtils.safeStr(WGServiceManager.getService(SessionServiceProtocol.class).getUserName()))
                    .withGameId(gameId)
                    .withGamePackageName(StringUtils.safeStr(data.getQueryParameter("game_packname")))
                    .withGameName(StringUtils.safeStr(data.getQueryParameter("game_name")))
                    .withGameStartTime(NumberUtils.parseLong(data.getQueryParameter("game_start_time"), 0L))
                    .withDataCount(StringUtils.safeStr(data.getQueryParameter("data_count")))
                    .withTelephoneRefusedCount(NumberUtils.parseInt(data.getQueryParameter("refused_count"), 0))
                    .build();
            TLog.i(logTag, String.format("[parseIntent] deviceStatusItemData=%s", deviceStatusItemData));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Plays the slide-in from the bottom on entry.
        overridePendingTransition(R.anim.race_count_slide_in_from_bottom, R.anim.race_count_slide_out_from_bottom);

        // Stretches the window to the full screen width and pins it to the bottom edge, so the
        // activity sits as a bottom sheet.
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = getResources().getDisplayMetrics().widthPixels;
        p.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(p);

        // Parsing must succeed before any view or network work. On failure the activity closes
        // without touching the layout.
        boolean success = parseIntent();
        TLog.i(logTag, String.format("[onCreate] parseIntent=%s", success));
        if (!success) {
            finish();
            return;
        }

        // Looked up before loadPageData, because both request callbacks bind into this view.
        specialDataCountLayout = (RelativeLayout) findViewById(R.id.special_data_count);

        loadPageData();

        // Runs even when loadPageData has just called finish for a guest account, since finish
        // does not return from onCreate.
        ReportHelper.reportPageShow(this, deviceStatusItemData);
    }

    /**
     * Repeats the slide animation pair when the activity pauses, so leaving the screen uses the
     * slide-out instead of the default transition.
     */
    @Override
    protected void onPause() {
        super.onPause();

        // don't remove this
        overridePendingTransition(R.anim.race_count_slide_in_from_bottom, R.anim.race_count_slide_out_from_bottom);
    }

    /**
     * Treats a finger-down above the top edge of the data layout as a tap outside the sheet and
     * closes the activity. The layout's top screen y is compared with the event's raw screen y;
     * for example, a top at 800 px and a touch at 500 px closes. The event is still passed to
     * normal dispatch either way.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            int[] leaveTopLocation = new int[2];
            specialDataCountLayout.getLocationOnScreen(leaveTopLocation);

            if (leaveTopLocation[1] > event.getRawY()) {
                finish();
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_special_activity;
    }

    /**
     * Starts two requests for the current game and user and fills the shared item as each one
     * answers. Guest accounts close the screen without any request. Nothing orders the two
     * callbacks. Each rebinding sets the whole item, so the second callback to arrive shows both
     * results.
     */
    private void loadPageData() {
        if (WGServiceManager.getService(SessionServiceProtocol.class).getAccountType() == SessionServiceProtocol.AccountType.GUEST.getValue()) {
            finish();
            return;
        }

        // One mutable item shared by both callbacks, seeded with the parsed fields. networkDelay
        // is copied but is null for data built by parseIntent.
        final SpecailGameDataItemData itemData = new SpecailGameDataItemData(
                deviceStatusItemData.getUserId(),
                deviceStatusItemData.getGameId(),
                deviceStatusItemData.getGamePackageName(),
                deviceStatusItemData.getGameName(),
                deviceStatusItemData.getGameStartTime(),
                deviceStatusItemData.getNetworkDelay(),
                deviceStatusItemData.getTelephoneRefusedCount(),
                deviceStatusItemData.getDataCount()
        );

        final ItemListResult result = new ItemListResult();
        ArrayList<BaseItem> items = new ArrayList<>();
        result.hasMore = false;
        result.extra = -1;
        result.items = items;

        GetGameDataProtocol.Param param = new GetGameDataProtocol.Param(deviceStatusItemData.getUserId(), deviceStatusItemData.getGameId());
        // Game statistics request. A failure is only logged, which leaves the item's game fields
        // empty.
        new GetGameDataProtocol().postReq(param, new ProtocolCallback() {
            @Override
            public void onSuccess(Object o) {
                GetGameDataProtocol.Result result = (GetGameDataProtocol.Result) o;
                onGameDataResult(result);
            }

            @Override
            public void onFail(int code, String msg, Object o) {
                GetGameDataProtocol.Result result = (GetGameDataProtocol.Result) o;
                onGameDataFailed(code, msg, result);
            }

            void onGameDataResult(GetGameDataProtocol.Result result) {
                // Without startGameInfo nothing is set or bound here.
                if (result.startGameInfo != null) {
                    itemData.setSubTitle(ByteStringUtils.safeDecodeUtf8(result.startGameInfo.subtitle));
                    // A null count becomes 0; for example, today_loses 3 shows as 3场.
                    itemData.setTodayLoseCount(toIntOrZero(result.startGameInfo.today_loses) + "场");
                    itemData.setTodayLoseDes(ByteStringUtils.safeDecodeUtf8(result.startGameInfo.today_lose_desc));

                    // The score arrives in tenths and is shown with one decimal: 235 renders as
                    // 23.5分, and a null score as 0.0分.
                    int score = (result.startGameInfo.score == null ? 0 : result.startGameInfo.score);
                    itemData.setUpScoreDes(String.format("%.1f分", score / 10.f));

                    // Picks the win icon from today's wins. 0 or fewer gives no drawable (0), 1 or
                    // 2 gives the cup, and 3 or more gives the other drawable; for example, 2 wins
                    // picks the cup.
                    if (toIntOrZero(result.startGameInfo.today_wins) <= 0) {
                        itemData.setShowWinDrawable(0);
                    } else if (toIntOrZero(result.startGameInfo.today_wins) >= 3) {
                        itemData.setShowWinDrawable(R.drawable.specail_game_guang);
                    } else {
                        itemData.setShowWinDrawable(R.drawable.specail_game_cup);
                    }

                    // With 0 wins the count and description are blanked and a fixed message is
                    // shown instead. Otherwise that message is blanked and the count and server
                    // description are shown.
                    if (toIntOrZero(result.startGameInfo.today_wins) == 0) {
                        itemData.setTodayWinCount("");
                        itemData.setTodayWinDes("");
                        itemData.setNoWinDes("今日还没有开局");
                    } else {
                        itemData.setTodayWinCount(String.valueOf(toIntOrZero(result.startGameInfo.today_wins)));
                        itemData.setTodayWinDes(ByteStringUtils.safeDecodeUtf8(result.startGameInfo.today_wins_desc));
                        itemData.setNoWinDes("");
                    }

                    itemData.setScoreCompare(toIntOrZero(result.startGameInfo.score_compare));

                    // Binds the layout again on each callback instead of keeping one binding, and
                    // always binds the same shared item.
                    LayoutSpecialGameDataItemBinding deviceStatusItemBinding = DataBindingUtil.bind(specialDataCountLayout);
                    deviceStatusItemBinding.setContext(SpeciaRaceCountActivity.this);
                    deviceStatusItemBinding.setRawData(itemData);
                }
            }

            void onGameDataFailed(int code, String msg, GetGameDataProtocol.Result result) {
                TLog.w(logTag, "GetGameDataProtocol fail");
            }
        });

        // Settlement gift request. Its Param takes the game id before the user id, the reverse of
        // the game data request.
        new GetGameSettlementGiftProtocol().postReq(new GetGameSettlementGiftProtocol.Param(deviceStatusItemData.getGameId(), deviceStatusItemData.getUserId()), new ProtocolCallback() {
            @Override
            public void onSuccess(Object o) {
                GetGameSettlementGiftProtocol.Result result = (GetGameSettlementGiftProtocol.Result) o;
                onSettlementGiftResult(result);
            }

            @Override
            public void onFail(int code, String msg, Object o) {
                GetGameSettlementGiftProtocol.Result result = (GetGameSettlementGiftProtocol.Result) o;
                onSettlementGiftFailed(code, msg, result);
            }

            void onSettlementGiftResult(GetGameSettlementGiftProtocol.Result result) {
                // Missing gift data leaves the item's default no-gift text in place and skips the
                // rebind.
                if (result.gameSettlementGift != null) {
                    int unlockGiftNum = toIntOrZero(result.gameSettlementGift.unlock_gift_num);
                    int revardGiftNum = toIntOrZero(result.gameSettlementGift.revard_gift_num);
                    int compensateGiftNum = toIntOrZero(result.gameSettlementGift.compensate_gift_num);
                    int lockGiftNum = toIntOrZero(result.gameSettlementGift.lock_gift_num);

                    // Only the reward and compensation counts are stored on the item. The unlock
                    // count appears only in the summary text.
                    itemData.setRevardGiftCount(revardGiftNum);
                    itemData.setCompensateGiftCount(compensateGiftNum);

                    // Builds the summary by joining each non-zero count with 和. For example,
                    // unlock 1, reward 0 and compensate 2 give 领取1个解锁礼包和2个补偿礼包. All zeros fall
                    // back to 没有礼包.
                    String ret = "";
                    if (unlockGiftNum > 0) {
                        ret = "领取" + unlockGiftNum + "个解锁礼包";
                    }

                    if (revardGiftNum > 0) {
                        ret += ((ret.length() > 0 ? "和" : "") + revardGiftNum + "个奖励礼包");
                    }

                    if (compensateGiftNum > 0) {
                        ret += ((ret.length() > 0 ? "和" : "") + compensateGiftNum + "个补偿礼包");
                    }

                    ret = TextUtils.isEmpty(ret) ? "没有礼包" : ret;
                    itemData.setGetGiftDes(ret);

                    // Jump target for the summary text: a react_launcher page for game_detail that
                    // carries the game and user ids. launchGiftListPage on the item opens it
                    // later.
                    String gameDetailUri = String.format("%s://react_launcher?business_name=game_detail&game_id=%s&user_id=%s", getString(R.string.app_page_scheme), deviceStatusItemData.getGameId(), deviceStatusItemData.getUserId());

                    itemData.setGetGiftDesJump(gameDetailUri);

                    // Rebinds the same shared item, so fields set by the game data callback stay
                    // visible.
                    LayoutSpecialGameDataItemBinding deviceStatusItemBinding = DataBindingUtil.bind(specialDataCountLayout);
                    deviceStatusItemBinding.setContext(SpeciaRaceCountActivity.this);
                    deviceStatusItemBinding.setRawData(itemData);
                }
            }

            void onSettlementGiftFailed(int code, String msg, GetGameSettlementGiftProtocol.Result result) {
                TLog.w(logTag, "GetGameSettlementGiftProtocol fail");
            }
        });
    }

    /**
     * Null-safe unboxing for the optional numeric fields of both responses.
     */
    private static int toIntOrZero(Integer intObj) {
        return intObj == null ? 0 : intObj;
    }
}
