/*
 * Tab view contract; SimpleTabHelper toggles selection through setSelected.
 */
package com.tencent.dslist.adapterview.tab;

public interface SimpleTab {
    void setSelected(boolean isSelected);
}
