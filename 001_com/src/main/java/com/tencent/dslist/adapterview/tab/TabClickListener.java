/*
 * Click handler that moves the pager to the tab at val$index through this$0.switchToTab.
 */
package com.tencent.dslist.adapterview.tab;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    SimpleTabHelper this$0;
    int val$index;
    
    @Override
    public void onClick(View view) {
        this.this$0.switchToTab(this.val$index);
    }
}
