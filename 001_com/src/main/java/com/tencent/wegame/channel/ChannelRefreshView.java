/*
 * Pull-to-refresh header made of an arrow, a status text, a Lottie animation and a container for
 * extra header content. The list drives it through IHeaderRefresh callbacks. reset shows the arrow
 * with a release prompt, and refreshing swaps in the playing animation and the current time. The
 * pull callbacks do nothing. getHeaderView returns the inner container rather than this view, and
 * setHeaderHeight sizes that same container.
 */
package com.tencent.wegame.channel;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.tencent.wegame.common.recyclerview.IHeaderRefresh;

import java.util.Date;

public class ChannelRefreshView extends LinearLayout implements IHeaderRefresh {

    private Context context;
    private ImageView arrowView;
    private TextView textView;
    private LottieAnimationView lottieView;
    private ViewGroup headerContainer;

    public ChannelRefreshView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Inflates into this layout, and the vertical orientation stacks the inflated children.
        LayoutInflater.from(context).inflate(R.layout.layout_channel_refresh_view, this);
        arrowView = findViewById(R.id.refresh_arrow);
        textView = findViewById(R.id.refresh_text);
        lottieView = findViewById(R.id.refresh_anim);
        headerContainer = findViewById(R.id.header_container);
        setOrientation(LinearLayout.VERTICAL);
    }

    public void addHeaderContent(View headerView) {
        headerContainer.addView(headerView);
    }

    /**
     * Returns the inner container, which holds content added by addHeaderContent, not the whole
     * refresh view.
     */
    @Override
    public View getHeaderView() {
        return headerContainer;
    }

    /**
     * Replaces the container's layout params with full width and the given height in pixels.
     */
    public void setHeaderHeight(int headerHeight) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                headerHeight
        );
        headerContainer.setLayoutParams(layoutParams);
    }

    @Override
    public void pullToRefresh() {
    }

    @Override
    public void releaseToRefresh() {
    }

    @Override
    public void reset() {
        Log.e("CustomRefreshView", "reset");
        arrowView.setVisibility(View.VISIBLE);
        lottieView.setVisibility(View.GONE);
        // The animation is cancelled as well as hidden, so it does not keep running behind the
        // arrow.
        lottieView.cancelAnimation();
        textView.setText("松开立即更新");
    }

    @Override
    public void refreshing() {
        Log.e("CustomRefreshView", "refreshing");
        arrowView.setVisibility(View.GONE);
        lottieView.setVisibility(View.VISIBLE);
        lottieView.playAnimation();
        // "HH" is a 24-hour clock, so 14:05 shows as 14:05.
        CharSequence csq = DateFormat.format("HH:mm" , new Date());
        // For example, a refresh at 09:30 shows 最后更新时间 今天 09:30.
        textView.setText("最后更新时间 今天 " + csq);
    }

    @Override
    public void refreshComplete() {
        // Only logs. The animation keeps playing until reset is called.
        Log.e("CustomRefreshView", "refreshComplete");
    }

    @Override
    public void pullProgress(float headerHeight, float pulledHeight) {
    }
}
