package com.tencent.gamejoy.ui.picpicker;

import static com.tencent.gamejoy.ui.friend.SearchFriendActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.widget.GridView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.global.activity.PhotoCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

/**
 * The picture picker as a background setting opens it (launchSingle): it lists the phone's pictures
 * (MediaStore, here a provider holding one picture), a tap on the picture opens the crop screen,
 * whose "use it" saves the cropped area as a JPEG that the picker hands back to its caller.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalPicPickerCropTest {

    static String picture;

    /** MediaStore's images: the one picture the test wrote. */
    public static class Images extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(p);
            cursor.addRow(new Object[] { picture });
            return cursor;
        }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /** The picker as launchSingle opens it, once its grid lists the camera cell and the one picture. */
    static LocalPicPickerActivity openPicker() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "DCIM/red.png");
        file.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "png", file);
        picture = file.getPath();
        Robolectric.buildContentProvider(Images.class).create("media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LocalPicPickerActivity.launchSingle(host);
        final Intent open = shadowOf(host).getNextStartedActivity();
        LocalPicPickerActivity picker = Robolectric.buildActivity(LocalPicPickerActivity.class, open).setup().get();
        GridView grid = picker.findViewById(R.id.pic_grid);
        waitFor(() -> grid.getAdapter().getCount() == 2); // the camera cell, then the picture
        assertEquals(2, grid.getAdapter().getCount());
        return picker;
    }

    @Test
    public void pickedPictureIsCroppedAndReturned() throws Exception {
        final LocalPicPickerActivity picker = openPicker();
        final GridView grid = picker.findViewById(R.id.pic_grid);
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.img_avator).performClick();

        Intent cropIntent = shadowOf(picker).getNextStartedActivity();
        assertNotNull("the picture opened no crop screen", cropIntent);
        assertEquals(PhotoCropActivity.class.getName(), cropIntent.getComponent().getClassName());
        final PhotoCropActivity crop = Robolectric.buildActivity(PhotoCropActivity.class, cropIntent).setup().get();
        waitFor(() -> crop.getTitlebar().getRightLayout().isEnabled()); // the picture is shown
        crop.getTitlebar().getRightLayout().performClick();
        waitFor(crop::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        Intent cropped = shadowOf(crop).getResultIntent();
        assertTrue("no cropped image was saved", new File(cropped.getStringExtra("CROP_IMAGE_URL")).length() > 0);

        shadowOf(picker).receiveResult(cropIntent, Activity.RESULT_OK, cropped);
        assertTrue(picker.isFinishing());
        ArrayList<String> picked = shadowOf(picker).getResultIntent().getStringArrayListExtra("picture_array");
        assertEquals(cropped.getStringExtra("CROP_IMAGE_URL"), picked.get(0));
    }
}
