/*
 * Runs a slide-up editor with a text input, an emoji panel, and a photo strip filled from the
 * album, a preview screen or the camera; the input may begin with a coloured "#prefix#" topic tag.
 * show() stores the caller's arguments and starting EditResult. onShown() then loads that result
 * into the input and the photo grid and sets up buttons and limits. Sending builds a new
 * EditResult from the prefix, the text after the tag and the selected photos, and hands it to the
 * Listener. selectedPhotos and photoItems change together, and photoItems may also hold a "+"
 * placeholder entry. The prefix and photo paths are saved with instance state and restored in
 * onCreateView, on either side of view setup.
 */
package com.tencent.gamemgc.topic;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.ResultReceiver;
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.nineoldandroids.view.ViewHelper;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamemgc.activity.topic.CommonAdapter;
import com.tencent.gamemgc.activity.topic.ImageChooseActivity;
import com.tencent.gamemgc.activity.topic.PreviewImageActivity;
import com.tencent.gamemgc.activity.topic.TopicReportHelper;
import com.tencent.gamemgc.common.DirManager;
import com.tencent.gamemgc.common.ui.component.ConfirmDialog;
import com.tencent.component.ui.widget.qqface.QQFaceCompoundView;
import com.tencent.component.ui.widget.qqface.SupportFaceEditText;
import com.tencent.gamemgc.common.util.MGCFaceUtil;
import com.tencent.gamemgc.framework.log.ALog;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ExEditFragment extends Fragment {

    private static final String TAG = "devuser|ExEditFragment";

    /**
     * One Toast shared by every instance, so showToast replaces the text of the same toast instead
     * of making a new one each time.
     */
    private static Toast toast;

    /**
     * getListener() and getStateListener() fall back to the no-op defaults when no listener is
     * set, so callers never check for null.
     */
    private Listener listener;
    private Listener defaultListener = new ListenerAdapter();
    private StateChangeListener stateListener;
    private StateChangeListener defaultStateListener = new StateChangeListenerAdapter();

    /**
     * Set to SHOWING by show() and HIDDING by hide().
     */
    State state = State.NORMAL;

    /**
     * Becomes true at the end of onShown(), after the subclass hook onEditReady() has run.
     */
    boolean ready;
    /**
     * The starting EditResult given to show(); it is passed back unchanged in every Listener
     * callback and is never null once show() has run.
     */
    EditResult result;
    /**
     * Opaque caller data, passed through to each Listener callback.
     */
    protected Object[] listenerArgs;
    private String prefix = "";
    /**
     * Coloured "#prefix#" text at the start of the input; its length is the offset where user text
     * begins, used by hasUserText, updateCharCount and tellSendResult.
     */
    protected SpannableString topicSpan = SpannableString.valueOf("");
    boolean panelVisible;
    boolean keyboardShown;
    boolean defaultInputShown;
    int panelHeight = 0;

    Handler handler;
    boolean keyboardPending;

    private FragmentActivity hostActivity;// host this fragment is attached to

    protected View bottomArea;
    protected View toolbarArea;

    private TextView leftCountView;
    protected SupportFaceEditText inputEdit;

    private TextView backButton;
    protected TextView sendButton;

    private GridView photoGrid;
    private List<String> photoItems;
    private CommonAdapter<String> photoAdapter;
    /**
     * Real photo paths in selection order; photoItems holds the same paths plus an optional "+"
     * placeholder.
     */
    List<String> selectedPhotos;
    private NewTakePhotoHelper takePhotoHelper;
    private View faceButton;
    private View albumButton;
    private View captureButton;

    QQFaceCompoundView faceView;
    ConfirmDialog quitDialog;
    /**
     * confirmQuit resets this to false and copies defaultInputShown into wasShowing just before
     * the dialog is shown.
     */
    boolean quitPromptShown;
    boolean wasShowing;
    boolean photoPickerOpen;
    boolean photoCaptureOpen;

    View decorView;

    private enum State {
        HIDDING, SHOWING, NORMAL
    }

    private static void logDebug(String msg) {
        ALog.debug(TAG, msg);
    }

    private static void logInfo(String msg) {
        ALog.info(TAG, msg);
    }

    /**
     * handler is created first so that keyboard callbacks can post to it; bottomArea starts hidden
     * until showPanel(). The layout from createContentView must contain every id looked up here,
     * since the results are used without null checks.
     */
    protected void initViews(View view) {
        initHandler();
        bottomArea = view.findViewById(R.id.bottom_area);
        bottomArea.setVisibility(View.GONE);
        bindClicks(view);
        initInput(view);
        initPhotoGrid(view);
        initFaceView(view);
        initToolbar(view);
        watchDecorLayout();
    }

    private void initHandler() {
        handler = new Handler();
    }

    private void bindClicks(View view) {
        View maskAreaView = view.findViewById(R.id.mask_layer_hit_detect_area);
        maskAreaView.setOnClickListener(new MaskClickListener(this));

        backButton = (TextView) view.findViewById(R.id.imb_back);
        backButton.setOnClickListener(new BackClickListener(this));

        sendButton = (TextView) view.findViewById(R.id.txt_send);
        sendButton.setOnClickListener(new SendClickListener(this));
    }

    /**
     * Hook: returning false makes confirmQuit allow the quit at once, with no dialog.
     */
    protected boolean canPromptQuit() {
        return true;
    }

    protected String getQuitTitle() {
        return getString(R.string.mgc_edit_fragment_quit_confirm_dialog_title);
    }

    /**
     * Returns true when the quit may go ahead: there are no photos and no user text, the subclass
     * turns off prompting, or the dialog could not be shown. It returns false while the dialog is
     * up. The dialog is built once and reused, with its title refreshed on later calls.
     */
    private boolean confirmQuit() {
        boolean quit = true;
        if (hasPhotos() || hasUserText()) {
            if (canPromptQuit()) {
                wasShowing = defaultInputShown;
                quitPromptShown = false;
                logDebug("about to popup quit-confirm dialog");
                if (null == quitDialog) {
                    quitDialog = new ConfirmDialog(getHostActivity(), getQuitTitle());
                    quitDialog.setOnDismissListener(new QuitDialogDismissListener(this));
                    quitDialog.setOnConfirmListener(new QuitConfirmListener(this));
                } else {
                    quitDialog.updateTitle(getQuitTitle());
                }
                // showDialogSafely reports true only when the dialog actually appeared, so the
                // quit is held back in that case alone.
                quit = !showDialogSafely(quitDialog);
            }
        }
        return quit;
    }

    /**
     * Returns the Listener's onSend answer; the default adapter always answers true.
     */
    private boolean trySend() {
        return tellSendResult();
    }

    protected boolean allowEmptySend() {
        return false;
    }

    /**
     * Called after every text or photo change, so the enabled state follows the current content.
     */
    private void refreshSendButton() {
        sendButton.setEnabled(
                allowEmptySend() || hasSendableContent());
    }

    /**
     * By default only text counts, so photos alone do not enable send unless a subclass overrides
     * this.
     */
    protected boolean hasSendableContent() {
        return hasUserText();
    }

    /**
     * Limit on user text only; the topic tag is not counted.
     */
    protected int getMaxTextLength() {
        return 50;
    }

    protected int getCharCountWarnLimit() {
        return 10;
    }

    /**
     * The remaining-character counter stays hidden until updateCharCount finds few characters
     * left.
     */
    private void initInput(View view) {
        leftCountView = (TextView) view.findViewById(R.id.txt_left_char_count_tips);
        leftCountView.setVisibility(View.GONE);
        inputEdit = (SupportFaceEditText) view.findViewById(R.id.edt_input);
        inputEdit.setBackPressedListener(new InputBackPressedListener(this));
        inputEdit.setOnClickListener(new InputClickListener(this));
        inputEdit.addTextChangedListener(new InputTextWatcher(this));
    }

    /**
     * Example: prefix "abc" gives "#abc#" (length 5), coloured over its whole range. An empty or
     * null prefix gives an empty span.
     */
    private SpannableString buildTopicSpan(String prefix) {
        prefix = nullToEmpty(prefix);
        String text = "";
        if (!TextUtils.isEmpty(prefix)) {
            text = String.format("#%s#", nullToEmpty(prefix));
        }
        SpannableString span = new SpannableString(text);
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#FF576b95")), 0, text.length(), 0);
        return span;
    }

    /**
     * True only when the input is longer than the tag. Example: tag "#abc#" (5 characters) and
     * input "#abc#hi" (7 characters) gives true.
     */
    protected boolean hasUserText() {
        return inputEdit != null &&
                inputEdit.getText().length() > topicSpan.length();
    }

    protected boolean showsCharCount() {
        return true;
    }

    private void showCharCountView() {
        if (showsCharCount() && leftCountView != null) {
            leftCountView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Remaining = max + tag length - text length. Example: max 50, tag 5, text 47 gives 8, which
     * is at most the warn limit of 10, so "8" is shown. With text 40 the result is 15 and the
     * counter is hidden.
     */
    final void updateCharCount(String text) {
        if (leftCountView != null) {
            int tailCount = getMaxTextLength() + topicSpan.length() - text.length();
            if (tailCount <= getCharCountWarnLimit()) {
                showCharCountView();
                leftCountView.setText(Integer.toString(tailCount));
            } else {
                leftCountView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Replaces any existing filters with a single length filter; the toast template is passed
     * already formatted by the caller.
     */
    private void setInputFilter(final int maxTextLen, final String overflowToastTemplate) {
        inputEdit.setFilters(new InputFilter[]{new InputLengthFilter(this, maxTextLen, overflowToastTemplate)});
    }

    /**
     * Turns emoji codes in msg into spans; setPrefixAndText treats a null result as no text.
     */
    protected SpannableStringBuilder parseFaceText(String msg) {
        return MGCFaceUtil.replaceSmileysWithSpan(DLApp.getAppContext(), msg, true);
    }

    /**
     * Rebuilds the whole input as tag plus parsed user text. The tag length is passed as the
     * minimum selection end, and the cursor is placed at the end of the text.
     */
    private void setPrefixAndText(String prefix, SpannableString text) {
        this.prefix = TextUtils.isEmpty(prefix) ? "" : prefix;
        String userText = TextUtils.isEmpty(text) ? "" : text.toString();
        topicSpan = buildTopicSpan(this.prefix);
        SpannableStringBuilder builder = new SpannableStringBuilder(topicSpan);
        SpannableStringBuilder parsedText = parseFaceText(userText);
        if (parsedText != null) {
            // Truncation counts characters of the parsed text. Example: 60 characters with max 50
            // keeps the first 50.
            if (parsedText.length() > getMaxTextLength()) {
                parsedText.delete(getMaxTextLength(), parsedText.length());
            }
            builder.append(parsedText);
        }
        inputEdit.setMinSelectionEnd(topicSpan.length());
        inputEdit.setText(builder);
        inputEdit.setSelection(builder.length());
        refreshSendButton();
    }

    protected int getMaxPhotos() {
        return 4;
    }

    /**
     * The adapter reads photoItems directly, so any change to that list must be followed by
     * notifyDataSetChanged.
     */
    private void initPhotoGrid(View view) {
        selectedPhotos = new LinkedList<>();
        photoGrid = (GridView) view.findViewById(R.id.grd_photos);
        photoItems = new LinkedList<>();
        photoAdapter = new PhotoGridAdapter(this, getHostActivity(), photoItems, R.layout.mgc_griditem_del_pic);
        photoGrid.setAdapter(photoAdapter);
    }

    /**
     * Request code 1 is handled in onActivityResult; the current selection is passed so the
     * chooser can start from it.
     */
    private void openAlbum() {
        if (canAddPhoto()) {
            ImageChooseActivity.startForResult(this, 1, getMaxPhotos(), selectedPhotos);
        }
    }

    /**
     * Removes the path from both lists, then refreshPhotoGrid adds or drops the "+" placeholder
     * for the new count.
     */
    final void removePhoto(String path) {
        selectedPhotos.remove(path);
        photoItems.remove(path);
        refreshPhotoGrid();
        photoAdapter.notifyDataSetChanged();
        refreshSendButton();
    }

    /**
     * Has side effects: shows a limit toast when full, and otherwise calls showKeyboardNow before
     * the caller opens a picker.
     */
    private boolean canAddPhoto() {
        boolean reachLimit = selectedPhotos.size() >= getMaxPhotos();
        if (reachLimit) {
            String msg = String.format(getString(R.string.format_select_pic_max_count_toast), getMaxPhotos());
            showToast(msg);
        } else {
            showKeyboardNow(getHostActivity(), inputEdit);
        }
        return !reachLimit;
    }

    /**
     * onPhotoPrepare is always reported first. Then either REACH_MAX_COUNT is reported or capture
     * starts with request code 3. The helper is created lazily and kept, so its output Uri is
     * still there when onActivityResult forwards the result.
     */
    final void takePhoto() {
        getListener().onPhotoPrepare(listenerArgs, result);
        if (!canAddPhoto()) {
            getListener().onPhotoResult(listenerArgs, result, TopicReportHelper.TakePhotoResult.REACH_MAX_COUNT);
        } else {
            if (null == takePhotoHelper) {
                takePhotoHelper = new NewTakePhotoHelper();
            }
            takePhotoHelper.startCapture(this, 3, getPhotoSaveDir(DirManager.getImageDir()), new TakePhotoCallback(this));
        }
    }

    /**
     * Prefers the public DCIM folder on API 8 and later, and falls back to defaultDir when the
     * lookup throws or returns an empty path.
     */
    private static String getPhotoSaveDir(String defaultDir) {
        String path = null;
        if (Build.VERSION.SDK_INT >= 8) {
            try {
                path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return !TextUtils.isEmpty(path) ? path : defaultDir;
    }

    /**
     * Converts each selected path to a file URI. The start index is the position of the tapped
     * path, or 0 if it is not found; with duplicates the last match wins. Request code 2 brings
     * the result back.
     */
    final void previewPhoto(String selectedImagePath) {
        List<String> preparedImages = new ArrayList<>();
        int start = 0;
        for (int i = 0; i < selectedPhotos.size(); i++) {
            preparedImages.add(PreviewImageActivity.toFileUri(selectedPhotos.get(i)));
            if (selectedPhotos.get(i).equals(selectedImagePath)) {
                start = i;
            }
        }
        showKeyboardNow(getHostActivity(), inputEdit);
        PreviewImageActivity.start(this, 2, preparedImages, start, preparedImages, getMaxPhotos());
    }

    protected boolean hasPhotos() {
        return null != selectedPhotos && !selectedPhotos.isEmpty();
    }

    /**
     * Keeps the "+" placeholder only while there are between 1 and max-1 real photos. Example with
     * max 4: two photos give [a, b, +], while four photos or none give no "+". The grid is hidden
     * when empty, and the adapter is notified here only if "+" changed.
     */
    private void refreshPhotoGrid() {
        int count = 0;// number of non-fake picutres
        boolean existFakePic = false;
        boolean changed = false;// whether list item changed(not including GridView visibility)
        for (String path : photoItems) {
            if ("+".equals(path)) {
                existFakePic = true;
            } else {
                count++;
            }
        }

        if (count >= 1 && count < getMaxPhotos()) {
            if (!existFakePic) {
                photoItems.add("+");
                changed = true;

            }
        } else {
            if (existFakePic) {
                photoItems.remove("+");
                changed = true;
            }
        }
        if (null != photoGrid) {
            photoGrid.setVisibility(photoItems.isEmpty() ? View.GONE : View.VISIBLE);
        }
        if (changed && null != photoAdapter) {
            photoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A null array leaves everything as it was; otherwise both lists are replaced in the given
     * order.
     */
    private void setPhotos(String[] photos) {
        if (photos != null) {
            selectedPhotos.clear();
            photoItems.clear();
            for (int i = 0; i < photos.length; i++) {
                selectedPhotos.add(photos[i]);
                photoItems.add(photos[i]);
            }
            refreshPhotoGrid();
            if (null != photoAdapter) {
                photoAdapter.notifyDataSetChanged();
            }
            refreshSendButton();
        }
    }

    private void initFaceView(View view) {
        faceView = (QQFaceCompoundView) view.findViewById(R.id.qqface);
        faceView.setOnFaceClickListener(new FaceClickListener(this));
    }

    final int getEmojiSize() {
        return (int) getResources().getDimension(R.dimen.chatplug_msg_chat_emoji_size);
    }

    private void initToolbar(View view) {
        toolbarArea = view.findViewById(R.id.my_bottom_toolbar_area);
        faceButton = view.findViewById(R.id.img_face);
        faceButton.setOnClickListener(new FaceButtonClickListener(this));
        albumButton = view.findViewById(R.id.img_album);
        albumButton.setOnClickListener(new AlbumButtonClickListener(this));
        captureButton = view.findViewById(R.id.img_capture);
        captureButton.setOnClickListener(new CaptureButtonClickListener(this));
    }

    /**
     * The area is made visible but shifted down by its own height, so it starts off-screen; the
     * pre-draw listener takes over from there.
     */
    final void showPanel() {
        bottomArea.setVisibility(View.VISIBLE);
        ViewHelper.setTranslationY(bottomArea, bottomArea.getHeight());
        bottomArea.invalidate();
        bottomArea.getViewTreeObserver().addOnPreDrawListener(new ShowPanelPreDrawListener(this));
    }

    /**
     * Used by hide(): the runnable is handed to a pre-draw listener and so runs around the next
     * draw of bottomArea.
     */
    private void showPanelThen(final Runnable runnable) {
        bottomArea.invalidate();
        bottomArea.getViewTreeObserver().addOnPreDrawListener(new HidePanelPreDrawListener(this, runnable));
    }

    private void showKeyboard(Context context, View editText, Runnable runnable) {
        toggleKeyboard(context, editText, true, runnable, null);
    }

    private void showKeyboardNow(final Context context, final View editView) {
        hideKeyboard(context, editView, null);
    }

    private void hideKeyboard(final Context context, final View editText, final Runnable runnable) {
        toggleKeyboard(context, editText, false, null, runnable);
    }

    /**
     * The input method reports back through a ResultReceiver. The follow-up runnable is posted to
     * the fragment's handler instead of run inline, so this needs initViews to have created that
     * handler.
     */
    private void toggleKeyboard(final Context context, final View editText,
                                final boolean show, final Runnable showRunnable, final Runnable hideRunnable) {
        final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (show) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT,
                    new ResultReceiver(new Handler()) {
                        @Override
                        protected void onReceiveResult(int resultCode, Bundle resultData) {
                            logInfo(String.format(
                                    "[showkb] onReceiveResult(resultCode = %s)", resultCode));
                            if (showRunnable != null) {
                                handler.post(showRunnable);
                            }
                            super.onReceiveResult(resultCode, resultData);
                        }
                    });
        } else {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0,
                    new ResultReceiver(new Handler()) {
                        @Override
                        protected void onReceiveResult(int resultCode, Bundle resultData) {
                            logInfo(String.format(
                                    "[hidekb] onReceiveResult(resultCode = %s)", resultCode));
                            if (hideRunnable != null) {
                                handler.post(hideRunnable);
                            }
                            super.onReceiveResult(resultCode, resultData);
                        }
                    });
        }
    }


    private static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    /**
     * Uses the application context, so the shared toast does not hold on to any activity.
     */
    protected static void showToast(String msg) {
        if (toast == null) {
            toast = Toast.makeText(DLApp.getAppContext(), "", Toast.LENGTH_SHORT);
        }
        toast.setText(msg);
        toast.show();
    }

    /**
     * Returns false when the host activity is finishing or show() throws.
     */
    private boolean showDialogSafely(AlertDialog dialog) {
        boolean showed = false;
        if (!getHostActivity().isFinishing()) {
            try {
                dialog.show();
                showed = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return showed;
    }

    /**
     * Registers a pre-draw listener on the window's decor view; the view is also kept in
     * decorView.
     */
    final void watchPreDraw() {
        decorView = getHostActivity().getWindow().getDecorView();
        if (null != decorView) {
            decorView.getViewTreeObserver().addOnPreDrawListener(new DecorPreDrawListener(this));
        }
    }

    /**
     * Adds one global layout listener on the decor view each time initViews runs.
     */
    private void watchDecorLayout() {
        decorView = getHostActivity().getWindow().getDecorView();
        if (null != decorView) {
            decorView.getViewTreeObserver().addOnGlobalLayoutListener(new DecorLayoutListener(this));
        }
    }


    public void setListener(ListenerAdapter listener) {
        this.listener = listener;
    }

    final Listener getListener() {
        return null == listener ? defaultListener : listener;
    }

    final void tellCancelResult() {
        logDebug("[tellCancelResult] about to set result cancel");
        getListener().onCancel(listenerArgs, result);
    }

    /**
     * The reply carries the prefix, the input text after the tag with its spans, and a new array
     * of the selected photos. Example: "#abc#hi" sends "hi".
     */
    private boolean tellSendResult() {
        logDebug("[tellSendResult] about to set result send");
        return getListener().onSend(listenerArgs, result,
                new EditResult(prefix,
                        SpannableString.valueOf(
                                inputEdit.getText().subSequence(topicSpan.length(),
                                        inputEdit.getText().length())),
                        selectedPhotos.toArray(new String[selectedPhotos.size()])));
    }

    /**
     * Falls back to the activity stored in onAttach when getActivity() returns null.
     */
    protected FragmentActivity getHostActivity() {
        FragmentActivity act = getActivity();
        return act == null ? hostActivity : act;
    }

    /**
     * If the activity is not a FragmentActivity, the cast fails, the error is printed and
     * hostActivity stays null.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            hostActivity = (FragmentActivity) activity;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.mgc_topic_ex_edit_fragment, container, false);
    }

    /**
     * The prefix is restored before the views exist. Photos are restored after initViews, because
     * setPhotos needs the lists and grid created there.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        restorePrefix(savedInstanceState);
        View view = createContentView(inflater, container);
        initViews(view);
        restorePhotos(savedInstanceState);
        return view;
    }

    /**
     * Code 1 is the album and applies only on RESULT_OK (-1). Code 2 is the preview, taken for any
     * result code, with its URIs turned back into paths. Code 3 is the camera and is forwarded to
     * the helper.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == -1 && data != null) {
            String[] selectPictures = data.getStringArrayExtra("selectedImagePaths");
            setPhotos(selectPictures);
        } else if (requestCode == 2 && data != null) {
            String[] selectPictures = data.getStringArrayExtra("SelectedUrls");
            if (selectPictures != null) {
                String[] dstPath = new String[selectPictures.length];
                for (int i = 0; i < selectPictures.length; i++) {
                    dstPath[i] = PreviewImageActivity.extractUriPath(selectPictures[i]);
                }
                setPhotos(dstPath);
            }
        } else if (requestCode == 3 && takePhotoHelper != null) {
            takePhotoHelper.onCaptureResult(resultCode, data);
            super.onActivityResult(requestCode, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * True means the back press was handled because the quit dialog is showing; false lets the
     * caller close the editor.
     */
    public boolean handleBack() {
        logDebug("user click back");
        return !confirmQuit();
    }

    /**
     * These keys must match those read in restorePrefix and restorePhotos.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("editTextPrefix", prefix);
        outState.putStringArray("selectedPics", selectedPhotos.toArray(new String[selectedPhotos.size()]));
        super.onSaveInstanceState(outState);

    }

    /**
     * The stored prefix may be null; setPrefixAndText turns a null prefix into an empty one.
     */
    private void restorePrefix(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            prefix = savedInstanceState.getString("editTextPrefix");
        }
    }

    private void restorePhotos(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            setPhotos(savedInstanceState.getStringArray("selectedPics"));
        }
    }

    /**
     * Loads the transition animation itself when the superclass supplies none, so
     * PanelAnimationListener can always be attached when an animation resource is given.
     */
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation anim = super.onCreateAnimation(transit, enter, nextAnim);
        if (anim == null && nextAnim != 0) {
            anim = AnimationUtils.loadAnimation(DLApp.getAppContext(), nextAnim);
        }
        if (anim != null) {
            anim.setAnimationListener(new PanelAnimationListener(this));
        }
        return anim;
    }

    private void setStateListener(StateChangeListenerAdapter listener) {
        this.stateListener = listener;
    }

    final StateChangeListener getStateListener() {
        return null == stateListener ? defaultStateListener : stateListener;
    }


    /**
     * Only sets state and the listener here; the runnable runs later through the pre-draw
     * listener.
     */
    public void hide(StateChangeListenerAdapter listener, Runnable runnable) {
        state = State.HIDDING;
        setStateListener(listener);
        showPanelThen(runnable);
    }

    /**
     * Clears the tag, the text and all photos; setPhotos with an empty array also hides the grid.
     */
    final void reset() {
        setPrefixAndText("", SpannableString.valueOf(""));
        setPhotos(new String[]{});
    }

    /**
     * Touches no views. A null input becomes an empty EditResult, so onShown() can read result's
     * fields safely.
     */
    public void show(StateChangeListenerAdapter listener, Object[] listenerArgs, EditResult inputResult) {
        state = State.SHOWING;
        setStateListener(listener);
        this.listenerArgs = listenerArgs;
        this.result = inputResult == null ? new EditResult() : inputResult;
    }

    protected boolean showsAlbumButton() {
        return true;
    }

    protected String getSendText() {
        return getString(R.string.chatplug_comment_panel_send_text);
    }

    protected String getHintText() {
        return null;
    }

    protected void onEditReady() {
    }

    /**
     * Needs show() to have set result. The length filter is set before the text is loaded, so the
     * starting text also passes through it. ready is set last, after the subclass hook.
     */
    final void onShown() {
        setInputFilter(getMaxTextLength(),
                String.format(getString(R.string.format_edit_fragment_edit_text_char_count_limit),
                        getMaxTextLength()));
        setPrefixAndText(result.text, result.span);
        setPhotos(result.photos);
        sendButton.setText(getSendText());

        if (!TextUtils.isEmpty(getHintText())) {
            inputEdit.setHint(getHintText());
            inputEdit.setHintTextColor(Color.parseColor("#FFb3b3b3"));
        }

        albumButton.setVisibility(showsAlbumButton() ? View.VISIBLE : View.GONE);
        // The capture button follows the same hook as the album button.
        captureButton.setVisibility(showsAlbumButton() ? View.VISIBLE : View.GONE);

        inputEdit.requestFocus();
        // The programmatic click runs InputClickListener as if the user had tapped the input.
        inputEdit.performClick();

        onEditReady();
        ready = true;
    }

    /**
     * Does nothing; onSend returns true so that sends are accepted.
     */
    public static class ListenerAdapter implements Listener {
        @Override
        public void onCancel(Object[] listenerArgs, EditResult inputResult) {
        }

        @Override
        public boolean onSend(Object[] listenerArgs, EditResult inputResult, EditResult replyResult) {
            return true;
        }

        @Override
        public void onPhotoPrepare(Object[] listenerArgs, EditResult inputResult) {
        }

        @Override
        public void onPhotoResult(Object[] listenerArgs, EditResult inputResult, TopicReportHelper.TakePhotoResult result) {
        }
    }

    public static class StateChangeListenerAdapter implements StateChangeListener {
        @Override
        public void onShow() {
        }

        @Override
        public void onHide() {
        }
    }

    /**
     * For show() and onShown(), text is used as the topic prefix and span as the user text;
     * tellSendResult fills the reply the same way.
     */
    public static class EditResult {

        public String text;
        public SpannableString span;
        public String[] photos;

        public EditResult(String text, SpannableString span, String[] photos) {
            this.text = text;
            this.span = span;
            this.photos = photos;
        }

        /**
         * Uses an empty photo array rather than null, so setPhotos still clears the grid.
         */
        public EditResult(String text, SpannableString span) {
            this(text, span, new String[]{});
        }

        public EditResult(String text) {
            this(text, SpannableString.valueOf(""));
        }

        public EditResult() {
            this("");
        }
    }

    public interface Listener {
        void onCancel(Object[] listenerArgs, EditResult inputResult);

        /**
         * The returned value is what trySend reports.
         */
        boolean onSend(Object[] listenerArgs, EditResult inputResult, EditResult replyResult);

        void onPhotoPrepare(Object[] listenerArgs, EditResult inputResult);

        void onPhotoResult(Object[] listenerArgs, EditResult inputResult, TopicReportHelper.TakePhotoResult result);
    }

    public interface StateChangeListener {
        void onShow();

        void onHide();
    }

}
