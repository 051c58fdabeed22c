package TelreZo;

import java.io.Serializable;

/**
 * 赞标志位
 *
 */
public final class ELIKEFLAG implements Serializable {
    /**
     * 无赞
     */
    static public final int _ELIKEFLAG_NO = 0;

    /**
     * 增加赞
     */
    static public final int _ELIKEFLAG_YES = 1;
}
