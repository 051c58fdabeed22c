/*
 * Lists the device's JPEG and PNG images, plus GIFs when allowed, from the media store in a grid.
 * The user picks one or several, and the picks go back to the hosting activity as its result.
 * Fragment arguments set the mode, limits and grid layout. A permission grant starts the cursor
 * loader, whose callback fills the grid and, on the first load only, builds per-directory folders
 * for the folder popup. Taps return an image at once, open the camera, or open a preview activity
 * whose result returns through onActivityResult. selectedImages holds the selection that the check
 * marks, preview results, button labels and grid restore all read or replace.
 */
package com.tencent.gamejoy.photopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tencent.gamejoy.photopicker.photoview.ImgUri;
import com.tencent.wegame.common.downloader.Utils;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.framework.app.permission.PermissionUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Multi image selector Fragment
 */
public class MultiImageSelectorFragment extends ImageBaseFragment implements View.OnClickListener {

    private GridView gridView;
    private ImageGridAdapter imageAdapter;
    private FolderAdapter folderAdapter;

    private Button categoryButton;
    private TextView rightTextButton;
    private TextView previewText;
    /**
     * Current multi-select picks in the order they were chosen; handleResults replaces its
     * contents after a preview, and updateImageList copies it back into the adapter after every
     * list swap.
     */
    private List<ImgUri> selectedImages = new ArrayList<>();

    private PopupWindow folderPopup;
    private List<Folder> folders = new ArrayList<>();

    /**
     * Set after the first cursor is processed, so later loads, such as the "all" entry rerunning
     * loader 0, refill the grid but never add duplicate folders.
     */
    private boolean foldersLoaded = false;
    /**
     * Set by openCamera and read when request 100 returns, to publish or delete the captured file.
     */
    private File cameraImageFile;

    /**
     * Keeps the last cursor handed to the loader callback so onDestroy can close it.
     */
    private Cursor cursor;
    private View progressView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.multi_image_selector_layout, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        int selectMode = getSelectMode();

        gridView = (GridView) view.findViewById(R.id.image_gridview);

        gridView.setNumColumns(getGridColumnCount());

        // The adapter gets the same column count as the grid and is told whether to put a camera
        // cell first, which shifts every image position by one in imageClickListener.
        imageAdapter = new ImageGridAdapter(getActivity(), isShowCamera(), getGridColumnCount());

        imageAdapter.setGroupByTime(isShowTime());

        // Mode 1 is multi-select with check marks; any other mode value leaves the adapter in
        // single-select.
        imageAdapter.setMultiSelect(selectMode == 1);

        imageAdapter.setCheckClickListener(this);

        gridView.setAdapter(imageAdapter);

        gridView.setOnItemClickListener(imageClickListener);

        gridView.setOnScrollListener(scrollListener);

        categoryButton = (Button) view.findViewById(R.id.category_btn);
        categoryButton.setText("所有图片");
        categoryButton.setOnClickListener(this);
        categoryButton.setVisibility(View.VISIBLE);

        previewText = (TextView) view.findViewById(R.id.preview_text);

        if (isShowPreview()) {
            previewText.setVisibility(View.VISIBLE);
            previewText.setText("预览");
            previewText.setOnClickListener(this);
        } else {
            previewText.setVisibility(View.GONE);
        }

        folderAdapter = new FolderAdapter(getActivity());

        // The done button belongs to the hosting activity's layout, not this fragment's view, so
        // that activity must contain nav_right_text_button or setOnClickListener throws a
        // NullPointerException.
        rightTextButton = (TextView) getActivity().findViewById(R.id.nav_right_text_button);
        rightTextButton.setOnClickListener(this);
        rightTextButton.setVisibility(selectMode == 1 ? View.VISIBLE : View.GONE);

        // The done button starts disabled because nothing is selected yet; updateButtons enables
        // it once the selection is non-empty.
        if (rightTextButton.getVisibility() == View.VISIBLE) {
            rightTextButton.setText("完成");
            rightTextButton.setEnabled(false);
        }
        progressView = view.findViewById(R.id.image_selector_progress);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The category argument becomes the loader id.
        final int category = getSingleCategory();

