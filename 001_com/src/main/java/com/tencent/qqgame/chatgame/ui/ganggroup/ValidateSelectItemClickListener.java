/*
 * Item click handler for the validation option list that records the chosen option's value,
 * broadcasts it through the data model as message 1000 and closes the picker.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.tencent.qqgame.chatgame.core.data.DataModel;

class ValidateSelectItemClickListener implements AdapterView.OnItemClickListener {
    final ValidateSelectLayout layout;

    ValidateSelectItemClickListener(ValidateSelectLayout validateSelectLayout) {
        layout = validateSelectLayout;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // The item comes from the list's adapter, which must hold OptionItem objects or the cast
        // fails.
        ValidateSelectLayout.OptionItem item = (ValidateSelectLayout.OptionItem) parent.getAdapter().getItem(position);
        // 创建通知
        Message msg = new Message();
        msg.what = 1000;
        msg.obj = item.value;
        // The choice is stored on the layout as well as sent in the message.
        layout.selectedType = item.value;
        // Notifying before finish sends the choice to listeners before the picker closes.
        DataModel.getInstance(layout.getContext()).notifyUI(msg);
        layout.finish();
    }
}
