/*
 * Shows one detailed PK result as a single list row that stacks one card per player, with our
 * roles first and enemy roles after them. setResult stores the bean under the adapter's monitor
 * and requests a refresh. notifyDataSetChanged runs directly on the main thread, or otherwise
 * posts a RefreshTask to a main-looper Handler. getView empties the root layout and rebuilds every
 * card with createItemView. createItemView inflates a card, finds its numbered skill views through
 * findIdByName, and fills the card from the player at that index.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamemgc.common.ui.component.PKUserIcon;
import com.tencent.gamemgc.ttxd.pk.bean.PKDetailInfoBean;
import com.tencent.gamemgc.ttxd.pk.bean.PKDetailResultBean;
import com.tencent.gamemgc.ttxd.pk.widget.PKJobIcon;
import com.tencent.gamemgc.ttxd.pk.widget.PKSkillData;
import com.tencent.gamemgc.ttxd.pk.widget.PKSkillIcon;
import com.tencent.mgcproto.ttxdgamedata.PkEndType;

import java.lang.reflect.Field;

/*
 * pk列表详情页数据
 */
public class PKDetailListAdapter extends BaseAdapter {
    /**
     * References into one inflated player card. The holder is set as the card's tag, but
     * createItemView makes a new holder for every card and never reads it back.
     */
    public static class ViewHolder {
        LinearLayout titleLayout;
        ImageView titleBg;
        TextView titleText;
        PKUserIcon userIcon;
        TextView userName;
        TextView userLevel;
        PKJobIcon jobIcon;
        PKSkillIcon[] skillIcons;
        View skillContainer;
        PKSkillData[] skillDataViews;
        View bottomMargin;
    }

    /**
     * Number of skill data slots per card, looked up by the names iv_user_skill_data1 to
     * iv_user_skill_data15.
     */
    private static int skillDataCount = 15;
    private Context context;
    /**
     * The only result shown. While it is null, getCount returns 0 and no row is drawn.
     */
    private PKDetailResultBean resultBean = null;

    /**
     * Bound to the main looper, so a posted RefreshTask runs on the UI thread whichever thread
     * called setResult.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public PKDetailListAdapter(Context context) {
        this.context = context;
    }



    @Override
    public Object getItem(int arg0) {
        return resultBean;
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public synchronized int getCount() {
        return resultBean == null ? 0 : 1;
    }

    /**
     * Counts the player cards as the size of ourRoles plus the size of enemyRoles, with a null
     * list counting as zero; for example, 3 and 3 give 6.
     */
    private int getTotalEntryCount() {
        int count = 0;
        if (resultBean == null) {
            return 0;
        }

        if (resultBean.enemyRoles != null) {
            count += resultBean.enemyRoles.size();
        }
        if (resultBean.ourRoles != null) {
            count += resultBean.ourRoles.size();
        }
        return count;
    }

    /**
     * May be called from any thread; notifyDataSetChanged forwards the refresh to the UI thread.
     * Passing null empties the list.
     */
    public synchronized void setResult(PKDetailResultBean resultBean) {
        this.resultBean = resultBean;
        notifyDataSetChanged();
    }

