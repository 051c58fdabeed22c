/*
 * Pops a menu down from an anchor view. show stores the type and variant in the anchor's tag,
 * saves the listener in a static weak reference and opens the window, and onCreate reads the tag
 * back to pick which rows of the layout to show. A tap on any shown row passes its id to the
 * listener and dismisses the window. dismiss drops the listener, so each show needs the listener
 * passed again, and the caller must hold it strongly for taps to arrive.
 */
package com.tencent.gamejoy.ui.circle;

import android.view.View;
import android.widget.LinearLayout;

import com.tencent.component.ui.widget.BetterPopupWindow;
import com.tencent.gamejoy.R;

import java.lang.ref.WeakReference;

public class FriendPopupWindow extends BetterPopupWindow implements View.OnClickListener {
    private static WeakReference listenerRef = null;
    /**
     * One row per type: for a type of 0 or more, every id but the last is shown, and the last one
     * only when variant is 1.
     */
    private static final int[][] menuItemIds = {{R.id.friend_item_change_remark}, {R.id.friend_item_from_album, R.id.friend_item_from_camera, R.id.friend_item_from_cancle, R.id.friend_item_from_cancle_follow},
            {R.id.friend_item_from_album, R.id.friend_item_from_camera, R.id.friend_item_from_cancle, R.id.friend_item_from_cancle_follow},
            {R.id.friend_item_change_remark, R.id.friend_item_pullto_black, R.id.friend_item_deletefriend, R.id.friend_item_from_cancle_follow},
            {R.id.friend_item_change_remark, R.id.friend_item_removefrom_black, R.id.friend_item_deletefriend, R.id.friend_item_from_cancle_follow},
            {R.id.friend_item_from_cancle, R.id.friend_item_from_cancle_follow}, {R.id.friend_item_from_cancle, R.id.friend_item_from_cancle_follow},
            {R.id.friend_item_logout, R.id.friend_item_from_cancle, R.id.friend_item_from_cancle_follow}, {R.id.friend_item_change_remark, R.id.friend_item_from_cancle_follow, R.id.friend_item_from_cancle_follow},
            {R.id.friend_item_from_cancle_follow}};
    private View contentView;
    private int type = 0;
    private int variant = 0;

    public FriendPopupWindow(View anchor) {
        super(anchor);
    }

    @Override
    protected void onCreate() {
        setContentView(R.layout.friend_popup_window);
        this.contentView = findViewById(R.id.friend_popup_layout);

        try {
            // A missing tag, one that is not an int array, or one with fewer than two entries
            // falls back to type 0, variant 0.
            int[] typeInfo = (int[]) this.anchor.getTag();
            this.type = typeInfo[0];
            this.variant = typeInfo[1];
        } catch (Exception e) {
            this.type = 0;
            this.variant = 0;
        }
        // All entries but the last are shown; the last one only for variant 1
        int index = 0;
        if (this.type >= 0) {
            // Stops before the last id and leaves index at length - 1: for type 3 the
            // change_remark, pullto_black and deletefriend rows show, and variant 1 adds
            // cancle_follow; type 0 has a single id, so without variant 1 it shows nothing.
            for (index = 0; index < menuItemIds[this.type].length - 1; index++) {
                LinearLayout item = (LinearLayout) findViewById(menuItemIds[this.type][index]);
                if (item != null) {
                    item.setVisibility(View.VISIBLE);
                    item.setOnClickListener(this);
                }
            }
        }

        if (this.variant == 1) {
            LinearLayout item = (LinearLayout) findViewById(menuItemIds[this.type][index]);
            if (item != null) {
                item.setVisibility(View.VISIBLE);
                item.setOnClickListener(this);
            }
        }
    }

    @Override
    public void onClick(View v) {
        boolean shouldDismiss = false;
        int id = v.getId();
        switch (v.getId()) {
            case R.id.friend_item_from_album:
            case R.id.friend_item_from_camera:
            case R.id.friend_item_pullto_black:
            case R.id.friend_item_removefrom_black:
            case R.id.friend_item_logout:
            case R.id.friend_item_deletefriend:
            case R.id.friend_item_from_cancle:
            case R.id.friend_item_change_remark:
            case R.id.friend_item_from_cancle_follow:
                shouldDismiss = true;
                if (listenerRef != null) {
                    MenuItemClickListener listener = (MenuItemClickListener) listenerRef.get();
                    if (listener != null) {
                        listener.onItemClick(id);
                    }
                }
                break;
            default:
                break;
        }
        if (shouldDismiss)
            dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs on every dismiss, whether from a tap or otherwise, so no listener outlives the
        // popup.
        clearListener();
    }

    public static void show(View anchor, int type, int variant, MenuItemClickListener listener) {
        // The tag carries both values to onCreate, which reads them back from anchor.
        anchor.setTag(new int[]{type, variant});
        saveListener(listener);
        FriendPopupWindow wnd = new FriendPopupWindow(anchor);
        try {
            // A failed show is printed, and the tag and listener stay set.
            wnd.showLikePopDownMenu();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void clearListener() {
        if (listenerRef != null) {
            listenerRef.clear();
            listenerRef = null;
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
