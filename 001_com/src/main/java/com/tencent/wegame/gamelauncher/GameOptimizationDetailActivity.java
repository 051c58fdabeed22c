/*
 * Shows one game's optimization summary. It is opened through the rmpage deep link that launch
 * builds, and parseIntent reads the game name, package and id back from that link's query. It
 * fills the counters from GameAuxiliaryHelper and shows the device maker and model. It then
 * fetches a remote map of manufacturer keys to lists of supported packages. The switch appears
 * only when the current manufacturer matches a key whose list holds this package; its checked
 * state is read from and written to the AUX_SWITCH_OPEN config flag.
 */
package com.tencent.wegame.gamelauncher;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.tencent.common.log.TLog;
import com.tencent.wegame.common.config.ConfigManager;
import com.tencent.wegame.common.protocol.commonhttp.CommonHttpProtocol;
import com.tencent.wegame.common.protocol.commonhttp.CommonHttpProtocolCallback;
import com.tencent.wegame.common.utils.DataUtil;
import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.framework.app.annotations.NavigationBar;

import java.util.List;
import java.util.Map;
import java.util.Set;

@NavigationBar
public class GameOptimizationDetailActivity extends WGActivity {

    /**
     * Hidden until the remote list confirms support; once shown, its state mirrors the
     * AUX_SWITCH_OPEN config value.
     */
    private Switch switchView;
    private TextView phoneDescView;
    /**
     * Filled from the launch link's query by parseIntent; they stay null or 0 when the activity is
     * started without data.
     */
    private String gameName;
    private String gamePkgName;
    private long gamePid;

    /**
     * Builds the deep link and starts it as an implicit VIEW intent, so the system resolves which
     * activity opens it. Does nothing when the context is null or either name is empty; gamePid is
     * passed through without a check.
     */
    public static void launch(Context context, long gamePid, String gameName, String gamePkgName) {
        if (context == null ||
                TextUtils.isEmpty(gameName) ||
                TextUtils.isEmpty(gamePkgName)) {
            return;
        }
        // Names are URL-encoded so characters such as '&' or spaces cannot break the query;
        // getQueryParameter in parseIntent decodes them again.
        String target = "rmpage://game_opt_detail?gamename=" + Uri.encode(gameName)
                + "&gamepkgname=" + Uri.encode(gamePkgName) + "&gamepid=" + gamePid;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(target));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the fields are already set if setTitle is called while the
        // base class initialises.
        parseIntent();
        super.onCreate(savedInstanceState);

        TextView tvAuxiliaryTitle = (TextView) findViewById(R.id.auxiliary_title);
        tvAuxiliaryTitle.setText("今天对" + gameName + "的优化");


        TextView tvAuxiliaryTimes = (TextView) findViewById(R.id.auxiliary_times);
        // Each counter gets a unit character appended, and the 14 dip size span covers only that
        // last character; for a two-character string such as "3次" the span is [1, 2), so the
        // number keeps the layout's text size.
        SpannableString spanString = new SpannableString(GameAuxiliaryHelper.getInstance().getAuxiliaryTimes(gamePid) + "次");
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(14, true);
        spanString.setSpan(span, spanString.length() - 1, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAuxiliaryTimes.setText(spanString);

        TextView tvMemoryTotal = (TextView) findViewById(R.id.memory_total);
        SpannableString spanMemoryTotal = new SpannableString(GameAuxiliaryHelper.getInstance().getMemoryTotal(gamePid) + "m");
        AbsoluteSizeSpan spanSizeMemoryTotal = new AbsoluteSizeSpan(14, true);
        spanMemoryTotal.setSpan(spanSizeMemoryTotal, spanMemoryTotal.length() - 1, spanMemoryTotal.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvMemoryTotal.setText(spanMemoryTotal);

        TextView tvAppCount = (TextView) findViewById(R.id.app_count);
        SpannableString spanAppCount = new SpannableString(GameAuxiliaryHelper.getInstance().getAppCount(gamePid) + "项");
        AbsoluteSizeSpan spanSizeAppCount = new AbsoluteSizeSpan(14, true);
        spanAppCount.setSpan(spanSizeAppCount, spanAppCount.length() - 1, spanAppCount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAppCount.setText(spanAppCount);

        TextView phoneTypeView = (TextView) findViewById(R.id.phone_type);
        phoneDescView = (TextView) findViewById(R.id.phone_desc);

        phoneTypeView.setText("当前机型  " + getPhoneInfo());
        switchView = (Switch) findViewById(R.id.btn_switch);
        // INVISIBLE rather than GONE keeps the switch's space in the layout while support is still
        // unknown.
        switchView.setVisibility(View.INVISIBLE);
        // The listener is attached before the network reply, so when the later setChecked call
        // changes the switch it also writes that same value back to config.
        switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setSwitchOpen(isChecked);
            }
        });

