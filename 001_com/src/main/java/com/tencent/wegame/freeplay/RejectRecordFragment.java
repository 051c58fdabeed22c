/*
 * Shows the list of blocked calls or messages for one RejectType, with a summary line of today's
 * and total counts. The type arrives through the arguments set by putRejectType and is read in
 * onCreateView. Each onResume calls loadRejectData, which builds display rows on the disk IO
 * executor and posts them to the main looper to update the summary, the adapter and the empty
 * view. Tapping a row opens the system call log for phone records and the messaging conversation
 * list otherwise. The notify type loads no rows, so its list stays empty and both counts stay at
 * zero.
 */
package com.tencent.wegame.freeplay;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.common.log.TLog;
import com.tencent.dslist.core.CommonAdapter;
import com.tencent.dslist.core.ViewHolder;
import com.tencent.wegame.common.thread.MainLooper;
import com.tencent.wegame.framework.app.thread.AppExecutors;

import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class RejectRecordFragment extends PermissionsFragment {

    private ListView listView;
    private ListEmptyView emptyView;
    private TextView summaryView;

    private RejectAdapter adapter;

    private RejectType rejectType;

    /**
     * A null type is stored as phone, so a fragment set up through this method always has a type
     * in its arguments.
     */
    public static void putRejectType(RejectRecordFragment instance, RejectType rejectType2) {
        Bundle args = new Bundle();
        args.putSerializable("rejectType", rejectType2 == null ? RejectType.phone : rejectType2);
        instance.setArguments(args);
    }

    /**
     * A contacts denial still loads the records: lookupContactName then returns null for unnamed
     * entries, so those rows show the number instead of a name.
     */
    @OnPermissionDenied(Manifest.permission.READ_CONTACTS)
    public void onReadContactsDenied() {
        TLog.i(RejectRecordFragment.class.getSimpleName(), "readContactsDenied");
        loadRejectData();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reject_notify, container, false);
        // Must run before loadRejectData and the click listener, which both branch on rejectType.
        loadRejectType();
        listView = (ListView) view.findViewById(R.id.pull_2_refresh);
        emptyView = (ListEmptyView) view.findViewById(R.id.error_layout);
        summaryView = (TextView) view.findViewById(R.id.tv_reject_total);
        // A zero divider height removes the dividers, and a zero cache color hint makes the list's
        // scrolling fill transparent.
        listView.setDividerHeight(0);
        listView.setCacheColorHint(0);
        emptyView.setContent("当前没有拦截内容");
        // The adapter starts empty; rows only arrive through replaceItems in loadRejectData.
        adapter = new RejectAdapter(getActivity(), R.layout.layout_reject_item);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                try {
                    // Message and notify taps both take the else branch and open the messaging
                    // conversation list.
                    if (rejectType == RejectType.phone) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        // This MIME type asks the system to show the call log.
                        intent.setType("vnd.android.cursor.dir/calls");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getActivity().startActivity(intent);
                    } else {
                        Intent intent = new Intent();
                        // Targets one package and activity by name; where it is not installed,
                        // startActivity throws and the catch below logs the error.
                        intent.setClassName("com.android.mms", "com.android.mms.ui.ConversationList");
                        getActivity().startActivity(intent);
                    }
                } catch (Throwable t) {
                    TLog.e("RejectRecordFragment", "", t);
                }

            }
        });

        return view;
    }

    /**
     * One display row: name is the contact or the number, time is the formatted reject time, and
     * memo is the number for calls or the message text for messages.
     */
    public static class RejectInfo {
        public String name;
        public String time;
        public String memo;
    }

    /**
     * Expects arguments to have been set, as putRejectType does.
     */
    private void loadRejectType() {
        Bundle args = getArguments();
        rejectType = (RejectType) args.getSerializable("rejectType");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (rejectType == RejectType.phone) {
        }
        // Reloading on every resume refreshes the counts and names after the user comes back from
        // another screen.
        loadRejectData();
    }

    /**
     * An inner, non-static class, so its rows can read the fragment's rejectType.
     */
    public class RejectAdapter extends CommonAdapter<RejectInfo> {

        public RejectAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        private void updateIconVisibility(RejectInfo item, ImageView iconView) {
            // The app icon shows only for notify records; call and message rows hide it and, with
            // GONE, free its space.
            if (rejectType == RejectType.notify) {
                iconView.setVisibility(View.VISIBLE);
            } else {
                iconView.setVisibility(View.GONE);
            }
        }

        @Override
        public void convert(ViewHolder helper, RejectInfo item, int schedule, int count, boolean changeItem) {
            // Fields are set only when getCount() is at least schedule; otherwise the recycled
            // view keeps its old text.
            if (getCount() >= schedule) {
                updateIconVisibility(item, (ImageView) helper.getView(R.id.app_icon));
                helper.setText(R.id.tv_name, item.name);
                helper.setText(R.id.tv_time, item.time);
                helper.setText(R.id.tv_memo, item.memo);
            }

        }

    }

    /**
     * Being an enum, it is Serializable, which lets it travel in intent extras and Bundle
     * arguments.
     */
    public enum RejectType {
        phone, message, notify
    }

    protected void loadRejectData() {
        // Storage and contacts queries run on the disk IO executor, off the main thread; views are
        // touched only inside the runnable posted to MainLooper.
        AppExecutors.getInstance().getDiskIO().execute(new Runnable() {
            @Override
            public void run() {
                final List<RejectInfo> infos = new ArrayList<RejectInfo>();
                int todayCount = 0;
                int totalCount = 0;
                // Only phone and message fill rows; notify leaves the list empty and both counts
                // at 0.
                switch (rejectType) {
                    case phone:
                        List<RejectedPhone> rejectedPhones = RejectRecoderManager.getInstance(getContext()).getRejectedPhones();
                        if (rejectedPhones != null) {
                            for (RejectedPhone phone : rejectedPhones) {
                                RejectInfo info = new RejectInfo();
                                // The name falls back to the raw number when no contact name was
                                // stored.
                                info.name = TextUtils.isEmpty(phone.f_username) ? phone.f_phone_number : phone.f_username;
                                info.time = RejectRecoderManager.formatRejectTime(phone.f_phone_time);
                                info.memo = phone.f_phone_number;
                                infos.add(info);
                            }
                        }
                        todayCount = RejectRecoderManager.getInstance(getContext()).getPhoneTodayCount();
                        totalCount = RejectRecoderManager.getInstance(getContext()).getPhoneTotalCount();
                        break;
                    case message:
                        List<RejectedMessage> rejectedMessages = RejectRecoderManager.getInstance(getContext()).getRejectedMessages();
                        if (rejectedMessages != null) {
                            for (RejectedMessage message : rejectedMessages) {
                                RejectInfo info = new RejectInfo();
                                if (TextUtils.isEmpty(message.f_username)) {
                                    info.name = message.f_phone_number;
                                } else {
                                    // A stored name A with number 123 shows as A(123), while an
                                    // unnamed sender shows only the number.
                                    info.name = (message.f_username) + "(" + message.f_phone_number + ")";
                                }
                                info.time = RejectRecoderManager.formatRejectTime(message.f_msg_time);
                                info.memo = message.f_msg_str;
                                infos.add(info);
                            }
                        }
                        todayCount = RejectRecoderManager.getInstance(getContext()).getMessageTodayCount();
                        totalCount = RejectRecoderManager.getInstance(getContext()).getMessageTotalCount();
                        break;
                    case notify:
                        break;
                }

                // Copied into final locals so the anonymous Runnable below can capture them.
                final int todayCountFinal = todayCount;
                final int totalCountFinal = totalCount;

                MainLooper.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        // Html.fromHtml renders the two counts in the font color given in the
                        // markup.
                        summaryView.setText(Html.fromHtml("今日为您拦截" + ""
                                + "<font color='#fbbf43'>" + todayCountFinal + "</font>" + ""
                                + "，共累计<font color='#fbbf43'>" + totalCountFinal + "</font>" + ""));
                        adapter.replaceItems(infos);
                        // The empty view shows only when there are no rows.
                        if (infos.size() > 0) {
                            emptyView.setVisibility(View.GONE);
                        } else {
                            emptyView.setVisibility(View.VISIBLE);
                        }
                        emptyView.setMode(1);
                    }
                });
            }
        });
    }
}
