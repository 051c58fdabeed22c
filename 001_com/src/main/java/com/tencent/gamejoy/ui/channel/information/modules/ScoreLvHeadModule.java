/*
 * Shows a one-row list header with the current user's avatar, level and score progress, filled
 * from a TGetUserPindaoScoreLevelInfoRsp. onCreate builds HeaderAdapter with this module as its
 * click listener and subscribes to "ChannelMedal" codes 1, 3 and 2. For codes 1 and 3, onNotify
 * loads the response from the event parameters into a single-item list; code 2 clears the adapter.
 * Taps on the avatar or the level-info icon come back to onClick, which opens the user's page or
 * an explanation web page and reports a statistics event.
 */
package com.tencent.gamejoy.ui.channel.information.modules;

import PindaoProto.TGetUserPindaoScoreLevelInfoRsp;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tencent.component.app.BaseActivity;
import com.tencent.component.app.BaseFragment;
import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.channel.ChannelUserLevelDrawable;
import com.tencent.gamejoy.ui.circle.PersonCenterActivity;
import com.tencent.gamejoy.ui.global.activity.SubWebViewActivity;
import com.tencent.gamejoy.ui.global.widget.AvatarImageView;

import java.util.ArrayList;
import java.util.List;

public class ScoreLvHeadModule extends UIModule implements View.OnClickListener, Observer {
    private HeaderAdapter adapter;
    /**
     * Serves as the adapter's data: each update clears it and adds exactly one response, so the
     * header never has more than one row.
     */
    private List<TGetUserPindaoScoreLevelInfoRsp> scoreList;

    @Override
    public void dispatchEvent(Object event) {
        onNotify((Event) event);
    }

    @Override
    public Object getContent() {
        return getAdapter();
    }

    public ScoreLvHeadModule(BaseFragment fragment) {
        super(fragment);
    }

    public ScoreLvHeadModule(TActivity activity) {
        super(activity);
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        adapter = new HeaderAdapter(getActivity(), this);
        scoreList = new ArrayList<TGetUserPindaoScoreLevelInfoRsp>();
        EventCenter.getInstance().addUIObserver(this, "ChannelMedal", 1, 3, 2);
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onNotify(Event event) {
        if ("ChannelMedal".equals(event.source.name)) {
            switch (event.what) {
                case 1:
                case 3:
                    Object[] data = (Object[]) event.params;
                    // Only index 1 of the parameter array is read here. A null array, an array
                    // shorter than two, or a null response returns early, and that also skips
                    // finishRefresh below.
                    if (data != null && data.length > 1) {
                        TGetUserPindaoScoreLevelInfoRsp rsp = (TGetUserPindaoScoreLevelInfoRsp) data[1];
                        if (rsp != null) {
                            scoreList.clear();
                            scoreList.add(rsp);
                            adapter.setDatas(scoreList);
                        } else return;
                    } else return;
                    break;
                    
                case 2:
                    // Code 2 empties the header by handing the adapter null instead of a list.
                    adapter.setDatas(null);
                    break;
                    
                default:
                    break;
            }
        }
        // Reached for code 2, for any other code, for events from other sources, and after a
        // successful load for codes 1 and 3.
        finishRefresh(false);
    }

    @Override
    public void onClick(View view) {
        // The avatar view has the id R.id.header; HeaderAdapter.getView registers this module as
        // the listener on both the avatar and the level-info icon.
        if (view.getId() == R.id.header) {
            // Opens the personal page of the signed-in user by the uin from the login manager,
            // then reports the tap. The cast requires the host activity to be a TActivity.
            PersonCenterActivity.start(getActivity(), MainLogicCtrl.sybLoginManager.getUin());
            MainLogicCtrl.statics.reportActivityEventFull((TActivity) getActivity(), 1, "", "200", "3");
            
        } else if (view.getId() == R.id.level_info) {
            // Opens the level explanation page in an in-app web view with a fixed title, and
            // reports it with a different last argument than the avatar tap.
            SubWebViewActivity.startWithTitle(getActivity(), "http://portal.example/static/v6/pages/channel/integral.html", "积分等级说明");
            MainLogicCtrl.statics.reportActivityEventFull((TActivity) getActivity(), 1, "", "200", "1");
        }
    }

    /**
     * Keeps the header's child views in fields so bindData can fill them. The fields always point
     * at the views of the header inflated most recently.
     */
    public static class HeaderAdapter extends SafeAdapter<TGetUserPindaoScoreLevelInfoRsp> {
        private Context context;
        private View.OnClickListener clickListener;
        
        private AvatarImageView avatar;
        private ProgressBar progressBar;
        private ImageView levelIcon;
        private TextView levelText;
        private TextView nameText;
        private TextView scoreText;
        private ImageView levelInfoIcon;
        private View headerView;

        public HeaderAdapter(Context context, View.OnClickListener clickListener) {
            this.context = context;
            this.clickListener = clickListener;
        }

        private void bindData(TGetUserPindaoScoreLevelInfoRsp data) {
            avatar.setAsyncImageUrl(data.userInfo.face);
            // The flag value chooses which of the two VIP markers appears: 1 sets the first, 2 the
            // second, and any other value sets neither.
            avatar.applyVipMarker(data.userInfo.flag == 1, data.userInfo.flag == 2, 1);
            // Progress is a whole percentage from integer division: a score of 30 with 120 needed
            // for the next level gives 30*100/120 = 25.
            progressBar.setProgress(data.iScore * 100 / data.iNextLevelScore);
            levelText.setText("LV" + data.iLevel);
            levelIcon.setImageDrawable(ChannelUserLevelDrawable.getLevelDrawable(context,
                    data.iLevel));
            scoreText.setText(String.format("%d/%d", data.iScore, data.iNextLevelScore));
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A header is inflated only when no view is recycled. With a recycled convertView,
            // bindData still writes to the cached fields, not to convertView's own children.
            if (convertView == null) {
                headerView = LayoutInflater.from(context).inflate(R.layout.medal_listview_header,
                        null);
                avatar = (AvatarImageView) headerView.findViewById(R.id.header);
                progressBar = (ProgressBar) headerView.findViewById(R.id.level_progressbar);
                levelIcon = (ImageView) headerView.findViewById(R.id.user_level);
                levelText = (TextView) headerView.findViewById(R.id.user_level_text);
                nameText = (TextView) headerView.findViewById(R.id.user_name);
                levelInfoIcon = (ImageView) headerView.findViewById(R.id.level_info);
                scoreText = (TextView) headerView.findViewById(R.id.mine_lv_score);
                avatar.setOnClickListener(clickListener);
                levelInfoIcon.setOnClickListener(clickListener);
                convertView = headerView;
            }
            // getItem reads from the list passed to setDatas, and bindData needs data.userInfo to
            // be non-null.
            bindData(getItem(position));
            return convertView;
        }
    }
}
