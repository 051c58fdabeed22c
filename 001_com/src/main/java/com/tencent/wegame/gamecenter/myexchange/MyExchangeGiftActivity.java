/*
 * Shows the current user's exchanged gifts as a paged list. launch opens the screen through a
 * page-scheme URL. onCreate puts a WGItemListFragment into the container, configured with
 * ExchangeGiftItemBuilder and ExchangeGiftProxy, and closes the screen for guest accounts. The
 * fragment asks the proxy for each page. The proxy waits for a valid session ticket, posts
 * MyGiftExchangeListProtocol, turns each ExchangeInfo into an ExchangeGiftEntity, and hands back
 * items with the next start index. The builder maps entities to ExchangeGiftViewStyle rows and
 * strings to UnloginTipItem rows.
 */
package com.tencent.wegame.gamecenter.myexchange;

import android.app.Activity;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;

import com.tencent.dslist.core.BaseItem;
import com.tencent.dslist.core.BaseItemListFragment;
import com.tencent.dslist.core.GetItemListProxy;
import com.tencent.dslist.core.ItemBuilder;
import com.tencent.dslist.core.ItemListResult;
import com.tencent.dslist.core.ItemMetaData;
import com.tencent.wegame.common.imageloader.WGImageLoader;
import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.common.utils.TimeUtils;
import com.tencent.wegame.common.utils.inject.InjectUtil;
import com.tencent.wegame.common.wglist.WGItemListFragment;
import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.framework.app.annotations.NavigationBar;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.SessionServiceProtocol;
import com.tencent.wegame.gamecenter.R;
import com.tencent.wegame.gamecenter.protocol.gift_logic.ExchangeGotChannel;
import com.tencent.wegame.gamecenter.protocol.gift_logic.ExchangeInfo;
import com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr.GiftItemInfo;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Sets the navigation bar title text for this screen.
 */
@NavigationBar(title = "预约礼包")
public class MyExchangeGiftActivity extends WGActivity {

    /**
     * Opens this screen through the app's page scheme. Text values are URI-encoded into the
     * query string; for example, gameId 42 gives game_id=42.
     */
    public static void launch(Context context, long gameId, String gamePackName, String gameName, long gameStartTime, String dataCount, int refusedCount) {
        // gameId and gameStartTime go in through String.valueOf, and refusedCount goes in as a
        // plain %s number; only the three text values are URI-encoded.
        String url = String.format("%s://my_exchange_gift?game_id=%s&game_packname=%s&game_name=%s&game_start_time=%s&data_count=%s&refused_count=%s",
                context.getString(R.string.app_page_scheme), String.valueOf(gameId), Uri.encode(gamePackName), Uri.encode(gameName), String.valueOf(gameStartTime), Uri.encode(dataCount), refusedCount);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // Starting an activity from a Context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fragment_container;
    }

    private void initViews(View rootView) {
        // Views are injected from the decor view before the list fragment is placed.
        InjectUtil.injectViews(this, rootView);

        showListFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The list fragment is queued before the guest check, so a guest's screen has already
        // started its fragment transaction when finish() runs.
        initViews(getWindow().getDecorView());

        int accountType = WGServiceManager.getService(SessionServiceProtocol.class).getAccountType();
        // Guests only close the screen; no message is shown here.
        if (accountType == SessionServiceProtocol.AccountType.GUEST.getValue()) {
            finish();
        }
    }

