package com.tencent.wegame.hall.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.content.pm.ResolveInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.gamejoy.photopicker.MultiImageSelectorActivity;
import com.tencent.gamejoy.photopicker.clipimage.ClipImageActivity;
import com.tencent.wegame.LoopbackWeGameServer;
import com.tencent.wegame.common.dir.DirManager;
import com.tencent.wegame.hall.R;
import com.tencent.wegame.mangod.MangodApplication;
import com.tencent.wegame.user.protocol.GetMwegameUserProfileReq;
import com.tencent.wegame.user.protocol.GetMwegameUserProfileRsp;
import com.tencent.wegame.user.protocol.MwegameUserProfile;
import com.tencent.wegame.user.protocol.SetMwegameUserProfileReq;
import com.tencent.wegame.user.protocol.SetMwegameUserProfileRsp;
import com.tencent.wegame.user.protocol.cmd_types;
import com.tencent.wegame.user.protocol.mwegame_subcmd_types;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.ConcurrentHashMap;

/** The drawer's avatar opens app_page_scheme://personal_info (here as the guest, whom the server stand-in knows): the user and a new nickname; the avatar row picks a picture from the gallery and crops it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MangodApplication.class)
public class PersonalInfoActivityTest {
    private static final Map<String, MwegameUserProfile> PROFILES = new ConcurrentHashMap<>();

    /** The user center's profile get/set commands answer from PROFILES, by the request's user id. */
    @BeforeClass
    public static void startServer() throws Exception {
        LoopbackWeGameServer server = new LoopbackWeGameServer();
        System.setProperty("wegame.server.url", server.url());
        PROFILES.put("GUEST", new MwegameUserProfile.Builder().user_id("GUEST").name("阿青").gender(0).build());
        int cmd = cmd_types.CMD_MUSERCENTER.getValue();
        server.on(cmd, mwegame_subcmd_types.SUBCMD_GET_MWEGAMEUSER_PROFILE.getValue(), request -> new GetMwegameUserProfileRsp.Builder()
                .result(0).userinfo(PROFILES.get(GetMwegameUserProfileReq.ADAPTER.decode(request).user_id)).build().encode());
        server.on(cmd, mwegame_subcmd_types.SUBCMD_SET_MWEGAMEUSER_PROFILE.getValue(), request -> {
            MwegameUserProfile change = SetMwegameUserProfileReq.ADAPTER.decode(request).userinfo;
            PROFILES.put(change.user_id, PROFILES.get(change.user_id).newBuilder().name(change.name).build());
            return new SetMwegameUserProfileRsp.Builder().result(0).build().encode();
        });
    }

    /** The page shows the user the server gives; the nickname row opens text_input, whose new name reaches the server and comes back to the page. */
    @Test
    public void showsTheUserAndItsNewNickname() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent().setData(Uri.parse(app.getString(R.string.app_page_scheme) + "://personal_info"));
        PersonalInfoActivity page = Robolectric.buildActivity(PersonalInfoActivity.class, intent).setup().get();
        TextView nickname = page.findViewById(R.id.me_nickname_tv);
        for (int i = 0; i < 100 && nickname.length() == 0; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals("阿青", nickname.getText().toString());
        assertEquals("女", ((TextView) page.findViewById(R.id.me_sex_tv)).getText().toString());

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // SafeClickListener takes no click in the first 500 ms
        page.findViewById(R.id.me_nickname_layout).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(page).getNextStartedActivityForResult();
        ResolveInfo target = app.getPackageManager().resolveActivity(edit.intent, PackageManager.MATCH_DEFAULT_ONLY);
        assertEquals(EditUserNickNameActivity.class.getName(), target.activityInfo.name);
        EditUserNickNameActivity editor = Robolectric.buildActivity(EditUserNickNameActivity.class,
                new Intent(edit.intent).setClassName(app, target.activityInfo.name)).setup().get();
        EditText input = editor.findViewById(R.id.me_edit_Input);
        assertEquals("阿青", input.getText().toString());
        input.setText("青青子衿");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ((LinearLayout) editor.findViewById(com.tencent.wegame.framework.app.R.id.nav_right_buttons)).getChildAt(0).performClick();
        for (int i = 0; i < 100 && !editor.isFinishing(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals("青青子衿", PROFILES.get("GUEST").name);
        shadowOf(page).receiveResult(edit.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        assertEquals("青青子衿", nickname.getText().toString());
    }

    @Test
    public void avatarRowPicksAPictureAndCropsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // as MainMenuFragment's onAvatarClick builds it
        Intent intent = new Intent().setData(Uri.parse(app.getString(R.string.app_page_scheme) + "://personal_info"));
        assertEquals(PersonalInfoActivity.class.getName(),
                app.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.name);
        PersonalInfoActivity page = Robolectric.buildActivity(PersonalInfoActivity.class, intent).setup().get();

        page.findViewById(R.id.me_avatar_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.tencent.gamejoy.photopicker.R.id.tgt_feedback_btn_select_picture).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(MultiImageSelectorActivity.class.getName(), pick.intent.getComponent().getClassName());

        // the gallery answers with one picture
        File picture = new File(app.getCacheDir(), "me.png");
        Bitmap red = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("EXTRA_RESULT", picture.getPath()));
        ShadowActivity.IntentForResult crop = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(10000, crop.requestCode);

        ClipImageActivity clip = Robolectric.buildActivity(ClipImageActivity.class, crop.intent).setup().get();
        ShadowLooper.idleMainLooper();
        clip.findViewById(com.tencent.gamejoy.photopicker.R.id.clip_image_ok_btn).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(clip).getResultCode());
        File cropped = new File(shadowOf(clip).getResultIntent().getStringExtra(ClipImageActivity.RESULT_PATH));
        assertEquals(new File(DirManager.imageDirectory(), "me.png"), cropped);
        assertTrue(cropped.length() > 0);
    }
}
