/*
 * Lets screens add preference rows without depending on the adapter class.
 */
package com.tencent.wegame.hall.components.preference;

public interface PreferenceManager {
    void addPreference(Preference preference);
}
