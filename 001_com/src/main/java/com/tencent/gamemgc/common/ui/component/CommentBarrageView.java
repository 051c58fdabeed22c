/*
 * A single comment bubble: an avatar and a line of text, tied to a sender and a uuid. setUser
 * binds the view to a sender and resets the avatar to the default image and the text to a blank.
 * updateHeadImage and updateWords apply a result only when it carries the uuid or sender the view
 * is bound to now. Results for an earlier sender are therefore dropped. A tap anywhere reports the
 * object given to setData.
 */
package com.tencent.gamemgc.common.ui.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.component.ui.widget.qqface.MGCFaceUtil;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.global.widget.AvatarImageView;
import com.tencent.gamemgc.activity.topic.PreviewImageActivity;

public class CommentBarrageView extends LinearLayout {

    /**
     * Drawable uri of the built-in default avatar, shown until a real head url arrives.
     */
    private static final String defaultHeadUrl = PreviewImageActivity
            .toDrawableUri(R.drawable.mgc_ic_default_head_img);

    private AvatarImageView headImage;

    private TextView wordsText;

    private String senderId;

    private String headUrl = defaultHeadUrl;

    private String uuid;

    private String words = " ";

    private Object data;

    private Listener listener;

    public CommentBarrageView(Context context) {
        super(context);
        initViews();
    }

    public CommentBarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public interface Listener {
        void onClick(Object data);
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    final void notifyClick() {
        if (listener != null) {
            listener.onClick(data);
        }
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.mgc_comment_barrage, this);
        headImage = (AvatarImageView) findViewById(R.id.img_head);
        headImage.setOnClickListener(new HeadClickListener(this));

        wordsText = (TextView) findViewById(R.id.txt_words);
        wordsText.setOnClickListener(new WordsClickListener(this));

        setOnClickListener(new RootClickListener(this));

        // Binds placeholder values, so senderId and uuid are non-null before any update call
        // compares against them.
        setUser("?", "");
    }

    public void setUser(String senderId, String uuid) {
        if (TextUtils.isEmpty(senderId)) {
            return;
        }
        // Binding the same sender again changes nothing, including the uuid.
        if (senderId.equals(this.senderId)) {
            return;
        }

        this.senderId = senderId;
        // A null or empty uuid is stored as an empty string.
        this.uuid = TextUtils.isEmpty(uuid) ? "" : uuid;

        updateHeadImage(this.uuid, defaultHeadUrl);
        // A single space passes the empty check in updateWords, so the earlier sender's text is
        // replaced.
        updateWords(this.senderId, " ");
    }

    public String getUUID() {
        return uuid;
    }

    public void updateHeadImage(String uuid, String headUrl) {
        // Images meant for another uuid are dropped.
        if (!this.uuid.equals(uuid)) {
            return;
        }

        // An empty url keeps the current image.
        if (TextUtils.isEmpty(headUrl)) {
            return;
        }

        this.headUrl = headUrl;
        loadHeadImage();
    }

    private void loadHeadImage() {
        if (headImage != null) {
            headImage.setAsyncImageUrl(headUrl);
        }
    }

    public void updateWords(String senderId, String words) {
        // Text meant for another sender is dropped.
        if (!this.senderId.equals(senderId)) {
            return;
        }

        if (TextUtils.isEmpty(words)) {
            return;
        }

        this.words = words;
        showWords();
    }

    private void showWords() {
        if (wordsText != null) {
            wordsText.setText(MGCFaceUtil.toFaceText(getContext(), words));
        }
    }

    public int getLineCount() {
        // Zero when the text view is missing.
        return wordsText == null ? 0 : wordsText.getLineCount();
    }

    /**
     * A tap on the head, on the words or on the rest of the view reports the view's data.
     */
    private static class HeadClickListener implements View.OnClickListener {
        private final CommentBarrageView barrageView;

        HeadClickListener(CommentBarrageView barrageView) {
            this.barrageView = barrageView;
        }

        @Override
        public void onClick(View v) {
            barrageView.notifyClick();
        }
    }

    private static class WordsClickListener implements View.OnClickListener {
        private final CommentBarrageView barrageView;

        WordsClickListener(CommentBarrageView barrageView) {
            this.barrageView = barrageView;
        }

        @Override
        public void onClick(View v) {
            barrageView.notifyClick();
        }
    }

    private static class RootClickListener implements View.OnClickListener {
        private final CommentBarrageView barrageView;

        RootClickListener(CommentBarrageView barrageView) {
            this.barrageView = barrageView;
        }

        @Override
        public void onClick(View v) {
            barrageView.notifyClick();
        }
    }
}
