/*
 * Runs a popup editor for a short post: an input whose text starts with a fixed, colored #prefix#,
 * a face panel, a grid of up to getMaxPhotoCount() photos, and send and quit controls whose
 * outcomes go to a Listener. onAttach builds an empty prefix span, and onCreateView inflates the
 * layout and wires every part through initViews. The end of the enter animation calls show(),
 * which loads initialResult into the views. Keyboard visibility lives in keyboardShown, written by
 * the input method replies and by a window layout listener, and read by the quit dialog to bring
 * the keyboard back. Sending hands the text after the prefix and the photo paths to the listener
 * and clears the editor when the listener accepts; quitting with input pending may first ask for
 * confirmation.
 */
package com.tencent.gamemgc.ttxd.sociaty.edit.v1;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.text.Editable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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
import com.tencent.gamemgc.activity.topic.ViewHolder;
import com.tencent.gamemgc.common.ui.component.ConfirmDialog;
import com.tencent.gamemgc.common.ui.component.MGCImageView;
import com.tencent.gamemgc.framework.log.ALog;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class EditFragment extends Fragment {

    /**
     * Bundle keys under which onSaveInstanceState stores the prefix text and the selected photo
     * paths; onCreateView reads them back.
     */
    private static final String PICS_KEY = "selectedPics";
    private static final String PREFIX_KEY = "editTextPrefix";

    /**
     * Carries one state of the edit: the bare prefix text without its # marks, the content after
     * the prefix, and photo paths. The shorter constructors fill the missing parts with empty
     * content and an empty path array, and the no-argument form also uses an empty prefix.
     */
    public static class EditResult {
        public String prefix;
        public SpannableString content;
        public String[] picPaths;

        public EditResult(String text, SpannableString spannableString, String[] paths) {
            this.prefix = text;
            this.content = spannableString;
            this.picPaths = paths;
        }

        public EditResult(String text, SpannableString spannableString) {
            this(text, spannableString, new String[0]);
        }

        public EditResult(String text) {
            this(text, SpannableString.valueOf(""));
        }

        public EditResult() {
            this("");
        }
    }

    /**
     * Receives the outcome. common is listenerArgs passed as is, and originalResult is
     * initialResult. Returning true from onSend makes the editor reset itself; false keeps the
     * text and photos in place.
     */
    public interface Listener {
        boolean onSend(Object[] common, EditResult originalResult, EditResult afterResult);

        void onCancel(Object[] common, EditResult originalResult);
    }

    /**
     * Fallback used when no listener is set: it accepts every send, so the editor clears, and it
     * ignores cancel.
     */
    public static class ListenerAdapter implements Listener {

        @Override
        public boolean onSend(Object[] common, EditResult originalResult, EditResult afterResult) {
            return true;
        }

        @Override
        public void onCancel(Object[] common, EditResult originalResult) {

        }
    }

    /**
     * Told when the show or hide animation starts and ends, through ShowHideAnimationListener.
     */
    public interface StateChangeListener {
        void onTransitionStart();
        void onTransitionEnd();
    }

    public static class StateChangeListenerAdapter implements StateChangeListener {
        @Override
        public void onTransitionStart() {

        }

        @Override
        public void onTransitionEnd() {

        }
    }

    /**
     * HIDDING marks that the next animation end must not load content; the animation listener puts
     * the state back to NORMAL after each transition.
     */
    private enum State {
        HIDDING, SHOWING, NORMAL
    }

    private static final String TAG = "nibbleswan|EditFragment";

    /**
     * Request codes that onActivityResult uses to tell the photo chooser's reply from the
     * preview's reply.
     */
    private static final int PHOTO_SELECT_REQUEST_CODE = 1;

    private static final int PHOTO_PREVIEW_REQUEST_CODE = 2;

    /**
     * Keyboard state saved when the quit dialog opens, so dismissing the dialog without quitting
     * can reopen the keyboard.
     */
    boolean restoreKeyboard;
    Handler handler;

    ConfirmDialog quitDialog;
    /**
     * Last known keyboard visibility, written by the input method result receivers in
     * toggleKeyboard and by DecorGlobalLayoutListener.
     */
    boolean keyboardShown;
    /**
     * Set by the dialog's right button and read on dismiss: true means the dismissal confirms the
     * quit and the cancel result is sent.
     */
    boolean quitPending;
    boolean pendingFlag;

    public TextView sendButton;
    private TextView backButton;
    private TextView leftCharCountTips;
    protected SupportFaceEditText editText;

    /**
     * Prefix without the # marks; setContent replaces it and tellSendResult reports it.
     */
    private String prefixText = "";

    /**
     * Colored #prefix# that heads the edit text. Its length is the offset where user content
     * begins, and the length filter, the char counter, hasUserInput and the face insert and delete
     * all use it.
     */
    protected SpannableString prefixSpan;

    QQFaceCompoundView faceView;
    private View faceButton;
    private View albumButton;

    /**
     * selectedPaths holds only real photo paths. photoItems is the adapter's list and may end with
     * a "+" tile, so the two lists differ by that tile.
     */
    private List<String> selectedPaths;
    private List<String> photoItems;
    private CommonAdapter<String> photoAdapter;
    private GridView photoGrid;
    protected View toolbarArea;

    private int maxPhotos = 4;

    View decorView;
    boolean layoutListening;
    private DecorGlobalLayoutListener globalLayoutListener;
    protected View bottomArea;
    int pendingCount = 0;

    /**
     * Passed unchanged to every Listener call as its common argument; this class only passes it
     * on.
     */
    protected Object[] listenerArgs;

    /**
     * getListener falls back to this when listener is null, so send and cancel never reach a null
     * listener.
     */
    private Listener defaultListener = new ListenerAdapter();

    private Listener listener;

    private StateChangeListener defaultStateListener = new StateChangeListenerAdapter();

    private StateChangeListener stateListener;

    /**
     * Activity cached in onAttach; getHostActivity uses it once getActivity() returns null.
     */
    private FragmentActivity hostActivity;

    boolean flag;

    /**
     * The state that show() loads into the views, and the original result passed to the listener
     * on send and cancel.
     */
    private EditResult initialResult = new EditResult();

    State state = State.NORMAL;

    private static void logDebug(String message) {
        ALog.debug(TAG, message);
    }

    private static void logInfo(String message) {
        ALog.info(TAG, message);
    }

    /**
     * Wires each part of the inflated layout in turn. listenGlobalLayout reads the host activity's
     * window, so this runs only while the fragment is attached, as it is in onCreateView.
     */
    protected void initViews(View rootView) {
        initHandler();
        bottomArea = rootView.findViewById(R.id.bottom_area);
        bindTopButtons(rootView);
        initEditText(rootView);
        initPhotoGrid(rootView);
        initFaceView(rootView);
        initToolbar(rootView);
        listenGlobalLayout();
    }

    /**
     * The Handler binds to the looper of the thread running initViews.
     */
    private void initHandler() {
        handler = new Handler();
    }


    private void bindTopButtons(View rootView) {
        // Touches on the mask area and on the back button both go to requestQuit; the send button
        // goes to the listener.
        rootView.findViewById(R.id.mask_layer_hit_detect_area).setOnClickListener(new MaskClickListener(this));
        backButton = (TextView) rootView.findViewById(R.id.imb_back);
        backButton.setOnClickListener(new BackClickListener(this));
        sendButton = (TextView) rootView.findViewById(R.id.txt_send);
        sendButton.setOnClickListener(new SendClickListener(this));
    }

    /**
     * Subclass hook: returning false lets a quit with pending input skip the dialog and cancel at
     * once.
     */
    protected boolean shouldConfirmQuit() {
        return true;
    }

    protected String getQuitTitle() {
        return getString(R.string.mgc_edit_fragment_quit_confirm_dialog_title);
    }

    /**
     * Returns true when the caller should quit now: there is neither a photo nor text beyond the
     * prefix, the subclass skips confirmation, or the dialog could not be shown. Returns false
     * when the dialog is up; QuitDialogDismissListener then makes the decision.
     */
    private boolean showQuitConfirm() {
        boolean quit = true;
        boolean hasInput = hasSelectedPhotos() || hasUserInput();
        if (hasInput && shouldConfirmQuit()) {
            // 先暂存键盘的状态
            restoreKeyboard = keyboardShown;
            // Callers request a keyboard hide just before this, but the hide reports back later
            // through its receiver, so keyboardShown still holds the earlier state here.
            // quitPending starts false so that a dismissal without the right button does not
            // cancel.
            quitPending = false;
            logDebug("about to popup quit-confirm dialog");
            // The dialog is made once and reused; later calls only refresh the title, since
            // getQuitTitle can return a different title.
            if (quitDialog == null) {
                quitDialog = new ConfirmDialog(getHostActivity(), getQuitTitle());
                quitDialog.setOnDismissListener(new QuitDialogDismissListener(this));
                quitDialog.setListener(new QuitDialogListener(this));
            } else {
                quitDialog.setTitle(getQuitTitle());
            }
            // If the dialog fails to show, quit stays true and the caller cancels right away.
            quit = !showDialogSafely(quitDialog);
        }
        return quit;
    }

    private boolean onSendResult() {
        return tellSendResult();
    }

    /**
     * Subclass hook: true keeps the send button enabled even with no content.
     */
    protected boolean allowEmptySend() {
        return false;
    }

    /**
     * Enabled when empty sends are allowed or canSendContent holds. By default photos alone do not
     * enable it, because canSendContent checks only the text.
     */
    private void updateSendButton() {
        sendButton.setEnabled(allowEmptySend() || canSendContent());
    }

    protected boolean canSendContent() {
        return hasUserInput();
    }

    /**
     * Maximum characters after the prefix; the prefix itself does not count. The input filter, the
     * cut in setContent and the counter all use it.
     */
    protected int getMaxTextLength() {
        return 50;
    }

    /**
     * The counter appears once this many characters or fewer remain.
     */
    protected int getWarningThreshold() {
        return 10;
    }

    /**
     * The text watcher added here updates the counter and the send button after every change,
     * including the setText in setContent.
     */
    private void initEditText(View rootView) {
        leftCharCountTips = (TextView) rootView.findViewById(R.id.txt_left_char_count_tips);
        leftCharCountTips.setVisibility(View.GONE);
        editText = (SupportFaceEditText) rootView.findViewById(R.id.edt_input);
        editText.setBackPressedListener(new EditBackPressedListener(this));
        editText.setOnClickListener(new EditClickListener(this));
        editText.addTextChangedListener(new EditTextWatcher(this));
    }

    /**
     * Wraps a non-empty prefix in # marks and colors all of it: abc becomes #abc#, with five
     * characters colored. Null or empty gives an empty span, so user content starts at offset 0.
     */
    private SpannableString buildPrefixSpan(String prefix) {
        String text = nullToEmpty(prefix);
       
        prefix = "";
        if (!TextUtils.isEmpty(text)) {
            prefix = String.format("#%s#", nullToEmpty(text));
        }
        SpannableString prefixSpan = new SpannableString(prefix);
        int color = Color.parseColor("#FF576b95");
        prefixSpan.setSpan(new ForegroundColorSpan(color), 0, prefix.length(), 0);
        return prefixSpan;
    }

    /**
     * True only when the text is longer than the prefix. With prefix #abc# (length 5) and text
     * #abc#hi (length 7), 7 > 5 gives true. A null text or span gives false.
     */
    protected boolean hasUserInput() {
        return editText != null && editText.getText() != null && prefixSpan != null
                && editText.getText().length() > prefixSpan.length();
    }

    protected boolean isCharCountEnabled() {
        return true;
    }

    private void showCharCountTips() {
        if (isCharCountEnabled()) {
            if (leftCharCountTips != null) {
                leftCharCountTips.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Remaining = max + prefix length - text length. With max 50, a prefix of 5 and a text 48
     * long, 7 remain; 7 <= 10, so the tip shows 7. With a text 40 long, 15 remain and the tip
     * hides.
     */
    final void updateCharCount(String text) {
        if (leftCharCountTips != null) {
            int leftCharCount = getMaxTextLength() + prefixSpan.length() - text.length();
            if (leftCharCount <= getWarningThreshold()) {
                showCharCountTips();
                leftCharCountTips.setText(Integer.toString(leftCharCount));
            } else {
                leftCharCountTips.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Replaces every filter on the input with a single LengthInputFilter. The prefix parameter
     * here is the message the filter toasts when it cuts input, not the # prefix.
     */
    private void applyInputFilter(int max, String prefix) {
        editText.setFilters(new InputFilter[]{new LengthInputFilter(this, max, prefix)
        });
    }

    /**
     * Turns face codes in the text into image spans using the application context; setContent
     * copes with a null result.
     */
    protected SpannableStringBuilder buildFaceText(String text) {
        return MGCFaceUtil.parseFaceText(DLApp.getAppContext(), text);
    }

    /**
     * Rebuilds the whole input: the colored prefix, then the parsed content cut to
     * getMaxTextLength characters, so a 60-character content loses characters 50 to 59. The prefix
     * length goes to setMinSelectionEnd before setText, and the cursor is then put at the end.
     */
    private void setContent(String prefix, SpannableString afterPrefix) {
        prefixText = TextUtils.isEmpty(prefix) ? "" : prefix;
        String afterText = TextUtils.isEmpty(afterPrefix) ? "" : afterPrefix.toString();
        prefixSpan = buildPrefixSpan(prefixText);
        SpannableStringBuilder builder = new SpannableStringBuilder(prefixSpan);
        SpannableStringBuilder contentBuilder = buildFaceText(afterText);
        if (contentBuilder != null) {
            if (contentBuilder.length() > getMaxTextLength()) {
                contentBuilder.delete(getMaxTextLength(), contentBuilder.length());
            }
            builder.append(contentBuilder);
        }
        editText.setMinSelectionEnd(prefixSpan.length());
        // setText runs the text watcher, so the counter updates here; the send button is refreshed
        // explicitly afterwards.
        editText.setText(builder);
        editText.setSelection(builder.length());

        updateSendButton();
    }

    /**
     * Photo limit used by the chooser, the limit toast, the "+" tile and the preview.
     */
    protected int getMaxPhotoCount() {
        return 4;
    }

    /**
     * Both lists start empty. The adapter shares photoItems, so changes to that list show after
     * notifyDataSetChanged.
     */
    private void initPhotoGrid(View rootView) {
        selectedPaths = new LinkedList<String>();
        photoGrid = (GridView) rootView.findViewById(R.id.grd_photos);
        photoItems = new LinkedList<String>();
        photoAdapter = new PhotoGridAdapter(this, getHostActivity(), photoItems,
                R.layout.mgc_griditem_del_pic);
        photoGrid.setAdapter(photoAdapter);
    }

    /**
     * Hides the keyboard, then either toasts the limit, formatted with the count, or opens the
     * chooser and passes it the current paths.
     */
    final void pickPhotos() {
        toggleKeyboard(getHostActivity(), editText, false);
        if (selectedPaths.size() >= getMaxPhotoCount()) {
            showToast(String.format(getString(R.string.format_select_pic_max_count_toast),
                    getMaxPhotoCount()));
        } else {
            ImageChooseActivity.startChooser(this, PHOTO_SELECT_REQUEST_CODE,
                    getMaxPhotoCount(), selectedPaths);
        }
    }

    /**
     * Removes the first entry equal to path from both lists. refreshPhotoGrid then re-adds or
     * drops the "+" tile, and the explicit notify covers the case where the tile did not change.
     */
    final void removePhoto(String path) {
        selectedPaths.remove(path);
        photoItems.remove(path);
        refreshPhotoGrid();
        photoAdapter.notifyDataSetChanged();
        updateSendButton();
    }

    /**
     * Builds a file URI for every selected path and finds the tapped path's index; a path not in
     * the list leaves the index at 0.
     */
    final void previewPhoto(String path) {
        toggleKeyboard(getHostActivity(), editText, false);
        List<String> paths = new ArrayList<String>();
        int index = 0;
        for (int i = 0; i < selectedPaths.size(); i++) {
            paths.add(PreviewImageActivity.toFileUri(selectedPaths.get(i)));
            if (selectedPaths.get(i).equals(path)) {
                index = i;
            }
        }
        PreviewImageActivity.start(this, PHOTO_PREVIEW_REQUEST_CODE, paths, index, paths,
                getMaxPhotoCount());
    }

    /**
     * Null-safe: false before initPhotoGrid has run.
     */
    protected boolean hasSelectedPhotos() {
        return selectedPaths != null && !selectedPaths.isEmpty();
    }

    /**
     * Keeps at most one "+" tile: present with 1 to max-1 photos, absent with none or at the
     * limit. With max 4, two photos give [a, b, +] and four give no tile; no photos leave the list
     * empty and the grid hidden. It notifies only when the tile changed.
     */
    private void refreshPhotoGrid() {
        int count = 0;
        boolean hasAddItem = false;
        boolean notify = false;
        for (String item : photoItems) {
            if ("+".equals(item)) {
                hasAddItem = true;
            } else {
                count++;
            }
        }

        if (count >= 1 && count < getMaxPhotoCount()) {
            if (!hasAddItem) {
                photoItems.add("+");
                notify = true;
            }
        } else {
            if (hasAddItem) {
                notify = true;
                photoItems.remove("+");
            }
        }

        if (photoGrid != null) {
            photoGrid.setVisibility(photoItems.isEmpty() ? View.GONE : View.VISIBLE);
        }

        if (notify && photoAdapter != null) {
            photoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Replaces the selection with paths in order, keeping duplicates. An empty array clears it,
     * while null leaves everything as it was.
     */
    private void setPhotos(String[] paths) {
        if (paths != null) {
            selectedPaths.clear();
            photoItems.clear();
            for (int i = 0; i < paths.length; i++) {
                selectedPaths.add(paths[i]);
                photoItems.add(paths[i]);
            }
            refreshPhotoGrid();

            if (photoAdapter != null) {
                photoAdapter.notifyDataSetChanged();
            }
            updateSendButton();
        }
    }

    /**
     * The face panel starts hidden; it becomes visible only through DecorPreDrawListener after the
     * face button is pressed.
     */
    private void initFaceView(View rootView) {
        faceView = (QQFaceCompoundView) rootView.findViewById(R.id.qqface);
        faceView.setVisibility(View.GONE);
        faceView.setOnFaceClickListener(new FaceClickListener(this));
    }

    /**
     * The face button switches between the face panel and the keyboard; the album button opens the
     * chooser.
     */
    private void initToolbar(View rootView) {
        toolbarArea = rootView.findViewById(R.id.my_bottom_toolbar_area);

        faceButton = rootView.findViewById(R.id.img_face);
        faceButton.setOnClickListener(new FaceButtonClickListener(this));

        albumButton = rootView.findViewById(R.id.img_album);
        albumButton.setOnClickListener(new AlbumButtonClickListener(this));
    }

    /**
     * Asks the input method to show or hide the keyboard and updates keyboardShown from the reply.
     * The receiver's Handler posts the reply to the current thread's looper, so keyboardShown
     * changes later rather than on return. It is set whatever the result code.
     */
    private void toggleKeyboard(Context ctx, View view, boolean open) {
        InputMethodManager inputManager = (InputMethodManager) ctx
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (open) {
            inputManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT,
                    new ResultReceiver(new Handler()) {
                        @Override
                        protected void onReceiveResult(int resultCode, Bundle resultData) {
                            logInfo(String.format("[showkb] onReceiveResult(resultCode = %s)",
                                    resultCode));
                            keyboardShown = true;
                            super.onReceiveResult(resultCode, resultData);
                        }
                    });
        } else {
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0, new ResultReceiver(
                    new Handler()) {
                @Override
                protected void onReceiveResult(int resultCode, Bundle resultData) {
                    logInfo(String.format("[hidekb] onReceiveResult(resultCode = %s)", resultCode));
                    keyboardShown = false;
                    super.onReceiveResult(resultCode, resultData);
                }
            });
        }
    }

    private static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }

    /**
     * One Toast shared by all instances and made with the application context; each call resets
     * its text and shows it again.
     */
    private static Toast toast;

    protected static void showToast(String text) {
        if (toast == null) toast = Toast.makeText(DLApp.getAppContext(), "", Toast.LENGTH_SHORT);
        toast.setText(text);
        toast.show();
    }

    /**
     * Shows the dialog unless the host is finishing; returns true only if show() went through
     * without throwing.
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

    /**
     * Each call adds a new one-shot DecorPreDrawListener to the decor view; the listener removes
     * itself on its first frame.
     */
    final void listenPreDraw() {
        decorView = getHostActivity().getWindow().getDecorView();
        if (null != decorView) {
            decorView.getViewTreeObserver().addOnPreDrawListener(new DecorPreDrawListener(this));
        }
    }

    /**
     * Keeps the listener in globalLayoutListener so that onDestroyView can remove it.
     */
    private void listenGlobalLayout() {
        decorView = getHostActivity().getWindow().getDecorView();
        if (null != decorView) {
            globalLayoutListener = new DecorGlobalLayoutListener(this);
            decorView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        }
    }

    /**
     * Setting null returns to the accept-all default.
     */
    protected void setListener(ListenerAdapter listener) {
        this.listener = listener;
    }

    private Listener getListener() {
        return listener == null ? defaultListener : listener;
    }

    /**
     * Reports the cancel with the initial result only; the current text and photos are not passed.
     */
    final void tellCancelResult() {
        logDebug("[tellCancelResult] about to set result cancel");
        getListener().onCancel(listenerArgs, initialResult);
    }

    /**
     * Cuts the prefix off the current text, so #abc#hi gives the content hi, and copies the photo
     * paths into a new array. The listener's return value decides whether SendClickListener resets
     * the editor.
     */
    private boolean tellSendResult() {
        logDebug("[tellSendResult] about to set result send");
        return getListener().onSend(listenerArgs, initialResult,
                new EditResult(prefixText, SpannableString.valueOf(editText.getText().subSequence(
                        prefixSpan.length(), editText.getText().length())),
                        selectedPaths.toArray(new String[selectedPaths.size()])));
    }

    /**
     * Prefers the live activity. After detach getActivity() is null and the cached activity is
     * used; that one is null if the cast in onAttach failed.
     */
    protected FragmentActivity getHostActivity() {
        FragmentActivity activity = getActivity();
        return activity == null ? hostActivity : activity;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // An empty prefix span exists from attach on, so the filter, the counter and hasUserInput
        // see a non-null span before any content is set.
        prefixSpan = buildPrefixSpan("");
        // A host that is not a FragmentActivity makes the cast throw; the exception is printed and
        // hostActivity stays null.
        try {
            hostActivity = (FragmentActivity) activity;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Subclass hook for another layout; that layout must contain every view id that initViews
     * looks up.
     */
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.mgc_popup_edit_fragment, container, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The prefix is read before the views exist. The photos are restored after initViews
        // because setPhotos needs the lists, the adapter and the send button.
        restorePrefix(savedInstanceState);
        View rootView = createContentView(inflater, container);
        initViews(rootView);
        restorePhotos(savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Removes the layout listener so the activity's decor view no longer calls into this
        // fragment after its views are gone.
        if (decorView != null && globalLayoutListener != null) {
            decorView.getViewTreeObserver().removeGlobalOnLayoutListener(globalLayoutListener);
            globalLayoutListener = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A chooser reply needs RESULT_OK; a preview reply is taken with any result code as long
        // as data came back. The preview returns file URIs, which extractUriPath turns back into
        // paths before they replace the selection. Any other reply goes to the superclass.
        if (PHOTO_SELECT_REQUEST_CODE == requestCode && Activity.RESULT_OK == resultCode
                && intent != null) {
            setPhotos(intent.getStringArrayExtra("selectedImagePaths"));
        } else if (PHOTO_PREVIEW_REQUEST_CODE == requestCode && intent != null) {
            String[] urlTemps = intent.getStringArrayExtra("SelectedUrls");
            if (urlTemps != null) {
                String[] pathCache = new String[urlTemps.length];
                for (int i = 0; i < urlTemps.length; i++) {
                    pathCache[i] = PreviewImageActivity.extractUriPath(urlTemps[i]);
                }
                setPhotos(pathCache);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * Returns true when the quit dialog took over the back press and false when nothing blocks
     * leaving; unlike requestQuit, it sends no cancel itself.
     */
    public boolean onBackPressed() {
        // 当用户点击返回键时不代表要立即放弃发言，如果这个时候键盘已经处于隐藏状态那么再隐藏一次也没有影响
        logDebug("user click back");
        toggleKeyboard(getHostActivity(), editText, false);
        return !showQuitConfirm();
    }

    /**
     * Saves only the prefix text and the photo paths; restorePrefix and restorePhotos read them
     * back.
     */
    @Override
    public void onSaveInstanceState(Bundle outInstanceState) {
        outInstanceState.putString(PREFIX_KEY, prefixText);
        outInstanceState.putStringArray(PICS_KEY,
                selectedPaths.toArray(new String[selectedPaths.size()]));
        super.onSaveInstanceState(outInstanceState);
    }

    private void restorePrefix(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            prefixText = savedInstanceState.getString(PREFIX_KEY);
        }
    }

    private void restorePhotos(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            String[] paths = savedInstanceState.getStringArray(PICS_KEY);
            setPhotos(paths);
        }
    }

    /**
     * Uses the superclass animation, or loads the nextAnim resource when that is null. With
     * neither, no listener is attached, so show() and the state callbacks do not run from here.
     */
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation anim = super.onCreateAnimation(transit, enter, nextAnim);
        if (anim == null && nextAnim != 0) {
            anim = AnimationUtils.loadAnimation(DLApp.getAppContext(), nextAnim);
        }

        if (anim != null) {
            anim.setAnimationListener(new ShowHideAnimationListener(this));
        }
        return anim;
    }

    private void setStateListener(StateChangeListenerAdapter stateListener) {
        this.stateListener = stateListener;
    }

    final StateChangeListener getStateListener() {
        return stateListener == null ? defaultStateListener : stateListener;
    }

    /**
     * Marks the next transition as a hide, so its animation end skips show(), and routes that
     * transition's start and end to stateListener, which stays set afterwards.
     */
    public void hideWithListener(StateChangeListenerAdapter stateListener) {
        state = State.HIDDING;
        setStateListener(stateListener);
    }

    /**
     * Clears the input back to an empty prefix, drops every photo and hides the keyboard;
     * SendClickListener calls this after the listener accepts a send.
     */
    final void reset() {
        setContent("", SpannableString.valueOf(""));
        setPhotos(new String[0]);
        toggleKeyboard(getHostActivity(), editText, false);
    }

    /**
     * Subclass hooks for the album button, the send label, the hint and a step after show.
     */
    protected boolean isAlbumEnabled() {
        return true;
    }

    protected String getSendText() {
        return getString(R.string.chatplug_comment_panel_send_text);
    }

    /**
     * Null or empty keeps whatever hint the layout set.
     */
    protected String getHintText() {
        return null;
    }

    protected void onAfterShow() {

    }

    /**
     * Loads initialResult into the views. The filter goes in first, then setContent; both limit
     * the text after the prefix to getMaxTextLength. performClick runs EditClickListener, which
     * hides the face panel and opens the keyboard.
     */
    final void show() {
        applyInputFilter(getMaxTextLength(), String.format(
                getString(R.string.format_edit_fragment_edit_text_char_count_limit), getMaxTextLength()));
        setContent(initialResult.prefix, initialResult.content);
        setPhotos(initialResult.picPaths);
        sendButton.setText(getSendText());
        if (!TextUtils.isEmpty(getHintText())) {
            editText.setHint(getHintText());
            editText.setHintTextColor(Color.parseColor("#FFb3b3b3"));
        }
        albumButton.setVisibility(isAlbumEnabled() ? View.VISIBLE : View.GONE);
        editText.requestFocus();
        editText.performClick();

        onAfterShow();
    }

    /**
     * Leaving the editor: the keyboard goes, and the edit is cancelled unless the quit dialog
     * shows first.
     */
    final void requestQuit() {
        // When the dialog does show, the cancel waits for the dialog's dismissal and is sent only
        // if the right button set quitPending.
        toggleKeyboard(getHostActivity(), editText, false);
        if (showQuitConfirm()) {
            tellCancelResult();
        }
    }

    /**
     * A touch on the mask around the editor quits.
     */
    private static class MaskClickListener implements View.OnClickListener {
        private final EditFragment fragment;

        MaskClickListener(EditFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            fragment.requestQuit();
        }
    }

    private static class BackClickListener implements View.OnClickListener {
        private final EditFragment fragment;

        BackClickListener(EditFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            fragment.requestQuit();
        }
    }

    /**
     * Hands the text and photos to the listener; once it takes them the editor is cleared.
     */
    private static class SendClickListener implements View.OnClickListener {
        private final EditFragment fragment;

        SendClickListener(EditFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            // A listener that returns false leaves the text and photos as they are.
            if (fragment.onSendResult()) {
                fragment.reset();
            }
        }
    }

    /**
     * After a confirmed quit the edit is cancelled; otherwise the keyboard comes back if it was up.
     */
    private static class QuitDialogDismissListener implements DialogInterface.OnDismissListener {
        private final EditFragment fragment;

        QuitDialogDismissListener(EditFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            // quitPending takes precedence over restoreKeyboard: a confirmed quit sends the cancel
            // and leaves the keyboard down.
            if (fragment.quitPending) {
                fragment.tellCancelResult();
            } else if (fragment.restoreKeyboard) {
                fragment.toggleKeyboard(fragment.getHostActivity(), fragment.editText, true);
            }
        }
    }

    /**
     * The right button confirms the quit.
     */
    private static class QuitDialogListener extends ConfirmDialog.ListenerAdapter {
        private final EditFragment fragment;

        QuitDialogListener(EditFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onRightClick() {
            // Only sets the flag; the cancel is sent when the dialog is dismissed.
            fragment.quitPending = true;
        }
    }

    /**
     * Back in the input closes an open face panel first.
     */
    private static class EditBackPressedListener implements SupportFaceEditText.OnBackPressedListener {
        private final EditFragment fragment;

        EditBackPressedListener(EditFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public boolean onBackPressed() {
            // Returning true consumes the back press; returning false leaves it to the input's
            // default handling.
            if (fragment.faceView.getVisibility() == View.VISIBLE) {
                fragment.faceView.setVisibility(View.GONE);
                return true;
            }
            return false;
        }
    }

    /**
     * Typing replaces the face panel with the keyboard.
     */
    private static class EditClickListener implements View.OnClickListener {
        private final EditFragment fragment;

        EditClickListener(EditFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            // This also runs from show() through performClick.
            fragment.faceView.setVisibility(View.GONE);
            fragment.toggleKeyboard(fragment.getHostActivity(), fragment.editText, true);
        }
    }

    private static class EditTextWatcher implements TextWatcher {
        private final EditFragment fragment;

        EditTextWatcher(EditFragment fragment) {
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
            // Runs after every change, whether typed or set in code, so the counter and the send
            // button stay in step with the text.
            fragment.updateCharCount(s.toString());
            fragment.updateSendButton();
        }
    }

    /**
     * Keeps the text after the prefix within max characters; input cut off shows the message.
     */
    private static class LengthInputFilter implements InputFilter {
        private final EditFragment fragment;
        private final int max;
        private final String message;

        LengthInputFilter(EditFragment fragment, int max, String message) {
            this.fragment = fragment;
            this.max = max;
            this.message = message;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // keep is how many of the new characters fit: max plus prefix length minus the text
            // left after removing the replaced range. With max 50, a prefix of 5, a 53-character
            // text and one character replaced, keep = 50 + 5 - 52 = 3.
            int prefixLength = fragment.prefixSpan == null ? 0 : fragment.prefixSpan.length();
            int keep = max + prefixLength - (dest.length() - (dend - dstart));
            // null accepts the input unchanged; in the example, inserting 3 or fewer characters
            // passes.
            if (keep >= end - start) {
                return null;
            }
            showToast(message);
            // No room is left, so the whole insert is dropped.
            if (keep <= 0) {
                return "";
            }
            // Otherwise only the first keep characters pass. If the last kept char is a high
            // surrogate, the cut moves back one so a surrogate pair is not split.
            int cut = start + keep;
            if (Character.isHighSurrogate(source.charAt(cut - 1))) {
                cut--;
            }
            return source.subSequence(start, cut);
        }
    }

    /**
     * A photo cell shows the picture and its delete mark; a tap previews it. The "+" tile picks
     * more photos.
     */
    private static class PhotoGridAdapter extends CommonAdapter<String> {
        private final EditFragment fragment;

        PhotoGridAdapter(EditFragment fragment, Context context, List<String> data, int itemLayoutId) {
            super(context, data, itemLayoutId);
            this.fragment = fragment;
        }

        @Override
        public void bindViewHolder(ViewHolder viewHolder, final String item, int position) {
            // Cell views are recycled, so each bind sets the image, the delete mark's visibility
            // and the click listeners again for the current item.
            MGCImageView picView = viewHolder.getView(R.id.img_pic);
            View deleteView = viewHolder.getView(R.id.img_delete);
            // The "+" tile uses a system icon and has no delete mark.
            if ("+".equals(item)) {
                picView.setImageResource(android.R.drawable.ic_input_add);
                deleteView.setVisibility(View.GONE);
                picView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fragment.pickPhotos();
                    }
                });
            } else {
                // Photo paths load as file URIs.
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
     * A face goes in at the cursor; delete removes the character before it, never the prefix.
     */
    private static class FaceClickListener implements QQFaceCompoundView.OnFaceClickListener {
        private final EditFragment fragment;

        FaceClickListener(EditFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(Object tag) {
            // Only MGCFace tags that carry text are inserted.
            if (tag instanceof MGCFaceUtil.MGCFace && ((MGCFaceUtil.MGCFace) tag).text != null) {
                SpannableStringBuilder faceText = MGCFaceUtil.toFaceSpannable(DLApp.getAppContext(), ((MGCFaceUtil.MGCFace) tag).text);
                if (faceText != null) {
                    // The cursor is pulled past the prefix: with a prefix 5 long and the cursor at
                    // 2, the face goes in at 5.
                    int cursor = Math.max(fragment.editText.getSelectionEnd(), fragment.prefixSpan.length());
                    fragment.editText.getText().insert(cursor, faceText);
                }
            }
        }

        @Override
        public void onDelBtnClick() {
            // Deletes one char before the selection end. At or before the end of the prefix
            // nothing happens, so the prefix is never cut.
            int end = fragment.editText.getSelectionEnd();
            if (end > fragment.prefixSpan.length()) {
                fragment.editText.getText().delete(end - 1, end);
            }
        }
    }

    /**
     * Switches between the face panel and the keyboard.
     */
    private static class FaceButtonClickListener implements View.OnClickListener {
        private final EditFragment fragment;

        FaceButtonClickListener(EditFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            // A visible panel is hidden and the keyboard opened. A hidden panel asks the keyboard
            // to go and shows the panel on the next frame through listenPreDraw.
            if (fragment.faceView.getVisibility() == View.VISIBLE) {
                fragment.faceView.setVisibility(View.GONE);
                fragment.toggleKeyboard(fragment.getHostActivity(), fragment.editText, true);
            } else {
                fragment.toggleKeyboard(fragment.getHostActivity(), fragment.editText, false);
                fragment.listenPreDraw();
            }
        }
    }

    private static class AlbumButtonClickListener implements View.OnClickListener {
        private final EditFragment fragment;

        AlbumButtonClickListener(EditFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            fragment.pickPhotos();
        }
    }

    /**
     * Shows the face panel on the first frame drawn after the keyboard went, so the two never
     * stand together.
     */
    private static class DecorPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
        private final EditFragment fragment;

        DecorPreDrawListener(EditFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public boolean onPreDraw() {
            // The listener removes itself first, so it runs once per listenPreDraw call; returning
            // true lets the frame draw.
            fragment.decorView.getViewTreeObserver().removeOnPreDrawListener(this);
            fragment.faceView.setVisibility(View.VISIBLE);
            return true;
        }
    }

    /**
     * Tracks the keyboard from the window's visible frame: a bottom gap of more than a quarter of
     * the window is the keyboard, and it hides the face panel.
     */
    private static class DecorGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        private final EditFragment fragment;

        DecorGlobalLayoutListener(EditFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onGlobalLayout() {
            // With a root 1920 high and a visible frame ending at 1100, the gap of 820 exceeds
            // 480, so the keyboard counts as shown. A frame ending at 1800 leaves a gap of 120 and
            // counts as hidden.
            android.graphics.Rect frame = new android.graphics.Rect();
            fragment.decorView.getWindowVisibleDisplayFrame(frame);
            int rootHeight = fragment.decorView.getRootView().getHeight();
            boolean shown = rootHeight - frame.bottom > rootHeight / 4;
            // On every layout pass this overwrites whatever the input method receivers last set.
            fragment.keyboardShown = shown;
            if (shown && fragment.faceView.getVisibility() == View.VISIBLE) {
                fragment.faceView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Tells the state listener when a show or hide transition starts and ends; a shown editor gets
     * its content, a hidden one returns to the normal state.
     */
    private static class ShowHideAnimationListener implements Animation.AnimationListener {
        private final EditFragment fragment;

        ShowHideAnimationListener(EditFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onAnimationStart(Animation animation) {
            fragment.getStateListener().onTransitionStart();
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // A transition marked by hideWithListener skips show(); any other end loads the
            // content when initialResult is present.
            if (fragment.state != State.HIDDING && fragment.initialResult != null) {
                fragment.show();
            }
            // The state returns to NORMAL after each transition, so a later show animation loads
            // content again.
            fragment.state = State.NORMAL;
            fragment.getStateListener().onTransitionEnd();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }
}
