package com.tencent.gamejoy.business.picpicker;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventSource;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamejoy.app.DLApp;

import java.io.File;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

/**
 * 存储权限到手后运行: 在后台读出本机图片 (新的在前), 按所在目录分组, 以 "picpicker" 事件
 * (what 1, 参数: 全部图片的列表, 目录 -> 图片列表的条目) 交给选图页.
 */
class Permission implements Runnable {

    @Override
    public void run() {
        ThreadPool.runOnNonUIThread(new Runnable() {
            @Override
            public void run() {
                List<Picture> pictures = new ArrayList<Picture>();
                Map<String, List<Picture>> dirs = new LinkedHashMap<String, List<Picture>>();
                Context context = DLApp.getAppContext();
                Cursor cursor = null;
                try {
                    cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            new String[] { MediaStore.Images.Media.DATA }, null, null,
                            MediaStore.Images.Media.DATE_MODIFIED + " DESC");
                    while (cursor != null && cursor.moveToNext()) {
                        String path = cursor.getString(0);
                        if (path == null) {
                            continue;
                        }
                        Picture picture = new Picture(path);
                        pictures.add(picture);
                        String dir = new File(path).getParent();
                        List<Picture> list = dirs.get(dir);
                        if (list == null) {
                            list = new ArrayList<Picture>();
                            dirs.put(dir, list);
                        }
                        list.add(picture);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                List<Entry<String, List<Picture>>> dirEntries = new ArrayList<Entry<String, List<Picture>>>();
                for (Entry<String, List<Picture>> e : dirs.entrySet()) {
                    dirEntries.add(new SimpleEntry<String, List<Picture>>(e.getKey(), e.getValue()));
                }
                EventCenter.getInstance().notify(new EventSource("picpicker"), 1, Event.EventRank.NORMAL,
                        pictures, dirEntries);
            }
        });
    }
}
