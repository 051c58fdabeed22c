/*
 * Base class for one piece of a screen, tied to the fragment or activity it is built with and
 * holding either only weakly. A fragment-bound module registers a
 * UIModuleFragmentLifecycleListener with the application at construction, which calls the
 * lifecycle hooks here for that fragment and unregisters when the fragment is destroyed. A bridge
 * set with setBridge, such as ListModuleBridge, receives the end of each load from finishRefresh
 * and finishRefreshWithState. Request results from a manager arrive through onSuccess and
 * onFailure and are passed on to onRequestSuccess, onRequestFailed and onDataError, while Action
 * items are opened through handleAction.
 */
package com.tencent.gamejoy.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.tencent.component.app.BaseActivity;
import com.tencent.component.app.BaseApplication;
import com.tencent.component.app.BaseFragment;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.business.BaseModuleManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.Action;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;
import com.tencent.gamejoy.ui.circle.PersonCenterActivity;
import com.tencent.gamejoy.ui.global.activity.SubWebViewActivity;
import com.tencent.gamejoy.ui.video.VideoListActivity;
import com.tencent.gamejoy.ui.video.detail.VideoDetailActivity;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Module：把一个界面中的UI按功能分割为若干个Module，每个Module负责一小块功能，
 * 其生命周期跟随所绑定的Fragment。
 */
public abstract class UIModule<T> implements BaseModuleManager.ManagerCallback {

    /**
     * Receives the outcome of a module's loads; each finish method below does nothing while no
     * bridge is set.
     */
    public interface UIModuleBridge {
        public void notifyRefreshComplete(boolean success, String message);

        public void notifyLoadMoreComplete(boolean success, boolean hasMoreData, String message);
    }

    /**
     * Set only by the activity constructor; being weak, it does not keep a finished activity
     * reachable through the module.
     */
    private WeakReference activityRef;

    // 同一个Module最多只能跟一个Fragment绑定，一个Fragment可以附带多个Module
    private WeakReference fragmentRef;

    /**
     * Null until setBridge is called; every finish method checks for null before using it.
     */
    protected UIModuleBridge bridge;

    // 创建时添加事件监听器，销毁时注销事件监听器，把fragment生命周期内的事件传递给本Module
    private BaseApplication.FragmentLifecycleCallbacks fragmentCallbacks;

    /**
     * Read by the pull-to-refresh listeners: when true, pulling down skips this module's reload.
     */
    public boolean refreshDisabled;

    /** 所绑定的Fragment处于前台（onResume之后、onPause之前）时为true */
    protected boolean isForeground;
    public ConcurrentHashMap cache = new ConcurrentHashMap();

    public UIModule(BaseFragment fragment) {
        // The lifecycle listener is registered at once, so the module hears its fragment's events
        // from construction on.
        fragmentRef = new WeakReference(fragment);

        registerLifecycleCallbacks();
    }

    /**
     * A module hosted by an activity rather than a fragment: getActivity answers from activityRef.
     */
    public UIModule(BaseActivity activity) {
        // Nothing is registered here and fragmentRef stays null, so the fragment lifecycle
        // listener never calls this module's hooks.
        activityRef = new WeakReference(activity);
    }

    /**
     * Fragment first: a live fragment answers with its own activity, which can be null while it is
     * detached; activityRef is tried only without a fragment, and null comes back when both are
     * gone.
     */
    public Activity getActivity() {
        Fragment fragment = null;
        if (fragmentRef != null) {
            fragment = (Fragment) fragmentRef.get();
        }
        if (fragment != null) {
            return fragment.getActivity();
        }
        if (activityRef != null) {
            return (Activity) activityRef.get();
        }
        return null;
    }

    /**
     * The fragment this module is bound to; null for an activity's module or once it is collected.
     */
    public Fragment getFragment() {
        return fragmentRef != null ? (Fragment) fragmentRef.get() : null;
    }

