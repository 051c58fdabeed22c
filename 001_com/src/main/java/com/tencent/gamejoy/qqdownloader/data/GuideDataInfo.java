package com.tencent.gamejoy.qqdownloader.data;

/**
 * 引导标记：GUIDE_INFO_TABLE的一行，各项首次使用的标记和计数
 */
public class GuideDataInfo {

    public int isFirstUse = 1;

    public int isFirstDownload = 1;

    public int isFirstFavorite = 1;

    public int isFirstUpdatable = 1;

    public int isFirstHome = 1;

    public int isFirstMorePageDownload = 1;

    public int isFirstSoftwareDetail = 1;

    public int isNeedShowSaveTrafficInfo = 1;

    public int isFirstOpenLocalAppAct = 1;

    public int isFirstOpenProcessMngAct = 1;

    public int patchUpdateCount;

    public int silentInstallFailCount;

    public int isFirstGrayTest = 1;

    public int isFirstGrayTestLogin = 1;

    public int isPicLocusFirstUser;

    /** 省流量更新的提示方式，0：弹出提示 */
    public int patchTipsMode;
}
