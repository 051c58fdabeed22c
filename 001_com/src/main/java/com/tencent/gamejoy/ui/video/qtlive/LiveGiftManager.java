/*
 * Connects the live-room gift panel to the gift data and payment services. The constructor wires
 * the adapter, click listeners and event observers, then requests the free-flower balance, the
 * room's gift list and the paid balance. Replies arrive later through onNotify, which switches on
 * the event source and code. Each case updates the free count, the shown gift list or the balance
 * label, or triggers chat animations, notices and toasts. notifyGiftSelected picks the gift an
 * action refers to, and findEffectIndex picks the effect tier for its quantity; both go to a
 * caller-supplied listener. Observers stay registered until unregisterEvents is called.
 */
package com.tencent.gamejoy.ui.video.qtlive;

import LiveRoomGiftProto.TBodyConsumeFreeItemResp;
import LiveRoomGiftProto.TBodyGainFreeItemResp;
import LiveRoomGiftProto.TBodyGetBalanceResp;
import LiveRoomGiftProto.TBodyGetFreeItemBalanceResp;
import LiveRoomGiftProto.TBodyGetGiftListRsp;
import LiveRoomGiftProto.TBodyPayGiftResp;
import LiveRoomGiftProto.TGiftEffect;
import LiveRoomGiftProto.TGiftInfo;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.business.pay.MyBalanceManager;
import com.tencent.gamejoy.business.video.LiveGiftDataManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.protocol.business.LiveConsumeFreeGiftRequest;
import com.tencent.gamejoy.protocol.business.LiveGetFreeGiftRequest;
import com.tencent.gamejoy.protocol.business.LivePayGiftRequest;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;
import com.tencent.gamejoy.ui.global.widget.FlowerButton;
import com.tencent.gamejoy.ui.login.LoginActivity;

import java.util.ArrayList;

public class LiveGiftManager implements Observer
{

    LiveGiftPanel panel;
    LiveGiftDataManager dataManager;
    LiveGiftAdapter adapter;
    Context context;
    ChatRoomFragment chatFragment;
    long roomId;
    long anchorId;
    /**
     * Paid balance taken from the last successful balance or payment reply; it is always updated
     * together with the money label text.
     */
    long balance;
    int roomType;
    private FlowerButton flowerButton;
    /**
     * Height returned by the panel's layout adjustment in the constructor; resetPanelLayout sizes
     * grid items from it.
     */
    private int availableHeight = 0;

    /**
     * Latest free-flower balance reported by the server. It is pushed to the adapter whenever it
     * changes and again whenever the gift list is rebuilt, so a list that arrives after the
     * balance still shows the count.
     */
    private int freeFlowerCount;
    /**
     * Set only by gift-list replies: true after a non-empty list, false after an empty, null or
     * failed one.
     */
    private boolean hasGifts = false;

    /**
     * Subset of giftList with display_type 1 that the adapter shows; the same instance is cleared
     * and refilled on each list update.
     */
    private ArrayList<TGiftInfo> displayGifts;
    /**
     * Full list from the last gift-list reply, including gifts that are not displayed; the gift
     * lookups in notifyGiftSelected search this list.
     */
    private ArrayList<TGiftInfo> giftList;

    /**
     * Callback given the gift that was found, the index of its matching effect tier (-1 if none),
     * the quantity and the text; notifyGiftSelected calls it at most once per call.
     */
    public static interface OnGainGiftListener
    {
        public void onGiftGained(int relation, TGiftInfo gift, int effectIndex, int num, String text);
    }

