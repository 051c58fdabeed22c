/*
 * Told when an item's view starts and finishes scrolling.
 */
package com.tencent.wegame.danmu;

import android.view.View;

public interface IDisplayCallback {

    void onItemShow(DanmuItem item, View view);

    void onItemHide(DanmuItem item, View view);
}
