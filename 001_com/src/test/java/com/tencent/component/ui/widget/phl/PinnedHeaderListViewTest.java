package com.tencent.component.ui.widget.phl;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // DLApp is not in the compile list yet
public class PinnedHeaderListViewTest {

    @Test
    public void listsEachSectionUnderItsHeaderAndReportsClicksBySectionAndPosition() {
        final Activity activity = Robolectric.setupActivity(Activity.class);
        final String[][] sections = {{"a", "b"}, {"c"}};
        SectionedBaseAdapter adapter = new SectionedBaseAdapter() {
            public int getSectionCount() {
                return sections.length;
            }

            public int getCountForSection(int section) {
                return sections[section].length;
            }

            public long getItemId(int section, int position) {
                return section * 10 + position;
            }

            public View getItemView(int section, int position, View convertView, ViewGroup parent) {
                TextView view = new TextView(activity);
                view.setText(sections[section][position]);
                return view;
            }

            public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
                TextView view = new TextView(activity);
                view.setText("section " + section);
                return view;
            }
        };
        PinnedHeaderListView list = new PinnedHeaderListView(activity);
        list.setAdapter(adapter);
        final int[] clicked = new int[2];
        list.setOnItemClickListener(new PinnedHeaderListView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int section, int position, long id) {
                clicked[0] = section;
                clicked[1] = position;
            }
        });

        assertEquals(5, adapter.getCount());
        assertEquals("section 1", ((TextView) adapter.getView(3, null, list)).getText().toString());
        assertEquals("c", ((TextView) adapter.getView(4, null, list)).getText().toString());
        list.performItemClick(null, 4, adapter.getItemId(4));
        assertEquals(1, clicked[0]);
        assertEquals(0, clicked[1]);
    }
}