    /**
     * Observers are registered before the three requests are sent, so their replies can reach
     * onNotify and write into the adapter and panel set up just above.
     */
    public LiveGiftManager(Context context, Handler handler, LiveGiftPanel panel,FlowerButton flowerButton, int roomType,ChatRoomFragment chatFragment)
    {
        roomId = 1;
        this.context = context;
        this.panel = panel;
        this.roomType = roomType;
        this.chatFragment = chatFragment;
        availableHeight = this.panel.adjustLayoutSize();

        if (adapter == null)
        {
            adapter = new LiveGiftAdapter(this.context, new GiftAdapterListener(this));
        }

        this.panel.gridView.setAdapter(adapter);
        dataManager = LiveGiftDataManager.getInstance();
        registerEvents();
        bindPanelClicks();
        displayGifts = new ArrayList<TGiftInfo>();
        // 请求数据
        dataManager.requestFreeGift(1);
        // The room type is passed as the gift-list query key.
        dataManager.requestGiftList((long) roomType);
        MyBalanceManager.getInstance().requestBalance();

        this.flowerButton=flowerButton;
        setupFlowerButton();
    }

    public void resetPanelLayout()
    {
        // Item height is the available height minus one live_live_height dimension; for example,
        // 600px available and a 100px dimension gives 500px items.
        adapter.setItemHeight(availableHeight - this.context.getResources().getDimensionPixelSize(R.dimen.live_live_height) * 1);
        panel.showGiftGrid();
        panel.setClickable(true);
    }

    public void setRoomAndAnchorIds(long roomId, long anchorId)
    {
        // Replaces the room id of 1 set in the constructor.
        this.roomId = roomId;
        this.anchorId = anchorId;
    }

    private void setupFlowerButton()
    {
        // The listener receives this manager, so button actions can call back into it.
        flowerButton.setListner(new FlowerButtonListener(this));
    }

    private void registerEvents()
    {
        // Subscribes to twelve LiveGiftEvent codes (1 to 12) and three PayCenterEvent codes (1 to
        // 3); code 12 has no case and falls to default in onNotify.
        EventCenter.getInstance().addUIObserver(this, "LiveGiftEvent", 5, 6, 3, 4, 1, 2, 7, 8, 9, 10, 11, 12);
        EventCenter.getInstance().addUIObserver(this, "PayCenterEvent", 1, 2, 3);

    }
    /**
     * Rebuilds displayGifts from the full list, keeping only display_type 1 entries. For example,
     * 5 gifts of which 3 have display_type 1 give 3 tiles. The panel is then preset to the first
     * gift of the full list, which may not be a displayed one.
     */
    public void setGiftList(ArrayList<TGiftInfo> giftList){
        this.giftList = giftList;
        if (displayGifts == null)
        {
            displayGifts = new ArrayList<TGiftInfo>();
        }
        else
        {
            displayGifts.clear();
        }

        // The list is read directly; the only caller in this class passes a non-null, non-empty
        // list.
        for (int i = 0; i < this.giftList.size(); i++)
        {
            if (this.giftList.get(i).display_type == 1)
            {
                displayGifts.add(this.giftList.get(i));
            }
        }

        adapter.setGifts(displayGifts);
        adapter.setFreeCount(freeFlowerCount);
        //如果有礼物类型 默认到第一个礼物菜单
        if(giftList != null && giftList.size() > 0){
            panel.setGiftInfo(giftList.get(0));
        }
    }
    private void bindPanelClicks()
    {
        // The send and recharge buttons each get a listener holding this manager.
        panel.sendGiftButton.setOnClickListener(new SendGiftClickListener(this));
        panel.getMoneyButton.setOnClickListener(new GetMoneyClickListener(this));
    }

