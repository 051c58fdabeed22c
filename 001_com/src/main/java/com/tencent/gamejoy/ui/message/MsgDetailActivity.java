/*
 * Displays a single message in a sub-activity screen with a title bar showing the contact name.
 * onCreate reads the entity from the "msgEntity" intent extra and chooses a layout by type: 1
 * text, 2 link, 3 to 5 game, each bound through bindMsgContent. Link and game types also load a
 * picture via onInviteDismissed and label a button with leftButton. A null entity leaves the
 * screen without a layout or title.
 */
package com.tencent.gamejoy.ui.message;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.component.ui.widget.image.AsyncImageView;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.business.message.MsgUtil;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.model.message.MsgEntity;
import com.tencent.gamejoy.ui.base.TActivity;

public class MsgDetailActivity extends TActivity {

    private static final String TAG         = MsgDetailActivity.class.getSimpleName();

    MsgEntity                   msgEntity   = null;
    private AsyncImageView      pictureView = null;
    Handler                     handler     = new MsgDetailBitmapHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        msgEntity = getIntent().getParcelableExtra("msgEntity");

        if (msgEntity != null) {
            short msgType = msgEntity.getMsgInfo().msgType;
            if (msgType == 1) {
                setContentView(R.layout.msg_type_txt2);

                bindMsgContent(msgEntity);

            } else if (msgType == 2) {

                setContentView(R.layout.msg_type_link2);

                bindMsgContent(msgEntity);

                // Must follow setContentView, since it looks up the picture view in the layout
                // just set.
                onInviteDismissed();

                TextView buttonTextView = (TextView) this.findViewById(R.id.buttonTextView);

                buttonTextView.setText(msgEntity.getMsgInfo().leftButton);
                buttonTextView.setOnClickListener(new MsgDetailShareClickListener(this));

            } else if (msgType == 3 || msgType == 5 || msgType == 4) {
                setContentView(R.layout.msg_type_game2);

                bindMsgContent(msgEntity);

                onInviteDismissed();

                Button buttonTextView = (Button) this.findViewById(R.id.gamebutton);

                buttonTextView.setText(msgEntity.getMsgInfo().leftButton);
                buttonTextView.setOnClickListener(new MsgDetailForwardClickListener(this));

            }
        }

        // An entity of another type, such as 6, still gets its title even though no layout was
        // set.
        if (msgEntity != null) {
            initTitle();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RLog.debug(TAG, "onDestroy");
        // Drops the picture view reference and requests garbage collection to release its bitmap
        // sooner; System.gc is only a hint.
        pictureView = null;
        System.gc();
    }

    /**
     * Requires msgEntity to be set and a layout containing imageView; a URL failing
     * MsgUtil.isHttpUrl hides the view rather than loading it.
     */
    public void onInviteDismissed() {

        String msgPicUrl = msgEntity.getMsgInfo().msgPicUrl;

        pictureView = (AsyncImageView) this.findViewById(R.id.imageView);

        if (MsgUtil.isHttpUrl(msgPicUrl)) {
            pictureView.setAsyncDefaultImage(R.drawable.adv_pic);
            pictureView.setAsyncImageUrl(msgPicUrl);
        } else {
            pictureView.setVisibility(View.GONE);
        }

    }

    /**
     * Needs onInviteDismissed to have run so pictureView is set, and its layout params must be
     * LinearLayout ones for the cast; a 300-pixel-tall bitmap sets the view height to 300 pixels.
     */
    void setPicture(Bitmap bitmap) {
        pictureView.setImageBitmap(bitmap);
        int height = bitmap.getHeight();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) pictureView.getLayoutParams();
        params.height = height;
        pictureView.setLayoutParams(params);
    }

    private void bindMsgContent(MsgEntity entity) {

        TextView titleTextView = (TextView) this.findViewById(R.id.titleView);
        TextView timeTextView = (TextView) this.findViewById(R.id.timeView);
        TextView contentTextView = (TextView) this.findViewById(R.id.contentView);

        // The null checks let a layout omit any of these three views.
        if (titleTextView != null) {
            String title = MsgUtil.truncateContent(entity.getMsgInfo().title);
            titleTextView.setText(title);
        }

        if (timeTextView != null) {
            timeTextView.setText(Tools.unixTimestamp2Str(entity.getMsgTime()));
        }

        if (contentTextView != null) {
            contentTextView.setText(entity.getMsgInfo().content);
        }
    }

    public void initTitle() {
        setTitleText(msgEntity.getMsgInfo().contactName);
    }

    @Override
    protected ToolbarStyle getToolbarStyle() {
        return ToolbarStyle.SUB_ACTIVITY;
    }

    @Override
    public boolean hasTitlebar() {
        return true;
    }
}
