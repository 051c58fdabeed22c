/*
 * Contract for loading a keyed section map and for reporting section, container and layout-mode
 * ids and the LayoutSectionHelper.
 */
package com.tencent.gamemgc.framework.webview;

import java.util.HashMap;

public interface ISectionHelper {

    public void loadSection(String sectionKey, HashMap<String, Object> section);

    public int getSectionId();

    public int getContainerId();

    public int getLayoutMode();

    public LayoutSectionHelper getLayoutHelper();
}
