/*
 * Holds the ordered preferences behind a ListView and acts as both its adapter and its item click
 * handler. getView asks the preference at each index to build a fresh row, then sets a background
 * chosen by that preference's position field. addPreference and insertPreference change the list
 * and tell the list view to refresh. A click reaches performClick only for a row that is both
 * enabled and selectable.
 */
package com.tencent.wegame.hall.components.preference;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.tencent.wegame.hall.R;

import java.util.ArrayList;
import java.util.List;

public class PreferenceAdapter extends BaseAdapter implements
        AdapterView.OnItemClickListener, PreferenceManager {
    private final List<Preference> preferences = new ArrayList<Preference>();

    @Override
    public Object getItem(int position) {
        return getPreference(position);
    }

    @Override
    public int getCount() {
        return preferences.size();
    }

    public Preference getPreference(int position) {
        return preferences.get(position);
    }

    /**
     * Every row reports id 0, so ids cannot tell rows apart.
     */
    @Override
    public long getItemId(int position) {
        // Not implemented
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Preference preference = getPreference(position);
        // convertView is never used, so each call builds a new row and the background below is set
        // on a fresh view.
        View ret = preference.createView(parent);

        // position is set by callers, not taken from the index. Values 0 to 5 map to the top,
        // first, middle, last, one and single drawables, and 6 or any other value clears the
        // background.
        switch (preference.position) {
            case 0:
                ret.setBackgroundResource(R.drawable.preference_top_item);
                break;
            case 1:
                ret.setBackgroundResource(R.drawable.preference_first_item);
                break;
            case 2:
                ret.setBackgroundResource(R.drawable.preference_item);
                break;
            case 3:
                ret.setBackgroundResource(R.drawable.preference_last_item);
                break;
            case 4:
                ret.setBackgroundResource(R.drawable.preference_one_item);
                break;
            case 5:
                ret.setBackgroundResource(R.drawable.preference_single_item);
                break;
            case 6:
                ret.setBackgroundDrawable(null);
                break;
            default:
                ret.setBackgroundDrawable(null);
                break;
        }

        return ret;
    }

    @Override
    public void addPreference(Preference preference) {
        insertPreference(preference, -1);
    }

    public void insertPreference(Preference preference, int position) {
        // -1 means append: with 3 rows, addPreference puts the new row at index 3. Any other value
        // must lie between 0 and the size, or ArrayList.add throws IndexOutOfBoundsException.
        final int index = (position == -1) ? preferences.size() : position;
        preferences.add(index, preference);
        notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position,
                            long id) {
        Preference item = getPreference(position);
        // Taps on disabled or non-selectable rows are dropped, so their click listeners and
        // checkbox toggles never run from the list.
        if (!item.isEnabled() || !item.isSelectable()) {
            return;
        }

        item.performClick();
    }
}
