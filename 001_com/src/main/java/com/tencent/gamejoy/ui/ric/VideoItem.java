/*
 * Video showcase row holding a navigation view and five VideoCards. The constructor gives each
 * card's cover a play marker, the first card a big one. setData binds the first five videos, makes
 * card 0 the top card and wires the navigation view through OnShowcaseNavClickListener with the
 * showcase action as its tag. recycle clears the covers when the list scraps the row.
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
import com.tencent.gamejoy.model.ric.RICVideo;
import com.tencent.gamejoy.model.ric.VideoShowcase;

public class VideoItem extends OverlapLayout implements Recycleable {
    public View navView;

    public VideoCard[] cards;

    public VideoItem(Context context) {
        this(context, null);
    }

    public VideoItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflates with the application context and attaches the layout to this view.
        LayoutInflater inflater = LayoutInflater.from(DLApp
                .getAppContext());
        inflater.inflate(R.layout.item_ric_video, this);

        setPadding(0, 0, 0,
                getResources().getDimensionPixelSize(R.dimen.ric_item_margin_bottom));

        navView = findViewById(R.id.ric_video_nav);

        // Markers are configured once here, not per bind: a big play icon for the first card,
        // small ones for the rest, all at position 1 and visible.
        VideoCard firstCard = (VideoCard) findViewById(R.id.ric_first_video);
        firstCard.coverImage.setMarker(R.drawable.lists_ic_play_big);
        firstCard.coverImage.setMarkerPosition(1);
        firstCard.coverImage.setMarkerVisible(true);

        VideoCard secondCard = (VideoCard) findViewById(R.id.ric_second_video);
        secondCard.coverImage.setMarker(R.drawable.lists_ic_play_small);
        secondCard.coverImage.setMarkerPosition(1);
        secondCard.coverImage.setMarkerVisible(true);

        VideoCard thirdCard = (VideoCard) findViewById(R.id.ric_third_video);
        thirdCard.coverImage.setMarker(R.drawable.lists_ic_play_small);
        thirdCard.coverImage.setMarkerPosition(1);
        thirdCard.coverImage.setMarkerVisible(true);

        VideoCard forthCard = (VideoCard) findViewById(R.id.ric_forth_video);
        forthCard.coverImage.setMarker(R.drawable.lists_ic_play_small);
        forthCard.coverImage.setMarkerPosition(1);
        forthCard.coverImage.setMarkerVisible(true);

        VideoCard fifthCard = (VideoCard) findViewById(R.id.ric_fifth_video);
        fifthCard.coverImage.setMarker(R.drawable.lists_ic_play_small);
        fifthCard.coverImage.setMarkerPosition(1);
        fifthCard.coverImage.setMarkerVisible(true);

        // Array order maps cards to video indexes 0 through 4.
        cards = new VideoCard[] { firstCard, secondCard, thirdCard, forthCard,
                fifthCard };
    }

    public void setData(VideoShowcase showcase,
            OnShowcaseElementClickListener clickListener) {
        // With fewer than five videos nothing is bound, and the row keeps its previous content and
        // navigation listener.
        if (showcase == null || showcase.videos == null
                || showcase.videos.size() < 5 || cards.length < 5) {
            return;
        }

        // The navigation listener is rebuilt on every bind so it carries the current
        // clickListener, and the action travels as the view's tag.
        navView.setTag(showcase.action);
        navView.setOnClickListener(new OnShowcaseNavClickListener(clickListener));

        for (int i = 0; i < 5; i++) {
            RICVideo video = (RICVideo) showcase.videos.get(i);
            // Writes the index into the model; VideoCard.setData uses position 0 to choose the
            // large clip size.
            video.position = i;
            VideoCard card = cards[i];
            // topCard must be set before setData, because setData reads it to show the counts.
            card.topCard = i == 0;
            card.clickListener = clickListener;
            card.setData(video);
        }

    }

    @Override
    public void recycle() {
        // Releases the cover drawables of a row the list has scrapped.
        if (cards != null) {
            for (VideoCard card : cards) {
                if (card != null)
                    if (card.coverImage != null) {
                        card.coverImage.setImageDrawable(null);
                    }
            }
        }
    }
}
