/*
 * Extends a merging list adapter so that, while the list renders, the first few rows are also
 * fetched a second time from the merged adapters, measured off-screen at the list's width and kept
 * in position order. buildMergedImage later draws these kept rows one below another onto one
 * bitmap, can add a captured footer layout, shrinks the result while its PNG encoding exceeds a
 * byte limit, and saves it as a temp PNG. prepare must run first to switch preloading on and to
 * set the row count, file prefix and footer. The saved path is cached, and later builds copy the
 * rows it already holds and draw only rows added since.
 */
package com.tencent.gamemgc.common.ui.component.uimodule;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.component.ui.widget.adapter.MergeAdapter;
import com.tencent.gamejoy.business.wxshare.Util;
import com.tencent.gamemgc.common.DirManager;
import com.tencent.gamemgc.common.util.BitmapUtil;
import com.tencent.gamemgc.common.util.CaptureView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Internal {@link MergeAdapter} used by {@link MGCUIModuleListView}.
 * It can preload list item views and merge them into one image.
 *
 */
public class MGCMergeAdapter extends MergeAdapter {
    static String TAG = "MGCMergeAdapter";
    /**
     * Off-screen copies of rows 0 to preloadedCount-1, in position order; created on the first
     * preload and cleared when item 0 changes.
     */
    List<View> views;
    /**
     * Width of the last preloaded row, which was measured at the list's width; it becomes the
     * merged image's width.
     */
    int contentWidth;
    int itemHeight;
    /**
     * Sum of the preloaded rows' heights, the merged image's height without the footer; rows of
     * 120 and 90 pixels give 210.
     */
    int totalHeight;
    private int preloadCount;
    private String fileNamePrefix;
    boolean preloadEnabled = false;
    /**
     * Rows preloaded so far, and also the only position that may be preloaded next, so rows enter
     * strictly in order.
     */
    int preloadedCount = 0;
    /**
     * hashCode of item 0 at the last reset, compared to notice that the list content was replaced.
     */
    private long firstItemHash = 0;
    /**
     * How many rows the image at cachedPath already contains, so a rebuild can start drawing from
     * that index.
     */
    private int drawnCount = 0;
    /**
     * -1 means no footer is added.
     */
    private int footerLayoutId = -1;
    /**
     * Absolute path of the last saved merged PNG; null when nothing is saved, after a failed save
     * or after a reset.
     */
    private String cachedPath;

    /**
     * @param enabled enable item preloading
     * @param count number of list items to preload
     * @param prefix image filename prefix
     * @param footerId footer layout id (optional)
     */
    public void prepare(boolean enabled, int count, String prefix, int footerId) {
        // Only records settings; preloading starts with the next getView calls, so this must run
        // before the list renders the rows to be captured.
        this.preloadEnabled = enabled;
        this.preloadCount = count;
        this.fileNamePrefix = prefix;
        this.footerLayoutId = footerId;
        if (prefix!=null)
            try {
                File file = new File(DirManager.getImageDir() + "/" + prefix + String.valueOf(System.currentTimeMillis()) + ".png");
                if (file.exists())
                    file.delete();
            } catch (Exception ex) { }
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        // The row handed to the list is the normal one; preloading fetches a separate copy with a
        // null convertView and leaves this view alone.
        View view = super.getView(position, convertView, parent);

        // Preloading is driven only by rows the list actually requests, so rows that are never
        // scrolled into view are never preloaded.
        if (view != null && preloadEnabled) {
            preloadView(position, parent);
        }
        return view;
    }

    private void preloadView(final int position, final ViewGroup parent) {

        try {

            // reset the preloaded views when the first item has changed
            if (position == 0) {
                // The check runs only when position 0 is requested, so a content change is noticed
                // once the list redraws its first row; then every kept row, the height sum, the
                // drawn count and the saved path are dropped so the next build starts from
                // scratch.
                if (firstItemHash != getItem(0).hashCode()) {
                    firstItemHash = getItem(0).hashCode();
                    if (views!=null)
                        views.clear();
                    preloadedCount = 0;
                    totalHeight = 0;
                    drawnCount = 0;
                    cachedPath = null;
                }
            }

            if (views==null)
                views = new ArrayList<View>();

            // Only the next position in sequence is accepted: with preloadedCount 2, a request for
            // position 5 is ignored until 2 to 4 have been requested. The count rises before the
            // row is fetched, so a row whose fetch throws is skipped and not retried.
            if (preloadedCount <preloadCount && position == preloadedCount) {

                preloadedCount++;
                // load listitem view
                View v = super.getView(position, null, null);

                // pre layout it
                v.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                // Exact list width and unlimited height give wrap-content rows their natural
                // height; the layout call then gives draw() valid bounds.
                v.measure(
                        View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());

                contentWidth = v.getMeasuredWidth();
                itemHeight = v.getMeasuredHeight();
                totalHeight += itemHeight;

                views.add(v);
            }

        } catch (Exception ex) {
        }
   }

