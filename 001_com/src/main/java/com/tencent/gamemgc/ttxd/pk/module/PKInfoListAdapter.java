/*
 * Backs the list of past PK battles. The results list is guarded by a read/write lock.
 * prependResults and appendResults add items under the write lock and hand the same list to
 * setDatas. getCount and getResultItem read through SafeAdapter under the read lock. getView shows
 * a header on the first row only, a win or fail image, a relative time, both teams and the mode
 * name. A single shared click listener opens the battle detail.
 */
package com.tencent.gamemgc.ttxd.pk.module;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamemgc.ttxd.pk.PKResultDetailActivity;
import com.tencent.gamemgc.ttxd.pk.PKTimeUtils;
import com.tencent.gamemgc.ttxd.pk.bean.PKResultCountBean;
import com.tencent.gamemgc.ttxd.pk.bean.PKResultInfoBean;
import com.tencent.gamemgc.ttxd.pk.bean.PkDetailFlowReqBean;
import com.tencent.gamemgc.ttxd.pk.widget.PKUserListView;
import com.tencent.mgcproto.ttxdgamedata.PkEndType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/*
 * pk信息列表数据
 */
public class PKInfoListAdapter extends SafeAdapter {
    /**
     * bean is refreshed on every bind, so the shared listener reads the row's current battle from
     * the view tag.
     */
    public static class ViewHolder {
        RelativeLayout titleLayout;
        ImageView resultImage;
        TextView timeText;
        PKUserListView userList;
        TextView modeText;

        PKResultInfoBean bean;
    }

    Context context;
    /**
     * The list is owned here and changed only under the write lock. The same object is handed to
     * setDatas.
     */
    private List<PKResultInfoBean> results = null;
    private ReadWriteLock lock = new ReentrantReadWriteLock();
    
    /**
     * One listener instance is shared by every row.
     */
    View.OnClickListener clickListener = new ResultClickListener(this);
    /**
     * Copied into the detail request on each click; it is null if setResultCount was never called.
     */
    PKResultCountBean resultCount;
    public PKInfoListAdapter(Context context) {
        this.context = context;
        this.results = new ArrayList<PKResultInfoBean>();
    }
    
    @Override
    public Object getItem(int position) {
        
        return getResultItem(position);
        
    }

    @Override
    public int getCount() {
        try {
            lock.readLock().lock();
            // Null datas counts as 0, which is the state clearResults leaves.
            return (getDatas() == null) ? 0 : getDatas().size();
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * Empties results, sets datas to null so getCount becomes 0, and notifies, all under the write
     * lock.
     */
    public void clearResults() {
        try {
            lock.writeLock().lock();
            if (this.results != null) {
                this.results.clear();
                setDatas(null);
                notifyDataSetChanged();
            }
        } finally {
            lock.writeLock().unlock();
        }
    }
    
    public void setResultCount(PKResultCountBean resultCount) {
        this.resultCount = resultCount;
    }

    /**
     * New items go in front in their given order; for example, [c] with [a, b] prepended gives [a,
     * b, c]. An exception, such as from a null list, is printed and swallowed.
     */
    public void prependResults(List<PKResultInfoBean> newResults) {
        try {
            this.lock.writeLock().lock();
            this.results.addAll(0, newResults);
            this.setDatas(this.results);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            this.lock.writeLock().unlock();
        }
    }

    /**
     * Adds to the end. There is no catch here, so an exception from addAll propagates after
     * finally releases the lock.
     */
    public void appendResults(List<PKResultInfoBean> newResults) {
        try {
            lock.writeLock().lock();
            this.results.addAll(newResults);
            this.setDatas(this.results);
        } finally {
            lock.writeLock().unlock();
        }
    }

    public PKResultInfoBean getResultItem(int index) {
        try {
            lock.readLock().lock();
            return (PKResultInfoBean) super.getItem(index);
        } finally {
            lock.readLock().unlock();
        }
    }

    @Override
    public View getView(int index, View view, ViewGroup arg2) {
        ViewHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.mgc_item_pk_list_content, null);

            holder = new ViewHolder();
            holder.titleLayout = (RelativeLayout) view.findViewById(R.id.ll_pk_result_list_title);
            holder.resultImage = (ImageView) view.findViewById(R.id.tv_pk_result);
            holder.timeText = (TextView) view.findViewById(R.id.tv_pk_time);
            holder.userList = (PKUserListView) view.findViewById(R.id.pklv_pk_user_list);
            holder.modeText = (TextView) view.findViewById(R.id.tv_pk_mode);
            view.setTag(holder);

            view.setOnClickListener(clickListener);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // The bean is taken straight from results by index.
        PKResultInfoBean bean = this.results.get(index);

        holder.bean = bean;
        // The title header appears above the first row only.
        if (index > 0) {
            holder.titleLayout.setVisibility(View.GONE);
        } else {
            holder.titleLayout.setVisibility(View.VISIBLE);
        }

        // Only WIN shows the win image; any other pk_result value shows the fail image.
        if (bean.pk_result == PkEndType.PkEndType_WIN.getValue()) {
            holder.resultImage.setBackgroundResource(R.drawable.mgc_pk_result_win);

        } else {
            holder.resultImage.setBackgroundResource(R.drawable.mgc_pk_result_fail);
        }

        holder.timeText.setText(PKTimeUtils.formatTimeAgo(bean.timestamp));
        holder.userList.setUsers(bean.mOurTeam, bean.mEnemyTeam);
        holder.modeText.setText(bean.pvp_battle_name);
        return view;
    }

    /**
     * A tap on a row opens the detail of the battle bound to it, with the player's counts.
     */
    private static class ResultClickListener implements View.OnClickListener {
        private final PKInfoListAdapter adapter;

        ResultClickListener(PKInfoListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onClick(View v) {
            Object tag = v.getTag();
            // Skips views with no holder in the tag or with no bound bean.
            if (!(tag instanceof ViewHolder) || ((ViewHolder) tag).bean == null) {
                return;
            }
            PkDetailFlowReqBean req = new PkDetailFlowReqBean();
            req.pKResultCountBean = adapter.resultCount;
            req.pKResultInfoBean = ((ViewHolder) tag).bean;
            PKResultDetailActivity.start(adapter.context, req);
        }
    }
}
