/*
 * Static entry point over Glide: each method forwards to the Glide static of the same name. The
 * with overloads also cast the returned RequestManager to GlideRequests, so callers chaining from
 * GlideApp get GlideRequest builders instead of plain ones. The argument passed to with decides
 * which lifecycle a load follows. init and tearDown replace or drop the shared Glide and are
 * marked for tests, so normal loading code only needs get and with.
 */
package com.tencent.wegame.common.imageloader;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

/**
 * Entry point for Glide that hands out {@link GlideRequests} instances.
 *
 * @see Glide
 */
public final class GlideApp {

    /**
     * Private so the class is used only through its static methods.
     */
    private GlideApp() {
    }

    /**
     * @see Glide#getPhotoCacheDir(android.content.Context)
     */
    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context) {
        // Annotated @Nullable because a photo cache directory may not be available.
        return Glide.getPhotoCacheDir(context);
    }

    /**
     * @see Glide#getPhotoCacheDir(android.content.Context, java.lang.String)
     */
    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context, @NonNull String cacheName) {
        return Glide.getPhotoCacheDir(context, cacheName);
    }

    /**
     * @see Glide#get(android.content.Context)
     */
    @NonNull
    public static Glide get(@NonNull Context context) {
        return Glide.get(context);
    }

    /**
     * @see Glide#init(com.bumptech.glide.Glide)
     */
    @Deprecated
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void init(Glide glide) {
        // Installs the given Glide as the shared instance used by later get and with calls.
        Glide.init(glide);
    }

    /**
     * @see Glide#init(android.content.Context, com.bumptech.glide.GlideBuilder)
     */
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void init(@NonNull Context context, @NonNull GlideBuilder builder) {
        // Builds the shared Glide from the given builder instead of the default configuration.
        Glide.init(context, builder);
    }

    /**
     * @see Glide#tearDown()
     */
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void tearDown() {
        // Drops the shared Glide, so the next get or with has to build a new one.
        Glide.tearDown();
    }

    /**
     * @see Glide#with(android.content.Context)
     */
    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        // The cast succeeds only when Glide hands out GlideRequests managers; any other
        // RequestManager type here throws ClassCastException at this line.
        return (GlideRequests) Glide.with(context);
    }

    /**
     * @see Glide#with(android.app.Activity)
     */
    @NonNull
    public static GlideRequests with(@NonNull Activity activity) {
        return (GlideRequests) Glide.with(activity);
    }

    /**
     * @see Glide#with(android.support.v4.app.FragmentActivity)
     */
    @NonNull
    public static GlideRequests with(@NonNull FragmentActivity activity) {
        return (GlideRequests) Glide.with(activity);
    }

    /**
     * @see Glide#with(android.support.v4.app.Fragment)
     */
    @NonNull
    public static GlideRequests with(@NonNull Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }

    /**
     * @see Glide#with(android.app.Fragment)
     */
    @Deprecated
    @NonNull
    public static GlideRequests with(@NonNull android.app.Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }

    /**
     * @see Glide#with(android.view.View)
     */
    @NonNull
    public static GlideRequests with(@NonNull View view) {
        // For a View, the request follows the lifecycle of the Fragment or Activity that holds the
        // view.
        return (GlideRequests) Glide.with(view);
    }
}
