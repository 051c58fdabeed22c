package com.tencent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.ProcessLifecycleOwnerInitializer;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.tencent.gamejoy.qqdownloader.GameJoy;
import com.tencent.gamejoy.server.GameJoyServer;
import com.tencent.gamejoy.ui.friend.FriendListActivity;
import com.tencent.gamejoy.ui.friend.SearchFriendActivityTest;
import com.tencent.gamejoy.ui.global.activity.SplashActivity;
import com.tencent.gamejoy.ui.global.widget.TotalTabLayout;
import com.tencent.gamejoy.ui.login.QQLoginActivity;
import com.tencent.gamejoy.ui.search.newsearch.CommSearchActivity;
import com.tencent.wegame.LoopbackWeGameServer;
import com.tencent.wegame.channel.ChannelFilterDialog;
import com.tencent.wegame.channel.ChannelFragment;
import com.tencent.wegame.channel.FastChannelDialog;
import com.tencent.wegame.common.config.ConfigManager;
import com.tencent.wegame.gamecenter.GameCenterTabFragment;
import com.tencent.wegame.gamelauncher.GameLauncherTabFragment;
import com.tencent.wegame.login.LaunchActivity;
import com.tencent.wegame.login.LoginActivity;
import com.tencent.wegame.login.LoginActivityTest;
import com.tencent.wegame.login.PermissionActivity;
import com.tencent.wegame.login.guide.GuideActivity;
import com.tencent.wegame.mangod.MainActivity;
import com.tencent.wegame.mangod.MangodApplication;
import com.tencent.wegame.resource.GlobalConfig;
import com.tencent.wglogin.authsuite.WGLogin;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

