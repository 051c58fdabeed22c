/*
 * Empty marker interface with no methods; LayoutSectionHelper implements it.
 */
package com.tencent.gamemgc.framework.webview;

public interface LayoutSection {
}
