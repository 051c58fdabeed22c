// Stand-in for BaseRecyclerViewAdapterHelper: an item with sub items (a() is expanded, b() its sub items).
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {
    boolean a();

    List<T> b();
}
