/*
 * Shows the image paths passed in the "EXT_LIST" extra in a full-screen pager, with a delete icon
 * in the title bar and a title that reads "current/total". Tapping the icon opens a confirm dialog
 * whose buttons are handled by DeleteConfirmListener and DeleteCancelListener. When the activity
 * finishes with the deleted flag set, it returns the remaining list as an RESULT_OK result.
 * Otherwise it leaves the default canceled result.
 */
package com.tencent.gamejoy.ui.game.screenshot;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.View;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.global.activity.PicViewPagerActivity;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;
import com.tencent.gamejoy.ui.global.widget.AnimationListener;

import java.util.ArrayList;

public class DeleteUploadListAcitivty extends
        com.tencent.gamejoy.ui.global.activity.PicViewPagerActivity implements
        View.OnClickListener {

    /**
     * Created once for each activity instance and handed to the base class through
     * onInviteDismissed, so each request gets this same adapter.
     */
    PicViewPagerActivity.SimplePicturePagerAdapter pictureAdapter = new DeleteUploadPagerAdapter(this);

    // 为 true 时关闭页面会把剩余的图片列表作为结果返回
    boolean deleted = false;

    /**
     * A null list starts nothing. The list and the start position travel as extras, and the result
     * comes back to the caller's onActivityResult under request code 1988.
     */
    public static void start(ArrayList images, int initPos, Activity activity) {
        if (images != null) {
            Intent intent = new Intent(activity,
                    DeleteUploadListAcitivty.class);
            intent.putStringArrayListExtra("EXT_LIST", images);
            intent.putExtra("EXT_POS", initPos);
            activity.startActivityForResult(intent,
                    1988);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This runs after super.onCreate because initToolbar uses the inherited title bar, pager
        // and picture list.
        super.onCreate(savedInstanceState);
        initToolbar();
        scheduleHide();
    }

    /**
     * The index is shown 1-based: item 0 of a 5-image list reads "1/5". It is recomputed on each
     * page change.
     */
    final void updateTitle() {
        getTitlebar()
                .getTitleTextView()
                .setText(
                        String.format("%d/%d", viewPager.getCurrentItem() + 1,
                                pictures.size()));
    }

    private void initToolbar() {
        updateTitle();
        getTitlebar().getRightImageView().setVisibility(View.VISIBLE);
        getTitlebar().getRightImageView().setImageResource(R.drawable.ic_delete);
        getTitlebar().getRightImageView().setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The comparison is by identity, so only the title bar's right icon triggers the dialog.
        if (getTitlebar().getRightImageView() == v) {
            showDeleteConfirm();
        }
    }

    @Override
    public void onPageSelected(int index) {
        super.onPageSelected(index);
        updateTitle();
    }

    private void showDeleteConfirm() {
        AlertDialogCustom.Configuration cfg = new AlertDialogCustom.Configuration();
        cfg.message = "删除该照片?";
        cfg.okButtonResIds[0] = R.string.gamejoy_delete_video_confirm;
        cfg.cancelButtonResIds[0] = R.string.str_cancel;
        AlertDialogCustom dialog = new AlertDialogCustom(this,
                R.style.dialog, cfg);
        dialog.showDoubleButton(new DeleteConfirmListener(this, dialog),
                new DeleteCancelListener(this, dialog));
        dialog.show();
    }

    @Override
    public void finish() {
        // If nothing set the flag, no result is set, and the caller receives Android's default
        // RESULT_CANCELED with no data.
        if (deleted) {
            setResult(Activity.RESULT_OK, new Intent().putExtra("EXT_LIST", pictures));
        }
        super.finish();
    }

    @Override
    protected PagerAdapter onInviteDismissed() {
        return pictureAdapter;
    }

    @Override
    protected ArrayList loadPictures() {
        // Reads the same extra that start() wrote. It is null if the extra is absent.
        return getIntent().getStringArrayListExtra("EXT_LIST");
    }

    @Override
    public View[] getAnimatedViews() {
        // Only the title bar takes part in the show/hide animation.
        return new View[] { titlebar };
    }

    @Override
    public AnimationListener getShowListener() {
        // Returns no listener, so the show animation has no callback. The delete icon's click
        // listener is attached again each time this is asked for.
        getTitlebar().getRightImageView().setOnClickListener(this);
        return null;
    }

    @Override
    public AnimationListener getHideListener() {
        return new DeleteAnimationListener(this);
    }

}
