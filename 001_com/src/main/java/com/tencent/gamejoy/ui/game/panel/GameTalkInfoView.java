/*
 * Compound row that shows one game talk entry: author avatar, nickname, comment text, like count
 * and comment count. Every constructor calls initViews, which inflates the layout into this view
 * and caches the child views and the screen width. setGameTalkInfo fills the children and caps the
 * nickname width to the room left beside the counters and avatar. onLayout repeats that cap once
 * real sizes are known.
 */
package com.tencent.gamejoy.ui.game.panel;

import TelreZo.TGameTalkInfo;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.component.ui.widget.image.AsyncImageView;
import com.tencent.gamejoy.R;

public class GameTalkInfoView extends RelativeLayout {

    private AsyncImageView avatarView;

    private TextView nicknameView;

    private TextView commentCountView;

    private TextView likeCountView;

    private TextView contentView;

    private int screenWidth;

    public GameTalkInfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    public GameTalkInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public GameTalkInfoView(Context context) {
        super(context);
        initViews(context);

    }

    private void initViews(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View root = layoutInflater.inflate(R.layout.mygame_game_talk_info_view,
                this, true);

        avatarView = (AsyncImageView) root
                .findViewById(R.id.game_talk_info_avatar);
        avatarView.setAsyncDefaultImage(R.drawable.youxiquan_morentouxiang);

        nicknameView = (TextView) root
                .findViewById(R.id.game_talk_info_nickname);

        commentCountView = (TextView) root
                .findViewById(R.id.game_talk_info_comment_count);
        likeCountView = (TextView) root
                .findViewById(R.id.game_talk_info_like_count);
        contentView = (TextView) root.findViewById(R.id.game_talk_info_comment);

        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        // Width in pixels of the default display when the view is created; it serves only as the
        // fallback nickname width.
        screenWidth = wm.getDefaultDisplay().getWidth();
    }

    public void setGameTalkInfo(TGameTalkInfo info) {
        if (info != null) {
            avatarView.setAsyncImageUrl(info.authorHeadUrl);
            nicknameView.setText(info.authorName);
            contentView.setText(info.content);
            // The counts are turned into Strings first, because TextView.setText(int) would read
            // the number as a string resource id.
            likeCountView.setText(Integer.valueOf(info.praiseNumber)
                    .toString());
            commentCountView.setText(Integer.valueOf(info.commentNumber)
                    .toString());
            Resources res = getResources();
            if(res!=null){
                float density = res.getDisplayMetrics().density;
                // The room left for the nickname is the view width minus the measured counter and
                // avatar widths and a 10dp margin. For example, width 720, counters 60 and 60,
                // avatar 100 and density 2 give 720 - 220 - 20 = 480.
                int nicknecWidth = this.getWidth()
                        - commentCountView.getMeasuredWidth()
                        - likeCountView.getMeasuredWidth()
                        - avatarView.getMeasuredWidth()- (int) (10 * density) ;
                // Before the first layout, getWidth() is 0, so the result is negative and the
                // nickname falls back to half the screen width.
                if(nicknecWidth>10){
                    nicknameView.setMaxWidth(nicknecWidth);
                }else{
                    nicknameView.setMaxWidth(screenWidth/2);
                }
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        Resources res = getResources();
        if(res!=null){
            float density = res.getDisplayMetrics().density;
            int nicknecWidth = this.getWidth()
                    - commentCountView.getMeasuredWidth()
                    - likeCountView.getMeasuredWidth()
                    - avatarView.getMeasuredWidth() - (int) (10 * density);
            // There is no fallback here, unlike setGameTalkInfo: a result of 10 or less leaves the
            // previous max width in place.
            if(nicknecWidth>10){
                nicknameView.setMaxWidth(nicknecWidth);
            }
        }
    }
}
