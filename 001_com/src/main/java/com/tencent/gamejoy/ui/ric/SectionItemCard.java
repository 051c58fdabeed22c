/*
 * Shows one RICSection as a clickable card. initView inflates the layout and listens on its root.
 * setData stores the section as the root's tag, loads the cover at a fixed clip size and sets the
 * name. onClick passes that tag to clickListener with code 1.
 */
package com.tencent.gamejoy.ui.ric;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.model.ric.RICSection;
import com.tencent.gamejoy.ui.global.widget.image.GameJoyAsyncMarkImageView;

public class SectionItemCard extends FrameLayout implements View.OnClickListener {

    public View rootView;

    private TextView nameView;

    public GameJoyAsyncMarkImageView coverImage;

    /**
     * Both limits are read from resources once when the class loads, through the application
     * context, and are used as the cover decode clip size for every card.
     */
    public static final int maxWidth = DLApp.getAppContext().getResources()
            .getDimensionPixelSize(R.dimen.ric_max_section_width);

    public static final int maxHeight = DLApp.getAppContext().getResources()
            .getDimensionPixelSize(R.dimen.ric_max_section_height);

    public OnShowcaseElementClickListener clickListener;

    public SectionItemCard(Context context) {
        super(context);
        initView(context);
    }

    public SectionItemCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this as parent returns this card, so rootView is the card itself.
        rootView = inflater.inflate(R.layout.item_ric_section_card, this);
        nameView = (TextView) findViewById(R.id.ric_section_card_name);
        coverImage = (GameJoyAsyncMarkImageView) findViewById(R.id.ric_section_card_cover);

        rootView.setOnClickListener(this);
    }

    /**
     * section is read without a check, so it must be non-null.
     */
    public void setData(RICSection section) {
        rootView.setTag(section);

        coverImage.getAsyncOptions().setClipSize(maxWidth, maxHeight);
        coverImage.setAsyncImageUrl(section.picUrl);

        nameView.setText(section.desc);
    }

    @Override
    public void onClick(View v) {
        // clickListener may not be assigned yet; such a click is ignored.
        if (clickListener != null) {
            // Before any setData the tag is null, and it is passed on as is.
            clickListener.onElementClick(v, 1, v.getTag());
        }
    }
}
