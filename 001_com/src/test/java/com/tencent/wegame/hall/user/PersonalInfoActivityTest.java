package com.tencent.wegame.hall.user;

import static java.nio.charset.StandardCharsets.UTF_8;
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
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.gamejoy.photopicker.MultiImageSelectorActivity;
import com.tencent.gamejoy.photopicker.clipimage.ClipImageActivity;
import com.tencent.wegame.LoopbackWeGameServer;
import com.tencent.wegame.common.dir.DirManager;
import com.tencent.wegame.hall.R;
import com.tencent.wegame.hall.protocol.UserCenterCmdType;
import com.tencent.wegame.mangod.MangodApplication;
import com.tencent.wegame.user.protocol.GetMwegameUserProfileReq;
import com.tencent.wegame.user.protocol.GetMwegameUserProfileRsp;
import com.tencent.wegame.user.protocol.MwegameUserPhoneBindInfo;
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
    /** The SMS codes the user center sent, by phone number. */
    private static final Map<String, String> CODES = new ConcurrentHashMap<>();

    /** The user center's profile get/set commands answer from PROFILES, by the request's user id. */
    @BeforeClass
    public static void startServer() throws Exception {
        LoopbackWeGameServer server = new LoopbackWeGameServer();
        System.setProperty("wegame.server.url", server.url());
        PROFILES.put("GUEST", new MwegameUserProfile.Builder().user_id("GUEST").name("阿青").gender(0)
                .phone_bind_info(new MwegameUserPhoneBindInfo.Builder().bind_phone_num("").build()).build());
        int cmd = cmd_types.CMD_MUSERCENTER.getValue();
        server.on(cmd, mwegame_subcmd_types.SUBCMD_GET_MWEGAMEUSER_PROFILE.getValue(), (user, request) -> new GetMwegameUserProfileRsp.Builder()
                .result(0).userinfo(PROFILES.get(GetMwegameUserProfileReq.ADAPTER.decode(request).user_id)).build().encode());
        server.on(cmd, mwegame_subcmd_types.SUBCMD_SET_MWEGAMEUSER_PROFILE.getValue(), (user, request) -> {
            MwegameUserProfile change = SetMwegameUserProfileReq.ADAPTER.decode(request).userinfo;
            PROFILES.put(change.user_id, PROFILES.get(change.user_id).newBuilder().name(change.name).build());
            return new SetMwegameUserProfileRsp.Builder().result(0).build().encode();
        });
        // the phone binding's JSON commands: send a code (0x30), bind with it (49)
        server.on(UserCenterCmdType.DEFAULT_CMD, 0x30, (user, request) -> {
            String phone = new JsonParser().parse(new String(request, UTF_8)).getAsJsonObject().get("phone_num").getAsString();
            CODES.put(phone, String.format("%04d", Math.abs(phone.hashCode()) % 10000));
            return "{\"result\":0}".getBytes(UTF_8);
        });
        server.on(UserCenterCmdType.DEFAULT_CMD, 49, (user, request) -> {
            JsonObject bind = new JsonParser().parse(new String(request, UTF_8)).getAsJsonObject();
            String phone = bind.get("phone_num").getAsString();
            boolean right = bind.get("verify_code").getAsString().equals(CODES.get(phone));
            if (right) {
                PROFILES.put(user, PROFILES.get(user).newBuilder().phone_bind_info(new MwegameUserPhoneBindInfo.Builder()
                        .bind_phone_num(phone).build()).build());
            }
            return (right ? "{\"result\":0}" : "{\"result\":1,\"err_msg\":\"验证码错误\"}").getBytes(UTF_8);
        });
        // the old number's check (0x32): right when it is the user's bound number
        server.on(UserCenterCmdType.DEFAULT_CMD, 0x32, (user, request) -> {
            String old = new JsonParser().parse(new String(request, UTF_8)).getAsJsonObject().get("old_phone_num").getAsString();
            return (old.equals(PROFILES.get(user).phone_bind_info.bind_phone_num) ? "{\"result\":0}" : "{\"result\":1}").getBytes(UTF_8);
        });
    }

    /** The binding row of a bound user opens verify_bind_phone (the number masked); its change button opens
     * check_old_bind_phone_num, where the old number, checked by the user center, opens the binding page for it. */
    @Test
    public void boundPhoneIsCheckedBeforeRebinding() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MwegameUserProfile unbound = PROFILES.get("GUEST");
        PROFILES.put("GUEST", unbound.newBuilder().phone_bind_info(new MwegameUserPhoneBindInfo.Builder().bind_phone_num("13912345678").build()).build());
        try {
            Intent intent = new Intent().setData(Uri.parse(app.getString(R.string.app_page_scheme) + "://personal_info"));
            PersonalInfoActivity page = Robolectric.buildActivity(PersonalInfoActivity.class, intent).setup().get();
            TextView phoneRow = page.findViewById(R.id.me_binding_phonev);
            for (int i = 0; i < 100 && phoneRow.length() == 0; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(50);
            }
            page.findViewById(R.id.me_binding_phone_layout).performClick();
            Intent next = shadowOf(page).getNextStartedActivity();
            assertEquals(VerifyBindPhoneActivity.class.getName(), app.getPackageManager().resolveActivity(next, 0).activityInfo.name);
            VerifyBindPhoneActivity verify = Robolectric.buildActivity(VerifyBindPhoneActivity.class, next).setup().get();
            assertEquals("139****5678", ((TextView) verify.findViewById(R.id.tv_phone_num)).getText().toString());

            verify.findViewById(R.id.btn_modify).performClick();
            next = shadowOf(verify).getNextStartedActivity();
            assertEquals(CheckOldBindingPhoneNumActivity.class.getName(), app.getPackageManager().resolveActivity(next, 0).activityInfo.name);
            CheckOldBindingPhoneNumActivity check = Robolectric.buildActivity(CheckOldBindingPhoneNumActivity.class, next).setup().get();
            ((EditText) check.findViewById(R.id.edt_phone_num)).setText("13912345678");
            check.findViewById(R.id.btn_next).performClick();
            for (int i = 0; i < 100 && !check.isFinishing(); i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(50);
            }
            next = shadowOf(check).getNextStartedActivity();
            assertEquals(BindingPhoneActivity.class.getName(), app.getPackageManager().resolveActivity(next, 0).activityInfo.name);
            assertEquals("13912345678", next.getData().getQueryParameter("bindPhoneNum"));
        } finally {
            PROFILES.put("GUEST", unbound);
        }
    }

    /** The binding row of an unbound user opens the phone binding page: a code is sent to the typed number, the bind with
     * that code succeeds, the binding page shows its success and the user center has the number. */
    @Test
    public void bindingRowBindsAPhone() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent().setData(Uri.parse(app.getString(R.string.app_page_scheme) + "://personal_info"));
        PersonalInfoActivity page = Robolectric.buildActivity(PersonalInfoActivity.class, intent).setup().get();
        TextView phoneRow = page.findViewById(R.id.me_binding_phonev);
        for (int i = 0; i < 100 && phoneRow.length() == 0; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals("绑定", phoneRow.getText().toString());
        page.findViewById(R.id.me_binding_phone_layout).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        ResolveInfo target = app.getPackageManager().resolveActivity(next, PackageManager.MATCH_DEFAULT_ONLY);
        assertEquals(BindingPhoneActivity.class.getName(), target.activityInfo.name);
        BindingPhoneActivity binding = Robolectric.buildActivity(BindingPhoneActivity.class,
                new Intent(next).setClassName(app, target.activityInfo.name)).setup().get();

        ((EditText) binding.findViewById(R.id.edt_phone_num)).setText("13812345678");
        binding.findViewById(R.id.tv_send_verify_num).performClick();
        for (int i = 0; i < 100 && !CODES.containsKey("13812345678"); i++) {
            Thread.sleep(50);
        }
        ((EditText) binding.findViewById(R.id.edt_verify_num)).setText(CODES.get("13812345678"));
        binding.findViewById(R.id.tv_bind).performClick();
        View success = binding.findViewById(R.id.binding_phone_success_view);
        for (int i = 0; i < 100 && !success.isShown(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(success.isShown());
        assertEquals("13812345678", PROFILES.get("GUEST").phone_bind_info.bind_phone_num);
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
