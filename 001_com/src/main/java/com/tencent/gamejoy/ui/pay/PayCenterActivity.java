/*
 * Recharge screen: it shows the user's avatar, name and balance, offers six fixed amounts in a
 * grid and launches a payment for the selected amount through APMidasPayAPI. onCreate runs its
 * steps in order. Views come first because showBalance and loadUserInfo write into them, then SDK
 * init, login tickets and user info. Next it shows the balance passed in the launch intent and
 * requests a fresh one. Balance results arrive as "PayCenterEvent" events and login changes as
 * "syblogin" events, both handled in onNotify. After a pay error in certain states, the Handler
 * callback re-requests the balance on a 10-second timer a limited number of times; a successful
 * payment also re-requests it.
 */
package com.tencent.gamejoy.ui.pay;

import LiveRoomGiftProto.TBodyGetBalanceResp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.component.utils.DebugUtil;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.business.login.QQTickets;
import com.tencent.gamejoy.business.login.SybUserInfo;
import com.tencent.gamejoy.business.login.WXTickets;
import com.tencent.gamejoy.business.login.WXTicketsManager;
import com.tencent.gamejoy.business.pay.MyBalanceManager;
import com.tencent.gamejoy.business.pay.PayInfoConstants;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.widget.GamejoyAvatarImageView;
import com.tencent.gamejoy.ui.login.LoginActivity;
import com.tencent.midas.api.APMidasPayAPI;
import com.tencent.midas.api.APMidasResponse;
import com.tencent.midas.api.IAPMidasPayCallBack;
import com.tencent.midas.api.request.APMidasGameRequest;
import com.tencent.component.utils.UITools;

import java.util.ArrayList;
import java.util.List;

