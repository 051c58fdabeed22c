/*
 * Inflates a divider image and sizes and colours it from extras on a zone template module taken
 * from the controller's arguments. onInit reads the module first, then inflates the layout, then
 * applies height and colour.
 */
package com.tencent.gamemgc.generalgame.devider;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.tencent.gamejoy.R;
import com.tencent.gamemgc.common.util.DeviceUtils;
import com.tencent.gamemgc.common.util.StringUtils;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.framework.viewcontroller.ViewController;
import com.tencent.gamemgc.generalgame.home.bean.ZoneTemplateModule;

public class DeviderViewController extends ViewController {

    static final ALog.ALogger LOG = new ALog.ALogger(DeviderViewController.class.getSimpleName());

    private ImageView dividerView;

    private ZoneTemplateModule zoneModule;

    @Override
    protected void onInit(){
        super.onInit();
        // zoneModule is only assigned here, so this has to run before any getExtraInt call below.
        registerListeners();
        inflateLayout(R.layout.mgc_devider);
        dividerView = (ImageView) findView(R.id.iv_devider);

        int deviderHeight;
        // A nonzero "dp_height" wins and is converted from dp to pixels (for example 2 becomes
        // dipToPx(2)); otherwise "height" is used directly as pixels.
        int dp_height = zoneModule.getExtraInt("dp_height", 0);
        if(dp_height != 0) {
            deviderHeight = DeviceUtils.dipToPx(getContext(), dp_height);
        }else{
            deviderHeight = zoneModule.getExtraInt("height");
        }
        LOG.debug("deviderHeight:"+deviderHeight);
        // A height of zero keeps whatever height the layout already gives the view.
        if(deviderHeight != 0) {
            ViewGroup.LayoutParams params = dividerView.getLayoutParams();
            params.height = deviderHeight;
            dividerView.setLayoutParams(params);
        }

        int deviderColor = zoneModule.getExtraInt("color", -1);
        LOG.debug("color:" + StringUtils.formatLongWithHex(deviderColor));
        // -1 is the "not set" default, so no background is painted in that case.
        if(deviderColor != -1) {
            // ORing with 0xff000000 forces full alpha, so a stored 0x336699 is painted as opaque
            // 0xff336699.
            dividerView.setBackgroundColor(0xff000000 | deviderColor);
        }

    }

    private void registerListeners(){
        Object[] args = getArguments();
        // The module is the third argument (index 2); with fewer arguments zoneModule stays unset.
        if (args.length > 2){
            zoneModule = (ZoneTemplateModule) args[2];
        }
    }
}
