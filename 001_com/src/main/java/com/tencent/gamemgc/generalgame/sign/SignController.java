/*
 * Shows a sign-in button for one game role and sends a sign request once the role's parameters are
 * known. Init reads the game identity from the arguments, sets up a SignHelper with the result
 * listener, inflates the button with its view hidden, and builds the result dialog. setSignParams
 * and onResume both call enterResumed. That method keeps the view hidden while the open id is null
 * or the area id is negative; otherwise it shows the view and calls requestSign. Status answers
 * set the button text. Sign answers update the button, open the result or error dialog and notify
 * the listener.
 */
package com.tencent.gamemgc.generalgame.sign;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamemgc.activity.newsdetail.NewsDetailActivity;
import com.tencent.gamemgc.common.ClientPlatform;
import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.common.mta.MGCMTAEvent;
import com.tencent.gamemgc.common.mta.MtaHelper;
import com.tencent.gamemgc.common.util.StringUtils;
import com.tencent.gamemgc.core.MGCContext;
import com.tencent.gamemgc.framework.base.BaseError;
import com.tencent.gamemgc.framework.connection.SSOAuthType;
import com.tencent.gamemgc.framework.dataaccess.pb.protomessager2.ProtoMessageRequest;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.framework.viewcontroller.ViewController;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Properties;

public class SignController extends ViewController {

    static final ALog.ALogger logger = new ALog.ALogger("Sign", "SignController");

    /**
     * Package-visible so SignResultListener can mark the day as signed through it.
     */
    SignHelper signHelper;

    private OnSignControllerListener listener;

    /**
     * Both listeners hold this controller. The sign listener is added once in signEnterStarted;
     * the status listener is set again on each request in doSign.
     */
    private SignHelper.OnSignListener signListener = new SignResultListener(this);
    private SignHelper.OnSignStatusListener signStatusListener = new SignStatusListener(this);

    private GameIdentity gameIdentity;
    private String roleId;
    private String roleName;
    private String areaName;
    /**
     * Null until setSignParams runs. enterResumed treats null as not ready.
     */
    String openIdInGame;
    private SSOAuthType authType;
    /**
     * Starts at 0. A negative value makes enterResumed hide the view.
     */
    int areaId;
    ClientPlatform platform;

    private TextView signButton;

    // sign result dialog
    private WFInfoDialog dialog;
    private TextView successText;
    private TextView rewardText;
    private TextView totalSignText;
    private TextView surpriseText;
    private TextView alreadyGrantText;
    private ImageView dialogSignImage;
    /**
     * Set from both status answers and sign answers.
     */
    boolean signed;

    public interface OnSignControllerListener {
        void onSignStatusChanged(SignHelper.SignStatus signStatus);
    }

    @Override
    protected void onInit() {
        super.onInit();
        // Must come first, because signEnterStarted hands gameIdentity to the helper.
        enterCreated();
        signExitCreated();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resends the sign request on every resume, once valid parameters are stored.
        enterResumed();
    }

    private void enterCreated() {
        Object[] os = getArguments();
        // With no arguments, gameIdentity stays null and init carries on.
        if (os == null) {
            logger.error("there is no input, can't work");
            return;
        }
        gameIdentity = (GameIdentity) os[0];
    }
    private void signExitCreated() {
        // The order matters: the helper must exist before the button and dialog listeners can be
        // attached.
        signEnterStarted();
        exitStarted();
        exitResumed();
    }
    private void signEnterStarted() {
        signHelper = new SignHelper();
        signHelper.clearTimer();
        signHelper.setGameIdentity(gameIdentity);
        signHelper.addSignListener(signListener);
    }
    private void exitStarted() {
        inflateLayout(R.layout.mgc_general_sign_button2);
        signButton = (TextView) findView(R.id.sign_button);
        signButton.setOnClickListener(new SignClickListener(this));
        // This call hides the view until enterResumed finds valid parameters.
        registerListeners();
    }
    private void exitResumed() {
        dialog = new WFInfoDialog(getContext());
        // Not cancelable, so the dialog closes through its button, which SignDialogListener
        // dismisses.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.mgc_sign2_dlg_content);
        successText = (TextView) dialog.findContentViewById(R.id.sign_success);
        totalSignText = (TextView) dialog.findContentViewById(R.id.total_sign);
        rewardText = (TextView) dialog.findContentViewById(R.id.textView5);
        alreadyGrantText = (TextView) dialog.findContentViewById(R.id.already_grant);
        surpriseText = (TextView) dialog.findContentViewById(R.id.textView6);
        dialogSignImage = (ImageView) dialog.findContentViewById(R.id.sign_button);
        dialog.setClickListener(new SignDialogListener(this));
    }

