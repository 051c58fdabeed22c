/*
 * Shows an image captcha in a dimmed dialog. Tapping next fetches a fresh image through the shared
 * ImageValidateManager, and tapping complete hands the typed text and the stored validateCode to
 * the registered OnClickOkListener. A request clears validateCode, sets the loading flag and swaps
 * the captcha image for a small spinner. The request callback is built with this dialog, and
 * loading, validateCode and captchaImage are package-visible. setLoading separately drives a large
 * spinner and the input panel's enabled state.
 */
package com.tencent.gamejoy.ui.imagevalidate;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tencent.gamejoy.R;

public class ImageValidateDialog extends Dialog implements View.OnClickListener {

    static final String TAG = ImageValidateDialog.class.getSimpleName();

    /**
     * Values accepted by showState; STATE_INIT and STATE_SUCCESS give the same result, small
     * spinner hidden and image shown.
     */
    private static final int STATE_INIT = 1;
    private static final int STATE_LOADING = 2;
    static final int STATE_SUCCESS = 3;
    private View inputPanel;
    private ProgressBar bigProgress;
    private EditText inputField;
    private View completeButton;
    private TextView labelText;
    ImageView captchaImage;
    private View nextButton;
    private ProgressBar smallProgress;
    /**
     * Null until setOnClickOkListener is called; until then a valid complete tap does nothing.
     */
    private OnClickOkListener okListener;

    private ImageValidateManager manager;
    /**
     * Only set to true here, in requestImage; while true, taps on next are ignored, and setLoading
     * does not change it.
     */
    boolean loading = false;
    /**
     * Cleared to null on each request; while empty, complete shows an error instead of calling the
     * listener.
     */
    String validateCode;


    public ImageValidateDialog(Context context) {
        super(context);
        getContext().setTheme(android.R.style.Theme_Holo_Panel);
        Window window = getWindow();
        window.setWindowAnimations(android.R.style.Animation_Dialog);
        // A dim amount of 0.5 darkens whatever is behind the dialog to half brightness.
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setDimAmount(0.5f);

        manager = ImageValidateManager.getInstance(context);
        setContentView(R.layout.dialog_image_validate);
        // Must follow setContentView, because findViewById only finds views once the layout is
        // set; earlier, every view field would be null.
        initViews();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initViews() {
        smallProgress = (ProgressBar) findViewById(R.id.progressbar_small);
        captchaImage = (ImageView) findViewById(R.id.iv_image);
        nextButton = findViewById(R.id.btn_next);
        inputField = (EditText) findViewById(R.id.et_input);
        labelText = (TextView) findViewById(R.id.tv_label);
        completeButton = findViewById(R.id.btn_complete);
        bigProgress = (ProgressBar) findViewById(R.id.progressbar_big);
        inputPanel = findViewById(R.id.ll_input_panel);

        findViewById(R.id.btn_close).setOnClickListener(this);
        nextButton.setOnClickListener(this);
        completeButton.setOnClickListener(this);

        // Runs once before the watcher is added, so the button state matches whatever text the
        // field starts with.
        updateCompleteButton();
        inputField.addTextChangedListener(inputWatcher);
    }

    /**
     * Field initializers run before the constructor body, so this is already non-null when
     * initViews registers it.
     */
    private TextWatcher inputWatcher = new InputTextWatcher(this);

    /**
     * Enables complete only when the field holds at least one character; '' disables it, while ' '
     * enables it because isEmpty does not trim.
     */
    final void updateCompleteButton() {
        String inputCode = inputField.getText().toString();
        if (TextUtils.isEmpty(inputCode)) {
            completeButton.setEnabled(false);
        } else {
            completeButton.setEnabled(true);
        }
    }

    /**
     * True shows the large spinner and disables the input panel; false hides the spinner (GONE)
     * and re-enables the panel.
     */
    public void setLoading(boolean loading) {
        if (loading) {
            if (bigProgress != null) {
                bigProgress.setVisibility(View.VISIBLE);
            }
            if (inputPanel != null) {
                inputPanel.setEnabled(false);
            }
        } else {
            if (bigProgress != null) {
                bigProgress.setVisibility(View.GONE);
            }
            if (inputPanel != null) {
                inputPanel.setEnabled(true);
            }
        }
    }

    @Override
    public void show() {
        // Resets after super.show, so reopening the dialog drops any earlier spinner and error
        // label.
        super.show();
        setLoading(false);
        showMessage(null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                if (!loading) {
                    requestImage();
                }
                break;
            case R.id.btn_close:
                cancel();
                break;
            // Empty input is ignored. With input but no validateCode it shows an error and stays
            // open; otherwise the typed text goes as the second argument and validateCode as the
            // third.
            case R.id.btn_complete:
                String inputCode = inputField.getText().toString();
                if (!TextUtils.isEmpty(inputCode)) {
                    if (TextUtils.isEmpty(validateCode)) {
                        showMessage("验证码错误，请重新出入");
                    } else {
                        if (okListener != null) {
                            okListener.onValidated(this, inputCode, validateCode);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Null or empty text hides the label as GONE, so it takes no layout space.
     */
    public void showMessage(String text) {
        if (TextUtils.isEmpty(text)) {
            labelText.setText("");
            labelText.setVisibility(View.GONE);
        } else {
            labelText.setText(text);
            labelText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clearing validateCode first means a complete tap made during loading reports an error rather
     * than sending an older code.
     */
    public void requestImage() {
        loading = true;
        validateCode = null;

        showState(STATE_LOADING);
        // The manager downloads on a new thread and reports back through imageRequestListener.
        manager.requestImageValidateCode(imageRequestListener);
    }

    private ImageValidateManager.OnRequestImageValidateCodeListener imageRequestListener = new ImageValidateCallback(this);

    /**
     * Toggles only the small spinner and the captcha image; unknown values change nothing.
     */
    void showState(int state) {
        switch (state) {
            case STATE_INIT:
                if (smallProgress != null) {
                    smallProgress.setVisibility(View.GONE);
                }
                if (captchaImage != null) {
                    captchaImage.setVisibility(View.VISIBLE);
                }
                break;
            case STATE_LOADING:
                if (smallProgress != null) {
                    smallProgress.setVisibility(View.VISIBLE);
                }
                if (captchaImage != null) {
                    captchaImage.setVisibility(View.GONE);
                }
                break;
            case STATE_SUCCESS:
                if (smallProgress != null) {
                    smallProgress.setVisibility(View.GONE);
                }
                if (captchaImage != null) {
                    captchaImage.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Called from onClick when complete is tapped with non-empty input and a non-empty
     * validateCode.
     */
    public static interface OnClickOkListener {
        public void onValidated(ImageValidateDialog dialog, String validateCode, String verifyCode);
    }

    /**
     * Replaces any earlier listener; null stops delivery.
     */
    public void setOnClickOkListener(OnClickOkListener l) {
        okListener = l;
    }

}
