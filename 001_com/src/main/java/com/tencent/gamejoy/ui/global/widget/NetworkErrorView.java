/*
 * Full-size error overlay inflated from a layout that holds a test-network panel and a no-network
 * panel. interfaceMode records which one is shown: 0 when hidden after reset, 1 when testing, 2
 * when there is no network. The show methods make the overlay visible and switch the panels, while
 * reset hides the whole view.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tencent.gamejoy.R;

public class NetworkErrorView extends FrameLayout {
    private int interfaceMode;
    private final View testNetworkLayout;
    private final View noNetworkLayout;

    public NetworkErrorView(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setId(R.id.network_error_view);
        setBackgroundDrawable(context.getResources().getDrawable(R.drawable.selector_bg_gradient));
        LayoutInflater.from(context).inflate(R.layout.widge_network_error, this);
        testNetworkLayout = findViewById(R.id.test_network_layout);
        noNetworkLayout = findViewById(R.id.conn_no_network);
        ImageView loadingImageView = (ImageView)findViewById(R.id.loading_img);
        Animation rotateAnim = AnimationUtils.loadAnimation(context, R.anim.loading_anim_rotate);
        // The rotation repeats without end and is started only here, so the show methods do not
        // restart it.
        rotateAnim.setRepeatCount(Animation.INFINITE);
        loadingImageView.startAnimation(rotateAnim);
        // Starts hidden with mode 0.
        reset();
    }

    public int getInterfaceMode() {
        return interfaceMode;
    }

    public void showTestNetworkState() {
        setVisibility(VISIBLE);
        interfaceMode = 1;
        testNetworkLayout.setVisibility(VISIBLE);
        noNetworkLayout.setVisibility(GONE);
    }

    /**
     * 显示无网络
     */
    public void showNoNetworkState() {
        setVisibility(VISIBLE);
        interfaceMode = 2;
        testNetworkLayout.setVisibility(GONE);
        noNetworkLayout.setVisibility(VISIBLE);
    }

    public void reset() {
        setVisibility(GONE);
        interfaceMode = 0;
    }
}