    /**
     * 计算所需的参数都准备好使用该方法设置， set params will invoke this
     */
    public void setSignParams(String openIdInGame, SSOAuthType authType, ClientPlatform platform, String roleName, int areaId, String areaName, String roleId) {
        this.openIdInGame = openIdInGame;
        this.authType = authType;
        this.roleName = roleName;
        this.platform = platform;
        this.areaId = areaId;
        this.areaName = areaName;
        this.roleId = roleId;
        // Sends the request straight away, so all values should be passed in this one call.
        enterResumed();
    }

    private void enterResumed() {
        // Example: an area id of -1 hides the view, while area id 0 with a non-null open id shows
        // it and sends the request.
        if (openIdInGame == null || areaId < 0) {
            logger.warn("updateSignButtonState: illegal parameter, openIdInGame=" + openIdInGame + ", areaId=" + areaId);
            getView().setVisibility(View.GONE);
            return;
        }
        getView().setVisibility(View.VISIBLE);
        doSign(openIdInGame, authType, platform, roleName, areaId, roleId);
    }

    public void registerListeners() {
        getView().setVisibility(View.GONE);
    }

    private void doSign(String openIdInGame, SSOAuthType authType, ClientPlatform platform, String roleName, int areaId,
            String roleId) {
        signHelper.setStatusListener(signStatusListener);
        signHelper.requestSign(openIdInGame, authType, platform, roleName, areaId, roleId);
    }

    /**
     * Example: a count of 0 shows only the sign label. A positive count appends a space, the
     * formatted count and the people suffix.
     */
    private void showSignerCount(long count) {
        String s = count > 0 ? " " + StringUtils.formatCount(count) + "人" : "";
        signButton.setText("签到" + s);
        signButton.setBackgroundResource(R.drawable.mgc_sign_button_enable);
    }

    private void postHostEvent(int signDays) {
        // Example: 5 signed days gives the signed label followed by " 5天". 0 days gives the bare
        // label.
        String via = signDays > 0 ? " " + signDays + "天" : "";
        signButton.setText("已签到" + via);
        signButton.setBackgroundResource(R.drawable.mgc_sign_button_disable);
    }

    final boolean openSignPage() {
        // gameIdentity, platform and authType must be non-null here because their values are read.
        // roleId may be null.
        String urlString = buildSignUrl(gameIdentity.getGameId(), roleId, openIdInGame, areaId, platform.getValue(),
                authType.getValue(), areaName);
                NewsDetailActivity.tryOpenWebView(getContext(), urlString, gameIdentity.getGameId());
                return false;
    }

    /**
     * The base URL comes from the "sign_url" config key, with a built-in default that ends in '?'.
     * Parameters are appended after it, with '&' before every one except the first.
     */
    private static String buildSignUrl(int gameId, String roleId, String openIdInGame, int areaId, int platform,
            int accountType, String areaName) {
        // 获取sign页面地址
        String url = MGCContext.getConfig().getString("sign_url", "http://portal.example/signin/html/detail.shtml?");

        url += "gameId=" + gameId;
        // A null roleId is left out. areaName is always encoded, so a null area name becomes the
        // text "null".
        if (roleId != null) {
            url += "&roleId=" + encodeParam(roleId);
        }
        // The open id is appended without encoding, unlike roleId and areaName.
        url += "&gameOpenId=" + openIdInGame;
        url += "&gameAreaId=" + areaId;
        url += "&platformId=" + platform;
        url += "&accountType=" + accountType;
        url += "&gameAreaName=" + encodeParam(areaName);

        return url;
    }

