/*
 * Holds one section's items; getItems creates an empty list on first call so it never returns
 * null.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 存放每一个分区item的数据
 *
 * @param <T> 每一item的数据
 */
public class GroupSectionItem<T> {


    public List<T> items; // 里面是每个item的内容


    public List<T> getItems() {
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

}
