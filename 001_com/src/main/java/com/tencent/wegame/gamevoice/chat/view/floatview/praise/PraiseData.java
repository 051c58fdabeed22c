/*
 * Holds the cached praise state: a count, a countdown and flags for whether the prompt and the
 * first animation were shown. It also holds a server and local timestamp pair used to decide
 * whether the server day has changed since the pair was stored.
 */
package com.tencent.wegame.gamevoice.chat.view.floatview.praise;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class PraiseData implements Serializable {

    //服务器时间(秒)
    public long svrTime;

    //获取服务器时间时的本地时间
    public long localTime;

    //点赞数
    public int number;

    //赠送计时
    public int timing;

    //是否已弹窗提示
    public boolean dialogShowed;

    //是否已展示初始化动画
    public boolean initAnimShowed;

    //赠送计时是否结束
    public boolean timingEnd;

    /**
     * Estimates the current server time as now - localTime + svrTime. For example, svrTime 1000,
     * localTime 900 and now 1500 give 1600. It returns true only when that moment falls on a later
     * Asia/Shanghai calendar day than svrTime. A failed conversion returns 0, which yields false.
     */
    public boolean checkIfNewDay() {
        long svrDateTime = getDateTime(svrTime);
        long currDateTime = getDateTime(System.currentTimeMillis() / 1000 - localTime + svrTime);

        return svrDateTime != 0 && currDateTime != 0 && currDateTime > svrDateTime;
    }

    /**
     * Formats the seconds value as yyyy-MM-dd in Asia/Shanghai and parses it back, giving midnight
     * of that day in milliseconds, or 0 if parsing fails.
     */
    private long getDateTime(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        String fTime = sdf.format(new Date(time * 1000));

        long dateTime = 0;
        try {
            dateTime = sdf.parse(fTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return dateTime;
    }
}