    /**
     * Encodes as UTF-8 form data, so spaces become '+'. UTF-8 is a charset every Java platform
     * must support, so the fallback returns the raw text only if that lookup fails.
     */
    private static String encodeParam(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(value);
        }
    }

    /**
     * Showing a dialog whose window's activity has gone throws BadTokenException. The exception is
     * logged and the dialog stays unshown.
     */
    private void showDialog() {
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            logger.warn("ignore BadTokenException: " + e);
        }
    }

    private CharSequence buildMonthSignText(int monthSignDays) {
        // Example: 12 days renders the month text with the number 12 in the highlight colour.
        return Html.fromHtml("本月已累积签到<font color=\"#fe7a2a\">" + monthSignDays + "</font>天");
    }

    private CharSequence highlightText(String origin) {
        return StringUtils.colorSpan(origin, 0xfffe7a2a);
    }

    /**
     * An array of 30 or more days gives a fixed sentence. Otherwise the days are joined with
     * commas, with "和" before the last one. Example: [7, 15, 28] gives "7天,15天和28天", then the
     * closing prize text.
     */
    private CharSequence buildSurpriseText(int[] surpriseDays) {
        if (surpriseDays == null || surpriseDays.length == 0) {
            logger.error("empty surprize days array");
            return "";
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (surpriseDays.length >= 30) {
            return builder.append("连续签到越多，奖励越丰厚！");
        }

        builder.append("本月累积签到");
        builder.append(StringUtils.colorSpan(String.valueOf(surpriseDays[0]), 0xfffe7a2a));
        builder.append("天");
        // A single day skips all joining. Two days skip the comma loop and are joined with "和"
        // alone.
        if (surpriseDays.length > 1) {
            if (surpriseDays.length > 2) {
                for (int i = 1; i < surpriseDays.length - 1; ++i) {
                    builder.append(",");
                    builder.append(StringUtils.colorSpan(String.valueOf(surpriseDays[i]), 0xfffe7a2a));
                    builder.append("天");
                }
            }
            builder.append("和");
            builder.append(StringUtils.colorSpan(String.valueOf(surpriseDays[surpriseDays.length - 1]), 0xfffe7a2a));
            builder.append("天");
        }
        builder.append("可获得");
        builder.append(StringUtils.colorSpan("神秘大奖！", 0xfffe7a2a));
        return builder;
    }

    private void showSignResult(SignHelper.SignInfo signInfo, boolean hasSign) {
        // hasSign is true only for a SUCCESS status: every field is then filled and shown. Other
        // statuses show just the already-signed message, with the other views hidden.
        if (hasSign) {
            dialogSignImage.setVisibility(View.VISIBLE);
            rewardText.setVisibility(View.VISIBLE);
            alreadyGrantText.setVisibility(View.VISIBLE);
            totalSignText.setVisibility(View.VISIBLE);
            surpriseText.setVisibility(View.VISIBLE);
            successText.setText("签到成功");
            // The area name comes from setSignParams.
            rewardText.setText("奖励已发放到您的游戏账户（" + areaName + ")");
            alreadyGrantText.setText(highlightText(signInfo.prize));
            totalSignText.setText(buildMonthSignText(signInfo.monthState));
            surpriseText.setText(buildSurpriseText(signInfo.surpriseDays));
        } else {
            dialogSignImage.setVisibility(View.GONE);
            rewardText.setVisibility(View.GONE);
            alreadyGrantText.setVisibility(View.GONE);
            totalSignText.setVisibility(View.GONE);
            surpriseText.setVisibility(View.GONE);
            successText.setText("今日已签到，请明天继续");
        }
        showDialog();
    }

    /**
     * Builds a new AlertDialog on each call. BadTokenException is handled as in showDialog.
     */
    private void showErrorDialog(String msg) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle("签到错误");
            builder.setMessage(msg);
            builder.setPositiveButton("确定", new SignErrorOkListener(this));
            builder.create().show();
        } catch (WindowManager.BadTokenException e) {
            logger.warn("ignore BadTokenException: " + e);
        }
    }

    private void notifyStatusChanged(SignHelper.SignStatus status) {
        // With no listener set, the status change is dropped.
        if (listener != null) {
            listener.onSignStatusChanged(status);
        }
    }

    /**
     * TA 上报(签到) 埋点
     */
    final void reportSignClick() {
        // Without a game identity the event is still reported, with empty names and game id -1.
        Properties prop = new Properties();
        String curGameName = gameIdentity == null ? "" : gameIdentity.getName();
        String shortName = gameIdentity == null ? "" : gameIdentity.getPrefixOrEmpty();
        int gameId = gameIdentity == null ? -1 : gameIdentity.getGameId();
        prop.setProperty("game_name", curGameName);
        prop.setProperty("short_gname", shortName);
        prop.setProperty("game_id", String.valueOf(gameId));
        MtaHelper.trackEventWithProps(MGCMTAEvent.GENERAL.GENERAL_SIGN_CLICK.name(), prop);
    }

    /**
     * Sign answer: the button shows the signed days, the dialog the result; a failure shows the
     * error dialog.
     */
    static class SignResultListener implements SignHelper.OnSignListener {
        private final SignController controller;

        SignResultListener(SignController controller) {
            this.controller = controller;
        }

        @Override
        public void onResult(ProtoMessageRequest<Object, SignHelper.SignInfo, SignHelper.SignStatus> request,
                SignHelper.SignStatus status, SignHelper.SignInfo signInfo) {
            // A status other than FAILED but with no info also counts as a failure. Any other
            // answer marks the day signed, updates the button and shows the result dialog.
            if (status == SignHelper.SignStatus.FAILED || signInfo == null) {
                controller.showErrorDialog("签到失败");
            } else {
                controller.signed = true;
                controller.signHelper.markSignedToday(controller.openIdInGame, controller.platform);
                controller.postHostEvent(signInfo.monthState);
                controller.showSignResult(signInfo, status == SignHelper.SignStatus.SUCCESS);
            }
            // The listener is notified after failures and successes alike, but not from onError.
            controller.notifyStatusChanged(status);
        }

        @Override
        public void onError(ProtoMessageRequest<Object, SignHelper.SignInfo, SignHelper.SignStatus> request, BaseError ex) {
            // The error's display message becomes the dialog text. No status change is reported.
            controller.showErrorDialog(ex.getDisplayMessage());
        }
    }

    /**
     * Cached or fetched state: signed shows the signed days, otherwise the signer count.
     */
    static class SignStatusListener implements SignHelper.OnSignStatusListener {
        private final SignController controller;

        SignStatusListener(SignController controller) {
            this.controller = controller;
        }

        @Override
        public void onStatusChanged(SignHelper.SimpleSignInfo simpleSignInfo) {
            // signed mirrors the answer's flag whichever branch runs.
            controller.signed = simpleSignInfo.signedToday;
            if (simpleSignInfo.signedToday) {
                controller.postHostEvent(simpleSignInfo.monthState);
            } else {
                controller.showSignerCount(simpleSignInfo.peopleNum);
            }
        }
    }

    /**
     * Reports the click and opens the sign page.
     */
    static class SignClickListener implements View.OnClickListener {
        private final SignController controller;

        SignClickListener(SignController controller) {
            this.controller = controller;
        }

        @Override
        public void onClick(View v) {
            controller.reportSignClick();
            controller.openSignPage();
        }
    }

    /**
     * Any dialog button only dismisses the result dialog.
     */
    static class SignDialogListener implements WFInfoDialog.OnButtonClickListener {
        private final SignController controller;

        SignDialogListener(SignController controller) {
            this.controller = controller;
        }

        @Override
        public void onClick(WFInfoDialog wfInfoDialog, Button btn) {
            wfInfoDialog.dismiss();
        }
    }

    /**
     * The OK button only dismisses the error dialog.
     */
    static class SignErrorOkListener implements DialogInterface.OnClickListener {
        private final SignController controller;

        SignErrorOkListener(SignController controller) {
            this.controller = controller;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }
}
