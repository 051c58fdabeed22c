/*
 * Database row whose single field, the package name, is also its primary key.
 */
package com.tencent.qqgame.chatgame.core.data.bean;

import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;

@Table(name = "InstalledPackage", version = 56)
public class InstalledPackage {

    public static final String ID_UNIQUE = "packageName";
    @Id(name = ID_UNIQUE, strategy = 1)
    public String packageName;
}