public class PayCenterActivity extends TActivity implements Handler.Callback, View.OnClickListener, Observer,
        IAPMidasPayCallBack {

    /**
     * Created in onCreate and set to null in onDestroy. The pay callback checks it for null before
     * scheduling retries.
     */
    Handler handler = null;

    private GridView payGridView = null;
    /**
     * These five fields are filled by loadSessionTickets from WXTickets or QQTickets. They stay
     * empty when there is no user or ticket, and launchPay then refuses to pay.
     */
    private String openId = "";
    private String openKey = "";
    private String sessionId = "";
    private String sessionType = "";
    private String platform = "";
    MoneyAdapter moneyAdapter = null;
    private LinearLayout payOperatorView = null;
    /**
     * Amount of the chosen grid item. It starts at 10 because initViews preselects item 0.
     */
    int selectedMoney = 0;
    TextView moneyText = null;

    private GamejoyAvatarImageView avatarView = null;
    private TextView nameText = null;

    /**
     * Casts the raw event object and hands it to onNotify.
     */
    public void onEvent(Object event) {
        onNotify((Event) event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_center);
        super.setTitleRes(R.string.title_activity_pay_center);
        // Login code 1 reloads the profile and code 2 is ignored. For PayCenterEvent, code 1
        // carries a balance response and code 2 a failure.
        EventCenter.getInstance().addUIObserver(this, "syblogin", 2, 1);
        EventCenter.getInstance().addUIObserver(this, "PayCenterEvent", 1, 2);
        handler = new Handler(this);
        initViews();
        initMidasSdk();
        loadSessionTickets();
        loadUserInfo();
        Intent intent = getIntent();
        if (intent != null) {
            // Shows the balance passed by launch right away, defaulting to 0, until the fresh
            // value requested next comes back.
            showBalance(intent.getLongExtra("payintent_money", 0));
        }
        MyBalanceManager.getInstance().requestBalance();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventCenter.getInstance().removeObserver(this);
        // Drops pending retry messages so no delayed balance request fires after the screen is
        // gone.
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    /**
     * Balances above 10000 drop the 66dp round background and let the text fill the width; smaller
     * ones keep the circle. A negative value, passed by the failure paths in onNotify, shows "-".
     * For example, 12000 shows plainly, 500 and exactly 10000 show in the circle, and -1 shows as
     * "-".
     */
    private void showBalance(long balance) {
        String text = balance + "";
        ViewGroup.LayoutParams params = moneyText.getLayoutParams();
        if (balance > 10000) {//不使用圆形背景
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            moneyText.setLayoutParams(params);
            moneyText.setBackgroundColor(Color.TRANSPARENT);
            moneyText.setText(text);
        } else {
            params.width = UITools.dip2px(66.0F, this);
            params.height = UITools.dip2px(66.0F, this);
            moneyText.setLayoutParams(params);
            moneyText.setBackgroundResource(R.drawable.shape_b2_oval);
            if (balance < 0) {
                text = "-";
            }
            moneyText.setText(text);
        }
    }

    private void loadUserInfo() {
        // Uses the stored profile of the current uid. If it is null nothing is filled in, and a
        // later login event calls this again.
        long uid = MainLogicCtrl.sybLoginManager.getCurrentUid();
        BusinessUserInfo selfinfo = MainLogicCtrl.userInfoService.getUserInfo(uid, false, null);
        if (selfinfo != null) {
            avatarView.setAsyncImageUrl(selfinfo.getAvatarUrl());
            nameText.setText(selfinfo.getNickName());
        }
    }

    private void initViews() {
        payGridView = (GridView) findViewById(R.id.pay_gridview);
        payOperatorView = (LinearLayout) findViewById(R.id.pay_center_payoperaor);
        // A tap on the pay button goes to onClick, which pays selectedMoney.
        payOperatorView.setOnClickListener(this);

        moneyText = (TextView) findViewById(R.id.user_info_money);
        avatarView = (GamejoyAvatarImageView) findViewById(R.id.user_info_brief_avatar);
        nameText = (TextView) findViewById(R.id.user_info_name);

        moneyAdapter = new MoneyAdapter(this);
        payGridView.setAdapter(moneyAdapter);
        List<MoneyItem> itemList = new ArrayList<MoneyItem>();
        // Builds six fixed amounts, 10, 200, 1000, 5000, 10000 and 50000, with titles from
        // resources; only the first is marked selected.
        for (int i = 0; i < 6; i++) {
            MoneyItem item = new MoneyItem();
            item.selected = false;
            switch (i) {
                case 0:
                    item.selected = true;
                    item.money = 10;
                    selectedMoney = 10;
                    item.title = getResources().getString(R.string.pay_center_item_one);
                    break;
                case 1:
                    item.money = 200;
                    item.title = getResources().getString(R.string.pay_center_item_two);
                    break;
                case 2:
                    item.money = 1000;
                    item.title = getResources().getString(R.string.pay_center_item_three);
                    break;
                case 3:
                    item.money = 5000;
                    item.title = getResources().getString(R.string.pay_center_item_four);
                    break;
                case 4:
                    item.money = 10000;
                    item.title = getResources().getString(R.string.pay_center_item_five);
                    break;
                case 5:
                    item.money = 50000;
                    item.title = getResources().getString(R.string.pay_center_item_six);
                    break;
            }
            itemList.add(item);
        }
        moneyAdapter.setItems(itemList);
        payGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The pay button is revealed on the first pick if it is hidden.
                if (payOperatorView.getVisibility() == View.GONE) {
                    payOperatorView.setVisibility(View.VISIBLE);
                }

                // Single selection: every item is cleared before the tapped one is marked, then
                // the grid redraws and selectedMoney follows the pick.
                moneyAdapter.clearSelection();
                MoneyItem item = (MoneyItem) moneyAdapter.getItem(position);
                item.selected = true;
                moneyAdapter.notifyDataSetChanged();
                selectedMoney = item.money;
            }
        });

    }

    @Override
    protected ToolbarStyle getToolbarStyle() {
        return ToolbarStyle.SUB_ACTIVITY;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_pay_center, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        // The settings item is consumed without any action.
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initMidasSdk() {
        // Must run before launchPay. The environment comes from PayInfoConstants, and SDK logging
        // follows the debug flag.
        APMidasPayAPI.init(this);
        APMidasPayAPI.setEnv(PayInfoConstants.getPayEnv());
        //设置是否在控制台输出日志
        APMidasPayAPI.setLogEnable(DebugUtil.isDebug());
    }

    private void loadSessionTickets() {
        SybUserInfo usrInfo = MainLogicCtrl.sybLoginManager.getCurrentUserInfo();
        if (usrInfo != null) {
            // WX accounts pay with the WX openid and access token; other accounts use the QQ uin
            // and skey. The session and platform strings differ by account kind.
            if (usrInfo.isWXAccount()) {
                WXTickets wxTickets = WXTicketsManager.getInstance().getCurrentTickets();
                if (wxTickets != null) {
                    openId = wxTickets.openid;
                    openKey = wxTickets.access_token;
                    sessionId = "hy_gameid";
                    sessionType = "wc_actoken";
                    platform = "gamejoy_m_wx-2001-android-2015";
                }
            } else {
                QQTickets qqTicket = MainLogicCtrl.sybLoginManager.getQQTickets();
                if (qqTicket != null) {
                    openId = qqTicket.qqUin + "";
                    openKey = qqTicket.skey;
                    sessionId = "uin";
                    sessionType = "skey";
                    platform = "gamejoy_m_qq-2001-android-2015";
                }
            }
        }
        DLog.info("Tobin", "payOpenId:" + openId);
        // The key is masked in the log, so only whether it is set shows.
        DLog.info("Tobin", "payOpenKey:" + (TextUtils.isEmpty(openKey) ? "" : "******"));
        DLog.info("Tobin", "paySessionId:" + sessionId);
        DLog.info("Tobin", "paySessionKey:" + sessionType);
    }

    private boolean shouldRetryQuery(int status) {
        // Pay states 5, 7, 9 and 10 are the only ones that lead to balance retries, both after a
        // pay error and in handleMessage.
        return ((status == 5) || (status == 7) || (status == 9) || (status == 10));
    }

    private void launchPay(int money) {
        // Pays only when both ticket parts are present and the amount is positive. Otherwise a
        // failure toast is shown and nothing is sent.
        if (!TextUtils.isEmpty(openId) && !TextUtils.isEmpty(openKey) && money > 0) {
            APMidasGameRequest request = new APMidasGameRequest();
            request.offerId = "YOUR_OFFER_ID";
            request.openId = openId;
            request.openKey = openKey;
            request.sessionId = sessionId;
            request.sessionType = sessionType;
            request.zoneId = "1";
            request.pf = platform;
            request.pfKey = "pfKey";
            //游戏或第三方开发者请不要修改账户类型 acctType
            request.acctType = "common";
            // The amount is sent as a string; for example 200 becomes "200".
            request.saveValue = String.valueOf(money);
            request.isCanChange = false;
            // This activity is both host and callback, so the result arrives in MidasPayCallBack
            // and a login request in MidasPayNeedLogin.
            APMidasPayAPI.launchPay(this, request, this);
        } else
            showToast("充值失败，请稍后再试！", 0);
    }

    @Override
    public void MidasPayNeedLogin() {
        LoginActivity.startLogin(this);
    }

    @Override
    public void MidasPayCallBack(final APMidasResponse resp) {
        // The SDK result is moved onto the main thread before it touches toasts or the handler.
        ThreadPool.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (resp != null) {
                    if (resp.resultCode == APMidasPayAPI.PAY_RESULT_ERROR) {
                        //出错，需要重试
                        if (shouldRetryQuery(resp.payState)) {//间隔10s重试两次
                            if (handler != null) {
                                // Message 999 holds the pay state in arg1 and the remaining count
                                // in arg2. handleMessage counts arg2 down from 2 to 0, so the
                                // balance is requested three times: 10, 20 and 30 seconds after
                                // the error.
                                Message msg = handler.obtainMessage(999, resp.payState, 2);
                                handler.sendMessageDelayed(msg, 10000);
                            }
                        } else {
                            showToast("充值失败", 0);
                        }
                    } else if (resp.resultCode == APMidasPayAPI.PAY_RESULT_SUCCESS || resp.resultCode == APMidasPayAPI.PAY_RESULT_ERROR_PAYING) {
                        //充值成功
                        showToast("充值成功", 0);
                        MyBalanceManager.getInstance().requestBalance();
                    } else if (resp.resultCode == APMidasPayAPI.PAY_RESULT_CANCEL) {
                        showToast("支付取消", 0);
                    }
                }
            }
        });
    }

    @Override
    public void onNotify(Event evt) {
        if ("syblogin".equals(evt.source.name)) {
            switch (evt.what) {
                case 1:
                    loadUserInfo();
                    break;
                case 2:
                    break;
            }
        } else if ("PayCenterEvent".equals(evt.source.name)) {
            Object[] params = (Object[]) evt.params;
            // Empty or missing params count as a failure for either code: a toast, the balance
            // shown as "-", and no further handling.
            if (params == null || params.length == 0) {
                showToast(getString(R.string.pay_center_get_failed_1000), 0);
                showBalance(-1);
                return;
            }
            switch (evt.what) {
                case 1:
                    TBodyGetBalanceResp resp = (TBodyGetBalanceResp) params[0];
                    if (resp == null) {
                        showToast(getString(R.string.pay_center_get_failed_1001), 0);
                        return;
                    }
                    RLog.info("Tobin", "resp.iResult:" + resp.iResult + ", resp.iBalance:" + resp.iBalance);
                    // iResult 0 shows the returned balance, 1018 sends the user to login, and any
                    // other value shows a toast.
                    if (resp.iResult == 0) {
                        showBalance(resp.iBalance);
                    } else if (resp.iResult == 1018) { //session 过期
                        LoginActivity.startLogin(this);
                    } else
                        showToast(getString(R.string.pay_center_get_failed_1002), 0);
                    break;
                case 2:
                    // A failed request always shows "-" first. Codes 104 and 105 are only logged
                    // with no toast; any other code shows one.
                    showBalance(-1);
                    int iRet = (Integer) params[0];
                    DLog.info("Tobin", "GetMyBalanceRequest result code:" + iRet + ",msg:" + params[1]);
                    if (iRet == 104 || iRet == 105) {//需要重新登录进行session更新
                        RLog.info("Tobin", "GetMyBalanceRequest need to re-login!");
                    } else
                        showToast(getString(R.string.pay_center_get_failed_1003), 0);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only message 999 is acted on. Each one requests the balance and, while the state
        // qualifies and arg2 is above zero, schedules the next message with arg2 one lower.
        // Returning true marks every message as handled.
        if (msg != null) {
            if (msg.what == 999) {
                MyBalanceManager.getInstance().requestBalance();
                if (shouldRetryQuery(msg.arg1)) {//需要重试
                    if (msg.arg2 > 0) {
                        msg = handler.obtainMessage(999, msg.arg1, msg.arg2 - 1);
                        handler.sendMessageDelayed(msg, 10000);
                    }
                }
            }
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pay_center_payoperaor:
                DLog.info("PayCenterActivity", "pay_center_payoperaor mPayMoney = " + selectedMoney);
                launchPay(selectedMoney);
                // The pay tap is reported to statistics whether or not launchPay started a
                // payment.
                MainLogicCtrl.statics.reportActivityEventCode(this, 1, "", "2");
                break;
        }
    }

    /**
     * Starts this screen with a balance to show at first. A non-Activity context needs
     * FLAG_ACTIVITY_NEW_TASK to start an activity.
     */
    public static void launch(Context context, long money) {
        Intent intent = new Intent(context, PayCenterActivity.class);
        intent.putExtra("payintent_money", money);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * One grid entry: label, amount and whether it is the current pick. The private constructor
     * still lets the enclosing activity create items.
     */
    static final class MoneyItem {
        public String title = null;
        public int money = 0;
        public boolean selected = false;

        private MoneyItem() {}
    }

    /**
     * Grid adapter over its own list of MoneyItem. Selection lives in the items themselves, so
     * getView only reads it.
     */
    static final class MoneyAdapter extends BaseAdapter {
        private Context context = null;
        private List<MoneyItem> items = new ArrayList<MoneyItem>();

        public MoneyAdapter(Context context) {
            this.context = context;
        }

        public void clearSelection() {
            for (int i = 0; i < items.size(); ++i)
                items.get(i).selected = false;
        }

        /**
         * Copies the items into the internal list, so later changes to the caller's list do not
         * show; null empties the grid.
         */
        final void replaceItems(List<MoneyItem> itemList) {
            items.clear();
            if (itemList != null) {
                items.addAll(itemList);
            }
            notifyDataSetChanged();
        }


        public void setItems(final List<MoneyItem> itemList) {
            // Adapter contents are changed only on the main thread; calls from other threads are
            // posted there.
            if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                replaceItems(itemList);
            } else {
                ThreadPool.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        replaceItems(itemList);
                    }
                });
            }
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled view when one is given. The selected item gets the highlight
            // background and pressed color, and the others get the white background and normal
            // color.
            View view = null;
            if (convertView == null) {
                view = View.inflate(context, R.layout.pay_center_money_item, null);
            } else {
                view = convertView;
            }
            MoneyItem item = (MoneyItem) getItem(position);
            TextView content = (TextView) view.findViewById(R.id.pay_item_iv);
            if (item.selected) {
                content.setBackgroundResource(R.drawable.pay_item_select);
                content.setTextColor(context.getResources().getColor(R.color.pay_center_payitem_bg_press));
            } else {
                content.setBackgroundResource(R.drawable.pay_center_item_whitebg);
                content.setTextColor(context.getResources().getColor(R.color.pay_center_payitem_normal));
            }
            content.setText(item.title);
            return view;
        }
    }

    @Override
    public String hasBaseApplication() {
        // Gives the base activity the fixed value "2057".
        return "2057";
    }
}
