/*
 * Base for every chat row. It inflates the row layout, attaches the status and time views, and
 * offers a long-press menu for copying, deleting and pinning a message to the channel wall. Calls
 * must come in order: the constructor inflates, bindWrapper attaches the shared ChatWrapper and
 * finds the status and time views, and bind stores the item and its Msg, which every later action
 * reads. A deletion is reported by posting DEL_CHAT_MSG with the message on the default event bus,
 * either after the server accepts it or at once for a message with no server id.
 */
package com.tencent.wegame.gamevoice.chat.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.ClipboardManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tencent.common.log.TLog;
import com.tencent.wegame.bean.ChannelBean;
import com.tencent.wegame.common.eventbus.WGEventBus;
import com.tencent.wegame.common.popwindow.BasePopWindow;
import com.tencent.wegame.common.popwindow.FuncImgPopWindow;
import com.tencent.wegame.common.popwindow.PopMenu;
import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.common.protocol.ProtocolResult;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.common.utils.CollectionUtils;
import com.tencent.wegame.common.utils.DateUtil;
import com.tencent.wegame.common.utils.DeviceUtils;
import com.tencent.wegame.common.utils.StatisticUtils;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.SessionServiceProtocol;
import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.gamevoice.chat.entity.ChatItem;
import com.tencent.wegame.gamevoice.chat.props.ChatWrapper;
import com.tencent.wegame.gamevoice.ding.protocol.DingMsgProtocol;
import com.tencent.wegame.gamevoice.protocol.ChannelDelMsgProtocol;
import com.tencent.wegame.greendao.model.Msg;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天项基类，负责处理一些公共事项，比如显示状态、时间、删除等
 *
 */

public abstract class BaseChatItemView implements View.OnClickListener {
    /**
     * Read from getLayoutRes during construction; 0 means no layout, which leaves contentView null
     * and skips binding.
     */
    private final int layoutRes;
    protected Msg msg;
    protected Msg prevMsg;

    protected TextView timeView;
    protected StatusView statusView;
    protected ChatItem chatItem;

    protected ChatWrapper wrapper;

    public View contentView;

    protected Context context;

    public BaseChatItemView(Context context){
        this.context = context;
        // getLayoutRes runs inside the base constructor before subclass fields are initialised, so
        // overrides must not read their own instance fields.
        layoutRes = getLayoutRes();
        inflateLayout(context);
    }

    protected void inflateLayout(Context context){
        if(layoutRes != 0){
            // Inflated without a parent, so the layout params are set by hand below.
            contentView = LayoutInflater.from(context).inflate(layoutRes, null, false);
        }
        if(contentView == null){
            return;
        }

        // Each row fills the list width with wrap-content height and is inset on both sides by
        // std_hori_margin_GJ.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = params.rightMargin = getContext().getResources().getDimensionPixelSize(R.dimen.std_hori_margin_GJ);
        contentView.setLayoutParams(params);

        // Binds annotated fields, such as the bubble row's time view, against the inflated layout.
        ButterKnife.bind(this, contentView);
    }

    /**
     * 重新发送，由外部调用
     */
    public void resend() {
        // Sets status -1 and refreshes the status view before asking viewAction to update the
        // message state; bind must have set msg first.
        updateStatus(-1);
        if (wrapper.viewAction != null) {
            wrapper.viewAction.updateMsgState(msg, false, true);
        }
    }

    /**
     * 更新聊天记录发送状态，同时通过StatusView重新设置状态
     *
     * @param status 消息发送状态
     */
    protected void updateStatus(int status){
        msg.setStatus(status);
        if (statusView != null) {
            statusView.setVisibility(View.VISIBLE);
            // Rebinds the stored chatItem so the status view redraws from the status just written
            // into its message.
            statusView.bindItem(chatItem);
        }
    }

    public void bindWrapper(ChatWrapper w){
        wrapper = w;

        if(contentView != null){
            // Looked up on every call; bind and updateStatus read these fields afterwards.
            timeView = (TextView) contentView.findViewById(R.id.time);
            statusView = (StatusView) contentView.findViewById(R.id.status);
        }

        if(statusView != null) {
            // Gives the status view a back-reference to this row and the same wrapper.
            statusView.setChatItemView(this);
            statusView.setWrapper(wrapper);
        }
    }

