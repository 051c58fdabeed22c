/*
 * Provides a fragment base class that either builds its content layout at once or defers it until
 * the fragment is both created and visible to the user. parseArgs chooses one of two private
 * helper strategies from the boolean that fillArgs writes into the arguments. onCreateView,
 * setUserVisibleHint and onDestroyView all forward to that helper. Subclasses supply the layout
 * through getLayoutResId and receive initView followed by onPostInitView on the inflated content.
 * In lazy mode this happens at most once between onCreateView and the next onDestroyView.
 */
package com.tencent.dslist.core;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.tencent.dslistframework.R;

public abstract class SmartLoadFragment extends DSFragment {

    /**
     * fillArgs writes the flag under this key and parseArgs reads it; when the key is absent it
     * reads as false, which selects lazy loading.
     */
    protected static final String BUNDLE_KEY_FAST_LOAD_FLAG = "fast_load_flag";

    /**
     * Defaults to lazy loading; parseArgs replaces it only when the superclass accepts the args
     * and they are non-null.
     */
    @NonNull
    private FragmentHelper fragmentHelper = new LazyLoadFragmentHelper();

    /**
     * Returns the same Bundle so calls can be chained; for example, fillArgs(new Bundle(), true)
     * makes the fragment inflate its layout directly in onCreateView.
     */
    public static Bundle fillArgs(@NonNull Bundle args, boolean fastLoad) {
        args.putBoolean(BUNDLE_KEY_FAST_LOAD_FLAG, fastLoad);
        return args;
    }

    @Override
    protected boolean parseArgs(Bundle args) {
        // The helper is swapped only when the superclass parse succeeds; a false result keeps the
        // current helper and is passed on to the caller.
        if (super.parseArgs(args)) {
            if (null != args) {
                fragmentHelper = args.getBoolean(BUNDLE_KEY_FAST_LOAD_FLAG, false)
                                 ? new FastLoadFragmentHelper()
                                 : new LazyLoadFragmentHelper();
            }
            return true;
        }
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Gives no view once isDestroyed_ reports true; otherwise the fast helper returns the real
        // layout, and the lazy helper returns a wrapper that holds a stub.
        return isDestroyed_() ? null : fragmentHelper.createView(inflater, container, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Lazy mode calls tryLoad here, and tryLoad reads getUserVisibleHint, so super must run
        // first to store the new value.
        fragmentHelper.onUserVisibilityChanged(isVisibleToUser);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets the lazy helper drop its stub and its loaded flag, so that the next onCreateView
        // loads the content again.
        fragmentHelper.release();
    }

    /**
     * Receives the inflated content layout, never the stub wrapper.
     */
    protected void initView(View view) {}

    protected void onPostInitView() {}

    protected abstract int getLayoutResId();

    /**
     * The two implementations differ only in when content is inflated; createView must return a
     * non-null root.
     */
    private interface FragmentHelper {
        @NonNull
        View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);
        void onUserVisibilityChanged(boolean visible);
        void release();
    }

    private class FastLoadFragmentHelper implements FragmentHelper {

        @NonNull
        @Override
        public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view = inflater.inflate(getLayoutResId(), container, false);
            initView(view);
            onPostInitView();
            return view;
        }

        @Override
        public void onUserVisibilityChanged(boolean visible) {
            // do nothing
        }

        @Override
        public void release() {
            // do nothing
        }
    }

    /**
     * Returns a wrapper containing a ViewStub immediately, and swaps in the real layout the first
     * time every tryLoad condition holds.
     */
    private class LazyLoadFragmentHelper implements FragmentHelper {

        private boolean loaded;
        private View stubView;

        @NonNull
        @Override
        public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            stubView = inflater.inflate(R.layout.layout_view_stub, container, false);
            tryLoad();
            return stubView;
        }

        @Override
        public void onUserVisibilityChanged(boolean visible) {
            tryLoad();
        }

        @Override
        public void release() {
            stubView = null;
            loaded = false;
        }

        private void tryLoad() {
            // stubView is non-null only between createView and release. For example,
            // setUserVisibleHint(true) arriving before onCreateView does nothing, and createView's
            // own tryLoad then loads the content.
            if (!loaded && null != stubView && getUserVisibleHint() && !isDestroyed_()) {
                loadContent();
                // Set even when no stub was found, so nothing is retried until release resets it.
                loaded = true;
            }
        }

        private void loadContent() {
            View contentView = inflateStub(getLayoutResId());
            // Null when the wrapper holds no ViewStub with that id; initView and onPostInitView
            // are then skipped.
            if (null != contentView) {
                initView(contentView);
                onPostInitView();
            }
        }

        private View inflateStub(@LayoutRes int layoutId) {
            ViewStub viewStub = (ViewStub) stubView.findViewById(R.id._view_stub_);
            View inflate = null;
            if (null != viewStub) {
                viewStub.setLayoutResource(layoutId);
                // ViewStub.inflate replaces the stub in its parent with the inflated layout and
                // returns that layout's root.
                inflate = viewStub.inflate();
            }
            return inflate;
        }
    }
}
