/*
 * A full-screen pager previews images handed over through DataHolder and lets the user pick some
 * of them, within a count limit and a byte-size limit read from the launching intent. loadData
 * merges the incoming selection from the intent into the preview items, marking them selected and
 * numbering them. After that, previewList, selectedList and currentIndex are the shared state that
 * the click handlers and updateIndicator read and change. Each page loads its file through
 * ImageLoader with a view-less target, then shows either a PhotoView for still images or a gif
 * view for animated ones. The back button, the back key and commit all hand the selection back as
 * the activity result and finish.
 */
package com.tencent.gamejoy.photopicker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.imageaware.NonViewAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.tencent.common.log.TLog;
import com.tencent.dslist.core.DSFragment;
import com.tencent.gamejoy.photopicker.photoview.ImgUri;
import com.tencent.gamejoy.photopicker.photoview.PhotoView;
import com.tencent.gamejoy.photopicker.photoview.RotateGifImageView;
import com.tencent.wegame.common.ui.WGToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;

public class ImageScanFragment extends DSFragment implements View.OnClickListener {
    /**
     * Items shown one per page, in pager order; filled once in loadData and never resized
     * afterwards.
     */
    protected ArrayList<ImgUri> previewList = new ArrayList<ImgUri>();
    /**
     * Picked items in the order they were picked; an item's selectedOrder is its 1-based position
     * here. loadData replaces this list with the intent extra.
     */
    protected ArrayList<ImgUri> selectedList = new ArrayList<ImgUri>();
    /**
     * When true, commit is hidden and toggleBars never makes the bottom bar visible.
     */
    private boolean onlyPreview = false;

    private View topBar;
    private View backButton;
    private TextView indicatorText;
    private Button commitButton;
    private View bottomBar;
    private TextView selectPhotoView;
    private ViewPager viewPager;

    /**
     * Page last passed to updateIndicator; the select and commit handlers act on this page.
     */
    private int currentIndex;
    private int maxSelectCount;
    /**
     * Limit in bytes; zero or less turns the size check off.
     */
    private long maxPicSize;

    /**
     * Shared by every instance. The same error drawable covers loading, empty URI and failure, and
     * RGB_565 stores two bytes per pixel instead of four.
     */
    public static DisplayImageOptions displayOptions = new DisplayImageOptions
            .Builder().showImageOnLoading(com.tencent.gamejoy.photopicker.R.drawable.mis_default_error)
            .showImageForEmptyUri(com.tencent.gamejoy.photopicker.R.drawable.mis_default_error)
            .showImageOnFail(com.tencent.gamejoy.photopicker.R.drawable.mis_default_error)
            .cacheInMemory(true).cacheOnDisc(true)
            .bitmapConfig(Bitmap.Config.RGB_565).build();


