/*
 * Full-screen pager that previews a list of image paths, lets the user tick up to a limit of them,
 * and returns the ticked paths to the caller. The static start methods pack the paths, starting
 * page, current selection and limit into the Intent. readIntent unpacks them into shared fields,
 * and refresh pushes that state into the title, the send button and the selected checkbox. Page
 * swipes and checkbox ticks change selectedUrls and re-render, and the back or send button ends
 * the activity with a result. Tapping an image slides the top and bottom bars out or back in.
 */
package com.tencent.gamemgc.activity.topic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.component.ui.widget.image.AsyncImageView;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamemgc.common.ui.base.MGCActivity;
import com.tencent.gamemgc.common.util.DeviceUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class PreviewImageActivity extends MGCActivity {

    /**
     * Start index and paths taken from the launching Intent; the adapter's page count and the
     * title both come from here.
     */
    ImageGalleryData galleryData;
    /**
     * readIntent overwrites this, falling back to 4 when the extra is missing.
     */
    int maxSelectCount = 0;
    /**
     * Null when the Intent carried no selection array, which hides the send button and the
     * selected checkbox. start always supplies an array, so launches through start are always in
     * selection mode.
     */
    List<String> selectedUrls;
    CheckBox selectedCheckBox;
    int requestCode;
    private TextView titleText;
    private TextView sendText;
    private ImageButton backButton;
    ViewPager viewPager;
    private PreviewPagerAdapter adapter;
    private CheckBox originalCheckBox;
    private ToggleBarClickListener toggleListener;
    private Toast toast;
    /**
     * Decode size for page images: 1.3 times the screen size in each dimension.
     */
    private int clipWidth;
    private int clipHeight;
    private boolean hasSelection = false;

    public static void start(Activity caller, int requestCode, List<String> imagePaths, int startIndex, List<String> selectedPaths, int maxSelect) {

        // A null or empty list launches nothing, so the caller receives no result either.
        if (imagePaths == null || imagePaths.isEmpty()) {
            return;
        }
        // An out-of-range index falls back to the first page; for example, 7 with 5 paths opens
        // page 0.
        if (startIndex < 0 || startIndex >= imagePaths.size()) {
            startIndex = 0;
        }
        // A null selection becomes an empty array, so the preview still runs in selection mode.
        if (selectedPaths == null) {
            selectedPaths = new ArrayList<String>();
        }

        Intent intent = new Intent(caller, PreviewImageActivity.class);
        ImageGalleryData galleryData = new ImageGalleryData(startIndex, imagePaths.toArray(new String[imagePaths.size()]));
        intent.putExtra("ImageGalleryData", galleryData);
        intent.putExtra("SelectedUrls", selectedPaths.toArray(new String[selectedPaths.size()]));
        intent.putExtra("MaxSelectCount", maxSelect);
        intent.putExtra("request_code", requestCode);

        // The result comes back to the caller's onActivityResult under this same request code.
        caller.startActivityForResult(intent, requestCode);
    }

    public static void start(Fragment caller, int requestCode, List<String> imagePaths, int startIndex, List<String> selectedPaths, int maxSelect) {

        if (imagePaths == null || imagePaths.isEmpty()) {
            return;
        }
        if (startIndex < 0 || startIndex >= imagePaths.size()) {
            startIndex = 0;
        }
        if (selectedPaths == null) {
            selectedPaths = new ArrayList<String>();
        }

        Intent intent = new Intent(caller.getActivity(), PreviewImageActivity.class);
        ImageGalleryData galleryData = new ImageGalleryData(startIndex, imagePaths.toArray(new String[imagePaths.size()]));
        intent.putExtra("ImageGalleryData", galleryData);
        intent.putExtra("SelectedUrls", selectedPaths.toArray(new String[selectedPaths.size()]));
        intent.putExtra("MaxSelectCount", maxSelect);
        intent.putExtra("request_code", requestCode);

        // Launching through the Fragment delivers the result to that Fragment's onActivityResult.
        caller.startActivityForResult(intent, requestCode);
    }

    public static boolean isFileUri(String url) {
        // Null or empty gives false.
        return TextUtils.isEmpty(url) ? false : url.startsWith("file://");
    }

    public static String toFileUri(String filePath) {
        return TextUtils.isEmpty(filePath) ? "" : "file://" + filePath;
    }

    public static String toDrawableUri(int drawableResourceId) {
        // Ids of 0 or below give "".
        return drawableResourceId <= 0 ? "" : "drawable://" + drawableResourceId;
    }

    public static String extractUriPath(String uri) {
        if (TextUtils.isEmpty(uri)) {
            return "";
        }
        int index = uri.indexOf("://");
        if (index < 0) {
            return "";
        }
        index += "://".length();

        return index >= uri.length() ? "" : uri.substring(index);
    }

    final void finishWithSelection() {
        Intent intent = new Intent();
        intent.putExtra("SelectedUrls", selectedUrls.toArray(new String[selectedUrls.size()]));
        // Result code 1 equals Activity.RESULT_FIRST_USER, and callers read the paths from the
        // "SelectedUrls" extra. This only sets the result; callers call finish themselves.
        setResult(1, intent);
    }

    private void readIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            finish();
        } else {
            try {
                Parcelable extra_gallery_data = intent.getParcelableExtra("ImageGalleryData");
                if (extra_gallery_data != null && extra_gallery_data instanceof ImageGalleryData) {
                    this.galleryData = (ImageGalleryData) extra_gallery_data;
                } else {
                    finish();
                    return;
                }


                hasSelection = false;
                String[] selectedArray = intent.getStringArrayExtra("SelectedUrls");
                if (selectedArray != null) {
                    // Copied into a LinkedList because the Arrays.asList view has a fixed size and
                    // would reject the add and remove calls made when the user ticks images.
                    selectedUrls = new LinkedList<String>(Arrays.asList(selectedArray));
                    hasSelection = true;
                }
                // The limit of 4 and the request code of -1 apply only when these extras are
                // absent.
                maxSelectCount = intent.getIntExtra("MaxSelectCount", 4);
                requestCode = intent.getIntExtra("request_code", -1);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        hideTitleBar = true;
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden and leaves the layout unmoved.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        // Order matters. readIntent fills the data, views must exist before initListeners finds
        // them, and refresh reads galleryData and every view.
        readIntent();
        setContentView(R.layout.mgc_activity_preview_image);
        initViews();
        initListeners();
        refresh();
    }

    final void showToast(String msg) {
        // Reuses the single Toast built in initViews, so a new message replaces the shown one
        // instead of queueing.
        toast.setText(msg);
        toast.show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Set the Intent first so that readIntent reads the new extras, not the ones from the
        // first launch.
        setIntent(intent);
        readIntent();
        refresh();
    }

    private void initViews() {
        toast = Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT);
        // Example: a screen 1080 pixels wide gives a clip width of 1404.
        clipWidth = (int) ((double) DeviceUtils.getScreenWidth(DLApp.getAppContext()) * 1.3);
        clipHeight = (int) ((double) DeviceUtils.getScreenHeight(DLApp.getAppContext()) * 1.3);
        backButton = (ImageButton) findViewById(R.id.imb_back);
        titleText = (TextView) findViewById(R.id.txt_title);
        sendText = (TextView) findViewById(R.id.txt_send);
        viewPager = (ViewPager) findViewById(R.id.vpg_gallery);
        adapter = new PreviewPagerAdapter();
        viewPager.setAdapter(adapter);

        originalCheckBox = (CheckBox) findViewById(R.id.chk_original);
        selectedCheckBox = (CheckBox) findViewById(R.id.chk_selected);
    }

    private void initListeners() {
        // ToggleBarClickListener looks up both bars in its constructor, so it needs the content
        // view set first. Each page's image gets it when instantiateItem runs.
        toggleListener = new ToggleBarClickListener();
        backButton.setOnClickListener(new BackClickListener2(this));
        sendText.setOnClickListener(new SendClickListener2(this));
        viewPager.setOnPageChangeListener(new PageChangeListener(this));
        originalCheckBox.setOnCheckedChangeListener(new OriginalCheckedListener(this));
        selectedCheckBox.setOnCheckedChangeListener(new SelectedCheckedListener(this));
    }

    private void refresh() {

        // Jumps to the caller's start page, then labels from the page the pager actually shows.
        viewPager.setCurrentItem(galleryData.position);
        updateTitle(viewPager.getCurrentItem());
        updateSendButton();
        hideOriginalCheckBox();
        updateSelectedCheckBox();
        adapter.notifyDataSetChanged();
    }

    private void hideOriginalCheckBox() {
        originalCheckBox.setVisibility(View.GONE);
    }

    private void updateTitle(int position) {
        // Example: the first page of five shows "1/5".
        titleText.setText(String.format("%d/%d", position + 1, galleryData.imagePaths.length));
    }

    final void updateSendButton() {
        // Null hides the button. An empty list shows it disabled with the no-selection text.
        // Otherwise it shows the count and the limit, e.g. 2 and 4.
        if (selectedUrls == null) {
            sendText.setVisibility(View.GONE);
        } else {
            sendText.setVisibility(View.VISIBLE);
            if (selectedUrls.isEmpty()) {
                sendText.setEnabled(false);
                sendText.setText(getString(R.string.send_text_when_no_select));
            } else {
                sendText.setEnabled(true);
                sendText.setText(String.format(getString(R.string.format_send_text_when_has_select), selectedUrls.size(), maxSelectCount));
            }
        }
    }

    final void updateSelectedCheckBox() {
        if (selectedUrls == null || galleryData == null) {
            selectedCheckBox.setVisibility(View.GONE);
        } else {
            selectedCheckBox.setVisibility(View.VISIBLE);
            int position = viewPager.getCurrentItem();
            // Changing the checked state here fires SelectedCheckedListener. With a state that
            // matches the list, that pass only skips a present path or removes an absent one, then
            // refreshes the send button.
            selectedCheckBox.setChecked(selectedUrls.contains(galleryData.imagePaths[position]));
        }
    }

    /**
     * One shared click handler for every page image; each accepted tap flips both bars between
     * shown and hidden.
     */
    class ToggleBarClickListener implements View.OnClickListener {

        final View actionBar;
        final View bottomBar;
        private boolean barsVisible = true;
        private long lastClickTime = 0;

        private ToggleBarClickListener() {
            actionBar = findViewById(R.id.action_bar);
            actionBar.setVisibility(View.VISIBLE);
            bottomBar = findViewById(R.id.bottom_bar_area);
            bottomBar.setVisibility(View.VISIBLE);
            barsVisible = true;
        }

        @Override
        public void onClick(View v) {

            // Taps within 600 ms of the last accepted tap are dropped and do not move
            // lastClickTime.
            if (isClickTooFrequent()) {
                return;
            }

            if (barsVisible) {
                hideActionBar();
                hideBottomBar();
            } else {
                showActionBar();
                showBottomBar();
            }
            barsVisible = !barsVisible;
            lastClickTime = System.currentTimeMillis();
        }

        private boolean isClickTooFrequent() {

            return System.currentTimeMillis() - lastClickTime < 600 ? true : false;
        }

        private void showBottomBar() {
            // The bar becomes visible before it slides in. Hiding sets GONE only when the
            // slide-out ends, through BottomHideAnimationListener.
            bottomBar.setVisibility(View.VISIBLE);
            Animation up = AnimationUtils.loadAnimation(PreviewImageActivity.this, R.anim.mgc_move_up);
            bottomBar.startAnimation(up);
        }

        private void hideBottomBar() {
            Animation down_bottom = AnimationUtils.loadAnimation(PreviewImageActivity.this, R.anim.mgc_move_down_bottom);
            down_bottom.setAnimationListener(new BottomHideAnimationListener(this));
            bottomBar.startAnimation(down_bottom);
        }

        private void showActionBar() {
            actionBar.setVisibility(View.VISIBLE);
            Animation down = AnimationUtils.loadAnimation(PreviewImageActivity.this, R.anim.mgc_move_down);
            actionBar.startAnimation(down);
        }

        private void hideActionBar() {
            Animation up_top = AnimationUtils.loadAnimation(PreviewImageActivity.this, R.anim.mgc_move_up_top);
            up_top.setAnimationListener(new TopHideAnimationListener(this));
            actionBar.startAnimation(up_top);
        }
    }

    private class PreviewPagerAdapter extends PagerAdapter {

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are keyed by image path: instantiateItem tags the page view with the path and
            // returns that same path.
            return object != null && object.equals(view.getTag());
        }

        @Override
        public int getCount() {
            return galleryData != null ? galleryData.imagePaths.length : 0;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            String imageUrl = galleryData.imagePaths[position];

            // Inflating with the container as root attaches the new page and returns the
            // container, so the new page is taken as its last child.
            LayoutInflater.from(PreviewImageActivity.this).inflate(R.layout.mgc_pageitem_preview_image, container);
            View view = container.getChildAt(container.getChildCount() - 1);
            view.setTag(imageUrl);
            AsyncImageView imageView = (AsyncImageView) view.findViewById(R.id.image);

            imageView.getAsyncOptions().setClipSize(clipWidth, clipHeight);
            imageView.setAsyncImageUrl(imageUrl);
            imageView.setAsyncDefaultImage(R.drawable.mgc_default_pic);
            imageView.setAsyncFailImage(R.drawable.mgc_default_pic);
            imageView.setOnClickListener(toggleListener);

            return imageUrl;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes only the first child whose tag equals the page's path.
            int count = container.getChildCount();
            for (int i = 0; i < count; ++i) {
                View child = container.getChildAt(i);
                if (this.isViewFromObject(child, object)) {
                    container.removeView(child);
                    break;
                }
            }
        }
    }

    /**
     * 返回：把当前选择带回调用页
     */
    private static class BackClickListener2 implements View.OnClickListener {
        private final PreviewImageActivity activity;

        BackClickListener2(PreviewImageActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Outside selection mode the activity finishes without setting a result.
            if (activity.selectedUrls != null) {
                activity.finishWithSelection();
            }
            activity.finish();
        }
    }

    private static class SendClickListener2 implements View.OnClickListener {
        private final PreviewImageActivity activity;

        SendClickListener2(PreviewImageActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Send is only visible when selectedUrls is non-null, as updateSendButton arranges.
            activity.finishWithSelection();
            activity.finish();
        }
    }

    private static class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
        private final PreviewImageActivity activity;

        PageChangeListener(PreviewImageActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPageSelected(int position) {
            // Keeps the title and the checkbox in step with the page the user swiped to.
            activity.updateTitle(position);
            activity.updateSelectedCheckBox();
        }
    }

    /**
     * 原图选项一直隐藏（hideOriginalCheckBox），勾选不改变任何状态
     */
    private static class OriginalCheckedListener implements CompoundButton.OnCheckedChangeListener {
        private final PreviewImageActivity activity;

        OriginalCheckedListener(PreviewImageActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        }
    }

    /**
     * 勾选/取消当前页的图片，最多maxSelectCount张
     */
    private static class SelectedCheckedListener implements CompoundButton.OnCheckedChangeListener {
        private final PreviewImageActivity activity;

        SelectedCheckedListener(PreviewImageActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (activity.selectedUrls == null || activity.galleryData == null) {
                return;
            }
            // Uses the page currently shown in the pager.
            String path = activity.galleryData.imagePaths[activity.viewPager.getCurrentItem()];
            if (isChecked) {
                if (!activity.selectedUrls.contains(path)) {
                    // At the limit the box is unticked again, which re-enters this method with
                    // isChecked false. That pass removes nothing, since the path was never added,
                    // and refreshes the send button; then the toast states the limit. For example,
                    // with a limit of 4 and 4 selected, a fifth tick is undone.
                    if (activity.selectedUrls.size() >= activity.maxSelectCount) {
                        buttonView.setChecked(false);
                        activity.showToast(String.format("最多只能选择%d张图片", activity.maxSelectCount));
                        return;
                    }
                    activity.selectedUrls.add(path);
                }
            } else {
                // Removing a path that is not in the list changes nothing.
                activity.selectedUrls.remove(path);
            }
            activity.updateSendButton();
        }
    }

    private static class BottomHideAnimationListener implements Animation.AnimationListener {
        private final ToggleBarClickListener toggle;

        BottomHideAnimationListener(ToggleBarClickListener toggle) {
            this.toggle = toggle;
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // The bar leaves the layout only after the slide-down finishes, so it stays on screen
            // while it animates.
            toggle.bottomBar.setVisibility(View.GONE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }

    private static class TopHideAnimationListener implements Animation.AnimationListener {
        private final ToggleBarClickListener toggle;

        TopHideAnimationListener(ToggleBarClickListener toggle) {
            this.toggle = toggle;
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Likewise, the action bar is set to GONE only once its slide-up completes.
            toggle.actionBar.setVisibility(View.GONE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }
}
