/*
 * Fragment showing a header of upcoming games open for reservation. It inflates a fixed layout
 * with two large slots, two small slots, two dividers and a footer. It then requests up to three
 * entries plus the overall total and arranges the slots by how many came back. onCreateView
 * creates the helpers before the first loadData, so the asynchronous callback finds them; later
 * refreshes call loadData from outside. Results are copied into simpleInfoList and gameTotal,
 * which updateViews reads, and a failed request redraws from the last stored data.
 */
package com.tencent.wegame.gamecenter.newgame;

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
import com.tencent.wegame.gamecenter.protocol.GetNewGamesProtocol;
import com.tencent.wegame.gamecenter.protocol.pb.NewGameSimpleInfo;

import java.util.ArrayList;
import java.util.List;

public class NewGamesHeaderFragment extends WGFragment {

    private View rootView;
    private NewGameBigItemViewHelper bigItemHelper1;
    private NewGameBigItemViewHelper bigItemHelper2;
    private NewGameSmallItemViewHelper smallItemHelper1;
    private NewGameSmallItemViewHelper smallItemHelper2;
    private View divider1;
    private View divider2;
    private NewGameMoreViewHelper moreHelper;

    /**
     * Owned copy of the last successful response. It is cleared and refilled on each success, so a
     * null server list leaves it empty.
     */
    private List<NewGameSimpleInfo> simpleInfoList = new ArrayList<>();
    /**
     * Total reported by the server, which can exceed the three entries fetched; it decides whether
     * the footer shows.
     */
    private int gameTotal;

