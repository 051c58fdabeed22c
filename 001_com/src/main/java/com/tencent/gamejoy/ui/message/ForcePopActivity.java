/*
 * Shows one pushed message as a full-screen popup, read from a parcelable intent extra and laid
 * out by its message type. Types 3, 4 and 5 share the game layout, 2 uses the link layout and 1
 * the text layout; a missing entity or any other type finishes the activity at once. Each bind
 * method fills title, formatted time and content, wires a close button and, for link and game
 * types, a picture and an action control built from leftButton. start builds the launch intent,
 * and onDestroy marks the message read once the popup goes away.
 */
package com.tencent.gamejoy.ui.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.tencent.component.ui.widget.image.AsyncImageView;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.business.message.MsgUtil;
import com.tencent.gamejoy.db.table.MsgInfoTable;
import com.tencent.gamejoy.model.message.MsgEntity;

public class ForcePopActivity extends Activity {

    /**
     * Intent extra key shared by start and onCreate, so both must use this same name.
     */
    private static String EXTRA_KEY  = "KEY_MSG_ENTITY";
    private MsgEntity    msgEntity;

    public ForcePopActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        msgEntity = getIntent().getParcelableExtra(EXTRA_KEY);

        if (msgEntity == null) {
            finish();
            return;
        }

        short msgType = msgEntity.getMsgInfo().msgType;
        if (msgType == 3 || msgType == 5 || msgType == 4) {
            setContentView(R.layout.forcepop_msg_type_game);
            bindGameView(msgEntity);

        } else if (msgType == 2) {
            setContentView(R.layout.forcepop_msg_type_link);
            bindLinkView(msgEntity);

        } else if (msgType == 1) {
            setContentView(R.layout.forcepop_msg_type_txt);
            bindTextView(msgEntity);

        } else {
            // Any unlisted type, such as 0 or 6, closes without setting a layout; the entity was
            // already stored, so onDestroy still marks it read.
            finish();
            return;
        }
    }

    /**
     * Every view id looked up here belongs to the text layout, so this must run only after that
     * layout is set, or the lookups return null.
     */
    private void bindTextView(MsgEntity entity) {

        String title = entity.getMsgInfo().title;
        TextView titleTextView = (TextView) this.findViewById(R.id.forcepop_text_textview_title);
        titleTextView.setText(title);

        String time = MsgUtil.formatTime(entity.getMsgTime());
        TextView timeTextView = (TextView) this.findViewById(R.id.forcepop_text_textview_time);
        timeTextView.setText(time);

        Button closeButton = (Button) this.findViewById(R.id.forcepop_text_button_back);
        closeButton.setOnClickListener(new ForcePopCloseClickListener(this));

        String content = entity.getMsgInfo().content;
        TextView contentTextView = (TextView) this.findViewById(R.id.forcepop_text_textview_content);
        contentTextView.setText(content);

    }

    private void bindLinkView(MsgEntity entity) {

        String title = entity.getMsgInfo().title;
        TextView titleTextView = (TextView) this.findViewById(R.id.forcepop_link_textview_title);
        titleTextView.setText(title);

        String time = MsgUtil.formatTime(entity.getMsgTime());
        TextView timeTextView = (TextView) this.findViewById(R.id.forcepop_link_textview_time);
        timeTextView.setText(time);

        Button closeButton = (Button) this.findViewById(R.id.forcepop_link_button_back);
        ForcePopBackListener buttonListener = new ForcePopBackListener(this);
        closeButton.setOnClickListener(buttonListener);

        String url = entity.getMsgInfo().msgPicUrl;

        AsyncImageView squareView = (AsyncImageView) this.findViewById(R.id.forcepop_link_pic);
        // A picture URL that MsgUtil.isHttpUrl rejects hides the picture view instead of showing a
        // default image.
        if (MsgUtil.isHttpUrl(url)) {
            squareView.setAsyncDefaultImage(R.drawable.adv_pic);
            squareView.setAsyncImageUrl(url);
        } else {
            squareView.setVisibility(View.GONE);

        }

        String content = entity.getMsgInfo().content;
        TextView contentTextView = (TextView) this.findViewById(R.id.forcepop_link_textview_content);
        contentTextView.setText(content);

        String title2 = entity.getMsgInfo().leftButton;
        TextView titleTextView2 = (TextView) this.findViewById(R.id.forcepop_link_textview_buttontxt);
        titleTextView2.setText(title2);
        // The leftButton text becomes a clickable TextView here, whereas the game layout uses a
        // Button with a shortened label.
        titleTextView2.setOnClickListener(new ForcePopSendClickListener(this, entity));

    }

    private void bindGameView(MsgEntity entity) {
        String title = entity.getMsgInfo().title;
        TextView titleTextView = (TextView) this.findViewById(R.id.forcepop_game_textview_title);
        titleTextView.setText(title);

        String time = MsgUtil.formatTime(entity.getMsgTime());
        TextView timeTextView = (TextView) this.findViewById(R.id.forcepop_game_textview_time);
        timeTextView.setText(time);

        Button closeButton = (Button) this.findViewById(R.id.forcepop_game_button_back);
        closeButton.setOnClickListener(new ForcePopGameTypeCloseListener(this));

        String url = entity.getMsgInfo().msgPicUrl;
        RLog.debug("Alex", "[ForcePopActivity initGameTypeVal] url:" + url);
        AsyncImageView squareView = (AsyncImageView) this.findViewById(R.id.forcepop_game_pic);
        if (MsgUtil.isHttpUrl(url)) {
            squareView.setAsyncDefaultImage(R.drawable.adv_pic);
            squareView.setAsyncImageUrl(url);
        } else
            squareView.setVisibility(View.GONE);

        String content = entity.getMsgInfo().content;
        TextView contentTextView = (TextView) this.findViewById(R.id.forcepop_game_textview_content);
        // A null content leaves the layout's own text in place, a check the text and link bindings
        // do not make.
        if (content != null) {
            contentTextView.setText(content);
        }

        String title2 = MsgUtil.shortenTitle(entity.getMsgInfo().leftButton);
        Button titleTextView2 = (Button) this.findViewById(R.id.forcepop_game_button_action);
        titleTextView2.setText(title2);
        ForcePopActionClickListener listener = new ForcePopActionClickListener(this, entity);
        titleTextView2.setOnClickListener(listener);
    }

    /**
     * Builds the intent from the application context with FLAG_ACTIVITY_NEW_TASK and the entity as
     * extra, and launches it for a result only when activity is non-null; with null nothing
     * starts.
     */
    public static void start(Activity activity, int requestCode, MsgEntity msgEntity) {
        Context context = DLApp.getAppContext();
        Intent intent = new Intent(context, ForcePopActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_KEY, msgEntity);
        if (activity != null) {
            activity.startActivityForResult(intent, requestCode);
        }

    }

    @Override
    protected void onDestroy() {
        // Marks the message read by its sequence whenever an entity was parsed, whether the popup
        // was closed by a button, by finish on an unknown type or by the system.
        if (msgEntity != null) {
            MsgInfoTable.updateReadState(msgEntity.getSequence(), true);
        }
        super.onDestroy();
    }

}
