/*
 * Main activity with a tab bar built from the static tabClasses list and a side drawer run by
 * MainMenuFragment. onCreate inflates one tab view per entry, wires the drawer, restores the
 * selected index and calls switchTo. switchTo hides the current fragment and shows or creates the
 * one for the chosen tab. onCreate then calls dispatchAction, which sends the launch intent, or a
 * nested pending_intent, either to another activity or to handleAction. tabClasses must be filled
 * before onCreate, because the tab views are created from it once.
 */
package com.tencent.wegame.hall;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tencent.common.log.TLog;
import com.tencent.wegame.common.eventbus.WGEventBus;
import com.tencent.wegame.common.thread.MainLooper;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.common.utils.SafeIntent;
import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.hall.components.drawerlayout.MainDrawerLayout;

import java.util.ArrayList;
import java.util.List;

public class HallActivity extends WGActivity {

    private static final String TAG = HallActivity.class.getSimpleName();

    /**
     * Static and shared by every instance. Entry i gives tab i its layout resource (first) and its
     * fragment class (second), so list order fixes the tab indices.
     */
    public static List<Pair<Integer, Class<?>>> tabClasses = new ArrayList<>();

    private FragmentManager fragmentManager;
    private Fragment curFragment;
    private MainMenuFragment menuFragment;
    private ImageView fastChannelView;
    private View[] tabViews;
    protected int tabIndex = 0;
    /**
     * True for 5 seconds after a first back press. While it is set, the next back press falls
     * through to the default handling.
     */
    private boolean backPressedPending;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hall;
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        fragmentManager = getSupportFragmentManager();

        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        menuFragment = (MainMenuFragment) getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
        // R.id.main_activity_content becomes the view that slides sideways as the drawer opens.
        menuFragment.initDrawer(R.id.navigation_drawer, R.id.main_activity_content, (MainDrawerLayout) findViewById(R.id.drawer_layout));

        fastChannelView = (ImageView) findViewById(R.id.ll_tab_fast_channel);

