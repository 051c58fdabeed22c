/*
 * Renders Android views into bitmaps, stacks bitmaps vertically, and writes images to storage. A
 * snapshot first makes sure the view has a size by measuring and laying it out when needed. It
 * then finds descendants tagged with the mark_temp_hide_for_share string, records their visibility
 * and sets them GONE. It draws the view into a new bitmap and restores the recorded visibility in
 * a finally block. An optional drawable mark is painted in the bottom-right corner of a snapshot
 * or merged image. Saved images are JPEG files named by the current time in milliseconds, with
 * results reported through SaveImageCallback.
 */
package com.tencent.wegame.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.RelativeLayout;

import com.tencent.common.log.TLog;
import com.tencent.wegame.common.R;
import com.tencent.wegame.common.dir.DirManager;
import com.tencent.wegame.framework.app.permission.PermissionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ViewSnapshotUtils {
    private static final String TAG = "ViewSnapshotUtils";

    /**
     * 将该View下所有包含指定tag的View找出来
     *
     * @param rootView 根节点View
     * @param findTag  需要匹配到的tag
     * @param outViews 相匹配的View列表
     */
    public static void findAllViewsByTag(View rootView, String findTag, List<View> outViews) {
        // The tag is matched with findTag.equals, so findTag must not be null and only a tag equal
        // to that string matches. The root is tested before its children, which gives a
        // depth-first, parent-before-child order in outViews.
        if (findTag.equals(rootView.getTag())) {
            outViews.add(rootView);
        }

        // Non-group views end the recursion. Matches are appended, so outViews keeps whatever it
        // held before the call.
        if (rootView instanceof ViewGroup) {
            ViewGroup rootViewGroup = (ViewGroup) rootView;
            for (int i = 0, n = rootViewGroup.getChildCount(); i < n; i++) {
                findAllViewsByTag(rootViewGroup.getChildAt(i), findTag, outViews);
            }
        }
    }

    public static void setVisibility(List<View> views, int visibility) {
        for (View view : views) {
            view.setVisibility(visibility);
        }
    }

    /**
     * Records each view's current visibility so the snapshot methods can hide views temporarily
     * and put them back afterwards. A view listed twice keeps one entry.
     */
    public static Map<View, Integer> saveVisibility(List<View> views) {
        Map<View, Integer> mapping = new HashMap<>();
        for (View view : views) {
            mapping.put(view, view.getVisibility());
        }
        return mapping;
    }

    public static void restoreVisibility(Map<View, Integer> originVisibilities) {
        // A null map is accepted because the snapshot methods call this from finally even when an
        // exception came before the visibilities were saved.
        if (originVisibilities != null) {
            Set<Map.Entry<View, Integer>> entries = originVisibilities.entrySet();
            for (Map.Entry<View, Integer> entry : entries) {
                int visibility = entry.getValue();
                entry.getKey().setVisibility(visibility);
            }
        }
    }

    public static View measureLayoutView(View view) {
        int measuredWidth = view.getMeasuredWidth();
        int measuredHeight = view.getMeasuredHeight();

        // Only a view with a zero measured width or height is measured. A view that already has a
        // measured size is returned without measure or layout.
        if (measuredWidth == 0 || measuredHeight == 0) {
            int screenWidth = DeviceUtils.getScreenWidth(view.getContext());
            // Width is forced to the screen width and height is UNSPECIFIED, so the view chooses
            // its own height at that width.
            int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY);
            int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(widthMeasureSpec, heightMeasureSpec);
            // Laying out at (0,0) gives getWidth and getHeight the measured size, which the
            // snapshot code reads to size the bitmap.
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        return view;
    }

    public static AbsListView measureLayoutView(AbsListView view) {
        // Unlike the View overload, this always remeasures. The height comes from
        // measureView(AbsListView), which is the bottom of the last laid-out child rather than the
        // measured height.
        Point size = measureView(view);
        view.layout(0, 0, size.x, size.y);
        return view;
    }

    public static Bitmap viewSnapshot(View view) {
        return viewSnapshotWithMark(view, 0, 0, null, Bitmap.Config.ARGB_8888);
    }

    public static Bitmap viewSnapshot(View view, int bgColor) {
        return viewSnapshotWithMark(view, bgColor, 0, null, Bitmap.Config.ARGB_8888);
    }

    public static Bitmap viewSnapshot(View view, int bgColor, int offsetY) {
        return viewSnapshotWithMark(view, bgColor, offsetY, null, Bitmap.Config.ARGB_8888);
    }

    public static Bitmap viewSnapshotWithMark(View view, int bgColor, int offsetY, Drawable mark) {
        return viewSnapshotWithMark(view, bgColor, offsetY, mark, Bitmap.Config.ARGB_8888);
    }

    public static Bitmap viewSnapshotWithLayout(View view, int width, int height, Bitmap.Config bgColorConfig) {
        if (view != null) {
            Map<View, Integer> originVisibilities = null;
            try {
                // Here the caller's width and height are used as EXACTLY specs, but again only
                // when the view has no measured size yet.
                if (view.getMeasuredWidth() == 0 || view.getMeasuredHeight() == 0) {
                    int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
                    int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
                    view.measure(widthMeasureSpec, heightMeasureSpec);
                    view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
                }

                List<View> shareWatermarks = new ArrayList<>();
                findAllViewsByTag(view, view.getContext().getString(R.string.mark_temp_hide_for_share), shareWatermarks);
                originVisibilities = saveVisibility(shareWatermarks);
                // No layout pass runs between hiding and drawing, so the hidden views are skipped
                // while the other views keep their positions.
                setVisibility(shareWatermarks, View.GONE);

                Bitmap snapshotBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), bgColorConfig);
                Canvas canvas = new Canvas(snapshotBitmap);
                canvas.save();
                // Colour 0 is fully transparent, so for a config with alpha the background stays
                // clear.
                canvas.drawColor(0);
                canvas.translate(0, 0);
                view.draw(canvas);
                canvas.restore();
                return snapshotBitmap;
            } catch (Exception e) {
                TLog.printStackTrace(e);
            } finally {
                restoreVisibility(originVisibilities);
            }
        }
        return null;
    }

    public static Bitmap viewSnapshotWithMark(View view, int bgColor, int offsetY, Drawable mark, Bitmap.Config bgColorConfig) {
        if (view != null) {
            Map<View, Integer> originVisibilities = null;
            try {
                // An AbsListView is measured by its own overload so rows below the visible area
                // can be laid out and included.
                if (view instanceof AbsListView) {
                    measureLayoutView((AbsListView)view);
                } else {
                    measureLayoutView(view);
                }

                List<View> shareWatermarks = new ArrayList<>();
                findAllViewsByTag(view, view.getContext().getString(R.string.mark_temp_hide_for_share), shareWatermarks);
                originVisibilities = saveVisibility(shareWatermarks);
                setVisibility(shareWatermarks, View.GONE);

                int snapshotWidth = view.getWidth();
                int snapshotHeight = view.getHeight();
                // offsetY changes the bitmap height and shifts the drawing. For a 500 px tall
                // view, offsetY -50 gives a 450 px bitmap with the top 50 px of the view cut off.
                // Offset 30 gives a 530 px bitmap with 30 px of bgColor above the view.
                if (offsetY <= 0) {
                    snapshotHeight -= Math.abs(offsetY);
                } else {
                    snapshotHeight += offsetY;
                }

                Bitmap snapshotBitmap = Bitmap.createBitmap(snapshotWidth, snapshotHeight, bgColorConfig);
                Canvas canvas = new Canvas(snapshotBitmap);
                canvas.save();
                // The background is filled before the view is drawn, so transparent parts of the
                // view and the band added by a positive offsetY show bgColor.
                canvas.drawColor(bgColor);
                canvas.translate(0, offsetY);
                view.draw(canvas);
                canvas.restore();
                // The mark is drawn after restore so it is placed against the whole bitmap rather
                // than the translated view area.
                drawMark(mark, canvas);
                return snapshotBitmap;
            } catch (Exception e) {
                TLog.printStackTrace(e);
            } finally {
                restoreVisibility(originVisibilities);
            }
        }
        return null;
    }

    public static Bitmap merge(Bitmap... parts) {
        return mergeWithMark(null, parts);
    }

    public static Bitmap mergeWithMark(Drawable mark, Bitmap... parts) {
        // A null or empty array yields null, and a null element would fail at getHeight.
        if (parts != null && parts.length != 0) {
            int maxH = 0;
            // The result height is the sum of all part heights, while its width and config come
            // only from the first part, so wider parts are clipped. Parts 100 px and 200 px tall
            // give a 300 px image with the second part starting at y=100.
            for (Bitmap part : parts) {
                maxH += part.getHeight();
            }
            Bitmap firstBmp = parts[0];
            Bitmap finalBmp = Bitmap.createBitmap(firstBmp.getWidth(), maxH, firstBmp.getConfig());
            Canvas canvas = new Canvas(finalBmp);
            canvas.save();
            for (Bitmap part : parts) {
                canvas.drawBitmap(part, 0, 0, null);
                canvas.translate(0, part.getHeight());
                // Each part is recycled right after it is drawn, so callers must not use the
                // bitmaps they passed in afterwards.
                part.recycle();
            }
            canvas.restore();
            drawMark(mark, canvas);
            return finalBmp;
        }
        return null;
    }

    private static void drawMark(Drawable mark, Canvas canvas) {
        if (mark != null) {
            int markW = mark.getIntrinsicWidth();
            int markH = mark.getIntrinsicHeight();
            mark.setBounds(0, 0, markW, markH);
            // The mark keeps its intrinsic size and is moved to the bottom-right corner: on a
            // 1080x1920 canvas a 200x80 mark is drawn from (880,1840). The translation is not
            // undone, so later drawing on this canvas starts from that corner.
            canvas.translate(canvas.getWidth() - markW, canvas.getHeight() - markH);
            mark.draw(canvas);
        }
    }

    public static Point measureView(View view) {
        return measureView(view, new Point());
    }

    public static Point measureView(View view, int widthMeasureSpec, int heightMeasureSpec) {
        return measureView(view, widthMeasureSpec, heightMeasureSpec, new Point());
    }

    public static Point measureView(View view, Point outPoint) {
        // Both specs are UNSPECIFIED, so the view reports its natural size with no limit from a
        // parent.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        return measureView(view, widthMeasureSpec, heightMeasureSpec, outPoint);
    }

    public static Point measureView(View view, int widthMeasureSpec, int heightMeasureSpec, Point outPoint) {
        // A null outPoint is replaced with a new one, and a null view gives (0,0) without
        // measuring.
        if (outPoint == null) {
            outPoint = new Point();
        }

        if (view == null) {
            outPoint.set(0, 0);
        } else {
            ViewParent parent = view.getParent();
            // A RelativeLayout with no parent gets WRAP_CONTENT layout params before measuring,
            // and any params it already had are replaced.
            if (parent == null && view instanceof RelativeLayout) {
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            view.measure(widthMeasureSpec, heightMeasureSpec);
            int width = view.getMeasuredWidth();
            int height = view.getMeasuredHeight();
            // Only measure runs here, not layout, so getWidth and getHeight of the view are
            // unchanged.
            outPoint.set(width, height);
        }
        return outPoint;
    }

    public static Point measureView(AbsListView listView) {
        int width = listView.getMeasuredWidth();
        // A list that has not been measured yet is given the screen width.
        if (width <= 0) {
            width = DeviceUtils.getScreenWidth(listView.getContext());
        }

        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        // The list is measured and laid out with an exact height of 100000000 px, so its measured
        // height is not the content height. The content height is read from the last child below.
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(100000000, View.MeasureSpec.EXACTLY);
        measureView(listView, widthMeasureSpec, heightMeasureSpec);
        listView.layout(0, 0, listView.getMeasuredWidth(), listView.getMeasuredHeight());

        int height = 0;
        int childCount = listView.getChildCount();
        // With no children, getChildAt(-1) returns null and the height stays 0.
        View lastChild = listView.getChildAt(childCount - 1);
        if (lastChild != null) {
            height = lastChild.getBottom();
        }
        return new Point(width, height);
    }

    /**
     * 优先调用该方法获取高度，而不是getMeasuredHeight()
     */
    public static int measureViewHeight(@NonNull Context context, @NonNull View view) {
        int viewHeight = 0;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // A positive fixed layout height is returned as is. MATCH_PARENT and WRAP_CONTENT are
        // negative, so they fall through to measuring at the screen width.
        if (layoutParams != null && layoutParams.height > 0) {
            viewHeight = layoutParams.height;
        } else {
            int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(DeviceUtils.getScreenWidth(context), View.MeasureSpec.EXACTLY);
            int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(widthMeasureSpec, heightMeasureSpec);
            viewHeight = view.getMeasuredHeight();
        }
        return viewHeight;
    }

    /**
     * 将bitmap保存到本地，保存完成后发送媒体扫描广播
     */
    public static String saveBitmapLocal(Context context, Bitmap bitmap) {
        String fileName = "";
        try {
            File file;
            // When the system property read through DeviceUtils.getProp is non-empty, the image
            // goes into a folder directly under external storage; otherwise it goes to the public
            // Pictures directory.
            String prop = DeviceUtils.getProp("ro.vivo.os.version");
            if (!TextUtils.isEmpty(prop)) {
                file = new File(Environment.getExternalStorageDirectory() + File.separator + "相机" + File.separator + String.valueOf(System.currentTimeMillis()) + ".jpg");
            } else {
                file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                        String.valueOf(System.currentTimeMillis()) + ".jpg");
            }

            // Saved as JPEG at quality 100. On a write failure an empty string is returned and no
            // scan broadcast is sent.
            boolean b = FileUtils.saveImg(bitmap, file, Bitmap.CompressFormat.JPEG, 100);
            if (!b) {
                TLog.w(TAG, "Save snapshot error !");
                return "";
            }
            Uri uri = Uri.parse("file://" + file.getAbsolutePath());
            // The media scanner broadcast for the file URI asks the system to index the new file.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
            context.sendBroadcast(intent);
            fileName = file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fileName;
    }

    public static void saveImageToGallery(final Context context, final Bitmap bmp, final SaveImageCallback callback) {
        // Only an Activity can run the permission request, so other contexts save at once without
        // asking.
        if (context instanceof Activity) {
            PermissionUtils.requestPermission((Activity) context,
                    8,
                    new PermissionUtils.PermissionGrant() {
                        @Override
                        public void onPermissionGranted(Activity activity, int requestCode) {
                            // The callback reports success only when a non-empty path came back.
                            String path = saveBitmapLocal(context, bmp);
                            callback.onSucc(!TextUtils.isEmpty(path), path);
                        }

                        // When the permission is refused the callback is never called.
                        @Override
                        public void onPermissionRefused(Activity activity, int requestCode) {

                        }

                        @Override
                        public boolean onPermissionForbidShow(Activity activity, int requestCode) {
                            return false;
                        }
                    });
        } else {
            String path = saveBitmapLocal(context, bmp);
            callback.onSucc(!TextUtils.isEmpty(path), path);
        }
    }

    public static void saveImageToAppData(Context context, final Bitmap bmp, final SaveImageCallback callback) {
        String fileName = "";
        try {
            // The file goes under DirManager.imageDirectory(). Unlike saveBitmapLocal, no
            // permission is requested and no scan broadcast is sent.
            File file = new File(DirManager.imageDirectory(),
                    String.valueOf(System.currentTimeMillis()) + ".jpg");

            boolean b = FileUtils.saveImg(bmp, file, Bitmap.CompressFormat.JPEG, 100);
            if (!b) {
                TLog.w(TAG, "Save snapshot error !");
                callback.onSucc(false, fileName);
            } else {
                fileName = file.getAbsolutePath();
                callback.onSucc(true, fileName);
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onSucc(false, fileName);
        }
    }

    /**
     * Receives the outcome of a save: a success flag and the absolute path, or an empty path when
     * saving failed.
     */
    public interface SaveImageCallback {
        void onSucc(boolean success, String path);
    }
}
