/*
 * Runs a text-and-picture editor as a support Fragment: a text field that starts with a coloured
 * "#topic#" prefix, a grid of chosen picture paths with a trailing "+" cell, a face panel, and a
 * placeholder sized to the soft keyboard. onCreateView restores the saved prefix, builds and wires
 * the views in setupViews, restores saved pictures, then fills everything from editResult in
 * applyInitialState, so editResult must be assigned before the view is created. Results leave
 * through a Listener (a no-op adapter if none is set): cancel, take-photo, photo-limit and send,
 * each given listenerArgs and the starting editResult. Gallery, preview and camera screens report
 * back through onActivityResult, keyed by three request codes. The keyboard height is kept in
 * SharedPreferences and held in a static field shared by every instance in the process.
 */
package com.tencent.gamemgc.topic.edit.v1;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.component.ui.widget.qqface.MGCFaceUtil;
import com.tencent.component.ui.widget.qqface.QQFaceCompoundView;
import com.tencent.component.ui.widget.qqface.SupportFaceEditText;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamemgc.activity.topic.CommonAdapter;
import com.tencent.gamemgc.activity.topic.ImageChooseActivity;
import com.tencent.gamemgc.activity.topic.PreviewImageActivity;
import com.tencent.gamemgc.activity.topic.TopicReportHelper;
import com.tencent.gamemgc.common.DirManager;
import com.tencent.gamemgc.common.ui.component.ConfirmDialog;
import com.tencent.gamemgc.common.util.DeviceUtils;
import com.tencent.gamemgc.common.util.StringUtils;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.star.home.edit.NewTakePhotoHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ExEditFragment extends Fragment {
    /**
     * Value carrier for the editor's content: prefix is the raw topic name without the '#' marks,
     * content is the user text after the prefix, and selectedPicPaths holds plain picture paths.
     * The shorter constructors fill in empties, so "no pictures" is an empty array rather than
     * null, and the no-arg form gives an empty prefix and empty content.
     */
    public static class EditResult {
        public String prefix;
        public SpannableString content;
        public String[] selectedPicPaths;

        public EditResult(String prefix, SpannableString content, String[] selectedPicPaths) {
            this.prefix = prefix;
            this.content = content;
            this.selectedPicPaths = selectedPicPaths;
        }

        public EditResult(String editTextPrefix, SpannableString editTextString) {
            this(editTextPrefix, editTextString, new String[]{});
        }

        public EditResult(String editTextPrefix) {
            this(editTextPrefix, SpannableString.valueOf(""));
        }

        public EditResult() {
            this("");
        }
    }

    /**
     * No-op Listener used when none is attached. onSend returns true, and trySendResult treats
     * true as permission to close, so a send with no listener closes the editor.
     */
    public static class ListenerAdapter implements Listener {

        @Override
        public void onCancel(Object[] args, EditResult result) {
        }

        @Override
        public void onTakePhoto(Object[] args, EditResult result) {
        }

        @Override
        public void onPhotoLimitReached(Object[] args, EditResult result,
                TopicReportHelper.TakePhotoResult resultType) {
        }

        @Override
        public boolean onSend(Object[] args, EditResult result, EditResult result1) {
            return true;
        }

    }

    /**
     * The order matters here: bottomArea and keyboardPlaceholder must be found, and initFacePanel
     * must run, before restoreKeyboardHeight, because that call resizes both the placeholder and
     * the face panel.
     */
    protected void setupViews(View root) {
        initHandler();

        // member variables which need to be set
        bottomArea = root.findViewById(R.id.bottom_area);
        keyboardPlaceholder = root.findViewById(R.id.keyboard_place_holder);

        bindButtonListeners(root);
        initInputEdit(root);
        initPhotoGrid(root);
        initFacePanel(root);
        initToolbar(root);

        restoreKeyboardHeight();
    }

    // ================================ Handler ====================================

    Handler handler;

    /**
     * A Handler built with no arguments binds to the Looper of the calling thread, which is the UI
     * thread when this runs from onCreateView.
     */
    private void initHandler() {
        handler = new Handler();
    }

    // ============================ Buttons on Top-bar ================================

    private void bindButtonListeners(View root) {
        // mask layer
        root.findViewById(R.id.mask_layer_hit_detect_area).setOnClickListener(
                new MaskClickListener(this));

        // top area
        root.findViewById(R.id.top_level_area).setOnClickListener(new TopAreaClickListener(this));

        // back button
        backButton = (TextView)root.findViewById(R.id.imb_back);
        backButton.setOnClickListener(new BackClickListener(this));

        sendButton = (TextView)root.findViewById(R.id.txt_send);
        sendButton.setOnClickListener(new SendClickListener(this));
    }

    /**
     * Subclasses return false to let the editor close without the confirmation dialog, even when
     * it holds text or pictures.
     */
    protected boolean shouldConfirmQuit() {
        return true;
    }

    protected String getQuitConfirmTitle() {
        return getString(R.string.mgc_edit_fragment_quit_confirm_dialog_title);
    }

    /**
     * Returns true when the caller may close at once. The dialog is shown only when there are
     * pictures or text beyond the prefix and the subclass agrees. The dialog is built once and
     * reused, with only its title refreshed on later calls. If the dialog cannot be shown (host
     * finishing, or show() throws), this returns true and the quit goes ahead without
     * confirmation.
     */
    private boolean showQuitConfirmIfNeeded() {
        boolean allowQuit = true;

        boolean prompt = hasPics() || hasUserText();
        if (prompt && shouldConfirmQuit()) {
            // need to popup a dialog for confirmation
            quitFlag = quitRequested;
            confirmDialogVisible = false;

            logDebug("about to popup quit-confirm dialog");
            if (quitDialog == null) {
                quitDialog = new ConfirmDialog(getHostActivity(), getQuitConfirmTitle());
                quitDialog.setOnDismissListener(new QuitDialogDismissListener(this));
                quitDialog.setConfirmListener(new QuitDialogListener(this));
            } else {
                quitDialog.setTitleText(getQuitConfirmTitle());
            }

            // Once the dialog is up, closing waits for the user's choice, which the dismiss and
            // confirm listeners handle.
            if (showDialogSafely(quitDialog)) {
                // The dialog will be dismissed after user makes decision.
                allowQuit = !true;
            }
        }
        return allowQuit;
    }

    /**
     * Whether the editor closes depends entirely on the Boolean returned by the listener's onSend.
     * The keyboard is hidden only when the editor is closing.
     */
    private boolean trySendResult() {
        //
        // returns false and keep the edit UI open if the result is not sent out
        // successfully
        //

        boolean allowQuit = notifySend();
        if (allowQuit)
            hideKeyboard(inputEdit);
        return allowQuit;
    }

    protected boolean allowEmptySubmit() {
        return false;
    }

    /**
     * Call this after any change to the text or the pictures. setEditContent, removePic and
     * setSelectedPics each end with it.
     */
    final void updateSendButton() {
        sendButton.setEnabled(allowEmptySubmit() || canSubmit());
    }

    /**
     * By default only text beyond the prefix enables sending. Pictures alone do not, unless a
     * subclass overrides this or allowEmptySubmit.
     */
    protected boolean canSubmit() {
        return hasUserText();
    }

    // ============================ Input Panel ================================

    private static final int DEFAULT_MAX_CHAR_COUNT = 50;

    /**
     * The limit counts user text only. updateCharCount and setEditContent both leave the prefix
     * length out of it.
     */
    protected int getMaxCharCount() {
        return DEFAULT_MAX_CHAR_COUNT;
    }

    /**
     * The remaining-count tip appears once 10 or fewer characters are left.
     */
    protected int getCharCountTipThreshold() {
        final int LEFT_CHAR_COUNT_TIP_THRESHOLD = 10;
        return LEFT_CHAR_COUNT_TIP_THRESHOLD;
    }

    ConfirmDialog quitDialog;

    protected View bottomArea;

    /**
     * Its length is the offset in inputEdit where user text starts. hasUserText, updateCharCount
     * and notifySend all subtract it, so it must change together with the text, as setEditContent
     * does.
     */
    protected SpannableString prefixSpan = SpannableString.valueOf("");
    private String prefix = "";

    private TextView charCountTips;

    protected SupportFaceEditText inputEdit;

    private void initInputEdit(View root) {
        charCountTips = (TextView)root.findViewById(R.id.txt_left_char_count_tips);
        charCountTips.setVisibility(View.GONE);

        inputEdit = (SupportFaceEditText)root.findViewById(R.id.edt_input);

        inputEdit.setBackPressedListener(new BackPressedListener(this));
        inputEdit.setOnClickListener(new InputClickListener(this));
        inputEdit.addTextChangedListener(new InputTextWatcher(this));
    }

    /**
     * Wraps a non-empty name in '#' marks and colours the whole span with an ARGB colour. For
     * example, "abc" becomes "#abc#" of length 5. A null or empty name gives an empty span, so
     * user text then starts at offset 0.
     */
    private SpannableString buildTopicPrefix(String topicName) {

        topicName = nullToEmpty(topicName);
        String prefixString = "";
        if (!TextUtils.isEmpty(topicName)) {
            prefixString = String.format("#%s#", nullToEmpty(topicName));
        }
        SpannableString ss = new SpannableString(prefixString);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FF576b95")), 0, prefixString.length(),
                0);
        return ss;
    }

    /**
     * True only when the field holds more than the prefix. For example, with prefix "#abc#" (5)
     * and text "#abc#hi" (7), it returns true; with "#abc#" alone, it returns false.
     */
    protected boolean hasUserText() {
        return inputEdit != null && inputEdit.getText().length() > prefixSpan.length();
    }

    protected boolean isCharCountTipsEnabled() {
        return true;
    }

    private void showCharCountTips() {
        if (isCharCountTipsEnabled() && charCountTips != null) {
            charCountTips.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Remaining characters are max + prefix length - total length. For example, with max 50,
     * prefix 5 and text length 47, 8 are left, and since 8 <= 10 the tip shows "8". With text
     * length 30, 25 are left and the tip is hidden.
     */
    private void updateCharCount(String editTextString) {
        if (charCountTips != null) {
            int left = getMaxCharCount() + prefixSpan.length() - editTextString.length();
            if (left <= getCharCountTipThreshold()) {
                showCharCountTips();
                charCountTips.setText(Integer.toString(left));
            } else {
                charCountTips.setVisibility(View.GONE);
            }
        }
    }

    /**
     * setFilters replaces every filter the field already had, so this length filter becomes the
     * only one.
     */
    private void setInputLengthFilter(int maxLength, String toastMessage) {
        inputEdit.setFilters(new InputFilter[] {
            new InputLengthFilter(this, maxLength, toastMessage)
        });
    }

    /**
     * Overridable conversion of face codes into spans. Its result may be null, and setEditContent
     * then adds no user text.
     */
    protected SpannableStringBuilder toFaceSpannable(final String editTextString) {
        return MGCFaceUtil.toFaceSpannable(DLApp.getAppContext(), editTextString);
    }

    /**
     * Rebuilds the whole field: the coloured prefix, then the face-converted user text cut to
     * getMaxCharCount characters of the converted spannable. For example, with max 50, a converted
     * length of 60 loses characters 50 to 59. Null or empty arguments become empty values first.
     */
    private void setEditContent(String prefixText, SpannableString editTextString) {
        prefix = TextUtils.isEmpty(prefixText) ? "" : prefixText;
        editTextString = TextUtils.isEmpty(editTextString) ? SpannableString.valueOf("") : editTextString;
        prefixSpan = buildTopicPrefix(prefix);

        // prefix span
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(prefixSpan);

        // append user text
        SpannableStringBuilder faceTextBuilder = toFaceSpannable(editTextString.toString());
        if (faceTextBuilder != null) {
            if (faceTextBuilder.length() > getMaxCharCount()) {
                faceTextBuilder.delete(getMaxCharCount(), faceTextBuilder.length());
            }
            spanBuilder.append(faceTextBuilder);
        }

        // apply
        inputEdit.setMinSelectionEnd(prefixSpan.length());
        inputEdit.setText(spanBuilder);
        // The cursor goes to the very end, after both the prefix and the user text.
        inputEdit.setSelection(spanBuilder.length());

        updateSendButton();
    }

    // ================================ Photo Grid ====================================

    protected static final int MAX_PIC_COUNT = 4;

    protected int getMaxPicCount() {
        return MAX_PIC_COUNT;
    }

    private CommonAdapter<String> photoAdapter;

    /**
     * Holds the real picture paths only. picPaths mirrors it for the grid and may also hold a "+"
     * entry, so both lists must be changed together.
     */
    List<String> selectedPics;

    private List<String> picPaths; // actually, paths or '+'

    private GridView photoGrid;

    /**
     * Both lists start empty here, and selectedPics is replaced later by setSelectedPics. The grid
     * adapter is built over picPaths, and the code then mutates that list and calls
     * notifyDataSetChanged.
     */
    private void initPhotoGrid(View root) {
        selectedPics = new LinkedList<String>();

        photoGrid = (GridView)root.findViewById(R.id.grd_photos);
        picPaths = new LinkedList<String>();

        photoAdapter = new PhotoGridAdapter(this, getHostActivity(), picPaths,
                R.layout.mgc_griditem_del_pic);

        photoGrid.setAdapter(photoAdapter);
    }

    /**
     * Passes the maximum count and the current selection to the chooser. The answer arrives in
     * onActivityResult under LAUNCH_GALLERY_REQUEST_CODE and replaces the whole selection.
     */
    final void launchImageChooser() {
        if (checkPicCapacity()) {
            ImageChooseActivity.startChooser(this,
                    LAUNCH_GALLERY_REQUEST_CODE, getMaxPicCount(),
                    selectedPics);
        }
    }

    /**
     * Removes the first matching entry from both lists. Dropping from 4 pictures to 3 makes
     * refreshPhotoGrid re-add the "+". The adapter is notified here as well, because
     * refreshPhotoGrid only notifies when it changed the "+".
     */
    final void removePic(String picPath) {
        selectedPics.remove(picPath);
        picPaths.remove(picPath);

        refreshPhotoGrid();

        photoAdapter.notifyDataSetChanged();

        updateSendButton();
    }

    /**
     * When the selection is full, it shows a toast with the maximum count and returns false.
     * Otherwise it hides the keyboard as a side effect, because callers go on to open another
     * screen.
     */
    private boolean checkPicCapacity() {
        boolean allowAddNew = false;

        if (selectedPics.size() >= getMaxPicCount()) {
            showToast(String.format(getString(R.string.format_select_pic_max_count_toast), getMaxPicCount()));
        } else {
            allowAddNew = true;
            hideKeyboard(inputEdit);
        }

        return allowAddNew;
    }

    /**
     * onTakePhoto is reported before the capacity check, so it fires even when the limit is
     * already reached; onPhotoLimitReached then follows with REACH_MAX_COUNT. The helper is
     * created lazily and kept, so its onActivityResult can later receive the camera result.
     */
    final void onTakePhotoClick() {
        getListener().onTakePhoto(listenerArgs, editResult);
        if (!checkPicCapacity()) {
            getListener().onPhotoLimitReached(listenerArgs, editResult,
                    TopicReportHelper.TakePhotoResult.REACH_MAX_COUNT);
        } else {
            if (takePhotoHelper == null) {
                takePhotoHelper = new NewTakePhotoHelper();
            }
            // 拍照图片优先存到公共存储的DCIM目录
            takePhotoHelper.takePhoto(this, TAKE_PHOTO_REQUEST_CODE,
                    getPublicPicDir(DirManager.getImageDir()), new PhotoSelectedCallback(this));
        }
    }

    /**
     * Returns the absolute path of the public DCIM folder on API level 8 and above. It falls back
     * to defaultDir on older systems, when the lookup throws, or when the path comes back empty.
     */
    private static String getPublicPicDir(String defaultDir) {
        String path = null;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
            path = null;
        } else {
            try {
                path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                        .getAbsolutePath();
            } catch (Exception e) {
                path = null;
                e.printStackTrace();
            }
        }

        if (TextUtils.isEmpty(path)) {
            path = defaultDir;
        }

        return path;
    }

    /**
     * Turns each selected path into a file URI. selectPos ends at the index of the last path equal
     * to picPath, or 0 if none matches. The same URI list is passed in both list positions, and
     * the result returns under PREVIEW_PHOTOS_REQUEST_CODE.
     */
    final void previewPic(String picPath) {
        List<String> previewUrls = new ArrayList<String>();
        int selectPos = 0;
        for (int i = 0; i < selectedPics.size(); ++i) {
            previewUrls.add(PreviewImageActivity.toFileUri(selectedPics.get(i)));
            if (selectedPics.get(i).equals(picPath)) {
                selectPos = i;
            }
        }
        hideKeyboard(inputEdit);

        PreviewImageActivity.start(this,
                PREVIEW_PHOTOS_REQUEST_CODE, previewUrls, selectPos,
                previewUrls, getMaxPicCount());
    }

    protected boolean hasPics() {
        return selectedPics != null && !selectedPics.isEmpty();
    }

    /**
     * Keeps a "+" in picPaths only while there are between 1 and max-1 real pictures. With 0
     * pictures there is no "+" and the grid is hidden. With 2 pictures a missing "+" is appended
     * at the end. With 4 (the default maximum) it is removed. Since add appends and
     * setSelectedPics clears the list first, the "+" stays last.
     */
    private void refreshPhotoGrid() {
        boolean modified = false;

        int realPicCount = 0;
        boolean hasPlusSign = false;

        for (String path : picPaths) {
            if ("+".equals(path)) {
                hasPlusSign = true;
            } else {
                realPicCount++;
            }
        }

        if (realPicCount < 1 || realPicCount >= getMaxPicCount()) {
            // still have a '+' at the end: remove it
            if (hasPlusSign) {
                picPaths.remove("+");
                modified = true;
            }
        } else {
            // room for more pics but no '+' at the end: add it
            if (!hasPlusSign) {
                picPaths.add("+");
                modified = true;
            }
        }

        if (photoGrid != null) {
            photoGrid.setVisibility(picPaths.isEmpty() ? View.GONE : View.VISIBLE);
        }

        if (modified && photoAdapter != null) {
            photoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A null array leaves both lists and the UI unchanged. Otherwise both lists are replaced in
     * the given order, duplicates included, and then the grid, the adapter and the send button are
     * refreshed.
     */
    private void setSelectedPics(String[] paths) {
        if (paths != null) {
            selectedPics.clear();
            picPaths.clear();
            for (int i = 0; i < paths.length; i++) {
                selectedPics.add(paths[i]);
                picPaths.add(paths[i]);
            }
            refreshPhotoGrid();

            if (photoAdapter != null) {
                photoAdapter.notifyDataSetChanged();
            }

            updateSendButton();
        }
    }

    // ================================ QQFace ====================================

    QQFaceCompoundView facePanel;

    /**
     * The panel starts hidden. applyKeyboardHeight may lower its height later.
     */
    private void initFacePanel(View root) {
        facePanel = (QQFaceCompoundView)root.findViewById(R.id.qqface);
        facePanel.setVisibility(View.GONE);
        facePanel.setOnFaceClickListener(new FacePanelClickListener(this));
    }

    // ============================ Toolbar below the Input Panel ================================

    protected View toolbarArea;

    View faceButton;

    private View albumButton;

    private View captureButton;

    /**
     * A single flag controls both the album and the capture buttons in applyInitialState.
     */
    protected boolean isAlbumEnabled() {
        return true;
    }

    private void initToolbar(View root) {
        toolbarArea = root.findViewById(R.id.my_bottom_toolbar_area);

        faceButton = root.findViewById(R.id.img_face);
        faceButton.setOnClickListener(new FaceButtonClickListener(this));

        albumButton = root.findViewById(R.id.img_album);
        albumButton.setOnClickListener(new AlbumClickListener(this));

        captureButton = root.findViewById(R.id.img_capture);
        captureButton.setOnClickListener(new CaptureClickListener(this));
    }

    // =========================== Keyboard Operations ==============================

    private void showKeyboard(View focus) {
        setKeyboardVisible(focus, true);
    }

    private void hideKeyboard(View focus) {
        setKeyboardVisible(focus, false);
    }

    /**
     * Uses the application context's InputMethodManager. Hiding goes through focus's window token,
     * so focus has to be attached to a window for the hide to reach it.
     */
    private void setKeyboardVisible(View focus, boolean visible) {
        InputMethodManager imManager = (InputMethodManager)DLApp.getAppContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (visible) {
            imManager.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
        } else {
            imManager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    // ================================ Helper Functions ====================================

    private static String nullToEmpty(String string) {
        return string == null ? "" : string;
    }
    
    /**
     * One Toast is shared by all instances and reused, so a new message replaces the text of the
     * one on screen instead of queueing another.
     */
    private static Toast toast;
    protected static void showToast(String message) {
        if (toast == null) {
            toast = Toast.makeText(DLApp.getAppContext(), "", Toast.LENGTH_SHORT);
        }

        toast.setText(message);
        toast.show();
    }

    /**
     * Does not try when the host is finishing. An exception from show() is printed and reported as
     * false, which showQuitConfirmIfNeeded treats as permission to quit.
     */
    private boolean showDialogSafely(AlertDialog dialog) {
        boolean shown = false;
        if (!getHostActivity().isFinishing()) {
            try {
                dialog.show();
                shown = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return shown;
    }

    // ================== Adjust Keyboard Height and Face Panel Height ====================

    static int keyboardHeight = 0;

    View keyboardPlaceholder;

    View decorView;

    boolean pickerOpen;

    boolean faceShown;

    boolean keyboardOpen;

    /**
     * applyKeyboardHeight resets this to 0 once a height is applied.
     */
    int pendingLayoutAdjust;

    /**
     * Limits applyKeyboardHeight to one application per fragment instance.
     */
    private boolean keyboardHeightApplied;
    
    /**
     * restoreKeyboardHeight sets both of these to true when a positive stored or default height
     * was applied at setup.
     */
    boolean keyboardHeightRestored;
    boolean keyboardHeightKnown;

    /**
     * Each call adds one more pre-draw listener to the decor view's tree observer.
     */
    final void hookKeyboardOnPreDraw() {
        decorView = getHostActivity().getWindow().getDecorView();
        if (decorView != null) {
            decorView.getViewTreeObserver().addOnPreDrawListener(new KeyboardPreDrawListener(this));
        }
    }

    final void hookWindowOnPreDraw() {
        decorView = getHostActivity().getWindow().getDecorView();
        if (decorView != null) {
            decorView.getViewTreeObserver().addOnPreDrawListener(new WindowPreDrawListener(this));
        }
    }

    private static final String CFG_EDIT_FRAGMENT = "ExEditFragment";
    private static final String CFG_KEYBOARD_HEIGHT = "kbHeightInPX";

    /**
     * Stores the height as a string in a private preferences file. apply() writes asynchronously,
     * and any exception is only printed.
     */
    private void saveKeyboardHeight(int height) {
        try {
            String fileName = CFG_EDIT_FRAGMENT;
            SharedPreferences prefs = DLApp.getAppContext().getSharedPreferences(fileName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();

            String keyName = CFG_KEYBOARD_HEIGHT;
            String keyValue = Integer.toString(height);
            editor.putString(keyName, keyValue);
            editor.apply();

            logInfo(String.format("[persistCfg_kbHeightInPX] %s.%s = %s", fileName, keyName, height));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts from 825 px. That value is kept if reading throws, and it is also passed to
     * StringUtils.parseIntOrDefault, which receives null when the key has never been saved.
     */
    private int loadKeyboardHeight() {
        final int DEFAULT_KB_HEIGHT = 825;
        int height = DEFAULT_KB_HEIGHT;

        try {
            String fileName = CFG_EDIT_FRAGMENT;
            SharedPreferences prefs = DLApp.getAppContext().getSharedPreferences(fileName, Context.MODE_PRIVATE);

            String keyName = CFG_KEYBOARD_HEIGHT;
            String keyValue = prefs.getString(keyName, null);
            height = StringUtils.parseIntOrDefault(keyValue, DEFAULT_KB_HEIGHT);

            logInfo(String.format("[getCfg_kbHeightInPX] %s.%s = %s", fileName, keyName, height));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return height;
    }

    /**
     * A positive height is applied at once, so the face panel and the placeholder have a size
     * before the first keyboard appears. A non-positive height hides the placeholder instead.
     * Either way, a global layout listener is then added to the decor view.
     */
    private void restoreKeyboardHeight() {
        // for the first appear of face-panel/keyboard
        keyboardHeight = loadKeyboardHeight();
        if (keyboardHeight > 0) {
            applyKeyboardHeight(keyboardHeight);
            
            keyboardHeightRestored = true;
            keyboardHeightKnown = true;
        } else {                   
            keyboardPlaceholder.setVisibility(View.GONE);
            keyboardHeightRestored = false;
        }
       
        decorView = getHostActivity().getWindow().getDecorView();
        if (decorView != null) {
            decorView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(
                    this));
        }
    }

    /**
     * Applies at most once per instance. The face panel only shrinks: its height changes only when
     * height is below the current layout height and at least 250 dp in pixels. For example, if
     * dipToPx gives 750, a panel of 900 becomes 825, while a height of 700 leaves it alone. A
     * WRAP_CONTENT or MATCH_PARENT panel has a negative layout height and is never changed. The
     * placeholder always takes the height.
     */
    private void applyKeyboardHeight(int height) {
        if (!keyboardHeightApplied) {
            int minHeightInDIP = DeviceUtils.dipToPx(DLApp.getAppContext(), 250.0F);

            // adjust height of face-panel
            ViewGroup.LayoutParams fpl = facePanel.getLayoutParams();
            if (height < fpl.height && height >= minHeightInDIP) {
                int orig = fpl.height;
                fpl.height = height;
                facePanel.setLayoutParams(fpl);
                logInfo(String.format("[hookGlobalLayout] face-panel height adjusted from %s to %s", orig, fpl.height));
            }

            // adjust height of keyboard-placeholder
            ViewGroup.LayoutParams kpl = keyboardPlaceholder.getLayoutParams();
            kpl.height = height;
            keyboardPlaceholder.setLayoutParams(kpl);

            keyboardHeightApplied = true;
            pendingLayoutAdjust = 0;
        }
    }

    // ================================ Aux API ====================================

    /* All results including cancel or send are returned via this interface. */
    public interface Listener {
        void onCancel(Object[] args, EditResult result);

        void onTakePhoto(Object[] args, EditResult result);

        void onPhotoLimitReached(Object[] args, EditResult result, TopicReportHelper.TakePhotoResult resultType);

        boolean onSend(Object[] args, EditResult result, EditResult result1);
    }

    private Listener listener;

    private Listener defaultListener = new ListenerAdapter();

    /**
     * Never returns null, so callers can invoke any callback without checking.
     */
    final Listener getListener() {
        return listener == null ? defaultListener : listener;
    }

    /**
     * Initial content and the first argument to every listener callback. applyInitialState reads
     * its fields directly, so it must be non-null before onCreateView.
     */
    EditResult editResult;

    protected Object[] listenerArgs;

    /**
     * Each of these three request codes selects one branch in onActivityResult.
     */
    private static final int LAUNCH_GALLERY_REQUEST_CODE = 1;

    private static final int PREVIEW_PHOTOS_REQUEST_CODE = 2;

    private static final int TAKE_PHOTO_REQUEST_CODE = 3;

    private NewTakePhotoHelper takePhotoHelper;

    final void notifyCancel() {
        logDebug("[tellCancelResult] about to set result cancel");
        getListener().onCancel(listenerArgs, editResult);
    }

    /**
     * Builds the outgoing result from the current state: the raw prefix, the text after
     * prefixSpan, and selectedPics (which never holds the "+" entry). For example, text "#abc#hi"
     * with prefix length 5 sends the content "hi".
     */
    private boolean notifySend() {
        logDebug("[tellSendResult] about to set result send");
        return getListener().onSend(listenerArgs, editResult,
                new EditResult(prefix, SpannableString.valueOf(inputEdit.getText().subSequence(
                        prefixSpan.length(), inputEdit.getText().length())), selectedPics
                        .toArray(new String[selectedPics.size()])));
    }

    private static void logDebug(String message) {
        ALog.debug("nibbleswan|ExEditFragment", message);
    }

    private static void logInfo(String message) {
        ALog.info("nibbleswan|ExEditFragment", message);
    }

    private FragmentActivity hostActivity;

    /**
     * Falls back to the activity saved in onAttach while getActivity() returns null.
     */
    protected FragmentActivity getHostActivity() {
        FragmentActivity hostOfResult = getActivity();
        if (hostOfResult == null) {
            hostOfResult = hostActivity;
        }
        return hostOfResult;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // If the cast fails, the exception is printed and hostActivity stays null.
        try {
            hostActivity = (FragmentActivity)activity;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.mgc_topic_ex_edit_fragment, container, false);
    }

    /**
     * The prefix is restored before the views exist. The pictures are restored after setupViews
     * has created the lists and grid. applyInitialState then calls setSelectedPics with
     * editResult's array, which replaces the restored selection whenever that array is non-null.
     * onViewReady fires last, once everything is filled.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        restorePrefix(savedInstanceState);

        View rootView = createContentView(inflater, container);

        setupViews(rootView);

        restoreSelectedPics(savedInstanceState);

        applyInitialState();

        getStateListener().onViewReady();

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // defer to the next UI loop
        getView().post(new ActivityReadyRunnable(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getStateListener().onViewDestroyed();
    }

    /**
     * Gallery results count only with RESULT_OK and data. Preview results need only data, whatever
     * the result code, and their URIs are turned back into paths. Camera results go to the helper.
     * super is called only on the last branch.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == LAUNCH_GALLERY_REQUEST_CODE && resultCode == Activity.RESULT_OK
                && data != null) {
            setSelectedPics(data.getStringArrayExtra("selectedImagePaths"));
        } else if (requestCode == PREVIEW_PHOTOS_REQUEST_CODE && data != null) {

            String[] previewPics = data.getStringArrayExtra("SelectedUrls");
            if (previewPics != null) {
                String[] selectedPics = new String[previewPics.length];
                for (int i = 0; i < previewPics.length; ++i) {
                    selectedPics[i] = PreviewImageActivity.extractUriPath(previewPics[i]);
                }
                setSelectedPics(selectedPics);
            }
        } else {
            if (requestCode == TAKE_PHOTO_REQUEST_CODE && takePhotoHelper != null) {
                takePhotoHelper.onActivityResult(resultCode, data);
            }

            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Returns true, leaving the editor open, when the quit dialog was shown. Otherwise it hides
     * the keyboard and returns false, so the host handles back.
     */
    public boolean onBackPressed() {
        logDebug("user click back");

        boolean consumed = false;

        if (!showQuitConfirmIfNeeded()) {
            consumed = true;
        }

        if (!consumed) {
            hideKeyboard(inputEdit);
        }

        return consumed;
    }

    /**
     * Only the prefix and the picture paths are saved, not the typed text.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("editTextPrefix", prefix);
        outState.putStringArray("selectedPics", selectedPics.toArray(new String[selectedPics.size()]));
        super.onSaveInstanceState(outState);
    }

    private void restorePrefix(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            prefix = savedInstanceState.getString("editTextPrefix");
        }
    }

    private void restoreSelectedPics(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            String[] restoredPics = savedInstanceState.getStringArray("selectedPics");
            setSelectedPics(restoredPics);
        }
    }

    private StateChangeListener stateChangeListener;

    private StateChangeListener defaultStateListener = new StateChangeListenerAdapter();

    private StateChangeListener getStateListener() {
        return stateChangeListener == null ? defaultStateListener : stateChangeListener;
    }

    protected String getSendButtonText() {
        return getString(R.string.chatplug_comment_panel_send_text);
    }

    protected String getHintText() {
        // no hint by default
        return null;
    }

    protected void onAfterInit() {
        // template method
    }

    /**
     * The length filter goes in before setEditContent because TextView also applies input filters
     * on setText, so the initial text passes through it. setEditContent must come before
     * setSelectedPics, because both end in updateSendButton, which reads the text.
     */
    private void applyInitialState() {
        // set input length filter
        setInputLengthFilter(getMaxCharCount(),
                String.format(getString(R.string.format_edit_fragment_edit_text_char_count_limit),
                        getMaxCharCount()));

        // set prefix span and user text
        setEditContent(editResult.prefix, editResult.content);

        // set selected pictures
        setSelectedPics(editResult.selectedPicPaths);

        // button text
        sendButton.setText(getSendButtonText());

        // text hint
        if (!TextUtils.isEmpty(getHintText())) {
            // The hint is set only when a subclass returns non-empty text, and it is drawn in a
            // fixed ARGB grey.
            inputEdit.setHint(getHintText());
            inputEdit.setHintTextColor(Color.parseColor("#FFb3b3b3"));
        }

        // setup toolbar visibility
        albumButton.setVisibility(isAlbumEnabled() ? View.VISIBLE : View.GONE);
        captureButton.setVisibility(isAlbumEnabled() ? View.VISIBLE : View.GONE);

        onAfterInit();
    }

    private TextView backButton;

    protected TextView sendButton;

    public static class StateChangeListenerAdapter implements StateChangeListener {

        @Override
        public void onViewReady() {
        }

        @Override
        public void onViewDestroyed() {
        }

    }

    public interface StateChangeListener {

        void onViewReady();

        void onViewDestroyed();

    }

    /**
     * When the quit dialog is shown, showQuitConfirmIfNeeded copies this into quitFlag.
     */
    boolean quitRequested;

    boolean quitFlag;

    boolean sendPending;

    /**
     * showQuitConfirmIfNeeded resets this to false just before it shows the dialog.
     */
    boolean confirmDialogVisible;

}
