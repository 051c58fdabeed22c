/*
 * Shows a block of three activity cards taken from an inflated layout and binds them from a
 * showcase. bindShowcase hands the first three activities to the cards in order. It writes each
 * activity's index into it, makes only the first card the top card, and gives all three the
 * caller's listener. recycle clears each card's cover drawable.
 */
package com.tencent.gamejoy.ui.ric;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.tencent.component.ui.widget.OverlapLayout;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.global.Recycleable;
import com.tencent.gamejoy.model.ric.ActivityShowcase;
import com.tencent.gamejoy.model.ric.RICActivity;
import com.tencent.gamejoy.ui.global.widget.ColorNavigationBar;

public class ActivityItem extends OverlapLayout implements Recycleable {
    private ActivityCard[] cards = null;

    public ActivityItem(Context context) {
        this(context, null);
    }

    public ActivityItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.item_ric_activity, this);
        // The bottom padding comes from a resource and separates this item from whatever follows
        // it.
        setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.ric_item_margin_bottom));
        cards = new ActivityCard[] { (ActivityCard) findViewById(R.id.ric_first_activity),
                (ActivityCard) findViewById(R.id.ric_second_activity),
                (ActivityCard) findViewById(R.id.ric_third_activity) };

        ColorNavigationBar navigationBar = (ColorNavigationBar) findViewById(R.id.ric_activity_nav);
        // INVISIBLE hides the navigation bar's more view but keeps its layout space.
        navigationBar.moreView.setVisibility(View.INVISIBLE);
    }

    public void bindShowcase(ActivityShowcase data, OnShowcaseElementClickListener listener) {
        // With fewer than three activities, the cards keep whatever they showed before. Activities
        // beyond the third are ignored.
        if (null == data || null == data.activities || data.activities.size() < 3
                || cards.length < 3) {
            return;
        }

        for (int i = 0; i < 3; ++i) {
            RICActivity activity = (RICActivity) data.activities.get(i);
            // ActivityCard reads this index to choose its cover clip size, so it must be set
            // before bindActivity.
            activity.position = i;

            ActivityCard card = cards[i];
            card.bindActivity(activity, i == 0);
            card.clickListener = listener;
        }
    }

    @Override
    public void recycle() {
        // Each card and its cover are checked, so recycle works even if a lookup in the
        // constructor returned null.
        if (null != cards) {
            for (ActivityCard card : cards) {
                if (null != card && null != card.coverImage) {
                    card.coverImage.setImageDrawable(null);
                }
            }
        }
    }
}
