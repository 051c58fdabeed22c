/*
 * Runs a chat-style edit page: a text box that starts with a highlighted read-only prefix and caps
 * the user's text, a face panel, a grid of attached photos, and back and send controls.
 * initContentView binds the views, hooks the soft keyboard, then fills everything from the base
 * class's getters in refreshViews. Photos are held twice, photoPaths with the real paths and
 * photoItems with the grid cells, which may end in a "+" tile; setPhotos and removePhoto update
 * both lists and recheck the send button. A global-layout listener measures the keyboard from the
 * window's visible frame and keeps the height in a static field, so a place holder and the face
 * panel can take the keyboard's room. Leaving goes through showQuitConfirmIfNeeded, and sending
 * goes through a cooldown check before checkAndSend.
 */
package com.tencent.gamemgc.star.home.edit;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.GridView;
import android.widget.TextView;

import com.tencent.component.ui.widget.qqface.MGCFaceUtil;
import com.tencent.component.ui.widget.qqface.QQFaceCompoundView;
import com.tencent.component.ui.widget.qqface.SupportFaceEditText;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamemgc.activity.topic.CommonAdapter;
import com.tencent.gamemgc.activity.topic.ImageChooseActivity;
import com.tencent.gamemgc.activity.topic.PreviewImageActivity;
import com.tencent.gamemgc.activity.topic.ViewHolder;
import com.tencent.gamemgc.common.DirManager;
import com.tencent.gamemgc.common.ui.component.ConfirmDialog;
import com.tencent.gamemgc.common.ui.component.MGCImageView;
import com.tencent.gamemgc.common.util.DeviceUtils;
import com.tencent.gamemgc.framework.log.ALog;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class WXLikeEditFragment extends IEditFragment {
    /**
     * Both log helpers write through ALog under one shared tag, at info and debug level.
     */
    private static void logInfo(String msg) {
        ALog.info("nibbleswan|WXLikeEditFragment", msg);
    }

    private static void logDebug(String msg) {
        ALog.debug("nibbleswan|WXLikeEditFragment", msg);
    }

    /** keyboard height */
    static int keyboardHeight = 0;

    /** readonly prefix shown before the user's input text */
    protected SpannableString prefixText = SpannableString.valueOf("");

    /** fields below are associated with views */

    /** send view on the top right corner of the view */
    protected TextView sendView;
    /** input area on which user enter text or face */
    protected SupportFaceEditText inputEdit;
    /** bottom area container */
    protected View bottomArea;
    /** left char-count reminder text view */
    private TextView charCountView;
    /** bottom toolbar area */
    public View bottomToolbarArea;
    /** button for capturing photo */
    private View captureButton;
    /** button for viewing user's photo album */
    private View albumButton;
    /** face button for showing face */
    View faceButton;
    /** the grid of face */
    QQFaceCompoundView facePanel;
    /** a view placed at the bottom from where the keyboard will overlap with later */
    View keyboardPlaceHolder;
    /** hold GridView for photo list data */
    private List<String> photoItems;
    /** the grid of photos */
    private GridView photoGrid;
    /** the photo taking Helper */
    private NewTakePhotoHelper photoHelper;
    /** photo adapter */
    private CommonAdapter<String> photoAdapter;
    /** path of photos */
    List<String> photoPaths;

    /** handler */
    Handler handler2;
    /** dialog for confirming quit operation */
    ConfirmDialog quitDialog;
    /**
     * Cleared each time the quit dialog is about to show and set by QuitConfirmListener; the
     * dismiss listener reads it to choose between closing the page and bringing the keyboard back.
     */
    boolean isQuitPending;
    boolean isSendPending;
    /** back button */
    private TextView backView;

    /** decoration view */
    View decorView;
    /**
     * Kept so onDestroyView can take it off the decor view's tree observer.
     */
    private KeyboardGlobalLayoutListener keyboardLayoutListener;
    /** 键盘高度校正值(>=0) 单位 PX */
    int keyboardOffset;
    /** kb visibility with respect to users */
    boolean isKeyboardVisible;
    boolean isFaceEnabled;
    boolean isPhotoEnabled;
    boolean isQuitDialogShown;
    boolean isKeyboardShown;
    /**
     * Makes applyKeyboardHeight act once per instance; heights measured later are stored but no
     * longer resize the views.
     */
    private boolean isKeyboardHeightApplied;
    /**
     * True once a height came from getKbHeight or from a measurement; until then the layout
     * listener records the first measured height even if it equals the static value.
     */
    boolean isKeyboardHeightKnown;
    boolean isSendCooldownActive;
    boolean isSending;

    @Override
    protected void initContentView(View rootView) {
        // The bind steps must run before setupKeyboardHook and refreshViews, which use facePanel,
        // keyboardPlaceHolder, inputEdit, sendView and the toolbar buttons.
        initHandler();
        bottomArea = rootView.findViewById(R.id.bottom_area);
        keyboardPlaceHolder = rootView.findViewById(R.id.keyboard_place_holder);

        bindButtons(rootView);
        bindInputViews(rootView);
        bindPhotoGrid(rootView);
        bindFacePanel(rootView);
        bindToolbar(rootView);
        setupKeyboardHook();
        refreshViews();
    }

    private void initHandler() {
        handler2 = new Handler();
        // Keeps the keyboard from opening by itself when the window first appears; onWindowFocus
        // opens it when needed.
        getHostActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    private void bindButtons(View rootView) {
        // The top-level area takes its own clicks, so only taps outside it reach the mask and can
        // close the page.
        rootView.findViewById(R.id.mask_layer_hit_detect_area).setOnClickListener(new MaskAreaClickListener(this));
        rootView.findViewById(R.id.top_level_area).setOnClickListener(new TopAreaClickListener(this));

        backView = (TextView) rootView.findViewById(R.id.imb_back);
        backView.setOnClickListener(new BackClickListener(this));
        sendView = (TextView) rootView.findViewById(R.id.txt_send);
        sendView.setOnClickListener(new SendClickListener(this));
    }

    /** return true if it's appropriate to exit this page */
    private boolean showQuitConfirmIfNeeded() {
        // Content means photos or text beyond the prefix; the dialog appears only when there is
        // content and needPopupConfirmDlg agrees, otherwise the caller may leave at once.
        boolean userWantWithdraw = (hasPhotos() || hasUserText());
        if (userWantWithdraw && needPopupConfirmDlg()) {
            // Reset before every showing, so a confirm from an earlier showing cannot make this
            // dismiss close the page.
            isQuitPending = false;
            logDebug("about to popup quit-confirm dialog");
            // The dialog is built once and reused; its listeners already point at this fragment,
            // so later calls only refresh the title.
            if (quitDialog == null) {
                quitDialog = new ConfirmDialog(getHostActivity(), getConfirmDlgTitle());
                quitDialog.setOnDismissListener(new QuitDialogDismissListener(this));

                quitDialog.setListener(new QuitConfirmListener(this));
            } else {
                quitDialog.setTitle(getConfirmDlgTitle());
            }

            // False when the dialog is up, and callers then wait for its dismiss; if it could not
            // show (activity finishing or an exception) this returns true and the caller leaves
            // without asking.
            return !showDialogSafely(quitDialog);
        }

        return true;
    }

    final boolean checkSendCooldown() {
        // A null prompt or an interval of zero or less turns the check off.
        if (getPromptWhenViolateMinSendInterval() != null && getMinIntervalInMS() > 0) {
            long t0 = getLastSendTimestamp();
            long interval = getMinIntervalInMS();
            // The last send time is compared against SystemClock.elapsedRealtime, so it must come
            // from that clock. Example: interval 3000 ms, last send 1200 ms ago: 1200 < 3000, so
            // the send is blocked and the prompt is formatted with 3000 / 1000 = 3.
            if (SystemClock.elapsedRealtime() - t0 < interval) {
                showToast(String.format(getPromptWhenViolateMinSendInterval(), interval / 1000));
                return true;
            }
        }

        return false;
    }

    final void updateSendButton() {
        // Called after every text, face and photo change; isSendBtnAlwaysEnabled keeps the button
        // enabled whatever canSend says.
        sendView.setEnabled(isSendBtnAlwaysEnabled() || canSend());
    }

    /** return true if there is content that can be sent */
    private boolean canSend() {
        // Text beyond the prefix is always enough; photos alone count only when
        // canSendWithoutInputText allows it.
        return (hasUserText() || (hasPhotos() && canSendWithoutInputText()));
    }

    private void bindInputViews(View rootView) {
        charCountView = (TextView) rootView.findViewById(R.id.txt_left_char_count_tips);
        // Stays hidden until updateCharCount finds the remaining count at or under the threshold.
        charCountView.setVisibility(View.GONE);

        inputEdit = (SupportFaceEditText) rootView.findViewById(R.id.edt_input);
        // The edit box's back key, taps and edits all feed into this fragment through these
        // listeners.
        inputEdit.setBackPressedListener(new InputBackPressedListener(this));
        inputEdit.setOnClickListener(new InputClickListener(this));
        inputEdit.addTextChangedListener(new InputTextWatcher(this));
    }

    private SpannableString buildHighlightedText(String prefix) {
        // A null or empty prefix gives an empty string, whose length 0 then means there is no
        // read-only part.
        prefix = nullToEmpty(prefix);
        String text = "";
        if (!TextUtils.isEmpty(prefix)) {
            text = String.format("%s", nullToEmpty(prefix));
        }
        SpannableString span = new SpannableString(text);
        // One span covers the whole prefix; for an empty text it covers nothing.
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#FF576b95")), 0, text.length(), 0);
        return span;
    }

    private boolean hasUserText() {
        // setInitialText puts the prefix at the start of the text, so only characters past its
        // length are the user's. Example: prefix length 5 and text length 5 means no user text.
        return inputEdit != null && inputEdit.getText().length() > prefixText.length();
    }

    /** warn user how many words left that they can enter*/
    private void showCharCountTips() {
        // Only turns the tip on; hiding is left to updateCharCount.
        if (shouldShowLeftCharCountWarning()) {
            if (charCountView != null) {
                charCountView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void updateCharCount(String inputText) {
        if (charCountView != null) {
            // The text includes the prefix, so its length is added back. Example: limit 140,
            // prefix 5, text 140: 140 + 5 - 140 = 5 left, shown when the threshold is 5 or more.
            int leftCount = getMaxCharCount() + prefixText.length() - inputText.length();
            if (leftCount <= getLeftCharCountThreshold()) {
                showCharCountTips();
                charCountView.setText(String.format("%s", leftCount));
            } else {
                charCountView.setVisibility(View.GONE);
            }
        }
    }

    /** set char count limit to EditText */
    private void limitInput(final int maxCount, final String violateCountLimitPrompt) {
        // setFilters replaces every filter the box had, so this length filter is the only one.
        inputEdit.setFilters(new InputFilter[] {new CharCountLimitFilter(this, maxCount, violateCountLimitPrompt)});
    }


    protected SpannableStringBuilder buildFaceText(String inputText) {
        // setInitialText skips a null result and uses only the prefix.
        return MGCFaceUtil.parseFaces(DLApp.getAppContext(), inputText);
    }

    private void setInitialText(String prefix, String inputText) {
        if (TextUtils.isEmpty(prefix)) {
            prefix = "";
        }

        if (TextUtils.isEmpty(inputText)) {
            inputText = "";
        }

        // prefixText is replaced before the filter next runs, since the filter and hasUserText
        // measure against it.
        prefixText = buildHighlightedText(prefix);
        SpannableStringBuilder spanInputText = new SpannableStringBuilder(prefixText);

        SpannableStringBuilder text = buildFaceText(inputText);
        if (text != null) {
            // Cuts the parsed text to getMaxCharCount characters, the same cap the filter allows
            // after the prefix.
            if (text.length() > getMaxCharCount()) {
                text.delete(getMaxCharCount(), text.length());
            }

            spanInputText.append(text);
        }

        // Tells the edit box where the read-only prefix ends, before the text is set.
        inputEdit.setMinSelectionEnd(prefixText.length());
        // setText runs through CharCountLimitFilter, which limitInput installed first; because of
        // the cut above, prefix plus text fits within maxCount plus the prefix length and nothing
        // is dropped. It also fires InputTextWatcher, which updates the count tip.
        inputEdit.setText(spanInputText);
        // Puts the cursor after the last character, so typing continues at the end.
        inputEdit.setSelection(spanInputText.length());
        updateSendButton();
    }

    private void bindPhotoGrid(View root) {
        photoPaths = new LinkedList<String>();
        photoGrid = ((GridView) root.findViewById(R.id.grd_photos));
        photoItems = new LinkedList<String>();
        // The adapter gets photoItems, the list that may carry the "+" tile, not photoPaths.
        photoAdapter = new PhotoGridAdapter(this, getHostActivity(), photoItems, R.layout.mgc_griditem_one_pic_for_wx_like_edit_fragment);
        photoGrid.setAdapter(photoAdapter);
    }

    final void openImageChooser() {
        if (canAddPhoto()) {
            this.hideKeyboard(inputEdit);
            // Request code 1 comes back through onActivityResult; the current paths and the limit
            // go along so the chooser can start from the present selection.
            ImageChooseActivity.startChooser(this, 1, getMaxPicCount(), photoPaths);
        }
    }

    final void removePhoto(String picPath) {
        // Removing from both lists keeps them matched; refreshPhotoGrid may then add the "+" tile
        // again. Example with a limit of 9: 9 photos and no tile, remove one, 8 remain, so the
        // tile is appended.
        photoPaths.remove(picPath);
        photoItems.remove(picPath);
        refreshPhotoGrid();
        photoAdapter.notifyDataSetChanged();
        updateSendButton();
    }

    private boolean canAddPhoto() {
        // When full, a toast with the limit is shown and false is returned, so callers stop.
        if (photoPaths.size() >= getMaxPicCount()) {
            showToast(String.format(getString(R.string.format_select_pic_max_count_toast), getMaxPicCount()));
            return false;
        } else {
            return true;
        }
    }

    final void onCaptureClick() {
        onReset();
        if (!canAddPhoto()) {
            onKeyboardHeightChanged(2);
            return;
        }

        this.hideKeyboard(inputEdit);
        if (photoHelper == null) {
            photoHelper = new NewTakePhotoHelper();
        }

        // Request code 3 is handed back to photoHelper in onActivityResult; the photo goes to the
        // public DCIM folder when it can be found, else to the app's image folder.
        photoHelper.takePhoto(this, 3, getPhotoDirectory(DirManager.getImageDir()), new CaptureCallback(this));
    }

    final void previewPhoto(String pictureUrl) {
        List<String> urls = new ArrayList<String>();
        int cur = 0;
        // Builds file URIs for every photo in order and keeps the index of the tapped one; with no
        // match the preview opens at 0, and with duplicate paths the last match wins.
        for (int i = 0; i < photoPaths.size(); ++i) {
            urls.add(PreviewImageActivity.toFileUri(photoPaths.get(i)));
            if (photoPaths.get(i).equals(pictureUrl)) {
                cur = i;
            }
        }

        this.hideKeyboard(inputEdit);
        // Request code 2 returns the kept URLs, which onActivityResult turns back into paths.
        PreviewImageActivity.start(this, 2, urls, cur, urls, getMaxPicCount());
    }

    private boolean hasPhotos() {
        return photoPaths != null && !photoPaths.isEmpty();
    }

    private static String getPhotoDirectory(String defaultDir) {
        String dcimDir = null;
        // getExternalStoragePublicDirectory exists only from API 8; any exception or empty path
        // falls back to defaultDir.
        if (Build.VERSION.SDK_INT >= 8) {
            try {
                dcimDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return !TextUtils.isEmpty(dcimDir) ? dcimDir : defaultDir;
    }

    private void refreshPhotoGrid() {
        boolean plusItemAdded = false; /// whether the plus item is present, later whether the list changed
        int realCount = 0;
        for (String uri: photoItems) {
            if ("+".equals(uri)) {
                plusItemAdded = true;
            } else {
                ++realCount;
            }
        }

        // The "+" tile is kept only while there is at least one photo and room for more. Example
        // with a limit of 9: 0 photos means no tile, 3 photos append one at the end, 9 photos
        // remove it.
        if (realCount < 1 || realCount >= getMaxPicCount()) {
            if (plusItemAdded) {
                plusItemAdded = true;
                photoItems.remove("+");
            } else {
                plusItemAdded = false;
            }
        } else {
            if (plusItemAdded) {
                plusItemAdded = false;
            } else {
                plusItemAdded = true;
                photoItems.add("+");
            }
        }

        if (photoGrid != null) {
            // With no cells at all the grid takes no space.
            photoGrid.setVisibility(photoItems.isEmpty() ? View.GONE : View.VISIBLE);
        }

        // Notifies only when this call changed the list; callers that replaced the photos notify
        // again themselves.
        if (plusItemAdded && photoAdapter != null) {
            photoAdapter.notifyDataSetChanged();
        }
    }

    private void setPhotos(String[] result) {
        // A null array leaves both lists as they were; otherwise both are replaced by the array in
        // the same order.
        if (null != result) {
            photoPaths.clear();
            photoItems.clear();
            for (int i = 0; i < result.length; ++i) {
                photoPaths.add(result[i]);
                photoItems.add(result[i]);
            }
            refreshPhotoGrid();
            if (photoAdapter != null) {
                photoAdapter.notifyDataSetChanged();
            }
            updateSendButton();
        }
    }

    private void bindFacePanel(View root) {
        facePanel = (QQFaceCompoundView) root.findViewById(R.id.qqface);
        // Starts hidden; the face button, the input tap and the pre-draw listeners switch it.
        facePanel.setVisibility(View.GONE);

        facePanel.setOnFaceClickListener(new FaceClickListener(this));
    }

    private void bindToolbar(View rootView) {
        bottomToolbarArea = rootView.findViewById(R.id.my_bottom_toolbar_area);

        faceButton = rootView.findViewById(R.id.img_face);
        faceButton.setOnClickListener(new FaceButtonClickListener(this));

        albumButton = rootView.findViewById(R.id.img_album);
        albumButton.setOnClickListener(new AlbumButtonClickListener(this));

        captureButton = rootView.findViewById(R.id.img_capture);
        captureButton.setOnClickListener(new CaptureButtonClickListener(this));
    }

    private void showKeyboard(View view) {
        toggleKeyboard(view, true);
    }

    private void hideKeyboard(View view) {
        toggleKeyboard(view, false);
    }

    /** 封装show/hide相关的调用 */
    private void toggleKeyboard(View view, boolean isShown) {
        InputMethodManager inputManager = (InputMethodManager) DLApp.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        // If the view cannot take focus, a show request ends in the hide call instead.
        if (isShown && view.requestFocus()) {
            inputManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } else {
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private static String nullToEmpty(String prefix) {
        return prefix == null ? "" : prefix;
    }

    /**
     * 处理显示的时候可能存在的问题
     */
    private boolean showDialogSafely(AlertDialog dlg) {
        // A finishing activity gets no dialog; an exception from show is printed and reported as
        // false.
        if (!getHostActivity().isFinishing()) {
            try {
                dlg.show();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    final void registerPreDrawListener() {
        // Each call adds a one-shot listener that removes itself at the next pre-draw.
        decorView = getHostActivity().getWindow().getDecorView();
        if (decorView != null) {
            decorView.getViewTreeObserver().addOnPreDrawListener(new KeyboardPreDrawListener(this));
        }
    }

    final void registerPreDrawListenerForFace() {
        decorView = getHostActivity().getWindow().getDecorView();
        if (decorView != null) {
            decorView.getViewTreeObserver().addOnPreDrawListener(new FacePanelPreDrawListener(this));
        }
    }

    private void setupKeyboardHook() {
        // A stored height above 0 sizes the place holder and face panel at once; otherwise the
        // place holder stays hidden until the layout listener measures a keyboard.
        keyboardHeight = getKbHeight();
        if (keyboardHeight > 0) {
            applyKeyboardHeight(keyboardHeight);
            isKeyboardShown = true;
            isKeyboardHeightKnown = true;
        } else {
            keyboardPlaceHolder.setVisibility(View.GONE);
            isKeyboardShown = false;
        }

        decorView = getHostActivity().getWindow().getDecorView();
        if (decorView != null) {
            keyboardLayoutListener = new KeyboardGlobalLayoutListener(this);
            // Kept in a field so onDestroyView can remove it.
            decorView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
        }
    }

    /**
     * 根据计算所得的 软键盘 高度，初始化panel和占位view的高度
     */
    private void applyKeyboardHeight(int h) {
        if (!isKeyboardHeightApplied) {
            // The face panel only shrinks, and never below 250 dp. Example: panel 300 dp, keyboard
            // 280 dp: the panel becomes 280 dp; a 200 dp keyboard leaves it as it is.
            final int MIN_KEYBOARD_HEIGHT = DeviceUtils.dipToPx(DLApp.getAppContext(), 250.0F);
            ViewGroup.LayoutParams lp = facePanel.getLayoutParams();
            if (h < lp.height && h >= MIN_KEYBOARD_HEIGHT) {
                int origin = lp.height;
                lp.height = h;
                facePanel.setLayoutParams(lp);
                logInfo(String.format("[hookGlobalLayout] face-panel height adjusted from %s to %s", origin, lp.height));
            }

            ViewGroup.LayoutParams lpPlaceHolder = keyboardPlaceHolder.getLayoutParams();
            // The place holder always takes exactly the given height.
            lpPlaceHolder.height = h;
            keyboardPlaceHolder.setLayoutParams(lpPlaceHolder);
            isKeyboardHeightApplied = true;
            keyboardOffset = 0;
        }
    }

    final void tellCancelResult() {
        logDebug("[tellCancelResult] about to set result cancel");
        // Closes the page by finishing the host activity.
        getHostActivity().finish();
    }

    final void tellSendResult() {
        logDebug("[tellSendResult] about to set result send");

        // Sends only the text after the prefix, plus the photo paths in order. Example: prefix
        // length 3 and full text length 8 give the 5 characters from index 3.
        if (!checkAndSend(SpannableString.valueOf(inputEdit.getText().subSequence(prefixText.length(), inputEdit.getText().length())),
                          photoPaths.toArray(new String[photoPaths.size()]))) {
            // When checkAndSend returns false the keyboard is hidden and the page finishes; on
            // true the page stays open.
            hideKeyboard(inputEdit);
            getHostActivity().finish();
        }
    }

    @Override
    protected EditResult buildResult(CharSequence content, String[] pictures) {
        // Wraps the text and photo paths in an EditResult without changing them.
        EditResult result = new EditResult();
        result.text = content;
        result.pics = pictures;
        return result;
    }

    protected FragmentActivity getHostActivity() {
        Activity self = getActivity();
        // getActivity is null while the fragment is not attached, so the activity saved in
        // onAttach is used then.
        return self == null ? hostActivity : (FragmentActivity) self;
    }

    private FragmentActivity hostActivity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that is not a FragmentActivity makes the cast throw; the error is printed and
            // hostActivity stays null.
            hostActivity = (FragmentActivity) activity;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected Class<?> getFragmentClass() {
        return EditParam.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mgc_wx_like_edit_fragment;
    }

    @Override
    protected void onWindowFocus(boolean hasFocus) {
        super.onWindowFocus(hasFocus);
        logInfo(String.format("[kb-show] [onWindowFocusChanged] hasFocus = %s, isResumed = %s, lastKBVisibleWhenPause = %s, facePanel.isUnVisible = %s",
                              hasFocus, isResumed(), lastKbVisibleWhenPause, facePanel.getVisibility() != View.VISIBLE));
        // The keyboard comes back only if it was up at the last pause and the face panel is
        // hidden; posting lets the focus change finish before the keyboard is requested.
        if (hasFocus && lastKbVisibleWhenPause && facePanel.getVisibility() != View.VISIBLE) {
            handler2.post(new RestoreKeyboardRunnable(this));
        }
    }

    /**
     * Starts true, so the first window focus after creation also opens the keyboard unless the
     * face panel is up.
     */
    private boolean lastKbVisibleWhenPause = true;

    @Override
    public void onPause() {
        super.onPause();
        // isKeyboardVisible is kept current by the layout listener, so this records the state as
        // the page pauses.
        lastKbVisibleWhenPause = isKeyboardVisible;
    }

    @Override
    public void onDestroyView() {
        // The decor view belongs to the activity and outlives this view, so without this the
        // listener would keep running against this fragment after its views are gone.
        if (decorView != null && keyboardLayoutListener != null) {
            decorView.getViewTreeObserver().removeGlobalOnLayoutListener(keyboardLayoutListener);
            keyboardLayoutListener = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The chooser result counts only with RESULT_OK.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            setPhotos(data.getStringArrayExtra("selectedImagePaths"));
        } else if (requestCode == 2 && data != null) {
            String[] selectedUrls = data.getStringArrayExtra("SelectedUrls");
            if (selectedUrls != null) {
                String[] paths = new String[selectedUrls.length];
                for (int i = 0; i < selectedUrls.length; ++i) {
                    paths[i] = PreviewImageActivity.extractUriPath(selectedUrls[i]);
                }
                setPhotos(paths);
            }
        } else {
            // Capture results go to photoHelper, which calls CaptureCallback; this branch, unlike
            // the two above, also passes the result to super.
            if (requestCode == 3 && photoHelper != null) {
                photoHelper.onActivityResult(resultCode, data);
            }

            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean handleBackPressed() {
        logDebug("user click back");

        // showQuitConfirmIfNeeded returns true when leaving is allowed, so the value returned here
        // is its opposite.
        boolean afterQuitConfirm = showQuitConfirmIfNeeded(), allowBackPressedAction = !afterQuitConfirm;
        // True comes back, with the keyboard hidden, when the quit dialog took over; false when
        // leaving needs no confirmation or the dialog could not show.
        if (!allowBackPressedAction) {
            hideKeyboard(inputEdit);
        }

        return allowBackPressedAction;
    }

    /**
     * Runs last in refreshViews, after text, photos and buttons have been set.
     */
    protected void loadArguments() {
        /* hook for subclasses */
    }

    /** 根据用户提供的条件，动态显示编辑对话框所需要的view */
    private void refreshViews() {
        // The filter must be in place before setInitialText, whose setText goes through it.
        limitInput(getMaxCharCount(), String.format(getString(R.string.format_edit_fragment_edit_text_char_count_limit), getMaxCharCount()));
        setInitialText(getInputTextReadonlyPrefix(), getEditInputText());
        // A null list from getOldSelectedPicPaths leaves the grid empty.
        setPhotos(getOldSelectedPicPaths());
        sendView.setText(getSendBtnText());

        if (!TextUtils.isEmpty(getEditTextHint())) {
            inputEdit.setHint(getEditTextHint());
            inputEdit.setHintTextColor(Color.parseColor("#FFb3b3b3"));
        }

        // The album and capture buttons share one switch, canChoosePics.
        albumButton.setVisibility(canChoosePics() ? View.VISIBLE : View.GONE);
        captureButton.setVisibility(canChoosePics() ? View.VISIBLE : View.GONE);

        loadArguments();
    }

    /**
     * A tap on the mask outside the edit area leaves the page, asking first when there is content.
     */
    private static class MaskAreaClickListener implements View.OnClickListener {
        private final WXLikeEditFragment fragment;

        MaskAreaClickListener(WXLikeEditFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            if (fragment.showQuitConfirmIfNeeded()) {
                fragment.tellCancelResult();
            }
        }
    }

    /**
     * Takes taps on the edit area itself, so they do not reach the mask below.
     */
    private static class TopAreaClickListener implements View.OnClickListener {
        private final WXLikeEditFragment fragment;

        TopAreaClickListener(WXLikeEditFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
        }
    }

    /**
     * The back button leaves at once when no confirmation is needed; otherwise the quit dialog's
     * dismiss decides.
     */
    private static class BackClickListener implements View.OnClickListener {
        private final WXLikeEditFragment fragment;

        BackClickListener(WXLikeEditFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            if (fragment.showQuitConfirmIfNeeded()) {
                fragment.tellCancelResult();
            }
        }
    }

    /**
     * Nothing is sent while the minimum interval since the last send has not passed.
     */
    private static class SendClickListener implements View.OnClickListener {
        private final WXLikeEditFragment fragment;

        SendClickListener(WXLikeEditFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            if (!fragment.checkSendCooldown()) {
                fragment.tellSendResult();
            }
        }
    }

    /**
     * Runs after every change, including the setText in setInitialText, keeping the count tip and
     * send button current.
     */
    private static class InputTextWatcher implements TextWatcher {
        private final WXLikeEditFragment fragment;

        InputTextWatcher(WXLikeEditFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            fragment.updateCharCount(s.toString());
            fragment.updateSendButton();
        }
    }

    /**
     * Keeps the text after the read-only prefix within maxCount characters; a cut shows the
     * prompt.
     */
    private static class CharCountLimitFilter implements InputFilter {
        private final WXLikeEditFragment fragment;
        private final int maxCount;
        private final String prompt;

        CharCountLimitFilter(WXLikeEditFragment fragment, int maxCount, String prompt) {
            this.fragment = fragment;
            this.maxCount = maxCount;
            this.prompt = prompt;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Room left = limit + prefix length - length of dest without the part being replaced.
            // Example: limit 10, prefix 2, dest length 10, nothing selected: 10 + 2 - 10 = 2.
            int keep = maxCount + fragment.prefixText.length() - (dest.length() - (dend - dstart));
            if (keep >= end - start) {
                // Null tells the text box to take the input unchanged.
                return null;
            }
            showToast(prompt);
            // With no room left the input is dropped completely.
            if (keep <= 0) {
                return "";
            }
            // Keeps the first keep characters. Example: room 2 and "abcde" typed: 2 < 5, so the
            // toast shows and "ab" goes in.
            int cut = start + keep;
            // Drops a high surrogate left at the end so the pair is not split. Example: room 1 and
            // an emoji typed: the cut moves back and nothing is inserted.
            if (Character.isHighSurrogate(source.charAt(cut - 1))) {
                cut--;
            }
            return source.subSequence(start, cut);
        }
    }

    private static class AlbumButtonClickListener implements View.OnClickListener {
        private final WXLikeEditFragment fragment;

        AlbumButtonClickListener(WXLikeEditFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            fragment.openImageChooser();
        }
    }

    private static class CaptureButtonClickListener implements View.OnClickListener {
        private final WXLikeEditFragment fragment;

        CaptureButtonClickListener(WXLikeEditFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            fragment.onCaptureClick();
        }
    }

    /**
     * Reopens the keyboard that was up when the page lost focus.
     */
    private static class RestoreKeyboardRunnable implements Runnable {
        private final WXLikeEditFragment fragment;

        RestoreKeyboardRunnable(WXLikeEditFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            // Goes through showKeyboard, so it also asks the edit box for focus.
            fragment.showKeyboard(fragment.inputEdit);
        }
    }

    /**
     * After a confirmed quit the page closes; otherwise the keyboard comes back for editing.
     */
    private static class QuitDialogDismissListener implements DialogInterface.OnDismissListener {
        private final WXLikeEditFragment fragment;

        QuitDialogDismissListener(WXLikeEditFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            // The dismiss comes after the right-button click, so the flag is already set when the
            // user confirmed.
            if (fragment.isQuitPending) {
                fragment.tellCancelResult();
            } else {
                fragment.showKeyboard(fragment.inputEdit);
            }
        }
    }

    /**
     * The right button confirms the quit; the page closes once the dialog is gone.
     */
    private static class QuitConfirmListener extends ConfirmDialog.ListenerAdapter {
        private final WXLikeEditFragment fragment;

        QuitConfirmListener(WXLikeEditFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onRightClick() {
            // Only sets the flag; the page closes in QuitDialogDismissListener once the dialog is
            // dismissed.
            fragment.isQuitPending = true;
        }
    }

    /**
     * The back key in the input box acts as the back button.
     */
    private static class InputBackPressedListener implements SupportFaceEditText.OnBackPressedListener {
        private final WXLikeEditFragment fragment;

        InputBackPressedListener(WXLikeEditFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public boolean onBackPressed() {
            if (fragment.showQuitConfirmIfNeeded()) {
                fragment.tellCancelResult();
            }
            // Always reports the back key as handled, whether the page closed or the dialog took
            // over.
            return true;
        }
    }

    /**
     * Typing replaces the face panel with the keyboard.
     */
    private static class InputClickListener implements View.OnClickListener {
        private final WXLikeEditFragment fragment;

        InputClickListener(WXLikeEditFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            // The panel is hidden before the keyboard is asked for, so both do not hold the bottom
            // area together.
            fragment.facePanel.setVisibility(View.GONE);
            fragment.showKeyboard(fragment.inputEdit);
        }
    }

    /**
     * Switches between the face panel and the keyboard.
     */
    private static class FaceButtonClickListener implements View.OnClickListener {
        private final WXLikeEditFragment fragment;

        FaceButtonClickListener(WXLikeEditFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            // A visible panel means the keyboard is down, so the button hides the panel and brings
            // the keyboard up; otherwise it does the opposite.
            if (fragment.facePanel.getVisibility() == View.VISIBLE) {
                fragment.facePanel.setVisibility(View.GONE);
                fragment.showKeyboard(fragment.inputEdit);
            } else {
                fragment.hideKeyboard(fragment.inputEdit);
                fragment.facePanel.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * A face goes in at the end of the text; delete removes the character before the cursor, never
     * the read-only prefix.
     */
    private static class FaceClickListener implements QQFaceCompoundView.OnFaceClickListener {
        private final WXLikeEditFragment fragment;

        FaceClickListener(WXLikeEditFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(Object tag) {
            if (tag instanceof MGCFaceUtil.MGCFace) {
                String tagText = ((MGCFaceUtil.MGCFace) tag).text;
                if (tagText != null) {
                    SpannableStringBuilder faceText = MGCFaceUtil.toFaceSpannable(DLApp.getAppContext(), tagText);
                    if (faceText != null) {
                        // The face is appended at the end of the text, not at the cursor; the
                        // insert goes through the box's Editable, so the length filter applies to
                        // faces as well.
                        fragment.inputEdit.getText().insert(fragment.inputEdit.getText().length(), faceText);
                        fragment.inputEdit.setSelection(fragment.inputEdit.getText().length());
                        fragment.updateSendButton();
                    }
                }
            }
        }

        @Override
        public void onDelBtnClick() {
            int end = fragment.inputEdit.getSelectionEnd();
            // Deletes one character before the selection end, and only past the prefix. Example:
            // prefix length 3 and cursor at 3: nothing is deleted.
            if (end > fragment.prefixText.length()) {
                fragment.inputEdit.getText().delete(end - 1, end);
            }
        }
    }

    /**
     * A taken photo joins the selected ones.
     */
    private static class CaptureCallback implements NewTakePhotoHelper.Callback {
        private final WXLikeEditFragment fragment;

        CaptureCallback(WXLikeEditFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onPhotoTaken(Uri uri) {
            if (uri != null && uri.getPath() != null) {
                // toArray into an array one slot longer leaves the last slot free for the new
                // photo, which setPhotos then adds after the old ones.
                String[] pics = fragment.photoPaths.toArray(new String[fragment.photoPaths.size() + 1]);
                pics[pics.length - 1] = uri.getPath();
                fragment.setPhotos(pics);
            }
        }

        @Override
        public void onCancel() {
        }
    }

    /**
     * A photo cell shows the picture and its delete mark; a tap previews it. The "+" tile opens
     * the image chooser.
     */
    private static class PhotoGridAdapter extends CommonAdapter<String> {
        private final WXLikeEditFragment fragment;

        PhotoGridAdapter(WXLikeEditFragment fragment, Context context, List<String> data, int itemLayoutId) {
            super(context, data, itemLayoutId);
            this.fragment = fragment;
        }

        @Override
        public void bindViewHolder(ViewHolder viewHolder, final String item, int position) {
            // Views are reused across positions, so every bind resets the image, the delete mark
            // and all click handlers for this item.
            MGCImageView picView = viewHolder.getView(R.id.img_pic);
            View deleteView = viewHolder.getView(R.id.img_delete);
            // The "+" tile shows the platform add icon, has no delete mark, and opens the chooser.
            if ("+".equals(item)) {
                picView.setImageResource(android.R.drawable.ic_input_add);
                deleteView.setVisibility(View.GONE);
                picView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fragment.openImageChooser();
                    }
                });
            } else {
                picView.setAsyncImageUrl(PreviewImageActivity.toFileUri(item));
                deleteView.setVisibility(View.VISIBLE);
                picView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fragment.previewPhoto(item);
                    }
                });
                deleteView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fragment.removePhoto(item);
                    }
                });
            }
        }
    }

    /**
     * Once the window is drawn with the keyboard up, the place holder takes the keyboard's room.
     */
    private static class KeyboardPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
        private final WXLikeEditFragment fragment;

        KeyboardPreDrawListener(WXLikeEditFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public boolean onPreDraw() {
            // Removed first, so it acts on one frame only; returning true lets that frame draw.
            fragment.decorView.getViewTreeObserver().removeOnPreDrawListener(this);
            fragment.facePanel.setVisibility(View.GONE);
            fragment.keyboardPlaceHolder.setVisibility(View.VISIBLE);
            return true;
        }
    }

    /**
     * Once the window is drawn with the keyboard gone, the face panel takes its room.
     */
    private static class FacePanelPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
        private final WXLikeEditFragment fragment;

        FacePanelPreDrawListener(WXLikeEditFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public boolean onPreDraw() {
            // Removed first, so it acts on one frame only; the place holder gives up its room
            // before the panel appears.
            fragment.decorView.getViewTreeObserver().removeOnPreDrawListener(this);
            fragment.keyboardPlaceHolder.setVisibility(View.GONE);
            fragment.facePanel.setVisibility(View.VISIBLE);
            return true;
        }
    }

    /**
     * Watches the window's visible frame: a bottom gap of more than a quarter of the window is
     * the soft keyboard. Its height, once known, is kept and sizes the place holder and face panel.
     */
    private static class KeyboardGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        private final WXLikeEditFragment fragment;

        KeyboardGlobalLayoutListener(WXLikeEditFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onGlobalLayout() {
            android.graphics.Rect frame = new android.graphics.Rect();
            fragment.decorView.getWindowVisibleDisplayFrame(frame);
            int rootHeight = fragment.decorView.getRootView().getHeight();
            // Example: root height 1920 and visible frame bottom 1100 give a gap of 820 > 1920 / 4
            // = 480, so the keyboard counts as up; a gap of 96 stays under 480 and does not count.
            int gap = rootHeight - frame.bottom;
            boolean visible = gap > rootHeight / 4;
            // Updated on every layout pass; onPause reads it.
            fragment.isKeyboardVisible = visible;
            if (visible) {
                // keyboardOffset is taken off the measured gap; applyKeyboardHeight sets it to 0.
                int height = gap - fragment.keyboardOffset;
                // The height is recorded and passed to saveKbHeight when it is first known or
                // changes, but applyKeyboardHeight resizes the views only the first time for each
                // instance.
                if (!fragment.isKeyboardHeightKnown || height != keyboardHeight) {
                    keyboardHeight = height;
                    saveKbHeight(height);
                    fragment.applyKeyboardHeight(height);
                    fragment.isKeyboardHeightKnown = true;
                }
                fragment.isKeyboardShown = true;
            }
        }
    }
}
