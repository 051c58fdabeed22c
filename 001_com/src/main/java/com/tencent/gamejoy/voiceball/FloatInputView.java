/*
 * Provides an overlay window with a SimpleInputView for typing a chat message over other apps.
 * bindProps builds the input and routes both its close action and a successful send to
 * removeFromWindow. addToWindow and removeFromWindow show and dismiss the input together with the
 * window. A send closes the overlay only when the presenter accepts the text, and the field is
 * cleared first; rejected text stays in place.
 */
package com.tencent.gamejoy.voiceball;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.tencent.wegame.bean.ChatProps;
import com.tencent.wegame.common.ui.dialog.SimpleInputView;
import com.tencent.wegame.common.utils.StatisticUtils;
import com.tencent.wegame.gamevoice.chat.scene.VoiceChatPresenter;

public class FloatInputView extends BaseFloatingView {
    private SimpleInputView simpleInput;
    private VoiceChatPresenter presenter;

    /**
     * The presenter is read only inside the send callback, not while bindProps builds the view.
     */
    public FloatInputView(Context context, ChatProps props, VoiceChatPresenter presenter) {
        super(context, props);
        this.presenter = presenter;
    }

    @Override
    protected void bindProps(ChatProps props) {
        simpleInput = new SimpleInputView(getContext());

        simpleInput.setCloseCallback(new SimpleInputView.CloseCallback() {
            @Override
            public void onClose() {
                removeFromWindow();
            }
        });

        simpleInput.setMaxLength(500);

        // Automatic clearing is off because actionSend clears the field itself, and only after
        // presenter.canSend accepts the message.
        simpleInput.setClearAfterSend(false);

        simpleInput.setCallback(new SimpleInputView.SimpleInputCallback() {
            @Override
            public void actionSend(String msg) {
                if (presenter.canSend(msg)) {
                    simpleInput.setText("");
                    removeFromWindow();
                }
            }
        });
        // Reported each time bindProps runs, that is, each time the input view is built.
        StatisticUtils.report(600, 23438);

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        addView(simpleInput, params);
    }

    @Override
    protected void addToWindow() {
        super.addToWindow();
        if (simpleInput != null) {
            simpleInput.show();
        }
    }

    @Override
    protected void removeFromWindow() {
        super.removeFromWindow();
        if (simpleInput != null) {
            simpleInput.dismiss();
        }
    }

    @Override
    protected void prepareView() {
        // Builds a full-screen system alert window laid out over the whole screen, including the
        // decor area. ADJUST_PAN with STATE_ALWAYS_VISIBLE pans the content above the keyboard and
        // asks for the keyboard to be shown when the window takes focus.
        layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR |
                WindowManager.LayoutParams.FLAG_FULLSCREEN |
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        layoutParams.width = LayoutParams.MATCH_PARENT;
        layoutParams.height = LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        layoutParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;
    }

    @Override
    protected ChatProps getChatProps() {
        return null;
    }

    @Override
    protected boolean canDisplay() {
        return false;
    }
}
