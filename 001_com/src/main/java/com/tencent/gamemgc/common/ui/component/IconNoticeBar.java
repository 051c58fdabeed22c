/*
 * A relative layout that inflates a notice bar layout into itself and keeps its text and arrow
 * views; a notice level picks the icon drawn at the start of the text.
 */
package com.tencent.gamemgc.common.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.gamejoy.R;

/**
 * 带图标的通知栏
 * 
 */
public class IconNoticeBar extends RelativeLayout {

    private TextView noticeText;

    private ImageView noticeArrow;

    public IconNoticeBar(Context context) {
        super(context);
        initViews();
    }

    public IconNoticeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public IconNoticeBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        // Inflating with this as the root adds the layout's children directly to the bar, so the
        // findViewById calls below must come after it.
        LayoutInflater.from(getContext()).inflate(R.layout.mgc_view_notice_info_bar, this);

        noticeText = (TextView)findViewById(R.id.notice_text);
        noticeArrow = (ImageView)findViewById(R.id.notice_arrow);
    }

    private void setNoticeLevel(Level level) {
        // Sets only the left compound drawable and clears the other three sides; a level without a
        // case leaves the icons as they were.
        switch (level) {
            case INFO:
                noticeText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.mgc_ic_info_tips, 0, 0, 0);
                break;
            case ERROR:
                noticeText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.mgc_ic_error_tips, 0, 0, 0);
                break;
            default:
                break;
        }
    }

    public static enum Level {
        ERROR, INFO
    }
}
