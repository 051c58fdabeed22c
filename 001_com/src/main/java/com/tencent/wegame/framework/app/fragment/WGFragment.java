/*
 * Base support Fragment that reports page visibility to a ReportServiceProtocol from
 * WGServiceManager, in the form chosen by mtaMode. A start is reported when the fragment is
 * resumed while its user visible hint is true, whichever of onResume and setUserVisibleHint comes
 * last. An end is reported on pause or when the hint turns false. The mtaReported flag pairs each
 * start with at most one end. It also clears the child fragment manager on detach and records
 * destruction for isActivityDestroyed.
 */
package com.tencent.wegame.framework.app.fragment;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.framework.app.fixbugs.FixBugHelper;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.ReportServiceProtocol;

import java.util.Properties;

/**
 * <p> 标签跳转参数说明
 * MTAPageName 设置	MTA标签名，默认为Fragment类名
 */
public class WGFragment extends Fragment implements WGActivity.BackPressedListener {

    /**
     * Per-instance id made from the simple class name plus the hex hash code, e.g. NewsFragment
     * with hash 0x1a2b gives NewsFragment1a2b.
     */
    public final String fragmentId = getClass().getSimpleName() + Integer.toHexString(this.hashCode());
    private String mtaPageName;
    /**
     * NONE by default, so nothing is sent until a subclass or caller picks a mode. It is read on
     * every start and end, so a change applies from the next report.
     */
    protected MtaMode mtaMode = MtaMode.NONE;
    /**
     * True between a reported start and its end. It stops a double start when both onResume and
     * setUserVisibleHint fire while visible.
     */
    private boolean mtaReported = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Optional argument that overrides the reported page name; absent or empty falls back
            // to the class name.
            mtaPageName = bundle.getString("MTAPageName");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Nulls the support library's private child manager after detach.
        FixBugHelper.fixChildFragmentManagerLeak(this);
    }

    private boolean destroyed;

    @Override
    public void onDestroy() {
        // Set before super so isActivityDestroyed already answers true while the rest of teardown
        // runs.
        destroyed = true;
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The visible path runs only when resumed; otherwise onResume reports the start later, but
        // it does not call onVisibleToUser. The invisible path always runs its hook, and
        // reportPageEnd does nothing when no start was reported.
        if (isVisibleToUser) {
            if (isResumed()) {
                reportPageStart();
                onVisibleToUser();
            }
        } else {
            reportPageEnd();
            onInvisibleToUser();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        reportPageEnd();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            reportPageStart();
        }

    }

    private void reportPageStart() {
        // With mode NONE the flag is still set, so the matching end also sends nothing.
        if (!mtaReported) {
            mtaReported = true;
            ReportServiceProtocol protocol = WGServiceManager.getService(ReportServiceProtocol.class);
            if (mtaMode == MtaMode.PI) {
                protocol.reportEvent(getActivity(), getMtaPageName());
            } else if (mtaMode == MtaMode.EI_WITH_DURATION) {
                protocol.reportEventWithProps(getActivity(), getMtaPageName(), getMtaProperties());
            } else if (mtaMode == MtaMode.EI) {
                protocol.reportError(getActivity(), getMtaPageName(), getMtaProperties());
            }
        }
    }

    private void reportPageEnd() {
        if (mtaReported) {
            mtaReported = false;
            ReportServiceProtocol protocol = WGServiceManager.getService(ReportServiceProtocol.class);
            if (mtaMode == MtaMode.PI) {
                protocol.onPageStart(getActivity(), getMtaPageName());
            } else if (mtaMode == MtaMode.EI_WITH_DURATION) {
                protocol.onPageEnd(getActivity(), getMtaPageName(), getMtaProperties());
            }
        }
    }

    protected void onVisibleToUser() {

    }

    protected void onInvisibleToUser() {

    }

    public String getMtaPageName() {

        // Example: with no MTAPageName argument, a fragment class NewsFragment reports as
        // NewsFragment.
        return TextUtils.isEmpty(mtaPageName) ? this.getClass().getSimpleName() : mtaPageName;
    }

    public void setMtaMode(MtaMode mtaMode) {
        this.mtaMode = mtaMode;
    }

    /**
     * Null by default; subclasses return the properties passed to the report calls that take them.
     */
    protected Properties getMtaProperties() {
        return null;
    }

    /**
     * True once onDestroy has run or when no activity is attached. Otherwise it asks the activity,
     * using isDestroyed above API 17 and isFinishing on older releases.
     */
    public boolean isActivityDestroyed() {
        if (destroyed) {
            return true;
        }
        Activity activity = getActivity();
        if (activity == null) {
            return true;
        }
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1 ? activity.isDestroyed() : activity.isFinishing();
    }

    @Override
    public boolean consumeBackPressed() {
        return false;
    }

    public enum MtaMode {
        NONE, PI, EI_WITH_DURATION, EI
    }
}
