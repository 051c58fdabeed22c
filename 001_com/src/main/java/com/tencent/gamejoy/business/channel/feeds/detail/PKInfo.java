/*
 * Collects the PK rounds and text of one channel feed entry, and prints them as a header with the
 * round count followed by one line per round.
 */
package com.tencent.gamejoy.business.channel.feeds.detail;

import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.channel.feeds.ChannelFeed;

import java.util.ArrayList;
import java.util.List;

/**
 * PK信息
 * 
 */
public class PKInfo implements ChannelFeed.CTInfo {
    /**
     * Starts empty, and no constructor fills it; callers add rounds directly.
     */
    public List<PKRound> pkRounds = new ArrayList<PKRound>();
    public String content;

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer().append("\nPKInfo：").append(" ROUND:").append(pkRounds.size());
        sb.append(" content:").append(content);
        for (int i = 0; i < pkRounds.size(); i++) {
            sb.append("\nRound ").append(i).append(" ").append(pkRounds.get(i).toString());
        }
        return sb.toString();
    }
}
