/*
 * Shows a channel's roles as a vertical list built from the ChannelBean in the launch intent, with
 * a member entry (isMember true) appended after them. Tapping a row opens IdentifyEditActivity
 * with that entry, and the add button opens it with null, both also passing the channel. Edits
 * come back as events on the "channel_identity_change" topic. The handler applies add, update or
 * delete to both the channel's role list and the displayed list, then refreshes the adapter. The
 * activity registers on the event bus in initViews and unregisters in onDestroy. loadRoles must
 * run after initViews, because it notifies the adapter created there.
 */
package com.tencent.wegame.gamevoice.chat.identify;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.tencent.wegame.bean.ChannelBean;
import com.tencent.wegame.bean.ChannelRoleInfo;
import com.tencent.wegame.common.eventbus.TopicSubscribe;
import com.tencent.wegame.common.eventbus.WGEventBus;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.common.utils.CollectionUtils;
import com.tencent.wegame.common.utils.DeviceUtils;
import com.tencent.wegame.common.utils.StatisticUtils;
import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.framework.app.annotations.NavigationBar;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.AppConfigServiceProtocol;
import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.gamevoice.chat.tools.FixedLinearLayoutManager;
import com.tencent.wegame.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * 身份管理
 */
@NavigationBar(title = "身份管理")
public class IdentifyMgrActivity extends WGActivity {

    /**
     * Filled by ButterKnife.bind in initViews through IdentifyMgrActivity_ViewBinding, so it is
     * null before initViews runs.
     */
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * The same list instance is handed to IdentifyAdapter, so changing it here and then notifying
     * redraws the rows. Role entries come first and the member entry stays last.
     */
    private List<Iden> identities = new ArrayList<>();
    private IdentifyAdapter adapter;

    /**
     * Read from the intent in loadRoles. onIdentityChange changes its role list in place, and
     * openEditPage forwards it to the edit page.
     */
    private ChannelBean channelBean;

    /**
     * Does nothing for a null context or channel.
     */
    public static void launch(Context context, ChannelBean channelBean) {
        if (context == null || channelBean == null) {
            return;
        }

        Intent intent = new Intent(context, IdentifyMgrActivity.class);
        intent.putExtra("channel", channelBean);

        // Android only lets a non-Activity context start an activity if FLAG_ACTIVITY_NEW_TASK is
        // set.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_identify_mgr;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews creates the adapter that loadRoles notifies; reversing these two calls would
        // dereference a null adapter.
        initViews();
        loadRoles();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initViews so the bus stops delivering to a destroyed
        // activity.
        WGEventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initViews() {
        ButterKnife.bind(this);
        WGEventBus.getDefault().register(this);

        findViewById(R.id.identity_add).setOnClickListener(addClickListener);

        LinearLayoutManager layoutManager = new FixedLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(
                this, layoutManager.getOrientation());
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setItemAnimator(null);

        mRecyclerView.setLayoutManager(layoutManager);

        // The position indexes identities directly, which works because the adapter shows that
        // same list with no header rows.
        mRecyclerView.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Iden iden = identities.get(position);
                openEditPage(iden);
                // The member entry reports a different statistic code than role entries.
                if (iden.isMember) {
                    StatisticUtils.report(600, 23952);
                } else {
                    StatisticUtils.report(600, 23951);
                }
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        adapter = new IdentifyAdapter(identities);
        mRecyclerView.setAdapter(adapter);
    }

    private void loadRoles() {
        channelBean = (ChannelBean) getIntent().getSerializableExtra("channel");
        if (channelBean != null && !CollectionUtils.isEmpty(channelBean.channel_role_infos)) {
            for (ChannelRoleInfo roleInfo : channelBean.channel_role_infos) {
                Iden iden = new Iden();
                iden.roleInfo = roleInfo;
                identities.add(iden);
            }
        }

        // The member entry is added even when the channel or its role list is missing, so the list
        // always has at least one row.
        Iden iden = new Iden();
        iden.isMember = true;
        ChannelRoleInfo channelRoleInfo = new ChannelRoleInfo();
        channelRoleInfo.role_name = "成员";
        channelRoleInfo.role_color = "#ff313131";
        iden.roleInfo = channelRoleInfo;
        identities.add(iden);

        adapter.notifyDataSetChanged();
    }

    /**
     * A raw adapter, so convert receives Object and casts each item to Iden.
     */
    class IdentifyAdapter extends BaseQuickAdapter {

        public IdentifyAdapter(@android.support.annotation.Nullable List<Iden> data) {
            super(data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            Iden iden = (Iden) item;
            bindRoleItem(helper, iden);
        }

        protected void bindRoleItem(BaseViewHolder holder, Iden item) {
            // The cast holds because onCreateDefViewHolder makes the item view a bare TextView.
            TextView textView = (TextView) holder.itemView;

            // Only role rows get a right arrow; the member row shows no drawable.
            if (item.isMember) {
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_right_black, 0);
            }

            if (item.roleInfo != null) {
                textView.setTextColor(item.roleInfo.getParsedColor());
                textView.setText(item.roleInfo.role_name);
            }
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            // Rows are built in code rather than inflated: full width, 68dp tall, text vertically
            // centred, with 16dp padding on the left and right.
            TextView textView = new TextView(mContext);

            Resources res = mContext.getResources();
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimension(R.dimen.T2_GJ));
            textView.setTextColor(res.getColor(R.color.C1_GJ));
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, (int) DeviceUtils.dp2px(mContext, 68)));

