/*
 * A RelativeLayout that inflates a notice bar into itself and keeps its text and arrow views.
 * setNoticeLevel picks the text's left icon from a Level. Every constructor calls initView, so the
 * child views exist no matter how the bar is created.
 */
package com.tencent.gamemgc.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.gamejoy.R;

public class IconNoticeBar extends RelativeLayout {

    private TextView noticeText;

    private ImageView noticeArrow;

    public static enum Level {
        ERROR,

        INFO
    }

    public IconNoticeBar(Context context) {
        super(context);
        initView();
    }

    public IconNoticeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public IconNoticeBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        // Inflating with this view as the root attaches the layout's children directly to the bar.
        LayoutInflater.from(getContext()).inflate(R.layout.mgc_view_notice_info_bar, this);
        noticeText = (TextView) findViewById(R.id.notice_text);
        noticeArrow = (ImageView) findViewById(R.id.notice_arrow);
    }

    private void setNoticeLevel(final Level level) {
        // The level must not be null, because a switch on a null enum throws NullPointerException.
        switch (level) {
            case INFO:
                // The icon goes on the left, and the resource id 0 clears the other three sides.
                noticeText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.mgc_ic_info_tips, 0, 0, 0);
                break;
            case ERROR:
                noticeText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.mgc_ic_error_tips, 0, 0, 0);
                break;

            default:
                break;
        }
    }
}
