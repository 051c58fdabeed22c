/*
 * Holds the praise feature's counters and display flags, and decides whether a new calendar day
 * has begun in the Asia/Shanghai zone. It judges this from a server timestamp plus the time
 * elapsed locally since that timestamp was recorded. Both timestamps are in seconds, and both day
 * conversions share the date format built in the constructor.
 */
package com.tencent.wegame.gamevoice.chat.floatview.praise;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class PraiseData implements Serializable {
    private SimpleDateFormat sdf;

    public int timing;
    public int number;

    public long localTime;
    public long svrTime;

    // 动画是否已经显示过了
    public boolean initAnimShowed;

    // 对话框是否显示过
    public boolean dialogShowed;

    // 计时
    public boolean timingEnd;

    public PraiseData() {
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    /**
     * Adds the local seconds elapsed since localTime to svrTime, then compares the midnights of
     * the two instants. For example, svrTime at 23:00 plus 2 hours lands on the next day's
     * midnight, so the result is true. A failed conversion gives 0, and that gives false.
     */
    public boolean checkIfNewDay() {

        long timeGap = System.currentTimeMillis() / 1000 - localTime;

        long svrDateTime = getDateTime(svrTime);
        long filledDateTime = getDateTime(svrTime + timeGap);

        if (svrDateTime == 0 || filledDateTime == 0){
            return false;
        }

        if (filledDateTime > svrDateTime) {
            return true;
        }

        return false;
    }


    /**
     * Formats the instant as a date string and then parses it back, which cuts it to that day's
     * midnight in epoch milliseconds. On a parse error it returns 0.
     */
    private long getDateTime(final long second) {
        String dateStr = sdf.format(new Date(second * 1000));
        long ret = 0L;
        try {
            ret = sdf.parse(dateStr).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return ret;
    }


}
