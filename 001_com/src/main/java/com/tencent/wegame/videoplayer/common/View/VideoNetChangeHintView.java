/*
 * Builds a prompt screen from the wifi_hint_view layout with play, don't-play and back controls,
 * and forwards each tap to the single PlayMobileVideoListener set through setMobileVideoListener.
 * The play and don't-play taps call onMobilePlayChoice with true and false, and the back tap calls
 * onCancel; while no listener is set, every tap is ignored.
 */
package com.tencent.wegame.videoplayer.common.View;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.wegame.framework_videoplayer.R;
import com.tencent.wegame.videoplayer.common.VideoUtils;
import com.tencent.wegame.videoplayer.common.ViewInterface.IVideoNetChangeHintViewInterface;

/**
 * 描述：移动网络播放提示页面包括，背景和一些按钮控制事件监听
 */
public class VideoNetChangeHintView extends FrameLayout implements IVideoNetChangeHintViewInterface {

    /**
     * Null until setMobileVideoListener is called; every click handler checks it, so taps before
     * then do nothing.
     */
    private PlayMobileVideoListener mobileVideoListener;

    View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mobileVideoListener != null) {
                mobileVideoListener.onCancel();
            }
        }
    };
    private Context context;

    public VideoNetChangeHintView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    @Override
    public void setMobileVideoListener(PlayMobileVideoListener mobileVideoListener) {
        this.mobileVideoListener = mobileVideoListener;
    }

    private void initView() {
        // The layout must be inflated into this view before the findViewById lookups below, which
        // would otherwise return null.
        inflate(getContext(), R.layout.wifi_hint_view, this);
        TextView play = (TextView) findViewById(R.id.tv_play);
        TextView noPlay = (TextView) findViewById(R.id.tv_no_play);

        View child = findViewById(R.id.net_hint_container);
        child.setBackgroundColor(context.getResources().getColor(android.R.color.black));

        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mobileVideoListener != null) {
                    mobileVideoListener.onMobilePlayChoice(true);
                }
            }
        });
        noPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mobileVideoListener != null) {
                    mobileVideoListener.onMobilePlayChoice(false);
                }
            }
        });

        ImageView backImageView = (ImageView) findViewById(R.id.iv_back);
        // Padding is scaled by screen density: with density 3.0 the left padding is 48 px and the
        // top padding is (int)(48 * 0.65) = 31 px.
        int reallyScale = (int) (16 * VideoUtils.density);
        backImageView.setPadding(reallyScale, (int) (reallyScale * 0.65), 0, 0);
        backImageView.setOnClickListener(backClickListener);
    }
}
