/*
 * Publish panel that acts as its own CommentPanelListener. onPublish stamps the message with two
 * newly generated native ids and calls publish. publish marks the message as type 0 for the
 * current channel, hands it to ChannelResourcePubManager, broadcasts "ChannelPublish" event 4 with
 * the message, and closes the host activity if it is a TActivity. setchannelId must be called
 * before publishing; until then the channel id is 0.
 */
package com.tencent.gamejoy.ui.channel.module;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventSource;
import com.tencent.gamejoy.business.channel.publish.ChannelResourcePubManager;
import com.tencent.gamejoy.model.channel.ChannelPublishMsg;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.bbs.TopicMsg;
import com.tencent.gamejoy.ui.global.widget.GameJoyPublishPanel;

public class ChannelPublishPanel extends GameJoyPublishPanel implements
        GameJoyPublishPanel.CommentPanelListener {

    private static final String TAG = ChannelPublishPanel.class.getSimpleName();
    private long channelId;

    private TopicMsg topicMsg;
    private Context context;

    public ChannelPublishPanel(Context context) {
        // The delegated constructor already stores the context and runs init.
        this(context, null);
        this.context = context;
    }

    public ChannelPublishPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        // Registers this panel as the inherited listener, so the panel's own publish and cancel
        // actions come back here.
        commentPanelListener = this;
        topicMsg = new TopicMsg();
    }

    public void setchannelId(long channelId) {
        this.channelId = channelId;
    }



    @Override
    public void onPublish(ChannelPublishMsg msg) {
        if (msg != null) {
            // The two ids are generated by separate calls, one kept locally and one sent to the
            // server.
            msg.nativePubId = ChannelPublishMsg.generateNativePubId();
            msg.nativePubIdForServer = ChannelPublishMsg.generateNativePubId();
        }
        publish(msg);
    }

    @Override
    public void onCancel() {

    }

    public void publish(ChannelPublishMsg msg) {
        if (msg != null) {
            msg.publishType = 0;
            // Overwrites any channel id already in the message with the one from setchannelId.
            msg.pindao_id = channelId;
            ChannelResourcePubManager.getInstance().publish(msg);
            // Broadcast only after the manager has the message; listeners receive the message
            // itself as the event parameter.
            EventCenter.getInstance().notify(new EventSource("ChannelPublish"),
                    4, null, msg);            
            if (context != null && context instanceof TActivity) {
                ((TActivity) context).finish();
            }
        }
    }

}
