/*
 * Click handler for the share button that shows a waiting dialog and sends a share request with
 * the group id and the text in the name field, the reply going to the layout's handler as message
 * 1.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.view.View;

import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.http.HttpProtocolManager;
import com.tencent.qqgame.chatgame.core.http.ShareGangGroupRequest;

class ShareGroupClickListener implements View.OnClickListener {
    final ShareGroupLayout layout;

    ShareGroupClickListener(ShareGroupLayout shareGroupLayout) {
        layout = shareGroupLayout;
    }

    @Override
    public void onClick(View v) {
        // With no name field the click does nothing and no dialog opens.
        if (layout.nameEdit == null) {
            return;
        }
        DataModel.getPlatformFactory().openWithFlag(layout.context, "", "", true);
        
        // The 1 is the what code ShareGroupHandler handles, closing the dialog that was just
        // opened.
        HttpProtocolManager.sendRequest(new ShareGangGroupRequest(layout.handler,
                1, layout.groupId, layout.nameEdit
                        .getEditableText().toString()));
    }
}