    /**
     * updateIndicator only refreshes bars that are visible, so it runs after the toggle to fill in
     * any bar that has just appeared.
     */
    private View.OnClickListener pageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            toggleBars();
            updateIndicator(currentIndex);
        }
    };

    protected PagerAdapter pagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return previewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @SuppressLint("InflateParams")
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The adapter reads previewList live, so the list must not change without
            // notifyDataSetChanged.
            final ImgUri item = previewList.get(position);

            LayoutInflater inflater = LayoutInflater.from(getActivity());
            // Inflated without a parent because the page is attached to the container below. The
            // tag carries the position, e.g. photoViewTag2 for the third page.
            View imageLayout = inflater.inflate(R.layout.photo_view, null);
            imageLayout.setTag("photoViewTag" + position);
            final PhotoView imageView = (PhotoView) imageLayout.findViewById(R.id
                    .photoview_widget);
            imageView.setOnClickListener(pageClickListener);
            imageView.initView();

            final RotateGifImageView gifView = (RotateGifImageView) imageLayout.findViewById(R
                    .id.gif_view);
            final ProgressBar progressBar = (ProgressBar) imageLayout.findViewById(R
                    .id.progress_Bar);
            gifView.setOnClickListener(pageClickListener);
            gifView.initView();

            final ImgUri copy = new ImgUri("0", "file://" + item.image);
            copy.isSelected = item.isSelected;

            final String uri = copy.image;
            ImageSize imageSize = new ImageSize(0, 0); //尺寸为0，不按view的大小设置

            // The load is not bound to any view. The delivered bitmap is never shown; completion
            // only decides which of the two views takes the image.
            NonViewAware imageAware = new NonViewAware(imageSize, ViewScaleType.CROP);
            ImageLoader.getInstance().displayImage(uri, imageAware, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String s, View view) {
                    // Callbacks can arrive after the fragment has lost its activity or view; in
                    // that case no view is touched.
                    if (getActivity() == null || (getView() == null)) {
                        return;
                    }
                    progressBar.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadingFailed(String s, View view, FailReason failReason) {
                    if (getActivity() == null || (getView() == null)) {
                        return;
                    }
                    progressBar.setVisibility(View.INVISIBLE);
                    imageView.setVisibility(View.VISIBLE);
                    gifView.setVisibility(View.INVISIBLE);

                }

                @Override
                public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                    if (getActivity() == null || (getView() == null)) {
                        return;
                    }
                    progressBar.setVisibility(View.INVISIBLE);
                    try {
                        if (item.isGif) {
                            imageView.setVisibility(View.INVISIBLE);
                            gifView.setVisibility(View.VISIBLE);
                            gifView.prepareGif();
                            GifDrawable gifFromFile = new GifDrawable(new File(item.image));
                            gifView.setImageDrawable(gifFromFile);
                        } else {
                            imageView.setVisibility(View.VISIBLE);
                            gifView.setVisibility(View.INVISIBLE);
                            imageView.setImageUri(copy, true, displayOptions);
                        }
                    } catch (Throwable tr) {
                        // Any decode or load error only hides the progress bar; the page keeps
                        // whatever the views already held.
                        tr.printStackTrace();
                    }
                }

                @Override
                public void onLoadingCancelled(String s, View view) {

                }
            });

            container.addView(imageLayout);
            return imageLayout;
        }

        @Override
        public void destroyItem(ViewGroup container, int pos, Object object) {
            // Cancels any pending display on the PhotoView and frees the native frame memory of a
            // GIF before the page is detached.
            ImageView imageView = (ImageView) ((View) object).findViewById(R.id.photoview_widget);
            ImageLoader.getInstance().cancelDisplayTask(imageView);
            ImageView gifView = (ImageView) ((View) object).findViewById(R.id.gif_view);
            if (gifView.getDrawable() instanceof GifDrawable) {
                ((GifDrawable) gifView.getDrawable()).recycle();
            }

            container.removeView((View) object);
        }
    };

    protected ViewPager.OnPageChangeListener pageChangeListener = new ViewPager
            .OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            updateIndicator(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.photo_choose_layout, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    private void initViews(View view) {
        topBar = view.findViewById(R.id.top_bar);
        backButton = view.findViewById(R.id.back);
        backButton.setOnClickListener(this);
        indicatorText = (TextView) view.findViewById(R.id.photo_indicator);
        commitButton = (Button) view.findViewById(R.id.commit);
        commitButton.setOnClickListener(this);
        bottomBar = view.findViewById(R.id.bottom_bar);
        selectPhotoView = (TextView) view.findViewById(R.id.select_photo);
        selectPhotoView.setOnClickListener(this);
        viewPager = (ViewPager) view.findViewById(R.id.photo_view_pager);
        viewPager.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side alive, so as many as seven pages can hold decoded
        // images at once.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(pageChangeListener);

        // Must run after the views are bound, because it touches viewPager, commitButton and both
        // bars.
        loadData();
    }

    @SuppressWarnings("unchecked")
    private void loadData() {
        selectedList = (ArrayList<ImgUri>) getActivity().getIntent().getSerializableExtra(
                "IMG_RESULT_LIST");
        // A missing extra becomes an empty selection.
        if (selectedList == null) {
            selectedList = new ArrayList<>();
        }

        // Paths still to be matched. Each match is removed, so when a path appears twice in the
        // preview only its first occurrence is marked.
        List<String> urls = new ArrayList<>();
        if (selectedList.size() > 0) {
            for (ImgUri imgUri : selectedList) {
                urls.add(imgUri.image);
            }
        }

        ArrayList<ImgUri> preView = (ArrayList<ImgUri>) DataHolder.getInstance()
                .get("IMG_PREVIEW_DATA");
        TLog.d("ABC", "preView.size=" + (preView == null ? 0: preView.size()));
        if (preView != null && preView.size() > 0) {
            previewList.clear();
            for (ImgUri uri: preView) {
                if (urls.size() > 0 && urls.contains(uri.image)) {
                    uri.isSelected = true;
                    urls.remove(uri.image);
                    for (int i = 0; i < selectedList.size(); i++) {
                        if (TextUtils.equals(selectedList.get(i).image, uri.image)) {
                            // The order is the item's 1-based place in the incoming selection, and
                            // the selection entry is replaced by the preview object so both lists
                            // share it. Example: selection [b, a] with preview [a, b, c] gives a
                            // order 2 and b order 1.
                            uri.selectedOrder = i + 1;
                            selectedList.set(i, uri);
                            break;
                        }
                    }
                }
                previewList.add(uri);
            }
        }

        // The handed-over list is consumed once; a later read finds nothing.
        DataHolder.getInstance().put("IMG_PREVIEW_DATA", null);

        Intent intent = getActivity().getIntent();
        // Limits are read before the empty check, so they are set even when there is nothing to
        // show.
        maxSelectCount = intent.getIntExtra("EXTRA_SELECT_COUNT", 9);
        maxPicSize = intent.getLongExtra("EXTRA_MAX_PIC_SIZE", 0);

        if ((previewList == null) || (previewList.size() == 0)) {
            return;
        }

        pagerAdapter.notifyDataSetChanged();
        int index = getActivity().getIntent().getIntExtra("IMG_PREVIEW_INDEX", 0);
        // Out-of-range indexes fall back to the first page, e.g. 5 with three items becomes 0.
        if (index >= previewList.size()) {
            index = 0;
        }
        viewPager.setCurrentItem(index);
        onlyPreview = getActivity().getIntent().getBooleanExtra("ONLY_PREVIEW",
                false);
        if (onlyPreview) {
            commitButton.setVisibility(View.GONE);
        }
        // The bars start from the layout's visibility and are flipped once. setCurrentItem fires
        // no onPageSelected when the pager is already on that page, so the indicator is refreshed
        // directly.
        toggleBars();
        updateIndicator(index);
    }

    /**
     * Only flips between GONE and VISIBLE; a bar set to INVISIBLE stays as it is.
     */
    private void toggleBars() {
        if (topBar.getVisibility() == View.GONE) {
            topBar.setVisibility(View.VISIBLE);
        } else if (topBar.getVisibility() == View.VISIBLE) {
            topBar.setVisibility(View.GONE);
        }

        if (bottomBar.getVisibility() == View.GONE && !onlyPreview) {
            bottomBar.setVisibility(View.VISIBLE);
        } else if (bottomBar.getVisibility() == View.VISIBLE) {
            bottomBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            // The back path also reports RESULT_OK, with the selection as it stands, so the caller
            // always receives the list.
            Intent intent = new Intent();
            intent.putExtra("IMG_RESULT_LIST", selectedList);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        } else if (id == R.id.commit) {
            // Committing with nothing picked picks the current page first. The size is checked
            // here so an oversized image stops the commit; performClick then runs the same count
            // check, size check and numbering as a tap.
            if (selectedList.size() <= 0) {
                ImgUri cur = previewList.get(currentIndex);
                if (!isPicSizeOk(cur.image)) {
                    WGToast.showToast(getString(R.string.pic_too_large, getMaxSizeText()));
                    return;
                }
                selectPhotoView.performClick();
            }

            Intent intent = new Intent();
            // Tells the caller the result came from commit rather than from back.
            intent.putExtra("CLICK_COMMIT_BTN", true);
            intent.putExtra("IMG_RESULT_LIST", selectedList);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        } else if (id == R.id.select_photo) {
            ImgUri item = previewList.get(currentIndex);
            if (item.isSelected) {
                // Deselection looks up the item by path. Orders above the removed one drop by one,
                // e.g. a1 b2 c3 minus b leaves a1 c2. If the path is missing, only the item's own
                // flags are cleared.
                int pos = -1;
                for (int i = 0; i < selectedList.size(); i++) {
                    if (TextUtils.equals(selectedList.get(i).image, item.image)) {
                        pos = i;
                        break;
                    }
                }
                if (pos != -1) {
                    selectedList.remove(pos);
                    int order = item.selectedOrder;
                    for (ImgUri s: selectedList) {
                        if (s.selectedOrder > order) {
                            s.selectedOrder--;
                        }
                    }
                }
                item.selectedOrder = 0;
                item.isSelected = false;
                selectPhotoView.setText("");
                selectPhotoView.setBackgroundResource(R.drawable.img_choose_normal);
            } else {
                if (selectedList.size() >= maxSelectCount) {
                    WGToast.showToast("最多只能选择" + maxSelectCount + "张图片");
                } else {
                    if (!isPicSizeOk(item.image)) {
                        WGToast.showToast(getString(R.string.pic_too_large, getMaxSizeText
                                ()));
                    } else {
                        selectedList.add(item);
                        item.isSelected = true;
                        // The new order is the new list size, so a third pick shows 3.
                        item.selectedOrder = selectedList.size();
                        selectPhotoView.setText(item.selectedOrder + "");
                        selectPhotoView.setBackgroundResource(R.drawable.img_choose_select);
                    }
                }
            }
            // Refreshes the count on the commit button.
            updateIndicator(currentIndex);
        }
    }

    private boolean isPicSizeOk(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }

        // With a positive limit, a missing file also fails. Example: a limit of 2097152 bytes
        // rejects a 3 MB file.
        if (maxPicSize > 0) {
            File f = new File(path);
            if (!f.exists() || f.length() > maxPicSize) {
                return false;
            }
        }
        return true;
    }

    private String getMaxSizeText() {
        // Bytes to megabytes with one decimal using the default locale, e.g. 5242880 gives 5.0.
        return String.format("%.1f", maxPicSize * 1f / 1024 / 1024);
    }

    private void updateIndicator(int position) {
        // Also the only place that records the current page, for onPageSelected, loadData and the
        // click handlers.
        currentIndex = position;
        indicatorText.setText(getResources().getString(R.string.current_photo_indicator,
                position + 1, previewList.size()));
        // Text of a hidden bar is left stale; the page-tap listener calls this again after showing
        // the bars.
        if (topBar.getVisibility() == View.VISIBLE) {
            if (selectedList.size() > 0) {
                commitButton.setText(getString(R.string.send_button_string, "完成", selectedList
                        .size(), maxSelectCount));
            } else {
                commitButton.setText("完成");
            }
        }

        if (bottomBar.getVisibility() == View.VISIBLE) {
            // Assumes a non-empty previewList; loadData returns before reaching here when the list
            // is empty.
            ImgUri item = previewList.get(position);
            if (item.isSelected) {
                selectPhotoView.setText(item.selectedOrder + "");
                selectPhotoView.setBackgroundResource(R.drawable.img_choose_select);
            } else {
                selectPhotoView.setText("");
                selectPhotoView.setBackgroundResource(R.drawable.img_choose_normal);
            }
        }
    }

    /**
     * Only the back key acts, giving the same result as the back button; the hosting activity must
     * forward key events here.
     */
    public void handleKeyEvent(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("IMG_RESULT_LIST", selectedList);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }
}
