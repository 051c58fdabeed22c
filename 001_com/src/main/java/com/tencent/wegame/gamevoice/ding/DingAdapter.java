/*
 * Drives the paged ding message list and its per-item actions. For each request the
 * pull-to-refresh base class calls getProtocolWrapper; it then calls resolveData for the items,
 * updateParam for the next cursor and isScrollFinish to stop paging. pageIndex is the shared
 * cursor, and resetParam rewinds it to 0. Long-pressing an item, for members or owners only, opens
 * a menu to pin or unpin it or to cancel the ding, and each choice is sent to the server. A pin
 * change reloads the list, while a cancel removes the item locally.
 */
package com.tencent.wegame.gamevoice.ding;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.wegame.common.popwindow.BasePopWindow;
import com.tencent.wegame.common.popwindow.FuncImgPopWindow;
import com.tencent.wegame.common.popwindow.PopMenu;
import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.common.recyclerview.ProtocolWrapper;
import com.tencent.wegame.common.recyclerview.PullToRefreshAdapter;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.common.utils.DeviceUtils;
import com.tencent.wegame.common.utils.StatisticUtils;
import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.gamevoice.chat.entity.Identity;
import com.tencent.wegame.gamevoice.chat.tools.MsgParser;
import com.tencent.wegame.gamevoice.ding.protocol.CancelDingMsgProtocol;
import com.tencent.wegame.gamevoice.ding.protocol.GetDingMsgListProtocol;
import com.tencent.wegame.gamevoice.ding.protocol.SetTopDingMsgProtocol;
import com.tencent.wegame.gamevoice.ding.protocol.pb.DingMsgItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

public class DingAdapter extends PullToRefreshAdapter<DingMsgItem, BaseViewHolder> implements AdapterCallback {
    private DingContext context;
    private int pageIndex;

    /**
     * True only until the first wrapper is built: it is passed to that ProtocolWrapper and then
     * cleared.
     */
    private boolean isFirstLoad = true;

    public DingAdapter(DingContext context) {
        super(R.layout.layout_ding_item);
        this.context = context;
        // Registers this adapter as the context's AdapterCallback, so anything holding the context
        // can forward item clicks here.
        this.context.adapterCallback = this;
        setOnItemLongClickListener(longClickListener);
    }

    @Override
    protected ProtocolWrapper getProtocolWrapper() {
        GetDingMsgListProtocol.Param param = new GetDingMsgListProtocol.Param();
        param.channelId = context.channelId;
        param.startIndex = pageIndex;
        // Requests 40 items starting at the cursor, which is the previous response's nextIndex, or
        // 0 after a reset.
        param.size = 40;

        GetDingMsgListProtocol protocol = new GetDingMsgListProtocol();
        ProtocolWrapper wrapper = new ProtocolWrapper(isFirstLoad, param, protocol);
        isFirstLoad = false;
        return wrapper;
    }

    @Override
    protected void resetParam() {
        pageIndex = 0;
    }

    @Override
    protected List<DingMsgItem> resolveData(Object response) {
        List<DingMsgItem> result = new ArrayList<>();
        GetDingMsgListProtocol.Result msgListResult = (GetDingMsgListProtocol.Result) response;

        if (msgListResult.msgList != null) {
            for (int i = 0; i < msgListResult.msgList.size(); i++) {
                DingMsgItem msg = msgListResult.msgList.get(i);

                // Items whose parse returns null, or whose msg_info has no user_info, are dropped,
                // so a page can yield fewer than 40 items. Later code calls msg.getMsgId() on
                // every kept item.
                msg.msg = MsgParser.buildFromMsgInfo(msg.msg_info);
                if (msg.msg != null && msg.msg_info.user_info != null) {
                    result.add(msg);
                }
            }
        }

        return result;
    }

    @Override
    protected void updateParam(Object response) {
        GetDingMsgListProtocol.Result msgListResult = (GetDingMsgListProtocol.Result) response;

        // The server supplies the next start index; the adapter does not compute it from the page
        // size.
        pageIndex = msgListResult.nextIndex;
    }

    @Override
    protected boolean isScrollFinish(Object response) {
        GetDingMsgListProtocol.Result msgListResult = (GetDingMsgListProtocol.Result) response;
        // Any positive isFinish ends paging.
        return msgListResult.isFinish > 0;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, DingMsgItem dingMsgItem) {
        bindItem(baseViewHolder, dingMsgItem);
    }

    public void bindItem(BaseViewHolder holder, DingMsgItem item) {
        // The item layout's root must be a DingItemView, otherwise this cast throws.
        DingItemView itemView = (DingItemView) holder.itemView;

        itemView.bind(context, item);
    }

    @Override
    public void onItemClick(DingMsgItem msg) {
        // Passes the whole loaded list along with the clicked message.
        DingInformationActivity.launch(mContext, context.channelId, mData, msg);
    }

    @Override
    public void onItemLongClick(DingMsgItem msg, View view) {
        showPopMenu(msg, view);
    }

