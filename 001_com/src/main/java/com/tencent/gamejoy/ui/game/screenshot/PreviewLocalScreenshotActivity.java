/*
 * Shows the paths from "EXT_LIST" in a pager with a footer checkbox that toggles whether the
 * current image is selected. allPaths keeps the full list and indexes the pages, while pictures
 * starts as the same paths and becomes the selected subset. The checkbox icon's alpha is 255 for
 * selected and 100 for not, and it is reset to 255 when pausing or finishing. Confirm opens the
 * upload screen with the selection. finish always returns RESULT_CANCELED with the current
 * selection, while an OK result from the upload screen is passed back.
 */
package com.tencent.gamejoy.ui.game.screenshot;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.global.activity.PicViewPagerActivity;
import com.tencent.gamejoy.ui.global.widget.AnimationListener;

import java.util.ArrayList;

public class PreviewLocalScreenshotActivity extends PicViewPagerActivity implements
        View.OnClickListener {

    public static void start(ArrayList list, String title, int maxUplaod, boolean result,Activity activity) {
        // Uses 1988 as the request code.
        start(list, title, maxUplaod, result, 1988, activity);
    }

    /**
     * A null or empty list starts nothing. The value passed as resultCode is the request code
     * given to startActivityForResult. With FLAG_ACTIVITY_REORDER_TO_FRONT, an existing instance
     * is brought forward and receives onNewIntent instead of onCreate.
     */
    public static void start(ArrayList list, String title, int maxUplaod, boolean result, int resultCode, Activity activity) {
        if (list != null && !list.isEmpty()) {
            Intent intent = new Intent(activity, PreviewLocalScreenshotActivity.class);
            intent.putStringArrayListExtra("EXT_LIST", list);
            intent.putExtra("EXT_TITLE", title);
            intent.putExtra("EXT_UPLOAD_MAX", maxUplaod);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.putExtra("EXT_RESULT", result);
            activity.startActivityForResult(intent, resultCode);
        }
    }

    // 预览的全部图片路径，pictures 为其中当前选中的部分
    ArrayList allPaths = new ArrayList<String>();
    /**
     * The same adapter is returned by onInviteDismissed and set on the pager again in
     * onActivityResult.
     */
    private PagerAdapter pagerAdapter = new PreviewLocalPagerAdapter(this);
    View footerView;
    private CheckedTextView selectCheckbox;
    private int maxUploadCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxUploadCount = getIntent().getIntExtra("EXT_UPLOAD_MAX", 9);
        initToolbar();
        initFooter();
        scheduleHide();
    }

    private void initFooter() {
        footerView = View.inflate(this, R.layout.ly_screeshot_local_preview_footer, null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        ((ViewGroup) viewPager.getParent()).addView(footerView, params);
        selectCheckbox = (CheckedTextView) footerView.findViewById(R.id.txtv_selected);
        selectCheckbox.setOnClickListener(this);
    }

    private void initToolbar() {
        getTitlebar().getTitleTextView().setText(getIntent().getStringExtra("EXT_TITLE"));
        // The right text view's width is tripled, as in LocalScreenShotGallery, to fit the confirm
        // counter.
        getTitlebar().getRightTextView().getLayoutParams().width *= 3;
        getTitlebar().getRightTextView().setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        getTitlebar().getRightTextView().setVisibility(View.VISIBLE);
        getTitlebar().getRightTextView().setOnClickListener(this);
        updateConfirmText();
    }

    void updateConfirmText() {
        // The count is of selected paths, not of all pages: 3 kept out of 5 shown with a limit of
        // 9 reads "confirm (3 / 9)".
        getTitlebar().getRightTextView().setText(String.format("确认 (%d / %d)", pictures.size(), maxUploadCount));
    }

    @Override
    public void onPageSelected(int index) {
        try {
            // Uses allPaths because page indexes refer to the full list. Any exception, such as a
            // null checkbox before initFooter has run, is ignored.
            selectCheckbox.getCompoundDrawables()[0].setAlpha(pictures.contains(allPaths.get(index)) ? 255 : 100);
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View v) {
        if (getTitlebar().getRightTextView() == v) {
            if (pictures.isEmpty()) {
                showToast("您还没有选择要上传的图片");
            } else {
                ScreenShotUploadActivity.start(pictures, getIntent().getBooleanExtra("EXT_RESULT", false), this);
            }
        } else if (selectCheckbox == v) {
            // Looked up in allPaths, which never shrinks, so the current page still maps to its
            // path after deselection.
            String path = (String) allPaths.get(viewPager.getCurrentItem());
            if (pictures.contains(path)) {
                pictures.remove(path);
                selectCheckbox.getCompoundDrawables()[0].setAlpha(100);
            } else {
                selectCheckbox.getCompoundDrawables()[0].setAlpha(255);
                pictures.add(path);
            }
            pagerAdapter.notifyDataSetChanged();
            updateConfirmText();
        }
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putStringArrayListExtra("EXT_LIST", pictures);
        // Always returns RESULT_CANCELED with the selection, so the caller can resync even when
        // nothing was uploaded.
        setResult(RESULT_CANCELED, intent);
        selectCheckbox.getCompoundDrawables()[0].setAlpha(255);
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            // Calls super.finish to bypass this class's finish, which would replace the OK result
            // with RESULT_CANCELED.
            super.finish();
        } else if (resultCode == RESULT_CANCELED && data != null && data.hasExtra("EXT_LIST")) {
            // The old list is emptied and then replaced by the upload screen's list. Re-setting
            // the adapter and restoring the position rebuilds the pages in place.
            pictures.clear();
            pictures = data.getStringArrayListExtra("EXT_LIST");
            int current = viewPager.getCurrentItem();
            viewPager.setAdapter(onInviteDismissed());
            viewPager.setCurrentItem(current);
            viewPager.computeScroll();
            updateConfirmText();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected PagerAdapter onInviteDismissed() {
        return pagerAdapter;
    }

    @Override
    protected ArrayList loadPictures() {
        // Both lists start out holding every path from the intent.
        loadFromIntent(getIntent());
        return pictures;
    }

    private void loadFromIntent(Intent intent) {
        pictures = intent.getStringArrayListExtra("EXT_LIST");
        // A copy, so removing from pictures never changes the pages.
        allPaths = new ArrayList<String>(pictures);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        loadFromIntent(intent);
        pagerAdapter.notifyDataSetChanged();
        updateConfirmText();

        // start() in this class never sets "EXT_POS", so such launches go to page 0.
        viewPager.setCurrentItem(intent.getIntExtra("EXT_POS", 0));
        super.onNewIntent(intent);
    }

    @Override
    public View[] getAnimatedViews() {
        return new View[] {
                titlebar, footerView
        };
    }

    @Override
    public AnimationListener getShowListener() {
        return new PreviewLocalShowListener(this);
    }

    @Override
    public AnimationListener getHideListener() {
        return new PreviewLocalHideListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Brings the checkbox alpha back in line with the current page, after onPause reset it.
        onPageSelected(viewPager.getCurrentItem());
    }

    @Override
    protected void onPause() {
        super.onPause();
        selectCheckbox.getCompoundDrawables()[0].setAlpha(255);
    }

}
