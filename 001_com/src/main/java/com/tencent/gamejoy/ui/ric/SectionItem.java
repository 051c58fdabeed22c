/*
 * Row showing two section cards under a colored navigation bar. setData binds the first two
 * sections of a SectionShowCase to the cards and gives each card the click listener. recycle
 * clears their cover images when the list scraps the row.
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
import com.tencent.gamejoy.model.ric.RICSection;
import com.tencent.gamejoy.model.ric.SectionShowCase;
import com.tencent.gamejoy.ui.global.widget.ColorNavigationBar;

public class SectionItem extends OverlapLayout implements Recycleable {
    public ColorNavigationBar navBar;

    public SectionItemCard[] cards;

    public SectionItem(Context context) {
        this(context, null);
    }

    public SectionItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflates with the application context, not the given one, and attaches the layout to
        // this view.
        LayoutInflater inflater = LayoutInflater.from(DLApp
                .getAppContext());
        inflater.inflate(R.layout.item_ric_section, this);

        setPadding(0, 0, 0,
                getResources().getDimensionPixelSize(R.dimen.ric_item_margin_bottom));

        navBar = (ColorNavigationBar) findViewById(R.id.ric_section_nav);
        // INVISIBLE hides the more view but keeps its space in the bar.
        navBar.moreView.setVisibility(View.INVISIBLE);

        // Array order sets the mapping: card1 shows section 0 and card2 shows section 1.
        cards = new SectionItemCard[] {
                (SectionItemCard) findViewById(R.id.ric_section_card1),
                (SectionItemCard) findViewById(R.id.ric_section_card2) };

    }

    public void setData(SectionShowCase showcase,
            OnShowcaseElementClickListener clickListener) {
        // With fewer than two sections the cards are left untouched and keep old data; sections
        // past the second are ignored.
        if (showcase == null || showcase.setions == null
                || showcase.setions.size() < 2 || cards.length < 2) {
            return;
        }

        for (int i = 0; i < 2; i++) {
            RICSection section = (RICSection) showcase.setions.get(i);
            // Writes the index back into the shared model object.
            section.position = i;
            SectionItemCard card = cards[i];
            card.setData(section);
            // The listener is assigned after setData, which works because SectionItemCard.onClick
            // reads it only at click time.
            card.clickListener = clickListener;
        }
    }

    @Override
    public void recycle() {
        if (cards != null) {
            for (SectionItemCard card : cards) {
                if (card != null)
                    if (card.coverImage != null) {
                        card.coverImage.setImageDrawable(null);
                    }
            }
        }
    }
}
