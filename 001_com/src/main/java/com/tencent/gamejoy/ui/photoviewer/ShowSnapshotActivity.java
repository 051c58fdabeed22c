/*
 * Shows snapshot URLs from the intent in a full-screen horizontal pager. onCreate reads the URLs
 * and adds one page per URL, so each page index equals its URL index. It then prepares the
 * starting page and loads its image. SnapshotScrollListener loads each newly selected page and
 * records it in loadedIndexes, and SnapshotGestureListener closes the screen on a single tap. On
 * finish, the visited indexes are returned to the caller.
 */
package com.tencent.gamejoy.ui.photoviewer;

import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.component.ui.widget.image.AsyncImageView;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.controller.DataManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.widget.DotProgressBar;
import com.tencent.gamejoy.ui.global.widget.HorizonScrollLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;

public class ShowSnapshotActivity extends TActivity {

    private static final String    TAG7             = ShowSnapshotActivity.class
                                                            .getName();

    // 图片
    AsyncImageView                 currentImage;
    View                           loadingProgress;
    /**
     * Holds URL strings; position i matches child i of scrollLayout, because readPicUrls adds both
     * together.
     */
    ArrayList                      picUrls;
    int                            currentIndex     = 0;

    private int                    pid              = 0;

    // 导航线
    DotProgressBar                 dotProgressBar   = null;

    private ArrayList              dotViews         = new ArrayList();

    // 保存已浏览的图片的Index
    HashSet                        loadedIndexes    = new HashSet();

    private Vector                 pendingViews     = new Vector();
    HorizonScrollLayout            scrollLayout     = null;

    /**
     * Every touch reaches this detector first through dispatchTouchEvent; its listener finishes
     * the activity on a single tap.
     */
    GestureDetector                gestureDetector2 = new GestureDetector(
                                                            new SnapshotGestureListener(this));

    // 供滑动监听加载指定位置的图片
    static void loadImageFor(ShowSnapshotActivity activity, AsyncImageView imageView,
            String imageURL, int index) {
        // Static bridge that lets SnapshotScrollListener, in the same package, reach the private
        // loadImage.
        activity.loadImage(imageView, imageURL, index);
    }

    @Override
    public boolean hasTitlebar() {
        return false;
    }

    @Override
    public void finish() {
        RLog.verbose(TAG7, "finish");
        // A result is set only when at least one index is held; otherwise the caller keeps the
        // default canceled result.
        if (loadedIndexes != null && loadedIndexes.size() != 0) {
            Intent result = new Intent();
            int[] indexs = new int[loadedIndexes.size()];
            int i = 0;
            Iterator iterator = loadedIndexes.iterator();
            while (iterator.hasNext()) {
                // Copies the boxed indexes into an int array in HashSet iteration order, which is
                // unsorted. For example, visiting pages 0 and 2 yields two elements, 0 and 2, in
                // unspecified order.
                indexs[i] = ((Integer) iterator.next()).intValue();
                i++;
            }
            result.putExtra("imageIndex", indexs);
            RLog.verbose(TAG7, "setresult");
            setResult(RESULT_OK, result);
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        if (scrollLayout != null) {
            scrollLayout.removeAllViews();
            scrollLayout.release();
            scrollLayout = null;
        }
        if (dotProgressBar != null) {
            dotProgressBar.clearDrawables();
            dotProgressBar = null;
        }
        if (picUrls != null) {
            picUrls.clear();
            picUrls = null;
        }
        if (loadedIndexes != null) {
            loadedIndexes.clear();
            loadedIndexes = null;
        }
        if (dotViews != null) {
            dotViews.clear();
            dotViews = null;
        }

        currentImage = null;
        gestureDetector2 = null;
        loadingProgress = null;
        MainLogicCtrl.destroy();
        super.onDestroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector's return value is ignored and the event always continues to normal
        // dispatch, so the pager still receives every touch.
        gestureDetector2.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_app_snapshot);
        scrollLayout = (HorizonScrollLayout) findViewById(R.id.horizonScrollLayout);

        // 图片的URL
        readPicUrls(getIntent());

        // 起始位置
        currentIndex = getIntent().getIntExtra("picIndex", 0);

        // The starting page counts as viewed, so finish always reports it back.
        loadedIndexes.add(currentIndex);

        this.pid = getIntent().getIntExtra("pid", 0);

        boolean showNightView = getIntent().getBooleanExtra("showNightView",
                false);
        DataManager.getInstance().setNightMode(showNightView);
        // The start page is set up only when its index is below the URL count. With two URLs and
        // picIndex 1, page 1 becomes the default screen and its image starts loading.
        if (currentIndex < picUrls.size()) {
            View root = scrollLayout.getChildAt(currentIndex);

            scrollLayout.setDefaultScreem(currentIndex);

            currentImage = (AsyncImageView) root
                    .findViewById(R.id.app_snapshot);

            ImageView loadingProgressBar = (ImageView) root
                    .findViewById(R.id.loading_img);
            Animation pb = AnimationUtils.loadAnimation(
                    ShowSnapshotActivity.this, R.anim.loading_anim_rotate);
            pb.setRepeatCount(Animation.INFINITE);
            loadingProgressBar.startAnimation(pb);

            root.findViewById(R.id.show_app_snapshot_error_text).setVisibility(
                    View.GONE);

            TextView loadingTitle = (TextView) root
                    .findViewById(R.id.show_app_snapshot_text);
            if ("" != null && "".length() > 0) {
                loadingTitle.setText("");
            } else {
                loadingTitle.setText("连接中...");
            }
            loadingProgress = root.findViewById(R.id.processbar);
            loadingProgress.setVisibility(View.VISIBLE);

            String imageURL = (String) picUrls.get(currentIndex);
            // Clearing the bitmap before loading keeps an earlier picture from showing while the
            // URL loads.
            currentImage.setImageBitmap(null);
            loadImage(currentImage, imageURL, currentIndex);
        }
        // Reads picUrls.size(), so it must follow readPicUrls.
        onInviteDismissed();
        if (titlebar != null) titlebar.setVisibility(View.GONE);
    }

