/*
 * Shows a loading screen that waits three seconds and then opens the main page, filling up to four
 * recommended game icons in the meantime. Once the session reaches a ticket or guest success
 * state, the observer requests the user's recommended games, loads their icons and hides any
 * unused slots. The session observer is registered with observeForever in onCreate and removed in
 * onDestroy, where pending launch callbacks are also dropped, so neither outlives the activity.
 * The back key is consumed, so back cannot leave the screen before the launch.
 */
package com.tencent.wegame.gametips;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.tencent.wegame.common.imageloader.WGImageLoader;
import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.common.utils.CollectionUtils;
import com.tencent.wegame.common.utils.SafeIntent;
import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.SessionServiceProtocol;
import com.tencent.wegame.gamelauncher.R;
import com.tencent.wegame.gamelist.GetRecommendGameListProtocol;

public class AppGameTipsActivity extends WGActivity {
    /**
     * Looked up once when the activity is constructed; used both to observe the session state and
     * to read the user id for the request.
     */
    private SessionServiceProtocol sessionService
            = WGServiceManager.findService(SessionServiceProtocol.class);

    /**
     * Four slots in layout order, filled in onCreate before the session observer is registered.
     */
    private ImageView[] iconViews;

    private final Handler launchHandler = new Handler();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_tips;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        iconViews = new ImageView[4];
        iconViews[0] = (ImageView) findViewById(R.id.iv_game1);
        iconViews[1] = (ImageView) findViewById(R.id.iv_game2);
        iconViews[2] = (ImageView) findViewById(R.id.iv_game3);
        iconViews[3] = (ImageView) findViewById(R.id.iv_game4);

        ImageView animIcon = (ImageView) findViewById(R.id.iv_loading);
        Animation anim = AnimationUtils.loadAnimation(this, com.tencent.wegame.common.R.anim.ani_loading);
        anim.setInterpolator(new LinearInterpolator());
        animIcon.startAnimation(anim);

        // observeForever ignores this activity's lifecycle, which is why onDestroy must remove
        // this same observer instance.
        sessionService.getSessionState().observeForever(sessionObserver);

        // The 3000 ms delay is fixed and does not wait for the recommendation request to finish.
        launchHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                launchMainPage();
            }
        }, 3000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        sessionService.getSessionState().removeObserver(sessionObserver);
        // Passing null removes every pending callback, so launchMainPage never runs after the
        // activity is destroyed.
        launchHandler.removeCallbacksAndMessages(null);
    }

    private Observer<SessionServiceProtocol.SessionState> sessionObserver
            = new Observer<SessionServiceProtocol.SessionState>() {
        @Override
        public void onChanged(@Nullable SessionServiceProtocol.SessionState sessionState) {
            handleSessionState(sessionState);
        }

        public void handleSessionState(@Nullable SessionServiceProtocol.SessionState sessionState) {
            // Any other state, including null, sends no request.
            if (sessionState == SessionServiceProtocol.SessionState.TICKET_SUCCESS
                    || sessionState == SessionServiceProtocol.SessionState.GUEST_SUCCESS) {
                new GetRecommendGameListProtocol().postReq(sessionService.getUserId(), new ProtocolCallback<GetRecommendGameListProtocol.Result>() {
                    @Override
                    public void onFail(int errCode, String errMsg, GetRecommendGameListProtocol.Result result) {
                        handleFailure(errCode, errMsg, result);
                    }

                    @Override
                    public void onSuccess(GetRecommendGameListProtocol.Result result) {
                        handleResult(result);
                    }

                    public void handleResult(GetRecommendGameListProtocol.Result result) {
                        // Example: 6 games give n = 4; 2 games give n = 2, and icons 2 and 3 are
                        // hidden; a null or empty list hides all four.
                        int n = 0;
                        if (!CollectionUtils.isEmpty(result.gameInfos)) {
                            n = result.gameInfos.size() < 4 ? result.gameInfos.size() : 4;
                        }

                        for(int i=0; i< n; i++) {
                            WGImageLoader.displayImage(result.gameInfos.get(i).pic_icon.pic_url, iconViews[i]);
                        }

                        if (n < 4) {
                            for (int i=n; i<4; i++) {
                                iconViews[i].setVisibility(View.GONE);
                            }
                        }
                    }

                    // A failure leaves the icons as the layout set them.
                    public void handleFailure(int errCode, String errMsg, GetRecommendGameListProtocol.Result result) {
                    }
                });
            }
        }
    };

    private void launchMainPage() {
        // Builds an ACTION_VIEW intent on a URI made from the scheme and host string resources. It
        // adds CLEAR_TOP and copies the extras of the launching intent, then this screen finishes.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri.Builder builder = new Uri.Builder();
        builder.scheme(getResources().getString(R.string.app_page_scheme))
                .authority(getString(R.string.host_main));
        intent.setData(builder.build());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        Bundle bundle = SafeIntent.getExtras(getIntent());
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);

        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming back keeps the user on this screen until the timed launch.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