        LinearLayout tabContainer = (LinearLayout) findViewById(R.id.ll_tab_container);
        tabViews = new View[tabClasses.size()];
        for (int i = 0; i < tabClasses.size(); i++) {
            // Copied to a final local so each click listener keeps its own tab index.
            final int index = i;
            // Inflated with attachToRoot false so the container's layout params apply, then added
            // explicitly.
            tabViews[i] = LayoutInflater.from(getApplicationContext()).inflate(tabClasses.get(i).first, tabContainer, false);
            tabContainer.addView(tabViews[i]);

            tabViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switchTo(index, true);
                }
            });
        }

        // A fresh start selects index 2, and saved state overrides it. With two or fewer tabs,
        // switchTo returns false here and no fragment is shown.
        tabIndex = 2;
        if (null != savedInstanceState) {
            tabIndex = savedInstanceState.getInt("tabIndex", tabIndex);
        }

        switchTo(tabIndex, false);
        dispatchAction();

        WGEventBus.getDefault().register(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the drawer if it is open. Otherwise two presses within 5 seconds are needed,
        // with a toast after the first.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (menuFragment != null && menuFragment.isDrawerOpened()) {
                menuFragment.closeDrawer();
            } else if (backPressedPending) {
                return super.onKeyDown(keyCode, event);
            } else {
                WGToast.showToast(this, getResources().getString(R.string.click_back_again_to_exit));
                backPressedPending = true;
                MainLooper.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        backPressedPending = false;
                    }
                }, 5000);
            }

            // Consumed in the drawer and first-press cases so the default back handling does not
            // run.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Instead of finishing, this brings up the home screen and leaves this activity in the
        // background.
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startMain.addCategory(Intent.CATEGORY_HOME);
        startActivity(startMain);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call at the end of onCreate.
        WGEventBus.getDefault().unregister(this);
    }

    public boolean switchTo(int channel, boolean addToBackStack) {
        // Indices at or beyond tabClasses.size() are rejected with false.
        if (channel >= tabClasses.size()) {
            return false;
        }
        // tabIndex is recorded before the same-class check, so picking the current tab still
        // updates it.
        tabIndex = channel;
        Class<?> fragClass = tabClasses.get(channel).second;

        // Picking the tab whose fragment class is already current changes nothing else and returns
        // false.
        if (curFragment != null && curFragment.getClass().equals(fragClass)) {
            return false;
        }

        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i].setSelected(i == tabIndex);
        }

        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // 隐藏当前 fragment
        if (curFragment != null) {
            transaction.hide(curFragment);
            curFragment.setUserVisibleHint(false);
        }

        // 获取 fragment 实例
        Fragment fragment = fragmentManager.findFragmentByTag(fragClass.getSimpleName());
        if (fragment == null) {
            try {
                // Requires a public no-argument constructor. If creation fails, fragment stays
                // null, nothing is added, and the method still returns true.
                fragment = (Fragment) fragClass.newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

            if (fragment != null) {
                // 添加新的 fragment
                transaction.add(R.id.content, fragment, fragClass.getSimpleName());
            }
        } else {
            transaction.show(fragment);
            fragment.setUserVisibleHint(true);
        }

        // commit
        try {
            transaction.commit();

            // curFragment changes only after a commit that did not throw.
            curFragment = fragment;
        } catch (Exception e) {
            TLog.printStackTrace(e);
        }

        return true;
    }

    protected final boolean updateFastChannelVisibility(int channel) {
        // Visible only when channel equals tabIndex. Returns true only if the visibility actually
        // changed: for example channel 2 with tabIndex 2 while the view is GONE makes it VISIBLE
        // and returns true.
        boolean visible = channel == tabIndex;
        if(visible != (fastChannelView.getVisibility() == View.VISIBLE)) {
            fastChannelView.setVisibility(visible ? View.VISIBLE : View.GONE);
            return true;
        }
        return false;
    }

    private void dispatchAction() {
        try {
            Intent intent = getIntent();

            Bundle extras = SafeIntent.getExtras(intent);
            if (extras == null) {
                extras = new Bundle();
            }

            Intent subIntent = null;
            // A nested Intent in the pending_intent extra takes priority over the launch intent
            // itself.
            Object object = extras.get("pending_intent");
            if (null != object) {
                subIntent = (Intent) object;

            } else if(intent == null) {
                return;
            } else {
                subIntent = intent;
            }

            ComponentName name = subIntent.resolveActivity(getPackageManager());
            if(name == null) return;

            String className = name.getClassName();
            String curName = getClass().getName();
            // An intent resolving to another activity is simply started. Only intents aimed at
            // this class are handled here.
            if (!className.equals(curName)) {
                startActivity(subIntent);
                return;
            }

            Uri data = subIntent.getData();
            if (null == data) {
                TLog.e(TAG, "[dispatchAction] intent has no data");
                return;
            }

            // For example, a URI with ?action=open calls handleAction("open", data).
            String action = data.getQueryParameter("action");
            if (!TextUtils.isEmpty(action)) {
                handleAction(action, data);
            } else {
                TLog.e(TAG, String.format("[dispatchAction] uri has empty %s: %s",
                        "action", action));
            }

        } catch (Exception e) {
            TLog.printStackTrace(e);
        } finally {
            // Runs even after the early returns, so the same pending intent is not dispatched
            // again.
            getIntent().removeExtra("pending_intent");
        }
    }

    /**
     * Empty hook, so URI actions are ignored unless a subclass overrides this.
     */
    protected void handleAction(String action, Uri data) {

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Read back in onCreate so the selected tab survives recreation.
        outState.putInt("tabIndex", tabIndex);
        super.onSaveInstanceState(outState);
    }

    public Fragment getCurTabContentFragment() {
        return curFragment;
    }

    public View getCurTabView(int pos) {
        // Returns null instead of throwing for positions past the end, or before the tabs exist.
        return tabViews != null && pos < tabViews.length ? tabViews[pos] : null;
    }
}
