/*
 * Lists the int codes 0 to 6 for the dimensions used to recommend groups; the class has no
 * instances or methods.
 */
package BelbeRa;

import java.io.Serializable;

public final class EGROUPRECOMMENDDIMENSION implements Serializable{
    public static final int _GROUP_DIMENSION_RECOMMEND = 0;     //推荐
    public static final int _GROUP_DIMENSION_FRIEND = 1;        //好友
    public static final int _GROUP_DIMENSION_NEARBY = 2;        //附近
    public static final int _GROUP_DIMENSION_GIFT = 3;          //有礼
    public static final int _GROUP_DIMENSION_WOMEN = 4;     //女生必备
    public static final int _GROUP_DIMENSION_SET = 5;       //行业建群
    public static final int _GROUP_DIMENSION_NEW = 6;       //最新
}
