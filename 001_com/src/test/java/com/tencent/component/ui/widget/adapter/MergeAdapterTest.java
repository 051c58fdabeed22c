package com.tencent.component.ui.widget.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MergeAdapterTest {

    @Test
    public void aListShowsTheOtherItemsAfterOneAdapterIsRemoved() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        ListView list = new ListView(activity);
        MergeAdapter merge = new MergeAdapter();
        ArrayAdapter<String> first = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, Arrays.asList("a", "b"));
        merge.add(first);
        merge.add(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, Arrays.asList("c")));
        list.setAdapter(merge);
        layout(list);

        merge.remove(first);
        layout(list);

        assertEquals(1, list.getCount());
        assertEquals(1, list.getChildCount());
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }
}
