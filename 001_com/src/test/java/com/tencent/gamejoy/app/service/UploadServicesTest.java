package com.tencent.gamejoy.app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.component.net.http.upload.UploadTask;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.friend.SearchFriendActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The upload services as their callers start them, for a signed-in account: a video (UploadTopicManager's
 * com.tencent.gamejoy.UPLOAD) and a photo (com.tencent.gamejoy.PHOTOUPLOAD, as UploadTopicManager sends a topic's picture) are
 * queued with the upload manager, which announces each task.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadServicesTest {

    private final List<Event> seen = new ArrayList<Event>();
    private final Observer observer = new Observer() {
        @Override
        public void onNotify(Event event) {
            seen.add(event);
        }
    };

    private static String file(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(name.getBytes());
        }
        return file.getAbsolutePath();
    }

    private static <T extends Service> void start(Class<T> declared, Intent intent) {
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveService(intent, 0);
        assertNotNull("no service takes " + intent, info);
        assertEquals(declared.getName(), info.serviceInfo.name);
        Robolectric.buildService(declared, intent).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void videoAndPhotoAreQueued() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SearchFriendActivityTest.signIn(10001L);
        EventCenter.getInstance().addUIObserver(observer, "writeOperation", 5);
        EventCenter.getInstance().addUIObserver(observer, "getPhotoListDetails", 4, 5);

        String video = file("clip.mp4");
        start(UploadService.class, new Intent("com.tencent.gamejoy.UPLOAD").setClass(app, UploadService.class)
                .putExtra("video_path", video).putExtra("game_package_name", "LocalVideoActivity.allPackages")
                .putExtra("video_desc", "").putExtra("share_sybid", MainLogicCtrl.sybLoginManager.getSybId())
                .putExtra("com_from_qmi", false));
        String photo = file("crop.jpg");
        start(UploadPhotoService.class, new Intent("com.tencent.gamejoy.PHOTOUPLOAD").setClass(app, UploadPhotoService.class)
                .putExtra("upload_img_id", "img-1").putExtra("photo_path", photo).putExtra("parent_id", "forum")
                .putExtra("share_sybid", MainLogicCtrl.sybLoginManager.getSybId()).putExtra("com_from_qmi", false));

        assertEquals(String.valueOf(seen), 2, seen.size());
        assertEquals("writeOperation", seen.get(0).source.name);
        assertEquals(video, ((UploadTask) ((Object[]) seen.get(0).params)[1]).uploadFilePath);
        assertEquals("the photo was not queued", 4, seen.get(1).what);
        assertEquals(photo, ((UploadTask) ((Object[]) seen.get(1).params)[0]).uploadFilePath);
    }
}
