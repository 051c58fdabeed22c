/*
 * Sends analytics events for topic pages through MtaHelper, each as an event id plus a Properties
 * bag. Most methods start from buildBaseProperties, which reads game id, topic type and topic id
 * from the shared TopicContext at call time. They then add event-specific keys and pass the bag to
 * track, which logs it and then reports it. The nested enums name click positions, sources and
 * error phases, and most events send a constant's name rather than its number. Publishing a trend
 * also starts a background check of whether the device looks like an emulator, and that result is
 * reported as a separate event.
 */
package com.tencent.gamemgc.activity.topic;

import android.text.TextUtils;

import com.squareup.wire1.ProtoEnum;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamemgc.common.mta.MtaHelper;
import com.tencent.gamemgc.common.util.AntiEmulator;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.mgcproto.commentsvr.pk_topic_type;

import java.util.Properties;

public class TopicReportHelper {

    /**
     * Read on every event rather than copied, so each event reflects the context's values at the
     * moment it fires.
     */
    private TopicContext topicContext;

    public TopicReportHelper(TopicContext topicContext) {
        this.topicContext = topicContext;
    }

    // region MTA
    private void track(String eventId, Properties properties) {
        // Properties prints through Hashtable.toString, so the log line shows the bag as
        // {key=value, ...}.
        ALog.log("nibbleswan|TopicReportHelper", String.format("[MTA] %s = %s", eventId, properties));
        MtaHelper.trackEventWithProps(eventId, properties);
    }

    /**
     * Properties is a Hashtable, so setProperty throws NullPointerException for a null value. A
     * null topic id therefore aborts the event before track runs.
     */
    private Properties buildBaseProperties() {
        Properties properties = new Properties();
        properties.setProperty("gameId", String.valueOf(topicContext.getAppId()));
        properties.setProperty("topicType", String.valueOf(topicContext.getTopicType()));
        properties.setProperty("topicId", topicContext.getTopicId());
        return properties;
    }
    // endregion

