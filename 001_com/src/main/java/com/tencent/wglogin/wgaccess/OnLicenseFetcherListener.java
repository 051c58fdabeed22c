package com.tencent.wglogin.wgaccess;

import com.tencent.wglogin.connect.ConnectLicense;

interface OnLicenseFetcherListener {
    void onLicenseFetched(ConnectLicense connectLicense);

    void onAuthRequired(WGAccessAuthProvider.Reason reason);
}
