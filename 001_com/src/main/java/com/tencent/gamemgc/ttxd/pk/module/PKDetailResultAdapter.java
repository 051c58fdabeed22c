/*
 * Renders the summary card at the top of the PK detail page. It shows a win or lose badge for each
 * team, the battle name and time, up to three avatars per team, and a notice that the user can
 * dismiss. setResult and notifyDataSetChanged follow the same pattern as the list adapter: a call
 * off the main thread is posted to a main-looper Handler. The notice is shown only when nothing is
 * persisted under a key built from openId and bbsId. ResultNoticeClickListener writes the current
 * time under that key, so shouldShowNotice returns false for that user and notice from then on.
 */
package com.tencent.gamemgc.ttxd.pk.module;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamemgc.common.ui.component.PKUserIcon;
import com.tencent.gamemgc.core.MGCContext;
import com.tencent.gamemgc.ttxd.pk.PKTimeUtils;
import com.tencent.gamemgc.ttxd.pk.bean.PKDetailResultBean;
import com.tencent.mgcproto.ttxdgamedata.PkEndType;

public class PKDetailResultAdapter extends BaseAdapter {
    /**
     * Kept in convertView's tag, so the views are looked up once per inflated layout.
     * avatars[0..2] hold our team and avatars[3..5] hold the enemy.
     */
    public static class ViewHolder {
        PKUserIcon[] avatars;
        ImageView ourTeamResult;
        ImageView enemyTeamResult;
        TextView modelText;
        TextView timeText;
        TextView noticeText;
        ImageView noticeClose;
        RelativeLayout noticeLayout;
    }

    /**
     * While this is null, getCount returns 0 and getView leaves the views as they were.
     */
    PKDetailResultBean result = null;
    Context context;

    public PKDetailResultAdapter(Context context) {
        this.context = context;
    }

    @Override
    public Object getItem(int arg0) {
        return result;
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public synchronized int getCount() {
        return result == null ? 0 : 1;
    }

    public synchronized void setResult(PKDetailResultBean newResult) {
        result = newResult;
        notifyDataSetChanged();
    }

    final void notifyDataSetChangedOnMain() {
        super.notifyDataSetChanged();
    }

    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Off the main thread, the refresh is posted as a ResultRefreshTask; on the main thread, it
     * notifies directly.
     */
    @Override
    public void notifyDataSetChanged() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            notifyDataSetChangedOnMain();
        } else {
            handler.post(new ResultRefreshTask(this));
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.mgc_item_pk_detailed_top_content, null);
            holder = new ViewHolder();

            holder.avatars = new PKUserIcon[6];
            holder.avatars[0] = (PKUserIcon) convertView.findViewById(R.id.iv_pk_user_icon1);
            holder.avatars[1] = (PKUserIcon) convertView.findViewById(R.id.iv_pk_user_icon2);
            holder.avatars[2] = (PKUserIcon) convertView.findViewById(R.id.iv_pk_user_icon3);
            holder.avatars[3] = (PKUserIcon) convertView.findViewById(R.id.iv_pk_user_icon4);
            holder.avatars[4] = (PKUserIcon) convertView.findViewById(R.id.iv_pk_user_icon5);
            holder.avatars[5] = (PKUserIcon) convertView.findViewById(R.id.iv_pk_user_icon6);

