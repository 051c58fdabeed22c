/*
 * UI-thread task posted by CoreMemberListLoader when no member info comes back. It calls
 * openWithFlag with the view's context, two fixed strings and false.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import com.tencent.qqgame.chatgame.core.data.DataModel;

class ShowLoadingTask implements Runnable {

    final CoreMemberListLoader loader;

    ShowLoadingTask(CoreMemberListLoader memberLoader) {
        loader = memberLoader;
    }

    public void run() {
        DataModel.getPlatformFactory().openWithFlag(loader.listView.getContext(), "正在加载", "加载中", false);
    }
}
