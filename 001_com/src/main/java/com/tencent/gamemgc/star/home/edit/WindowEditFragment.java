/*
 * Runs a compose screen with a text box that can start with a coloured read-only prefix, a face
 * (emoji) panel, an image picker, a strip of chosen photos and a send button. initContentView
 * finds the views, routes nearly every click through one ClickHandler, then sets up the text box,
 * the grid adapter, the initial photos, keyboard-height tracking and the picker touch handling. No
 * panel state is stored: showPanel switches view visibilities and getPanelState reads them back.
 * selectedPaths is shared by the photo strip, which is index-aligned with it, the grid checkboxes,
 * the send button state and submit.
 */
package com.tencent.gamemgc.star.home.edit;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.component.app.PermissionComp;
import com.tencent.component.ui.widget.image.AsyncImageView;
import com.tencent.component.ui.widget.qqface.MGCFaceUtil;
import com.tencent.component.ui.widget.qqface.QQFaceCompoundView;
import com.tencent.component.ui.widget.qqface.SupportFaceEditText;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.ui.game.screenshot.PreviewScreenshotSimpleActivity;
import com.tencent.gamemgc.common.DirManager;
import com.tencent.gamemgc.common.ui.component.ConfirmDialog;
import com.tencent.gamemgc.common.util.DeviceUtils;
import com.tencent.gamemgc.star.home.edit.common.CommonAdapter;
import com.tencent.gamemgc.star.home.edit.common.ViewHolder;
import com.tencent.gamemgc.star.home.edit.pictrue.ImageDao;
import com.tencent.gamemgc.star.home.edit.pictrue.ImageDir;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Limits and hooks such as getMaxCharCount(), getMaxPicCount(), canChoosePics(), checkAndSend()
 * and the handler and context fields come from IEditFragment; this class builds the panels, picker
 * and input rules on top of them.
 */
public class WindowEditFragment extends IEditFragment{
    private final static String TAG = "WindowEditFragment";
    private View editSpaceView;
    private View menuBarView;   //底部菜单栏
    private View fullscreenMenuView;
    private View actionBarCloseView; //actionbar的关闭按键
    SupportFaceEditText editText;
    private TextView faceButton;
    private TextView picButton;
    private Button sendButton;
    View keyboardPlaceholder;
    private TextView charCountTip;
    private QQFaceCompoundView faceView;
    private GridView gridView;
    private ListView listView;
    private LinearLayout imageContainer;
    HorizontalScrollView photoScrollView;
    private TextView actionBarText;
    private TextView doneButton;
    private TextView previewButton;
    private NewTakePhotoHelper takePhotoHelper;
    private NewTakePhotoHelper.Callback takePhotoCallback;

    ImageDao imageDao;
    private CommonAdapter gridAdapter;
    private CommonAdapter folderAdapter;
    /**
     * Backing list of the grid adapter. After loadImageFolders it holds the two marker strings
     * "folder" and "carmea" followed by every image path; after a folder is picked it holds only
     * that folder's paths.
     */
    private ArrayList<String> selectedImages = new ArrayList<String>();
    boolean useSoftKeyboard = true;
    ClickHandler clickHandler = new ClickHandler();
    int prevPanelState = 0;

    /**
     * Makes applyKeyboardHeight act only once; later height changes reach only the placeholder,
     * through scheduleHeightAdjust.
     */
    private boolean keyboardHeightApplied = false;
    /**
     * Height used to size the face panel, the grid and the folder list. It starts from
     * getKbHeight() and can be lowered by applyKeyboardHeight.
     */
    int keyboardHeight = 0;
    /**
     * Its length is added to the character limit, to the remaining-count tip and to the minimum
     * caret position, and submit strips that many chars before sending.
     */
    protected SpannableString prefixSpan; //编辑框中不允许用户输入内容的前缀部分
    /**
     * Entry i matches child i of imageContainer, because removal takes the same index from both.
     */
    ArrayList<String> selectedPaths = new ArrayList<String>(); //选中的图片文件路径列表
    private int actionBarHeight = 0;
    /**
     * Cleared on the first onResume that allows pictures, so the storage permission check and the
     * ImageDao load run once.
     */
    private boolean needsPermissionCheck = true;
    /**
     * Copy of useSoftKeyboard taken in onPause, so onWindowFocus only refocuses the text box if
     * the keyboard was in use.
     */
    private boolean resumeFocus = true;
    /**
     * Set by the click handlers to the panel wanted next; the start value 3 equals PANEL_NONE.
     */
    int pendingPanelMode = 3;
    int touchSlop;

    /**
     * Copy of useSoftKeyboard taken when the quit dialog opens; the dismiss listener reads it to
     * decide whether to refocus.
     */
    boolean showSoftKeyboard = true;
    /**
     * Becomes true once a height is known, either from getKbHeight() or from a real measurement.
     */
    boolean keyboardHeightKnown;
    /**
     * Tells the layout listener whether the placeholder already has a height: false means the
     * first valid measurement goes to applyKeyboardHeight, true means differences go to
     * scheduleHeightAdjust.
     */
    boolean hasPlaceholderHeight;
    /**
     * Kept so onDestroyView can detach it from the decor view.
     */
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener;
    /**
     * Created on the first back press that needs confirmation and reused after that, with only its
     * title refreshed.
     */
    ConfirmDialog quitDialog;
    /**
     * Set by the dialog's right button and read by the dismiss listener, which finishes the
     * activity only when it is true.
     */
    boolean quitConfirmed = false;

