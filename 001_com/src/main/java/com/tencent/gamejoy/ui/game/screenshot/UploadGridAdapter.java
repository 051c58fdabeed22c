/*
 * Grid adapter for the upload screen that shows each path in the activity's picPaths as a square
 * async image, followed by one trailing add cell; count and contents are read live from picPaths
 * rather than from the ArrayAdapter's own items.
 */
package com.tencent.gamejoy.ui.game.screenshot;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.tencent.component.ui.widget.image.AsyncImageView;
import com.tencent.gamejoy.R;

class UploadGridAdapter extends ArrayAdapter {
    final ScreenShotUploadActivity activity;

    UploadGridAdapter(ScreenShotUploadActivity screenShotUploadActivity, Context context, int resource) {
        super(context, resource);
        this.activity = screenShotUploadActivity;
    }

    // one extra cell for the "add" button
    @Override
    public int getCount() {
        return this.activity.picPaths.size() + 1;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new view is built on each call; the passed convert view is not reused.
        AsyncImageView asyncImageView = new AsyncImageView(getContext());
        asyncImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Five cells per screen width with a tenth as padding: at 1080 px wide, itemSize is 216
        // and padding 21 after integer division.
        int itemSize = this.activity.getResources().getDisplayMetrics().widthPixels / 5;
        int padding = itemSize / 10;
        // Images are requested clipped to the square cell size.
        asyncImageView.getAsyncOptions().setClipSize(itemSize, itemSize);
        asyncImageView.setPadding(padding, padding, padding, padding);
        asyncImageView.setLayoutParams(new AbsListView.LayoutParams(itemSize, itemSize));
        // Only index picPaths.size() falls through, giving the add button.
        if (i < this.activity.picPaths.size()) {
            asyncImageView.setAsyncImageUrl((String) this.activity.picPaths.get(i));
        } else {
            asyncImageView.setImageResource(R.drawable.ic_add_with_border);
        }
        return asyncImageView;
    }
}
