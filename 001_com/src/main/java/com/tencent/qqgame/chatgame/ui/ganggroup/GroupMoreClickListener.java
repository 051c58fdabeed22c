/*
 * Click handler for the "change another" control in the recommended-group header: it switches the
 * header into a loading look and asks the adapter's callback for a fresh batch of groups.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.view.View;

import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.constant.ReportAgent;

class GroupMoreClickListener implements View.OnClickListener {
    final RecommmendGroupAdapter adapter;
    final RecommmendGroupAdapter.HeadViewHolder holder;

    GroupMoreClickListener(RecommmendGroupAdapter recommmendGroupAdapter, RecommmendGroupAdapter.HeadViewHolder headViewHolder) {
        adapter = recommmendGroupAdapter;
        holder = headViewHolder;
    }

    @Override
    public void onClick(View v) {
        // The UI switches to loading state before the callback check, so the spinner appears even
        // when no callback is attached to trigger a reload.
        holder.progressBar.setVisibility(View.VISIBLE);
        // Clearing all four compound drawables and their padding leaves only the text beside the
        // visible progress bar.
        holder.changeAnotherText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        holder.changeAnotherText.setCompoundDrawablePadding(0);
        if (adapter.callback != null) {
            adapter.callback.onRefresh();
            // Report 1162 is sent only when a refresh was actually requested.
            ReportAgent.init(1162, PluginConstant.context);
        }
    }
}
