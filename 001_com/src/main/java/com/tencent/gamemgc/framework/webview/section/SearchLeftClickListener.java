package com.tencent.gamemgc.framework.webview.section;

/**
 * 搜索栏的左侧: 与标题栏左侧相同, 后退或关闭页面
 */
class SearchLeftClickListener extends TitleLeftClickListener {

    SearchLeftClickListener(UIOldPlugin plugin) {
        super(plugin);
    }
}
