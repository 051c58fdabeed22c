/*
 * Table row keyed by a package name that holds a URL and a display name for the game-scan check.
 */
package com.tencent.qqgame.chatgame.core.data.bean;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;

/**
 * 游戏扫描检测
 *
 */
@Table(name = "CheckGameInfo", version = 56)
public class CheckGameInfo {
    public static final String ID_UNIQUE = "packageName";

    @Id(name = ID_UNIQUE, strategy = 1)
    public String packageName;
    @Column
    public String url;
    @Column
    public String name;

}
