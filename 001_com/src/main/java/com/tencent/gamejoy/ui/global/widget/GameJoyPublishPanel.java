package com.tencent.gamejoy.ui.global.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.model.channel.ChannelPublishMsg;
import com.tencent.gamejoy.ui.base.TActivity;

/**
 * 发表面板：文字输入框与发表、取消按钮。<Br/>
 * 点发表时把输入内容放进一条 ChannelPublishMsg 交给 commentPanelListener，由子类决定发到哪里。
 */
public class GameJoyPublishPanel extends LinearLayout implements View.OnClickListener {

    public interface CommentPanelListener {

        void onPublish(ChannelPublishMsg msg);

        void onCancel();
    }

    public CommentPanelListener commentPanelListener;

    public EditText inputEditText;

    public GameJoyPublishPanel(Context context) {
        this(context, null);
    }

    public GameJoyPublishPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        LayoutInflater.from(context).inflate(R.layout.gamejoy_publish_panel, this);
        inputEditText = (EditText) findViewById(R.id.publish_panel_input);
        findViewById(R.id.publish_panel_send).setOnClickListener(this);
        findViewById(R.id.publish_panel_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.publish_panel_send:
                publishInput();
                break;
            case R.id.publish_panel_cancel:
                cancel();
                break;
            default:
                break;
        }
    }

    /**
     * Empty text is refused with a toast; otherwise the text goes to the listener and the box is
     * cleared.
     */
    private void publishInput() {
        String content = inputEditText.getText().toString();
        if (TextUtils.isEmpty(content.trim())) {
            Toast.makeText(getContext(), R.string.publish_panel_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        Tools.hideSoftKeyBroad(getContext(), inputEditText);
        if (commentPanelListener != null) {
            ChannelPublishMsg msg = new ChannelPublishMsg();
            msg.content = content;
            commentPanelListener.onPublish(msg);
        }
        inputEditText.setText("");
    }

    private void cancel() {
        Tools.hideSoftKeyBroad(getContext(), inputEditText);
        if (commentPanelListener != null) {
            commentPanelListener.onCancel();
        }
    }

    /**
     * Back closes the panel: the listener hears onCancel and the activity handles the back press
     * itself (false).
     */
    public boolean handleBackPressed(TActivity activity) {
        cancel();
        return false;
    }

    /**
     * The panel starts no activity of its own, so it consumes no result.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
