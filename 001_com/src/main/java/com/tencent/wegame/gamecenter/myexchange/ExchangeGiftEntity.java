/*
 * Holds one exchanged gift as an observable row model for data binding, with public fields filled
 * by the list loader and bindable getters for the status text and received flag. receiveGift
 * claims the gift through GetGiftHelper. Once the callback reports success, it marks the row
 * received and tells bound views to refresh. toGameInfo opens the game's detail page. Both actions
 * then send a report carrying game_id and gift_id; any exception from that reporting is only
 * printed, so it never reaches the caller.
 */
package com.tencent.wegame.gamecenter.myexchange;

import android.app.Activity;
import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.tencent.dsutils.misc.IntentUtils;
import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.GameInfoServiceProtocol;
import com.tencent.wegame.framework.services.business.ReportServiceProtocol;
import com.tencent.wegame.framework.services.business.SessionServiceProtocol;
import com.tencent.wegame.gamecenter.BR;
import com.tencent.wegame.gamecenter.R;

import java.util.Properties;

public class ExchangeGiftEntity extends BaseObservable implements NonProguard {
    private static final String TAG = "ExchangeGiftEntity";
    public int giftId;
    public String giftIconUrl;
    public String giftTitleName;
    public String giftTitleMemo;
    public String giftMemo;
    /**
     * hasReceived and giftStatusText change together: the list loader sets both from the server
     * status, and receiveGift's success callback sets both to the received state.
     */
    public boolean hasReceived;
    public String giftStatusText;
    public String exchangeTime;
    public long gameId;

    @Bindable
    public String getGiftStatusText() {
        return giftStatusText;
    }

    public void setGiftStatusText(String giftStatusText) {
        this.giftStatusText = giftStatusText;
    }

    @Bindable
    public boolean getHasReceived() {
        return hasReceived;
    }

    public void setHasReceived(boolean hasReceived) {
        this.hasReceived = hasReceived;
    }

    public void receiveGift(Context context) {
        // The cast requires context to be an Activity; any other Context throws ClassCastException
        // before the claim is started.
        GetGiftHelper.getGiftWithShareCheck((Activity) context, giftId, new GameInfoServiceProtocol.GetGiftCallback() {
            @Override
            public void onGiftReceived() {
                // Runs only on success and sets the same text and flag the list loader gives
                // status 1, so the row matches what a reload would show.
                giftStatusText = "已领";
                hasReceived = true;
                // Fields are written directly rather than through the setters, so these
                // notifications are what make bound views redraw.
                notifyPropertyChanged(BR.valueSix);
                notifyPropertyChanged(BR.valueNine);
            }
        }, false);

        try {
            // The report sits outside the callback, so it is sent whether or not the claim
            // succeeds.
            ReportServiceProtocol reportService = WGServiceManager.getService(ReportServiceProtocol.class);
            Properties properties = new Properties();
            properties.put("game_id", gameId);
            properties.put("gift_id", giftId);
            reportService.reportError(context, "gamegift_exchange_receive", properties);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void toGameInfo(Context context) {
        SessionServiceProtocol sessionServiceProtocol = WGServiceManager.getService(SessionServiceProtocol.class);
        // Builds a page-scheme URL for the game detail page with the session user name as user_id;
        // for example, gameId 42 gives game_id=42.
        IntentUtils.openUrl(context, String.format("%s://react_launcher?business_name=game_detail&game_id=%s&user_id=%s", context.getString(R.string.app_page_scheme), gameId, sessionServiceProtocol.getUserName()));

        try {
            ReportServiceProtocol reportService = WGServiceManager.getService(ReportServiceProtocol.class);
            Properties properties = new Properties();
            properties.put("game_id", gameId);
            properties.put("gift_id", giftId);
            reportService.reportError(context, "gamegift_exchange_head_click", properties);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
