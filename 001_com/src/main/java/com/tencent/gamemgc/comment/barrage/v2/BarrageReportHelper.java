/*
 * Sends barrage analytics events through MtaHelper and logs each one. Every event carries the game
 * id, topic type and topic id from the topic context. The controller reports a show once per
 * start, while the switch on and off events are left to callers.
 */
package com.tencent.gamemgc.comment.barrage.v2;

import com.tencent.gamemgc.activity.topic.TopicContext;
import com.tencent.gamemgc.common.mta.MtaHelper;
import com.tencent.gamemgc.framework.log.ALog;

import java.util.Properties;

public class BarrageReportHelper {
    private TopicContext topicContext;

    public BarrageReportHelper(TopicContext topicContext) {
        this.topicContext = topicContext;
    }

    private Properties buildReportProperties() {
        // Built anew for each event from the current topic context.
        Properties p = new Properties();
        p.setProperty("gameId", String.valueOf(topicContext.getAppId()));
        p.setProperty("topicType", String.valueOf(topicContext.getTopicType()));
        p.setProperty("topicId", topicContext.getTopicId());
        return p;
    }

    private void report(String s, Properties p) {
        ALog.i("mossfinch|BarrageReportHelper", String.format("[MTA] %s = %s", s, p));
        MtaHelper.trackEventWithProps(s, p);
    }

    public void reportSwitchOn() {
        Properties p = buildReportProperties();
        report("COMMENT_BARRAGE_SWITCH_ON", p);
    }

    public void reportSwitchOff() {
        Properties p = buildReportProperties();
        report("COMMENT_BARRAGE_SWITCH_OFF", p);
    }

    public void reportShow() {
        Properties p = buildReportProperties();
        report("COMMENT_BARRAGE_SHOW", p);
    }
}
