/*
 * Protocol request for command 1006, with device info attached, that asks for the recording
 * configuration of the currently chosen game. packageJceStruct fills the request from the game
 * package saved in RecordSettings, the version codes of that game and of the host app, and the
 * build display string. The reply is parsed as TBodyGetGameJoyRecordingConfRsp, which RecordConfig
 * can wrap.
 */
package com.tencent.gamejoy.recorder;

import TelreZo.TBodyGetGameJoyRecordingConfReq;
import TelreZo.TBodyGetGameJoyRecordingConfRsp;

import android.os.Build;
import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.utils.log.LogUtil;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class PluginConfigRequest extends QQGameProtocolRequest {

    private int cmdId = -1;

    public PluginConfigRequest(Handler handler, Object... params) {
        super(1006, handler, params);
        // Kept equal to the command passed to the superclass.
        this.cmdId = 1006;
        setNeedDeviceInfo(true);
    }

    @Override
    protected JceStruct packageJceStruct(Object... params) {
        TBodyGetGameJoyRecordingConfReq req = new TBodyGetGameJoyRecordingConfReq();
        req.version = 0;
        req.enc = Utility.getEnc();
        // The package saved through RecordSettings.setGamePkgName; null when no game has been
        // chosen yet.
        req.gamePkgName = RecordSettings.getInstance().getGamePkgName();
        // The version of the target game here and of this host app two lines below, both looked up
        // by package name.
        req.gameVersion = Utility.getVersionCode(DLApp.getAppContext(), req.gamePkgName);
        req.pluginId = 9506698241L;
        req.srpVersion = Utility.getVersionCode(DLApp.getAppContext(), DLApp.getAppContext().getPackageName());
        // Build.DISPLAY is the display ID string of the system build.
        req.display = Build.DISPLAY;
        
        LogUtil.d("PluginConfigRequest",
                String.format("target(version,enc,pkgname,gameVersion,pluginId,srpVersion,display)to(%d,%s,%s,%s,%d,%s,%s)",
                        req.version,
                        req.enc,
                        req.gamePkgName,
                        req.gameVersion,
                        req.pluginId,
                        req.srpVersion,
                        req.display));
        return req;
    }

    @Override
    public Class<? extends JceStruct> getResponseClass() {
        return TBodyGetGameJoyRecordingConfRsp.class;
    }
}
