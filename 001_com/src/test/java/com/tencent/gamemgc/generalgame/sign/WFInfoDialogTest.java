package com.tencent.gamemgc.generalgame.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.gamejoy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // DLApp is not in the compile list yet
public class WFInfoDialogTest {

    @Test
    public void showsContentInItsLayoutAndHandsItselfToTheButtonListener() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        WFInfoDialog dialog = new WFInfoDialog(activity);
        TextView content = new TextView(activity);
        content.setText("+5");
        dialog.setContentView(content);
        final WFInfoDialog[] clicked = new WFInfoDialog[1];
        dialog.setClickListener(new WFInfoDialog.OnButtonClickListener() {
            @Override
            public void onClick(WFInfoDialog wfInfoDialog, Button btn) {
                clicked[0] = wfInfoDialog;
            }
        });

        dialog.show();

        FrameLayout area = (FrameLayout) dialog.findViewById(R.id.content_area);
        assertEquals(1, area.getChildCount());
        assertSame(content, area.getChildAt(0));
        assertTrue(dialog.findViewById(R.id.button).performClick());
        assertSame(dialog, clicked[0]);
    }
}
