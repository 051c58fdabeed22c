package com.tencent.gamemgc.ttxd.sociaty;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.tencent.gamejoy.R;
import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.common.ui.base.viewcontroller.ListAdapterControllerActivity;
import com.tencent.gamemgc.framework.viewcontroller.RefreshableViewController;
import com.tencent.gamemgc.framework.viewcontroller.ViewController;
import com.tencent.gamemgc.ttxd.sociaty.bean.GameAcountInfo;

import java.util.List;

/**
 * Description: 公会展示类基类Activity
 */
public abstract class SociatyBaseActivity extends ListAdapterControllerActivity {

    private boolean initialized = false;

    private FrameLayout floatLayer = null;

    private LinearLayout bottomLayer = null;

    protected GameIdentity gameIdentity = null;

    protected GameAcountInfo gameAcountInfo = null;

    @Override
    public void initLayout() {
        super.initLayout();
        initListState();
        gameIdentity = GameIdentity.findByGameId(102);
        try {
            gameAcountInfo = GameAcountInfo.getCurrent(this.getApplicationContext());
        } catch (GameAcountInfo.GameAcountInfoNullException e) {
            e.printStackTrace();
        }
        bindControllers();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshControllers();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mgc_sociaty_controller_root;
    }

    protected void inflateFloatLayer(int layoutId) {
        if (floatLayer == null) {
            floatLayer = (FrameLayout) findViewById(R.id.float_layer);
            View view = getLayoutInflater().inflate(layoutId, null);
            floatLayer.setVisibility(View.VISIBLE);
            floatLayer.removeAllViews();
            floatLayer.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    protected void inflateBottomLayer(int layoutId) {
        if (bottomLayer == null) {
            bottomLayer = (LinearLayout) findViewById(R.id.bottom_area);
            View view = getLayoutInflater().inflate(layoutId, null);
            bottomLayer.setVisibility(View.VISIBLE);
            bottomLayer.removeAllViews();
            bottomLayer.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    protected abstract List<ViewController> getControllers();

    private void initListState() {
        super.setActionBarVisible(true);
    }

    public void setActivityTitle(String title) {
        getMGCActionBar().setTitle(title);
    }

    protected void refreshControllers() {
        // 多次onResume仅第一次做初始化
        if (getPagingListView() != null && !initialized) {
            initialized = true;
            getPagingListView().setHasMoreItems(true);

            List<ViewController> controllers = getControllers();
            if (controllers != null) {
                for (int i = 0; i < controllers.size(); i++) {
                    ViewController controller = controllers.get(i);
                    if (controller != null && controller instanceof RefreshableViewController){
                        RefreshableViewController refreshableViewController = (RefreshableViewController) controller;
                        refreshableViewController.refresh();
                    }
                }
            }
        }
    }

    private void bindControllers() {
        List<ViewController> controllers = getControllers();
        if (controllers != null) {
            for (int i = 0; i < controllers.size(); i++) {
                ViewController controller = controllers.get(i);
                if (controller != null) {
                    controller.setArguments(gameIdentity, gameAcountInfo);
                    this.setViewController(controller);
                }
            }
        }
    }
}
