/*
 * Screen that lists apps with a switch for each one. onCreate collects every installed package
 * into two parallel request lists, binds the list view, registers for "Settings" event 1 and
 * starts a refresh task on a new thread. onResume sends the lists to QmiSettingManager. onNotify
 * replaces the adapter data when event 1 carries a QmiShowInfo list. Switch changes go to
 * QmiSwitchListener, which gets each row's item from the switch's tag.
 */
package com.tencent.gamejoy.ui.setting;

import RalvoMex.TGameVerInfo;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.component.ui.widget.SwitchButton;
import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.component.utils.log.LogUtil;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.business.setting.QmiSettingManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.setting.QmiShowInfo;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.qqgamemi.MIUINotifyHelper;

import java.util.ArrayList;
import java.util.List;

public class QMiSettingsActivity extends TActivity implements Observer {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qmi_settings);
        setTitleText("游戏助手开关");
        // Must run after setContentView, because it looks up the list view and the empty view.
        onInviteDismissed();
        new MIUINotifyHelper(this).show();
        // The observer is added before the refresh thread starts, so an event posted by that task
        // is not missed.
        EventCenter.getInstance().addUIObserver(this, "Settings", 1);
        new Thread(new QmiSettingRefreshTask(this)).start();
    }

    @Override
    protected ToolbarStyle getToolbarStyle() {
        return ToolbarStyle.SUB_ACTIVITY;
    }

    private ListView settingsList = null;
    /**
     * Created during field initialisation with the activity as its context, before onCreate runs.
     */
    private SettingsAdapter adapter = new SettingsAdapter(this);
    /**
     * Filled in the same loop as gameInfos, so index i refers to the same package in both lists.
     */
    private ArrayList<String> packageNames = new ArrayList<String>();
    private ArrayList<TGameVerInfo> gameInfos = new ArrayList<TGameVerInfo>();

    private void onInviteDismissed() {
        PackageManager pm = getPackageManager();
        // Flag 0 asks for basic PackageInfo; every package the manager returns is added without
        // filtering.
        List<PackageInfo> pkgs = pm.getInstalledPackages(0);
        for (PackageInfo pi : pkgs) {
            TGameVerInfo info = new TGameVerInfo();
            info.gamePkgName = pi.packageName;
            info.versionCode = pi.versionCode;
            info.versionName = pi.versionName;
            gameInfos.add(info);
            packageNames.add(pi.packageName);
        }
        settingsList = (ListView) findViewById(R.id.settings_list);
        settingsList.setAdapter(adapter);
        TextView emptyView = (TextView) findViewById(R.id.empty);
        // The empty view is shown while the adapter has no items, for example before the first
        // event arrives.
        settingsList.setEmptyView(emptyView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the request is sent again each time the screen returns; the
        // lists are built only in onCreate, so packages installed later are not in them.
        saveSettings();
        MainLogicCtrl.statics.reportEvent(264);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the observer stops events from reaching the destroyed activity.
        EventCenter.getInstance().removeObserver(this);
    }

    private void saveSettings() {
        QmiSettingManager.getInstance().sendGameItemRequest(gameInfos, packageNames);
    }

    class SettingsAdapter extends SafeAdapter {
        final QMiSettingsActivity activity = QMiSettingsActivity.this;
        private Context context = null;
        /**
         * One listener is shared by all rows; it tells them apart through the switch tag set in
         * getView.
         */
        private CompoundButton.OnCheckedChangeListener checkedListener = new QmiSwitchListener(
                this);

        public SettingsAdapter(Context context) {
            super();
            this.context = context;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            // position is incremented and getItem(position - 1) is read, so each row shows the
            // item at its original position; for example, row 0 reads item 0.
            position++;
            SettingsViewHolder holder = null;
            if (null == convertView) {
                convertView = LayoutInflater.from(context).inflate(R.layout.qmi_settings_item,
                        parent, false);

                holder = new SettingsViewHolder();
                holder.nameView = (TextView) convertView.findViewById(R.id.settings_app_name);
                holder.iconView = (ImageView) convertView.findViewById(R.id.settings_app_icon);
                holder.switchView = (SwitchButton) convertView
                        .findViewById(R.id.settings_switch);
                // The listener is attached only when a row view is created; recycled rows keep it.
                holder.switchView.setOnCheckedChangeListener(checkedListener);
                convertView.setTag(holder);
            } else {
                holder = (SettingsViewHolder) convertView.getTag();
            }

            QmiShowInfo item = (QmiShowInfo) getItem(position - 1);
            holder.nameView.setText(item.gameName);

            // The tag is set before setChecked, so if setChecked triggers the listener, it sees
            // this row's item rather than the item the recycled view showed before.
            holder.switchView.setTag(item);
            holder.switchView.setChecked(item.enable);

            try {
                // The icon comes from the installed package; if that package is not found, a
                // default drawable is shown and the exception is logged.
                holder.iconView.setImageDrawable(getPackageManager().getApplicationIcon(
                        item.gamePackageName));
            } catch (PackageManager.NameNotFoundException e) {
                holder.iconView.setImageResource(R.drawable.qmi_stand1);
                LogUtil.i("QMiSettingsActivity", e.getMessage(), e);
            }

            return convertView;
        }
    }

    static class SettingsViewHolder {
        public TextView nameView;
        public ImageView iconView;
        public SwitchButton switchView;
    }

    @Override
    public String hasBaseApplication() {
        return "1019";
    }

    @Override
    public void onNotify(Event event) {
        if ("Settings".equals(event.source.name)) {
            switch (event.what) {
                case 1:
                    // event.params must be an Object[] whose first element is the list; any other
                    // shape throws a ClassCastException here.
                    List<QmiShowInfo> list = (List<QmiShowInfo>) ((Object[]) event.params)[0];
                    adapter.setDatas(list);
                    break;
                default:
                    break;
            }
        }
    }
}
