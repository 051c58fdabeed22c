/*
 * Wraps one named SharedPreferences file that can later be moved to another name. Reads always go
 * to the file currently bound. ConfigEditor buffers its writes in memory and resolves the target
 * file only when apply or commit runs. migrateConfig copies every entry into a new file and
 * rebinds to it. switchConfig first flushes every editor created by newEditor into the old file,
 * then rebinds to the new file without copying, and tells listeners. Each rebind moves the
 * platform change listener to the new file, so key changes keep being forwarded.
 */
package com.tencent.gamemgc.framework.configuration;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.gamemgc.framework.log.ALog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 通过{@link BoundPreference#getString}等方法读取当前绑定的配置值
 * 写操作使用{@link BoundPreference#newEditor()}返回的{@link ConfigEditor}，
 * 在{@link ConfigEditor#apply()}或{@link ConfigEditor#commit()}时写入当前绑定的配置
 */
@TargetApi(11)
public class BoundPreference {

    /**
     * Callback for key writes in the bound file and for rebinding to another file.
     */
    public interface OnPreferenceChangeListener {

        /**
         * a value was written into the configuration
         * @param preference the changed preference
         * @param key
         */
        void onKeyChanged(BoundPreference preference, String key);

        /**
         * switch this preference to another configuration
         * @param preference the switched preference
         */
        void onConfigSwitched(BoundPreference preference);
    }

    /**
     * Collects writes in pendingValues instead of touching a file, so a write applied after a
     * switchConfig lands in whichever file is bound at that moment.
     */
    public class ConfigEditor implements SharedPreferences.Editor{

        private ConfigEditor() {}

        @Override
        public SharedPreferences.Editor putString(String s, String s2) {
            pendingValues.put(s, s2);
            return this;
        }

        @Override
        public SharedPreferences.Editor putStringSet(String s, Set<String> set) {
            pendingValues.put(s, set);
            return this;
        }

        @Override
        public SharedPreferences.Editor putInt(String s, int i) {
            pendingValues.put(s, i);
            return this;
        }

        @Override
        public SharedPreferences.Editor putLong(String s, long l) {
            pendingValues.put(s, l);
            return this;
        }

        @Override
        public SharedPreferences.Editor putFloat(String s, float v) {
            pendingValues.put(s, v);
            return this;
        }

        @Override
        public SharedPreferences.Editor putBoolean(String s, boolean b) {
            pendingValues.put(s, b);
            return this;
        }

        @Override
        public SharedPreferences.Editor remove(String s) {
            // The editor itself is stored as a removal marker. writeValue turns any
            // SharedPreferences.Editor value into remove(key).
            pendingValues.put(s, this);
            return this;
        }

        @Override
        public SharedPreferences.Editor clear() {
            // While this flag is set, the next commit or apply only clears the file. Pending puts
            // are neither written nor discarded, and they stay for the following call.
            clearRequested=true;
            return this;
        }

        @Override
        public boolean commit() {
            // The result is the platform editor's commit result, either for the clear or for the
            // batch write.
            boolean ret;
            if(clearRequested) {
                LOG.info("ConfigEditor-commit: clear flag is set, all entry will remove");
                clearRequested=false;
                ret=sharedPreferences.edit().clear().commit();
            }
            else {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                writeAll(pendingValues, editor);
                pendingValues.clear();
                ret = editor.commit();
            }
            return ret;
        }

        @Override
        public void apply() {
            if(clearRequested) {
                LOG.info("ConfigEditor-apply: clear flag is set, all entry will remove");
                sharedPreferences.edit().clear().apply();
                clearRequested=false;
            }
            else {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                writeAll(pendingValues, editor);
                pendingValues.clear();
                editor.apply();
            }
        }

        /**
         * Keyed by preference key, so a later put or remove for the same key replaces the earlier
         * one before writing.
         */
        private Map<String, Object> pendingValues=new HashMap<>();
        private boolean clearRequested;
    }

    private static final ALog.ALogger LOG=new ALog.ALogger("PreferenceMgr", "BoundPreference");
    /**
     * Package-private; opens the file in private mode and starts forwarding its key changes to
     * notifyChanged.
     */
    BoundPreference(Context context, String configName) {
        this.context=context;
        this.configName=configName;
        this.sharedPreferences=this.context.getSharedPreferences(configName, Context.MODE_PRIVATE);
        registerListener();
    }

    /**
     * Kept in a field so the same instance can be unregistered from the old file and registered on
     * the new one.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener prefChangeListener=
        new SharedPreferences.OnSharedPreferenceChangeListener() {

            @Override
            public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String s) {
                notifyChanged(s);
            }
        };

    /**
     * Created lazily. migrateConfig and switchConfig replace it with an editor of the newly bound
     * file.
     */
    private SharedPreferences.Editor getEditor() {
        if(pendingEditor==null)
            pendingEditor=sharedPreferences.edit();
        return pendingEditor;
    }

    /**
     * migrate the current preference into another configuration
     * @param newConfigName
     */
    void migrateConfig(String newConfigName) {
        if(newConfigName==null||configName.equals(newConfigName)){
            LOG.info("do not need migrate, newConfigName=" + newConfigName);
            return;
        }

        LOG.info("start migrate config: " + configName + "-->" + newConfigName);
        // Takes a snapshot of every entry of the old file. Values of unsupported types make
        // writeValue throw.
        Map dump=this.sharedPreferences.getAll();
        SharedPreferences newPref = context.getSharedPreferences(newConfigName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=newPref.edit();
        writeAll(dump, editor);
        editor.apply();
        // Unregisters while the field still points at the old file; after reassignment, the old
        // instance would no longer be reachable here.
        unregisterListener();
        sharedPreferences=newPref;
        registerListener();
        // Reuses the editor that just applied the copied entries, so putBoolean2 keeps writing to
        // the new file.
        pendingEditor=editor;
        this.configName=newConfigName;
    }

    /**
     * detatch current configuration and atach to another
     * @param configName
     */
    void switchConfig(String configName) {
        LOG.info("start switch config: " + this.configName + "-->" + configName);
        this.configName=configName;
        // Runs while sharedPreferences is still the old file, so pending editor writes land there
        // before the rebind.
        for(ConfigEditor configEditor:configEditors){
            configEditor.apply();
        }
        SharedPreferences newPref=this.context.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=newPref.edit();
        unregisterListener();
        sharedPreferences = newPref;
        registerListener();
        pendingEditor=editor;
        notifyConfigSwitched();
    }

    /**
     * Writes each entry with writeValue in map iteration order.
     */
    private void writeAll(Map<String, Object> p, SharedPreferences.Editor editor) {
        for(Map.Entry<String, Object> entry:p.entrySet()){
            writeValue(entry.getKey(), entry.getValue(), editor);
        }
    }

    /**
     * Null values are skipped, the removal marker becomes remove, and any other type, such as
     * Double, throws a RuntimeException. Sets are passed on as string sets without checking their
     * elements.
     */
    private void writeValue(String key, Object value, SharedPreferences.Editor editor) {
        if(value==null) {
            LOG.info("ignore null value for key: "+key);
        }
        else if(value instanceof String) {
            editor.putString(key, (String)value);
        }
        else if(value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        }
        else if(value instanceof Long) {
            editor.putLong(key, (Long) value);
        }
        else if(value instanceof Float) {
            editor.putFloat(key, (Float)value);
        }
        else if(value instanceof Boolean) {
            editor.putBoolean(key, (Boolean)value);
        }
        else if(value instanceof Set) {
            editor.putStringSet(key, (Set<String>)value);
        }
        else if(value instanceof SharedPreferences.Editor) {
            editor.remove(key);
        }
        else {
            throw new RuntimeException("writeConfig: unsupport this type " + value);
        }
    }

    public String getConfigName() {
        return configName;
    }

    /**
     * Writes through the shared pendingEditor and applies immediately, unlike ConfigEditor, which
     * buffers.
     */
    public void putBoolean2(String key, boolean value) {
        getEditor().putBoolean(key, value).apply();
    }

    /**
     * Retrieve a String value from the preferences.
     *
     * @param key The name of the preference to retrieve.
     * @param defValue Value to return if this preference does not exist.
     *
     * @return Returns the preference value if it exists, or defValue.  Throws
     * ClassCastException if there is a preference with this name that is not
     * a String.
     */
    public String getString(String key,String defValue) {
        return sharedPreferences.getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return sharedPreferences.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return sharedPreferences.getLong(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sharedPreferences.getBoolean(key, defValue);
    }

    /**
     * Each editor is recorded so that switchConfig can flush its pending writes into the old file
     * before rebinding.
     */
    public SharedPreferences.Editor newEditor() {
        ConfigEditor editor=new ConfigEditor();
        configEditors.add(editor);
        return editor;
    }

    private void registerListener() {
        this.sharedPreferences.registerOnSharedPreferenceChangeListener(prefChangeListener);
    }

    private void unregisterListener() {
        this.sharedPreferences.unregisterOnSharedPreferenceChangeListener(prefChangeListener);
    }

    /**
     * Called from the platform change listener with the changed key, and forwarded to every
     * registered listener.
     */
    final void notifyChanged(String key) {
        for(OnPreferenceChangeListener onPreferenceChangeListener : changeListeners){
            onPreferenceChangeListener.onKeyChanged(this, key);
        }
    }

    private void notifyConfigSwitched() {
        for(OnPreferenceChangeListener onPreferenceChangeListener : changeListeners){
            onPreferenceChangeListener.onConfigSwitched(this);
        }
    }

    private List<ConfigEditor> configEditors=new ArrayList<>();
    private List<OnPreferenceChangeListener> changeListeners=new ArrayList<>();
    private Context context;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor pendingEditor;
    private String configName;

}
