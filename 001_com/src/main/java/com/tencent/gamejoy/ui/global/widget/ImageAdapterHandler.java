/*
 * Hands a loaded bitmap to each tracked image view whose sort tag matches. msg.obj must be an
 * Object array with the key at index 0 and the Bitmap at index 1.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.tencent.gamejoy.R;

class ImageAdapterHandler extends Handler {
    final ImageAdapter adapter;

    ImageAdapterHandler(ImageAdapter parent) {
        this.adapter = parent;
    }

    @Override
    public void handleMessage(Message msg) {

        for (int i = 0; i < this.adapter.loadedImageViews.size(); i++) {
            Object[] res = (Object[]) msg.obj;
            ImageView imageView = (ImageView) this.adapter.loadedImageViews.get(i);
            // Every tracked view must carry a tag_image_sort value, since equals is called on it.
            // Several views sharing one key are all updated.
            if (imageView.getTag(R.id.tag_image_sort).equals(res[0])) {
                this.adapter.setBitmapWithAnimation(imageView, (Bitmap) res[1]);
            }
        }
    }
}
