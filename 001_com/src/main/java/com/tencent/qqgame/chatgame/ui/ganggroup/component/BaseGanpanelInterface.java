/*
 * Callbacks a gang panel uses to reach its host: report module and page names, an int mode value,
 * the float panel, closing, and the current group id.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup.component;

import com.tencent.qqgame.chatgame.ui.BaseFloatPanel;

public interface BaseGanpanelInterface {

    public String getReportModule();
    
    public String getReportPage();

    public int registerLifecycleCallbacks();

    public BaseFloatPanel getFloatPanel();

    public void close();

    public long getGroupId();
}
