/*
 * Renders one recommendation as a rounded card. initView inflates the layout into the card and
 * wires the clicks. setShowcaseData fills the cover, avatar, title and cover markers from a
 * RICRecommend, and onClick passes taps to clickListener. The same RICRecommend is stored as the
 * tag of both the root view and the avatar, so the click handler can hand the bound item to the
 * listener without keeping it in a field. The corner radius read in initView is reused when
 * building the cover's image processor.
 */
package com.tencent.gamejoy.ui.ric;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tencent.component.ui.widget.drawable.TextDrawable;
import com.tencent.component.ui.widget.image.processor.RoundCornerProcessor;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.model.ric.RICRecommend;
import com.tencent.gamejoy.ui.global.widget.AvatarImageView;
import com.tencent.gamejoy.ui.global.widget.image.GameJoyAsyncMultiMarkImageView;

public class RecommendCard extends CardView
        implements View.OnClickListener {
    private View rootView;

    public AvatarImageView avatarImage;

    public GameJoyAsyncMultiMarkImageView coverImage;

    public TextView titleView;

    private float cornerRadius;

    /**
     * Cover decode size is half the screen width by 263 dp, computed once when the class loads and
     * shared by all cards; a 1080 px wide screen gives a width of 540.
     */
    private static final int coverWidth = (int) (DLApp.screenWidth / 2f);
    private static final int coverHeight = Tools.getPixFromDip(263,
            DLApp.getAppContext());

    /**
     * Receives element clicks, with code 1 for the card body and 2 for the avatar; while it is
     * null, taps are dropped.
     */
    public OnShowcaseElementClickListener clickListener;

    public RecommendCard(Context context) {
        super(context);
        initView(context);
    }

    public RecommendCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this card as parent attaches the layout and returns the card itself, so
        // rootView is the card.
        View view = inflater.inflate(R.layout.item_showcase_card, this);
        rootView = view;
        coverImage = (GameJoyAsyncMultiMarkImageView) view
                .findViewById(R.id.showcase_card_cover);
        titleView = (TextView) view.findViewById(R.id.showcase_card_title);
        avatarImage = (AvatarImageView) view
                .findViewById(R.id.showcase_card_user_avatar);

        rootView.setOnClickListener(this);
        avatarImage.setOnClickListener(this);

        // The 2 dp radius serves both the card outline and the cover's image processor.
        cornerRadius = Tools.getPixFromDip(2, context);
        setRadius(cornerRadius);
    }

    public void setShowcaseData(RICRecommend recommend) {
        // A null recommend leaves the card showing whatever it held before.
        if (recommend != null) {
            rootView.setTag(recommend);

            // Clearing the drawable first keeps a reused card from showing the previous cover
            // while the new one loads.
            coverImage.setImageDrawable(null);
            coverImage.setPreventForegroundProcessor(true);
            // The first four radii are cornerRadius and the last four are zero, so only part of
            // the cover's corners are rounded.
            coverImage.setImageProcessor(new RoundCornerProcessor(
                    new float[] { cornerRadius, cornerRadius, cornerRadius,
                            cornerRadius, 0, 0, 0, 0 }));
            coverImage.getAsyncOptions().setClipSize(coverWidth, coverHeight);
            coverImage.setAsyncImageUrl(recommend.picUrl);
            // recommend.user is read without a check, so it must be non-null.
            avatarImage.setAsyncImageUrl(recommend.user.faceUrl);
            avatarImage.setVipFlags(recommend.user.flags, 2);
            avatarImage.setTag(recommend);

            titleView.setText(recommend.recommendText);

            // Markers are cleared on every bind so a reused card does not keep the previous item's
            // text badge or play icon.
            coverImage.clearMarkers();
            // 角标
            if (!TextUtils.isEmpty(recommend.picIconName)) {
                // Text badge drawn in white (-1 is all bits set), size 12, centered, with 6/5/8/5
                // dp padding, added at marker position 2.
                TextDrawable markDrawable = new TextDrawable(getContext());
                markDrawable.setText(recommend.picIconName);
                markDrawable
                        .setBackground(getResources().getDrawable(R.drawable.showcase_mark_bg));
                markDrawable.setTextColor(-1);
                markDrawable.setTextSize(12f);
                markDrawable.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                markDrawable.setPadding(
                        Tools.getPixFromDip(6, getContext()),
                        Tools.getPixFromDip(5, getContext()),
                        Tools.getPixFromDip(8, getContext()),
                        Tools.getPixFromDip(5, getContext()));
                coverImage.addMarker(markDrawable, 2);
            }

            // Only items of type 4 get the small play icon, at marker position 1.
            if (recommend.type == 4) {
                coverImage.addMarker(getResources().getDrawable(R.drawable.lists_ic_play_small),
                        1);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            if (v == rootView) {
                // The tag is set in setShowcaseData, so a tap before any data is bound finds null
                // and is ignored.
                Object tag = v.getTag();
                if (tag != null)
                    clickListener.onElementClick(v, 1, tag);
            } else if (v == avatarImage) {
                Object tag = v.getTag();
                if (tag != null)
                    clickListener.onElementClick(v, 2, tag);
            }
        }
    }
}
