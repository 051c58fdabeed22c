/*
 * Persists the current license in a multi-process MMKV store, using the inherited WGLicense fields
 * as the working copy. load reads MMKV first. If no userId is found, it falls back to an older
 * SharedPreferences file of the same name and moves any license found there into MMKV.
 */
package com.tencent.wglogin.wgauth;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;
import com.tencent.wglogin.datastruct.SsoAuthType;

public class WGLicenseCache extends WGLicense {
    private Context context;

    public WGLicenseCache(Context context) {
        this.context = context;
    }

    /**
     * @return a plain copy of what load read, detached from the store
     */
    public WGLicense getLicense() {
        return copy();
    }

    public void load() {
        loadFromMmkv();
        // The fallback runs only on a null userId, which is what decodeString returns for an
        // absent key.
        if (getUserId() == null)
            loadFromSharedPreferences();
    }

    private void loadFromMmkv() {
        MMKV mmkv = MMKV.mmkvWithID("wg_license_cache", MMKV.MULTI_PROCESS_MODE);
        setUserId(mmkv.decodeString("userId", null));
        setOpenId(mmkv.decodeString("openId", null));
        // -1 marks "no auth type", the same value saveToMmkv writes for a null type.
        setAuthType(SsoAuthType.fromCode(mmkv.decodeInt("authType", -1)));
        setTicket(mmkv.decodeString("token", null));
        setSsoOpenId(mmkv.decodeString("ssoOpenId", null));
        setNewUser(mmkv.decodeBool("isNewUser", false));
    }

    // Migrates a license cached in SharedPreferences over to MMKV
    private void loadFromSharedPreferences() {
        SharedPreferences prefs = context.getSharedPreferences("wg_license_cache", Context.MODE_PRIVATE);
        setUserId(prefs.getString("userId", null));
        setOpenId(prefs.getString("openId", null));
        setAuthType(SsoAuthType.fromCode(prefs.getInt("authType", -1)));
        setTicket(prefs.getString("token", null));
        setSsoOpenId(prefs.getString("ssoOpenId", null));
        setNewUser(prefs.getBoolean("isNewUser", false));

        // The old file is migrated only when it held a userId. The MMKV write comes before the
        // clear, so the license is never missing from both stores.
        if (getUserId() != null) {
            saveToMmkv();
            prefs.edit().clear().commit();
        }
    }

    public void saveToMmkv() {
        MMKV mmkv = MMKV.mmkvWithID("wg_license_cache", MMKV.MULTI_PROCESS_MODE);
        // Null or empty fields are removed rather than stored, so a later load reads them back as
        // null.
        if (TextUtils.isEmpty(getUserId())) {
            mmkv.remove("userId");
        } else {
            mmkv.encode("userId", getUserId());
        }
        if (TextUtils.isEmpty(getOpenId())) {
            mmkv.remove("openId");
        } else {
            mmkv.encode("openId", getOpenId());
        }
        if (TextUtils.isEmpty(getTicket())) {
            mmkv.remove("token");
        } else {
            mmkv.encode("token", getTicket());
        }
        if (TextUtils.isEmpty(getSsoOpenId())) {
            mmkv.remove("ssoOpenId");
        } else {
            mmkv.encode("ssoOpenId", getSsoOpenId());
        }

        mmkv.encode("authType", getAuthType() == null ? -1 : getAuthType().getCode());
        mmkv.encode("isNewUser", isNewUser());
    }

    /**
     * Resets the ids, ticket and auth type and saves; isNewUser is kept and saved with its current
     * value.
     */
    public void clear3() {

        setUserId((String) null);
        setOpenId((String) null);
        setAuthType((SsoAuthType) null);
        setTicket((String) null);
        setSsoOpenId((String) null);
        saveToMmkv();
    }
}