    /**
     * Build merged image from preloading ListItem views
     * @return path of the saved image, or null
     */
    public String buildMergedImage() {

        String ret = null;

        // The cache is reused only once it covers at least preloadCount rows; otherwise rows
        // preloaded after the last save still need drawing.
        if (cachedPath!=null && drawnCount>=preloadCount) {
            // use cached image
            ret = cachedPath;
        } else if (views !=null && !views.isEmpty()) {

            int footerHeight = 0;
            Bitmap footer = null;
            if (footerLayoutId!=-1) {
                //add footer if exists
                footer = CaptureView.inflateFooter(views.get(0).getContext(), footerLayoutId, contentWidth);
                if (footer!=null)
                    footerHeight = footer.getHeight();
            }

            // Sized for all preloaded rows plus the footer, even when the earlier rows will be
            // copied from the cached image.
            Bitmap b = Bitmap.createBitmap(contentWidth, totalHeight + footerHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(b);

            Paint paint = new Paint();

            int top = 0;

            // reuse bitmap from before
            if (cachedPath!=null) {
                try {
                    // The earlier image ends with its footer, so its height minus the footer
                    // height is the band of rows it already holds; for a 500-pixel image and a
                    // 100-pixel footer, pixel rows 0 to 399 are copied and drawing resumes at y
                    // 400. A file that cannot be decoded leaves last null, and the exception lands
                    // in the catch below.
                    Bitmap last = BitmapFactory.decodeFile(cachedPath);
                    top = last.getHeight() - footerHeight;

                    Rect src = new Rect(0, 0, contentWidth, top);
                    canvas.drawBitmap(last, src, src, paint);
                    last.recycle();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // earlier image unusable, so redraw every item from the top
                    top = 0;
                    drawnCount = 0;
                }
            }

            // draw items
            for(int i= drawnCount; i<views.size(); i++) {
                View v = views.get(i);

                // Each row's own measured height decides how far top moves down.
                itemHeight = v.getMeasuredHeight();

                Bitmap bitmap = CaptureView.captureView(v, v.getContext());
                // A row whose capture returns null is left out: top does not move and drawnCount
                // does not grow.
                if (bitmap!=null) {

                    canvas.drawBitmap(bitmap, 0, top, paint);

                    // release bitmap
                    bitmap.recycle();

                    top = top + itemHeight;
                    drawnCount++;
                }
            }

            // The footer goes directly under the last drawn row.
            if (footer!=null) {
                canvas.drawBitmap(footer, 0, top, paint);

                // release bitmap
                footer.recycle();
            }

            // scale down until the encoded image is small enough

            byte[] pngBytes = Util.bitmapToBytes(b, false);

            // Shrinking both sides by s cuts the pixel count by s squared, hence the square root
            // of limit over size; a PNG of 893060 bytes, four times the limit, starts at scale
            // 0.5.
            float scale = (float) Math.sqrt(223265f / pngBytes.length);

            int width = b.getWidth();
            int height = b.getHeight();

            Bitmap scaledBitmap = null;

            // Each pass rescales the full-size bitmap b, not the previous result, then lowers the
            // scale by 0.1, so the example runs 0.5, 0.4, 0.3 and on until the PNG fits or the
            // scale reaches zero. The loop also marks all preloadCount rows as drawn, so later
            // calls return the saved file as it is instead of extending it.
            while (pngBytes.length > 223265f && scale > 0) {
                Matrix matrix = new Matrix();
                matrix.postScale(scale, scale);
                if (scaledBitmap != null)
                    scaledBitmap.recycle();
                scaledBitmap = Bitmap.createBitmap(b, 0, 0, width, height, matrix, true);

                pngBytes = Util.bitmapToBytes(scaledBitmap, false);

                // set following scales
                scale = (float) (scale - 0.1);

                // treat all preloaded items as drawn
                drawnCount = preloadCount;
            }

            // When scaling ran, the scaled copy replaces b and the full-size bitmap is freed.
            if (scaledBitmap != null) {
                b.recycle();
                b = scaledBitmap;
            }

            try {
                // saveTempPng returns null for a null prefix, so without a prefix from prepare
                // nothing is cached.
                cachedPath = BitmapUtil.saveTempPng(b, fileNamePrefix);
                // release memory
                b.recycle();
            } catch (Exception e) {
                cachedPath = null;
                e.printStackTrace();
            }

            // without a saved image the next build draws every item again
            if (cachedPath == null)
                drawnCount = 0;

            ret = cachedPath;
        }
        return ret;
    }
}