    // region 布告栏
    public void publishTrend(boolean hasPics, pk_topic_type supportSide) {
        // Event methods wrap their work in try/catch, so a reporting error such as a null argument
        // only prints a stack trace; exTabClick is the one public event method without this guard.
        try {
            Properties properties = buildBaseProperties();
            properties.setProperty("trendHasPicsAttached", String.valueOf(hasPics));
            properties.setProperty("supportSide", supportSide.name());
            // The event is tracked first, and then a new emulator-check thread is started on every
            // publish. The check never blocks the caller, and repeated publishes run repeated
            // checks.
            track("TOPIC_CLICK_PUBLISH_TREND", properties);

            // 反模拟器
            runEmulatorCheck();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The step at which publishing a trend failed; it is reported by name under errorPhase, next
     * to the numeric errorCode.
     */
    public enum TrendErrorPhase implements ProtoEnum {
        CHECK_INTERVAL(1), UPLOAD_PICS(2), ADD_TREND_PROTO(3), GROUND(4),;

        private final int value;

        private TrendErrorPhase(int value) {
            this.value = value;
        }

        @Override
        public int getValue() {
            return value;
        }
    }

    /**
     * supportSide and errorPhase must be non-null, because name() on null throws and the catch
     * drops the event.
     */
    public void publishTrendResult(boolean hasPics, pk_topic_type supportSide, TrendErrorPhase errorPhase, int errorCode) {
        try {
            Properties properties = buildBaseProperties();
            properties.setProperty("trendHasPicsAttached", String.valueOf(hasPics));
            properties.setProperty("supportSide", supportSide.name());
            properties.setProperty("errorPhase", errorPhase.name());
            properties.setProperty("errorCode", String.valueOf(errorCode));
            track("TOPIC_PUBLISH_TREND_RESULT", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clickPublishComment(String trendId) {
        // Passing null leaves the replyId key out entirely, since TextUtils.isEmpty treats null
        // and an empty string alike.
        clickPublishComment(trendId, null);
    }

    public void clickPublishComment(String trendId, String replyId) {
        try {
            Properties properties = buildBaseProperties();
            // trendId is required: a null throws inside setProperty and the event is dropped,
            // whereas replyId is optional.
            properties.setProperty("trendId", trendId);
            if (!TextUtils.isEmpty(replyId)) {
                properties.setProperty("replyId", replyId);
            }
            track("TOPIC_CLICK_PUBLISH_COMMENT", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public enum CommentErrorPhase implements ProtoEnum {
        CHECK_ARG(1), CHECK_EMPTY(2), CHECK_INTERVAL(3), ADD_COMMENT_PROTO(4), GROUND(5),;

        private final int value;

        private CommentErrorPhase(int value) {
            this.value = value;
        }

        @Override
        public int getValue() {
            return value;
        }
    }

    /**
     * Overload for a comment on the trend itself, with no replyId key.
     */
    public void publishCommentResult(String trendId, CommentErrorPhase errorPhase, int errorCode) {
        publishCommentResult(trendId, null, errorPhase, errorCode);
    }

    /**
     * Same key rules as clickPublishComment, plus the phase name and the numeric error code.
     */
    public void publishCommentResult(String trendId, String replyId, CommentErrorPhase errorPhase, int errorCode) {
        try {
            Properties properties = buildBaseProperties();
            properties.setProperty("trendId", trendId);
            if (!TextUtils.isEmpty(replyId)) {
                properties.setProperty("replyId", replyId);
            }
            properties.setProperty("errorPhase", errorPhase.name());
            properties.setProperty("errorCode", String.valueOf(errorCode));
            track("TOPIC_PUBLISH_COMMENT_RESULT", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public enum EnterTrendDetailSource implements ProtoEnum {
        FROM_TOPIC_ACTIVITY(1), FROM_OTHERS(2);

        private final int value;

        private EnterTrendDetailSource(int value) {
            this.value = value;
        }

        @Override
        public int getValue() {
            return value;
        }
    }

    public void enterTrendDetail(String trendId, EnterTrendDetailSource sourceKey) {
        try {
            Properties properties = buildBaseProperties();
            properties.setProperty("trendId", trendId);
            // Unlike the other events, this one carries both the numeric value and the constant
            // name; for example, FROM_OTHERS gives enterTrendDetailSource=2 and
            // source=FROM_OTHERS.
            properties.setProperty("enterTrendDetailSource", String.valueOf(sourceKey.getValue()));
            properties.setProperty("source", sourceKey.name());
            track("TOPIC_ENTER_TREND_DETAIL", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public enum PreviewPicsSource implements ProtoEnum {
        TOPIC_FEED(1), TREND_DETAIL(2),;

        private final int value;

        private PreviewPicsSource(int value) {
            this.value = value;
        }

        @Override
        public int getValue() {
            return value;
        }
    }

    public void previewPics(String trendId, PreviewPicsSource source) {
        try {
            Properties properties = buildBaseProperties();
            properties.setProperty("trendId", trendId);
            properties.setProperty("source", source.name());
            track("TOPIC_PREVIEW_PICS", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public enum LikeOrCommentClickPosition implements ProtoEnum {
        ON_TREND(1), BOTTOM_BAR(2), ON_TOPIC_TREND(3), ON_COMMENT_ITEM(4);

        private final int value;

        private LikeOrCommentClickPosition(int value) {
            this.value = value;
        }

        @Override
        public int getValue() {
            return value;
        }
    }

    /**
     * commentId is reported under the replyId key, and only when it is non-empty; source reuses
     * the PreviewPicsSource enum.
     */
    public void addCommentToTrend(String trendId, String commentId, LikeOrCommentClickPosition clickLikeOrCommentPosition, PreviewPicsSource source) {
        try {
            Properties properties = buildBaseProperties();
            properties.setProperty("trendId", trendId);
            if (!TextUtils.isEmpty(commentId)) {
                properties.setProperty("replyId", commentId);
            }
            properties.setProperty("clickPos", clickLikeOrCommentPosition.name());
            properties.setProperty("source", source.name());
            track("TOPIC_ADD_COMMENT_TO_TREND", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void likeTrend(String trendId, LikeOrCommentClickPosition clickLikeOrCommentPosition) {
        try {
            Properties properties = buildBaseProperties();
            properties.setProperty("trendId", trendId);
            properties.setProperty("clickPos", clickLikeOrCommentPosition.name());
            track("TOPIC_LIKE_TREND", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void collectTrend(String trendId) {
        try {
            Properties properties = buildBaseProperties();
            properties.setProperty("trendId", trendId);
            track("TOPIC_COLLECT_TREND", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void uncollectTrend(String trendId) {
        try {
            Properties properties = buildBaseProperties();
            properties.setProperty("trendId", trendId);
            track("TOPIC_UNCOLLECT_TREND", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void savePhoto(String trendId) {
        try {
            Properties properties = buildBaseProperties();
            properties.setProperty("trendId", trendId);
            track("TOPIC_SAVE_PHOTO", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public enum SupportPKClickPosition implements ProtoEnum {
        ON_BIGICON(1), ON_PK_TIPS_BAR(2),;

        private final int value;

        private SupportPKClickPosition(int value) {
            this.value = value;
        }

        @Override
        public int getValue() {
            return value;
        }
    }

    /**
     * clickPos and supportSide both go out as constant names, for example ON_BIGICON together with
     * the name of a pk_topic_type constant.
     */
    public void clickSupportPK(SupportPKClickPosition clickPKTrendPosition, pk_topic_type supportSide) {
        try {
            Properties properties = buildBaseProperties();
            properties.setProperty("clickPos", clickPKTrendPosition.name());
            properties.setProperty("supportSide", supportSide.name());
            track("PK_TOPIC_CLICK_SUPPORT", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public enum SupportPKErrorPhase implements ProtoEnum {
        CHECK_ALREADY(1), PK_SUPPORT_SIDE_PROTO(2), GROUND(3),;

        private final int value;

        private SupportPKErrorPhase(int value) {
            this.value = value;
        }

        @Override
        public int getValue() {
            return value;
        }
    }

    /**
     * Sends only the base keys plus the phase and code; the side the user supported is not part of
     * this event.
     */
    public void supportPKResult(SupportPKErrorPhase errorPhase, int errorCode) {
        try {
            Properties properties = buildBaseProperties();
            properties.setProperty("errorPhase", errorPhase.name());
            properties.setProperty("errorCode", String.valueOf(errorCode));
            track("PK_TOPIC_SUPPORT_RESULT", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Here clickPos carries a plain number, while the other events use the same key for enum
     * names.
     */
    public void feedsComment(int position) {
        try {
            Properties properties = buildBaseProperties();
            properties.setProperty("clickPos", String.valueOf(position));
            track("TOPIC_FEEDS_COMMENT", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void moreHot() {
        try {
            // These feed navigation events carry only the base keys.
            track("TOPIC_MORE_HOT", buildBaseProperties());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void moreTime() {
        try {
            track("TOPIC_MORE_TIME", buildBaseProperties());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void refreshFeeds() {
        try {
            track("TOPIC_REFRESH_FEEDS", buildBaseProperties());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    // endregion

    // region 话题
    public enum JoinTopicClickPosition implements ProtoEnum {
        BIG_ICON(1), SMALL_ICON(2);

        private final int value;

        private JoinTopicClickPosition(int value) {
            this.value = value;
        }

        @Override
        public int getValue() {
            return value;
        }
    }

    public void joinTopic(JoinTopicClickPosition clickPosition) {
        try {
            Properties properties = buildBaseProperties();
            properties.setProperty("clickPos", clickPosition.name());
            track("TOPIC_JOIN_TOPIC", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void takePhoto() {
        try {
            track("TOPIC_TAKE_PHOTO", buildBaseProperties());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * ACCEPT starts at 0, while the other enums in this class start at 1.
     */
    public enum TakePhotoResult implements ProtoEnum {
        ACCEPT(0), USER_CANCEL(1), REACH_MAX_COUNT(2),;

        private final int value;

        private TakePhotoResult(int value) {
            this.value = value;
        }

        @Override
        public int getValue() {
            return value;
        }
    }

    public void takePhotoResult(TakePhotoResult takePhotoResult) {
        try {
            Properties properties = buildBaseProperties();
            // The outcome goes under errorCode as the constant name, so an accepted photo is sent
            // as errorCode=ACCEPT.
            properties.setProperty("errorCode", takePhotoResult.name());
            track("TOPIC_TAKE_PHOTO_RESULT", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // endregion
    public void likeReply(String trendId, String replyId) {
        try {
            Properties properties = buildBaseProperties();
            properties.setProperty("trendId", trendId);
            properties.setProperty("replyId", replyId);
            track("TOPIC_LIKE_REPLY", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public enum RePubTrendClickPosition implements ProtoEnum {
        ON_TIPS(1), ON_TOPIC_TREND(2),;

        private final int value;

        private RePubTrendClickPosition(int value) {
            this.value = value;
        }

        @Override
        public int getValue() {
            return value;
        }
    }

    public void reportRePubClick(RePubTrendClickPosition repubTrendPosition) {
        try {
            Properties properties = buildBaseProperties();
            properties.setProperty("clickPos", repubTrendPosition.name());
            // supportSide is always PK_TYPE_NONE for this event.
            properties.setProperty("supportSide", pk_topic_type.PK_TYPE_NONE.name());
            track("TOPIC_REPUB_TREND", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // region 反模拟器
    private class EmulatorCheckTask implements Runnable {
        @Override
        public void run() {
            // Runs on the thread started by runEmulatorCheck. An exception from any check ends the
            // task silently, and then no emulator event is sent.
            try {
                boolean isEmulator = false;
                boolean checkPipe = AntiEmulator.checkPipe();
                boolean checkEmulatorFile = AntiEmulator.checkEmulatorFile();
                boolean checkPhoneNumber = AntiEmulator.checkPhoneNumber(DLApp.getAppContext());
                boolean checkDeviceIDs = AntiEmulator.checkDeviceIDs(DLApp.getAppContext());
                boolean checkImsiIDs = AntiEmulator.checkImsiIDs(DLApp.getAppContext());
                boolean checkEmulatorBuild = AntiEmulator.checkEmulatorBuild();
                // All six checks have already run, so every flag is known for the report; a single
                // true result is enough to mark the device as an emulator.
                if (checkPipe || checkEmulatorFile || checkPhoneNumber
                        || checkDeviceIDs || checkImsiIDs || checkEmulatorBuild) {
                    isEmulator = true;
                }
                sendEmulatorInfo(isEmulator, checkPipe, checkEmulatorFile,
                        checkPhoneNumber, checkDeviceIDs, checkImsiIDs,
                        checkEmulatorBuild);
            } catch (Exception ex) {
                // Ignore exception
            }
        }
    }

    ;

    /**
     * Sends one of two event shapes: a plain not-emulator event, or an emulator event with a 0/1
     * flag per check. For example, if only the build check is true, the event carries checkpipe=0,
     * checkEmulatorFile=0, checkPhoneNumber=0, checkDeviceIDs=0, checkImsiIDs=0 and
     * checkEmulatorBuild=1.
     */
    private void sendEmulatorInfo(boolean isEmulator, boolean checkPipe, boolean checkEmulatorFile,
                                  boolean checkPhoneNumber, boolean checkDeviceIDs, boolean checkImsiIDs,
                                  boolean checkEmulatorBuild) {
        if (!isEmulator) {
            try {
                Properties properties = new Properties();
                // Built by hand instead of with buildBaseProperties, so neither emulator event
                // carries topicType.
                properties.setProperty("gameId", String.valueOf(topicContext.getAppId()));
                properties.setProperty("topicId", topicContext.getTopicId());

                track("TOPIC_SEND_NOTEMULATOR", properties);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                Properties properties = new Properties();
                properties.setProperty("gameId", String.valueOf(topicContext.getAppId()));
                properties.setProperty("topicId", topicContext.getTopicId());

                if (checkPipe) {
                    properties.setProperty("checkpipe", "1");
                } else {
                    properties.setProperty("checkpipe", "0");
                }

                if (checkEmulatorFile) {
                    properties.setProperty("checkEmulatorFile", "1");
                } else {
                    properties.setProperty("checkEmulatorFile", "0");
                }

                if (checkPhoneNumber) {
                    properties.setProperty("checkPhoneNumber", "1");
                } else {
                    properties.setProperty("checkPhoneNumber", "0");
                }

                if (checkDeviceIDs) {
                    properties.setProperty("checkDeviceIDs", "1");
                } else {
                    properties.setProperty("checkDeviceIDs", "0");
                }

                if (checkImsiIDs) {
                    properties.setProperty("checkImsiIDs", "1");
                } else {
                    properties.setProperty("checkImsiIDs", "0");
                }

                if (checkEmulatorBuild) {
                    properties.setProperty("checkEmulatorBuild", "1");
                } else {
                    properties.setProperty("checkEmulatorBuild", "0");
                }

                track("TOPIC_SEND_EMULATOR", properties);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses a fresh thread on each call. As an inner class, the task holds a reference to this
     * helper until the checks finish.
     */
    private void runEmulatorCheck() {
        new Thread(new EmulatorCheckTask()).start();
    }
    // endregion

    public void shareTrend(String trendId, TopicShare.LaunchSource launchSource) {
        try {
            Properties properties = buildBaseProperties();
            // Called by TopicShare after it starts the share screen; source is the LaunchSource
            // name.
            properties.setProperty("trendId", trendId);
            properties.setProperty("source", launchSource.name());
            track("TOPIC_SHARE_TREND", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by TopicShare with the resolved game's sybGameAppId.
     */
    public void shareClick(long sybGameAppid) {
        try {
            // Uses its own key spellings, topicid and GameID, instead of the base gameId, topicId
            // and topicType, so these keys differ from most other events.
            Properties properties = new Properties();
            properties.setProperty("sybGameAppid", String.valueOf(sybGameAppid));
            properties.setProperty("topicid", topicContext.getTopicId());
            properties.setProperty("GameID", String.valueOf(topicContext.getAppId()));
            track("TOPIC_SHARE_CLICK", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void actEntry() {
        try {
            Properties properties = new Properties();
            // Same key spellings as shareClick, with no topic type.
            properties.setProperty("topicid", topicContext.getTopicId());
            properties.setProperty("GameID", String.valueOf(topicContext.getAppId()));
            track("TOPIC_ACT_ENTRY", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void exMoreContent() {
        try {
            track("TOPIC_EX_MORE_CONTENT", buildBaseProperties());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void exTabClick(int tab, int clickOrScroll) {
        // With no try block here, a null topic id or another reporting error reaches the caller.
        Properties properties = buildBaseProperties();
        properties.setProperty("Tab", "" + tab);

        // Any value other than 0 is reported as a scroll.
        if (clickOrScroll == 0)// 0 click 1 scroll
            track("TOPIC_EX_TAB_CLICK", properties);
        else
            track("TOPIC_EX_TAB_SCROLL", properties);
    }
}