            holder.ourTeamResult = (ImageView) convertView.findViewById(R.id.iv_pk_our_team_result);
            holder.enemyTeamResult = (ImageView) convertView.findViewById(R.id.iv_pk_enemy_team_result);
            holder.modelText = (TextView) convertView.findViewById(R.id.tv_pk_model);
            holder.timeText = (TextView) convertView.findViewById(R.id.tv_pk_time);
            holder.noticeText = (TextView) convertView.findViewById(R.id.tv_pk_notice);
            holder.noticeClose = (ImageView) convertView.findViewById(R.id.iv_pk_notice_tips_close);
            holder.noticeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_pk_notice);
            // One listener is created per inflated view and bound to that view's notice layout.
            // Tapping the layout or the close icon dismisses the notice.
            ResultNoticeClickListener listener = new ResultNoticeClickListener(this, holder.noticeLayout);
            holder.noticeLayout.setOnClickListener(listener);
            holder.noticeClose.setOnClickListener(listener);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (result != null) {
            // Only LOSE marks our team as failed. Any other value, including WIN, shows our team
            // as the winner.
            if (PkEndType.PkEndType_LOSE.getValue() == result.pkResult) {
                holder.ourTeamResult.setBackgroundResource(R.drawable.mgc_pk_text_fail);
                holder.enemyTeamResult.setBackgroundResource(R.drawable.mgc_pk_text_win);
            } else {
                holder.enemyTeamResult.setBackgroundResource(R.drawable.mgc_pk_text_fail);
                holder.ourTeamResult.setBackgroundResource(R.drawable.mgc_pk_text_win);
            }

            holder.modelText.setText(result.battleName);
            holder.timeText.setText(PKTimeUtils.formatPkTime(result.timestamp));

            // Each team entry is a String array, and element 0 is passed to setUserInfo. The block
            // is skipped when the list is null or empty or its first entry is null or empty, and
            // the three slots then keep their last binding.
            if ((result.ourTeam != null) && (result.ourTeam.size() > 0) && (result.ourTeam.get(0) != null)
                    && (result.ourTeam.get(0).length > 0)) {
                for (int i = 0; i < 3; i++) {
                    // Slot i is filled when the team has more than i entries; for example, with 2
                    // entries, slots 0 and 1 are set and slot 2 is GONE. An exception while
                    // filling a slot is swallowed, and the slot keeps its previous visibility.
                    if ((result.ourTeam.size() - 1) >= i) {
                        try {
                            holder.avatars[i].setUserInfo(result.ourTeam.get(i)[0]);
                            holder.avatars[i].setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                        }
                    } else {
                        holder.avatars[i].setVisibility(View.GONE);
                    }
                }
            }

            if ((result.enemyTeam != null) && (result.enemyTeam.size() > 0) && (result.enemyTeam.get(0) != null)
                    && (result.enemyTeam.get(0).length > 0)) {
                for (int i = 0; i < 3; i++) {
                    if ((result.enemyTeam.size() - 1) >= i) {
                        try {
                            // Enemy avatars are offset by 3 into slots 3–5.
                            holder.avatars[i + 3].setUserInfo(result.enemyTeam.get(i)[0]);
                            holder.avatars[i + 3].setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                        }
                    } else {
                        holder.avatars[i + 3].setVisibility(View.GONE);
                    }
                }
            }

            // The notice is shown only for a non-empty bbsDesc that this user has not yet
            // dismissed.
            if (result.bbsDesc != null && !"".equals(result.bbsDesc) && shouldShowNotice()) {
                holder.noticeLayout.setVisibility(View.VISIBLE);
                holder.noticeText.setText(result.bbsDesc);
            } else {
                holder.noticeLayout.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    /**
     * Reads the dismissal time stored under "pk_notice_view_<openId>_<bbsId>", defaulting to 0. A
     * stored value of 0 means show the notice, and any positive value hides it. It reads result,
     * so it is only called while a result is bound.
     */
    public boolean shouldShowNotice() {
        long lastString = MGCContext.getInstance().getDataPersist("xd_pk_info_setting")
                .getLong(String.format("pk_notice_view_%s_%s", result.openId, result.bbsId), 0L);

        if (lastString > 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Runs notifyDataSetChangedOnMain on the main looper, where it is posted by
     * notifyDataSetChanged.
     */
    private static class ResultRefreshTask implements Runnable {
        private final PKDetailResultAdapter adapter;

        ResultRefreshTask(PKDetailResultAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void run() {
            adapter.notifyDataSetChangedOnMain();
        }
    }

    /**
     * 点击公告或其关闭按钮：记下该用户已看过这条公告（shouldShowNotice据此不再显示）并隐藏
     */
    private static class ResultNoticeClickListener implements View.OnClickListener {
        private final PKDetailResultAdapter adapter;
        private final RelativeLayout noticeLayout;

        ResultNoticeClickListener(PKDetailResultAdapter adapter, RelativeLayout noticeLayout) {
            this.adapter = adapter;
            this.noticeLayout = noticeLayout;
        }

        @Override
        public void onClick(View v) {
            // The key is written only while a result is bound, and its format must match the one
            // in shouldShowNotice. The notice layout is hidden in either case.
            if (adapter.result != null) {
                MGCContext.getInstance().getDataPersist("xd_pk_info_setting").edit()
                        .putLong(String.format("pk_notice_view_%s_%s", adapter.result.openId, adapter.result.bbsId),
                                System.currentTimeMillis())
                        .apply();
            }
            noticeLayout.setVisibility(View.GONE);
        }
    }
}
