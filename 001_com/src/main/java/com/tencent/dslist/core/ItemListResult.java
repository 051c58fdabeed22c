/*
 * Plain mutable holder for loaded items, a has-more flag, extra data and a message.
 */
package com.tencent.dslist.core;

import java.util.List;

/**
 * 返回结果
 */
public class ItemListResult
{
    public List<BaseItem> items;
    public boolean hasMore;
    public Object extra;
    public String msg;
}