    public static NewGamesHeaderFragment newInstance(Context context) {
        return (NewGamesHeaderFragment) instantiate(context, NewGamesHeaderFragment.class.getName());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_newgames_header, container, false);
        // Must run before loadData, because it creates the helpers that updateViews uses.
        reportPageEnd();
        loadData(true);
        return rootView;
    }

    private void reportPageEnd() {
        ((TextView) rootView.findViewById(R.id.tv_games_title)).setText("新游预约");
        bigItemHelper1 = new NewGameBigItemViewHelper(getActivity(), rootView.findViewById(R.id.news_game_bigitem1));
        bigItemHelper2 = new NewGameBigItemViewHelper(getActivity(), rootView.findViewById(R.id.news_game_bigitem2));
        divider1 = rootView.findViewById(R.id.news_game_bigitem_divider1);
        divider2 = rootView.findViewById(R.id.news_game_bigitem_divider2);
        smallItemHelper1 = new NewGameSmallItemViewHelper(getActivity(), rootView.findViewById(R.id.news_game_smallitem1));
        smallItemHelper2 = new NewGameSmallItemViewHelper(getActivity(), rootView.findViewById(R.id.news_game_smallitem2));

        moreHelper = new NewGameMoreViewHelper(getActivity(), rootView.findViewById(R.id.footer_more_layout));
        moreHelper.setMoreText("更多新游");
        // Tapping the footer opens the full reservation page named by the intent's data URI and
        // records a statistic.
        moreHelper.setMoreClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setData(Uri.parse("rmpage://react_launcher?business_name=newGameReservation"));
                getActivity().startActivity(intent);
                StatisticUtils.report(640, 23833);
            }
        });
    }

    public void loadData(boolean byPullRefresh) {
        // Before onCreateView there is no layout to fill, so no request is sent.
        if (rootView == null) {
            return;
        }

        SessionServiceProtocol sessionServiceProtocol = WGServiceManager.getService(SessionServiceProtocol.class);
        GetNewGamesProtocol.Param param = new GetNewGamesProtocol.Param();
        param.userId = sessionServiceProtocol.getUserName();
        param.accountType = sessionServiceProtocol.getAccountType();
        // Three is the most the layout can show: one large entry plus two small ones.
        param.pageSize = 3;
        new GetNewGamesProtocol().postReq(byPullRefresh, param, new ProtocolCallback<GetNewGamesProtocol.Result>() {
            @Override
            public void onSuccess(GetNewGamesProtocol.Result result) {
                handleSuccess(result);
            }

            @Override
            public void onFail(int errorCode, String errMsg, GetNewGamesProtocol.Result result) {
                handleFailure(errorCode, errMsg, result);
            }

            public void handleSuccess(GetNewGamesProtocol.Result result) {
                // Skipped once the activity is destroyed, so no views are touched.
                if (!isActivityDestroyed()) {
                    TLog.d(fragmentId, "onSuccess ");
                    setData(result.gameInfoList, result.totalNum);
                }
            }

            public void handleFailure(int errorCode, String errMsg, GetNewGamesProtocol.Result result) {
                if (!isActivityDestroyed()) {
                    TLog.d(fragmentId, "onSuccess ");
                    // Redraws from the previously stored data, which hides the header if nothing
                    // was ever loaded.
                    updateViews();
                }
            }
        });
    }

    private void setData(List<NewGameSimpleInfo> simpleInfoList, int gameTotal) {
        this.simpleInfoList.clear();
        if (simpleInfoList != null) {
            this.simpleInfoList.addAll(simpleInfoList);
        }
        this.gameTotal = gameTotal;

        updateViews();
    }

    private void updateViews() {
        // An empty list hides the whole header and notifies the parent, then stops before any slot
        // is bound.
        if(CollectionUtils.isEmpty(simpleInfoList)) {
            setHeaderVisible(false);
            return;
        } else {
            setHeaderVisible(true);
        }

        // Layout by list size. With 1 entry: one large item and divider1. With 2: two large items
        // and both dividers. With 3 or more: one large and two small items, with both dividers and
        // the second large item hidden. Entries beyond index 2 are never shown.
        int listSize = simpleInfoList.size();
        bigItemHelper1.setVisible(true);
        NewGameSimpleInfo simpleInfo1 = simpleInfoList.get(0);
        bigItemHelper1.bind(simpleInfo1);

        if(listSize == 2) {
            divider2.setVisibility(View.VISIBLE);
        } else {
            divider2.setVisibility(View.GONE);
        }

        // The footer appears only when more games exist than fit: a total of 7 shows "(7)", while
        // 3 or fewer hides it.
        if(gameTotal > 3) {
            moreHelper.setVisible(true);
            moreHelper.setGameCount(gameTotal);
        } else {
            moreHelper.setVisible(false);
        }

        if(listSize <= 2) {
            divider1.setVisibility(View.VISIBLE);
            if(listSize == 2) {
                bigItemHelper2.setVisible(true);
                NewGameSimpleInfo simpleInfo2 = simpleInfoList.get(1);
                bigItemHelper2.bind(simpleInfo2);
            } else {
                bigItemHelper2.setVisible(false);
            }

            smallItemHelper1.setVisible(false);
            smallItemHelper2.setVisible(false);
        } else {
            divider1.setVisibility(View.GONE);
            bigItemHelper2.setVisible(false);

            smallItemHelper1.setVisible(true);
            smallItemHelper2.setVisible(true);

            NewGameSimpleInfo simpleInfo2 = simpleInfoList.get(1);
            smallItemHelper1.bind(simpleInfo2);

            NewGameSimpleInfo simpleInfo3 = simpleInfoList.get(2);
            smallItemHelper2.bind(simpleInfo3);
        }
    }

    private void setHeaderVisible(boolean visible) {
        if(visible) {
            rootView.setVisibility(View.VISIBLE);
        } else {
            rootView.setVisibility(View.GONE);
        }

        // Every visibility change, including the empty-result case, tells a parent implementing
        // IUpdateGameListHeaderView to update its header view.
        if(getParentFragment() instanceof IUpdateGameListHeaderView) {
            ((IUpdateGameListHeaderView) getParentFragment()).updateHeaderView();
        }
    }

    /**
     * True once the layout exists and setHeaderVisible has not hidden it.
     */
    public boolean reportPageStart() {
        return rootView != null && rootView.getVisibility() == View.VISIBLE;
    }
}
