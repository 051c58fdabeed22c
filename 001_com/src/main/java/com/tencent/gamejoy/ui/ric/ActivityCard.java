/*
 * Displays one activity as a card with a cover image, title, participant description and, for the
 * top card only, a row of participant avatars. Cover clip sizes are computed once, when the class
 * loads, from the screen width and dimension resources. The constructor inflates the layout.
 * bindActivity then fills the views and tags the root with the activity. onClick reports card taps
 * as code 1 and avatar taps as code 2 to the clickListener the owner assigns, passing the tapped
 * view's tag.
 */
package com.tencent.gamejoy.ui.ric;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.model.feed.User;
import com.tencent.gamejoy.model.ric.RICActivity;
import com.tencent.gamejoy.ui.global.widget.AvatarImageView;
import com.tencent.gamejoy.ui.global.widget.image.GameJoyAsyncImageView;

import java.util.ArrayList;

public class ActivityCard extends FrameLayout implements View.OnClickListener {
    /**
     * Top covers are requested at the full screen width and minor covers at half of it, each with
     * its own height resource.
     */
    public static final int topCoverWidth = DLApp.screenWidth;
    public static final int topCoverHeight = DLApp.getAppContext().getResources()
            .getDimensionPixelSize(R.dimen.ric_top_activity_height);
    public static final int minorCoverWidth = DLApp.screenWidth / 2;
    public static final int minorCoverHeight = DLApp.getAppContext().getResources()
            .getDimensionPixelSize(R.dimen.ric_minor_activity_height);

    public View rootView = null;

    public GameJoyAsyncImageView coverImage = null;

    public TextView titleView = null;

    public TextView subTitleView = null;

    public LinearLayout participantsLayout = null;

    public OnShowcaseElementClickListener clickListener = null;

    public ActivityCard(Context context) {
        super(context);
        initViews(context);
    }

    public ActivityCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        // Inflating with this as the root attaches the layout under the card and returns the card
        // itself, so rootView is this view and the findViewById calls below search the inflated
        // tree.
        rootView = LayoutInflater.from(context).inflate(R.layout.item_activity_card, this);
        rootView.setOnClickListener(this);
        coverImage = (GameJoyAsyncImageView) findViewById(R.id.activity_card_cover);

        titleView = (TextView) findViewById(R.id.activity_card_title);
        subTitleView = (TextView) findViewById(R.id.activity_card_sub_title);
        participantsLayout = (LinearLayout) findViewById(R.id.activity_card_participants);
    }

    public void bindActivity(RICActivity activity, boolean isTopActivity) {
        // Clearing the drawable first keeps a reused card from showing the previous activity's
        // cover while the new URL loads.
        coverImage.setImageDrawable(null);
        // The clip size follows activity.position, which ActivityItem sets to the card's index,
        // not the isTopActivity flag: index 0 gets the full-width size, and indexes 1 and 2 get
        // the half-width size.
        if (activity.position == 0) {
            coverImage.getAsyncOptions().setClipSize(topCoverWidth, topCoverHeight);
        } else {
            coverImage.getAsyncOptions().setClipSize(minorCoverWidth, minorCoverHeight);
        }
        coverImage.setAsyncImageUrl(activity.picUrl);
        titleView.setText(activity.title);
        subTitleView.setText(activity.participantDesc);

        if (isTopActivity) {
            // Avatars are rebuilt on every bind, so the old ones are removed first to avoid
            // duplicates when the card is rebound.
            participantsLayout.removeAllViews();
            if (activity.users != null && activity.users.size() > 0) {
                participantsLayout.setVisibility(View.VISIBLE);
                for (User user : (ArrayList<User>) activity.users) {
                    AvatarImageView avatarImageView = new AvatarImageView(getContext());
                    avatarImageView.setAsyncImageUrl(user.faceUrl);
                    avatarImageView.setVipFlags(user.flags, 2);
                    // Keeps each avatar from taking on the card's pressed state, so its own click
                    // is handled separately.
                    avatarImageView.setDuplicateParentStateEnabled(false);
                    avatarImageView.setOnClickListener(this);
                    // The User tag is what onClick passes on with code 2.
                    avatarImageView.setTag(user);
                    avatarImageView.setPadding(Tools.getPixFromDip(5, getContext()), 0, 0, 0);
                    // Each avatar is a square of 35 dp converted to pixels for this context, with
                    // 5 dp of left padding.
                    int wh = Tools.getPixFromDip(35, getContext());
                    participantsLayout.addView(avatarImageView, new LinearLayout.LayoutParams(wh, wh));
                }
            } else {
                participantsLayout.setVisibility(View.GONE);
            }
        } else {
            participantsLayout.setVisibility(View.GONE);
        }

        rootView.setTag(activity);
    }

    @Override
    public void onClick(View v) {
        // Clicks are dropped until an owner assigns clickListener.
        if (null == clickListener) {
            return;
        }

        // A card tap carries the RICActivity set by bindActivity; an avatar tap carries that
        // avatar's User.
        if (v == rootView) {
            clickListener.onElementClick(v, 1, v.getTag());
        } else if (v instanceof AvatarImageView) {
            clickListener
                    .onElementClick(v, 2, v.getTag());
        }
    }
}
