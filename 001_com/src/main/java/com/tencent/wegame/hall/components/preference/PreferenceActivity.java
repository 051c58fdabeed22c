/*
 * Base screen for a preference list: it lays out a ListView and gives it one PreferenceAdapter,
 * which serves as both data source and click handler. Subclasses add rows through
 * getPreferenceManager.
 */
package com.tencent.wegame.hall.components.preference;

import android.os.Bundle;
import android.widget.ListView;

import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.hall.R;

public abstract class PreferenceActivity extends WGActivity {
    private PreferenceAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_preferences;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The adapter is created before super.onCreate, so getPreferenceManager already returns it
        // during the superclass's setup.
        adapter = new PreferenceAdapter();
        super.onCreate(savedInstanceState);

        ListView list = (ListView) findViewById(android.R.id.list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(adapter);
    }

    public PreferenceManager getPreferenceManager() {
        return adapter;
    }
}
