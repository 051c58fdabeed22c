/*
 * Shows the header of one comment or reply: a rounded avatar, an optional VIP badge, the nickname
 * and a description line. Each constructor inflates the same layout into this view and looks up
 * the four children. Setters fill each part, and click hooks attach to the avatar, nick and
 * description. setFloorAndTime and setDescriptionText write the same text view, so whichever runs
 * last wins.
 */
package com.tencent.gamemgc.star.detail;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.component.ui.widget.image.processor.RoundCornerProcessor;
import com.tencent.gamejoy.R;
import com.tencent.gamemgc.common.ui.component.MGCImageView;
import com.tencent.gamemgc.common.util.TimeUtils;

public class CommentUserInfoView extends RelativeLayout {
    private MGCImageView headIconView;
    private View vipIconView;
    private TextView nickView;
    private TextView descriptionView;

    public CommentUserInfoView(Context context) {
        super(context);
        init();
    }

    public CommentUserInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CommentUserInfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Calls the four-argument RelativeLayout constructor, which exists only from API level 21.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CommentUserInfoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Every constructor funnels here. The badge starts hidden until setVipLogoVisible(true) is
     * called.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.mgc_comment_user_info_view, this);
        headIconView = (MGCImageView) findViewById(R.id.head_icon_view);
        vipIconView = findViewById(R.id.vip_icon);
        nickView = (TextView) findViewById(R.id.textView1);
        descriptionView = (TextView) findViewById(R.id.textView2);

        headIconView.setImageProcessor(new RoundCornerProcessor(128));
        vipIconView.setVisibility(GONE);
    }

    public void setOnHeadViewClickListener(OnClickListener listener) {
        headIconView.setOnClickListener(listener);
    }

    public void setOnNickViewClickListener(OnClickListener listener) {
        nickView.setOnClickListener(listener);
    }

    public void setOnDescriptionViewClickListener(OnClickListener listener) {
        descriptionView.setOnClickListener(listener);
    }

    public void setHeadIconUrl(String headIconUrl) {
        // Loading is handed to MGCImageView, and the round-corner processor set in init applies to
        // the result.
        headIconView.setAsyncImageUrl(headIconUrl);
    }

    public void setVipLogoVisible(boolean visible) {
        vipIconView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setNickName(CharSequence nick) {
        nickView.setText(nick);
    }

    public void setDescriptionText(String description) {
        descriptionView.setText(description);
    }

    public void setFloorAndTime(int floor, long time) {
        String s = formatFloorTime(floor, time);
        descriptionView.setText(s);
    }

    /**
     * Builds the floor number, a fixed suffix and a space, then TimeUtils' relative text for the
     * time divided by 1000. Integer division means floor 5 with time 90500 formats 90.
     */
    private String formatFloorTime(int floor, long commenttime) {
        StringBuilder sb = new StringBuilder();
        sb.append(floor);
        sb.append("楼 ");
        sb.append(TimeUtils.formatRelativeTime(commenttime / 1000));
        return sb.toString();
    }
}
