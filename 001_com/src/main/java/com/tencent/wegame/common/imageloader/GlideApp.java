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
     * Holds only static methods and is never instantiated.
     */
    private GlideApp() {
    }

    /**
     * @see Glide#a(android.content.Context)
     */
    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context) {
        // The result may be null, so callers must check it before using the directory.
        return Glide.a(context);
    }

    /**
     * @see Glide#a(android.content.Context, java.lang.String)
     */
    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context, @NonNull String cacheName) {
        return Glide.a(context, cacheName);
    }

    /**
     * @see Glide#b(android.content.Context)
     */
    @NonNull
    public static Glide get(@NonNull Context context) {
        return Glide.b(context);
    }

    /**
     * @see Glide#a(com.bumptech.glide.Glide)
     */
    @Deprecated
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void init(Glide glide) {
        // Deprecated and kept for tests only, like the other init overload and tearDown.
        Glide.a(glide);
    }

    /**
     * @see Glide#a(android.content.Context, com.bumptech.glide.GlideBuilder)
     */
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void init(@NonNull Context context, @NonNull GlideBuilder builder) {
        Glide.a(context, builder);
    }

    /**
     * @see Glide#a()
     */
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void tearDown() {
        Glide.a();
    }

    /**
     * @see Glide#c(android.content.Context)
     */
    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        // Every with overload casts the manager it gets back. It throws ClassCastException unless
        // that manager is a GlideRequests.
        return (GlideRequests) Glide.c(context);
    }

    /**
     * @see Glide#a(android.app.Activity)
     */
    @NonNull
    public static GlideRequests with(@NonNull Activity activity) {
        return (GlideRequests) Glide.a(activity);
    }

    /**
     * @see Glide#a(android.support.v4.app.FragmentActivity)
     */
    @NonNull
    public static GlideRequests with(@NonNull FragmentActivity activity) {
        // A FragmentActivity argument binds here and not to the Activity overload, because Java
        // picks the most specific parameter type.
        return (GlideRequests) Glide.a(activity);
    }

    /**
     * @see Glide#a(android.support.v4.app.Fragment)
     */
    @NonNull
    public static GlideRequests with(@NonNull Fragment fragment) {
        return (GlideRequests) Glide.a(fragment);
    }

    /**
     * @see Glide#a(android.app.Fragment)
     */
    @Deprecated
    @NonNull
    public static GlideRequests with(@NonNull android.app.Fragment fragment) {
        // Deprecated. Pass a support Fragment to use the overload above instead.
        return (GlideRequests) Glide.a(fragment);
    }

    /**
     * @see Glide#a(android.view.View)
     */
    @NonNull
    public static GlideRequests with(@NonNull View view) {
        // A View is accepted directly, so callers holding only a view need no Context or Fragment.
        return (GlideRequests) Glide.a(view);
    }
}
