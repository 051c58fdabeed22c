/*
 * Sends analytics events for the results of feeds, forwards and comments. Each report starts from
 * the game id and the topic type and adds its own fields as strings. It then logs the event at
 * debug level and passes it to MtaHelper under the event's enum name. Each report body runs in a
 * try block, so an error while building or sending is printed rather than thrown to the caller.
 */
package com.tencent.gamemgc.ttxd.sociaty.edit.v2;

import android.text.TextUtils;

import com.tencent.gamemgc.common.mta.MGCMTAEvent;
import com.tencent.gamemgc.common.mta.MtaHelper;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.model.weibosvr.FeedItemParcel;

import java.util.Properties;

public class FeedEditReportHelper {

    private static final String TAG = "mgcdev|FeedEditReportHelper";

    private int gameId;

    public FeedEditReportHelper(int gameId) {
        this.gameId = gameId;
    }

    private void sendMtaEvent(String eventId, Properties props) {
        // The debug log shows the event name and every property before it is sent.
        ALog.debug(TAG, String.format("[MTA] %s = %s", eventId, props));
        MtaHelper.trackEventWithProps(eventId, props);
    }

    /**
     * Fields shared by all three reports; values are strings because Properties holds text.
     */
    private Properties buildBaseProperties() {
        Properties props = new Properties();
        props.setProperty("gameId", String.valueOf(gameId));
        props.setProperty("topicType", String.valueOf(FeedItemParcel.getTopicType()));

        return props;
    }

    void reportPubFeedResult(
            String feedId,
            long timestampInMS,
            boolean hasPics,
            int visibleScope,
            String errorPhase,
            Integer errorCode) {
        try {
            Properties props = buildBaseProperties();
            // An empty or null feed id is stored as the text null, since Properties rejects null
            // values.
            props.setProperty("feedId", TextUtils.isEmpty(feedId) ? "null" : feedId);
            // Kept in milliseconds as given; the caller chooses the clock.
            props.setProperty("timestampInMS", String.valueOf(timestampInMS));
            props.setProperty("hasPics", String.valueOf(hasPics));
            props.setProperty("visibleScope", String.valueOf(visibleScope));
            props.setProperty("errorPhase", errorPhase);
            props.setProperty("errorCode", errorCode.toString());
            // The event name is the enum constant's name, so renaming a constant changes the
            // reported event.
            sendMtaEvent(MGCMTAEvent.xdSociatyEvent.SOCIATY_PUB_FEED_RESULT.name(), props);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void reportReferFeedResult(
            String feedId,
            long timestampInMS,
            String referFeedId,
            int visibleScope,
            Integer errorCode) {
        try {
            Properties props = buildBaseProperties();
            props.setProperty("feedId", TextUtils.isEmpty(feedId) ? "null" : feedId);
            props.setProperty("timestampInMS", String.valueOf(timestampInMS));
            props.setProperty("referFeedId", referFeedId);
            props.setProperty("visibleScope", String.valueOf(visibleScope));
            props.setProperty("errorCode", errorCode.toString());
            sendMtaEvent(MGCMTAEvent.xdSociatyEvent.SOCIATY_PUB_REFER_FEED_RESULT.name(), props);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void reportCommentResult(
            String feedId,
            long timestampInMS,
            Integer errorCode) {
        try {
            Properties props = buildBaseProperties();
            props.setProperty("feedId", feedId);
            props.setProperty("timestampInMS", String.valueOf(timestampInMS));
            props.setProperty("errorCode", errorCode.toString());
            sendMtaEvent(MGCMTAEvent.xdSociatyEvent.SOCIATY_PUB_COMMENT_RESULT.name(), props);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