    /**
     * The ImageDao is created only after storage permission is granted. If it is refused, imageDao
     * stays null: the grid then shows only the two marker tiles and the folder adapter gets a null
     * list.
     */
    private void loadArguments()
    {
        PermissionComp.checkStoragePermission(getActivity(), (boolean granted) -> {
            if (granted)
            {
                imageDao = new ImageDao(context);
                imageDao.init();
            }
        });

    }
    @Override
    public void onResume()
    {
        super.onResume();
        // Runs once, and only for screens that allow picking pictures.
        if (canChoosePics() && needsPermissionCheck)
        {
            needsPermissionCheck = false;
            loadArguments();
        }
    }

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data){
        // Request code 3 is the one startTakePhoto passes to takePhoto, so only that result
        // reaches the helper; super still gets every result.
        if (requestCode == 3 && takePhotoHelper != null){
            Log.d(TAG,"onActivityResult");
			takePhotoHelper.onActivityResult(resultCode, data);

        }
		
		super.onActivityResult(requestCode, resultCode, data);

	}
    @Override
    public void onPause()
    {
        super.onPause();

        //used by `onWindowFocus()`
        resumeFocus = useSoftKeyboard;
    }
    @Override
    protected void onWindowFocus(boolean hasFocus)
    {
        super.onWindowFocus(hasFocus);
        // Restores focus only when no panel or full-screen picker is open and the keyboard was in
        // use at pause time.
        if(hasFocus && getPanelState() == PANEL_NONE && resumeFocus)
        {
            // Posted to the handler, so focus is requested on a later pass of the message loop
            // instead of inside the focus callback.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    editText.requestFocus();
                }
            });
        }
    }
    @Override
    protected void initContentView(View rootview)
    {
        // The keyboard starts hidden; initEditText later asks for it through requestFocus and
        // performClick.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // Subtracted from keyboardHeight for the folder list and the selected-folder grid, because
        // those two show the action bar text above them.
        actionBarHeight = context.getResources().getDimensionPixelOffset(R.dimen.mgc_edit_action_h);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        editSpaceView = rootview.findViewById(R.id.editText_space);
        menuBarView = rootview.findViewById(R.id.menu_bar);
        fullscreenMenuView = rootview.findViewById(R.id.fullscreen_menu);
        editText = (SupportFaceEditText)rootview.findViewById(R.id.editText);
        gridView = (GridView)rootview.findViewById(R.id.edit_gridView);
        listView = (ListView)rootview.findViewById(R.id.edit_listView);
        actionBarText = (TextView)rootview.findViewById(R.id.edit_actionbar);
        actionBarCloseView = rootview.findViewById(R.id.edit_actionbar_close);
        imageContainer = (LinearLayout)rootview.findViewById(R.id.LinearLayoutScrollView);
        photoScrollView = (HorizontalScrollView)rootview.findViewById(R.id.horizontalScrollView);
        doneButton = (TextView)rootview.findViewById(R.id.success_select);
        previewButton = (TextView)rootview.findViewById(R.id.preview_image);

        //设置默认不可见
        listView.setVisibility(View.GONE);
        actionBarText.setVisibility(View.GONE);
        actionBarCloseView.setVisibility(View.GONE);
        gridView.setVisibility(View.GONE);
        fullscreenMenuView.setVisibility(View.GONE);

        //底部工具栏
        faceButton = (TextView)rootview.findViewById(R.id.edit_face);
        picButton = (TextView)rootview.findViewById(R.id.edit_pic);
        // Without picture support the button is removed; the grid, folder list and permission load
        // are then never used.
        if(!canChoosePics())
            picButton.setVisibility(View.GONE);
        sendButton = (Button)rootview.findViewById(R.id.edit_send);
        sendButton.setText(getSendBtnText());

        //表情选择
        faceView = (QQFaceCompoundView)rootview.findViewById(R.id.qqface);

        //键盘占位
        keyboardPlaceholder = rootview.findViewById(R.id.keyboard_place_holder);

        //剩余字数提醒
        charCountTip = (TextView)rootview.findViewById(R.id.txt_left_char_count_tips);
        charCountTip.setVisibility(View.GONE);
        //按钮监听
        editSpaceView.setOnClickListener(clickHandler);
        faceButton.setOnClickListener(clickHandler);
        picButton.setOnClickListener(clickHandler);
        sendButton.setOnClickListener(clickHandler);
        actionBarText.setOnClickListener(clickHandler);
        actionBarCloseView.setOnClickListener(clickHandler);
        listView.setOnItemClickListener(clickHandler);

        previewButton.setOnClickListener(clickHandler);
        doneButton.setOnClickListener(clickHandler);

        // The steps must follow the lookups above: initEditText needs sendButton and charCountTip,
        // setInitialImages needs imageContainer, doneButton and photoScrollView, and
        // initKeyboardHeight reads the layout params of the face panel, grid and list.
        bindFaceView(faceView);
        initEditText();
        initGridAdapter();
        // A null old-path array passes null, which leaves the empty strip alone; an array rebuilds
        // the strip from its paths.
        setInitialImages(
            getOldSelectedPicPaths() == null ? null : Arrays.asList(getOldSelectedPicPaths())
        );
        initKeyboardHeight();
        bindTouchListeners();
    }

    /**
     * The face and delete callbacks both go to one local onFaceClick; a null face means delete.
     */
    private void bindFaceView(QQFaceCompoundView view) {
        view.setOnFaceClickListener(new QQFaceCompoundView.OnFaceClickListener() {
            @Override
            public void onClick(Object tag) {
                onFaceClick(null, (MGCFaceUtil.MGCFace) tag);
            }

            @Override
            public void onDelBtnClick() {
                onFaceClick(null, null);
            }

            // A null info is the panel's delete key.
            public void onFaceClick(ImageSpan span, MGCFaceUtil.MGCFace info) {
                if (editText == null) {
                    return;
                }

                // Start can lie after end when the selection was dragged backwards, so each branch
                // below orders the pair before deleting.
                int selectionStart = Selection.getSelectionStart(editText.getText());
                int selectionEnd = Selection.getSelectionEnd(editText.getText());
                if (info == null) {
                    // With a caret and no selection, delete removes the one char before the caret,
                    // but only past the prefix. With a prefix of length 4, a caret at 4 deletes
                    // nothing and a caret at 7 deletes the char at 6.
                    if (selectionStart == selectionEnd) {
                        if (selectionStart > (prefixSpan == null ? 0 : prefixSpan.length())) {
                            Selection.setSelection(editText.getText(), selectionStart - 1);
                            editText.getText().delete(selectionStart - 1, selectionEnd);
                        }
                    } else {
                        if (selectionStart < selectionEnd) {
                            editText.getText().delete(selectionStart, selectionEnd);
                        } else {
                            editText.getText().delete(selectionEnd, selectionStart);
                        }
                    }
                } else {
                    // The check counts the whole text, prefix included, against getMaxCharCount();
                    // a full box drops the face and leaves any selection in place.
                    if(editText.getText().length()>=getMaxCharCount()){
                        return;
                    }
                    // The selection is replaced: it is deleted first, then the face's text, turned
                    // into image spans by toFaceSpannable, is inserted at the caret, which now
                    // sits where the selection began. The insert also passes through the
                    // char-limit filter.
                    editText.getText().delete(Math.min(selectionStart, selectionEnd), Math.max(selectionStart, selectionEnd));
                    String str = info.text;
                    editText.getEditableText().insert(Selection.getSelectionEnd(editText.getText()),
                            toFaceSpannable(str));
                }
            }
        });
    }

    /**
     * setFilters replaces the whole filter array, so this limit is the only input filter on the
     * box. It also applies to setText in setEditContent.
     */
    private void setCharLimitFilter(final int maxCharCount, final String tipsOverInputLength) {
        InputFilter charLimitFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                    int dstart, int dend) {

                // The check adds the inserted length to the current length minus the replaced range
                // dstart..dend; the limit leaves out the read-only prefix. For example, with a limit of 100 and 95 chars
                // present, inserting 6 chars is over the limit. Returning "" drops the entire
                // insertion, not just the excess; returning null keeps the source unchanged.
                int oldLength = dest == null ? 0 : dest.length();
                int newLength = source == null ? 0 : source.length();
                // prefixSpan is read each time the filter runs, not when it is built. This matters
                // because the filter is installed before setEditContent assigns the prefix.
                int limit = maxCharCount + (prefixSpan == null ? 0 : prefixSpan.length());

                if (oldLength - (dend - dstart) + newLength > limit) {
                    showToast(tipsOverInputLength);
                    return "";
                }

                return null;
            }
        };

        editText.setFilters(new InputFilter[] {
                charLimitFilter
        });
    }

    /**
     * Blank text counts as content only when canSendWithoutInputText() holds and a photo is
     * chosen. Text whose trimmed length is no longer than the prefix gets the same rule. For
     * example, with a prefix of length 5, typing only spaces after it still trims to 5 or fewer
     * chars.
     */
    private boolean hasContent() {
        if (editText.getText() == null
                || editText.getText().toString().trim().length() <= 0) {
            if (canSendWithoutInputText() && selectedPaths.size() > 0)
            {
                return true;
            }
            return false;
        }else if(prefixSpan!=null && editText.getText().toString().trim().length() <= prefixSpan.length()) {
            return canSendWithoutInputText() && selectedPaths.size() > 0;
        }else {
            return true;
        }
    }

    @Override
    protected Class<?> getFragmentClass()
    {
        return EditParam.class;
    }


    @Override
    protected int getLayoutId()
    {
        return R.layout.mgc_edit_fragment;
    }
    /**
     * Called on every text change, after each photo is added or removed, and at the end of
     * setEditContent.
     */
    final void updateSendButton() {
        sendButton.setEnabled(isSendBtnAlwaysEnabled() || hasContent());
    }
    /**
     * Returns the prompt text only while the minimum interval has not passed. For example, with
     * getMinIntervalInMS() 5000 and a last send 2000 ms ago, it formats the prompt with 5000/1000
     * = 5; once 5000 ms have passed, or when the interval is 0, it returns null.
     */
    private String getCooldownText()
    {
        boolean short_freq = getMinIntervalInMS() > 0
                && SystemClock.elapsedRealtime() - getLastSendTimestamp() < getMinIntervalInMS();
        return short_freq ? String.format(getPromptWhenViolateMinSendInterval(), getMinIntervalInMS()/1000l) : null;
    }
    private void startTakePhoto() {
        onReset();
        // At the photo limit, checkPhotoLimit has already shown its toast, and the camera is not
        // started.
        if (!checkPhotoLimit()) {
            onKeyboardHeightChanged(2);
        } else {
            // The helper and its callback are made on the first use and reused on later shots.
            if (takePhotoHelper == null)
            {
                takePhotoHelper = new NewTakePhotoHelper();
                takePhotoCallback = new NewTakePhotoHelper.Callback()
                {
                    @Override
                    public void onPhotoTaken(Uri uri)
                    {
                        String path = uri.getPath();
                        Log.d("WindowEditFragment", "onTaken:" + path);

                        // The new photo goes into the grid list at index 1 and onto the strip as
                        // selected. Because bindData checks selectedPaths, its tile shows as
                        // checked after the refresh.
                        selectedImages.add(1, path);
                        updatePhotoItem(-1, path);

                        gridAdapter.notifyDataSetChanged();
                    }
                    @Override
                    public void onCancel()
                    {
                        showToast("发生未知错误, 请重试");
                    }
                };
            }
            takePhotoHelper.takePhoto(this, 3
                    , getPhotoDir(DirManager.getImageDir())
                    , takePhotoCallback);
        }
    }
    /**
     * Uses the public DCIM directory where the API exists (level 8 and up). If the lookup throws
     * or returns an empty path, it falls back to the given default.
     */
    private static String getPhotoDir(String defaultPath) {
        String dir = null;
        if (Build.VERSION.SDK_INT >= 8) {
            try {
                dir = (Environment
                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                        .getAbsolutePath());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(dir))
        {
            return dir;
        }
        return defaultPath;
    }

    private void initEditText()
    {
        // The click listener must be set before performClick below, so that call goes through
        // onEditTextClick and asks for the keyboard.
        editText.setOnClickListener(clickHandler);
        editText.setBackPressedListener(new SupportFaceEditText.OnBackPressedListener() {
            @Override
            public boolean onBackPressed() {
                Log.d(TAG, "editText.setOnBackPressedListener()");
                // handleBackPressed returns true only when it put up the quit dialog; otherwise
                // the activity closes. Returning true means the box has handled back itself.
                if (!handleBackPressed()) {

                    ((Activity) context).finish();
                }
                return true;
            }

        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs for the initial setText as well, so the tip and the send button reflect the
                // pre-filled text.
                updateCharCountTip(s.toString());
                updateSendButton();
            }
        });

        // The toast text is the format string filled with the same limit the filter enforces.
        setCharLimitFilter(getMaxCharCount()
                ,String.format(getString(R.string.format_edit_fragment_edit_text_char_count_limit)
                        ,getMaxCharCount()));

        if(!TextUtils.isEmpty(getEditTextHint())){
            editText.setHint(getEditTextHint());
            editText.setHintTextColor(Color.parseColor("#FFb3b3b3"));
        }

        editText.requestFocus();
        editText.performClick();

        // Set last, so the filter and the text watcher are already in place for the initial text.
        setEditContent(getEditInputText() == null ? null
                : SpannableString.valueOf(getEditInputText()));
    }
    private void updateCharCountTip(String content) {
        if (charCountTip == null || !shouldShowLeftCharCountWarning()) {
            return;
        }

        int length = content == null ? 0 : content.length();

        // The content includes the prefix, so its length is added back. With a prefix of 5, a
        // limit of 140 and 135 chars in the box, 10 are left; the tip shows only when 10 is at or
        // below getLeftCharCountThreshold().
        int leftNum = (prefixSpan == null ? 0 : prefixSpan.length()) + getMaxCharCount() - length;
        if (leftNum <= getLeftCharCountThreshold()) {
            charCountTip.setText("" + leftNum);
            charCountTip.setVisibility(View.VISIBLE);
        }else {
            charCountTip.setVisibility(View.GONE);
        }
    }
    /**
     * Colours the whole prefix with one span; it returns null when there is no prefix, and every
     * caller treats null as length 0.
     */
    private SpannableString buildPrefixSpan() {
        SpannableString prefix = null;
        if (getInputTextReadonlyPrefix() != null) {
            prefix = new SpannableString(getInputTextReadonlyPrefix());
            prefix.setSpan(new ForegroundColorSpan(Color.parseColor("#FF576b95")), 0,
                    getInputTextReadonlyPrefix().length(), 0);
        }

        return prefix;
    }

    protected SpannableStringBuilder toFaceSpannable(final String text) {
        return MGCFaceUtil.parseFaceText(DLApp.getAppContext(), text);
    }

    private void setEditContent(SpannableString content) {
        // The prefix is rebuilt on each call, so a changed getInputTextReadonlyPrefix() takes
        // effect here.
        prefixSpan = buildPrefixSpan();
        SpannableStringBuilder text = null;
        if (prefixSpan != null) {
            text = new SpannableStringBuilder(prefixSpan);
        } else {
            text = new SpannableStringBuilder();
        }

        if (content != null) {
            SpannableStringBuilder faceText = toFaceSpannable(content.toString());
            if (faceText != null) {
                // The cut is made after face parsing, so the limit counts chars of the spanned
                // text. A parsed length of 150 with a limit of 140 keeps 140, and prefix plus 140
                // exactly meets the filter's limit.
                if (faceText.length() > getMaxCharCount()) {
                    faceText.delete(getMaxCharCount(), faceText.length());
                }
                text.append(faceText);
            }
        }

        // 约束editText的选择起点，前缀部分不可编辑
        if (prefixSpan != null) {
            editText.setMinSelectionEnd(prefixSpan.length());
        }
        editText.setText(text);
        // Puts the caret after all the text, which is also beyond the prefix.
        editText.setSelection(text.length());

        updateSendButton();
    }

    private void initGridAdapter() {
        gridAdapter = new CommonAdapter<String>(context, selectedImages, R.layout.mgc_edit_grid_item) {
            @Override
            public void bindData(ViewHolder holder, final String item) {
                AsyncImageView imageView = holder.findView(R.id.imgb_fore_img);
                CheckBox checkBox = holder.findView(R.id.imb_is_selected);
                // The tag carries the item, so onGridItemClick can tell which entry a clicked cell
                // holds.
                checkBox.setTag(item);

                // Cleared first so that the dark filter set for a marker tile does not stay on a
                // cell that is later bound to a photo.
                imageView.setColorFilter(null);
                if (item.equals("folder")) {
                    imageView.setAsyncImage(null);
                    imageView.setAsyncDefaultImage(R.drawable.mgc_edit_respond_ic_camera);
                    imageView.setAsyncFailImage(R.drawable.mgc_edit_respond_ic_camera);
                    imageView.setColorFilter(0xFF202020);
                    checkBox.setVisibility(View.GONE);
                } else if (item.equals("carmea")) {
                    imageView.setAsyncImage(null);
                    imageView.setAsyncDefaultImage(R.drawable.mgc_edit_respond_ic_file);
                    imageView.setAsyncFailImage(R.drawable.mgc_edit_respond_ic_file);
                    checkBox.setVisibility(View.GONE);
                } else {
                    checkBox.setChecked(selectedPaths.contains(item));
                    imageView.getAsyncOptions().setClipSize(200, 200);
                    imageView.setAsyncImageUrl("file://" + item);
                    imageView.setAsyncDefaultImage(R.drawable.mgc_edit_respond_ic_file);
                    imageView.setAsyncFailImage(R.drawable.mgc_edit_respond_ic_file);

                    checkBox.setVisibility(View.VISIBLE);
                }
            }
        };

        gridView.setAdapter(gridAdapter);
        // Grid clicks go to onGridItemClick; the handler's onItemClick serves the folder list
        // only.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                clickHandler.onGridItemClick(view);
            }
        });
    }
    private void initFolderList()
    {
        // Built once, from the directory list imageDao held at that time; a null imageDao gives
        // the adapter a null list.
        if (folderAdapter == null)
        {
            folderAdapter = new CommonAdapter<ImageDir>(context, imageDao == null ? null : imageDao.getDirs(), R.layout.mgc_edit_list_folder_item) {
                @Override
                public void bindData(ViewHolder holder, ImageDir item) {
                    AsyncImageView imageView = holder.findView(R.id.img_fore);
                    TextView nameView = holder.findView(R.id.txt_name);
                    TextView countView = holder.findView(R.id.txt_count);

                    imageView.getAsyncOptions().setClipSize(120, 120);
                    // The row cover is the folder's first image, so each listed folder needs at
                    // least one path.
                    imageView.setAsyncImageUrl("file://" + item.getImagePaths().get(0));
                    nameView.setText(item.getDirName());
                    countView.setText("" + item.getImagePaths().size() + "张");
                }
            };

            listView.setAdapter(folderAdapter);
            listView.setOnItemClickListener(clickHandler);
        }
    }
    private void onEditTextClick() {
        Log.d(TAG, "onEditTextClick");

        // The keyboard is always asked for. Only when the face panel or a picker is up does the
        // method also set faceToggled, needsRefocus and pendingPanelMode to PANEL_NONE, the same
        // fields onFaceClick and onPicClick set for their panels.
        toggleSoftInput(context, editText, true);

        if(faceView.getVisibility() == View.VISIBLE || isPanelShowing())
        {
            faceToggled = true;
            needsRefocus = true;
            pendingPanelMode = PANEL_NONE;
        }
    }
    private  void loadImageFolders() {
        // Rebuilds the grid list as the two markers followed by every path from imageDao; with no
        // imageDao only the markers remain.
        selectedImages.clear();
        selectedImages.add("folder");
        selectedImages.add("carmea");
        
        if (imageDao != null)
        {
            selectedImages.addAll(imageDao.getPaths());
        }
    }
    /**
     * Sets the visibilities that getPanelState decodes. Image grid: grid visible, bar and list
     * gone. Folder list: bar and list visible, grid gone. Selected folder: bar and grid visible,
     * list gone. Outside full screen, the plain grid is keyboardHeight tall and the other two are
     * keyboardHeight minus actionBarHeight, for example 800 - 120 = 680.
     */
    private void showPanel(final int panelType, String defaultActionBarText) {
        Log.d(TAG, "showFaceOrImage:" + panelType);
        boolean isFace = (panelType == PANEL_FACE);

        // The face panel is hidden for every panel type except PANEL_FACE.
        faceView.setVisibility(isFace ? View.VISIBLE : View.GONE);
        if (isFace) {
            gridView.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            actionBarText.setVisibility(View.GONE);
        } else if (panelType == PANEL_IMAGE) {

            if(!isEditSpaceHidden()){
                ViewGroup.LayoutParams listParams = gridView.getLayoutParams();
                // New layout params are set only when the height actually differs, which avoids an
                // extra layout request.
                if(listParams.height != keyboardHeight) {
                    listParams.height = keyboardHeight;
                    gridView.setLayoutParams(listParams);
                }
            }
            gridView.setVisibility(View.VISIBLE);
            actionBarText.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
        } else if (panelType == PANEL_FOLDER) {

            if(!isEditSpaceHidden()) {
                ViewGroup.LayoutParams listParams = listView.getLayoutParams();
                listParams.height = keyboardHeight - actionBarHeight;
                listView.setLayoutParams(listParams);
            }

            actionBarText.setText(defaultActionBarText);
            actionBarText.setVisibility(View.VISIBLE);
            listView.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.GONE);
        } else if (panelType == PANEL_IMAGE_SELECTED) // 已经选择相册中的文件了
        {

            if(!isEditSpaceHidden()){
                ViewGroup.LayoutParams listParams = gridView.getLayoutParams();
                if(listParams.height != keyboardHeight - actionBarHeight){
                    listParams.height = keyboardHeight - actionBarHeight;
                    gridView.setLayoutParams(listParams);
                }
            }
            actionBarText.setText(defaultActionBarText);
            actionBarText.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);
        } else if (panelType == PANEL_FILE) {
            if(!isEditSpaceHidden()){
                gridView.setVisibility(View.GONE);
                listView.setVisibility(View.GONE);
                actionBarText.setVisibility(View.GONE);
            }
        } else if (panelType == PANEL_SEE_FILE) //file_see
        {
            // Leaving full screen happens only if the screen is in full screen.
            if(isEditSpaceHidden()) {
                restorePanel();
            }
        }else if (panelType == PANEL_FULL_SCREEN) //full screen
        {
            if(!isEditSpaceHidden()) {
                switchToFullscreen();
            }
        }
    }

    /**
     * The checks run in order. A visible face panel wins, then a hidden edit area means full
     * screen whatever picker is showing, then the three picker combinations; anything else is
     * PANEL_NONE (3). For example, grid and bar both visible with the list gone gives
     * PANEL_IMAGE_SELECTED.
     */
    final int getPanelState() {
        return faceView.getVisibility() == View.VISIBLE ? PANEL_FACE
                : editSpaceView.getVisibility() == View.GONE ? PANEL_FULL_SCREEN
                : actionBarText.getVisibility() == View.GONE
                        && listView.getVisibility() == View.GONE
                        && gridView.getVisibility() == View.VISIBLE ? PANEL_IMAGE
                : actionBarText.getVisibility() == View.VISIBLE
                        && listView.getVisibility() == View.VISIBLE
                        && gridView.getVisibility() == View.GONE ? PANEL_FOLDER
                : actionBarText.getVisibility() == View.VISIBLE
                        && listView.getVisibility() == View.GONE
                        && gridView.getVisibility() == View.VISIBLE ? PANEL_IMAGE_SELECTED
                : PANEL_NONE;
    }

    /**
     * Must be called before a photo is added. With getMaxPicCount() 9 and 9 already chosen, it
     * shows the toast and returns false.
     */
    private boolean checkPhotoLimit(){
        boolean ret = true;
        if (getMaxPicCount() <= selectedPaths.size()) {
            showToast(String.format("您最多能选择%d张图片", getMaxPicCount()));
            ret = false;
        }

        return ret;
    }

    private void removePhoto(final String path) {
        int selectedIndex = 0;
        // The scan keeps the last index whose path matches; that index is removed from both
        // selectedPaths and the strip.
        for (int i=0;i<selectedPaths.size();i++){
            if (selectedPaths.get(i).equals(path)){
                selectedIndex = i;
            }
        }
        updatePhotoItem(selectedIndex, null);
    }

    /**
     * Null leaves the current strip alone; a list clears it and adds each path in order as a new
     * selected photo.
     */
    private void setInitialImages(List<String> initialPics) {
        if (initialPics != null) {
            selectedPaths.clear();
            imageContainer.removeAllViews();

            for (int i = 0; i < initialPics.size(); i++) {
                updatePhotoItem(-1, initialPics.get(i));
            }
        }
    }

    /**
     * An index of -1 appends photoPath. Any other index removes that position from selectedPaths
     * and from imageContainer together, ignoring photoPath, so the two must stay aligned.
     */
    final void updatePhotoItem(int selectedIndex, final String photoPath) {
        if (selectedIndex == -1) {
            View item = LayoutInflater.from(context).inflate(R.layout.mgc_edit_griditem_del_pic, imageContainer, false);

            String url = "file://"+photoPath;
            AsyncImageView imgView = (AsyncImageView) item.findViewById(R.id.img_photo);
            imgView.getAsyncOptions().setClipSize(200, 200);
            imgView.setAsyncImageUrl(url);
            imgView.setAsyncDefaultImage(R.drawable.mgc_default_pic);
            imgView.setAsyncFailImage(R.drawable.mgc_default_pic);
            imgView.setColorFilter(null);
            imgView.setTag(url);
            imgView.setOnClickListener(clickHandler);

            View delView = item.findViewById(R.id.img_del_pic);
            delView.setOnClickListener(clickHandler);
            delView.setTag(photoPath);
            
            // The 80 dp value is used as both the width and the height of the thumbnail; the 5 dp
            // value is its right margin.
            int padding = DeviceUtils.dipToPx(context, 80);
            int margin = DeviceUtils.dipToPx(context, 5);
            selectedPaths.add(photoPath);

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(padding, padding);
            lp.setMargins(0, 0, margin, 0);

            imageContainer.addView(item, lp);
            imageContainer.invalidate();

            // The scroll is delayed so it runs after the new item has been laid out and the strip
            // can reach its new right edge.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    photoScrollView.fullScroll(View.FOCUS_RIGHT);
                }
            }, 20);

            doneButton.setText(String.format("完成(%d)",selectedPaths.size()));
        } else {
            selectedPaths.remove(selectedIndex);
            imageContainer.removeViewAt(selectedIndex);
            doneButton.setText(String.format("完成(%d)",selectedPaths.size()));
        }

        updateSendButton();

        // The strip shows only while at least one photo is chosen.
        if(selectedPaths.size()>0) {
            photoScrollView.setVisibility(View.VISIBLE);
        }else {
            photoScrollView.setVisibility(View.GONE);
        }

    }

    private boolean isPanelShowing() {
        return gridView.getVisibility() == View.VISIBLE || listView.getVisibility() == View.VISIBLE;
    }

    /**
     * Hiding needs the box's window token; showing uses an implicit request.
     */
    final void toggleSoftInput(Context context, EditText edittext, boolean show) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (show) {
            imm.showSoftInput(edittext, InputMethodManager.SHOW_IMPLICIT, null);
        } else {
            imm.hideSoftInputFromWindow(edittext.getWindowToken(), 0, null);
        }
    }
    private void initKeyboardHeight() {
        // A saved positive height is applied at once. Otherwise the placeholder is hidden until
        // the first real measurement arrives.
        keyboardHeight = getKbHeight();
        if (keyboardHeight > 0) {
            applyKeyboardHeight(keyboardHeight);
            hasPlaceholderHeight = true;
            keyboardHeightKnown = true;
        }else {
            keyboardPlaceholder.setVisibility(View.GONE);
            hasPlaceholderHeight = false;
        }

        //measure the height of soft keyboard
        final View decorView = ((Activity)context).getWindow().getDecorView();
        if (decorView != null) {
            keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Rect visibleFrame = new Rect();
                    decorView.getWindowVisibleDisplayFrame(visibleFrame);
                    // The keyboard height is the root view height minus the bottom of the visible
                    // frame. For example, 2000 - 1200 = 800. Values of 0 or less, meaning no
                    // keyboard, are ignored, as are values above 330 dp, which is 990 px at
                    // density 3.
                    int kbHeight = decorView.getRootView().getHeight() - visibleFrame.bottom;
                    int kbMaxHeight = DeviceUtils.dipToPx(DLApp.getAppContext(), 330);
                    if (kbHeight <= 0 || kbHeight > kbMaxHeight) {
                        return;
                    }

                    keyboardHeightKnown = true;

                    // The first valid height goes to applyKeyboardHeight; later heights that
                    // differ from the placeholder's only reschedule the placeholder size.
                    if (hasPlaceholderHeight) {
                        if (keyboardPlaceholder.getHeight() != kbHeight) {
                            scheduleHeightAdjust(kbHeight);
                        }
                    } else {
                        applyKeyboardHeight(kbHeight);
                        hasPlaceholderHeight = true;
                    }
                }
            };
            decorView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
        }
    }

    @Override
    public void onDestroyView() {
        // The listener is attached to the activity's decor view and refers to this fragment's
        // views, so it is removed when they go away.
        if (keyboardLayoutListener != null) {
            ((Activity)context).getWindow().getDecorView().getViewTreeObserver().removeGlobalOnLayoutListener(keyboardLayoutListener);
            keyboardLayoutListener = null;
        }
        super.onDestroyView();
    }
    /**
     * Waits for the next decor pre-draw. That listener removes itself and returns false, which
     * cancels that draw, then waits for one layout pass of the placeholder before setting its
     * height. Only the placeholder changes; keyboardHeight and the panel heights stay as they
     * were.
     */
    private void scheduleHeightAdjust(final int height) {
        final View decorView = ((Activity)context).getWindow().getDecorView();
        if (decorView != null) {
            decorView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    decorView.getViewTreeObserver().removeOnPreDrawListener(this);
                    waitForLayout();
                    keyboardPlaceholder.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            keyboardPlaceholder.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            final ViewGroup.LayoutParams lp = keyboardPlaceholder.getLayoutParams();
                            lp.height = height;
                            keyboardPlaceholder.requestLayout();
                        }
                    });
                    return false;
                }
            });
        }
    }
    /**
     * Adds a one-shot pre-draw listener that removes itself and lets the draw go ahead.
     */
    final void waitForLayout() {
        final View decorView = ((Activity)context).getWindow().getDecorView();
        if (decorView != null) {
            decorView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    decorView.getViewTreeObserver().removeOnPreDrawListener(this);
                    return true;
                }
            });
        }
    }
    /**
     * Runs once. The face panel, grid and list shrink to the keyboard height only when that height
     * is below the face panel's current height and at least 250 dp. At density 2, with a 600 px
     * panel and a 500 px floor: a 550 px keyboard resizes all three, 450 is too small, and 700 is
     * too large. The placeholder always takes the keyboard height.
     */
    private void applyKeyboardHeight(int kbHeight) {
        if (!keyboardHeightApplied) {
            int minHeight = DeviceUtils.dipToPx(DLApp.getAppContext(), 250);
            ViewGroup.LayoutParams flp = faceView.getLayoutParams();
            ViewGroup.LayoutParams glp = gridView.getLayoutParams();
            ViewGroup.LayoutParams llp = listView.getLayoutParams();

            // 键盘高度小于面板高度且不低于下限时，面板随键盘高度调整
            if (kbHeight < flp.height && kbHeight >= minHeight) {
                Log.w(TAG, String.format("face-panel height adjusted from %s to %s", flp.height, kbHeight));

                keyboardHeight = kbHeight;

                flp.height = keyboardHeight;
                faceView.setLayoutParams(flp);
                glp.height = keyboardHeight;
                gridView.setLayoutParams(glp);
                llp.height = keyboardHeight - actionBarHeight;
                listView.setLayoutParams(llp);
            }

            ViewGroup.LayoutParams lp = keyboardPlaceholder.getLayoutParams();
            lp.height = kbHeight;
            keyboardPlaceholder.setLayoutParams(lp);
            
            keyboardHeightApplied = true;

            prevPanelState = 0;
        }
    }

    private void finishActivity() {
        ((Activity) context).finish();
    }

    /**
     * Only closes the activity.
     */
    protected void createParam() {
        finishActivity();
    }
    

    private void submit() {
        if (hasContent()) {
            String hintWhenIntervalViolated = getCooldownText();
            if (hintWhenIntervalViolated != null)
            {
                showToast(hintWhenIntervalViolated);
            }
            else
            {
                // The prefix is cut off the sent text. With a prefix of 5 and 20 chars in the box,
                // chars 5 to 20 are sent.
                int prefixLen = prefixSpan == null ? 0 : prefixSpan.length();
                SpannableString txt = SpannableString.valueOf(editText.getText().subSequence(prefixLen, editText.getText().length()));

                String[] pics = selectedPaths.toArray(new String[selectedPaths.size()]);
                // The activity finishes only when checkAndSend returns false; on true the screen
                // stays open.
                if (!checkAndSend(txt, pics)) {
                    finishActivity();
                }
            }
        } else{
            showToast("内容不能为空");
        }
    }
    /**
     * Packs the given text and picture paths into an EditResult unchanged.
     */
    @Override
    protected EditResult buildResult(final CharSequence content, final String[] pics)
    {
        EditResult params = new EditResult();
        params.text = content;
        params.pics = pics;
        return params;
    }


    @Override
    public boolean handleBackPressed() {
        // Anything chosen or typed counts, even photos when hasContent alone would say no.
        boolean isConfirmed = (selectedPaths.size() > 0 || hasContent()) ? true : false;

        // Returns true only when the dialog was really shown; every caller closes the activity on
        // false.
        if (needPopupConfirmDlg() && isConfirmed)
        {
            showSoftKeyboard = useSoftKeyboard;
            // Reset on each back press, so a dialog dismissed earlier without confirming cannot
            // finish the activity now.
            quitConfirmed = false;

            Log.w(TAG, "about to popup quit-confirm dialog");
            if (quitDialog == null)
            {
                quitDialog = new ConfirmDialog(context, getConfirmDlgTitle());
                quitDialog.setOnDismissListener(new DialogInterface.OnDismissListener()
                {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface)
                    {
                        if (quitConfirmed)
                        {
                            finishActivity();
                        }
                        else
                        {
                            // On cancel, the box regains focus after 200 ms, but only if the
                            // keyboard was in use and no panel is open.
                            if (showSoftKeyboard && getPanelState() == PANEL_NONE)
                            {
                                handler.postDelayed(new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        editText.requestFocus();
                                    }
                                }, 200);
                            }
                        }
                    }
                });
                quitDialog.setListener(new ConfirmDialog.ListenerAdapter()
                {
                    @Override
                    public void onRightClick()
                    {
                        quitConfirmed = true;
                        quitDialog.dismiss();
                    }
                    @Override
                    public void onLeftClick()
                    {
                        quitDialog.dismiss();
                    }
                });
            }
            else
            {
                quitDialog.setTitle(getConfirmDlgTitle());
            }
            return showDialogSafely(quitDialog);
        }
        return false;
    }

    /**
     * Skips showing while the activity is finishing and catches any exception from show; both
     * cases return false, so the caller closes the activity instead.
     */
    private boolean showDialogSafely(AlertDialog dialog)
    {
        if ( ! ((Activity) context).isFinishing())
        {
            try
            {
                dialog.show();

                return true;
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return false;
    }

    /** 图片面板，文件夹列表的滑动手势监听 */
    private class FlingListener extends GestureDetector.SimpleOnGestureListener
    {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
        {
            Log.w(TAG, "onFling|e1:y=" + (e1 == null? "null": e1.getY())
                    + ", e2:y=" + (e2 == null? "null": e2.getY())
                    + ",velocityX=" + velocityX + ",velocityY=" + velocityY);

            // Since -0 equals 0, a zero or upward vertical speed switches to full screen; a
            // downward speed of 7000 px/s or more returns to the normal layout; anything in
            // between does nothing. For example, -1200 goes full screen, 3000 is ignored and 8000
            // restores.
            if (velocityY <= -0)
            {
                showPanel(PANEL_FULL_SCREEN,null);
            }
            else if (velocityY >= 7000)
            {
                showPanel(PANEL_SEE_FILE,null);
            }
            // Returning false leaves the event unconsumed by the fling itself.
            return false;
        }

    }

    private void bindTouchListeners()
    {
        // One listener serves both pickers, so they share the gesture fields declared further
        // down.
        final ExpandTouchListener touchListener = new ExpandTouchListener();

        gridView.setOnTouchListener(touchListener);
        listView.setOnTouchListener(touchListener);
    }

    private boolean isEditSpaceHidden() {
        return editSpaceView.getVisibility() == View.GONE;
    }

    /** 选择器切换为全屏 */
    private void switchToFullscreen()
    {

        // The list is given the same MATCH_PARENT layout params as the grid.
        ViewGroup.LayoutParams lp = gridView.getLayoutParams();
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        gridView.setLayoutParams(lp);

        listView.setLayoutParams(lp);

        // Hiding the edit area makes isEditSpaceHidden true and getPanelState report
        // PANEL_FULL_SCREEN.
        editSpaceView.setVisibility(View.GONE);
        menuBarView.setVisibility(View.GONE);
        fullscreenMenuView.setVisibility(View.VISIBLE);
        actionBarCloseView.setVisibility(View.VISIBLE);
    }

    private void restorePanel() {

        // The folder list and the selected-folder grid sit under the action bar text, so they get
        // keyboardHeight minus actionBarHeight; the plain grid gets the full keyboardHeight.
        int pickerHeight = keyboardHeight - actionBarHeight;

        if(listView.getVisibility() == View.VISIBLE) {
            // The visible picker is scrolled back to its first item before it shrinks.
            scrollAndDelay(listView, handler);
            ViewGroup.LayoutParams lp = listView.getLayoutParams();
            lp.height = pickerHeight;
            listView.setLayoutParams(lp);

        }else if(gridView.getVisibility() == View.VISIBLE) {
            scrollAndDelay(gridView, handler);
            ViewGroup.LayoutParams lp = gridView.getLayoutParams();
            if(actionBarText.getVisibility() == View.VISIBLE) {
                Log.d(TAG,"(mTVactionBar.getVisibility() == View.VISIBLE) h="+pickerHeight);
                lp.height = pickerHeight;
                gridView.setLayoutParams(lp);
            }else {
                Log.d(TAG,"(mTVactionBar.getVisibility()==View.GONE) h="+keyboardHeight);
                lp.height = keyboardHeight;
                gridView.setLayoutParams(lp);
            }
        }
        menuBarView.setVisibility(View.VISIBLE);
        editSpaceView.setVisibility(View.VISIBLE);
        fullscreenMenuView.setVisibility(View.GONE);
        actionBarCloseView.setVisibility(View.GONE);
        editText.requestFocus();
    }
    /**
     * A single instance handles every click on the screen, dispatching by view id, and also
     * receives item clicks from the folder list.
     */
    class ClickHandler implements View.OnClickListener, AdapterView.OnItemClickListener {

        @Override
        public void onClick(View v) {
            int id = v.getId();

            if (id == R.id.editText) {
                onEditTextClick();
            } else if (id == R.id.edit_pic) {
                onPicClick();
            } else if (id == R.id.edit_face) {
                onFaceClick();
            } else if (id == R.id.edit_send) {
                submit();
            }else if (id == R.id.gridview_item) {
                onGridItemClick(v);
            } else if (id == R.id.img_del_pic) {
                onDeleteClick(v);
            } else if (id == R.id.edit_actionbar) {
                onAlbumClick();
            } else if (id == R.id.editText_space) {
                onBackClick();
            } else if (id == R.id.edit_actionbar_close) {
                onCloseClick();
            }else if (id == R.id.success_select){
                // The done button leaves full screen and keeps the chosen photos.
                showPanel(PANEL_SEE_FILE, null);
            }else if (id == R.id.preview_image){
                if (selectedPaths.size() > 0 ){
                    String [] paths = new String[selectedPaths.size()];
                    for (int i=0 ;i< paths.length; i++){
                        paths[i] = String.format("file://%s", selectedPaths.get(i));
                    }
                    PreviewScreenshotSimpleActivity.startFromArrays(paths, paths, 0, (Activity) context);
                }
            }else if (id == R.id.img_photo){

                String [] paths = new String[1];
                paths[0] = (String) v.getTag();
                PreviewScreenshotSimpleActivity.startFromArrays(paths, paths, 0, (Activity) context);
            }

        }



        private void onCloseClick()
        {
            showPanel(PANEL_SEE_FILE,null);
        }

        /**
         * Tapping the empty area above the input acts like the back key.
         */
        private void onBackClick()
        {
            if (!handleBackPressed()) {
                ((Activity) context).finish();
            }
        }

        private void onFaceClick() {
            // Does nothing if the face panel is already showing. When the keyboard is in use it
            // only hides the keyboard and records PANEL_FACE as pending; showPanel is called
            // directly only when the keyboard is not in use.
            if (getPanelState() != PANEL_FACE) {
                toggleSoftInput(context, editText, false);
                if(useSoftKeyboard)
                {
                    faceToggled = false;
                    needsRefocus = true;
                    pendingPanelMode = PANEL_FACE;
                }
                else
                {
                    showPanel(PANEL_FACE, null);
                }
            }
        }
        private void onPicClick() {
            // Works like onFaceClick, but first reloads the full image list so the grid starts
            // with the two marker tiles.
            if (getPanelState() != PANEL_IMAGE) {
                loadImageFolders();
                toggleSoftInput(context, editText, false);
                if(useSoftKeyboard)
                {
                    faceToggled = false;
                    needsRefocus = true;
                    pendingPanelMode = PANEL_IMAGE;
                }
                else
                {
                    showPanel(PANEL_IMAGE, null);
                }
            }
        }
        private void onAlbumClick()
        {
            // The action bar text toggles between views: from a visible grid it opens the folder
            // list, and from the folder list it reloads every image and shows the plain grid.
            if (gridView.getVisibility() == View.VISIBLE) {
                showPanel(PANEL_FOLDER, "相册");
            } else {
                loadImageFolders();
                showPanel(PANEL_IMAGE, null);
            }
        }

        private  void onGridItemClick(View v)
        {
            CheckBox checkBox = (CheckBox) v.findViewById(R.id.imb_is_selected);
            String tag = (String) checkBox.getTag();

            // The tag tells the tile apart: the "folder" marker opens the folder list and the
            // "carmea" marker starts the camera.
            if (tag.equals("folder")){
                initFolderList();
                showPanel(PANEL_FOLDER, "相册");

            }else if(tag.equals("carmea")){
                startTakePhoto();
            } else  {
                // A checked photo is removed from the strip. An unchecked one is added only while
                // under the limit; at the limit its box stays unchecked.
                if (checkBox.isChecked()){
                    checkBox.setChecked(false);
                    removePhoto(tag);
                }else{
                    if(checkPhotoLimit()){
                        checkBox.setChecked(true);
                        updatePhotoItem(-1 , tag);
                    }
                }

            }
        }

        private void onDeleteClick(View v)
        {
            String tag = (String) v.getTag();
            removePhoto(tag);

            // Refreshing the grid clears the checkbox of the photo just removed from the strip.
            gridAdapter.notifyDataSetChanged();
        }
        
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The position indexes imageDao.getDirs(), the same source the folder adapter was
            // built from. The grid then holds only that folder's paths, without marker tiles.
            ImageDir bean = imageDao.getDirs().get(position);
            selectedImages.clear();
            selectedImages.addAll(bean.getImagePaths());
            gridAdapter.notifyDataSetChanged();
            showPanel(PANEL_IMAGE_SELECTED, "返回");
        }

    }

    /**
     * PANEL_NONE shares PANEL_FILE's value 3, so showPanel(PANEL_NONE) takes the PANEL_FILE
     * branch, and getPanelState reports 3 whenever nothing is open.
     */
    final int PANEL_FACE = -1;
    final int PANEL_IMAGE = 0;
    final int PANEL_FOLDER = 1;
    final int PANEL_IMAGE_SELECTED = 2;
    final int PANEL_FILE = 3;
    final int PANEL_SEE_FILE = 5;
    final int PANEL_FULL_SCREEN = 4;
    final int PANEL_NONE = PANEL_FILE;

    /**
     * Starts a smooth scroll to the top, then 100 ms later jumps straight to position 0, wherever
     * the smooth scroll got to.
     */
    public static void scrollAndDelay(final AbsListView abs, Handler delayer)
    {
        abs.smoothScrollToPosition(0);
        delayer.postDelayed(new Runnable() {
            @Override
            public void run()
            {
                abs.setSelection(0);
            }
        }, 100);
    }


    /**
     * isActive marks that the current gesture has already moved, so the keyboard is hidden once
     * per gesture.
     */
    boolean isActive;
    boolean shouldRestore;
    boolean keepFocus;
    boolean needsRefocus;
    boolean faceToggled;
    /**
     * Y position of the ACTION_DOWN; moves are measured from it, since it is not updated while
     * moving.
     */
    float lastY;

    GestureDetector gestureDetector = new GestureDetector(context, new FlingListener());

    /** 滑动面板时收起键盘，并把下滑手势交给 gestureDetector */
    private class ExpandTouchListener implements View.OnTouchListener
    {
        @Override
        public boolean onTouch(View view, MotionEvent event)
        {
            boolean ret = false;

            final int action = event.getAction();
            switch (action)
            {
                case MotionEvent.ACTION_DOWN:
                    Log.w(TAG, "onTouch: down");
                    // Each new touch resets the gesture flags and records the starting Y.
                    keepFocus = true;
                    isActive = false;
                    shouldRestore = true;
                    lastY = event.getY();
                    break;

                case MotionEvent.ACTION_MOVE:
                    if (!isActive)
                    {
                        isActive = true;
                        // The first move of a gesture hides the keyboard, if it is in use, so the
                        // picker is not covered while dragging.
                        if (useSoftKeyboard)
                        {
                            toggleSoftInput(getActivity(), editText, false);
                        }
                    }
                    float dy = event.getY() - lastY;
                    // Moves below the down point go only to the detector and are consumed, so the
                    // picker does not scroll. For example, down at y=300 then a move to 320 gives
                    // dy 20 and is consumed; a move to 280 gives dy -20 and falls through.
                    if(dy > 0)
                    {
                        gestureDetector.onTouchEvent(event);
                        return true;
                    }
                    break;

                case MotionEvent.ACTION_CANCEL:
                    Log.w(TAG, "onTouch: cancel");
                    keepFocus = false;
                    break;

                case MotionEvent.ACTION_UP:
                    Log.w(TAG, "onTouch: up");
                    keepFocus = false;
                    break;
                default:
                    break;
            }

            // Other events are also fed to the detector, and the listener returns the detector's
            // result, so unconsumed events still scroll the picker normally.
            return gestureDetector.onTouchEvent(event) || ret;
        }
    }
}