        CommonHttpProtocol riskProtocol = new CommonHttpProtocol("http://down.example/games.json");
        riskProtocol.postReq(new CommonHttpProtocolCallback() {
            @Override
            public void onSucceeded(Map<String, Object> dataMap, boolean isCached) {
                TLog.e(GameOptimizationDetailActivity.class.getSimpleName(), "onSucceeded fromCache=" + isCached);
                // An empty or missing map leaves the description and the hidden switch as they
                // are.
                if (dataMap == null || dataMap.size() <= 0) {
                    return;
                }
                Set<String> allKeys = dataMap.keySet();
                if (allKeys != null) {
                    String phoneManufacture = Build.MANUFACTURER;
                    if (!TextUtils.isEmpty(phoneManufacture)) {
                        // keys are manufacturer names, values are the package names supported on them
                        for (String phoneType : allKeys) {
                            // Matching is a substring test against the lower-cased manufacturer,
                            // so only lower-case keys can match; e.g. key "abc" matches a
                            // manufacturer "ABC Mobile".
                            if (TextUtils.isEmpty(phoneType) || !phoneManufacture.toLowerCase().contains(phoneType)) {
                                continue;
                            }
                            List<String> contentValue = (List<String>)dataMap.get(phoneType);
                            // Stops at the first key whose list contains this package; keys that
                            // match the manufacturer but lack the package are skipped.
                            if (contentValue != null && contentValue.contains(gamePkgName)) {
                                phoneDescView.setText("支持游戏内的动态优化");
                                switchView.setVisibility(View.VISIBLE);
                                boolean isOpen = isSwitchOpen();
                                switchView.setChecked(isOpen);
                                break;
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailed(int result, String errMsg) {
                TLog.e(GameOptimizationDetailActivity.class.getSimpleName(), "onFailed failed:result=" + result + ",errMsg=" + errMsg);
            }
        });
    }

    private boolean isSwitchOpen() {
        // Defaults to true when the flag was never stored, so a supported game shows the switch on
        // until the user turns it off.
        return ConfigManager.getInstance().getBooleanConfig("AUX_SWITCH_OPEN", true);
    }

    private void setSwitchOpen(boolean isOpen) {
        ConfigManager.getInstance().putBooleanConfig("AUX_SWITCH_OPEN", isOpen);
    }

    /**
     * Leaves all three fields untouched when there is no intent or no data URI.
     */
    private void parseIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        Uri uri = intent.getData();
        if (uri != null) {
            gamePid = DataUtil.optLong(uri.getQueryParameter("gamepid"));
            gameName = uri.getQueryParameter("gamename");
            gamePkgName = uri.getQueryParameter("gamepkgname");
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        title = TextUtils.isEmpty(gameName) ? "游戏环境优化" : gameName;
        super.setTitle(title);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_opt_detail;
    }

    public String getPhoneInfo(){

        // Manufacturer and model are joined by two spaces, the same spacing as the label this is
        // appended to.
        String result = Build.MANUFACTURER + "  " + Build.MODEL;
        return result;

    }
}
