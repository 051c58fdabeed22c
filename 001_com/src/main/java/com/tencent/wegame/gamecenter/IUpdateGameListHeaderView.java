/*
 * Callback contract for asking the game list header to refresh.
 */
package com.tencent.wegame.gamecenter;

//刷新列表头部View的接口
public interface IUpdateGameListHeaderView {
    void updateHeaderView();
}
