package com.tencent.gamejoy.ui.global.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.tencent.component.utils.UITools;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.model.channel.ChannelPublishMsg;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.channel.module.ResourcesPublishLayout;
import com.tencent.qqgame.chatgame.ui.widget.ChatplugEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 文字加图片的发表栏：输入框、已选图片一行（最多4张）、取消和发表按钮。
 * 发表时把文字和图片装进 ChannelPublishMsg 交给 commentPanelListener。
 */
public class GameJoyPublishPanel extends LinearLayout implements View.OnClickListener {

    public interface CommentPanelListener {

        void onPublish(ChannelPublishMsg msg);

        void onCancel();
    }

    protected CommentPanelListener commentPanelListener;

    protected ChatplugEditText inputEdit;

    protected ResourcesPublishLayout resourcesLayout;

    private View cancelButton;

    private View publishButton;

    /** 当前已选的图片，随图片选择结果和删除更新 */
    private ChannelPublishMsg publishMsg = new ChannelPublishMsg();

    public GameJoyPublishPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.widget_gamejoy_publish_panel, this);
        inputEdit = (ChatplugEditText) findViewById(R.id.publish_panel_edittext);
        resourcesLayout = (ResourcesPublishLayout) findViewById(R.id.publish_panel_resource);
        resourcesLayout.bindEditor(inputEdit, null);
        resourcesLayout.setOnDeleteListener(new ResourcesPublishLayout.OnDeleteResourceListener() {
            @Override
            public void onResourceDeleted(Object resource) {
                if (publishMsg.pics != null) {
                    publishMsg.pics.remove(resource);
                }
            }

            @Override
            public void onResourceCleared(Object resource) {
                if (publishMsg.pics != null) {
                    publishMsg.pics.clear();
                }
            }
        });
        resourcesLayout.show();
        cancelButton = findViewById(R.id.publish_panel_cancel);
        publishButton = findViewById(R.id.publish_panel_send);
        cancelButton.setOnClickListener(this);
        publishButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == publishButton) {
            publish();
        } else if (v == cancelButton) {
            cancel();
        }
    }

    /**
     * 文字和图片都为空时不发表
     */
    private void publish() {
        String content = inputEdit.getText().toString();
        if (content.trim().length() == 0 && (publishMsg.pics == null || publishMsg.pics.isEmpty())) {
            UITools.showToast("请输入内容");
            return;
        }
        ChannelPublishMsg msg = publishMsg;
        msg.content = content;
        publishMsg = new ChannelPublishMsg();
        inputEdit.setText("");
        resourcesLayout.updatePictures(publishMsg);
        Tools.hideSoftKeyBroad(DLApp.getAppContext(), inputEdit);
        if (commentPanelListener != null) {
            commentPanelListener.onPublish(msg);
        }
    }

    private void cancel() {
        Tools.hideSoftKeyBroad(DLApp.getAppContext(), inputEdit);
        if (commentPanelListener != null) {
            commentPanelListener.onCancel();
        }
    }

    /**
     * 图片选择器（请求码100）返回的是完整的选择结果，用它替换当前的图片
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != 100 || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        List<String> pictureArrays = data.getStringArrayListExtra("picture_array");
        int pictureFrom = data.getIntExtra("picture_from", 0);
        ArrayList<ChannelPublishMsg.PictureInfo> pics = new ArrayList<ChannelPublishMsg.PictureInfo>();
        if (pictureArrays != null) {
            for (String path : pictureArrays) {
                if (TextUtils.isEmpty(path)) {
                    continue;
                }
                ChannelPublishMsg.PictureInfo pictureInfo = new ChannelPublishMsg.PictureInfo(path);
                pictureInfo.type = pictureFrom == 1 ? 1 : 0;
                pics.add(pictureInfo);
            }
        }
        publishMsg.pics = pics;
        resourcesLayout.updatePictures(publishMsg);
    }

    /**
     * 返回键：输入框有焦点时先收起软键盘并消费；否则视为取消，交给宿主处理
     */
    public boolean handleBackPressed(TActivity activity) {
        if (inputEdit.isFocused()) {
            inputEdit.clearFocus();
            Tools.hideSoftKeyBroad(DLApp.getAppContext(), inputEdit);
            return true;
        }
        if (commentPanelListener != null) {
            commentPanelListener.onCancel();
        }
        return false;
    }
}