    /**
     * Calls BaseAdapter's notify directly and skips the override below, so a RefreshTask does not
     * loop back into the thread check.
     */
    final void notifyDataSetChangedOnMain() {
        super.notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            notifyDataSetChangedOnMain();
        } else {
            handler.post(new RefreshTask(this));
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The stacked view holds one row per player. A non-null convertView is reused, and its
        // rows are rebuilt from the current result.
        if (convertView == null) {
            convertView = new LinearLayout(context);
        }
        LinearLayout root = (LinearLayout) convertView;
        // A reused root still holds the cards from its previous bind, so they are removed before
        // the current set is added.
        root.removeAllViews();
        root.setOrientation(LinearLayout.VERTICAL);
        int count = getTotalEntryCount();
        // 添加N项
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < count; i++) {
            root.addView(createItemView(i), layoutParams);
        }
        return convertView;
    }


    /**
     * Inflates a new card for the player at index. Indexes below the size of ourRoles are our
     * players and the rest are enemies. With no result, the card is returned unfilled.
     */
    public View createItemView(int index) {
        View list_item = LayoutInflater.from(context).inflate(R.layout.mgc_item_pk_detailed_user_data, null);
        ViewHolder holder = new ViewHolder();
        holder.titleLayout = (LinearLayout) list_item.findViewById(R.id.ll_pk_detail_title);
        holder.titleBg = (ImageView) list_item.findViewById(R.id.iv_pk_detail_title_bg);
        holder.titleText = (TextView) list_item.findViewById(R.id.tv_pk_detail_title_text);
        holder.userIcon = (PKUserIcon) list_item.findViewById(R.id.iv_user_icon);
        holder.userName = (TextView) list_item.findViewById(R.id.tv_user_name);
        holder.userLevel = (TextView) list_item.findViewById(R.id.tv_user_level);
        holder.jobIcon = (PKJobIcon) list_item.findViewById(R.id.iv_pk_user_job_icon);

        holder.skillIcons = new PKSkillIcon[4];
        for (int i = 0; i < 4; i++) {
            // Icon ids are resolved by field name, iv_user_skill_icon1 to iv_user_skill_icon4. A
            // name that does not exist yields id 0.
            holder.skillIcons[i] = (PKSkillIcon) list_item.findViewById(findIdByName("iv_user_skill_icon" + (i + 1)));
        }
        holder.skillContainer = list_item.findViewById(R.id.ll_user_skill_data);
        holder.skillDataViews = new PKSkillData[skillDataCount];
        for (int i = 0; i < skillDataCount; i++) {
            holder.skillDataViews[i] = (PKSkillData) list_item.findViewById(findIdByName("iv_user_skill_data" + (i + 1)));
        }
        holder.bottomMargin = list_item.findViewById(R.id.v_user_data_bottom_margin);

        list_item.setTag(holder);
        // 填充相应的数据
        if (resultBean == null) {
            return list_item;
        }

        // A title header opens each side: index 0 for our side and index equal to the size of
        // ourRoles for the enemy side. For example, with 3 of ours, cards 0 and 3 get a header.
        if (index == 0 || (resultBean.ourRoles != null && resultBean.ourRoles.size() == index)) {
            holder.titleLayout.setVisibility(View.VISIBLE);
            // Our header gets the losing style on LOSE, and the enemy header gets it on WIN. With
            // WIN, card 0 shows the winning side (胜利方) and card 3 shows the losing side (失败方). Any
            // other pkResult gives both headers the winning style.
            if ((index == 0 && resultBean.pkResult == PkEndType.PkEndType_LOSE.getValue())
                    || (index > 0 && resultBean.pkResult == PkEndType.PkEndType_WIN.getValue())) {
                holder.titleBg.setBackgroundResource(R.drawable.mgc_pk_detail_fail_bg);
                holder.titleText.setText("失败方");
            } else {
                holder.titleBg.setBackgroundResource(R.drawable.mgc_pk_detail_win_bg);
                holder.titleText.setText("胜利方");
            }

        } else {
            holder.titleLayout.setVisibility(View.GONE);
        }

        // 获取User信息
        PKDetailInfoBean userInfo = index < resultBean.ourRoles.size() ? resultBean.ourRoles.get(index)
                : resultBean.enemyRoles.get(index - resultBean.ourRoles.size());
        holder.userIcon.setUserInfo(userInfo.iconUrl);
        holder.userName.setText(userInfo.nickname);
        holder.userLevel.setVisibility(View.GONE);
        holder.jobIcon.setUserInfo(userInfo.jobIconUrl);

        // At most four skill icons are shown. Slots past the end of skillUrls, or all four when
        // skillUrls is null, are hidden, and URLs beyond the fourth are not shown.
        for (int i = 0; i < 4; i++) {
            if (userInfo.skillUrls == null || i >= userInfo.skillUrls.size()) {
                holder.skillIcons[i].setVisibility(View.GONE);
            } else {
                holder.skillIcons[i].setVisibility(View.VISIBLE);
                holder.skillIcons[i].setSkillInfo(userInfo.skillUrls.get(i));
            }

        }

        // With no properties, the whole container is hidden and the per-slot loop is skipped.
        if (userInfo.properties == null || userInfo.properties.size() == 0) {
            holder.skillContainer.setVisibility(View.GONE);
        } else {
            holder.skillContainer.setVisibility(View.VISIBLE);
            // Filled slots are VISIBLE and empty ones INVISIBLE. The parent of slots 0, 3, 6, 9
            // and 12 is hidden or shown with that slot. For example, with 4 properties, slots 0–3
            // are filled and the parents of slots 0 and 3 are shown. Slots 4 and 5 become
            // invisible but keep their space, and the parents of slots 6, 9 and 12 are hidden.
            for (int i = 0; i < skillDataCount; i++) {
                if (userInfo.properties == null || i >= userInfo.properties.size()) {
                    holder.skillDataViews[i].setVisibility(View.INVISIBLE);
                    if (i % 3 == 0) {
                        LinearLayout layout = (LinearLayout) holder.skillDataViews[i].getParent();
                        layout.setVisibility(View.GONE);
                    }
                } else {
                    holder.skillDataViews[i].setVisibility(View.VISIBLE);
                    String[] data = userInfo.properties.get(i);
                    // A property must be a two-string array, passed as two values to setSkillData.
                    // A null entry or any other length leaves the slot visible with its inflated
                    // defaults.
                    if (data != null && data.length == 2) {
                        holder.skillDataViews[i].setSkillData(data[0], data[1]);
                    } 
                    if (i % 3 == 0) {
                        LinearLayout layout = (LinearLayout) holder.skillDataViews[i].getParent();
                        layout.setVisibility(View.VISIBLE);

                    }
                }
            }
        }
        
        int totalCount = getTotalEntryCount();
        // A bottom margin follows our last card and the last card overall; for example, with 3 and
        // 3 players, cards 2 and 5 get it.
        if (index == resultBean.ourRoles.size() - 1 || index == totalCount - 1) {
            holder.bottomMargin.setVisibility(View.VISIBLE);
        } else {
            holder.bottomMargin.setVisibility(View.GONE);
        }
        
        return list_item;
    }

    /**
     * Reads the static R.id field with this name through reflection. Returns 0 when no such field
     * exists or it cannot be read.
     */
    public int findIdByName(String name) {
        int id = 0;
        try {
            Field f = R.id.class.getField(name);
            try {
                id = f.getInt(null);
            } catch (IllegalAccessException e) {

            }
        } catch (NoSuchFieldException e) {
        }
        return id;
    }

    /**
     * Posted to the main looper by notifyDataSetChanged; it calls notifyDataSetChangedOnMain so
     * the base notify runs on the UI thread.
     */
    private static class RefreshTask implements Runnable {
        private final PKDetailListAdapter adapter;

        RefreshTask(PKDetailListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void run() {
            adapter.notifyDataSetChangedOnMain();
        }
    }
}
