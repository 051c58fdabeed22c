package com.tencent.gamejoy.ui.setting;

import TelreZo.TAccountInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.Global;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;
import com.tencent.gamejoy.qqdownloader.GameJoy;
import com.tencent.gamejoy.server.GameJoyServer;
import com.tencent.gamejoy.ui.circle.FriendAllMenuActivity;
import com.tencent.gamejoy.ui.global.activity.PhotoCropActivity;
import com.tencent.gamejoy.ui.friend.SearchFriendActivityTest;
import com.tencent.gamejoy.ui.login.LoginActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The settings screen as GameJoy's slide menu opens it (slide_setting_layer, GameHallSettingActivity.launch)
 * for a signed-in account: its rows and switches do what they say.
 */
@RunWith(RobolectricTestRunner.class)
public class GameHallSettingActivityTest {

    static GameJoyServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new GameJoyServer();
        System.setProperty("gamejoy.server.url", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static GameHallSettingActivity open() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        GameHallSettingActivity settings = Robolectric.buildActivity(GameHallSettingActivity.class,
                new Intent(app, GameHallSettingActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(800); // the screen drops a tap within 800 ms of the last one (UIToolsAssitant.isClickTooFast)
        return settings;
    }

    /** The "add me with a message" switch is saved on the account and sent to the server (308), whose refusal shows. */
    @Test
    public void addWithMessageSwitchIsSavedAndSent() throws Exception {
        SearchFriendActivityTest.signIn(10001L);
        GameHallSettingActivity settings = open();
        CompoundButton addWithMsg = (CompoundButton) settings.findViewById(R.id.setting_switchbutton_addWithMsg);
        boolean wasChecked = addWithMsg.isChecked();
        addWithMsg.performClick();

        assertEquals(wasChecked ? 1 : 0, MainLogicCtrl.userInfoService.getSelfUserInfo(null).getNeedConfirm());
        SearchFriendActivityTest.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertTrue("no privacy request reached the server: " + server.commands(), server.commands().contains(308));
        assertEquals(settings.getString(R.string.msg_set_needconfirm_failed), ShadowToast.getTextOfLatestToast());
    }

    /** Logout asks first; its OK signs the account out and opens the login screen. */
    @Test
    public void logoutSignsOutAndOpensLogin() throws Exception {
        SearchFriendActivityTest.signIn(10001L);
        GameHallSettingActivity settings = open();
        settings.findViewById(R.id.setting_gamehall_button_loginout).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertNotNull("logout asked nothing", ask);
        ask.findViewById(R.id.AlertButtonOKSubmit).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse("still signed in", MainLogicCtrl.sybLoginManager.isLoggedIn());
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertNotNull("logout opened nothing", next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The main screen's slide menu opens the settings; their about row opens the about screen, which shows the version. */
    @Test
    public void aboutShowsTheVersion() throws Exception {
        SearchFriendActivityTest.signIn(10001L);
        Application app = RuntimeEnvironment.getApplication();
        GameJoy main = Robolectric.buildActivity(GameJoy.class, new Intent(app, GameJoy.class)).setup().get();
        main.findViewById(R.id.slide_setting_layer).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertNotNull("the menu's settings opened nothing", opened);
        GameHallSettingActivity settings = Robolectric.buildActivity(GameHallSettingActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(800);
        settings.findViewById(R.id.setting_relati_about).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent about = shadowOf(settings).getNextStartedActivity();
        assertNotNull("the about row opened nothing", about);
        GameHallAboutActivity screen = Robolectric.buildActivity(GameHallAboutActivity.class, about).setup().get();
        String version = ((TextView) screen.findViewById(R.id.about_version_name)).getText().toString();
        assertTrue(version, version.contains(Global.Const.versionName));
    }

    /** The QQ row opens the QQ binding, which shows the bound QQ; unbinding asks the server (324), whose refusal shows. */
    @Test
    public void qqRowUnbindsTheBoundQq() throws Exception {
        SearchFriendActivityTest.signIn(10001L);
        BusinessUserInfo self = MainLogicCtrl.userInfoService.getSelfUserInfo(null);
        TAccountInfo accounts = new TAccountInfo();
        accounts.qqUin = 123456L;
        self.setAccoutInfo(accounts);
        MainLogicCtrl.userInfoService.saveUserInfo(self);
        GameHallSettingActivity settings = open();
        settings.findViewById(R.id.setting_qq).performClick();

        Intent bind = shadowOf(settings).getNextStartedActivity();
        assertNotNull("the QQ row opened nothing", bind);
        BindAccountActivity screen = Robolectric.buildActivity(BindAccountActivity.class, bind).setup().get();
        String name = ((TextView) screen.findViewById(R.id.bind_name)).getText().toString();
        assertTrue(name, name.endsWith("123456"));
        screen.findViewById(R.id.unbind).performClick();
        SearchFriendActivityTest.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertTrue("no unbind request reached the server: " + server.commands(), server.commands().contains(324));
        assertEquals("command 324 is not served", ShadowToast.getTextOfLatestToast());
    }

    /** The update check asks the server (start, 1), whose answer offers no upgrade: the screen says it is up to date. */
    @Test
    public void checkupSaysUpToDate() throws Exception {
        SearchFriendActivityTest.signIn(10001L);
        GameHallSettingActivity settings = open();
        int before = server.commands().size();
        settings.findViewById(R.id.setting_relati_checkup).performClick();
        final String upToDate = settings.getString(R.string.setting_gamehall_noupdate);
        SearchFriendActivityTest.waitFor(() -> upToDate.equals(shownText()));
        assertTrue("no start request reached the server: " + server.commands(),
                server.commands().subList(before, server.commands().size()).contains(GameJoyServer.CMD_START));
        assertEquals(upToDate, shownText());
    }

    private static String shownText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView text = dialog == null ? null : (TextView) dialog.findViewById(R.id.alert_dailog_contentTextView);
        return text == null ? null : text.getText().toString();
    }

    /** The avatar's album item picks a picture, which goes to the crop screen; the cropped picture is uploaded (305). */
    @Test
    public void avatarFromTheAlbumIsCroppedAndUploaded() throws Exception {
        SearchFriendActivityTest.signIn(10001L);
        GameHallSettingActivity settings = open();
        File picture = new File(settings.getCacheDir(), "avatar.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        settings.findViewById(R.id.setting_head).performClick();
        Intent menu = shadowOf(settings).getNextStartedActivity();
        assertNotNull("the avatar opened no menu", menu);
        Robolectric.buildActivity(FriendAllMenuActivity.class, menu).setup().get()
                .findViewById(R.id.friend_item_from_album).performClick();

        Intent pick = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(settings).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent crop = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(PhotoCropActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(picture.getAbsolutePath(), crop.getStringExtra("CROP_IMAGE_URL"));
        shadowOf(settings).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra("CROP_IMAGE_URL", picture.getAbsolutePath()));

        SearchFriendActivityTest.waitFor(() -> server.commands().contains(305));
        assertTrue("no avatar upload reached the server: " + server.commands(), server.commands().contains(305));
    }

    /** The avatar's menu is headed by its title, which it keeps when it is recreated (rotation). */
    @Test
    public void avatarMenuShowsItsTitle() throws Exception {
        SearchFriendActivityTest.signIn(10001L);
        GameHallSettingActivity settings = open();
        settings.findViewById(R.id.setting_head).performClick();
        Intent open = shadowOf(settings).getNextStartedActivity();
        ActivityController<FriendAllMenuActivity> menu = Robolectric.buildActivity(FriendAllMenuActivity.class, open).setup();
        assertTrue("the menu shows no title", menu.get().findViewById(R.id.friend_allmenu_title).isShown());
        Bundle state = new Bundle();
        menu.saveInstanceState(state);
        FriendAllMenuActivity again = Robolectric.buildActivity(FriendAllMenuActivity.class, open).setup(state).get();
        assertEquals("更换头像", ((TextView) again.findViewById(R.id.friend_allmenu_title_txt)).getText().toString());
    }
}