    /**
     * Redraws the whole list if any loaded item carries msgId; an empty list or no match does
     * nothing.
     */
    public void notifyMsgChanged(long msgId) {
        if (mData == null || mData.size() == 0) {
            return;
        }

        // 消息存在时，刷新整个列表
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).msg.getMsgId() == msgId) {
                notifyDataSetChanged();
                return;
            }
        }
    }

    private OnItemLongClickListener longClickListener = new OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
            // Positions outside the loaded data return false, so the long click is not consumed.
            if (position >= 0 && position < mData.size()) {
                DingMsgItem msgItem = mData.get(position);
                showPopMenu(msgItem, view);
                return true;
            }

            return false;
        }
    };

    private void showPopMenu(final DingMsgItem msgItem, View view) {
        Identity identity = context.identity;
        // Users who are neither member nor owner get no menu.
        if (!identity.isMember() && !identity.isOwner()) {
            return;
        }

        List<PopMenu> data = new ArrayList<>();

        PopMenu popMenu = new PopMenu();
        popMenu.id = 1;
        // A null or 0 is_top counts as unpinned and offers pinning; any other value offers
        // unpinning.
        popMenu.text = (msgItem.is_top == null || msgItem.is_top == 0) ? "置顶" : "取消置顶";
        popMenu.drawableResId = (msgItem.is_top == null || msgItem.is_top == 0) ? R.drawable.icon_ding_top : R.drawable.icon_ding_cancel_top;
        data.add(popMenu);

        PopMenu popMenu2 = new PopMenu();
        popMenu2.id = 2;
        popMenu2.text = "取消盯";
        popMenu2.drawableResId = R.drawable.msg_ding_cancel;
        data.add(popMenu2);

        FuncImgPopWindow funcImgPopWindow = FuncImgPopWindow.Builder.defaults(mContext).build();
        funcImgPopWindow.setData(data);
        funcImgPopWindow.setMenuClickCallback(new BasePopWindow.MenuClickCallback() {
            @Override
            public void onMenuClick(int position, PopMenu item) {
                if (item.id == 1) {
                    // Passes the current pin state, with null read as 0, which setTopMsg then
                    // flips.
                    setTopMsg(msgItem.msg.getMsgId(), msgItem.is_top == null ? 0 : msgItem.is_top);
                } else if (item.id == 2) {
                    cancelMsg(msgItem.msg.getMsgId());
                }
            }
        });

        // The offset is 20dp above the view's top, clamped to at most 0. A view at top 10px on a
        // screen where 20dp is 60px gives -50, while any top of 60px or more gives 0.
        int xOffset = view.getTop() - (int) DeviceUtils.dp2px(mContext, 20);
        funcImgPopWindow.showTopRight(view, xOffset >= 0 ? 0 : xOffset);
    }

    private void setTopMsg(long msgId, int setType) {
        // Report 23942 is sent when the current state is 0, that is when pinning; 23943 is sent
        // otherwise.
        if (setType == 0) {
            StatisticUtils.report(600, 23942);
        } else {
            StatisticUtils.report(600, 23943);
        }

        SetTopDingMsgProtocol.Param param = new SetTopDingMsgProtocol.Param();
        // Sends the inverse of the current state: current 0 sends 1, and current 1 sends 0.
        param.setType = 1 - setType;
        param.msgId = msgId;
        param.channelId = context.channelId;

        SetTopDingMsgProtocol protocol = new SetTopDingMsgProtocol();
        protocol.postReq(param, new ProtocolCallback<SetTopDingMsgProtocol.Result>() {
            @Override
            public void onSuccess(SetTopDingMsgProtocol.Result result) {
                handleSuccess(result);
            }

            @Override
            public void onFail(int i, String s, @Nullable SetTopDingMsgProtocol.Result result) {
                handleFailure(i, s, result);
            }

            public void handleSuccess(SetTopDingMsgProtocol.Result result) {
                // On success the list is reloaded from the server rather than patched locally.
                mPullView.refresh();
            }

            public void handleFailure(int errCode, String errMsg, @Nullable SetTopDingMsgProtocol.Result result) {
                // A failure only shows the server's error message; the list is unchanged.
                WGToast.showToast(errMsg);
            }
        });
    }

    private void cancelMsg(final long msgId) {
        CancelDingMsgProtocol.Param param = new CancelDingMsgProtocol.Param();
        param.channelId = context.channelId;
        param.userId = context.userId;
        // A one-element list: the protocol takes a list of message ids, but only this one is
        // cancelled.
        param.msgIds = Arrays.asList(msgId);

        CancelDingMsgProtocol protocol = new CancelDingMsgProtocol();
        protocol.postReq(false, param, new ProtocolCallback<CancelDingMsgProtocol.Result>() {
            @Override
            public void onSuccess(CancelDingMsgProtocol.Result result) {
                handleSuccess(result);
            }

            @Override
            public void onFail(int i, String s, @Nullable CancelDingMsgProtocol.Result result) {
                handleFailure(i, s, result);
            }

            public void handleSuccess(CancelDingMsgProtocol.Result result) {
                // Removes only the first item with this id, then redraws the whole list without
                // reloading from the server.
                for (Iterator<DingMsgItem> iterator = mData.iterator(); iterator.hasNext(); ) {
                    DingMsgItem item = iterator.next();
                    if (item.msg.getMsgId() == msgId) {
                        iterator.remove();
                        break;
                    }
                }

                notifyDataSetChanged();
            }

            public void handleFailure(int errCode, String errMsg, @Nullable CancelDingMsgProtocol.Result result) {
                WGToast.showToast(errMsg);
            }
        });

        // The statistics report is sent right after the request is posted, before its result is
        // known.
        Properties properties = new Properties();
        properties.put("userId,", context.userId);
        properties.put("msgId", msgId);
        properties.put("channelId", context.channelId);
        StatisticUtils.report(600, 23905, properties);
    }

}
