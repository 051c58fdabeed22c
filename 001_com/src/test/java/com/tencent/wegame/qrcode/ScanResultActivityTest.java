package com.tencent.wegame.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.tencent.gamejoy.photopicker.ImagePreviewActivity;
import com.tencent.gamejoy.photopicker.photoview.ImgUri;
import com.tencent.gamejoy.photopicker.photoview.PhotoView;
import com.tencent.gamejoy.ui.friend.SearchFriendActivityTest;
import com.tencent.wegame.mangod.MangodApplication;
import com.tencent.wegame.util.ActivityOpenHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** The scan result page, opened as the app opens it: ActivityOpenHelper.openQrcodeResult (app_page_scheme://qrcode_result); the code of a previewed picture. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MangodApplication.class)
public class ScanResultActivityTest {

    @Test
    public void resultLinkShowsTheScannedText() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityOpenHelper.openQrcodeResult(app, "WG-1234");

        Intent next = shadowOf(app).getNextStartedActivity();
        ResolveInfo target = app.getPackageManager().resolveActivity(next, PackageManager.MATCH_DEFAULT_ONLY);
        assertNotNull("no activity for " + next.getData(), target);
        assertEquals(ScanResultActivity.class.getName(), target.activityInfo.name);

        ScanResultActivity page = Robolectric.buildActivity(ScanResultActivity.class, next).setup().get();
        assertEquals("WG-1234", ((TextView) page.findViewById(R.id.text)).getText().toString());
    }

    @Test
    public void resultLinkShowsAScannedUrlWhole() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityOpenHelper.openQrcodeResult(app, "https://join.example/room?id=7&from=scan");

        Intent next = shadowOf(app).getNextStartedActivity();
        ScanResultActivity page = Robolectric.buildActivity(ScanResultActivity.class, next).setup().get();
        assertEquals("https://join.example/room?id=7&from=scan", ((TextView) page.findViewById(R.id.text)).getText().toString());
    }

    /** A picture holding a QR code, previewed as a chat picture opens it: a long press decodes it (QRCodeService), offers 识别图中二维码, which opens the code's text. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void longPressedPictureOpensItsCode() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BitMatrix code = new QRCodeWriter().encode("WG-QR-42", BarcodeFormat.QR_CODE, 240, 240);
        Bitmap picture = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                picture.setPixel(x, y, code.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        File file = new File(app.getCacheDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<ImgUri> pictures = new ArrayList<>();
        pictures.add(new ImgUri("1", "file://" + file.getAbsolutePath()));
        ImagePreviewActivity.launch(chat, 0, pictures, true, "qr");
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();

        final PhotoView photo = preview.findViewById(R.id.photoview_widget);
        SearchFriendActivityTest.waitFor(() -> photo.getImageBitmap() != null);
        assertNotNull("the picture did not load", photo.getImageBitmap());
        photo.performLongClick();
        final ListView menu = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        SearchFriendActivityTest.waitFor(() -> menu.getAdapter().getCount() == 2);
        assertEquals("识别图中二维码", menu.getAdapter().getItem(1).toString());
        menu.performItemClick(null, 1, 1);

        Intent next = shadowOf(preview).getNextStartedActivity();
        assertEquals("WG-QR-42", next.getData().getQueryParameter("result"));
    }
}
