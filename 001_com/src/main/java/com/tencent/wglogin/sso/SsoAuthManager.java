package com.tencent.wglogin.sso;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.SparseArray;

import com.tencent.wglogin.datastruct.SsoAuthType;
import com.tencent.wglogin.datastruct.SsoLicense;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * Base class and cached factory for the SSO auth managers of each {@link SsoAuthType}.
 */
public abstract class SsoAuthManager {

    /**
     * singleton instances pool
     */
    private static SparseArray<SsoAuthManager> managers = new SparseArray<>();

    /**
     * current authorizing instance
     */
    protected SsoAuthorizer currentAuthorizer;

    /**
     * get current bind authorizer
     *
     * @return current authorizer
     */
    public SsoAuthorizer getCurrentAuthorizer() {
        return currentAuthorizer;
    }

    /**
     * get the specific SsoAuthManager
     *
     * @param authType return SsoAuthManager type
     * @param context  current context
     * @return SsoAuthManager
     */
    public static SsoAuthManager get(SsoAuthType authType, Context context) {
        // Keyed by authType.getCode(). The context is used only when the manager is first created;
        // later calls get the cached instance and ignore their context.
        SsoAuthManager authManager = managers.get(authType.getCode());
        // create throws instead of returning null, so a failed creation caches nothing and the
        // next call tries again.
        if (authManager == null) {
            authManager = create(authType, context);
            managers.put(authType.getCode(), authManager);
        }
        return authManager;
    }


    /**
     * Drops every cached manager; the next get for a type builds a new one.
     */
    public static void clear() {
        managers.clear();
    }

    private static SsoAuthManager create(SsoAuthType authType, Context context) {
        String authTypeClass = null;
        // The class name is this package, the mapped prefix, and "AuthManager". For WT that gives
        // "com.tencent.wglogin.sso.wt.WtAuthManager".
        switch (authType) {
            case WT:
                authTypeClass = "wt.Wt";
                break;
            case WX:
                authTypeClass = "wx.Wx";
                break;
            case OPEN_QQ:
                authTypeClass = "openqq.Openqq";
                break;
            case WEIBO:
                authTypeClass = "weibo.Weibo";
                break;
            default:
                break;
        }
        // An auth type with no mapping fails here, before any reflection.
        if (authTypeClass == null) {
            throw new UnsupportedOperationException("This AuthType not support yet: " + authType.name());
        }
        String packageName = SsoAuthManager.class.getPackage().getName();
        String className = authTypeClass + "AuthManager";
        try {
            Class<?> authManagerClass = Class.forName(packageName + "." + className);
            // getConstructor only finds public constructors, so each implementation needs a public
            // constructor that takes a Context.
            Constructor<?> constructor = authManagerClass.getConstructor(Context.class);
            return (SsoAuthManager) constructor.newInstance(context);
        } catch (ClassNotFoundException e) {
            // A missing class is thrown as an Error, so a catch of Exception will not catch it.
            throw new UnsatisfiedLinkError("Can't find the implement class("
                    + className + "): maybe haven't add the AAR or proguard rule is wrong.");
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException("Can't create class("
                    + className + "): contact the SDK developer");
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Can't create class("
                    + className + "): contact the SDK developer");
        } catch (InvocationTargetException e) {
            throw new IllegalStateException("Can't create class("
                    + className + "): contact the SDK developer");
        } catch (InstantiationException e) {
            throw new IllegalStateException("Can't create class("
                    + className + "): contact the SDK developer");
        }
    }

    /**
     * check current app is installed or not
     *
     * @return if app installed return true
     */
    public abstract boolean isAppInstalled();

    /**
     * get current SsoAuthManager type
     *
     * @return SsoAuthManager type
     */
    public abstract SsoAuthType getType();

    /**
     * get current login license
     *
     * @return current login license
     */
    public abstract SsoLicense getLicense();

    /**
     * get current login account info
     *
     * @return current login account info
     */
    public abstract SsoUserProfile getUserProfile();

    /**
     * check current SsoAuthManager is authroized
     *
     * @return if is authorized return ture, otherwise return false
     */
    public abstract boolean isAuthorized();

    /**
     * get last login user's account/alias
     *
     * @return last login account/alias/openId
     */
    public abstract String getUserId();

    /**
     * clear last login user authorize info
     */
    public abstract void clearAuth();

    /**
     * re-fresh last login user authorize info
     *
     * @param listener listener for auth callback
     */
    public abstract void refreshAuth(@Nullable OnSsoAuthListener listener);

    /**
     * request user profile by the auth info.
     *
     * @param callback {@link SsoUserProfile} get callback
     */
    public abstract void requestUserProfile(SsoUserProfileLambda callback);

    /**
     * create an authorizer for authonticating.
     *
     * @param listener callback for authorize.
     * @return {@link SsoAuthorizer}
     */
    public abstract SsoAuthorizer createAuthorizer(OnSsoAuthListener listener);

}
