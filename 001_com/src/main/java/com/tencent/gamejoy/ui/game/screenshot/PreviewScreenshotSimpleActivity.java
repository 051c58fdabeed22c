/*
 * A full-screen pager that previews a list of image URLs, built on PicViewPagerActivity, which
 * supplies pictures, viewPager and loadingDialog. Callers launch it with start or startFromArrays,
 * passing a primary URL list, an index-aligned backup list and a start position as intent extras.
 * Image listener callbacks keep track of which URLs are still loading, so the loading dialog shows
 * only for the current page. Loaded URLs are recorded so that the page's save button can be shown,
 * and a failed image is retried in the same view with the backup URL at the same index. The page
 * counter and save button are added as overlays to the pager's parent layout.
 */
package com.tencent.gamejoy.ui.game.screenshot;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.component.event.Observable;
import com.tencent.component.image.ImageLoader;
import com.tencent.component.ui.widget.image.AsyncImageable;
import com.tencent.component.ui.widget.photoview.PhotoView;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.global.activity.PicViewPagerActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * 预览图片
 *
 */

public class PreviewScreenshotSimpleActivity extends PicViewPagerActivity implements Handler.Callback,
        AsyncImageable.AsyncImageListener {

    static final String LOG_TAG = PreviewScreenshotSimpleActivity.class.getSimpleName();
    private static final String SCREENSHOT_DIR_SUFFIX = "Tencent" + File.separator + "shouyoubao" + File.separator
            + "PreScreenShot" + File.separator;

    /**
     * Computed once when the class loads, from the rewritten external storage root plus the fixed
     * relative suffix.
     */
    static final String SCREENSHOT_DIR = getStorageRoot() + File.separator + SCREENSHOT_DIR_SUFFIX;
    private TextView indexTextView;
    private TextView saveButton;

    /**
     * URLs whose images finished loading in this activity; a page whose URL is listed here always
     * gets the save button.
     */
    protected ArrayList<String> savedPaths = new ArrayList<String>();
    /**
     * The launch position. It gets the save button on its first display even before its image is
     * cached, and is then reset to -1.
     */
    private int pendingPosition = -1;

    Context activity = null;
    PreViewSavedObservable savedObservable = new PreViewSavedObservable();

    int currentPosition = -1;

    // 交给父类处理
    public boolean handlesItself() {
        return false;
    }

    /**
     * Observable registered under the name "PreViewSavedEvent"; notifyNormal only forwards to the
     * base class.
     */
    public class PreViewSavedObservable extends Observable {

        public PreViewSavedObservable() {
            super("PreViewSavedEvent");
        }

        @Override
        public void notifyNormal(int event, Object... args) {
            super.notifyNormal(event, args);
        }
    }

    private static String storageRootCache = "";
    private static String storageRootBackup = "";

    /**
     * The root is read from external storage only while the cache is empty. A path containing
     * "storage/emulated/" has that part rewritten, so "/storage/emulated/0" becomes
     * "/storage/sdcard0".
     */
    private static String getStorageRoot() {
        if (TextUtils.isEmpty(storageRootCache)) {
            storageRootCache = Environment.getExternalStorageDirectory().getPath();
        }
        if (storageRootCache.contains("storage/emulated/")) {
            storageRootCache = storageRootCache.replace("storage/emulated/", "storage/sdcard");
        }
        return storageRootCache;
    }

    /**
     * A null or empty primary list launches nothing. Zero transition animations are used on both
     * open and close.
     */
    public static void start(ArrayList<String> picUrlPaths, ArrayList<String> picUrlPaths2, int pos, Context context) {
        if (picUrlPaths != null && !picUrlPaths.isEmpty()) {
            Intent intent = new Intent(context, PreviewScreenshotSimpleActivity.class);
            intent.putStringArrayListExtra("EXT_LIST", picUrlPaths);
            intent.putStringArrayListExtra("EXT_LIST_2", picUrlPaths2);
            intent.putExtra("EXT_POS", pos);
            context.startActivity(intent);
            if (context instanceof Activity) {
                Activity targetActivity = (Activity) context;
                targetActivity.overridePendingTransition(0, 0);
            }
        }
    }

    /**
     * Copies the arrays into lists for start(). A null backup array becomes an empty list, so no
     * fallback exists for any index.
     */
    public static void startFromArrays(String[] picUrls, String[] backupUrls, int position, Activity activity) {
        if (picUrls != null && picUrls.length != 0) {
            ArrayList<String> picUrlPaths = new ArrayList<String>();
            for (String obj : picUrls) {
                picUrlPaths.add(obj);
            }
            ArrayList<String> picUrlPaths2 = new ArrayList<String>();
            if (backupUrls != null) {
                for (String obj : backupUrls) {
                    picUrlPaths2.add(obj);
                }
            }
            start(picUrlPaths, picUrlPaths2, position, activity);
        }
    }

    private ArrayList<String> loadingUrls = new ArrayList<String>();
    /**
     * Backup URLs matched to pictures by index; it is filled from the "EXT_LIST_2" extra in
     * onCreate.
     */
    private ArrayList<String> fallbackUrls = new ArrayList<String>();

    private boolean isLoading(String paramString) {
        return this.loadingUrls.contains(paramString);
    }

    /**
     * Any exception, such as an out-of-range page or a null entry, is caught and treated as "not
     * current".
     */
    private boolean isCurrentItem(String paramString) {
        boolean result = false;
        try {
            String currentUrl = (String) pictures.get(viewPager.getCurrentItem());
            result = currentUrl.equals(paramString);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * The dialog is only hidden when the finished URL belongs to the visible page, so a background
     * page finishing does not hide the spinner of the current one.
     */
    private void removeLoading(String paramString) {
        this.loadingUrls.remove(paramString);
        if (isCurrentItem(paramString)) {
            hideLoading();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate for it to take effect. The super call also
        // creates the viewPager that addIndexView attaches to.
        setTheme(R.style.ActivityThemePreviewScreenshotSimpleActivity);
        super.onCreate(savedInstanceState);
        currentPosition = 0;
        addIndexView();

        ArrayList<String> picUrlPaths2 = getIntent().getStringArrayListExtra("EXT_LIST_2");
        if (picUrlPaths2 != null) {
            fallbackUrls.addAll(picUrlPaths2);
        }
        int pos = getIntent().getIntExtra("EXT_POS", 0);
        viewPager.setCurrentItem(pos);
        // Set before updateForPosition so that the launch page is given its save button right
        // away.
        pendingPosition = pos;
        // Reads the item back from the pager rather than using pos, so the index update follows
        // the page the pager actually settled on; out-of-range values are skipped inside.
        updateForPosition(viewPager.getCurrentItem());
        viewPager.setOnClickListener(new PagerClickListener(this));

        activity = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (savedPaths != null) {
            savedPaths.clear();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
        updateForPosition(position);
    }

    /**
     * Example: position 2 of 5 pictures shows "3/5". The save button is shown for loaded URLs, for
     * the pending launch page and for images already cached by ImageLoader, and is removed
     * otherwise.
     */
    private void updateForPosition(int position) {
        if (position >= 0 && position < pictures.size()) {
            String filePath = (String) pictures.get(position);
            if (isLoading(filePath)) {
                showLoadingDialog(true);
            } else {
                hideLoading();
            }
            // Reports a view event for the shown path through the shared statistics controller.
            MainLogicCtrl.statics.reportActivityEventCode(this, 0, filePath, "05");
            indexTextView.setText(position + 1 + "/" + pictures.size());
            if (this.savedPaths.contains(filePath)) {
                addSaveButton();
            } else if (pendingPosition == position) {
                addSaveButton();
                pendingPosition = -1;
            } else if (ImageLoader.getInstance(this).getImageFile(filePath) == null) {
                ((ViewGroup) viewPager.getParent()).removeView(this.saveButton);
            } else {
                addSaveButton();
            }
        }
    }

    private void addSaveButton() {
        // drop the previous button so only one stays on screen
        if (saveButton != null) {
            ((ViewGroup) viewPager.getParent()).removeView(saveButton);
        }
        // Density is truncated to an int, so a factor of 1.5 scales the paddings and margins by 1,
        // and 2.75 by 2.
        int densityScale = (int) getResources().getDisplayMetrics().density;
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        saveButton = (TextView) inflater.inflate(R.layout.pic_savebtn, null);
        android.widget.FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
        saveButton.setPadding(13 * densityScale, 5 * densityScale, 13 * densityScale, 5 * densityScale);
        layoutParams.setMargins(13 * densityScale, 0, 0, 10 * densityScale);
        saveButton.setOnClickListener(new SaveButtonClickListener(this));
        ((ViewGroup) viewPager.getParent()).addView(saveButton, layoutParams);
    }

    /**
     * A full-width counter pinned to the bottom of the pager's parent; the bottom margin is only
     * added on Lollipop and later.
     */
    private void addIndexView() {
        indexTextView = new TextView(this);
        android.widget.FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM;
        int densityScale = (int) getResources().getDisplayMetrics().density;
        indexTextView.setPadding(14 * densityScale, 14 * densityScale, 14 * densityScale, 0 * densityScale);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            layoutParams.setMargins(0, 0, 0, 14 * densityScale);
        }
        // The alpha byte is zero, so the background is fully transparent.
        indexTextView.setBackgroundColor(0x00FFFFFF);
        indexTextView.setLineSpacing(14 * densityScale, 1.0F);
        indexTextView.setGravity(Gravity.CENTER);
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the size is 15 dp.
        indexTextView.setTextSize(1, 15.0F);
        indexTextView.setTextColor(Color.WHITE);
        indexTextView.setShadowLayer(3.0F, 0.0F, 2.0F, Color.BLACK);
        ((ViewGroup) viewPager.getParent()).addView(indexTextView, layoutParams);
    }

    @Override
    protected PagerAdapter onInviteDismissed() {
        return this.pagerAdapter;
    }

    /**
     * Created during field initialisation with this activity passed as its context.
     */
    private PagerAdapter pagerAdapter = new PreviewSimplePagerAdapter(this);

    @Override
    protected ArrayList<String> loadPictures() {
        // The list comes from the "EXT_LIST" extra; start() only launches with a non-null,
        // non-empty list.
        ArrayList<String> picList = getIntent().getStringArrayListExtra("EXT_LIST");

        for (String str : picList) {
            DLog.debug(LOG_TAG, "pic path:" + str);
        }

        return picList;
    }

    protected void onViewReady() {
    }

    @Override
    public String hasBaseApplication() {
        return "1035";
    }

    @Override
    public void onImageStarted(AsyncImageable asyncImageable) {
        DLog.debug(LOG_TAG, "onImageStarted:" + asyncImageable.getAsyncImageUrl());

        // The URL is recorded before the check, so a later page switch to it also shows the
        // spinner.
        this.loadingUrls.add(asyncImageable.getAsyncImageUrl());
        if (isCurrentItem(asyncImageable.getAsyncImageUrl())) {
            showLoadingDialog(true);
        }
    }

    @Override
    public void onImageLoaded(AsyncImageable asyncImageable) {
        DLog.debug(LOG_TAG, "onImageLoaded:" + asyncImageable.getAsyncImageUrl());

        File imgFile = ImageLoader.getInstance(this).getImageFile(asyncImageable.getAsyncImageUrl());
        if (imgFile != null && imgFile.exists()) {
            DLog.debug(LOG_TAG, "onImageLoaded, path:" + imgFile.getAbsolutePath() + "Length=" + imgFile.length() + "byte");
        }

        removeLoading(asyncImageable.getAsyncImageUrl());
        // The listener is detached, so later events from this view no longer reach the activity.
        // Recording the URL makes the save button appear when its page is revisited.
        asyncImageable.setAsyncImageListener(null);
        this.savedPaths.add(asyncImageable.getAsyncImageUrl());
    }

    @Override
    public void onImageProgress(AsyncImageable asyncImageable, float paramFloat) {

    }

    @Override
    public void onImageFailed(AsyncImageable asyncImageable) {
        // The failing view must be a UrlPhotoView, since its stored URL is used to find the index.
        UrlPhotoView urlPhotoView = (UrlPhotoView) asyncImageable;
        String filePath = urlPhotoView.getUrl();

        DLog.debug(LOG_TAG, "onImageFailed:" + filePath);

        removeLoading(filePath);
        asyncImageable.setAsyncImageListener(null);
        // The backup lookup may return null when no backup exists at that index. The new listener
        // handles the result of the retry instead of this activity.
        String fallbackUrl = findFallbackUrl(filePath);
        urlPhotoView.setAsyncImageListener(new FallbackImageListener(this));
        urlPhotoView.setAsyncImageUrl(fallbackUrl);
    }

    public void showLoadingDialog(boolean cancelable) {
        // The loading dialog is shown with an empty message. Its cancel flag and cancel listener
        // are set after it exists.
        showLoadingDialog("");
        if (loadingDialog != null) {
            loadingDialog.setCancelable(cancelable);
            loadingDialog.setOnCancelListener(new LoadingCancelListener(this));
        }
    }

    /**
     * Looks up the first index of the path in pictures and returns the backup at that index. For
     * example, with pictures [a, b, c] and backups [a2, b2], a failure on c gives index 2, and
     * since the backup list has only 2 entries the result is null.
     */
    private String findFallbackUrl(String filePath) {
        String fallbackUrlStr = null;
        int originIndex = -1;
        for (int i = 0; i < pictures.size(); i++) {
            if (pictures.get(i).equals(filePath)) {
                originIndex = i;
                break;
            }
        }
        if (originIndex != -1 && fallbackUrls.size() >= originIndex + 1) {
            fallbackUrlStr = fallbackUrls.get(originIndex);
        }
        return fallbackUrlStr;
    }

    /**
     * A PhotoView that remembers the last URL given to it, so a failure can be matched back to its
     * page.
     */
    class UrlPhotoView extends PhotoView {
        private String url;

        @Override
        public void setAsyncImageUrl(String paramString) {
            super.setAsyncImageUrl(paramString);
            this.url = paramString;
        }

        public UrlPhotoView(Context paramContext) {
            super(paramContext);
        }

        public String getUrl() {
            return this.url;
        }
    }
}