        final Bundle bundle = new Bundle();
        // getCategoryPath can return null when arguments exist without the key, hence both checks
        // before the path goes into the loader bundle.
        if (getCategoryPath() != null && !TextUtils.isEmpty(getCategoryPath())) {
            bundle.putString("path", getCategoryPath());
        }

        // The progress view stays visible until handleCursor hides it, so a refused permission
        // leaves it visible while the activity finishes.
        progressView.setVisibility(View.VISIBLE);

        // The loader is started only from the grant callback, so no media query runs without the
        // permission; a refusal finishes the whole activity.
        PermissionUtils.requestPermission(getActivity(), 7, new PermissionUtils.PermissionGrant() {
            @Override
            public void onPermissionGranted(Activity activity, int requestCode) {
                getActivity().getSupportLoaderManager().initLoader(category, bundle, loaderCallbacks);
            }

            @Override
            public void onPermissionRefused(Activity activity, int requestCode) {
                getActivity().finish();
            }

            @Override
            public boolean onPermissionForbidShow(Activity activity, int requestCode) {
                return false;
            }
        });
    }

    private boolean isShowGif() {
        // With no arguments GIFs are included, but arguments lacking the key exclude them; the
        // same split between "no arguments" and "missing key" applies to the other getters below.
        return getArguments() == null || getArguments().getBoolean("EXTRA_GIF", false);
    }

    private int getSelectMode() {
        // 1 means multi-select and 0 means single-select; the default is 1 whether or not
        // arguments exist.
        return (getArguments() != null) ? getArguments().getInt("EXTRA_SELECT_MODE", 1) : 1;
    }

    private boolean isSingleMode() {
        return getSelectMode() == 0;
    }

    private boolean isShowCamera() {
        return getArguments() == null || getArguments().getBoolean("EXTRA_SHOW_CAMERA", true);
    }

    private int getSelectCount() {
        return (getArguments() != null) ? getArguments().getInt("EXTRA_SELECT_COUNT", 9) : 9;
    }

    private int getGridColumnCount() {
        return (getArguments() != null) ? getArguments().getInt("EXTRA_GRIDVIEW_COLUMN", 3) : 3;
    }

    private int getSingleCategory() {
        return (getArguments() != null) ? getArguments().getInt("EXTRA_SINGLE_CATEGORY", 0) : 0;
    }

    private String getCategoryPath() {
        // Yields an empty string without arguments but null when arguments lack the key.
        return (getArguments() == null) ? "" : getArguments().getString("EXTRA_CATEGORY_PATH");
    }

    private boolean isShowTime() {
        return getArguments() != null && getArguments().getBoolean("EXTRA_SHOW_TIME", false);
    }

    private boolean isShowPreview() {
        return getArguments() != null && getArguments().getBoolean("EXTRA_SHOW_PREVIEW", true);
    }

    private boolean isDirectSelectMode() {
        return getArguments() != null && getArguments().getBoolean("EXTRA_IS_DIRECT_SELECT_MODE", false);
    }

    private long getMaxPicSize() {
        // Size limit in bytes; 0 or a negative value turns the size check in selectImage off.
        return getArguments() != null ? getArguments().getLong("EXTRA_MAX_PIC_SIZE", 0) : 0L;
    }

    /**
     * Linear search by absolute directory path, called once per cursor row during the first load,
     * so the cost grows with rows times folders.
     */
    private Folder findFolder(String dirPath) {
        if (folders == null) {
            return null;
        }
        for (Folder folder : folders) {
            if (TextUtils.equals(folder.dirPath, dirPath)) {
                return folder;
            }
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.category_btn) {
            // The popup is built lazily on first tap and reused after that, so later taps reuse
            // the same adapter and listener.
            if (folderPopup == null) {
                initFolderPopup();
            }
            if (folderPopup != null) {
                folderPopup.showAtLocation(gridView, Gravity.BOTTOM, 0, 45);
            }

        } else if (id == R.id.preview_text) {

            Intent intent = new Intent(getActivity(), ImageScanActivity.class);

            ArrayList<ImgUri> andSelectedUris = new ArrayList<ImgUri>();
            ArrayList<ImgUri> finalList = new ArrayList<ImgUri>();
            // Preview of the current selection opens only when something is selected, starting at
            // index 0. The list goes through DataHolder while the selection goes as an Intent
            // extra, and the answer comes back as request 98.
            if (selectedImages != null && selectedImages.size() > 0) {
                for (ImgUri uri : selectedImages) {
                    andSelectedUris.add(uri);
                    finalList.add(uri);
                }
                DataHolder.getInstance().put("IMG_PREVIEW_DATA", finalList);
                intent.putExtra("IMG_PREVIEW_INDEX", 0);
                intent.putExtra("IMG_RESULT_LIST", andSelectedUris);
                intent.putExtra("EXTRA_SELECT_COUNT", getSelectCount());
                intent.putExtra("EXTRA_MAX_PIC_SIZE", getMaxPicSize());
                startActivityForResult(intent, 98);
            }

        } else if (id == R.id.nav_right_text_button) {

            // With an empty selection the tap does nothing; the button is also disabled in that
            // state by updateButtons.
            if (selectedImages == null || selectedImages.size() <= 0) {
                return;
            }

            ArrayList<ImgUri> tmpSelectedUris = new ArrayList<>();
            for (ImgUri uri : selectedImages) {
                tmpSelectedUris.add(uri);
            }
            finishWithResults(tmpSelectedUris);

        } else if (id == R.id.checkmark) {
            // The adapter tags each check-mark view with its ImgUri; other tag types are ignored.
            Object tag = v.getTag();
            if (tag instanceof ImgUri) {
                selectImage((ImgUri) tag, getSelectMode());
            }
        }
    }

    /**
     * Copies the list into an ArrayList so it can be put as a Serializable extra under
     * EXTRA_RESULT. An empty or null list returns without finishing the activity.
     */
    private void finishWithResults(List<ImgUri> uriList) {
        if (uriList == null || uriList.size() <= 0) {
            return;
        }
        Intent data = new Intent();
        ArrayList<ImgUri> results = new ArrayList<ImgUri>();
        for (ImgUri uri : uriList) {
            results.add(uri);
        }
        data.putExtra("EXTRA_RESULT", results);
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }

    /**
     * In mode 1 a tap toggles the image in selectedImages. In mode 0 the first image that passes
     * the size check is returned at once. Any other mode value does nothing.
     */
    private void selectImage(ImgUri uri, int singleOrMulti) {
        if (uri == null) {
            return;
        }
        if (singleOrMulti == 1) {

            // Membership is matched by the image path string, not object identity, so an equal
            // path from a reloaded cursor counts as already selected.
            int exist = -1;
            for (int i = 0; i < selectedImages.size(); i++) {
                ImgUri tmp = selectedImages.get(i);
                if (TextUtils.equals(uri.image, tmp.image)) {
                    exist = i;
                    break;
                }
            }

            // The order number is read before any change, because the removal branch needs the
            // order being vacated.
            int selectedOrder = uri.selectedOrder;

            if (exist == -1) {
                // The limit is checked with ==, against the count from getSelectCount (default 9);
                // reaching it shows a toast and adds nothing.
                if (getSelectCount() == selectedImages.size()) {
                    WGToast.showToast("已经达到最高选择数量");
                    return;
                }

                long maxPicSize = getMaxPicSize();
                // Worked example: a limit of 2097152 bytes divides by 1024 twice to 2.0, so the
                // toast text is built from "2.0"; a file larger than that is rejected.
                if (maxPicSize > 0) {
                    long size = FileUtil.getExistingFileSize(uri.image);
                    if (maxPicSize < size) {
                        String maxSize = getString(R.string.pic_too_large, String.format("%.1f", maxPicSize * 1f / 1024f / 1024f));
                        WGToast.showToast(maxSize);
                        return;
                    }
                }

                // After the add, the list size is the new image's one-based order: a fourth pick
                // gets order 4.
                selectedImages.add(uri);
                uri.selectedOrder = selectedImages.size();

            } else {
                // Removal closes the gap in the numbering: with A=1, B=2, C=3, deselecting B
                // lowers C to 2 and leaves A at 1.
                for (ImgUri uri1 : selectedImages) {
                    int order = uri1.selectedOrder;
                    if (order > selectedOrder) {
                        uri1.selectedOrder -= 1;
                    }
                }
                selectedImages.remove(exist);
            }

            uri.selectedOrder = selectedOrder;
            imageAdapter.toggleSelection(uri);

            // Button labels are refreshed after each toggle so the done button shows the count
            // against the limit.
            updateButtons(selectedImages);

        } else if (singleOrMulti == 0) {

            long maxPicSize = getMaxPicSize();
            if (maxPicSize > 0) {
                long size = FileUtil.getExistingFileSize(uri.image);
                if (maxPicSize < size) {
                    String maxSize = getString(R.string.pic_too_large, String.format("%.1f", maxPicSize * 1f / 1024f / 1024f));
                    WGToast.showToast(maxSize);
                    return;
                }
            }

            // 单选模式：选择后返回
            Intent data = new Intent();
            // Single mode returns an ArrayList of path strings under EXTRA_RESULT, unlike multi
            // mode, which returns ImgUri objects under the same key.
            ArrayList<String> results = new ArrayList<>();
            results.add(uri.image);
            data.putStringArrayListExtra("EXTRA_RESULT", results);
            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().finish();
        }
    }

    /**
     * An empty or null list greys out the preview text and disables the done button. Otherwise
     * both labels are formatted with the count, and the done label also shows the maximum from
     * getSelectCount.
     */
    private void updateButtons(List<ImgUri> images) {
        if (images == null || images.size() <= 0) {
            rightTextButton.setText("完成");
            rightTextButton.setEnabled(false);
            previewText.setText("预览");
            previewText.setTextColor(0xffa9a9a9);
        } else {
            int count = images.size();
            rightTextButton.setEnabled(true);
            previewText.setTextColor(0xffffffff);
            rightTextButton.setText(getString(R.string.send_button_string, "完成", count, getSelectCount()));
            previewText.setText(getString(R.string.image_preview_with_num, count));
        }
    }

    private void initFolderPopup() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.image_folder_popupview, null);
        ListView listView = (ListView) view.findViewById(R.id.folder_list);
        listView.setAdapter(folderAdapter);
        listView.setOnItemClickListener(folderClickListener);
        int width = getScreenWidth(getActivity());
        // The popup is full screen width and 4.5/8 of screen height: on a 1600-pixel-tall screen
        // it is 900 pixels tall.
        int height = (int) (getScreenHeight(getActivity()) * (4.5f / 8));
        folderPopup = new PopupWindow(view, width, height);
        // A background drawable is set together with setOutsideTouchable, so a touch outside the
        // popup dismisses it.
        folderPopup.setBackgroundDrawable(new BitmapDrawable());
        folderPopup.setOutsideTouchable(true);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context){
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    private void openCamera() {
        Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        // resolveActivity checks that some app handles image capture; without one a toast is shown
        // and nothing starts.
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            try {
                // An IOException leaves cameraImageFile as it was, so the exists() check below
                // decides whether capture starts.
                cameraImageFile = FileUtil.createImageFile(getActivity());
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (cameraImageFile != null && cameraImageFile.exists()) {
                // The capture app writes into the file created above via a file Uri, and the
                // result arrives as request 100.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraImageFile));
                startActivityForResult(intent, 100);
            } else {
                WGToast.showToast(getString(R.string.error_image_not_exist));
            }
        } else {
            WGToast.showToast(getString(R.string.msg_no_camera));
        }
    }

    @Override
    public void onCameraGranted() {
        super.onCameraGranted();
        openCamera();
    }

    private AdapterView.OnItemClickListener folderClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(final AdapterView<?> parent, View view, final int position, long id) {
            folderAdapter.setSelectedIndex(position);
            // The popup dismissal and list change run 100 ms after the tap, on a Handler made on
            // the main thread, so UI calls inside stay on that thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    folderPopup.dismiss();
                    // Position 0 is handled as the "all images" entry: it reruns loader 0 over the
                    // whole media store, and the camera cell returns only if the arguments allow
                    // it.
                    if (position == 0) {
                        getActivity().getSupportLoaderManager().restartLoader(0, null, loaderCallbacks);
                        categoryButton.setText(R.string.all_pictures);
                        if (isShowCamera()) {
                            imageAdapter.setShowCamera(true);
                        } else {
                            imageAdapter.setShowCamera(false);
                        }
                    } else {
                        Folder folder = (Folder) parent.getAdapter().getItem(position);
                        if (null != folder) {
                            categoryButton.setText(folder.name);
                            // A folder's images were collected on the first load; updateImageList
                            // shows them without a new query and reapplies the current selection.
                            updateImageList(folder.images);
                        }
                        // Inside a folder the camera cell is always hidden, so grid positions map
                        // straight to image indexes.
                        imageAdapter.setShowCamera(false);
                    }
                    gridView.smoothScrollToPosition(0);
                }
            }, 100);

        }
    };

    private AdapterView.OnItemClickListener imageClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            boolean isSingleMode = isSingleMode();

            // This condition is true exactly when single mode is on; single mode returns the
            // tapped image, and any other mode opens the preview.
            if ((isDirectSelectMode() && isSingleMode) || isSingleMode) {
                // When the camera cell is shown, position 0 asks for the camera and every other
                // position is shifted down by one: grid position 5 is image index 4.
                if (imageAdapter.getShowCamera()) {
                    if (position == 0) {
                        requestCamera();
                    } else {
                        selectSingleImage(position - 1);
                    }
                } else {
                    selectSingleImage(position);
                }
            } else {
                if (imageAdapter.getShowCamera()) {
                    if (position == 0) {
                        requestCamera();
                    } else {
                        previewImages(position - 1);
                    }
                } else {
                    previewImages(position);
                }
            }

        }
    };

    /**
     * Positions past the end of the adapter's list are ignored.
     */
    private void selectSingleImage(int position) {
        List<ImgUri> images = imageAdapter.getImages();
        if (position < images.size()) {
            ImgUri uri = images.get(position);
            Intent data = new Intent();
            // This path returns a single path string under EXTRA_RESULT, a third result shape
            // beside the string list and ImgUri list used elsewhere.
            data.putExtra("EXTRA_RESULT", uri.image);
            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().finish();
        }
    }

    /**
     * Builds the list the preview pages through, keeps the current selection with it, and starts
     * the preview for request 99.
     */
    private void previewImages(int currentPos) {
        Intent intent = new Intent(getActivity(), ImageScanActivity.class);

        List<ImgUri> images = imageAdapter.getImages();
        List<ImgUri> newImages = new ArrayList<ImgUri>();
        // When grouped by time, entries with an empty image path are left out, so the tapped
        // position must be remapped. Example: [empty, a, b, empty, c] with position 4 gives [a, b,
        // c] and index 2. A tap on an empty entry opens nothing.
        if (imageAdapter.getGroupByTime()) {
            String curImg = null;
            if (images.size() > currentPos) {
                curImg = images.get(currentPos).image;
                if (TextUtils.isEmpty(curImg)) {
                    return;
                }
            }
            for (ImgUri img : images) {
                if (!TextUtils.isEmpty(img.image)) {
                    newImages.add(img);
                }
            }

            // If the position was past the end, curImg stays null and the position is passed on
            // unchanged.
            if (curImg != null) {
                for (int i = 0; i < newImages.size(); i++) {
                    if (TextUtils.equals(newImages.get(i).image, curImg)) {
                        currentPos = i;
                        break;
                    }
                }
            }
        } else {
            newImages.addAll(images);
        }
        // The image list goes through the process-wide DataHolder under a fixed key, while the
        // selection and limits travel as Intent extras.
        DataHolder.getInstance().put("IMG_PREVIEW_DATA", newImages);
        intent.putExtra("IMG_PREVIEW_INDEX", currentPos);
        ArrayList<ImgUri> andSelectedUris = new ArrayList<ImgUri>();
        andSelectedUris.addAll(selectedImages);
        intent.putExtra("IMG_RESULT_LIST", andSelectedUris);
        intent.putExtra("EXTRA_SELECT_COUNT", getSelectCount());
        intent.putExtra("EXTRA_MAX_PIC_SIZE", getMaxPicSize());
        startActivityForResult(intent, 99);
    }

    private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                             int totalItemCount) {
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request codes: 100 is camera capture, 99 is preview from the grid, 98 is preview of the
        // current selection.
        if (requestCode == 100) {

            if (resultCode == Activity.RESULT_OK) {

                if (cameraImageFile != null) {
                    // The media scanner broadcast asks the system to index the new photo, so it
                    // can show up in later media store queries.
                    getActivity().sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(cameraImageFile)));

                    Intent resultIntent = new Intent();
                    ArrayList<ImgUri> results = new ArrayList<ImgUri>();
                    // A captured photo finishes the activity at once as a one-item ImgUri list,
                    // whatever the select mode.
                    ImgUri path = new ImgUri("0", cameraImageFile.getAbsolutePath());
                    results.add(path);

                    resultIntent.putExtra("EXTRA_RESULT", results);
                    getActivity().setResult(Activity.RESULT_OK, resultIntent);
                    getActivity().finish();
                }

            } else {
                // After a cancelled or failed capture, the file created in openCamera is deleted.
                // Deletion is attempted once if the file still exists.
                if (cameraImageFile != null && cameraImageFile.exists()) {
                    boolean b = cameraImageFile.delete();
                    if (b) {
                        cameraImageFile = null;
                    }
                }

            }

        } else if (requestCode == 99) {

            // Request 99 handles any result code as long as data is present, while request 98 also
            // requires RESULT_OK.
            if (data != null) {

                ArrayList<ImgUri> images = (ArrayList<ImgUri>) data.getSerializableExtra("IMG_RESULT_LIST");

                // CLICK_COMMIT_BTN means the user confirmed inside the preview, so the returned
                // list becomes the final result; otherwise it only replaces the selection here.
                if (data.getBooleanExtra("CLICK_COMMIT_BTN", false)) {
                    finishWithResults(images);
                } else {
                    handleResults(images, getSelectMode());
                }
            }
        } else if (requestCode == 98) {

            if (data != null && resultCode == Activity.RESULT_OK) {
                ArrayList<ImgUri> images = (ArrayList<ImgUri>) data.getSerializableExtra("IMG_RESULT_LIST");

                if (data.getBooleanExtra("CLICK_COMMIT_BTN", false)) {
                    finishWithResults(images);
                } else {
                    handleResults(images, getSelectMode());
                }
            }
        }
    }

    /**
     * Replaces the selection with the preview's list. In mode 1 the buttons are updated; in mode 0
     * the first non-null image finishes the activity with a one-item string list. Either way the
     * adapter's selection is set to the same list afterwards.
     */
    private void handleResults(ArrayList<ImgUri> images, int single) {
        selectedImages.clear();

        // An empty list clears the buttons in multi mode.
        if (images.size() == 0) {
            if (single == 1) {
                updateButtons(new ArrayList<ImgUri>());
            }
        } else {
            for (ImgUri uri : images) {
                if (uri != null) {
                    if (single == 1) {
                        selectedImages.add(uri);
                        updateButtons(selectedImages);
                    } else if (single == 0) {
                        Intent data = new Intent();
                        ArrayList<String> results = new ArrayList<String>();
                        results.add(uri.image);
                        data.putStringArrayListExtra("EXTRA_RESULT", results);
                        getActivity().setResult(Activity.RESULT_OK, data);
                        getActivity().finish();

                        break;
                    }
                }
            }
        }

        // The adapter gets the preview's list itself, including any null entries that the loop
        // above skipped.
        imageAdapter.setSelectedImages(images);
    }

    /**
     * The selection, the sort order and the cursor reads all index this array: 0 path, 2 date
     * added, 3 MIME type, 4 size.
     */
    private final String[] IMAGE_PROJECTION = new String[]{
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.MIME_TYPE,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media._ID, };

    /**
     * Returns an empty string when the format is null or empty; otherwise formats the millisecond
     * time in the default locale and time zone.
     */
    private String formatDate(long c, String format) {
        Date date = new Date(c);
        SimpleDateFormat sdf = null;
        if (format != null && !TextUtils.isEmpty(format)) {
            sdf = new SimpleDateFormat(format);
        } else {
            return "";
        }
        return sdf.format(date);
    }

    /**
     * Any parse failure, including null input, yields 0, so a missing date is formatted as the
     * epoch time.
     */
    private long parseLong(String value) {
        long s = 0L;
        try {
            s = Long.valueOf(value);
        } catch (Exception ignored) {
        }
        return s;
    }

    /**
     * Loader callbacks: the query returns media rows newest first, and each finished load replaces
     * the grid and, once only, fills the folder list.
     */
    private LoaderManager.LoaderCallbacks<Cursor> loaderCallbacks = new LoaderManager.LoaderCallbacks<Cursor>() {

        @Override
        public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {

            // Both queries skip rows with size 0 and keep only the listed MIME types, sorted by
            // date added, descending.
            if (isShowGif()) {
                return new CursorLoader(getActivity(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        IMAGE_PROJECTION, IMAGE_PROJECTION[4] + ">0 AND (" + IMAGE_PROJECTION[3] + " = ? OR " + IMAGE_PROJECTION[3] + " = ? OR " + IMAGE_PROJECTION[3] + " = ?) ",
                        new String[]{"image/jpeg", "image/png", "image/gif"}, IMAGE_PROJECTION[2] + " DESC");
            }

            return new CursorLoader(getActivity(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    IMAGE_PROJECTION, IMAGE_PROJECTION[4] + ">0 AND (" + IMAGE_PROJECTION[3] + "=? OR " + IMAGE_PROJECTION[3] + "=?) ",
                    new String[]{"image/jpeg", "image/png"}, IMAGE_PROJECTION[2] + " DESC");

        }

        // An empty, closed or null cursor only hides the progress view and leaves the grid as it
        // was.
        public void handleCursor(Loader<Cursor> loader, Cursor cursor) {
            MultiImageSelectorFragment.this.cursor = cursor;
            if (progressView != null) {
                progressView.setVisibility(View.GONE);
            }

            if (cursor != null && !cursor.isClosed() && cursor.getCount() > 0) {
                List<ImgUri> images = new ArrayList<ImgUri>();
                cursor.moveToFirst();
                do {
                    String path = cursor.getString(cursor.getColumnIndexOrThrow(IMAGE_PROJECTION[0]));
                    String date = cursor.getString(cursor.getColumnIndexOrThrow(IMAGE_PROJECTION[2]));
                    String mimeType = cursor.getString(cursor.getColumnIndexOrThrow(IMAGE_PROJECTION[3]));
                    // DATE_ADDED is read as seconds and multiplied by 1000 for the millisecond
                    // Date, then shown as month and day.
                    String time = formatDate(parseLong(date) * 1000L, "MM月dd日");
                    // Rows whose file no longer exists on disk are skipped, so the grid can hold
                    // fewer images than the cursor has rows.
                    if (FileUtil.fileExists(path)) {
                        ImgUri uri = new ImgUri("0", path);
                        uri.leftTime = time;
                        uri.isGif = TextUtils.equals(mimeType, "image/gif");
                        images.add(uri);

                        // Images are grouped by absolute parent directory. Since rows arrive
                        // newest first, each folder's cover is its newest image.
                        if (!foldersLoaded) {
                            File parentFile = new File(path).getParentFile();
                            if (parentFile != null && parentFile.exists()) {
                                String dirPath = parentFile.getAbsolutePath();
                                Folder folder = findFolder(dirPath);
                                if (folder == null) {
                                    Folder folder1 = new Folder();
                                    folder1.name = parentFile.getName();
                                    folder1.dirPath = dirPath;
                                    folder1.cover = uri;
                                    List<ImgUri> list = new ArrayList<ImgUri>();
                                    list.add(uri);
                                    folder1.images = list;
                                    folders.add(folder1);
                                } else {
                                    folder.images.add(uri);
                                }
                            }
                        }
                    }
                } while (cursor.moveToNext());

                // The grid is refilled first, and only then is the folder list handed to its
                // adapter and the flag set.
                updateImageList(images);

                if (!foldersLoaded) {
                    folderAdapter.setFolders(folders);
                    foldersLoaded = true;
                }
            }
        }

        @Override
        public void onLoadFinished(Loader<Cursor> listLoader, Cursor cursor) {
            handleCursor(listLoader, cursor);
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {

        }
    };

    /**
     * setImages replaces the adapter's list, which would drop the check marks, so the current
     * selection is copied and restored right after.
     */
    private void updateImageList(List<ImgUri> nextImages) {
        imageAdapter.setImages(nextImages);

        if (selectedImages != null && selectedImages.size() > 0) {
            List<ImgUri> andSelectedUris = new ArrayList<ImgUri>();
            for (ImgUri uri : selectedImages) {
                andSelectedUris.add(uri);
            }
            imageAdapter.restoreSelection(andSelectedUris);
        }
    }

    @Override
    public void onDestroy() {
        // The cursor is passed to Utils.closeQuietly before the superclass teardown.
        Utils.closeQuietly(cursor);
        super.onDestroy();
    }
}