    public void startActivity(Intent intent) {
        // The intent is dropped without notice when no activity can be found.
        Activity activity = getActivity();
        if (activity != null) {
            activity.startActivity(intent);
        }
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        Fragment fragment = null;
        if (fragmentRef != null) {
            fragment = ((Fragment) fragmentRef.get());
        }
        // Starting from the fragment sends the result back to the fragment, where the lifecycle
        // listener hands it to onActivityResult; the activity is the fallback for activity-hosted
        // modules.
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            if (activityRef != null) {
                Activity activity = ((Activity) this.activityRef.get());
                if (activity != null)
                    activity.startActivityForResult(intent, requestCode);
            }
        }

    }

    /*------------------生命周期回调函数 Start----------------*/
    public void onCreate(Bundle savedInstanceState) {
    }
    
    /**
     * Called by the fragment lifecycle listener when the owning fragment's view state is restored.
     */
    public void onRestoreState(Bundle savedInstanceState) {
        
    }

    /**
     * The fragment lifecycle listener does not forward save-state events, so this hook is not
     * called from there.
     */
    public void onSaveInstanceState(Bundle outState) {
    }

    public void onStart() {
    }
    
    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
    /*------------------生命周期回调函数 End----------------*/

    public abstract T getContent();

    /**
     * Called on pull-down refresh for each module whose refreshDisabled is false; the default does
     * nothing.
     */
    public void reload() {
    }

    /**
     * The list listeners ask only the last module: false, the default, makes pull-up end the
     * refresh at once and makes load-more answer with no more data.
     */
    public boolean hasMoreData() {
        return false;
    }

    /** 是否正在加载数据；默认不在加载 */
    public boolean isLoading() {
        return false;
    }

    /** 清掉模块的评论数据，子类覆盖 */
    public void clearComments() {
    }

    /** 页面把事件交给模块，默认交给handleEvent */
    public void dispatchEvent(Object event) {
        handleEvent(event);
    }

    /** 处理页面事件（EventCenter的Event等），子类覆盖 */
    public void handleEvent(Object event) {
    }

    /**
     * Modules without a request of their own keep this default of null.
     */
    public QQGameProtocolRequest getProtocolRequest() {
        return null;
    }

    public void setBridge(UIModuleBridge bridge) {
        this.bridge = bridge;
    }

    /**
     * Compares by identity, so it is false for an activity-hosted module, once the fragment is
     * collected and for any other fragment; the lifecycle listener filters every event through it.
     */
    boolean isOwnFragment(Fragment f) {
        if (fragmentRef != null) {
            BaseFragment fragment = (BaseFragment) fragmentRef.get();
            if (fragment != null && fragment == f) {
                return true;
            }
        }
        return false;
    }

    /**
     * 注册Fragment的生命周期回调函数，在生命周期内监听fragment的消息，来传递消息给本Module
     */
    private void registerLifecycleCallbacks() {
        // The listener joins the application-wide list and hears every fragment's events; it
        // removes itself only when this module's fragment is destroyed.
        fragmentCallbacks = new UIModuleFragmentLifecycleListener(this);
        ((BaseApplication) DLApp.getAppContext()).addFragmentCallback(fragmentCallbacks);
    }


    public void finishRefresh(boolean success) {
        // Passes an empty message, so the bridge gets no text to show for an empty list.
        finishRefreshWithMessage(success, "");
    }

    protected void finishRefreshWithMessage(boolean success, String emptyMessage) {
        if (bridge != null) {
            bridge.notifyRefreshComplete(success, emptyMessage);
        }
    }

    /**
     * Always reports success; only the has-more flag varies between calls.
     */
    protected void finishRefreshWithHint(boolean hasMoreData) {
        finishRefreshWithState(true, hasMoreData, "");
    }

    protected void finishRefreshWithState(boolean success, boolean hasMoreData, String emptyMessage) {
        if (bridge != null) {
            bridge.notifyLoadMoreComplete(success, hasMoreData, emptyMessage);
        }
    }

    /**
     * Null or empty addresses are ignored; the page is started from the application context rather
     * than the module's activity.
     */
    protected void openWebPage(String webPage) {
        if (!TextUtils.isEmpty(webPage)) {
            SubWebViewActivity.startWithNavigation(DLApp.getAppContext(), webPage, false);
        }
    }

    protected void openPersonCenter(long uin) {
        // The statistics event with value 1 is reported right after the profile page is started
        // from the application context.
        PersonCenterActivity.start(DLApp.getAppContext(), uin);
        MainLogicCtrl.statics.reportEventWithValue(2005, 1);
    }

    // extra 只在 action 类型为视频详情(20)时使用，其余类型交给 handleAction 处理
    protected void handleActionWithExtra(Action action, Object extra) {
        // A null action is ignored, type 20 is the only type that uses extra, and any exception
        // while opening is printed rather than rethrown.
        if (action == null) {
            return;
        }
        try {
            if (action.type == 20) {
                VideoDetailActivity.showVideoDetailFromUser(getActivity(), action.targetId, extra);
                return;
            }
            handleAction(action);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps action.type to a screen: 1 opens action.url, 2 the video list, 20 the video detail for
     * targetId and 5 the person center; other types do nothing. A type 5 targetId such as "abc"
     * makes parseLong throw, which is caught and logged, so nothing opens.
     */
    public void handleAction(Action action) {
        if (action == null) {
            return;
        }
        try {
            switch (action.type) {
                case 1:
                    openWebPage(action.url);
                    break;
                case 2:
                    VideoListActivity.start(DLApp.getAppContext());
                    break;
                case 20:
                    // Unlike the other cases this starts from getActivity, which is null once the
                    // host is gone or detached.
                    VideoDetailActivity.showVideoDetailFromUser(getActivity(), action.targetId, null);
                    break;
                case 5:
                    openPersonCenter(Long.parseLong(action.targetId));
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            RLog.errorWithThrowable("UIModule", e.getMessage(), e);
        }
    }

    /**
     * handleAction for callers that hold no module: the same targets, started from activity.
     */
    public static void handleAction(Activity activity, Action action) {
        // Returns at once when action or activity is null; every target is started from the given
        // activity instead of the application context.
        if (action == null || activity == null) {
            return;
        }
        try {
            switch (action.type) {
                case 1:
                    if (!TextUtils.isEmpty(action.url)) {
                        SubWebViewActivity.startWithNavigation(activity, action.url, false);
                    }
                    break;
                case 2:
                    VideoListActivity.start(activity);
                    break;
                case 20:
                    VideoDetailActivity.showVideoDetailFromUser(activity, action.targetId, null);
                    break;
                case 5:
                    PersonCenterActivity.start(activity, Long.parseLong(action.targetId));
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            RLog.errorWithThrowable("UIModule", e.getMessage(), e);
        }
    }

    /*------------------请求回调：管理器把结果交给本Module----------------*/
    @Override
    public void onStart3() {
    }

    @Override
    public void onSuccess(int cmd, Object data, BaseModuleManager.Datas datas) {
        // Manager success and failure are handed to the module's own hooks, which subclasses
        // override; the command becomes msgType there.
        onRequestSuccess(cmd, data, datas);
    }

    @Override
    public void onFailure(int cmd, int code, String msg, BaseModuleManager.Datas datas) {
        onRequestFailed(cmd, code, msg, datas);
    }

    protected void onRequestSuccess(int msgType, Object data, BaseModuleManager.Datas datas) {
    }

    protected void onRequestFailed(int msgType, int errorCode, String errorMsg, BaseModuleManager.Datas datas) {
        // A subclass that overrides onRequestFailed without calling super never reaches
        // onDataError.
        onDataError(msgType, errorCode, errorMsg, datas);
    }

    /** 请求失败，未覆盖onRequestFailed的模块在这里处理 */
    protected void onDataError(int msgType, int errorCode, String errorMsg, BaseModuleManager.Datas datas) {
    }

}
