/*
 * Binds screenshot thumbnail URLs to rows that each hold an AsyncImageView, and opens a full-size
 * viewer when one is clicked. getView tags each image view with its URL. openSnapshot reads that
 * tag back to find which index was clicked, then passes every URL as a numbered extra together
 * with the index, night mode and pid. An empty or null URL list is replaced by two blank entries,
 * so the list still shows two placeholder cells.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.tencent.component.app.ExceptionManager;
import com.tencent.component.ui.widget.image.AsyncImageView;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.controller.DataManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.photoviewer.ShowSnapshotActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 图片的adapter <br>
 * 注意：这里采用AsyncImageView作为ImageView的图像加载控件，它会比原生的ImageView中加入图像加载和异步处理
 */
public class ImageAdapter extends BaseAdapter {

    private static final String TAG = ImageAdapter.class.getName();
    private TActivity activity = null;
    private boolean showPlaceholder = false;

    private static class ViewHolder {
        AsyncImageView imageView = null;
    }

    private Drawable placeholderDrawable = null;

    private Drawable emptyDrawable = null;

    /**
     * Stays -1 unless setPid is called; it is sent to the viewer as the "pid" extra either way.
     */
    private long pid = -1;

    HashMap itemMap = new HashMap();

    private ArrayList imageUrls; // 图片总地址 相对是上面的缩略图
    private ArrayList picUrls; // 大图的url
    private boolean clickable = true; // 大图按钮的禁用
    /**
     * Each distinct image view is stored once, because getView checks before adding.
     */
    ArrayList loadedImageViews; // 已经在页面内可能显示的视图

    private Handler handler = new ImageAdapterHandler(this);

    public ImageAdapter(TActivity activity) {
        super();
        this.activity = activity;
        imageUrls = new ArrayList();
        loadedImageViews = new ArrayList();
    }

    /**
     * Leaves activity and itemMap null, while getView and openSnapshot both use activity.
     */
    public void recycle() {
        imageUrls.clear();
        activity = null;
        placeholderDrawable = null;
        itemMap.clear();
        itemMap = null;
        loadedImageViews.clear();
    }

    public void setPid(long pid) {
        this.pid = pid;
    }

    public void setImageUrls(ArrayList imageUrls) {
        // The caller's list is kept by reference and is not copied.
        this.imageUrls = imageUrls;

        // Example: null or an empty list gives getCount() 2, both items "", and showPlaceholder
        // true.
        if (this.imageUrls == null || this.imageUrls.size() == 0) {
            this.imageUrls = new ArrayList();
            this.imageUrls.add("");
            this.imageUrls.add("");
            showPlaceholder = true;
        } else {
            showPlaceholder = false;
        }
    }

    public void setPicUrls(ArrayList array) {
        picUrls = array;
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public Object getItem(int position) {
        return imageUrls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    // 截图点击打开
    public void openSnapshot(View content, int position) {
        if (!clickable) {
            return;
        }
        // Reports a 1-based position.
        MainLogicCtrl.statics.reportActivityEventCode(activity, position + 1, "", new String[] { "04" });
        ImageView icon = (ImageView) (content.findViewById(R.id.iv_snap));
        // A view without iv_snap returns here, after the event has already been reported.
        if (icon == null) {
            return;
        }
        Intent intent = new Intent(activity, ShowSnapshotActivity.class);
        if (picUrls != null && picUrls.size() > 0) {
            // picUrls中的大图一般与imageUrls中的缩略图一一对应，
            // 放入大图url，并找出与点击的ImageView对应的位置
            for (int tmpPosition = 0; tmpPosition < picUrls.size() && tmpPosition < imageUrls.size(); tmpPosition++) {
                intent.putExtra("picURL" + tmpPosition, (String) picUrls.get(tmpPosition));
                // content's tag must be the ViewHolder that getView set, so this only works for
                // views built by this adapter.
                if (((String) imageUrls.get(tmpPosition)).equals(((ViewHolder) (content.getTag())).imageView.getTag(R.id.tag_image_sort))) {
                    position = tmpPosition;
                }
            }
        } else if (imageUrls != null && imageUrls.size() > 0) {
            // 如果没有picUrls，默认使用imageUrls
            for (int tmpPosition = 0; tmpPosition < imageUrls.size(); tmpPosition++) {
                intent.putExtra("picURL" + tmpPosition, (String) imageUrls.get(tmpPosition));
                if (((String) imageUrls.get(tmpPosition)).equals(((ViewHolder) (content.getTag())).imageView.getTag(R.id.tag_image_sort))) {
                    position = tmpPosition;
                }
            }
        }
        intent.putExtra("showNightView", DataManager.getInstance().isNightMode());
        // The viewer gets the resolved index, which may differ from the clicked position passed
        // in.
        intent.putExtra("picIndex", position);

        intent.putExtra("pid", pid);

        activity.startActivityForResult(intent, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RLog.verbose(TAG, "getView, position:" + position);

        ViewHolder cache = null;

        if (convertView == null) {
            try {
                // If inflation fails, the error goes to the exception manager and null is returned
                // for this row.
                convertView = LayoutInflater.from(activity).inflate(R.layout.software_snapshot_item, null);
            } catch (Throwable e) {
                ExceptionManager.getInstance().handleThrowable(e);
                return null;
            }
            cache = new ViewHolder();
            cache.imageView = (AsyncImageView) convertView.findViewById(R.id.iv_snap);
            convertView.setTag(cache);
        } else {
            cache = (ViewHolder) convertView.getTag();
        }

        // contains is a linear scan of the list; a recycled convertView brings back an image view
        // that is already listed.
        if (!loadedImageViews.contains(cache.imageView)) {
            loadedImageViews.add(cache.imageView);
        }

        if (imageUrls != null) {
            // Positions past the list's end leave the recycled view showing its earlier image.
            if (position < imageUrls.size()) {
                String imageUrl = (String) imageUrls.get(position); // 小图地址
                // The tag is set before loading starts; openSnapshot matches clicks to URLs
                // through this tag.
                cache.imageView.setTag(R.id.tag_image_sort, imageUrl);
                cache.imageView.setAsyncImageUrl(imageUrl);
            }
        }

        return convertView;
    }

    /**
     * Only AsyncImageView instances get the detail_pic_show fade-in; other image views get the
     * bitmap with no animation.
     */
    void setBitmapWithAnimation(ImageView view, Bitmap bitmap) {
        if (view instanceof AsyncImageView) {
            Animation animation = AnimationUtils.loadAnimation(activity, R.anim.detail_pic_show);
            view.setImageBitmap(bitmap); view.startAnimation(animation);
        } else {
            view.setImageBitmap(bitmap);
        }
    }
}
