/*
 * Base fragment that runs parseArgs in onCreate and tracks when it is both resumed and visible to
 * the user. The trackBegin flag pairs these moments into begin and end calls. Each call goes to a
 * listener built from a class set once for all instances. On detach it clears the child fragment
 * manager field through reflection, and isDestroyed_ reports destruction or a missing or finishing
 * activity.
 */
package com.tencent.dslist.core;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import java.lang.reflect.Field;

public class DSFragment extends Fragment implements FragmentVisibleChangeListener
{
    protected final String TAG = getClass().getSimpleName();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The parse result is only logged; creation continues when parsing fails.
        boolean parseOk = parseArgs(getArguments());
        Log.i(TAG, String.format("[onCreate] parseArgs=%s", parseOk));
    }

    protected boolean parseArgs(Bundle args)
    {
        return true;
    }

    /**
     * Shared by every DSFragment; null means visibility changes reach no listener.
     */
    private static Class<? extends FragmentVisibleChangeListener> visibleChangeListenerClazz = null;

    public static void setVisibleChangeListenerClazz(Class<? extends FragmentVisibleChangeListener> visibleChangeListenerClazz)
    {
        DSFragment.visibleChangeListenerClazz = visibleChangeListenerClazz;
    }

    /**
     * Makes a new instance through the class's no-argument constructor on every call, so begin and
     * end reach different objects; instantiation errors are printed and yield null.
     */
    private static FragmentVisibleChangeListener buildVisibleChangeListener()
    {
        try
        {
            return (visibleChangeListenerClazz != null) ? visibleChangeListenerClazz.newInstance() : null;
        } catch (java.lang.InstantiationException e)
        {
            e.printStackTrace();
        } catch (IllegalAccessException e)
        {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible counts only while resumed; onResume covers the case where the hint
        // arrives first.
        if (isVisibleToUser)
        {
            if (isResumed())
            {
                onTrackBegin();
            }
        } else
        {
            onTrackEnd();
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        onTrackEnd();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if (getUserVisibleHint())
        {
            onTrackBegin();
        }
    }

    /**
     * Keeps begin and end alternating. For example, onResume with the hint set, then
     * setUserVisibleHint(true), reports a single begin, and onPause after a hidden hint reports
     * nothing.
     */
    private boolean trackBegin = false;

    private void onTrackBegin()
    {
        if (!trackBegin)
        {
            trackBegin = true;
            onVisibleBegin(this);
        }
    }

    private void onTrackEnd()
    {
        if (trackBegin)
        {
            trackBegin = false;
            onVisibleEnd(this);
        }
    }

    /**
     * A subclass that overrides this or onVisibleEnd without calling super keeps the shared
     * listener from hearing about this fragment.
     */
    @Override
    public void onVisibleBegin(@NonNull Fragment fragment)
    {
        FragmentVisibleChangeListener visibleChangeListener = buildVisibleChangeListener();
        if (visibleChangeListener != null)
        {
            visibleChangeListener.onVisibleBegin(fragment);
        }
    }

    @Override
    public void onVisibleEnd(@NonNull Fragment fragment)
    {
        FragmentVisibleChangeListener visibleChangeListener = buildVisibleChangeListener();
        if (visibleChangeListener != null)
        {
            visibleChangeListener.onVisibleEnd(fragment);
        }
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        fixInnerCrash();
    }

    /**
     * Sets the Fragment superclass's private mChildFragmentManager field to null through
     * reflection; any failure, such as the field being absent, is printed and ignored.
     */
    private void fixInnerCrash()
    {
        try
        {
            Field childFragmentManagerField = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManagerField.setAccessible(true);
            childFragmentManagerField.set(this, null);
        } catch (Exception exp)
        {
            exp.printStackTrace();
        }
    }

    private boolean destroyed = false;

    @Override
    public void onDestroy()
    {
        destroyed = true;
        super.onDestroy();
    }

    /**
     * True once onDestroy has started, or whenever the fragment has no activity or its activity is
     * finishing.
     */
    public boolean isDestroyed_()
    {
        if (destroyed) return true;
        FragmentActivity activity = getActivity();
        return activity == null || activity.isFinishing();
    }
}
