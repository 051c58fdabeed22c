/*
 * Listens for message 1000 carrying the group's new validate setting as an Integer. It stores the
 * value in the static group, shows the matching label and sends it through
 * updateGangGroupSettings, with the reply coming back as message 39. Non-Message updates and other
 * what codes are ignored.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.os.Message;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.observer.UIDataObserver;

class GroupValidateObserver extends UIDataObserver {
	final EditGangGroupLayout layout;

    GroupValidateObserver(final EditGangGroupLayout layout) {
        super();
        this.layout = layout;
    }
    @Override
    public void onDataUpdate(final Object object) {
        if (object == null || !(object instanceof Message)) {
            return;
        }
        Message msg = (Message) object;
        switch (msg.what) {
        case 1000:
            Object o = msg.obj;
            if (o != null && o instanceof Integer) {
                EditGangGroupLayout.gangGroup.validate = (Integer) o;
                // Only 2 and 1 have labels. Any other value is still stored in gangGroup.validate,
                // but the break skips the settings update.
                if (EditGangGroupLayout.gangGroup.validate == 2) {
                	layout.validateText.setText(R.string.chatplug_gang_validate_allow_all);
                } else if (EditGangGroupLayout.gangGroup.validate == 1) {
                	layout.validateText.setText(R.string.chatplug_gang_validate_not_allow);
                } else {
                    break;
                }
                // Only the validate argument carries a value here; the other fields are passed as
                // null or 0.
                DataModel.getInstance(layout.getContext()).updateGangGroupSettings(layout.handler, 39,
                        EditGangGroupLayout.gangGroup.gangGroupId, null,
                        null, null, 0, 0, EditGangGroupLayout.gangGroup.validate);
            }
            break;

        default:
            break;
        }
    }
}
