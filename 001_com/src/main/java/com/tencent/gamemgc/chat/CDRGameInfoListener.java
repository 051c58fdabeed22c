package com.tencent.gamemgc.chat;

import android.content.Intent;
import android.view.View;

import com.tencent.gamemgc.common.util.PackageUtil;
import com.tencent.gamemgc.framework.base.BaseError;
import com.tencent.mgcproto.tafproxysvr.TAndroidApkInfo;
import com.tencent.mgcproto.tafproxysvr.TUniGameBaseInfoV2;

/**
 * 游戏信息到达后, 游戏已安装时显示"启动游戏"按钮
 */
class CDRGameInfoListener implements com.tencent.gamemgc.model.GameInfoManager.OnRequestGameInfoListener {
    private final CDRNoticeFragment fragment;

    CDRGameInfoListener(CDRNoticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(TUniGameBaseInfoV2 info) {
        if (info == null || info.androidapkinfochannelmap == null || info.androidapkinfochannelmap.isEmpty()
                || fragment.getActivity() == null || fragment.launchButton == null) {
            return;
        }
        TAndroidApkInfo apk = info.androidapkinfochannelmap.get(0);
        final String pkgName = apk.pkgname != null ? apk.pkgname.utf8() : null;
        if (pkgName == null || !PackageUtil.isPackageInstalled(fragment.getActivity(), pkgName)) {
            return;
        }
        fragment.launchButton.setVisibility(View.VISIBLE);
        fragment.launchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = PackageUtil.getComponentIntent(v.getContext(), pkgName, null);
                v.getContext().startActivity(intent);
                fragment.reportLaunchGame();
            }
        });
    }

    @Override
    public void onError(BaseError error) {
        CDRNoticeFragment.LOG.error("request game info failed:" + error);
    }
}