    private void showListFragment() {
        try {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // replace rather than add, so a repeated call leaves a single list in the container.
            transaction.replace(R.id._fragment_container_, createListFragment());
            // commitAllowingStateLoss does not throw after the activity has saved its state; in
            // that case the change can be lost on restore. Any other exception is only printed.
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Fragment createListFragment() {
        // workData starts empty; the fragment passes it back to the proxy's getItemList and into
        // each createItem call.
        Bundle workData = new Bundle();
        Bundle fragmentArgs = new Bundle();

        // fillArgs packs the fragment layout, the item builder, the proxy class and workData into
        // fragmentArgs, which the fragment receives through setArguments.
        BaseItemListFragment.fillArgs(
                fragmentArgs,
                R.layout.fragment_exchange_gift,
                ExchangeGiftItemBuilder.createBuilder(),
                ExchangeGiftProxy.class,
                workData);

        Fragment fragment = new WGItemListFragment();
        fragment.setArguments(fragmentArgs);

        return fragment;
    }

    /**
     * Supplies each page of the list to the fragment, deferring the request until the session
     * holds a valid ticket.
     */
    public static class ExchangeGiftProxy implements GetItemListProxy {
        @Override
        public void getItemList(Context context, Bundle workData, ItemBuilder itemBuilder, boolean isBefore, Object pageIndex, com.tencent.dslist.core.Callback<ItemListResult> callback) {
            SessionServiceProtocol sessionService = WGServiceManager.getService(SessionServiceProtocol.class);
            LiveData<SessionServiceProtocol.SessionState> sessionState = sessionService.getSessionState();
            // With a valid ticket, loading starts now. Otherwise it waits on the session LiveData.
            // observeForever must be called on the main thread and is not tied to a lifecycle;
            // the first change to TICKET_SUCCESS calls loadItems and removes the observer.
            if (sessionState.getValue() == SessionServiceProtocol.SessionState.TICKET_SUCCESS) {
                loadItems(sessionService.getAccountType(),sessionService.getUserName(),context, workData, itemBuilder, isBefore, pageIndex, callback);
            } else {
                // A final copy lets the anonymous observer remove itself from the same LiveData it
                // watches.
                final LiveData<SessionServiceProtocol.SessionState> stateData = sessionState;
                sessionState.observeForever(new Observer<SessionServiceProtocol.SessionState>() {
                    @Override
                    public void onChanged(@Nullable SessionServiceProtocol.SessionState sessionState) {
                        onSessionState(sessionState);
                    }

                    public void onSessionState(@Nullable SessionServiceProtocol.SessionState sessionState){
                        if (sessionState == SessionServiceProtocol.SessionState.TICKET_SUCCESS){
                            stateData.removeObserver(this);
                            loadItems(sessionService.getAccountType(),sessionService.getUserName(),context, workData, itemBuilder, isBefore, pageIndex, callback);
                        }
                    }
                });
            }
        }

        private void loadItems(int accountType,String userId, Context context, Bundle workData, ItemBuilder itemBuilder, boolean isBefore, Object pageIndex, com.tencent.dslist.core.Callback<ItemListResult> callback) {

            if (accountType == SessionServiceProtocol.AccountType.GUEST.getValue()){
                List<BaseItem> items = new ArrayList<>();
                items.add(itemBuilder.createItem(context, workData, "登录后才可查看兑换信息"));
                return;
            }

            // Requests a page of count 10 starting at pageIndex, or at 0 for the first page.
            int startIndex = pageIndex instanceof Number ? ((Number) pageIndex).intValue() : 0;
            // Page size is fixed at 10 items per request.
            MyGiftExchangeListProtocol.Param param = new MyGiftExchangeListProtocol.Param(userId, startIndex, 10);
            new MyGiftExchangeListProtocol().postReq(param, new ProtocolCallback() {
                @Override
                public void onFail(int i, String s, Object o) {
                    // The third argument is cast to the list Result; handleError passes on only
                    // the code and message.
                    handleError(i, s, (MyGiftExchangeListProtocol.Result) o);
                }

                @Override
                public void onSuccess(Object o) {
                    handleResult((MyGiftExchangeListProtocol.Result) o);
                }

                public void handleResult(MyGiftExchangeListProtocol.Result result) {
                    List<BaseItem> items = new ArrayList<>();
                    // 显示数据
                    for (ExchangeInfo exchangeInfo : result.exchangeInfos) {
                        ExchangeGiftEntity entity = new ExchangeGiftEntity();

                        // Null numeric fields become 0 through toIntOrZero and the inline check,
                        // since unboxing a null would throw.
                        entity.giftId = toIntOrZero(exchangeInfo.gift_id);
                        entity.giftIconUrl = exchangeInfo.game_icon;
                        entity.gameId = exchangeInfo.game_id == null ? 0 : exchangeInfo.game_id;

                        entity.giftTitleName = exchangeInfo.gift_name;

                        // Joins each item as content*count with commas; for example, {Gold, 5} and
                        // {Gem, 2} give "Gold*5,Gem*2". An empty or missing list leaves
                        // giftTitleMemo null.
                        if (exchangeInfo.item_list != null && exchangeInfo.item_list.size() > 0) {
                            StringBuffer sb = new StringBuffer();
                            for (GiftItemInfo giftItemInfo : exchangeInfo.item_list) {
                                if (sb.length() > 0) {
                                    sb.append(",");
                                }
                                sb.append(giftItemInfo.content).append("*").append(giftItemInfo.count);
                            }
                            entity.giftTitleMemo = sb.toString();
                        }
                        // A formatting exception is printed and leaves giftMemo null; the row is
                        // still added.
                        try {
                            String gotChannelText = "";
                            // The two known channels get fixed texts and any other value names the
                            // sharer. A null got_channel adds no suffix.
                            if (exchangeInfo.got_channel != null) {
                                gotChannelText = exchangeInfo.got_channel == ExchangeGotChannel.PLAY_GAME_CHANNEL.getValue() ? "通过游戏获取" :
                                        exchangeInfo.got_channel == ExchangeGotChannel.BOOKING_GAME.getValue() ? "通过新游戏预约获取" :
                                                "通过" + exchangeInfo.sharer_name + "的分享获取";
                            }
                            // got_time is in seconds, so it is multiplied by 1000 for
                            // milliseconds; a null time becomes 0, which formats as the epoch
                            // date.
                            entity.giftMemo = TimeUtils.format(toLongOrZero(exchangeInfo.got_time) * 1000, "MM月dd日") + gotChannelText;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Starts empty, so statuses the switch does not list show no text.
                        entity.giftStatusText = "";
                        // A null status maps to -1 and falls to default, leaving empty text and
                        // hasReceived at its default false.
                        switch (exchangeInfo.status == null ? -1 : exchangeInfo.status) {
                            case 0:
                                entity.giftStatusText = "领取";
                                // Status 0 is the only case that leaves hasReceived false;
                                // statuses 1, 2 and 3 all set it true with different texts.
                                entity.hasReceived = false;
                                break;
                            case 1:
                                entity.giftStatusText = "已领";
                                entity.hasReceived = true;
                                break;
                            case 2:
                                entity.giftStatusText = "已过期";
                                entity.hasReceived = true;
                                break;
                            case 3:
                                entity.giftStatusText = "未激活";
                                entity.hasReceived = true;
                                break;
                            default:
                                break;
                        }

                        // createItem picks the row type through getKey, so an entity becomes a
                        // view_type_gift row.
                        items.add(itemBuilder.createItem(context, workData, entity));
                    }

                    // 按页加载
                    ItemListResult itemListResult = new ItemListResult();
                    itemListResult.items = items;
                    // For example, nextStartIndex 10 gives hasMore true and extra 10; a value of 0
                    // or below gives hasMore false and extra -1.
                    itemListResult.hasMore = result.nextStartIndex > 0;
                    itemListResult.extra = itemListResult.hasMore ? result.nextStartIndex : -1;
                    callback.onSuccess(itemListResult);
                }

                public void handleError(int errCode, String errMsg, MyGiftExchangeListProtocol.Result result) {
                    // Any failure reported by the protocol becomes a page load failure for the
                    // fragment.
                    callback.onFailure(errCode, errMsg);
                }
            });
        }
    }

    /**
     * Maps each data object to a registered row type by key.
     */
    public static class ExchangeGiftItemBuilder extends ItemBuilder {
        public ExchangeGiftItemBuilder(Map<String, ItemMetaData> items) {
            super(items);
        }

        @Override
        protected String getKey(Object data) {
            // Entities map to "view_type_gift" and plain strings to "unlogin_tip". Any other data gets no key.
            if (data instanceof ExchangeGiftEntity) {
                return "view_type_gift";
            } else if (data instanceof String) {
                return "unlogin_tip";
            }
            return null;
        }

        public static ItemBuilder createBuilder() {
            // These keys must match the strings returned by getKey; each pairs a row layout with
            // the item class that binds it.
            return new Factory(ExchangeGiftItemBuilder.class).
                    withItem("view_type_gift", R.layout.exchange_gift_list_item, ExchangeGiftViewStyle.class).
                    withItem("unlogin_tip", R.layout.exchange_gift_unlogin_tip_item,UnloginTipItem.class).
                    build();
        }
    }

    /**
     * Returns 0 for a null value instead of letting unboxing throw a NullPointerException.
     */
    private static int toIntOrZero(Integer value) {
        return value == null ? 0 : value;
    }

    /**
     * Same null-to-0 rule for Long values.
     */
    private static long toLongOrZero(Long value) {
        return value == null ? 0 : value;
    }

    /**
     * Data binding applies this adapter to ImageViews that set both imageUrl and error, because
     * the attributes are required together by default. WGImageLoader then shows the error drawable
     * when loading fails.
     */
    @BindingAdapter({"imageUrl", "error"})
    public static void loadImage(ImageView view, String imageUrl, Drawable error) {
        WGImageLoader.displayImage(imageUrl, view, error);
    }
}