            int height = (int) DeviceUtils.dp2px(mContext, 16);
            textView.setPadding(height, 0, height, 0);

            BaseViewHolder holder = new BaseViewHolder(textView);
            return holder;
        }
    }

    private View.OnClickListener addClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.identity_add) {
                // 限制身份个数
                int maxCount = 5;
                // The limit stays 5 unless the app config supplies a positive maxRoleCount.
                AppConfigServiceProtocol appConfigServiceProtocol = WGServiceManager.getService(AppConfigServiceProtocol.class);
                if (appConfigServiceProtocol != null) {
                    AppConfigServiceProtocol.AppConfig appConfig = appConfigServiceProtocol.getAppConfig();
                    if (appConfig != null && appConfig.channelConf != null && appConfig.channelConf.maxRoleCount > 0) {
                        maxCount = appConfig.channelConf.maxRoleCount;
                    }
                }

                // Subtracting 1 leaves out the member entry. For example, with maxCount 5 and five
                // roles, size is 6 and 6 - 1 >= 5, so the toast shows instead of the edit page.
                if (identities.size() - 1 >= maxCount) {
                    WGToast.showToast(String.format("最多添加%d个身份", maxCount));
                } else {
                    // A null identity tells the edit page to create a new role.
                    openEditPage(null);
                    StatisticUtils.report(600, 23950);
                }
            }
        }
    };

    @TopicSubscribe(topic = "channel_identity_change")
    public void onIdentityChange(Bundle bundle) {
        // The event can arrive after the activity is finishing or destroyed, so it is ignored
        // then.
        if (AppUtil.isActivityDead(this)) {
            return;
        }

        // Action 1 adds, 2 updates and 3 deletes. If the key is absent, getInt returns 0, which
        // matches no case.
        int action = bundle.getInt("action");
        Iden iden = (Iden) bundle.getSerializable("identify");
        if (iden == null || iden.roleInfo == null) {
            return;
        }

        ChannelRoleInfo channelRoleInfo = iden.roleInfo;

        switch (action) {
            case 1: {

                // The channel's role list is created when absent, so the new role is kept on the
                // bean that is passed on to later edit pages.
                if (channelBean != null) {
                    if(channelBean.channel_role_infos == null){
                        channelBean.channel_role_infos = new ArrayList<>();
                    }
                    channelBean.channel_role_infos.add(channelRoleInfo);
                }

                // Inserting just before the member entry keeps it last.
                identities.add(identities.size() - 1, iden);
                adapter.notifyDataSetChanged();
                break;
            }
            case 2: {
                // Every channel role with the same role_id takes the incoming values through copy,
                // then the channel's role-to-user mapping is updated.
                if (channelBean != null && !CollectionUtils.isEmpty(channelBean.channel_role_infos)) {
                    for (ChannelRoleInfo roleInfo : channelBean.channel_role_infos) {
                        if (roleInfo.role_id == channelRoleInfo.role_id) {
                            roleInfo.copy(iden.roleInfo);
                        }
                    }

                    channelBean.updateRolesUserMap(channelRoleInfo);
                }

                // Only the first displayed entry with a matching role_id is replaced, and it
                // receives the incoming object itself.
                for (Iden data : identities) {
                    if (channelRoleInfo.role_id == data.roleInfo.role_id) {
                        data.roleInfo = iden.roleInfo;
                        break;
                    }
                }

                adapter.notifyDataSetChanged();
                break;
            }
            case 3: {
                if (channelBean != null && !CollectionUtils.isEmpty(channelBean.channel_role_infos)) {
                    // The match is found first and removed only after the loop ends. Only the
                    // first role with that role_id is removed.
                    ChannelRoleInfo delete = null;

                    for (ChannelRoleInfo roleInfo : channelBean.channel_role_infos) {
                        if (roleInfo.role_id == channelRoleInfo.role_id) {
                            delete = roleInfo;
                            break;
                        }
                    }

                    if(delete !=null){
                        channelBean.channel_role_infos.remove(delete);
                    }

                    channelBean.removeRolesUserMap(channelRoleInfo);
                }

                // It stays -1 when no displayed entry matches, and then the list is neither
                // changed nor refreshed.
                int deletePosition = -1;
                for (int i = 0; i < identities.size(); i++) {
                    Iden data = identities.get(i);
                    if (channelRoleInfo.role_id == data.roleInfo.role_id) {
                        deletePosition = i;
                        break;
                    }
                }

                if (deletePosition >= 0) {
                    identities.remove(deletePosition);
                    adapter.notifyDataSetChanged();
                }
                break;
            }
        }
    }

    /**
     * A null iden goes into the extra unchanged, which marks a new role.
     */
    private void openEditPage(Iden iden) {
        Intent intent = new Intent(this, IdentifyEditActivity.class);
        intent.putExtra("identify", iden);
        intent.putExtra("channel", channelBean);
        startActivity(intent);
    }
}
