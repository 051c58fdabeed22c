/*
 * Hosts a React Native page in a full-screen container. The business_name query value of the
 * launch URI picks the page, and every other query pair is passed to the RN delegate as a string
 * argument. The activity forwards back presses and activity results to the delegate and relays
 * login session changes to JS as a login_status_changed event. On destroy it removes its session
 * observer and hands the delegate back to the React Native service.
 */
package com.tencent.wegame.rn;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.framework.app.annotations.NavigationBar;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.ReactNativeServiceProtocol;
import com.tencent.wegame.framework.services.business.ReportServiceProtocol;
import com.tencent.wegame.framework.services.business.SessionServiceProtocol;

import java.util.Set;

/**
 * 拉起RN页面的默认Activity
 */
@NavigationBar(showNavigationBar = false)
public class RNLauncherActivity extends WGActivity implements DefaultHardwareBackBtnHandler {

    private String pageName;
    private ReactNativeServiceProtocol.RNDelegate rnDelegate;
    private Observer<SessionServiceProtocol.SessionState> sessionObserver;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The URI is read before super.onCreate, so pageName is already set if the base class
        // calls getPageName during creation. With no URI, the page name stays null and the
        // argument bundle is empty.
        Intent intent = getIntent();
        Uri uri = intent.getData();
        Bundle bundle = new Bundle();
        if (uri != null) {
            Set<String> queryStrList = uri.getQueryParameterNames();
            for (String str : queryStrList) {
                // For a repeated key, getQueryParameter returns only the first value.
                if (TextUtils.equals(str, "business_name")){//参数
                    this.pageName = uri.getQueryParameter("business_name");
                } else {
                    bundle.putString(str, uri.getQueryParameter(str));
                }
            }
            //上报
            WGServiceManager.getService(ReportServiceProtocol.class).reportEventValues(this, "open_react_page", "intent", uri.toString());
        }
        super.onCreate(savedInstanceState);
        hideNavigationBar(false);

        rnDelegate = WGServiceManager.getService(ReactNativeServiceProtocol.class).createRNDelegate(this, pageName, bundle);
        View view = getMContentView();
        // The RN view fills the base content view only when that view is a ViewGroup; otherwise
        // the RN view is never attached.
        if (view != null && view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            viewGroup.addView(rnDelegate.getView(), layoutParams);
        }

        // The session state itself is not sent. JS receives an event with a null payload on every
        // change.
        sessionObserver = new Observer<SessionServiceProtocol.SessionState>() {
            @Override
            public void onChanged(@Nullable SessionServiceProtocol.SessionState i) {
                onSessionStateChanged(i);
            }
            public void onSessionStateChanged(@Nullable SessionServiceProtocol.SessionState sessionState){
                rnDelegate.sendEvent("login_status_changed", null);
            }
        };
        // observeForever is not tied to the activity lifecycle, so onDestroy must remove this
        // observer or the service's LiveData keeps the activity reachable.
        WGServiceManager.getService(SessionServiceProtocol.class).getSessionState().observeForever(sessionObserver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        WGServiceManager.getService(ReactNativeServiceProtocol.class).registerRNDelegate(rnDelegate);
        WGServiceManager.getService(SessionServiceProtocol.class).getSessionState().removeObserver(sessionObserver);
    }
    @Override
    public String getPageName(){
        return this.pageName;
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        super.onBackPressed();
    }

    /**
     * Back is handed to the delegate instead of closing the activity. The default back behaviour
     * runs only when React Native calls invokeDefaultOnBackPressed.
     */
    @Override
    public void onBackPressed(){
        rnDelegate.onDestroy2();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        rnDelegate.onActivityResult(requestCode, resultCode, data);
    }
}
