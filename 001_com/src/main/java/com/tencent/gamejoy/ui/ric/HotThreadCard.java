/*
 * Renders one forum or video thread as a card. It shows the author's avatar and name, the relative
 * post time, an optional title and content, like and comment counts, and either up to three
 * picture covers or a single video cover with a play marker. setData switches the media and
 * sign-info views on data.type, tags the root, avatar and sign-info views with the thread, and
 * fills the author and text fields for any type. onClick reports the root as code 1, the avatar as
 * code 2 and the sign info as code 4, each with the thread as the tag.
 */
package com.tencent.gamejoy.ui.ric;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.component.ui.widget.OverlapLayout;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.global.utils.DateUtil;
import com.tencent.gamejoy.model.ric.BBSThread;
import com.tencent.gamejoy.ui.global.widget.AvatarImageView;
import com.tencent.gamejoy.ui.global.widget.image.GameJoyAsyncMarkImageView;

import java.util.ArrayList;

public class HotThreadCard extends OverlapLayout implements View.OnClickListener {
    private View rootView = null;

    private GameJoyAsyncMarkImageView videoCover = null;

    private GameJoyAsyncMarkImageView bbsCover1 = null;
    private GameJoyAsyncMarkImageView bbsCover2 = null;
    private GameJoyAsyncMarkImageView bbsCover3 = null;
    private GameJoyAsyncMarkImageView[] bbsCovers = null;

    private LinearLayout bbsContainer = null;

    private AvatarImageView avatarView = null;

    private TextView nameView = null;

    private TextView timeView = null;

    private TextView titleView = null;

    private TextView contentView = null;

    private TextView likeView = null;

    private TextView commentView = null;

    private View gameView = null;

    private TextView signInfoView = null;

    public OnShowcaseElementClickListener clickListener = null;

    public HotThreadCard(Context context) {
        super(context);
        initViews(context);
    }

    public HotThreadCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        // With this as the root, the layout is attached to the card and rootView is the card
        // itself.
        rootView = LayoutInflater.from(context).inflate(R.layout.item_ric_thread, this);
        rootView.setOnClickListener(this);
        avatarView = (AvatarImageView) findViewById(R.id.ric_thread_title_user_avatar);
        avatarView.setOnClickListener(this);
        nameView = (TextView) findViewById(R.id.ric_thread_title_user_name);
        signInfoView = (TextView) findViewById(R.id.ric_thread_title_user_sign_info);
        // The sign info always has this listener, but setData switches whether it is clickable
        // according to the thread type.
        signInfoView.setOnClickListener(this);
        timeView = (TextView) findViewById(R.id.ric_thread_title_time);
        titleView = (TextView) findViewById(R.id.ric_thread_title);
        contentView = (TextView) findViewById(R.id.ric_thread_content);
        likeView = (TextView) findViewById(R.id.ric_thread_operation_like_btn);
        commentView = (TextView) findViewById(R.id.ric_thread_operation_comment_btn);

        gameView = findViewById(R.id.ric_hot_thread_game);
        
        videoCover = (GameJoyAsyncMarkImageView) findViewById(R.id.ric_hotthread_video_card_cover);
        // The play marker is set up once and stays visible; setData changes only the cover's own
        // visibility.
        videoCover.setMarker(R.drawable.lists_ic_play_big);
        videoCover.setMarkerPosition(1);
        videoCover.setMarkerVisible(true);

        bbsCover1 = (GameJoyAsyncMarkImageView) findViewById(R.id.ric_hotthread_bbs_card_cover1);
        bbsCover2 = (GameJoyAsyncMarkImageView) findViewById(R.id.ric_hotthread_bbs_card_cover2);
        bbsCover3 = (GameJoyAsyncMarkImageView) findViewById(R.id.ric_hotthread_bbs_card_cover3);
        bbsContainer = (LinearLayout) findViewById(R.id.ric_hotthread_bbs_card_container);
        // The array order sets the fill order: pictures go to cover 1, then 2, then 3.
        bbsCovers = new GameJoyAsyncMarkImageView[] { bbsCover1, bbsCover2, bbsCover3 };