    /**
     * 加载图片
     */
    private void loadImage(AsyncImageView imageView, String imageURL, int index) {

        TextView hint = null;
        // Finds this page's progress, picture and error-text views for the listener. If index has
        // no page, all three are passed as null.
        View root = scrollLayout.getChildAt(index);
        View pb;
        View pic;
        if (root != null) {
            pb = root.findViewById(R.id.processbar);
            pic = root.findViewById(R.id.app_snapshot);
            hint = (TextView) root
                    .findViewById(R.id.show_app_snapshot_error_text);
        } else {
            pic = null;
            pb = null;
        }
        // A new listener carrying this page's views is attached on each load, before the URL is
        // set.
        imageView.setAsyncImageListener(new SnapshotImageListener(this, hint, pb, pic));
        imageView.setAsyncImageUrl(imageURL);

    }

    @Override
    public boolean onConnecting() {
        return false;
    }

    public void onInviteDismissed() {
        // Looks up the dot bar on each call. It is shown only for two or more URLs and hidden for
        // one.
        dotProgressBar = (DotProgressBar) findViewById(R.id.proBar);
        // 准备点点的图片
        dotProgressBar.setCurProgress(currentIndex);
        if (picUrls.size() > 1) {
            dotProgressBar.setTotalNum(picUrls.size());
            dotProgressBar.loadDrawables(R.drawable.scroll_ad_dot_white, R.drawable.scroll_ad_dot_black);
        } else {
            dotProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * 更新导航点点
     */
    public void updateDotIndicators(int currentPos) {

        // The black dot follows the currentIndex field, not the argument, so callers must update
        // currentIndex first.
        for (int i = 0; i < dotViews.size(); i++) {
            ImageView imageView = (ImageView) dotViews.get(i);
            if (i == currentIndex) {
                imageView.setImageResource(R.drawable.scroll_ad_dot_black);
            } else {
                imageView.setImageResource(R.drawable.scroll_ad_dot_white);
            }
        }
    }

    private void readPicUrls(Intent intent) {
        // Reads consecutive picURLn extras until one is missing or empty, inflating one page per
        // URL. With picURL0 and picURL1 set: URL0 is added, picURL1 is read and the first page is
        // inflated. Then URL1 is added, picURL2 is null and the second page is inflated, which
        // ends the loop with two of each.
        String picURL = intent.getStringExtra("picURL0");
        picUrls = new ArrayList(5);
        int i = 1;
        while ((picURL != null) && (picURL.length() > 0)) {
            picUrls.add(picURL);
            picURL = intent.getStringExtra("picURL" + i);
            View root = getLayoutInflater().inflate(
                    R.layout.show_app_snapshot_item, null);
            scrollLayout.addView(root);
            i++;
        }
        // With no URLs the activity is finished. finish only schedules closing, so onCreate still
        // runs to its end.
        if (picUrls.size() == 0) {
            finish();
        }
        SnapshotScrollListener listener = new SnapshotScrollListener(this);
        scrollLayout.setOnTouchScrollListener(listener);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        return false;
    }

}
