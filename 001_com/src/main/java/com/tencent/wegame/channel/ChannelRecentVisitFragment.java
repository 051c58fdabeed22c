package com.tencent.wegame.channel;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.wegame.bean.ChannelBean;
import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.common.recyclerview.PullToRefreshRecyclerView;
import com.tencent.wegame.common.sharex.ShareData;
import com.tencent.wegame.common.ui.WGEmptyView;
import com.tencent.wegame.common.ui.dialog.WGDialogHelper;
import com.tencent.wegame.common.utils.StatisticUtils;
import com.tencent.wegame.framework.app.fragment.WGFragment;
import com.tencent.wegame.util.ActivityOpenHelper;

import java.util.ArrayList;

/**
 * Lists recently visited channels and reacts to a tap on a channel in one of two modes. With no
 * shareData, the tap opens the channel's chat. With shareData set through setShareData, the tap
 * shows a send-to-channel confirmation dialog that depends on the share type, and its positive
 * button shares the data into the tapped channel. shareData is read at tap time, so it only needs
 * to be set before the first tap.
 */
public class ChannelRecentVisitFragment extends WGFragment {
    private static final String TAG = ChannelRecentVisitFragment.class.getSimpleName();

    private PullToRefreshRecyclerView recyclerView;
    private ChannelRecentVisitAdapter adapter;

    /**
     * Null means plain browsing. When it is set, taps share instead of opening the chat.
     */
    private ShareData shareData;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMtaMode(MtaMode.EI_WITH_DURATION);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_channel_recent_visit, container, false);

        initList(view);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    private void initList(View view) {
        recyclerView = view.findViewById(R.id.pull_recycler);

        adapter = new ChannelRecentVisitAdapter(getActivity());

        // The empty view fills the list in mode 1 and shows when the adapter has no items.
        WGEmptyView emptyView = new WGEmptyView(getContext());
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        emptyView.updateViewMode(1);
        adapter.setEmptyView(emptyView);

        // The first flag keeps headers visible while the empty view shows; the second keeps
        // footers hidden.
        adapter.setHeaderFooterEmpty(true, false);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions whose item is not a ChannelBean are ignored.
                if (adapter.getItem(position) instanceof ChannelBean) {
                    final ChannelBean bean = (ChannelBean) adapter.getItem(position);
                    // getActivity is null once the fragment is detached, and then the tap is
                    // dropped.
                    if (bean == null || getActivity() == null) {
                        return;
                    }
                    if (shareData != null) {
                        // Type 1 puts the data, turned into text, in the dialog's message view.
                        // Null data becomes the text "null".
                        if (shareData.type == 1) {
                            DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                        ActivityOpenHelper.openVoiceChatShare(getActivity(), bean.channel_id, shareData);
                                    }
                                }
                            };

                            View messageView = WGDialogHelper.showSelectDialogWithImg(getActivity(), ContextHolder.getApplicationContext().getString(R.string.share_to), bean.channel_name, "", shareData.data + "", ContextHolder.getApplicationContext().getString(R.string.cancel), ContextHolder.getApplicationContext().getString(R.string.send), clickListener).findViewById(R.id.tv_message);

                            // The message is limited to two lines on a background color, and is
                            // styled only when the view found is a TextView.
                            if (messageView instanceof TextView) {
                                ((TextView) messageView).setMaxLines(2);
                                messageView.setBackgroundColor(ContextHolder.getApplicationContext().getResources().getColor(R.color.textbg_GJ));
                                // Text matching the web URL pattern gets color C5, and any other
                                // text gets C2. The text size is T4 either way.
                                if (Patterns.WEB_URL.matcher(shareData.data + "").matches()) {
                                    ((TextView) messageView).setTextColor(ContextHolder.getApplicationContext().getResources().getColor(R.color.C5_GJ));
                                    ((TextView) messageView).setTextSize(TypedValue.COMPLEX_UNIT_PX, ContextHolder.getApplicationContext().getResources().getDimension(R.dimen.T4_GJ));
                                } else {
                                    ((TextView) messageView).setTextColor(ContextHolder.getApplicationContext().getResources().getColor(R.color.C2_GJ));
                                    ((TextView) messageView).setTextSize(TypedValue.COMPLEX_UNIT_PX, ContextHolder.getApplicationContext().getResources().getDimension(R.dimen.T4_GJ));

                                }
                            }
                        } else if (shareData.type == 2) {
                            DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                        ActivityOpenHelper.openVoiceChatShare(getActivity(), bean.channel_id, shareData);
                                    }
                                }
                            };
                            // Unlike type 1, the data string goes in the argument right after the
                            // channel name, and the message argument is empty.
                            WGDialogHelper.showSelectDialogWithImg(getActivity(), ContextHolder.getApplicationContext().getString(R.string.share_to), bean.channel_name + "", shareData.data + "", "", ContextHolder.getApplicationContext().getString(R.string.cancel), ContextHolder.getApplicationContext().getString(R.string.send), clickListener);

                        } else if (shareData.type == 3) {
                            // Type 3 needs an ArrayList, whose size fills the share_img_to title;
                            // three items give that string formatted with 3. Other data shows no
                            // dialog.
                            if (shareData.data instanceof ArrayList) {
                                DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (which == DialogInterface.BUTTON_POSITIVE) {
                                            ActivityOpenHelper.openVoiceChatShare(getActivity(), bean.channel_id, shareData);
                                        }
                                    }
                                };
                                WGDialogHelper.showSelectDialogWithImg(getActivity(), ContextHolder.getApplicationContext().getString(R.string.share_img_to, ((ArrayList) shareData.data).size()), bean.channel_name + "", "", "", ContextHolder.getApplicationContext().getString(R.string.cancel), ContextHolder.getApplicationContext().getString(R.string.send), clickListener);
                            }
                        }
                    } else {
                        // Plain browsing opens the channel chat and reports the visit.
                        ActivityOpenHelper.openChatLauncherDefault(getActivity(), bean.channel_id);
                        StatisticUtils.report(300, 23483);
                    }
                }
            }
        });

        recyclerView.initAdapter(adapter);
    }

    /**
     * Returns this so it can be chained on creation, as in new
     * ChannelRecentVisitFragment().setShareData(data).
     */
    public ChannelRecentVisitFragment setShareData(ShareData shareData) {
        this.shareData = shareData;
        return this;
    }
}