        // The padding is 5 dp converted by hand and truncated. For example, a density of 1.5 gives
        // 7.5, which becomes 7 px on every side.
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (5 * density);
        setPadding(padding, padding, padding, padding);
    }

    public void setData(BBSThread data) {
        rootView.setTag(data);
        // The avatar carries the whole thread rather than the author, so code 2 listeners receive
        // a BBSThread.
        avatarView.setTag(data);

        ArrayList<String> picUrls = data.picUrls;
        // A null picUrls is treated as an empty list, so the card is still rebound.
        if (null == picUrls) {
            picUrls = new ArrayList<String>();
        }
        if (null != picUrls) {
            // type 0: forum thread with pictures, type 1: video thread
            if (data.type == 0) {
                // Only forum threads make the sign info clickable, so only they can produce code
                // 4.
                signInfoView.setClickable(true);
                signInfoView.setTag(data);
                if (data.userSignInfo != null && data.userSignInfo.length() > 0) {
                    // Non-empty sign info is wrapped in a fixed prefix and suffix; null or empty
                    // sign info clears the text.
                    signInfoView.setText("来自" + data.userSignInfo + "吧");
                } else {
                    signInfoView.setText("");
                }

                // Forum threads hide both views used only for video threads.
                videoCover.setVisibility(View.GONE);
                gameView.setVisibility(View.GONE);

                // The count is capped at the three cover views. For example, five URLs show three
                // pictures, and zero URLs hide the whole container.
                int picNum = Math.min(picUrls.size(), bbsCovers.length);
                if (picNum == 0) {
                    bbsContainer.setVisibility(View.GONE);
                } else {
                    bbsContainer.setVisibility(View.VISIBLE);
                    int i = 0;
                    // Uses at most three URLs, one per cover view. For example, two URLs fill
                    // covers 1 and 2 and hide cover 3.
                    for (; i < picNum; ++i) {
                        bbsCovers[i].setVisibility(View.VISIBLE);
                        bbsCovers[i].setAsyncImageUrl(picUrls.get(i));
                    }

                    // INVISIBLE rather than GONE keeps the layout space of unused slots, so the
                    // shown covers keep their positions.
                    for (; i < 3; ++i) {
                        bbsCovers[i].setVisibility(View.INVISIBLE);
                    }
                }
            } else if (data.type == 1) {
                // Video threads never show picture covers, and their sign info cannot be tapped.
                signInfoView.setClickable(false);
                bbsContainer.setVisibility(View.GONE);
                // With no URL, only the video cover is hidden; gameView and the sign text keep
                // whatever the previous bind set.
                if (picUrls.size() > 0) {
                    if (data.userSignInfo != null && data.userSignInfo.length() > 0) {
                        // The game view appears only with non-empty sign info, which is shown here
                        // without the prefix and suffix used for forum threads.
                        gameView.setVisibility(View.VISIBLE);
                        signInfoView.setText(data.userSignInfo);
                    } else {
                        gameView.setVisibility(View.GONE);
                        signInfoView.setText("");
                    }
                    videoCover.setVisibility(View.VISIBLE);
                    // Only the first URL is used, as the video cover.
                    videoCover.setAsyncImageUrl(picUrls.get(0));
                } else {
                    videoCover.setVisibility(View.GONE);
                }
            }

            // These shared fields are filled for every type. Types other than 0 and 1 leave the
            // media views as last bound. data.author and its nickName must be non-null.
            avatarView.setAsyncImageUrl(data.author.faceUrl);
            avatarView.setVipFlags(data.author.flags, 2);
            String name = data.author.nickName;
            // Names longer than ten chars are cut to the first ten plus three dots. For example, a
            // 12-char name shows its first 10 followed by three dots.
            if (name.length() > 10) {
                name = name.substring(0, 10) + "...";
            }
            nameView.setText(name);

            timeView.setText(DateUtil.formatRelativeTime(data.threadPostTime));
            // Null or empty title and content are hidden rather than shown as blank lines.
            if (null == data.title || data.title.length() == 0) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setText(data.title);
                titleView.setVisibility(View.VISIBLE);
            }

            if (null == data.content || data.content.length() == 0) {
                contentView.setVisibility(View.GONE);
            } else {
                contentView.setText(data.content);
                contentView.setVisibility(View.VISIBLE);
            }
            // The counts are shown with fixed suffix labels.
            likeView.setText(String.valueOf(data.likeNum + "人赞"));
            commentView.setText(String.valueOf(data.commentNum + "评论"));
        }
    }

    @Override
    public void onClick(View v) {
        if (null == clickListener) {
            return;
        }

        // All three branches pass the same BBSThread tag; only the code tells the listener which
        // element was tapped.
        if (v == rootView) {
            clickListener
                    .onElementClick(v, 1, v.getTag());
        } else if (v == avatarView) {
            clickListener.onElementClick(v, 2,
                    v.getTag());
        } else if (v == signInfoView) {
            clickListener.onElementClick(v, 4,
                    v.getTag());
        }
    }

}
