package com.tencent.gamemgc.generalgame.newmsgtip;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.messagecenter.MessageCenterActivity;
import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.framework.viewcontroller.ViewController;
import com.tencent.gamemgc.model.SybUserInfoManager;
import com.tencent.gamemgc.model.msgcenter.MsgCenterManager;

/**
 * Zone module "messagetip": shows how many new messages the message center holds for the zone's
 * game, and opens the message center on click. Hidden while there are none; read again on every
 * resume.
 */
public class NewMsgTipViewController extends ViewController {

    private GameIdentity gameIdentity;
    private TextView descView;

    @Override
    protected void onInit() {
        super.onInit();
        inflateLayout(R.layout.mgc_zone_entry_bar);
        Object[] args = getArguments();
        if (args != null && args.length > 0) {
            gameIdentity = (GameIdentity) args[0];
        }
        ((TextView) findView(R.id.mgc_entry_title)).setText(R.string.mgc_zone_new_msg_tip);
        descView = (TextView) findView(R.id.mgc_entry_desc);
        getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = getActivity();
                if (activity != null) {
                    MessageCenterActivity.startFromActivity(activity, SybUserInfoManager.getInstance().getLoginUin());
                }
            }
        });
        updateTip();
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateTip();
    }

    private void updateTip() {
        // Messages are counted per zone, the zone being the game id.
        int count = gameIdentity != null ? MsgCenterManager.getInstance().getZoneMsgNum(gameIdentity.getGameId()) : 0;
        if (count > 0) {
            descView.setText(getContext().getString(R.string.mgc_zone_new_msg_count, count));
            getView().setVisibility(View.VISIBLE);
        } else {
            getView().setVisibility(View.GONE);
        }
    }
}
