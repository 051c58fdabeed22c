/*
 * Chat list adapter on the pull-to-refresh base that builds one view holder per message type.
 * Whether it builds plain or bubble holders depends on the chatType of a ChatWrapper shared with
 * every holder. Binding hands each holder the previous item's message first and then the item
 * itself. The paging hooks return null or false or do nothing, so items come only from the list
 * passed to the constructor.
 */
package com.tencent.wegame.gamevoice.chat.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.wegame.common.recyclerview.ProtocolWrapper;
import com.tencent.wegame.common.recyclerview.PullToRefreshAdapter;
import com.tencent.wegame.gamevoice.chat.entity.ChatItem;
import com.tencent.wegame.gamevoice.chat.props.ChatWrapper;
import com.tencent.wegame.gamevoice.chat.props.Type;
import com.tencent.wegame.gamevoice.chat.view.holder.ChatItemViewHolder;

import java.util.List;

public class ChatRecyclerAdapter extends PullToRefreshAdapter<ChatItem, BaseViewHolder> {

    private ChatWrapper chatWrapper;

    public ChatRecyclerAdapter(List<ChatItem> items, ChatWrapper wrapper) {
        super(items);
        this.chatWrapper = wrapper;
    }

    @Override
    protected int getDefItemViewType(int position) {
        // The item's own type field is the view type, so createChatViewHolder receives it as
        // viewType.
        return getItem(position).type;
    }

    @Override
    protected void convert(BaseViewHolder holder, ChatItem s) {
        // The cast relies on onCreateDefViewHolder, which returns the ChatItemViewHolder built by
        // createChatViewHolder.
        ChatItemViewHolder chatItemViewHolder = (ChatItemViewHolder) holder;

        bindChatItem(chatItemViewHolder, s);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createChatViewHolder(parent, viewType);
    }

    protected void bindChatItem(ChatItemViewHolder holder, ChatItem item) {
        if (holder != null) {
            // Layout position counts header rows, so they are subtracted. With one header, layout
            // position 3 is item 2 and gets item 1's msg, while item 0 gets null.
            int position = holder.getLayoutPosition() - getHeaderLayoutCount();
            // The previous message is passed so the holder can compare against it
            holder.bindMsg(position > 0 ? getItem(position - 1).msg : null);
            holder.bindItem(item);
        }
    }

    protected ChatItemViewHolder createChatViewHolder(ViewGroup parent, int viewType) {
        ChatItemViewHolder holder;

        // chatType 0 picks the plain holder; any other value picks the bubble holder for the same
        // viewType.
        if (chatWrapper.chatType == 0) {
            holder = Type.createChatItemViewHolder(parent.getContext(), viewType);
        } else {
            holder = Type.createBubbleViewHolder(parent.getContext(), viewType);
        }

        holder.bindWrapper(chatWrapper);

        return holder;
    }

    /**
     * Only changes the shared wrapper's chatType; holders already built keep their class, and
     * nothing here redraws the list.
     */
    public void setChatMode(int mode) {
        if (chatWrapper != null) {
            if (chatWrapper.chatType != mode) {
                chatWrapper.chatType = mode;
            }
        }
    }

    public int getChatMode() {
        // Falls back to 0, the plain mode, when no wrapper was given.
        return (chatWrapper != null) ? chatWrapper.chatType : 0;
    }

    @Override
    protected ProtocolWrapper getProtocolWrapper() {
        return null;
    }

    @Override
    protected boolean isScrollFinish(Object result) {
        return false;
    }

    @Override
    protected List<ChatItem> resolveData(Object data) {
        return null;
    }

    @Override
    protected void updateParam(Object data) {

    }

    @Override
    protected void resetParam() {

    }
}