    /**
     * Finds the gift that a chat or gain event refers to, reports it to the listener and returns
     * its big icon for the caller's animation. It returns null when no gift is found or when no
     * listener is given, and in those cases the listener is not called.
     */
    public String notifyGiftSelected(int relation, int isFree, String text, int giftId, int num, OnGainGiftListener giftListener,TGiftInfo gift)
    {

        // For free gifts, giftId is not used: the first entry in giftList whose is_free equals 1
        // is taken.
        if (isFree == 1 && giftList != null)
        {
            for (int i = 0; i < giftList.size(); i++)
            {
                if (giftList.get(i).is_free == isFree)
                {
                    if (giftListener != null)
                    {
                        giftListener.onGiftGained(relation, giftList.get(i), findEffectIndex(giftId, num, giftList.get(i)), num, text);
                        return giftList.get(i).big_icon;
                    }
                }
            }
        }

        // A free request that found no free gift, or had no list or listener, returns null here.
        if (isFree == 1)
        {
            return null;
        }
        else
        {
            // For paid gifts, a gift object passed in is used directly; otherwise the first
            // giftList entry with a matching gift_id is used.
            if(gift!=null){
                if (giftListener != null) {
                    giftListener.onGiftGained(relation, gift, findEffectIndex(giftId, num, gift), num, text);
                    return gift.big_icon;
                }
            }else{
                if (giftList != null)
                {
                    for (int i = 0; i < giftList.size(); i++)
                    {
                        if (giftList.get(i).gift_id == giftId)
                        {
                            if (giftListener != null)
                            {
                                giftListener.onGiftGained(relation, giftList.get(i), findEffectIndex(giftId, num, giftList.get(i)), num, text);
                                return giftList.get(i).big_icon;
                            }
                        }
                    }
                }
            }
            return null;
        }
    }

    /**
     * Returns the index of the first effect tier whose inclusive range min_num..max_num contains
     * num. For example, tiers 1-9 and 10-99 with num 10 give index 1. It returns -1 for a null
     * gift or when no tier matches.
     */
    public int findEffectIndex(int id, int num, TGiftInfo gift)
    {
        if (gift != null)
        {
            ArrayList<TGiftEffect> list = gift.gift_effect_list;

            for (int i = 0; i < list.size(); i++)
            {
                if (num >= list.get(i).min_num && num <= list.get(i).max_num)
                {
                    return i;
                }
            }
        }
        return -1;
    }

    public void setGiftCategory(int id)
    {
        // Sends a free-gift request with the given id, the same call the constructor makes with 1.
        dataManager.requestFreeGift(id);
    }

