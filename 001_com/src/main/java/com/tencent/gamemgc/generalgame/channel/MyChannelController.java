package com.tencent.gamemgc.generalgame.channel;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.channel.mine.MineChannelActivity;
import com.tencent.gamemgc.framework.viewcontroller.ViewController;
import com.tencent.gamemgc.generalgame.home.bean.ZoneTemplateModule;
import com.tencent.gamemgc.model.SybUserInfoManager;

/**
 * Zone module "my_channel": an entry bar that opens the channels the user has joined.
 * Arguments as for every zone module: GameIdentity, ZoneTemplateTab, ZoneTemplateModule.
 */
public class MyChannelController extends ViewController {

    @Override
    protected void onInit() {
        super.onInit();
        inflateLayout(R.layout.mgc_zone_entry_bar);
        TextView title = (TextView) findView(R.id.mgc_entry_title);
        Object[] args = getArguments();
        ZoneTemplateModule module = (args != null && args.length > 2) ? (ZoneTemplateModule) args[2] : null;
        // The module's name is the title; the default names the entry.
        title.setText(module != null && !TextUtils.isEmpty(module.getName())
                ? module.getName() : getContext().getString(R.string.mgc_zone_my_channel));
        getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MineChannelActivity.start(getContext(), "zone_my_channel",
                        SybUserInfoManager.getInstance().getLoginUin());
            }
        });
    }
}
