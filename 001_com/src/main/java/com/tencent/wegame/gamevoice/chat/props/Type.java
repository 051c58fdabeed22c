/*
 * Maps message types to UI view types and builds the matching chat item holders. getViewType looks
 * up a message type in a static table and falls back to 1. Its result goes to
 * createChatItemViewHolder or createBubbleViewHolder, which pick a plain or bubble view for that
 * UI type. Both factories handle the same cases. They send every other UI type, including 1, 12
 * and 13, to a system-message view.
 */
package com.tencent.wegame.gamevoice.chat.props;

import android.content.Context;
import android.util.SparseIntArray;

import com.tencent.wegame.gamevoice.chat.view.ImageChatItemBubbleView;
import com.tencent.wegame.gamevoice.chat.view.ImageChatItemView;
import com.tencent.wegame.gamevoice.chat.view.NoteChatItemView;
import com.tencent.wegame.gamevoice.chat.view.NotifyMessageChatItemView;
import com.tencent.wegame.gamevoice.chat.view.QuickBattleChatItemBubbleView;
import com.tencent.wegame.gamevoice.chat.view.QuickBattleChatItemView;
import com.tencent.wegame.gamevoice.chat.view.SystemChatItemBubbleView;
import com.tencent.wegame.gamevoice.chat.view.SystemChatItemView;
import com.tencent.wegame.gamevoice.chat.view.SystemHistoryDividerChatItemView;
import com.tencent.wegame.gamevoice.chat.view.VoiceChatItemBubbleView;
import com.tencent.wegame.gamevoice.chat.view.VoiceChatItemView;
import com.tencent.wegame.gamevoice.chat.view.holder.ChatItemViewHolder;

public class Type {

    public class Msg {
    }

    public class UI {
    }

    /**
     * Filled once by the static block when the class loads and only read afterwards;
     * SparseIntArray avoids boxing the int keys.
     */
    private static SparseIntArray typeMap = new SparseIntArray();

    // 消息类型 -> 界面类型，未登记的类型按 1 处理
    static {
        // Every key from -11 to 0 has an entry, but among positive keys only 5 and 6 do, so any
        // other positive type falls back to 1.
        typeMap.put(-11, 1);
        typeMap.put(-10, 2);
        typeMap.put(-9, 1);
        typeMap.put(-8, 1);
        typeMap.put(-7, 13);
        typeMap.put(-6, 14);
        typeMap.put(-5, 12);
        typeMap.put(-4, 1);
        typeMap.put(-3, 1);
        typeMap.put(-2, 10);
        typeMap.put(-1, 9);
        typeMap.put(0, 2);
        typeMap.put(5, 7);
        typeMap.put(6, 8);
    }

    public static int getViewType(int vType) {
        // Example: getViewType(5) returns 7 and getViewType(-6) returns 14, while an unlisted type
        // such as 3 returns 1.
        return typeMap.get(vType, 1);
    }

    /**
     * Wraps a new plain view in a new holder on every call; UI types without a case, such as 1, 12
     * (from -5) and 13 (from -7), get a SystemChatItemView.
     */
    public static ChatItemViewHolder createChatItemViewHolder(Context context, int vType) {
        ChatItemViewHolder chatItemViewHolder = null;
        switch (vType) {
            case 2:
                chatItemViewHolder = new ChatItemViewHolder(new VoiceChatItemView(context));
                break;
            case 7:
                chatItemViewHolder = new ChatItemViewHolder(new QuickBattleChatItemView(context));
                break;
            case 8:
                chatItemViewHolder = new ChatItemViewHolder(new ImageChatItemView(context));
                break;
            case 9:
                chatItemViewHolder = new ChatItemViewHolder(new SystemHistoryDividerChatItemView(context));
                break;
            case 10:
                chatItemViewHolder = new ChatItemViewHolder(new NotifyMessageChatItemView(context));
                break;
            case 14:
                chatItemViewHolder = new ChatItemViewHolder(new NoteChatItemView(context));
                break;
            default:
                chatItemViewHolder = new ChatItemViewHolder(new SystemChatItemView(context));
                break;
        }
        return chatItemViewHolder;
    }

    /**
     * Has the same cases as createChatItemViewHolder, but types 2, 7, 8 and the default use bubble
     * variants, while 9, 10 and 14 reuse the plain factory's views.
     */
    public static ChatItemViewHolder createBubbleViewHolder(Context context, int vType) {
        ChatItemViewHolder chatItemViewHolder = null;
        switch (vType) {
            case 2:
                chatItemViewHolder = new ChatItemViewHolder(new VoiceChatItemBubbleView(context));
                break;
            case 7:
                chatItemViewHolder = new ChatItemViewHolder(new QuickBattleChatItemBubbleView(context));
                break;
            case 8:
                chatItemViewHolder = new ChatItemViewHolder(new ImageChatItemBubbleView(context));
                break;
            case 9:
                chatItemViewHolder = new ChatItemViewHolder(new SystemHistoryDividerChatItemView(context));
                break;
            case 10:
                chatItemViewHolder = new ChatItemViewHolder(new NotifyMessageChatItemView(context));
                break;
            case 14:
                chatItemViewHolder = new ChatItemViewHolder(new NoteChatItemView(context));
                break;
            default:
                chatItemViewHolder = new ChatItemViewHolder(new SystemChatItemBubbleView(context));
                break;
        }
        return chatItemViewHolder;
    }


}
