/*
 * Vertical tile showing a game's icon above its name, inflated from channel_gameitem_view. The two
 * static factories size each tile to a quarter of the screen width after a 17dp margin on each
 * side, so four tiles fit across a row. The Activity variant also applies the C1_GJ text color.
 * setData fills the icon and name from a GameItem, and setCheck toggles a selected background
 * behind the icon.
 */
package com.tencent.wegame.channel.ui.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.wegame.bean.GameItem;
import com.tencent.wegame.channel.R;
import com.tencent.wegame.common.imageloader.WGImageLoader;
import com.tencent.wegame.common.utils.DeviceUtils;

public class ChannelGameItemView extends LinearLayout {

    private ImageView iconView;
    private TextView nameView;

    public static ChannelGameItemView createWithContext(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();

        float width = metrics.widthPixels;
        float margin = DeviceUtils.dp2px(context, 17) * 2;

        // A 1080px-wide screen at density 3 gives a margin of 102px and an itemWidth of (1080 -
        // 102) / 4 = 244.5, which the int cast below cuts to 244.
        float itemWidth = (width - margin) / 4;

        ChannelGameItemView view = new ChannelGameItemView(context);
        // LayoutParams here resolves to LinearLayout.LayoutParams; only the width is fixed, and
        // the height wraps the content.
        LayoutParams lp = new LayoutParams((int) itemWidth, LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);

        return view;
    }

    public static ChannelGameItemView createWithActivity(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();

        float width = metrics.widthPixels;
        float margin = DeviceUtils.dp2px(activity, 17) * 2;

        float itemWidth = (width - margin) / 4;

        // Sized exactly like createWithContext; the only difference is the text color set below.
        ChannelGameItemView view = new ChannelGameItemView(activity);
        LayoutParams lp = new LayoutParams((int) itemWidth, LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        view.getTextView().setTextColor(activity.getResources().getColor(R.color.C1_GJ));

        return view;
    }

    public ChannelGameItemView(Context context) {
        super(context);


        initView(context);
    }

    public ChannelGameItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public ChannelGameItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    public ChannelGameItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initView(context);
    }

    /**
     * true puts the game_selected_background drawable behind the icon, and false removes any
     * background from it.
     */
    public void setCheck(boolean check) {
        if (check) {
            ViewCompat.setBackground(iconView, ContextCompat.getDrawable(getContext(), R.drawable.game_selected_background));
        } else {
            ViewCompat.setBackground(iconView, null);
        }
    }

    /**
     * Every constructor calls this, so iconView and nameView are found before setData, setCheck or
     * getTextView can run. The layout is inflated with this view as its parent and attached to it.
     */
    void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.channel_gameitem_view, this);

        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        iconView = (ImageView) findViewById(R.id.imageView);
        nameView = (TextView) findViewById(R.id.textView);
    }

    public void setData(GameItem item) {
        WGImageLoader.displayImage(item.game_icon, iconView);
        nameView.setText(item.game_name);
    }

    public TextView getTextView() {
        return nameView;
    }

}
