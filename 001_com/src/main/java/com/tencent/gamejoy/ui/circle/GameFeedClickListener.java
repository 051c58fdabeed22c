/*
 * Click listener that starts GameFeedActivity from the owning MyGameCircleMainView's context on
 * every click; the clicked view itself is never read.
 */
package com.tencent.gamejoy.ui.circle;

import android.content.Intent;
import android.view.View;

import com.tencent.gamejoy.ui.feed.GameFeedActivity;

class GameFeedClickListener implements android.view.View.OnClickListener {
    final MyGameCircleMainView view;

    GameFeedClickListener(MyGameCircleMainView owner) {
        view = owner;
    }

    @Override
    public void onClick(View view1) {
        Intent intent = new Intent(view.context, GameFeedActivity.class);
        view.context.startActivity(intent);
    }
}