/**
 * Follows the ways in from each program's first screen by touch, on a phone of 360 by 740 dp: each control the walk
 * touches must have a size, lie inside the window and be the view that the touch at its centre reaches.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-port-xxhdpi")
public class WalkFromTheStartTest {

    /** GameJoy's server stand-in on loopback; the setting gamejoy.server.url points the app at it */
    private static GameJoyServer gameJoyServer;

    @BeforeClass
    public static void startGameJoyServer() throws Exception {
        gameJoyServer = new GameJoyServer();
        System.setProperty("gamejoy.server.url", gameJoyServer.url());
    }

    @AfterClass
    public static void stopGameJoyServer() {
        gameJoyServer.stop();
    }

    /** the next activity the given one started, waiting for the app's worker thread */
    private static Intent started(Activity from, Class<?> expected) throws Exception {
        Intent[] next = new Intent[1];
        SearchFriendActivityTest.waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null
                || (next[0] = shadowOf(from.getApplication()).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), next[0] == null ? null : next[0].getComponent().getClassName());
        return next[0];
    }

    /** GameJoy: the welcome page, QQ sign-in by number and password, the main screen's tabs, search, menu and friends */
    @Test
    public void gameJoyFromSplashThroughSignInToTheTabsTheMenuAndFriends() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity splash = Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, SplashActivity.class.getName())).setup().get();
        tap(splash, splash.findViewById(com.tencent.gamejoy.R.id.start));
        Class<com.tencent.gamejoy.ui.login.LoginActivity> loginClass = com.tencent.gamejoy.ui.login.LoginActivity.class;
        Activity login = Robolectric.buildActivity(loginClass, started(splash, loginClass)).setup().get();
        tap(login, login.findViewById(com.tencent.gamejoy.R.id.qq_fastlogin_btn));
        Intent toQQ = started(login, QQLoginActivity.class);
        QQLoginActivity qq = Robolectric.buildActivity(QQLoginActivity.class, toQQ).setup().get();
        tap(qq, qq.findViewById(com.tencent.gamejoy.R.id.login_account));
        ((EditText) qq.findViewById(com.tencent.gamejoy.R.id.login_account)).setText("123456789");
        tap(qq, qq.findViewById(com.tencent.gamejoy.R.id.login_password));
        ((EditText) qq.findViewById(com.tencent.gamejoy.R.id.login_password)).setText("secret");
        tap(qq, qq.findViewById(com.tencent.gamejoy.R.id.login_btn));
        SearchFriendActivityTest.waitFor(qq::isFinishing);
        shadowOf(login).receiveResult(toQQ, Activity.RESULT_OK, null);
        GameJoy main = Robolectric.buildActivity(GameJoy.class, started(login, GameJoy.class)).setup().get();

        TotalTabLayout tabs = main.findViewById(com.tencent.gamejoy.R.id.gamejoy_tab);
        ViewPager pager = main.findViewById(com.tencent.gamejoy.R.id.tab_content_viewflipper);
        for (int i = pager.getAdapter().getCount() - 1; i >= 0; i--) {
            tap(main, tabs.getTabView(i));
            assertEquals("tab " + i + " shows", i, pager.getCurrentItem());
        }
        tap(main, main.findViewById(com.tencent.gamejoy.R.id.bar_right_image));
        started(main, CommSearchActivity.class);
        tap(main, main.findViewById(com.tencent.gamejoy.R.id.bar_left_image));
        View friendsEntry = main.findViewById(com.tencent.gamejoy.R.id.slide_contact_layer);
        SearchFriendActivityTest.waitFor(friendsEntry::isShown);
        tap(main, friendsEntry);
        Activity friends = Robolectric.buildActivity(FriendListActivity.class, started(main, FriendListActivity.class)).setup().get();
        // with no friends from the server the list shows its network error under the list's header; a touch retries
        View retry = friends.findViewById(com.tencent.gamejoy.R.id.no_network);
        SearchFriendActivityTest.waitFor(retry::isClickable);
        tap(friends, retry);
        look(friends, "gamejoy-friends");
    }

    /** WeGame: launch, permissions, guide, QQ sign-in, then the tabs' main controls and the avatar's drawer. */
    @Test
    @Config(application = MangodApplication.class)
    public void weGameFromLaunchThroughSignInToTheTabsAndTheDrawer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoopbackWeGameServer server = new LoopbackWeGameServer(); // the app's requests stay on this machine
        LoginActivityTest.answerProfiles(server);
        GlobalConfig.serverUrl = server.url();
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, app.getPackageName() + ".lifecycle-trojan");
        try {
            LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, new Intent(app, LaunchActivity.class)).setup().get();
            Intent next = shadowOf(launch).getNextStartedActivity();
            assertEquals(PermissionActivity.class.getName(), next.getComponent().getClassName());
            PermissionActivity permission = Robolectric.buildActivity(PermissionActivity.class, next).setup().get();
            shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
            tap(permission, permission.findViewById(com.tencent.wegame.hall.R.id.select));
            tap(permission, permission.findViewById(com.tencent.wegame.hall.R.id.btn));
            assertEquals(Activity.RESULT_OK, shadowOf(permission).getResultCode());
            shadowOf(launch).receiveResult(next, Activity.RESULT_OK, null);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the splash's second
            next = shadowOf(launch).getNextStartedActivity();
            assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
            GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
            tap(guide, guide.findViewById(com.tencent.wegame.hall.R.id.guide_enter));
            next = shadowOf(guide).getNextStartedActivity();
            assertEquals(app.getString(com.tencent.wegame.hall.R.string.host_login), next.getData().getHost());
            PackageInfo qq = new PackageInfo(); // QQ is installed and signed in as 123456789
            qq.packageName = "com.tencent.mobileqq";
            shadowOf(app.getPackageManager()).installPackage(qq);
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // SafeClickListener takes no tap in the clock's first half second
            if (!ConfigManager.getInstance().getBooleanConfig(ConfigManager.KEY_AGREE_POLICY_LOGIN, false)) { // kept from a test before
                tap(login, login.findViewById(com.tencent.wegame.hall.R.id.select));
            }
            tap(login, login.findViewById(com.tencent.wegame.hall.R.id.layout_qq));
            Intent toQQ = shadowOf(app).getNextStartedActivity();
            assertEquals("com.tencent.mobileqq", toQQ.getPackage());
            shadowOf(login).receiveResult(toQQ, Activity.RESULT_OK, new Intent().putExtra("quicklogin_uin", "123456789"));
            SearchFriendActivityTest.waitFor(() -> WGLogin.getWGLicense() != null && shadowOf(app).peekNextStartedActivity() != null);
            MainActivity page = Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
            Function<Class<?>, View> tab = type -> page.getSupportFragmentManager().findFragmentByTag(type.getSimpleName()).getView();
            ViewGroup tabs = page.findViewById(com.tencent.wegame.hall.R.id.ll_tab_container);
            shadowOf(app).clearNextStartedActivities();
            tap(page, tab.apply(GameCenterTabFragment.class).findViewById(com.tencent.wegame.hall.R.id.et_search)); // the first tab shown
            assertEquals("game_search", shadowOf(app).getNextStartedActivity().getData().getHost());
            tap(page, tabs.getChildAt(1));
            assertTrue("the channel tab is not selected", tabs.getChildAt(1).isSelected());
            tap(page, tab.apply(ChannelFragment.class).findViewById(com.tencent.wegame.hall.R.id.filter_game));
            assertTrue("no filter dialog", ShadowDialog.getLatestDialog() instanceof ChannelFilterDialog && ShadowDialog.getLatestDialog().isShowing());
            ShadowDialog.getLatestDialog().dismiss();
            tap(page, page.findViewById(com.tencent.wegame.hall.R.id.ll_tab_fast_channel));
            assertTrue("no fast channel dialog", ShadowDialog.getLatestDialog() instanceof FastChannelDialog && ShadowDialog.getLatestDialog().isShowing());
            ShadowDialog.getLatestDialog().dismiss();
            tap(page, tabs.getChildAt(0));
            assertTrue("the games tab is not selected", tabs.getChildAt(0).isSelected());
            tap(page, tab.apply(GameLauncherTabFragment.class).findViewById(com.tencent.wegame.hall.R.id.iv_user_head_image));
            DrawerLayout drawers = page.findViewById(com.tencent.wegame.hall.R.id.drawer_layout);
            View drawer = page.findViewById(com.tencent.wegame.hall.R.id.navigation_drawer);
            for (int i = 0; i < 20 && !drawers.isDrawerOpen(drawer); i++) {
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
                drawers.computeScroll(); // the drawer slides as frames are drawn, which Robolectric does not draw
            }
            assertTrue("the avatar did not open the drawer", drawers.isDrawerOpen(drawer));
            tap(page, drawer.findViewById(com.tencent.wegame.hall.R.id.my_exchange_label_view)); // 个人资料
            assertEquals("personal_info", shadowOf(app).getNextStartedActivity().getData().getHost());
        } finally {
            server.stop();
        }
    }

    /** Lays the screen out as the window shows it, prints each shown view's size and place and writes target/walk-NAME.png. */
    public static void look(Activity activity, String name) throws Exception {
        ShadowLooper.idleMainLooper();
        View decor = activity.getWindow().getDecorView();
        print(decor, "");
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target", "walk-" + name + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(name + ": " + activity.getClass().getName() + " -> " + png.getAbsolutePath());
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        Rect r = place(view);
        String id = view.getId() > 0xffffff ? view.getResources().getResourceEntryName(view.getId()) : "";
        System.out.println(indent + view.getClass().getSimpleName() + " " + id + " " + r.toShortString()
                + (view instanceof android.widget.TextView ? " \"" + ((android.widget.TextView) view).getText() + "\"" : ""));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    private static Rect place(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /**
     * Touches the centre of the control through the activity's window, as a finger would. Fails when the control is not
     * shown, is 0 px, lies off the window, or the touch at its centre is taken by a view outside the control and its parents.
     */
    public static void tap(Activity activity, View control) throws Exception {
        ShadowLooper.idleMainLooper();
        String name = control.getId() > 0xffffff ? control.getResources().getResourceEntryName(control.getId()) : control.toString();
        assertTrue(name + " is not shown", control.isShown());
        Rect r = place(control);
        View decor = activity.getWindow().getDecorView();
        assertTrue(name + " is 0 px: " + r.toShortString(), r.width() > 0 && r.height() > 0);
        assertTrue(name + " lies off the window " + decor.getWidth() + "x" + decor.getHeight() + ": " + r.toShortString(),
                r.left >= 0 && r.top >= 0 && r.right <= decor.getWidth() && r.bottom <= decor.getHeight());
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, r.centerX(), r.centerY(), 0));
        View taker = taker(decor);
        boolean reached = false;
        for (View v = taker; v != null && !reached; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            reached = v == control;
        }
        for (View v = control; v != null && !reached && taker != decor; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            reached = v == taker;
        }
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, r.centerX(), r.centerY(), 0));
        ShadowLooper.idleMainLooper();
        if (!reached) {
            fail("a touch on " + name + " is taken by " + taker);
        }
    }

    /** the view that took the last ACTION_DOWN: the end of the chain of touch targets the view groups keep */
    private static View taker(View view) throws Exception {
        Field first = ViewGroup.class.getDeclaredField("mFirstTouchTarget");
        first.setAccessible(true);
        while (view instanceof ViewGroup) {
            Object target = first.get(view);
            if (target == null) {
                break;
            }
            Field child = target.getClass().getDeclaredField("child");
            child.setAccessible(true);
            view = (View) child.get(target);
        }
        return view;
    }
}
