/*
 * Shows three entertainment picture cards below a navigation view and binds them from a showcase.
 * bindShowcase wires the navigation view through OnShowcaseNavClickListener, which reports code 3
 * with the showcase action as the tag. It then gives the first three pictures to the cards in
 * order, each with its index and the shared listener. recycle clears each card's cover drawable.
 */
package com.tencent.gamejoy.ui.ric;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.tencent.component.ui.widget.OverlapLayout;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.global.Recycleable;
import com.tencent.gamejoy.model.ric.EntertainmentPic;
import com.tencent.gamejoy.model.ric.EntertainmentPicShowcase;

public class EntertainmentItem extends OverlapLayout implements Recycleable {
    public EntertainmentPicCard[] cards = null;
    public View navView = null;

    public EntertainmentItem(Context context) {
        this(context, null);
    }

    public EntertainmentItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated with the application context, so the inflated views receive it
        // instead of the constructor's context.
        LayoutInflater.from(DLApp.getAppContext()).inflate(R.layout.item_ric_entertainment, this);
        setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.ric_item_margin_bottom));
        cards = new EntertainmentPicCard[] {
                (EntertainmentPicCard) findViewById(R.id.ric_first_entertainment_pic),
                (EntertainmentPicCard) findViewById(R.id.ric_second_entertainment_pic),
                (EntertainmentPicCard) findViewById(R.id.ric_third_entertainment_pic) };
        navView = findViewById(R.id.ric_entertainment_nav);
    }

    public void bindShowcase(EntertainmentPicShowcase data, OnShowcaseElementClickListener listener) {
        // With fewer than three pictures, nothing is rebound, not even the navigation view.
        // Pictures beyond the third are ignored.
        if (null == data || null == data.entertainmentPics || data.entertainmentPics.size() < 3
                || cards.length < 3) {
            return;
        }

        // A null action leaves any tag from an earlier bind on the navigation view.
        if (null != data.action) {
            navView.setTag(data.action);
        }
        // A new wrapper is created on each bind and replaces the previous click listener.
        navView.setOnClickListener(new OnShowcaseNavClickListener(listener));

        for (int i = 0; i < 3; ++i) {
            EntertainmentPic pic = (EntertainmentPic) data.entertainmentPics.get(i);
            // The index travels with the model: the card sets the model as its tag and passes it
            // to the listener on click.
            pic.position = i;

            EntertainmentPicCard card = cards[i];
            card.clickListener = listener;
            card.setData(pic);
        }
    }

    @Override
    public void recycle() {
        if (null != cards) {
            for (EntertainmentPicCard card : cards) {
                if (null != card && null != card.coverImage) {
                    card.coverImage.setImageDrawable(null);
                }
            }
        }
    }
}
