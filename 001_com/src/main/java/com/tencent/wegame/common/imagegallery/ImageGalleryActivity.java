/*
 * Shows a swipeable gallery of image URLs, starting at a chosen index, with a current/total label.
 * Gallery data arrives either as a Parcelable extra set by launch or setIntent or, failing that,
 * as a Base64-encoded JSON param read through getIntentParameter; showGalleryData parses it,
 * rebuilds the pages only when the data differs from what is shown, and finishes the activity when
 * no valid data is found. GalleryAdapter inflates one page per URL and loads its bitmap
 * asynchronously through WGImageLoader, after which showImg scales it to the screen and wires
 * single-tap and long-press handlers. A single tap toggles the navigation bar and footer; a long
 * press offers saving the bitmap to the public Pictures directory.
 */
package com.tencent.wegame.common.imagegallery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.TextView;

import com.tencent.common.log.TLog;
import com.tencent.wegame.common.R;
import com.tencent.wegame.common.imageloader.WGImageLoader;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.common.ui.dialog.WGDialogHelper;
import com.tencent.wegame.common.utils.BitmapUtils;
import com.tencent.wegame.common.utils.DeviceUtils;
import com.tencent.wegame.common.utils.FileUtils;
import com.tencent.wegame.framework.app.activity.WGActivity;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 组图预览
 * 分享的内容包含图片时，点击预览大图，图片左下角显示“序号/总数”。左右滑动切换下一张/上一张。
 * 预览图片支持双击放大、长按（或菜单提示）弹窗“保存图片”和“取消”。
 * 
 * 手势放大和缩放： ImageTouchViewPager --> ImageViewTouch --> ImageViewTouchBase
 */
public class ImageGalleryActivity extends WGActivity {

    private final static String TAG = ImageGalleryActivity.class.getSimpleName();
    private final static String IMAGE_GALLERY_DATA_KEY = "ImgGalleryData";
    /**
     * Resolved once when the class loads; every saved image goes directly into this public
     * Pictures directory.
     */
    private final static String IMG_SAVE_FOLDER = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();

    private static final String TITLE_KEY = "title";
    private static final String PARAM_KEY = "param";
    /**
     * 序号指示器
     */
    private TextView focusTv;

    private ImageTouchViewPager gallery;
    private GalleryAdapter adapter;
    /**
     * Data currently displayed; null until showGalleryData accepts an intent, and compared with
     * incoming data to skip redundant reloads.
     */
    private ImgGalleryData galleryData;
    private ImgClickHandler imgClickHandler;

    /**
     * 启动图片展示Activity
     *
     * @param context
     * @param galleryData
     * @param title
     */
    public static void launch(Context context, ImgGalleryData galleryData, String title) {
        Intent intent = new Intent(context, ImageGalleryActivity.class);
        setIntent(context, intent, galleryData, title);
        context.startActivity(intent);
    }

    /**
     * 设置启动图片展示Activity的Intent（设置单击查看图片的点击事件时，也需要使用这个静态方法设置Intent参数）
     *
     * @param intent
     */
    public static void setIntent(Context context, Intent intent, ImgGalleryData galleryData, String title) {
        // These are the extras showGalleryData reads back, under IMAGE_GALLERY_DATA_KEY and
        // TITLE_KEY.
        intent.putExtra(IMAGE_GALLERY_DATA_KEY, galleryData);
        intent.putExtra(TITLE_KEY, title);

        // intent must be started with FLAG_ACTIVITY_NEW_TASK outside of Activity context.
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init must run first, because showGalleryData uses the adapter, pager and click handler
        // it creates.
        init();
        showGalleryData();
        enableBackBarButton();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_gallery_gj;
    }

