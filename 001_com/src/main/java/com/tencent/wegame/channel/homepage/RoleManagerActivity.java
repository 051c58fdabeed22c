package com.tencent.wegame.channel.homepage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.wegame.bean.GameRoleItem;
import com.tencent.wegame.channel.R;
import com.tencent.wegame.channel.event.Event;
import com.tencent.wegame.channel.protocol.SaveRoleDisplayCfgProtocol;
import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.framework.app.annotations.NavigationBar;
import com.tencent.wegame.util.GamejoyUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user's game roles, each with whether the homepage shows it. "完成" saves the
 * display flags in the listed order and tells the homepage to reload its roles.
 */
@NavigationBar(title = "角色管理")
public class RoleManagerActivity extends WGActivity {

    private static final String EXTRA_ROLES = "roles";

    private final List<GameRoleItem> roles = new ArrayList<>();
    private final List<CheckBox> displayBoxes = new ArrayList<>();

    public static void startRoleManager(Context context, ArrayList<GameRoleItem> roles) {
        Intent intent = new Intent(context, RoleManagerActivity.class);
        intent.putExtra(EXTRA_ROLES, roles);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_role_manager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object extra = getIntent().getSerializableExtra(EXTRA_ROLES);
        if (extra instanceof List) {
            for (Object o : (List) extra) {
                if (o instanceof GameRoleItem) {
                    roles.add((GameRoleItem) o);
                }
            }
        }

        LinearLayout list = (LinearLayout) findViewById(R.id.role_list);
        LayoutInflater inflater = LayoutInflater.from(this);
        for (GameRoleItem item : roles) {
            View row = inflater.inflate(R.layout.item_role_manager, list, false);
            String name = TextUtils.isEmpty(item.game_name) ? item.role_name : item.game_name + " " + item.role_name;
            ((TextView) row.findViewById(R.id.role_name)).setText(name);
            CheckBox display = (CheckBox) row.findViewById(R.id.role_display);
            display.setChecked(item.is_hide != 1);
            displayBoxes.add(display);
            list.addView(row);
        }

        View done = addRightBarButton("完成");
        if (done != null) {
            done.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveDisplayCfg();
                }
            });
        }
    }

    private void saveDisplayCfg() {
        SaveRoleDisplayCfgProtocol.Param param = new SaveRoleDisplayCfgProtocol.Param();
        param.user_id = GamejoyUtils.getCurrentUserId();
        param.role_display_cfg_list = new ArrayList<>();
        for (int i = 0; i < roles.size(); i++) {
            GameRoleItem item = roles.get(i);
            SaveRoleDisplayCfgProtocol.UserGameRoleDisplayCfg cfg = new SaveRoleDisplayCfgProtocol.UserGameRoleDisplayCfg();
            cfg.game_id = item.game_id;
            cfg.zone_id = item.zone_id;
            cfg.display_flag = displayBoxes.get(i).isChecked() ? 1 : 0;
            cfg.pos = i;
            param.role_display_cfg_list.add(cfg);
        }
        new SaveRoleDisplayCfgProtocol().postReq(param, new ProtocolCallback<SaveRoleDisplayCfgProtocol.Result>() {
            @Override
            public void onSuccess(SaveRoleDisplayCfgProtocol.Result result) {
                if (isDestroyed()) {
                    return;
                }
                if (result != null && result.result == 0) {
                    EventBus.getDefault().post(new Event.UpdateRoleEvent());
                    finish();
                } else {
                    WGToast.showToast(result == null || TextUtils.isEmpty(result.errMsg) ? "保存失败，请重试！" : result.errMsg);
                }
            }

            @Override
            public void onFail(int errCode, String errMsg, @Nullable SaveRoleDisplayCfgProtocol.Result result) {
                if (!isDestroyed()) {
                    WGToast.showToast("保存失败，请重试！");
                }
            }
        });
    }
}
