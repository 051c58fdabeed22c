/*
 * Binds each AuxiliaryItem row of the do-not-disturb list and handles taps on it. When
 * accessibility is off, the SMS row sends the user to accessibility settings with
 * AuxiliaryActivity.MANUAL_NOTIFICATION_SHIELD_REQ. Otherwise it starts SMS shielding through
 * AuxiliaryHelper.openSettingIfEnabled, with a tips popup shown until the callback arrives. Every
 * other row opens ShieldAppListActivity, and both paths report an event. The context is cast to
 * WGActivity, so the adapter must be built with an activity of that type.
 */
package com.tencent.wegame.gamehelper;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.tencent.dslist.core.CommonAdapter;
import com.tencent.dslist.core.ViewHolder;
import com.tencent.wegame.common.config.ConfigManager;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.common.utils.SafeClickListener;
import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.ReportServiceProtocol;
import com.tencent.wegame.freeplay.UserConfigHelper;
import com.tencent.wegame.freeplay.accessibility.IAccessiblityListener;
import com.tencent.wegame.freeplay.accessibility.MyAccessibilityService;
import com.tencent.wegame.util.AppUtil;
import com.tencent.wegame.freeplay.guid.TipsPopupWindow;
import com.tencent.wegame.gamelauncher.R;

public class AuxiliaryAdapter extends CommonAdapter {
    private String userId;
    /**
     * Fetched once when the adapter is constructed and reused for every click report.
     */
    private ReportServiceProtocol reportService = WGServiceManager.getService(ReportServiceProtocol.class);

    public AuxiliaryAdapter(Context context, String userId, int layoutResID) {
        super(context, layoutResID);
        this.userId = userId;

    }

    @Override
    public void convert(ViewHolder holder, Object object, int position, int layoutResID, boolean isScroll) {
        AuxiliaryItem item = (AuxiliaryItem)object;

        // The listener is set on every bind because item views are reused by the list; each new
        // listener captures the item of its current position.
        holder.getItemView().setOnClickListener(new SafeClickListener() {
            @Override
            protected void onClicked(View view) {
                if (item == AuxiliaryItem.TYPE_SHIELD_SMS) {
                    if (!MyAccessibilityService.isAccessibilityEnabled(context)) {
                        // 检测无障碍权限是否开启
                        AppUtil.openAccessibilitySettings((WGActivity) context, AuxiliaryActivity.MANUAL_NOTIFICATION_SHIELD_REQ);
                    } else {
                        enableSmsShield();
                        reportService.reportEventValues(context,"auxiliary_shield_sms");
                    }
                } else {
                    ShieldAppListActivity.launch(view.getContext());
                    reportService.reportEventValues(context,"auxiliary_shield_notify");
                }
            }
        });

        // INVISIBLE rather than GONE keeps the icon's space in the row layout.
        holder.getView(R.id.exception_icon).setVisibility(View.INVISIBLE);
        holder.getView(R.id.func_icon).setBackgroundResource(item.getResId());

        AuxiliaryItem notiItem = AuxiliaryItem.TYPE_SHIELD_APP_NOTI;
        if (item.getType() == notiItem.getType()) {
        }
        Resources resources = context.getResources();
        boolean sms = false;
        if (item == AuxiliaryItem.TYPE_SHIELD_SMS) {
            sms = UserConfigHelper.isShieldSmsEnabled();
        }
        boolean sysOk = item.sysOk();

        TextView textView = holder.getView(R.id.func_desc);
        // Checks run in order: exception state, enabled SMS shielding, then system support.
        // Example: the notification row below API 18 has sysOk false and so gets color c5; the SMS
        // row always passes sysOk, so it ends at c3 whether or not shielding is on.
        int textColor;
        if (item.isException(context)) {
            textColor = resources.getColor(R.color.c9);
        } else if (sms) {
            textColor = resources.getColor(R.color.c3);
        } else if (!sysOk) {
            textColor = resources.getColor(R.color.c5);
        } else {
            textColor = resources.getColor(R.color.c3);
        }

        textView.setText(item.getName());
        textView.setTextColor(textColor);

    }

    /**
     * The callback stores the reported version under shield_sms_version before deciding whether to
     * show the unsupported-system toast, so the version is saved even when the setting was not
     * opened.
     */
    private void enableSmsShield() {
        TipsPopupWindow.getInstance((WGActivity) context).showShort();
        AuxiliaryHelper.openSettingIfEnabled(new IAccessiblityListener() {
            @Override
            public void onStateChanged(boolean settingOpened, int ver) {
                TipsPopupWindow.getInstance((WGActivity) context).dismiss();
                // 保存配置
                ConfigManager.getInstance().putIntConfig("shield_sms_version", ver);

                if (!settingOpened) {
                    //弹出提示，手游宝不支持自动设置，请自行设置
                    WGToast.showToast(context, "暂不支持此系统，请到设置中心自行设置");
                }
            }
        }, (WGActivity) context);
    }
}
