package com.tencent.gamemgc.ttxd.sociaty;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.tencent.gamejoy.R;
import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.common.ui.base.viewcontroller.ListAdapterControllerFragment;
import com.tencent.gamemgc.common.ui.component.pulltorefresh.MGCPullToRefreshPagingListView;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.framework.viewcontroller.ViewController;
import com.tencent.gamemgc.generalgame.home.HomeTabChild;
import com.tencent.gamemgc.ttxd.sociaty.bean.GameAcountInfo;

import java.util.List;

/**
 * Description: 公会展示类基类Fragment
 */
public abstract class SociatyBaseFragment extends ListAdapterControllerFragment implements HomeTabChild {
    static final ALog.ALogger LOG = new ALog.ALogger(SociatyBaseFragment.class.getSimpleName());

    private FrameLayout floatLayer = null;

    private LinearLayout bottomLayer = null;

    protected GameIdentity gameIdentity = null;

    protected GameAcountInfo gameAcountInfo = null;

    @Override
    protected void initViews() {
        super.initViews();
        gameIdentity = GameIdentity.findByGameId(102);
        gameAcountInfo = (GameAcountInfo) getArguments().getSerializable("GameAcountInfo");


        bindControllers();

        ALog.e(getClass().getSimpleName(), "onCreate()");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onOpen() {
        MGCPullToRefreshPagingListView listView = getPagingListView();
        if (listView != null) {
            listView.scrollToTop();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mgc_sociaty_controller_root;
    }

    protected void inflateFloatLayer(int layoutId) {
        if (floatLayer == null) {
            floatLayer = (FrameLayout) findView(R.id.float_layer);
            if (floatLayer != null) {
                View view = View.inflate(getActivity(), layoutId, null);
                floatLayer.setVisibility(View.VISIBLE);
                floatLayer.removeAllViews();
                floatLayer.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
    }

    protected abstract List<ViewController> clearChildFragmentManager();

    private void bindControllers() {
        List<ViewController> controllers = clearChildFragmentManager();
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
