package com.tencent.gamemgc.generalgame.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.tencent.gamejoy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // DLApp is not in the compile list yet
public class GuideActivityTest {

    @Test
    public void backModeShowsTheBackButtonAndATapCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GuideActivity.class).putExtra("show_type", 0);
        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class, intent).setup().get();

        View back = activity.findViewById(R.id.rl_back);
        assertEquals(View.VISIBLE, back.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_guide).getVisibility());

        assertTrue(back.performClick());
        assertTrue(activity.isFinishing());
    }
}
