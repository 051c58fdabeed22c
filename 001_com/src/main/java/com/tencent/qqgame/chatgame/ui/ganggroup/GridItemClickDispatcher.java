/*
 * Turns a raw grid tap into one of the gridItemClickListener callbacks, based on what
 * memberAdapter says lies at that position. The add slot is checked first. A remove slot only
 * leaves edit mode. A member goes to edit or member click, depending on edit mode, and anything
 * else goes to other click. Nothing happens while no listener is set.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.view.View;
import android.widget.AdapterView;

class GridItemClickDispatcher implements AdapterView.OnItemClickListener {

	GridItemClickDispatcher(com.tencent.qqgame.chatgame.ui.ganggroup.CircleInfoSetting setting) {
        this.setting = setting;
    }

    @Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
        if (this.setting.gridItemClickListener != null) {
            if (this.setting.memberAdapter.isAddSlot(position)) {
                this.setting.gridItemClickListener.onAddItemClick(parent, view, position, id);
            } else if (this.setting.memberAdapter.isRemoveSlot(position)) {
                // The remove slot never reaches the listener; it only exits edit mode, and only
                // once the screen is initialized and editing.
                if (this.setting.initialized && this.setting.memberAdapter != null && this.setting.memberAdapter.isEditing()) {
                	this.setting.memberAdapter.exitEditMode();
                }
            } else {
				if (this.setting.memberAdapter.isEditing() && this.setting.memberAdapter.isMember(position)) {
                    this.setting.gridItemClickListener.onEditItemClick(parent, view, position, id);
                } else if (!this.setting.memberAdapter.isEditing() && this.setting.memberAdapter.isMember(position)) {
                    this.setting.gridItemClickListener.onMemberItemClick(parent, view, position, id);
                } else {
                    this.setting.gridItemClickListener.onOtherItemClick(parent, view, position, id);
                }
            }
        }

    }

    final com.tencent.qqgame.chatgame.ui.ganggroup.CircleInfoSetting setting;
}