    @Override
    public void onNotify(Event event)
    {
        // Events are routed by source name; the LiveGiftEvent match ignores case, but
        // PayCenterEvent must match exactly.
        if (event != null && "LiveGiftEvent".equalsIgnoreCase(event.source.name))
        {
            // Most cases expect slot 0 to hold the reply body and slot 1, when present, the
            // original request.
            Object[] params = (Object[]) event.params;

            switch (event.what)
            {
                case 1:

                    // Free-item balance reply: updates the stored count and the adapter when a
                    // body is present.
                    TBodyGetFreeItemBalanceResp tBodyGetBalanceResp = (TBodyGetFreeItemBalanceResp) params[0];
                    if (tBodyGetBalanceResp != null)
                    {
                        freeFlowerCount = tBodyGetBalanceResp.iBalance;

                        if (adapter != null)
                        {
                            adapter.setFreeCount(freeFlowerCount);
                        }
                    }
                    break;
                case 2:
                    DLog.error("LiveGiftManager", "WHAT_LIVE_GIFT_QUERY_FREE_FAILED error ");
                    break;
                case 3:
                    // Gain-free reply: the balance is applied whenever a body exists, even with a
                    // non-zero iRet; then the request's gainId selects the feedback.
                    TBodyGainFreeItemResp tBodyGainFreeItemResp = (TBodyGainFreeItemResp) params[0];
                    final LiveGetFreeGiftRequest getFreeRequest = (LiveGetFreeGiftRequest) params[1];

                    if (tBodyGainFreeItemResp != null)
                    {
                        freeFlowerCount = tBodyGainFreeItemResp.iBalance;
                        adapter.setFreeCount(freeFlowerCount);
                    }
                    try
                    {
                        if (tBodyGainFreeItemResp != null && tBodyGainFreeItemResp.iRet == 0)
                        {
                            DLog.debug("LiveGiftManager", "get free flowe num:" + freeFlowerCount);
                            if (getFreeRequest != null)
                            {
                                // gainId 1 is the request the constructor sends. It posts a system
                                // message only when the context is a LiveDetailActivity, updates
                                // the button, and plays a burst animation with count 5.
                                if (getFreeRequest.gainId == 1)
                                {
                                    if (chatFragment != null)
                                    {
                                        if(context instanceof LiveDetailActivity){
                                            ((LiveDetailActivity)context).showSystemMessage("欢迎进入直播间，系统已为您奉上鲜花5朵!",0);
                                        }
                                        flowerButton.onWelcomeGain();
                                        // With isFree 1, notifyGiftSelected returns the free
                                        // gift's big icon and reports that gift to the welcome
                                        // listener.
                                        chatFragment.showGiftBurstAnimation(notifyGiftSelected(0, 1, "", 0, 1, new WelcomeFlowerGainListener(this),null), 5);
                                    }
                                }
                                else if (getFreeRequest.gainId == 3)
                                {
                                    // gainId 3 marks the flower button's claim as successful and
                                    // plays a single-flower animation.
                                    flowerButton.onGainSuccess();
                                    chatFragment.showFlowerAnimation(notifyGiftSelected(0, 1, "", 0, 1, new ClaimFlowerGainListener(this),null), 1);
                                }
                                else if (getFreeRequest.gainId == 2)
                                {
                                    // gainId 2 posts a system message when hosted in
                                    // LiveDetailActivity and plays a pop animation for one flower.
                                    if(context instanceof LiveDetailActivity){
                                        ((LiveDetailActivity)context).showSystemMessage("分享成功，恭喜你获得1朵鲜花",0);
                                    }
                                    chatFragment.showGiftPopAnimation(notifyGiftSelected(0, 1, "", 0, 1, new ShareFlowerGainListener(this),null), 1);
                                }
                            }
                        }
                        else if (tBodyGainFreeItemResp != null && tBodyGainFreeItemResp.iRet == 7 && (getFreeRequest.gainId == 3 || getFreeRequest.gainId == 2))
                        {

                            // iRet 7 on a share or claim shows a limit toast; only the claim path,
                            // gainId 3, marks the button as failed.
                            Toast.makeText(context,"鲜花数量已达(20朵)，快去送给你喜欢的主播吧！",Toast.LENGTH_SHORT).show();
                            if(getFreeRequest.gainId == 3){
                                flowerButton.onGainFailed();
                            }
                        }else if(tBodyGainFreeItemResp != null && tBodyGainFreeItemResp.iRet == 6){
                            // iRet 6 shows different toasts for share and claim; only the claim
                            // path marks the button as failed.
                            if(getFreeRequest.gainId == 2){
                                Toast.makeText(context," 分享获赠鲜花已达上限，明天继续哦！",Toast.LENGTH_SHORT).show();
                            }else if(getFreeRequest.gainId == 3){
                                Toast.makeText(context," 领取鲜花错误，请稍后重试！",Toast.LENGTH_SHORT).show();
                                flowerButton.onGainFailed();
                            }
                        }else if(tBodyGainFreeItemResp != null && getFreeRequest != null && getFreeRequest.gainId == 3){
                            // Any other non-zero result on a claim shows an error toast and calls
                            // onGainFailed on the button.
                            Toast.makeText(context," 领取鲜花错误，请稍后重试！",Toast.LENGTH_SHORT).show();
                            flowerButton.onGainFailed();
                        }
                    }
                    catch (Exception e)
                    {
                        // Exceptions thrown during feedback are printed and not rethrown, so
                        // onNotify still reaches the break.
                        e.printStackTrace();
                    }

                    break;
                case 4:
                    DLog.error("LiveGiftManager", "WHAT_LIVE_GIFT_GET_FREE_FAILED error ");

                    // Failure path: params is checked for a second slot before the request in it
                    // is read.
                    if (params != null && params.length >= 2)
                    {
                        LiveGetFreeGiftRequest request = (LiveGetFreeGiftRequest) params[1];
                        if(request.gainId == 3){
                            flowerButton.onGainFailed();
                        }
                        Toast.makeText(context, " 领取鲜花失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 5:
                    // Consume-free reply: slot 1 is the request that carried the gift and itemNum.
                    TBodyConsumeFreeItemResp tBodyConsumeFreeItemResp = (TBodyConsumeFreeItemResp) params[0];
                    LiveConsumeFreeGiftRequest request = (LiveConsumeFreeGiftRequest) params[1];

                    // On iRet 0 the new balance is applied and, if the request is present, the
                    // chat plays a send animation and adds a gift message using the request's gift
                    // and itemNum.
                    if (tBodyConsumeFreeItemResp != null && tBodyConsumeFreeItemResp.iRet == 0)
                    {
                        freeFlowerCount = tBodyConsumeFreeItemResp.iBalance;
                        adapter.setFreeCount(freeFlowerCount);

                        if (chatFragment != null && request != null)
                        {
                            if (chatFragment != null)
                            {
                                chatFragment.showSendGiftAnimation(request.gift.big_icon, request.itemNum);
                                chatFragment.addGiftMessage(request.gift.is_free, request.gift.gift_id, request.itemNum);
                            }
                        }
                    }else if(tBodyConsumeFreeItemResp != null && tBodyConsumeFreeItemResp.iRet ==1){
                        // iRet 1 shows a not-enough-flowers toast; iRet 4 shows a notice in the
                        // chat instead of a toast.
                        Toast.makeText(context, "鲜花数量不足，请获取鲜花后重试", Toast.LENGTH_SHORT).show();
                    }else if(tBodyConsumeFreeItemResp != null && tBodyConsumeFreeItemResp.iRet ==4){
                        if(chatFragment != null){
                            chatFragment.showNotifyMessage("不支持给自己送礼物哦！");
                        }
                    }else if(tBodyConsumeFreeItemResp != null){
                        // Any other code is appended in parentheses to the toast text; for
                        // example, iRet 3 ends with "(3)".
                        Toast.makeText(context, "服务器异常，请稍后再试(" + tBodyConsumeFreeItemResp.iRet+')', Toast.LENGTH_SHORT).show();
                    }else{
                        // A null body gets a generic toast with no code.
                        Toast.makeText(context, "未知异常，请稍后再试", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 6:
                    // Transport failure for a consume request: logs it and shows a notice in the
                    // chat ending in (1003).
                    DLog.error("LiveGiftManager", "WHAT_LIVE_GIFT_CONSUME_FREE_FAILED error ");
                    if(chatFragment != null){
                        chatFragment.showNotifyMessage( "赠送鲜花失败，请稍候再试(1003)");
                    }
                    break;
                case 7:
                    // Gift-list reply: a non-empty list replaces the shown gifts, while an empty
                    // or null list keeps the current grid and only clears hasGifts.
                    TBodyGetGiftListRsp tBodyGetGiftListRsp = (TBodyGetGiftListRsp) params[0];
                    if (tBodyGetGiftListRsp != null)
                    {
                        if (tBodyGetGiftListRsp.gift_info_list != null && tBodyGetGiftListRsp.gift_info_list.size() > 0)
                        {
                            setGiftList(tBodyGetGiftListRsp.gift_info_list);
                            hasGifts = true;
                        }
                        else
                        {
                            hasGifts = false;
                        }
                        DLog.debug("rowan","rowan tBodyGetGiftListRsp.pay_flag:"+tBodyGetGiftListRsp.pay_flag+"#tBodyGetGiftListRsp.gift_info_list:"+tBodyGetGiftListRsp.gift_info_list);
                        // pay_flag 1 shows the recharge button and balance label, and any other
                        // value hides both. Hiding the label also stops balance-failure notices,
                        // through isBalanceLabelVisible.
                        if (tBodyGetGiftListRsp.pay_flag == 1)
                        {
                            panel.getMoneyButton.setVisibility(View.VISIBLE);
                            panel.moneyText.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            panel.getMoneyButton.setVisibility(View.GONE);
                            panel.moneyText.setVisibility(View.GONE);
                        }
                    }
                    break;
                case 8:
                    // A failed list request only clears hasGifts and logs; the grid keeps its
                    // previous contents.
                    hasGifts = false;
                    DLog.error("LiveGiftManager", "get gift list is error :" + params[0]);
                    break;
                case 9:
                    // Paid-gift reply: slot 1 is the request, whose gift and giftNum are used for
                    // the chat message.
                    TBodyPayGiftResp tBodyConsumeGiftResp = (TBodyPayGiftResp) params[0];
                    LivePayGiftRequest payRequest = (LivePayGiftRequest) params[1];
                    if (tBodyConsumeGiftResp != null)
                    {
                        if (tBodyConsumeGiftResp.iResult == 0)
                        {
                            // On success, the label and the stored balance both take the server's
                            // new balance before the chat message is added.
                            panel.moneyText.setText(context.getText(R.string.pay_center_left_money) + " " + tBodyConsumeGiftResp.iBalance);
                            balance = tBodyConsumeGiftResp.iBalance;
                            try
                            {
                                if (chatFragment != null && payRequest != null)
                                {
                                    chatFragment.addGiftMessage(payRequest.gift.is_free, payRequest.gift.gift_id, payRequest.giftNum);
                                }
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }
                        else if (tBodyConsumeGiftResp.iResult == 1018) {
                            // need re-login
                            long userId = MainLogicCtrl.sybLoginManager.getUin();
                            // The login screen is opened with the current uin.
                            LoginActivity.startLoginWithUin(context, userId, true);
                        }
                        else if (tBodyConsumeGiftResp.iResult == 1)
                        {
                            // iResult 1 opens the recharge dialog instead of a toast.
                            showInsufficientBalanceDialog();
                        }
                        else if (tBodyConsumeGiftResp.iResult == 2) {
                            Toast.makeText(context, "主播艺人身份异常，暂不支持送礼", Toast.LENGTH_SHORT).show();
                        }
                        else if (tBodyConsumeGiftResp.iResult == 4) {
                            Toast.makeText(context, "不支持给自己送礼物哦！", Toast.LENGTH_SHORT).show();
                        }
                        else if (tBodyConsumeGiftResp.iResult == 5) {
                            Toast.makeText(context, "服务器异常，请稍后再试", Toast.LENGTH_SHORT).show();
                        }
                        else {
                            // Unlisted codes are appended in parentheses to the toast, as in the
                            // consume-free case.
                            Toast.makeText(context, "服务器异常，请稍后再试("+tBodyConsumeGiftResp.iResult+')', Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                case 10:
                    //pay gift is failure;
                    ProtocolResponse protocolResponse = (ProtocolResponse) params[0];
                    // Transport failure: result codes 104 and 105 are only logged, and every other
                    // code shows a notice in the chat.
                    if(protocolResponse.getResultCode() == 104 || protocolResponse.getResultCode() == 105)
                    {
                        RLog.info("milo", "pay live gift  need to re-login!");
                    }
                    else
                    {
                        if(chatFragment != null){
                            chatFragment.showNotifyMessage("赠送礼物失败，请稍候再试(1003)");
                        }
                    }


                    DLog.error("LiveGiftManager", "get gift list is error :" + params[0]);
                    break;
                case 11:
                    TBodyGetGiftListRsp giftInits = (TBodyGetGiftListRsp) params[0];
                    if (giftInits != null)
                    {
                        if (giftInits.gift_info_list != null && giftInits.gift_info_list.size() > 0)
                        {
                        }
                    }
                    break;
                default:
                    break;
            }

        }
        else if ("PayCenterEvent".equals(event.source.name))
        {
            switch (event.what)
            {
                case 1:
                    // Loading is cleared first, so the indicator stops whatever the outcome.
                    panel.setLoading(false);
                    Object[] objList = (Object[]) event.params;
                    // PayCenterEvent 1 carries an Object[] with the balance reply in slot 0.
                    TBodyGetBalanceResp balanceInfo = (TBodyGetBalanceResp) objList[0];
                    if (balanceInfo != null)
                    {
                        if (balanceInfo.iResult == 0)
                        {
                            panel.moneyText.setText(context.getString(R.string.pay_center_left_money) + " " + balanceInfo.iBalance);
                            balance = balanceInfo.iBalance;
                        }
                        else if (balanceInfo.iResult == 1018) {
                            // need re-login
                            long userId = MainLogicCtrl.sybLoginManager.getUin();
                            LoginActivity.startLoginWithUin(context, userId, true);
                        }
                        else if (isBalanceLabelVisible())
                        {
                            chatFragment.showNotifyMessage(context.getString(R.string.pay_center_get_failed_1002));
                        }
                    }
                    else
                    {
                        if (isBalanceLabelVisible())
                        {
                            chatFragment.showNotifyMessage(context.getString(R.string.pay_center_get_failed_1001));
                        }
                    }
                    break;
                case 2:
                    panel.setLoading(false);
                    Object[] params = (Object[]) event.params;
                    // Slot 0 is unboxed as an Integer result code; 104 and 105 are only logged, as
                    // in the paid-gift failure case.
                    int ret = (Integer) params[0];
                    if(ret == 104 || ret == 105)
                    {
                        RLog.info("milo", "GetMyBalanceRequest need to re-login!");
                    }
                    else
                    {
                        if (isBalanceLabelVisible())
                        {
                            chatFragment.showNotifyMessage(context.getString(R.string.pay_center_get_failed_1003));
                        }
                    }
                    // Logs the message from slot 1 when one is present.
                    if (params != null && params.length > 1)
                    {
                        DLog.debug("rowan","getbalance faired >> code : " + params[0] + ", msg : " + params[1]);
                    }
                    break;
                case 3:
                    // Code 3 carries the balance directly as a Long rather than an array.
                    long balanceObj = (Long) event.params;
                    panel.moneyText.setText(context.getString(R.string.pay_center_left_money) + " " + balanceObj);
                    balance = balanceObj;
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Builds a two-button recharge prompt; both listeners receive this manager and the dialog.
     */
    private void showInsufficientBalanceDialog() {
        AlertDialogCustom.Configuration config = new AlertDialogCustom.Configuration();
        config.message = "T豆余额不足，去充值吧！";
        config.okButtonResIds[0] = R.string.live_tdou_high_ok;
        config.cancelButtonResIds[0] = R.string.live_tdou_canel;
        final AlertDialogCustom chargeDialog = new AlertDialogCustom(context, R.style.dialog, config);
        chargeDialog.showDoubleButton(new RechargeConfirmListener(this,chargeDialog), new RechargeCancelListener(this,chargeDialog));
        chargeDialog.show();
    }

    /**
     * True only when there is a chat fragment to post to and the balance label is visible; case 7
     * ties that visibility to pay_flag 1.
     */
    private boolean isBalanceLabelVisible() {
        return chatFragment != null && panel.moneyText.getVisibility() == View.VISIBLE;
    }

    /**
     * Delegates to onNotify, so both observer callbacks handle events the same way.
     */
    @Override
    public void receive(Event event)
    {
        onNotify(event);
    }

    /**
     * Removes this manager from all the events registered in registerEvents.
     */
    public void unregisterEvents()
    {
        EventCenter.getInstance().removeObserver(this);
    }

    /**
     * Falls back to portrait when no context is set.
     */
    public int getScreenOrientation () {
        int orientation = Configuration.ORIENTATION_PORTRAIT;
        if (context != null) {
            orientation = context.getResources().getConfiguration().orientation;
        }

        return orientation;
    }
}
