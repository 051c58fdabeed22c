package TelreZo;

import java.io.Serializable;

/**
 * 获取热门流水数据
 *
 */
public final class EGETPOPVIDEO implements Serializable {
    /**
     * 流水分页启始类型
     */
    static public final int _EGETPOPVIDEO_BEGININDEX = -128;
}