    public void setPrevMsg(Msg msg){
        prevMsg = msg;
    }

    public void bind(ChatItem item){
        this.chatItem = item;
        this.msg = item.msg;

        if(statusView != null) {
            statusView.bindItem(item);
        }

        // Times of 0 or less leave the time view's text unchanged; other times are seconds, scaled
        // to milliseconds for formatting.
        if(timeView != null && msg.getTime() > 0) {
            timeView.setText(context.getString(R.string.time_desc, DateUtil.getFormatTime(msg.getTime() * 1000)));
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 对指定view添加长按弹出菜单事件
     */
    protected void bindLongClick(View view){
        if(view != null) {
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return showPopMenu(v);
                }
            });
        }
    }

    /**
     * Builds the menu from the message and the user's rights. Copy (id 3) is offered for type 0.
     * Managers (permission 0) also get delete (id 1) for types 0 and 6, and pin to wall (id 2)
     * when the message also has a server id above 0. Example: a non-manager on a type 6 message
     * gets an empty list, so the method returns false and the long press is not consumed.
     */
    protected boolean showPopMenu(View anchor) {
        // 管理员可删除、钉墙，文本消息可复制
        boolean isMgr = wrapper.permission != null && wrapper.permission.hasPermission(0);
        List<PopMenu> menus = new ArrayList<>();
        FuncImgPopWindow.Builder builder = FuncImgPopWindow.Builder.defaults(context);
        builder.dividerWidth(0);
        builder.itemMargin((int) DeviceUtils.dp2px(context, 12));
        builder.textSize(10);
        FuncImgPopWindow menu = builder.build();

        PopMenu copy = new PopMenu();
        if (msg.getType() == 0) {
            copy.id = 3;
            copy.drawableResId = R.drawable.msg_copy;
            copy.text = "复制";
            menus.add(copy);
        }
        if (isMgr) {
            if (msg.getType() == 0 || msg.getType() == 6) {
                // 删除
                PopMenu deleteMenu = new PopMenu();
                deleteMenu.id = 1;
                deleteMenu.drawableResId = R.drawable.msg_delete;
                deleteMenu.text = "删除";
                menus.add(deleteMenu);
            }

            // 频道墙
            if (msg.getMsgId() > 0 && (msg.getType() == 6 || msg.getType() == 0)) {
                PopMenu wall = new PopMenu();
                wall.id = 2;
                wall.drawableResId = R.drawable.ding_btn_selector;
                wall.text = "钉墙";
                menus.add(wall);
            }
        }

        // Returning true tells the long-click listener that the event was consumed.
        if (!CollectionUtils.isEmpty(menus)) {
            menu.setData(menus);
            menu.setMenuClickCallback(new BasePopWindow.MenuClickCallback() {
                @Override
                public void onMenuClick(int i, PopMenu menu) {
                    if (menu.id == 1) {
                        deleteMsg();

                        // 删除消息统计
                        StatisticUtils.report("600", "23482");
                    } else if (menu.id == 2) {
                        dingMsg();
                    } else if (menu.id == 3) {
                        copyToClipboard(getContext(), msg.getContent());
                    }
                }
            });

            // 在长按的view上方居中显示菜单
            menu.showTopCenter(anchor,computeOffset(anchor));
            return true;
        }

        return false;
    }

    /**
     * 复制文本
     */
    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Leading and trailing whitespace is trimmed before copying.
        clip.setText(text.trim());
    }

    /**
     * 删除消息，有服务端消息id时请求服务器删除，否则仅本地删除
     */
    private void deleteMsg() {
        final long msgId = msg.getMsgId();
        ChannelBean channelBean= ChatWrapper.getChannelBean(wrapper);
        // The channel id falls back to 0 when the wrapper has no channel bean.
        final long cid = channelBean != null ? channelBean.channel_id : 0;

        // Message id 0 means the message has no server id, so it is removed only locally through
        // notifyDelete.
        if (msgId != 0) {
            ChannelDelMsgProtocol protocol = new ChannelDelMsgProtocol();
            ChannelDelMsgProtocol.Param param = new ChannelDelMsgProtocol.Param();
            param.channel_id = cid;
            // The single id is sent as a decimal string in msg_ids.
            param.msg_ids = msgId + "";
            protocol.postReq(param, new ProtocolCallback<ProtocolResult>() {
                @Override
                public void onFail(int status, String reason, @Nullable ProtocolResult result) {
                    handleFail(status, reason, result);
                }

                @Override
                public void onSuccess(ProtocolResult result) {
                    handleSuccess(result);
                }

                public void handleSuccess(ProtocolResult r) {
                    // A successful reply can still carry a non-zero result; only 0 posts the
                    // delete event, and any other value shows the server's error message.
                    if (r.result == 0) {
                        WGEventBus.getDefault().post("DEL_CHAT_MSG", msg);
                        TLog.i("BaseChatItemView", "success del msg " + msgId + " cid " + cid);
                    } else {
                        showToast(r.errMsg);
                        TLog.i("BaseChatItemView", "failed del msg " + msgId + " cid " + cid + " , result " + r.result + " reason " + r.errMsg);
                    }
                }

                public void handleFail(int status, String reason, @Nullable ProtocolResult result) {
                    showToast(reason);
                    TLog.i("BaseChatItemView", "failed del msg " + msgId + " cid " + cid + " , reason " + reason);
                }
            });

        } else {
            notifyDelete();
            TLog.i("BaseChatItemView", "del local msg " + msgId + " cid " + cid);
        }
    }

    private void dingMsg() {
        final long msgId = msg.getMsgId();
        ChannelBean channelBean= ChatWrapper.getChannelBean(wrapper);
        final long cid = channelBean != null ? channelBean.channel_id : 0;

        DingMsgProtocol.Param param = new DingMsgProtocol.Param();
        // The channel id is narrowed to int for this request.
        param.channelId = (int) cid;
        param.userId = WGServiceManager.getService(SessionServiceProtocol.class).getUserName();
        param.msgId = msgId;
        DingMsgProtocol protocol = new DingMsgProtocol();
        // The statistics report after this call is sent when the request is posted, whatever its
        // outcome.
        protocol.postReq(false, param, new ProtocolCallback<DingMsgProtocol.Result>() {
            public void handleSuccess(DingMsgProtocol.Result r) {
                showToast("已钉成功，可在频道墙查看！");
            }

            public void handleFail(int status, String reason, @Nullable DingMsgProtocol.Result result) {
                showToast(reason);
            }


            @Override
            public void onSuccess(DingMsgProtocol.Result result) {
                handleSuccess(result);
            }

            @Override
            public void onFail(int i, String s, @Nullable DingMsgProtocol.Result result) {
                handleFail(i, s, result);
            }
        });

        // 钉墙消息统计
        StatisticUtils.report(600, 23499);
    }

    protected void notifyDelete(){
        // Posts the same event the server path posts on success, so listeners treat both kinds of
        // deletion alike.
        WGEventBus.getDefault().post("DEL_CHAT_MSG", msg);
    }

    public View getContentView() {
        return contentView;
    }
    /**
     * Called from the base constructor, so an override must not depend on subclass state.
     */
    protected abstract int getLayoutRes();

    /**
     * 计算长按item时popWindow的偏移量
     */
    private int computeOffset(View anchor) {
        int offset = 0;
        // Only a row whose top lies above its parent's top, meaning it is partly scrolled out,
        // gets an offset; otherwise the result is 0.
        if (anchor != null && contentView != null && contentView.getTop() < 0) {
            int top = 0;
            View v = anchor;
            // Sums getTop from the anchor up through its parents to contentView, giving the
            // anchor's top within the row.
            while (v != null && v != contentView) {
                top += v.getTop();
                v = (View)v.getParent();
            }

            // Example: a row top of -100 and an anchor at 40 in the row give -60, how far the
            // anchor sits above the parent's top; an anchor at 150 gives 50, which is clamped to
            // 0.
            offset = top - Math.abs(contentView.getTop());
            if (offset >= 0) {
                offset = 0;
            }
        }

        return offset;
    }

    public Context getContext() {
        return context;
    }

    /**
     * 显示提示信息，非Activity环境下使用系统悬浮Toast
     */
    protected void showToast(CharSequence msg) {
        // A null wrapper or chat context also falls through to the system alert toast.
        if (wrapper != null && wrapper.chatContext != null && wrapper.chatContext.context instanceof Activity) {
            WGToast.showToast(msg);
        } else {
            WGToast.showSystemAlertToast(msg);
        }
    }
}
