package com.tencent.gamejoy.business.game;

/*
 * 补丁升级类型
 */
enum LocalSoftUpdateManager$PatchUpdateType
{
    /**
     * Declaration order fixes ordinal() at 0, 1, 2, so reordering the constants changes those
     * values.
     */
    NOPATCH,	// 不使用补丁升级
    BSDIFF,		// bsdiff精简包
    ZIPDIFF,	// zipdiff精简包
}
