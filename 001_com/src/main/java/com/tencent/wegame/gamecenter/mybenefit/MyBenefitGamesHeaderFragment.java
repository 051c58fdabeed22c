/*
 * Shows the "my benefit" header in the game center: up to two benefit games plus a "more" footer.
 * onCreateView sets up the title, both row helpers and the footer, then loads data. Guest accounts
 * get the header hidden without any request; other accounts request the first two games together
 * with the total count. A successful result replaces gameList and totalNum, and refreshItems then
 * decides which rows, split lines and footer show. Every visibility change is passed on to the
 * parent so it can update its header.
 */
package com.tencent.wegame.gamecenter.mybenefit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.common.log.TLog;
import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.common.utils.CollectionUtils;
import com.tencent.wegame.common.utils.StatisticUtils;
import com.tencent.wegame.framework.app.fragment.WGFragment;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.SessionServiceProtocol;
import com.tencent.wegame.gamecenter.IUpdateGameListHeaderView;
import com.tencent.wegame.gamecenter.R;
import com.tencent.wegame.gamecenter.newgame.NewGameMoreViewHelper;
import com.tencent.wegame.gamecenter.protocol.GetMyBenefitGamesProtocol;
import com.tencent.wegame.gamecenter.protocol.pb.BenefitGameSimpleInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏中心主界面"我的福利"列表子项
 */
public class MyBenefitGamesHeaderFragment extends WGFragment {

    private View contentView;

    private NewGameMoreViewHelper moreViewHelper;

    private MyBenefitGamesItemViewHelper firstItemHelper;

    private MyBenefitGamesItemViewHelper secondItemHelper;

    /**
     * Games from the last successful load; only the first two are ever shown.
     */
    private List<BenefitGameSimpleInfo> gameList = new ArrayList<>();

    /**
     * Total benefit games the server reports, which can exceed gameList's size; it decides whether
     * the "more" footer shows.
     */
    private int totalNum;

    public MyBenefitGamesHeaderFragment() {
    }

    public static MyBenefitGamesHeaderFragment newInstance(Context activity) {

        return (MyBenefitGamesHeaderFragment) instantiate(activity,
                MyBenefitGamesHeaderFragment.class.getName());
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        contentView = inflater.inflate(R.layout.fragment_mybenefit_header, container, false);

        // Must run before loadData, since refreshItems uses the helpers created there.
        reportPageEnd();

        loadData(true);

        return contentView;
    }

    private void reportPageEnd() {
        TextView titleView = ((TextView) contentView.findViewById(R.id.tv_games_title));
        titleView.setText("我的福利");

        firstItemHelper = new MyBenefitGamesItemViewHelper(getActivity(),
                contentView.findViewById(R.id.gameitem1));
        secondItemHelper = new MyBenefitGamesItemViewHelper(getActivity(),
                contentView.findViewById(R.id.gameitem2));

        moreViewHelper = new NewGameMoreViewHelper(getActivity(), contentView.findViewById(R.id.footer_more_layout));
        moreViewHelper.setMoreText("更多福利");
        moreViewHelper.setMoreClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping "more" opens the page named by this URI through an implicit intent, then
                // reports the click.
                Intent intent = new Intent();
                intent.setData(Uri.parse("rmpage://react_launcher?business_name=myWelfare"));
                getActivity().startActivity(intent);

                StatisticUtils.report(640, 23839);
            }
        });
    }

    /**
     * True only when the view exists and is visible.
     */
    public boolean reportPageStart() {
        if (contentView != null && contentView.getVisibility() == View.VISIBLE) {
            return true;
        }

        return false;
    }

    public void loadData(boolean isPullToRefresh) {
        if (contentView != null) {
            final SessionServiceProtocol sessionService = WGServiceManager.getService(SessionServiceProtocol.class);

            // Guests are never asked for benefits; the header is simply hidden and the parent
            // notified.
            if (sessionService.getAccountType() == SessionServiceProtocol.AccountType.GUEST.getValue()) {
                setContentVisible(false);
            } else {
                GetMyBenefitGamesProtocol.Param param = new GetMyBenefitGamesProtocol.Param();
                param.userId = sessionService.getUserName();
                param.accountType = sessionService.getAccountType();
                // At most two games are asked for, one per row; the count of any others comes back
                // as totalNum.
                param.pageSize = 2;

                GetMyBenefitGamesProtocol protocol = new GetMyBenefitGamesProtocol();
                ProtocolCallback<GetMyBenefitGamesProtocol.Result> callback = new ProtocolCallback<GetMyBenefitGamesProtocol.Result>() {
                    @Override
                    public void onSuccess(GetMyBenefitGamesProtocol.Result result) {
                        if(isActivityDestroyed()) {
                            return;
                        }

                        TLog.d(fragmentId, "onSuccess ");
                        setGameList(result.gameInfoList, result.totalNum);
                    }

                    @Override
                    public void onFail(int errorCode, String errMsg, GetMyBenefitGamesProtocol.Result result) {
                        if(isActivityDestroyed()) {
                            return;
                        }

                        TLog.e(fragmentId, "onFail errorCode:" + errorCode + " errMsg:" + errMsg);
                        // On failure the previous list is redrawn as it stands, so a failed
                        // refresh keeps what was shown, or stays hidden if nothing had loaded.
                        refreshItems();
                    }
                };
                protocol.postReq(isPullToRefresh, param, callback);
            }
        }
    }

    /**
     * A null list clears gameList, so refreshItems hides the header.
     */
    private void setGameList(List<BenefitGameSimpleInfo> gameInfoList, int totalNum) {
        gameList.clear();
        if (gameInfoList != null) {
            gameList.addAll(gameInfoList);
        }

        this.totalNum = totalNum;
        refreshItems();
    }

    private void refreshItems() {

        if (CollectionUtils.isEmpty(gameList)) {
            setContentVisible(false);
        } else {
            setContentVisible(true);

            firstItemHelper.setVisible(true);
            firstItemHelper.bindGame(gameList.get(0));

            // Footer and lower split follow the total, not the list size: totalNum 5 with two
            // games shows both rows, both splits and "more" with count 5, while totalNum 2 hides
            // the footer and the second row's split.
            if (totalNum <= 2) {
                moreViewHelper.setVisible(false);
                secondItemHelper.setSplitVisible(false);
            } else {
                moreViewHelper.setVisible(true);
                moreViewHelper.setGameCount(totalNum);

                secondItemHelper.setSplitVisible(true);
            }

            // With one game the first row's split and the second row are hidden; with two or more
            // the second row shows gameList.get(1).
            if (gameList.size() == 1) {
                firstItemHelper.setSplitVisible(false);
                secondItemHelper.setVisible(false);
            } else {
                firstItemHelper.setSplitVisible(true);
                if (gameList.size() >= 2) {
                    secondItemHelper.setVisible(true);
                    secondItemHelper.bindGame(gameList.get(1));
                }
            }
        }
    }

    /**
     * GONE rather than INVISIBLE, so a hidden header takes no space; the parent is notified either
     * way.
     */
    private void setContentVisible(boolean visible) {
        if (visible) {
            contentView.setVisibility(View.VISIBLE);
        } else {
            contentView.setVisibility(View.GONE);
        }

        if (getParentFragment() instanceof IUpdateGameListHeaderView) {
            ((IUpdateGameListHeaderView) getParentFragment()).updateHeaderView();
        }
    }
}
