/*
 * Shows a bottom menu as its own activity: the launch extra selects a row of menuItemIds to
 * reveal, plus a title wherever titleIds holds a nonzero entry. The menu slides up on entry and
 * down on exit over a distance built from what is shown; finish only starts the exit slide, and
 * finishAfterAnimation does the real close. Item taps go to a listener kept through a static weak
 * reference that show sets, so the caller must hold its own strong reference for taps to arrive. A
 * touch outside the menu closes it.
 */
package com.tencent.gamejoy.ui.circle;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.ui.base.TActivity;

import java.lang.ref.WeakReference;

public class FriendAllMenuActivity extends TActivity implements View.OnClickListener {
    /**
     * Shared by all instances; replaced only when show gets a non-null listener, and cleared when
     * the exit slide starts.
     */
    private static WeakReference listenerRef = null;
    /**
     * One row per content type, indexed by contentType; each id names a hidden row in the layout
     * that onCreate makes visible.
     */
    private static final int[][] menuItemIds = {{R.id.friend_item_from_album, R.id.friend_item_from_camera, R.id.friend_item_from_cancle},
            {R.id.friend_item_from_album, R.id.friend_item_from_camera, R.id.friend_item_from_cancle},
            {R.id.friend_item_deletefriend, R.id.friend_item_change_nick, R.id.friend_item_pullto_black, R.id.friend_item_from_cancle},
            {R.id.friend_item_deletefriend, R.id.friend_item_removefrom_black, R.id.friend_item_from_cancle}, {R.id.friend_item_ok, R.id.friend_item_from_cancle},
            {R.id.friend_item_ok, R.id.friend_item_from_cancle}, {R.id.friend_item_logout, R.id.friend_item_from_cancle},
            {R.id.friend_item_from_album, R.id.friend_item_from_camera, R.id.friend_item_from_cancle}};

    /**
     * Title string per content type, parallel to menuItemIds; 0 means no title.
     */
    private static final int[] titleIds = {R.string.friend_allmenu_title_changeback, R.string.friend_allmenu_title_changehead, 0, 0, R.string.friend_allmenu_title_black, R.string.friend_allmenu_title_delete,
            0, 0};
    View menuView;
    private int contentType = 0;
    /**
     * Slide distance in dip, summed in onCreate.
     */
    private int animationOffset = 0;
    boolean dismissing = false;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Rect contentAreaRect = new Rect();
        this.menuView.getHitRect(contentAreaRect);

        boolean retVal = true;
        // A touch inside the menu's hit rect is passed on, while any other touch starts the
        // dismiss and is consumed.
        if (contentAreaRect.contains((int) event.getX(), (int) event.getY())) {
            retVal = super.onTouchEvent(event);
        } else {
            finish();
        }
        return retVal;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.friend_allmenu_activity);
        this.menuView = findViewById(R.id.friend_allmenu_layout);
        // Reads the type from saved state when recreating and from the launch extras otherwise, so
        // a recreated activity rebuilds the same menu.
        loadContentType(savedInstanceState);

        if (this.contentType < titleIds.length) {
            LinearLayout titleView = (LinearLayout) findViewById(R.id.friend_allmenu_title);
            if (titleIds[this.contentType] > 0) {
                ((TextView) findViewById(R.id.friend_allmenu_title_txt)).setText(titleIds[this.contentType]);
                titleView.setVisibility(View.VISIBLE);
                // Each title adds 25 dip and each shown item 55 dip: type 2 has no title and four
                // items, giving 220 dip, and type 4 has a title and two items, giving 135 dip.
                this.animationOffset += 25;
            } else {
                titleView.setVisibility(View.GONE);
            }
        }

        if (this.contentType >= 0) {
            for (int i = 0; i < menuItemIds[this.contentType].length; i++) {
                LinearLayout item = (LinearLayout) findViewById(menuItemIds[this.contentType][i]);
                // Ids that are missing from the layout are skipped and add nothing to the offset.
                if (item != null) {
                    item.setVisibility(View.VISIBLE);
                    item.setOnClickListener(this);
                    this.animationOffset += 55;
                }
            }
        }

        // Starts the offset below the resting position and slides up to it over 200 ms.
        TranslateAnimation ta = new TranslateAnimation(0.0F, 0.0F, Tools.getPixFromDip(this.animationOffset, this), 0.0F);
        ta.setDuration(200L);
        ta.setAnimationListener(new EnterAnimationListener(this));

        this.menuView.setVisibility(View.VISIBLE);
        this.menuView.startAnimation(ta);
    }

    private void loadContentType(Bundle savedInstanceState) {
        Bundle bundle = savedInstanceState == null ? getIntent().getExtras() : savedInstanceState;
        this.contentType = bundle.getInt("KEY_CONTENT_TYPE");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("KEY_CONTENT_TYPE", this.contentType);
    }

    @Override
    public boolean hasTitlebar() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        switch (this.contentType) {
            case 2:
                MainLogicCtrl.statics.reportEvent(225);
                break;
        }

    }

    @Override
    public void onClick(View v) {
        boolean shouldDismiss = false;
        int id = v.getId();
        // Every listed id, cancel included, reports the tapped id to the listener and then closes
        // the menu.
        switch (v.getId()) {
            case R.id.friend_item_from_album:
            case R.id.friend_item_from_camera:
            case R.id.friend_item_change_nick:
            case R.id.friend_item_pullto_black:
            case R.id.friend_item_removefrom_black:
            case R.id.friend_item_ok:
            case R.id.friend_item_logout:
            case R.id.friend_item_deletefriend:
            case R.id.friend_item_from_cancle:
                shouldDismiss = true;
                if (listenerRef != null) {
                    MenuItemClickListener listener = (MenuItemClickListener) listenerRef.get();
                    if (listener != null) {
                        // The boolean that onItemClick returns is not used; the menu closes either
                        // way.
                        listener.onItemClick(id);
                    }
                }
                break;
            default:
                break;
        }
        if (shouldDismiss)
            finish();
    }

    @Override
    public void finish() {
        // The flag makes repeated calls, such as a tap followed by an outside touch, start only
        // one exit slide.
        if (!(this.dismissing)) {
            TranslateAnimation ta = new TranslateAnimation(0.0F, 0.0F, 0.0F, Tools.getPixFromDip(this.animationOffset, this));
            ta.setDuration(200L);
            ta.setAnimationListener(new ExitAnimationListener(this));

            this.menuView.setVisibility(View.VISIBLE);
            this.menuView.startAnimation(ta);
            this.dismissing = true;
            // Cleared as the slide starts, so taps during the exit reach no listener.
            listenerRef = null;
        }
    }

    /**
     * Called by ExitAnimationListener once the menu has slid out.
     */
    void finishAfterAnimation() {
        super.finish();
    }

    public static void show(Context context, int phoneType, MenuItemClickListener listener) {
        Intent i = new Intent(context, FriendAllMenuActivity.class);
        i.putExtra("KEY_CONTENT_TYPE", phoneType);
        // Stored before the activity starts so it is in place for the first tap; a null listener
        // leaves any earlier one in place.
        saveListener(listener);
        try {
            // A failed launch is printed and ignored, and the saved listener stays set.
            context.startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void saveListener(MenuItemClickListener listener) {
        if (listener != null)
            listenerRef = new WeakReference(listener);
    }

    public static class MenuItemClickListener {
        /**
         * Does nothing and returns false; subclasses override it to handle the tapped id.
         */
        public boolean onItemClick(int menuItemId) {
            boolean result = false;
            return result;
        }
    }
}
