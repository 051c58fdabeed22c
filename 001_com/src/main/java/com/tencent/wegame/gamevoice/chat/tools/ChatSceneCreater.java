/*
 * Provides one shared factory that picks the chat fragment for a scene and attaches the chat
 * properties to it as fragment arguments.
 */
package com.tencent.wegame.gamevoice.chat.tools;

import android.os.Bundle;

import com.tencent.wegame.bean.ChatProps;
import com.tencent.wegame.gamevoice.chat.base.BaseChatFragment;
import com.tencent.wegame.gamevoice.chat.scene.EmptyChatFragment;
import com.tencent.wegame.gamevoice.chat.scene.VoiceChatFragment;

public class ChatSceneCreater {

    private ChatSceneCreater() {

    }

    public static ChatSceneCreater getInstance() {
        return CreaterInstance.sInstance;
    }

    /**
     * Null props give null. Only the voice-room scene gets VoiceChatFragment, and every other
     * scene falls back to EmptyChatFragment. The props are stored under the key CHAT_PROPS, so
     * they must be serializable, and a fragment reading them has to use that same key.
     */
    public BaseChatFragment createChatFragment(ChatProps props) {
        if (props == null) {
            return null;
        }

        BaseChatFragment chatFragment;
        switch (props.scene) {
            case CHAT_VOICE_ROOM:
                chatFragment = new VoiceChatFragment();
                break;
            default:
                chatFragment = new EmptyChatFragment();
                break;
        }

        Bundle args = new Bundle();
        args.putSerializable("CHAT_PROPS", props);
        chatFragment.setArguments(args);

        return chatFragment;
    }

    /**
     * Holder class, so the instance is created the first time getInstance touches it.
     */
    private static class CreaterInstance {
        static ChatSceneCreater sInstance = new ChatSceneCreater();
    }
}
