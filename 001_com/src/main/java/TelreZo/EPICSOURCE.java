package TelreZo;

import java.io.Serializable;

/**
 * 图片来源
 *
 */
public final class EPICSOURCE implements Serializable {
    /**
     * LBS里
     */
    static public final int _PIC_SOURCE_LBS = 1;

    /**
     * 热门里
     */
    static public final int _PIC_SOURCE_POP = 2;
}
