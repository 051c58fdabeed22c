/*
 * Shows local videos in a grid, either for one game package or, when the package is empty or the
 * allPackages marker, for every package. onCreate fills the adapter from VideoManager's current
 * lists and onResume starts an asynchronous scan whose results go to LocalVideoHandler. In
 * selection mode the screen is started for a result, and a nested selection's result under request
 * code 1 is passed back to its own caller before finishing. When the comeFromQmi extra is set, a
 * share target is chosen at start and the task is moved to the back on finish.
 */
package com.tencent.gamejoy.ui.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.business.game.VideoManager;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.game.adapter.LocalVideoAdapter;
import com.tencent.gamejoy.ui.global.widget.QQGameEmptyView;

public class LocalVideoActivity extends TActivity {
    /**
     * Plain browsing launch; a null package leaves the extra unset, which onCreate treats like
     * allPackages.
     */
    public static void start(Context context, String gamePackageName) {
        Intent intent = new Intent(context, LocalVideoActivity.class);
        if (gamePackageName != null) {
            intent.putExtra("LocalVideoActivity.gamePackageName", gamePackageName);
        }
        context.startActivity(intent);
    }

    /**
     * With selectVideo true the context is cast to TActivity and started for a result under
     * request code 1, which onActivityResult here also checks; otherwise it is a plain start.
     */
    public static void startSelection(Context context, String gamePackageName, boolean selectVideo) {
        Intent intent = new Intent(context, LocalVideoActivity.class);
        if (gamePackageName != null) {
            intent.putExtra("LocalVideoActivity.gamePackageName", gamePackageName);
        }
        intent.putExtra("LocalVideoActivity.selectvideo", selectVideo);
        if (selectVideo) {
            ((TActivity) context).startActivityForResult(intent, 1);
        } else {
            context.startActivity(intent);
        }
    }

    private GridView gridView;

    QQGameEmptyView emptyView;

    LocalVideoAdapter adapter;

    private String gamePackageName;

    RelativeLayout myEmptyLayout;

    private boolean selectMode = false;

    private boolean comeFromQmi = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_local_video);
        setTitleText("选择本地视频");

        gamePackageName = getIntent().getStringExtra("LocalVideoActivity.gamePackageName");

        comeFromQmi = getIntent()
                .getBooleanExtra("LocalVideoActivity.comeFromQmi", false);
        // Sets the shared static target on ShareVideoActivity to TARGET_GAME.
        if (comeFromQmi) {
            ShareVideoActivity.setShareTarget(ShareVideoActivity.TARGET_GAME);
        }
        // The source id is set only when the extra is present, so a missing extra does not
        // overwrite it with 0.
        if (getIntent().hasExtra("share_sybid")) {
            ShareVideoActivity.setSourceId(getIntent().getLongExtra(
                    "share_sybid", 0L));
        }

        selectMode = getIntent().getBooleanExtra("LocalVideoActivity.selectvideo", false);

        gridView = (GridView) findViewById(R.id.local_video_gridview);
        emptyView = (QQGameEmptyView) findViewById(R.id.local_video_emptyview);
        gridView.setEmptyView(emptyView);
        if (selectMode) {
            adapter = new LocalVideoAdapter(this, true);
        } else {
            adapter = new LocalVideoAdapter(this);
        }
        // An empty package or the allPackages marker shows VideoManager's full list; any other
        // package shows only its own videos.
        if (TextUtils.isEmpty(gamePackageName)
                || gamePackageName.equals("LocalVideoActivity.allPackages")) {
            adapter.setVideos(VideoManager.getInstance().getVideoList());
        } else {
            adapter.setVideos(VideoManager
                    .getInstance().getLocalVideos(gamePackageName));
        }
        gridView.setAdapter(adapter);

        myEmptyLayout = (RelativeLayout) super.findViewById(R.id.layout_my_empty);
    }

    /**
     * Created when the activity object is constructed, before onCreate, so it exists for the scans
     * started in onResume.
     */
    private Handler handler = new LocalVideoHandler(this);

    @Override
    public String hasBaseApplication() {
        return "1032";
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A rescan runs on every resume, but only when a package extra was given; with none, the
        // grid keeps the list loaded in onCreate.
        if (gamePackageName != null) {
            // The empty view shows a loading message while the scan runs.
            emptyView.setMessage(R.string.gamejoy_local_video_loading);
            if (gamePackageName.equals("LocalVideoActivity.allPackages")) {
                VideoManager.getInstance().scanAllLocalVideosAsync(handler);
            } else {
                VideoManager.getInstance().scanLocalVideosAsync(gamePackageName,
                        handler);
            }
        }
    }

    @Override
    protected ToolbarStyle getToolbarStyle() {
        return ToolbarStyle.SUB_ACTIVITY;
    }

    @Override
    public void finish() {
        // With comeFromQmi set, the task is moved to the back before the activity finishes.
        if (comeFromQmi) {
            moveTaskToBack(true);
        }
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On an OK result with data from the nested selection, the intent is pointed at
        // UserVideosActivity and returned as this screen's own result before it finishes;
        // cancelled results just fall through.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK && data != null) {
                data.setClass(this, UserVideosActivity.class);
                setResult(RESULT_OK, data);
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
