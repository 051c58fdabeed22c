package com.tencent.component.ui.widget.newpulltorefresh;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.tencent.qqgame.framework.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // DLApp is not in the compile list yet
public class EmptyViewTest {

    @Test
    public void showsTheModesMessageInItsLayoutAndSwitchesTheContent() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        EmptyView emptyView = new EmptyView(activity);
        View content = new View(activity);
        emptyView.setContentView(content);

        emptyView.setEmptyMode(1);
        emptyView.setVisibility(View.VISIBLE);

        TextView message = (TextView) emptyView.findViewById(R.id.empty_msg);
        assertEquals(activity.getString(R.string.try_again_subjective), message.getText().toString());
        assertEquals(View.GONE, content.getVisibility());
        emptyView.setVisibility(View.GONE);
        assertEquals(View.VISIBLE, content.getVisibility());
    }
}
