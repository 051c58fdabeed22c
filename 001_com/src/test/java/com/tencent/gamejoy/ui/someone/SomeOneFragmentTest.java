package com.tencent.gamejoy.ui.someone;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.qqdownloader.GameJoy;
import com.tencent.gamejoy.server.GameJoyServer;
import com.tencent.gamejoy.ui.friend.SearchFriendActivityTest;
import com.tencent.gamejoy.ui.piclocus.PictureLocusActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The main screen's second tab is the people page (SomeOneFragment): it shows the nearby row, whose picture locus tile
 * opens the picture locus screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SomeOneFragmentTest {

    @Test
    public void peopleTabShowsTheNearbyRowWhosePictureTileOpensThePictureLocus() throws Exception {
        GameJoyServer server = new GameJoyServer();
        System.setProperty("gamejoy.server.url", server.url());
        SearchFriendActivityTest.signIn(10001L);
        final GameJoy main = Robolectric.buildActivity(GameJoy.class,
                new Intent(RuntimeEnvironment.getApplication(), GameJoy.class)).setup().get();
        main.findViewById(R.id.gamejoy_tab).findViewWithTag(1).performClick();

        SearchFriendActivityTest.waitFor(() -> visible(main.findViewById(R.id.picture_locus)));
        server.stop();
        View tile = main.findViewById(R.id.picture_locus);
        assertNotNull("the people page shows no nearby row", tile);
        tile.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        while (open != null && !PictureLocusActivity.class.getName().equals(open.getComponent().getClassName())) {
            open = shadowOf(main).getNextStartedActivity(); // screens the main screen started on its own
        }
        assertNotNull("the tile opened no picture locus", open);
    }

    private static boolean visible(View view) {
        return view != null && view.isShown();
    }
}