    /**
     * Called when you receive a new Intent.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so showGalleryData reads the new extras rather than those the
        // activity was created with.
        setIntent(intent);
        showGalleryData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        gallery = null;
        focusTv = null;
        imgClickHandler = null;
        galleryData = null;
    }

    private void init() {
        imgClickHandler = new ImgClickHandler();
        focusTv = (TextView) findViewById(R.id.focus);
        gallery = (ImageTouchViewPager) findViewById(R.id.gallery);
        adapter = new GalleryAdapter();
        gallery.setAdapter(adapter);
        // Keeps the index label in step as the user swipes.
        gallery.setOnPageSelectedListener(new ImageTouchViewPager.OnPageSelectedListener() {

            @Override
            public void onPageSelected(int position) {
                updateFocusLabel(position);
            }
        });

    }

    private void showGalleryData() {
        Intent intent = getIntent();
        String title = intent.getStringExtra(TITLE_KEY);
        Parcelable obj = intent.getParcelableExtra(IMAGE_GALLERY_DATA_KEY);
        // Fallback when no Parcelable extra is present: the param value is Base64 text of a JSON
        // object whose index field, a string holding an integer, is the start page and whose items
        // field is a JSON array of URLs passed to ImgGalleryData.
        if (obj == null) {
            String params = getIntentParameter(PARAM_KEY);
            if (!TextUtils.isEmpty(params)) {
                try {
                    String param = new String(Base64.decode(params.getBytes("UTF-8"), Base64.DEFAULT), "UTF-8");
                    JSONObject jsonObject = new JSONObject(param);
                    if (jsonObject != null) {
                        // getString throws if index or items is missing and parseInt throws on
                        // non-numeric text; the catch logs it and obj stays null, which finishes
                        // the activity below.
                        int index = Integer.parseInt(jsonObject.getString("index"));
                        if (!TextUtils.isEmpty(jsonObject.getString("items"))) {
                            JSONArray jsonArray = new JSONArray(jsonObject.getString("items"));
                            String[] item = new String[jsonArray.length()];
                            for (int i = 0; i < jsonArray.length(); ++i) {
                                item[i] = jsonArray.getString(i);
                            }
                            obj = new ImgGalleryData(index, item);
                        }
                    }
                } catch (Exception e) {
                    TLog.printStackTrace(e);
                }
            }
        }
        // A launch without usable data closes immediately instead of showing an empty pager.
        if (obj == null || !(obj instanceof ImgGalleryData)) {
            Log.e(TAG, "ImgGalleryData ERROR");
            finish();
        } else if (!obj.equals(galleryData)) {
            // set title
            if (TextUtils.isEmpty(title)) {
                // An absent or empty title falls back to the image_gallery_title string.
                title = getResources().getString(R.string.image_gallery_title);
            }
            setTitle(title);

            galleryData = (ImgGalleryData) obj;
            // Because getItemPosition returns POSITION_NONE, this drops all existing pages and
            // re-instantiates them from the new URLs before the pager moves to the start index.
            adapter.notifyDataSetChanged();
            gallery.setCurrentItem(galleryData.currentIndex);
            updateFocusLabel(galleryData.currentIndex);
            // Brings the footer and navigation bar back in case they were hidden while viewing
            // earlier data.
            imgClickHandler.showOtherWidgets();
        } else {
            Log.w(TAG, "Same gallery data !");
        }
    }

    private void updateFocusLabel(int current) {
        // Label is one-based position over total: position 0 in a gallery of 5 URLs shows 1/5.
        int len = galleryData.galleryUrls.length;
        focusTv.setText(String.format("%d/%d", Integer.valueOf(current + 1), Integer.valueOf(len)));
    }

    private void showImg(final Bitmap bitmap, final View page, final int position) {
        TLog.d(TAG, "showImg");
        // Loads finish asynchronously, so the activity may already be finishing; the image is then
        // not shown.
        if (isFinishing()) {
            return;
        }
        final ImageViewTouch imgTouchView = (ImageViewTouch) page.findViewById(R.id.img);
        View progressView = page.findViewById(R.id.progress);
        // The spinner is hidden whether or not a bitmap arrived.
        progressView.setVisibility(View.GONE);
        if (bitmap == null) {
            TLog.d(TAG, "showImg Bitmap loadedImage is null");
            return;
        }

        try {
            imgTouchView.setTag("img#" + position);
            imgTouchView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
            // Scaled to the screen's width and height before display; if scaling returns null the
            // view's image and failure hint are left unchanged, but the listeners below are still
            // attached.
            Bitmap scaledBitmap = BitmapUtils.scaleImageToFitSize(bitmap, DeviceUtils.getScreenWidth(page.getContext()), DeviceUtils.getScreenHeight(page.getContext()));
            if (scaledBitmap != null) {
                // 显示新的图片的时候，需要隐藏加载失败的提示
                View loadFailView = page.findViewById(R.id.download_fail_hint);
                loadFailView.setVisibility(View.GONE);

                imgTouchView.setImageBitmap(scaledBitmap);
            }
            final Resources resources = getResources();
            imgTouchView.setSingleTapListener(imgClickHandler);
            imgTouchView.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    // Index 0, the only option, saves the original unscaled bitmap rather than the
                    // scaled copy on screen.
                    WGDialogHelper.showDialog(ImageGalleryActivity.this, resources.getString(R.string.please_choose_prompt), new String[]{resources.getString(R.string.download_image_prompt)}, new AdapterView.OnItemClickListener() {

                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
                            if (i == 0) {
                                saveImageAndToast(bitmap);
                            }
                        }
                    });
                    // Reports the long press as not consumed.
                    return false;
                }
            });
        } catch (Exception e) {
            TLog.printStackTrace(e);
        }
    }

    private void saveImageAndToast(Bitmap bitmap) {
        // Names the file by the current time in milliseconds, so saves in different milliseconds
        // get distinct names.
        File file = new File(IMG_SAVE_FOLDER, String.valueOf(System.currentTimeMillis()) + ".jpg");
        // JPEG at quality 100, the maximum.
        boolean suc = FileUtils.saveImg(bitmap, file, Bitmap.CompressFormat.JPEG, 100);
        if (suc) {
            Uri updatePath = Uri.parse("file://" + file.getAbsolutePath());
            // Media-scanner broadcast so the saved file is indexed and shows up in gallery apps.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, updatePath));
        }
        // show pop up
        Resources res = getResources();
        int iconId = suc ? R.drawable.icon_success : R.drawable.notice;
        // On success the save folder path is appended to the prompt; the toast icon also follows
        // the outcome.
        String desc = suc ? res.getString(R.string.save_image_to_path_prompt) + IMG_SAVE_FOLDER : res.getString(R.string.save_image_failed_prompt);
        WGToast.showToastWithIcon(ImageGalleryActivity.this, iconId, desc, false);
    }

    /**
     * Page keys are URL plus position strings, and each page view is tagged with the same key so
     * isViewFromObject and destroyItem can match views to keys.
     */
    private class GalleryAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // No pages until gallery data has been loaded.
            if (galleryData == null)
                return 0;
            return galleryData.galleryUrls.length;
        }

        @Override
        public int getItemPosition(Object object) {
            // Pages are rebuilt whenever the gallery data changes.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Key example: URL a.png at position 1 gives a.png1, which must equal the page's tag.
            return o != null && o.equals(view.getTag());
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            LayoutInflater inflater = LayoutInflater.from(ImageGalleryActivity.this);
            // Inflating with the container as root attaches the page directly, so the new page is
            // the container's last child.
            inflater.inflate(R.layout.layout_image_gallery_item_gj, container);
            final String url = galleryData.galleryUrls[position];
            final View page = container.getChildAt(container.getChildCount() - 1);
            page.setTag(url + position);
            WGImageLoader.loadImage(ImageGalleryActivity.this, url, new WGImageLoader.LoadImageListener() {
                @Override
                public void onLoadFailed(int errCode, String errMsg) {
                    // 加载失败就显示相应的提示信息
                    View progressView = page.findViewById(R.id.progress);
                    // On failure the spinner is replaced by the download-failed hint; showImg
                    // hides the hint again once an image is shown.
                    progressView.setVisibility(View.GONE);
                    View loadFailView = page.findViewById(R.id.download_fail_hint);
                    loadFailView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadSucceeded(String url, Bitmap bitmap) {
                    showImg(bitmap, page, position);
                }
            });
            return url + position;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            int childCount = container.getChildCount();
            // get current display view
            for (int i = 0; i < childCount; ++i) {
                View child = container.getChildAt(i);
                // Removes the first child whose tag equals this key.
                if (isViewFromObject(child, object)) {
                    container.removeView(child);
                    break;
                }
            }
        }
    }

    /**
     * 图片单击事件处理：切换其它与图片展示无关的Widget的展示和隐藏
     */
    private class ImgClickHandler implements ImageViewTouch.OnImageViewTouchSingleTapListener {

        /**
         * Looked up when init constructs the handler, which happens after super.onCreate.
         */
        private final View footer = findViewById(R.id.footer);
        /**
         * Time in milliseconds of the last accepted toggle.
         */
        private long lastSwitchTime;
        private boolean othersHidden;

        @Override
        public void onSingleTapConfirmed() {
            // Taps less than 600 ms after the last accepted toggle are ignored: after a toggle at
            // 500 ms, a tap at 1000 ms is dropped while one at 1100 ms is accepted.
            if (filterClick())
                return;

            if (othersHidden) {
                showOtherWidgets();
            } else {
                hideOtherWidgets();
            }
        }

        private boolean filterClick() {
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastSwitchTime < 600) {
                Log.w(TAG, "switch ignored !");
                return true;
            }
            lastSwitchTime = currentTime;
            return false;
        }

        private void hideOtherWidgets() {
            othersHidden = true;
            hideNavigationBar(true);
            final Animation hideAnimation = AnimationUtils.loadAnimation(ImageGalleryActivity.this, R.anim.move_down_bottom);
            hideAnimation.setAnimationListener(new BaseAnimationListener() {

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The footer becomes INVISIBLE only when the slide-down ends, so it stays
                    // visible while animating and still occupies layout space afterwards.
                    footer.setVisibility(View.INVISIBLE);
                }
            });
            footer.startAnimation(hideAnimation);
        }

        private void showOtherWidgets() {
            othersHidden = false;
            showNavigationBar(true);

            // show footer
            footer.setVisibility(View.VISIBLE);
            // Visibility is restored first so the slide-up animation can be seen.
            footer.startAnimation(AnimationUtils.loadAnimation(ImageGalleryActivity.this, R.anim.move_up));
        }
    }

}
