package com.tencent.gamejoy.ui.channel.information.common;

import com.tencent.component.net.download.multiplex.task.Task;
import com.tencent.component.net.download.multiplex.task.TaskObserver;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.global.utils.zippatch.Tools;

/**
 * 勋章动画包下载完成后，解压到与压缩包同名（去掉扩展名）的目录
 */
class MedalDownloadCallback implements TaskObserver {

    final String path;

    MedalDownloadCallback(String path) {
        this.path = path;
    }

    @Override
    public void onTaskCompleted(Task task) {
        DLog.debug("DownLoadMedalUtil", "medal downloaded:" + path);
        Tools.unzipFile(path, path.substring(0, path.lastIndexOf(".")));
    }
}
