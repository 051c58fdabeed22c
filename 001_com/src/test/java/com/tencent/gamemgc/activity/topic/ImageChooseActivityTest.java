package com.tencent.gamemgc.activity.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamemgc.star.home.edit.EditActivity;
import com.tencent.gamemgc.ttxd.sociaty.bean.GameAcountInfo;
import com.tencent.gamemgc.ttxd.sociaty.edit.v2.FeedEditFragmentHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The guild's new-feed editor (FeedEditFragmentHelper.showNewFeedEdit, NewFeedEditFragment) opens
 * MGC's photo picker from its album button; the picker lists the pictures the media store names,
 * one tapped is previewed (PreviewImageActivity) and sent back, and the editor's photo grid shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageChooseActivityTest {

    /** The device's media store, holding the one picture the test took. */
    public static class Media extends ContentProvider {
        static String picture;

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            cursor.addRow(new Object[]{picture});
            return cursor;
        }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void aPicturePickedInTheChooserComesBackToTheEditor() throws Exception {
        File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        camera.mkdirs();
        File shot = new File(camera, "shot.jpg");
        FileOutputStream out = new FileOutputStream(shot);
        out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        out.close();
        Media.picture = shot.getAbsolutePath();
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);

        FragmentActivity guild = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new FeedEditFragmentHelper(guild, android.R.id.content, 102, new GameAcountInfo(), null, null, null)
                .setContainerIds(100, 101).showNewFeedEdit();
        EditActivity editor = Robolectric.buildActivity(EditActivity.class, shadowOf(guild).getNextStartedActivityForResult().intent).setup().get();
        editor.findViewById(R.id.img_album).performClick();
        ShadowActivity.IntentForResult choose = shadowOf(editor).getNextStartedActivityForResult();
        ImageChooseActivity chooser = Robolectric.buildActivity(ImageChooseActivity.class, choose.intent).setup().get();
        GridView photos = (GridView) chooser.findViewById(R.id.gdv_photos);
        for (int i = 0; i < 100 && photos.getAdapter() == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertEquals("Camera", ((TextView) chooser.findViewById(R.id.txt_select_dir)).getText().toString());
        assertEquals(1, photos.getAdapter().getCount());
        photos.getAdapter().getView(0, null, photos).findViewById(R.id.img_photo).performClick();

        // the preview shows the picked picture ticked; its send hands the selection back to the chooser
        chooser.findViewById(R.id.txt_preview).performClick();
        ShadowActivity.IntentForResult preview = shadowOf(chooser).getNextStartedActivityForResult();
        PreviewImageActivity viewer = Robolectric.buildActivity(PreviewImageActivity.class, preview.intent).setup().get();
        assertEquals("1/1", ((TextView) viewer.findViewById(R.id.txt_title)).getText().toString());
        assertTrue(((CheckBox) viewer.findViewById(R.id.chk_selected)).isChecked());
        viewer.findViewById(R.id.txt_send).performClick();
        shadowOf(chooser).receiveResult(preview.intent, shadowOf(viewer).getResultCode(), shadowOf(viewer).getResultIntent());

        chooser.findViewById(R.id.txt_send).performClick();
        assertTrue(chooser.isFinishing());
        shadowOf(editor).receiveResult(choose.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        GridView chosen = (GridView) editor.findViewById(R.id.grd_photos);
        // the picture, then the "+" tile for more
        assertEquals(2, chosen.getAdapter().getCount());
        assertEquals(shot.getAbsolutePath(), chosen.getAdapter().getItem(0));
    }

    @Test
    public void thePreselectedGuildScopeIsNotLabelledPublic() throws Exception {
        FragmentActivity guild = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new FeedEditFragmentHelper(guild, android.R.id.content, 102, new GameAcountInfo(), null, null, null)
                .setContainerIds(100, 101).showNewFeedEdit();
        EditActivity editor = Robolectric.buildActivity(EditActivity.class, shadowOf(guild).getNextStartedActivityForResult().intent).setup().get();
        // the editor preselects the guild-only scope (CONTEXT_TYPE_TTXD_GUILD), which the button must name as such
        assertEquals("公会成员可见", ((TextView) editor.findViewById(R.id.btn_select_visible_scope)).getText().toString());
    }
}
