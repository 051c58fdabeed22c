package com.tencent.gamemgc.generalgame.channel;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.channel.ChannelExposeFactory;
import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.framework.viewcontroller.ViewController;
import com.tencent.gamemgc.generalgame.home.bean.ZoneTemplateModule;

/**
 * Zone module "all_channel": an entry bar that opens the channel list of the zone's game.
 * Arguments as for every zone module: GameIdentity, ZoneTemplateTab, ZoneTemplateModule.
 */
public class AllChannelController extends ViewController {

    private GameIdentity gameIdentity;

    @Override
    protected void onInit() {
        super.onInit();
        inflateLayout(R.layout.mgc_zone_entry_bar);
        TextView title = (TextView) findView(R.id.mgc_entry_title);
        Object[] args = getArguments();
        if (args != null && args.length > 0) {
            gameIdentity = (GameIdentity) args[0];
        }
        ZoneTemplateModule module = (args != null && args.length > 2) ? (ZoneTemplateModule) args[2] : null;
        title.setText(module != null && !TextUtils.isEmpty(module.getName())
                ? module.getName() : getContext().getString(R.string.mgc_zone_all_channel));
        getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Channels are kept by the game's syb app id.
                if (gameIdentity != null) {
                    ChannelExposeFactory.getInstance().openChannelList(getContext(),
                            gameIdentity.getSybGameAppId(), gameIdentity.getName());
                }
            }
        });
    }
}
