/*
 * Hands out BoundPreference objects per name and binds each to a file named after the current
 * account, or after a guest suffix when no account is bound. Call initialize first: it subscribes
 * to account changes and restores the last bound account from an internal file. Preferences
 * created while unbound are recorded by name in that internal file. When an account is first
 * bound, their data is copied to the account's files and every cached preference is rebound.
 * Unbinding switches the cached preferences back to guest files without copying.
 */
package com.tencent.gamemgc.framework.configuration;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tencent.gamemgc.common.util.ArrayUtils;
import com.tencent.gamemgc.common.util.CollectionUtils;
import com.tencent.gamemgc.core.MGCContext;
import com.tencent.gamemgc.framework.log.ALog;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class PreferenceManager {

    private static final ALog.ALogger LOG=new ALog.ALogger("PreferenceMgr","PreferenceManager");
    public PreferenceManager(Context context) {
        this.context=context;
    }

    /**
     * Registers for account changes before loading the stored association; later events call
     * switchAccount or unbindAccount.
     */
    public void initialize() {
        registerAccountListener();
        loadAssociation();
    }

    private void loadAssociation() {
        SharedPreferences sp=getInnerPreferences();
        // A stored account means preferences are bound; a missing key means guest mode.
        this.associatedAccount=sp.getString("associated_account", null);
        this.associated=this.associatedAccount!=null;
        LOG.info("loadAssociation: account="+ this.associatedAccount);
    }

    private void saveAssociation() {
        SharedPreferences sp=getInnerPreferences();
        // Commits synchronously so the association is on disk before the switch continues.
        sp.edit().putString("associated_account", this.associatedAccount).commit();
        LOG.info("saveAssocation: account="+ associatedAccount);
    }

    private void registerAccountListener() {
        MGCContext.getInstance().getAccountManager().addListener(new AccountChangeListener(this));
    }

    final void unbindAccount() {
        if(!isAssociated()) {
            LOG.warn("ignore null --> null switch");
        }
        else {
            LOG.info("unbind preference from: "+ this.associatedAccount);
            // Switches each cached preference back to its guest file; account data stays in the
            // account's files.
            rebindPreferences(null);
            associated=false;
            associatedAccount=null;
            saveAssociation();
        }
    }

    final void switchAccount(String openId) {
        // Null-safe comparison, so null to null and same-account switches are ignored.
        if(TextUtils.equals(associatedAccount, openId)) {
            LOG.warn("ignore same account switch");
        }
        else{
            LOG.info("switch preference: "+associatedAccount+" --> "+openId);
            // Only when leaving guest mode is guest data copied. Switching between two accounts
            // just rebinds.
            if(!isAssociated()) {
                LOG.info("migrate configs to associated account: "+openId);
                migrateUnassociated(openId);
            }
            // Preferences already migrated above now carry the new name, so rebindPreferences
            // skips them.
            rebindPreferences(openId);
            associated=true;
            associatedAccount=openId;
            saveAssociation();
        }
    }

    /**
     * Cached by plain name. Example: "settings" becomes file "settings_abc" for account "abc", or
     * "settings_guest" while unbound. Names created while unbound are recorded for a later
     * migration.
     */
    public BoundPreference getPreference(String preferenceName) {
        BoundPreference configuration=preferences.get(preferenceName);
        if(configuration==null) {
            String configName=buildName(getAssociatedAccount(), preferenceName);
            configuration=new BoundPreference(this.context, configName);
            this.preferences.put(preferenceName, configuration);
            if(!isAssociated() ) {
                unassociatedNames.add(preferenceName);
                saveUnassociated();
            }
        }
        LOG.verbose("getPreference: preference.name="+configuration.getConfigName());
        return configuration;
    }

    /**
     * Kept outside the preferences map, but recorded for migration the same way while unbound.
     */
    public BoundPreference getGlobalPreference() {
        if(globalPreference==null){
            String configName=buildName(getAssociatedAccount(), GLOBAL_PREFERRENCE_NAME);
            globalPreference=new BoundPreference(this.context, configName);
            if(!isAssociated() ) {
                unassociatedNames.add(GLOBAL_PREFERRENCE_NAME);
                saveUnassociated();
            }
        }
        return globalPreference;
    }

    /**
     * Each recorded name is resolved to the global instance, a cached one, or a new instance at
     * its guest file. Each is then copied to the account's file, and the record is cleared and
     * saved empty.
     */
    private void migrateUnassociated(String openId) {
        loadUnassociated();
        if(CollectionUtils.isEmpty(unassociatedNames)) {
            LOG.info("null unassociated configs, end job easily!");
            return;
        }
        for(String preferenceName:unassociatedNames){
            BoundPreference preference;
            if(GLOBAL_PREFERRENCE_NAME.equals(preferenceName) && globalPreference!=null){
                preference=globalPreference;
            }
            else if(preferences.containsKey(preferenceName)){
                preference=preferences.get(preferenceName);
            }
            else{
                // Covers names recorded in an earlier run but not requested in this one, so their
                // stored guest data is still copied.
                preference=new BoundPreference(this.context,buildName(null, preferenceName));
                preferences.put(preferenceName, preference);
            }
            String newConfigName=buildName(openId, preferenceName);
            // Skips a preference already bound to the target file, since migrateConfig would
            // otherwise log and return.
            if(!newConfigName.equals(preference.getConfigName())) {
                preference.migrateConfig(newConfigName);
            }
        }
        unassociatedNames.clear();
        saveUnassociated();
    }

    private void rebindPreferences(String openId) {
        for(Map.Entry<String, BoundPreference> entry : preferences.entrySet()){
            String name = entry.getKey();
            BoundPreference preference = entry.getValue();
            String newName=buildName(openId, name);
            if(!preference.getConfigName().equals(newName)){
                // switchConfig flushes pending editor writes into the old file before rebinding.
                preference.switchConfig(newName);
            }
        }
    }

    /**
     * A null or empty openId gives the guest suffix. For example, "settings" with null becomes
     * "settings_guest".
     */
    private String buildName(String openId, String configName) {
        if(!TextUtils.isEmpty(openId)){
            return configName+"_"+openId;
        }
        else{
            return configName+"_"+PreferenceManager.GUEST_KEY;
        }
    }

    private SharedPreferences getInnerPreferences() {
        if(innerPreferences==null){
            innerPreferences=this.context.
                getSharedPreferences(PreferenceManager.CONFIG_INNER_PREFERENCE_NAME, Context.MODE_PRIVATE);
        }
        return innerPreferences;
    }

    private String getAssociatedAccount() {
        return this.associatedAccount;
    }

    private boolean isAssociated() {
        return associated;
    }

    private void loadUnassociated() {
        // Loads only once per manager. Later calls rely on the in-memory set kept in step by
        // saveUnassociated.
        if(unassociatedLoaded)
            return;
        unassociatedLoaded=true;
        SharedPreferences p=getInnerPreferences();
        String unassociatedNames=p.getString(UNASSOCIATED_KEY, null);
        if(TextUtils.isEmpty(unassociatedNames)) {
            LOG.info("There is no config that not assoicated, null input");
            return;
        }
        // Names are stored slash-joined with a trailing slash. For example, "a/b/" gives a and b,
        // and empty pieces are skipped.
        String[] names=unassociatedNames.split("/");
        if(ArrayUtils.isEmpty(names)){
            LOG.info("There is no config that not assoicated, null array");
            return;
        }

        for(String name:names){
            if(!TextUtils.isEmpty(name))
                this.unassociatedNames.add(name);
        }
    }

    private void saveUnassociated() {
        SharedPreferences innerPref=getInnerPreferences();
        StringBuilder sb=new StringBuilder();
        // Loads the stored names first, so names from earlier runs are merged into the save rather
        // than overwritten.
        loadUnassociated();
        for(String name:unassociatedNames){
            // Example: {a, b} is saved as "a/b/", in set iteration order.
            sb.append(name+"/");
        }
        String nameStr=sb.toString();
        innerPref.edit().
            putString(UNASSOCIATED_KEY, nameStr).
            commit();
    }

    private BoundPreference globalPreference;
    private Context context;
    private String associatedAccount;
    private boolean associated;
    private boolean unassociatedLoaded;
    private Map<String,BoundPreference> preferences=new HashMap<>();
    private SharedPreferences innerPreferences;
    /**
     * Names of preferences created while unbound, waiting to be copied to an account's files.
     */
    private Set<String> unassociatedNames=new HashSet<>();

    private static final String GLOBAL_PREFERRENCE_NAME ="cf_global_config";
    private static final String CONFIG_INNER_PREFERENCE_NAME ="cf_configuration_inner_preference";
    private static final String UNASSOCIATED_KEY="unassociated_config_names";
    private static final String GUEST_KEY="guest";
}
