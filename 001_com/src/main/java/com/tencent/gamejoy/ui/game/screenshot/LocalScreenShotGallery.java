/*
 * Lets the user pick local screenshots from a grid, up to a limit (default 9, or
 * "EXT_UPLOAD_MAX"). Files come from the "EXT_PATH" directory or the default screenshot location.
 * ScreenShotUtils.sortFiles gets a LocalSortCallback, and showFiles posts a LocalFilesLoader to
 * the UI thread. The selection is kept as absolute path strings and is mirrored in the grid cells,
 * in a "confirm (n / max)" title button and in an animated bottom preview bar. Preview opens
 * PreviewLocalScreenshotActivity and confirm opens ScreenShotUploadActivity. An OK result from
 * either is passed back and closes this screen, while a canceled result that carries "EXT_LIST"
 * replaces the selection.
 */
package com.tencent.gamejoy.ui.game.screenshot;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.component.ui.widget.image.AsyncImageView;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.business.screeshot.ScreenShotUtils;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.widget.AbsViewHolder;
import com.tencent.gamejoy.ui.global.widget.QQGameEmptyView;

import java.io.File;
import java.util.ArrayList;

/**
 * 本地截图列表，可选择多张截图进行预览或上传
 */
public class LocalScreenShotGallery extends TActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    /**
     * Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
     * context. Both branches then start the same intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LocalScreenShotGallery.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            context.startActivity(intent);
        }

    }

    ScreenshotGridAdapter adapter;
    private GridView gridView;
    /**
     * Holds absolute paths in the order they were tapped. isSelected and removal match by path
     * string, not by File identity.
     */
    private ArrayList<String> selectedPaths = new ArrayList<String>();
    private TextView previewButton;
    /**
     * This is only a fallback; onCreate overwrites it from the intent, with 9 again as the
     * default.
     */
    private int maxUploadCount = 9;
    /**
     * Forwarded as "EXT_RESULT" to the preview and upload screens.
     */
    private boolean returnResult = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_screenshot_local);
        returnResult = getIntent().getBooleanExtra("EXT_RESULT", false);
        maxUploadCount = getIntent().getIntExtra("EXT_UPLOAD_MAX", 9);
        // initGrid must come before loadScreenShots and setSelectedList, because the empty view is
        // added to the grid's parent and the selection calls notifyDataSetChanged on the adapter.
        initGrid();
        initTitleBar();
        loadScreenShots();
        // If "EXT_LIST" is missing, the selection stays empty (see setSelectedList).
        setSelectedList(getIntent().getStringArrayListExtra("EXT_LIST"));
    }

    /**
     * The empty view is added to the grid's parent at full size, on top of the grid. Its text
     * comes from "EXT_EMPTY_HINT" when present, otherwise from a fixed default message.
     */
    private void showEmptyView() {
        QQGameEmptyView emptyView = new QQGameEmptyView(this);
        if (getIntent().hasExtra("EXT_EMPTY_HINT")) {
            emptyView.setMessage(getIntent().getStringExtra("EXT_EMPTY_HINT"));
        } else {
            emptyView.setMessage("还没有截图哦，快使用手游宝助手在游戏中截图吧");
        }
        emptyView.setVisibility(View.VISIBLE);
        ((ViewGroup) gridView.getParent()).addView(emptyView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    void loadScreenShots() {
        File[] files;
        if (getIntent().hasExtra("EXT_PATH")) {
            files = ScreenShotUtils.listFiles2(getIntent().getStringExtra("EXT_PATH"));
        } else {
            files = ScreenShotUtils.getScreenShotFiles();
        }

        // A null or empty result shows the empty view. Nothing is added to the adapter in this
        // method.
        if (files == null || files.length == 0) {
            showEmptyView();
        } else {
            ScreenShotUtils.sortFiles(files, new LocalSortCallback(this));
        }
    }

    void showFiles(final File... files) {
        // runOnUiThread runs the loader at once when already on the UI thread and posts it
        // otherwise, so this is safe to call from a background sort.
        runOnUiThread(new LocalFilesLoader(this, files));
    }

    private void initGrid() {
        gridView = (GridView) findViewById(R.id.gridview);
        adapter = new ScreenshotGridAdapter(this);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
    }

    private void initTitleBar() {
        if (getIntent().hasExtra("EXT_TITLE")) {
            getTitlebar().getTitleTextView().setText(getIntent().getStringExtra("EXT_TITLE"));
        } else {
            getTitlebar().getTitleTextView().setText("本地截图");
        }
        // Triples the laid-out width in place, e.g. 60 px becomes 180 px, to fit text like
        // "confirm (3 / 9)". It is only called once, from onCreate; calling it again would keep
        // growing the width.
        getTitlebar().getRightTextView().getLayoutParams().width *= 3;
        getTitlebar().getRightTextView().setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        getTitlebar().getRightTextView().setVisibility(View.VISIBLE);
    }

    @Override
    protected ToolbarStyle getToolbarStyle() {
        return ToolbarStyle.SUB_ACTIVITY;
    }

    boolean isSelected(File file) {
        return selectedPaths.contains(file.getAbsolutePath());
    }

    /**
     * The holder is read from the view tag that getView set. The dim layer uses INVISIBLE and the
     * check mark uses GONE when a cell is deselected.
     */
    void setItemSelected(View item, boolean selected) {
        GridItemHolder holder = (GridItemHolder) item.getTag();
        if (selected) {
            holder.dimFlag.setVisibility(View.VISIBLE);
            holder.selectedFlag.setVisibility(View.VISIBLE);
        } else {
            holder.dimFlag.setVisibility(View.INVISIBLE);
            holder.selectedFlag.setVisibility(View.GONE);
        }
    }

    /**
     * For example, 2 selected with a limit of 9 reads "confirm (2 / 9)". The preview bar is
     * refreshed along with it.
     */
    void updateConfirmButton() {
        getTitlebar()
                .getRightTextView()
                .setText(
                        String.format("确认 (%d / %d)", selectedPaths.size(), maxUploadCount));
        updatePreviewButton();
    }

    @SuppressLint("NewApi")
    void updatePreviewButton() {
        // The preview button is looked up and wired on the first call only.
        if (null == previewButton) {
            previewButton = (TextView) findViewById(R.id.txtv_preview);
            previewButton.setOnClickListener(this);
        }
        // The preview button's parent is the bottom bar that gets shown and animated.
        View bottomBar = (View) previewButton.getParent();
        // While nothing is selected and the bar has never been shown, it stays hidden. Once
        // visible, it is never set back to GONE.
        if (selectedPaths.isEmpty()) {
            if (bottomBar.getVisibility() != View.VISIBLE) {
                return;
            }
        }
        bottomBar.setVisibility(View.VISIBLE);
        previewButton.setText(String.format("预览  (%d)", selectedPaths.size()));
        // A top of 0 (e.g. before the first layout pass) skips the animation, so the bar just
        // appears. Otherwise it slides to its own bottom edge when the selection is empty and back
        // to its top when not: top 1000 and bottom 1100 gives y = 1100 when empty.
        if (bottomBar.getTop() != 0) {
            final ViewPropertyAnimator animator = bottomBar.animate();
            animator.setDuration(250);
            animator.y(selectedPaths.isEmpty() ? bottomBar.getBottom() : bottomBar.getTop());
            animator.start();
        }
    }

    /**
     * holder.data remembers which File the thumbnail was last loaded for.
     */
    class GridItemHolder extends AbsViewHolder {
        AsyncImageView thumbnail;
        View dimFlag;
        ImageView selectedFlag;
    }

    /**
     * Items are File objects. Resource 0 is passed because getView inflates its own layout instead
     * of using ArrayAdapter's default.
     */
    class ScreenshotGridAdapter extends ArrayAdapter {

        public ScreenshotGridAdapter(Context context) {
            super(context, 0);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View item;
            GridItemHolder holder;
            if (null == convertView) {
                item = View.inflate(getContext(), R.layout.item_screenshot_grid, null);
                holder = new GridItemHolder();
                item.setTag(holder);

                holder.thumbnail = (AsyncImageView) item.findViewById(R.id.imgview);
                // Cells are square and a third of the screen wide: on a 1080 px screen, w = 360.
                // The async loader is asked for a w×w clip to match.
                int w = getContext().getResources().getDisplayMetrics().widthPixels / 3;
                ViewGroup.LayoutParams params = holder.thumbnail.getLayoutParams();
                holder.thumbnail.getLayoutParams().height = w;
                params.width = w;
                holder.thumbnail.getAsyncOptions().setClipSize(w, w);

                holder.selectedFlag = (ImageView) item.findViewById(R.id.img_selected_flag);
                holder.dimFlag = item.findViewById(R.id.img_dim_flag);
                params = holder.dimFlag.getLayoutParams();
                holder.dimFlag.getLayoutParams().height = w;
                params.width = w;

            } else {
                item = convertView;
                holder = (GridItemHolder) item.getTag();
            }

            // Selection state is applied on every bind, because a recycled view still shows its
            // previous cell's state.
            final File f = (File) getItem(position);
            boolean selected = isSelected(f);
            setItemSelected(item, selected);
            // Skips setAsyncImageUrl when the recycled view already holds this path, so refreshes
            // such as notifyDataSetChanged do not restart the image load.
            if (null != holder.data && ((File) holder.data).getAbsolutePath().equals(f.getAbsolutePath())) {
                // 同一文件已加载，不重复设置图片
            } else {
                holder.data = f;
                holder.thumbnail.setAsyncImageUrl(f.getAbsolutePath());
            }

            return item;
        }
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The position is reported 1-based.
        MainLogicCtrl.statics.reportActivityEventCode(this, position + 1, "", new String[]{"03"});
        File f = (File) adapter.getItem(position);
        boolean selected = isSelected(f);
        if (!selected) {
            // The limit is checked only when adding; deselecting is always allowed. With a limit
            // of 9 and 9 selected, a tenth tap shows the toast and changes nothing.
            if (selectedPaths.size() >= maxUploadCount) {
                showToast(String.format("最多选择%d张图片哦", maxUploadCount));
                return;
            }
            selectedPaths.add(f.getAbsolutePath());
            setItemSelected(view, true);
        } else {
            selectedPaths.remove(f.getAbsolutePath());
            setItemSelected(view, false);
        }

        updateConfirmButton();

    }

    @Override
    public void onClick(View v) {
        if (previewButton == v) {
            // The current title text is passed on, so the preview shows the same heading.
            PreviewLocalScreenshotActivity.start(selectedPaths,
                    (String) getTitlebar().getTitleTextView().getText(),
                    maxUploadCount,
                    returnResult, this);
            MainLogicCtrl.statics.reportActivityPage(this, new String[]{"04"});
        } else if (getTitlebar().getRightTextView() == v) {
            // Confirming needs at least one selected path.
            if (selectedPaths.isEmpty()) {
                showToast("您还没有选择要上传的图片");
            } else {
                ScreenShotUploadActivity.start(selectedPaths,returnResult, this);
                MainLogicCtrl.statics.reportActivityPage(this, new String[]{"05"});
            }
        }
    }

    /**
     * Clears first, then copies. A null list throws inside addAll, and the catch leaves the
     * selection empty. Every exception here is ignored.
     */
    private void setSelectedList(ArrayList list) {
        try {
            selectedPaths.clear();
            selectedPaths.addAll(list);
            adapter.notifyDataSetChanged();
            updateConfirmButton();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // An OK result from the preview or upload screen is passed on unchanged and this screen
        // closes, so the result reaches whoever started this one.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        } else if (resultCode == RESULT_CANCELED && data != null) {
            setSelectedList(data.getStringArrayListExtra("EXT_LIST"));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only the selection is replaced. Files are not reloaded, and getIntent() still returns
        // the original intent because setIntent is not called.
        if (intent.hasExtra("EXT_LIST")) {
            setSelectedList(intent.getStringArrayListExtra("EXT_LIST"));
        }
        super.onNewIntent(intent);
    }

    @Override
    public String hasBaseApplication() {
        return "1034";
    }
}
