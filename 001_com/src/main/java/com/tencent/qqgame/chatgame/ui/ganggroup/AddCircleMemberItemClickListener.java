/*
 * Handles taps in the SectionFriendListAdapter list of AddCircleMember. Each tap toggles the
 * tapped row's uin in the shared adapter, then shows or hides the confirm button to match the new
 * selection count.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.core.data.bean.FriendInfoIndexer;
import com.tencent.qqgame.chatgame.ui.friend.select.SectionFriendListAdapter;

class AddCircleMemberItemClickListener implements AdapterView.OnItemClickListener
{
  final AddCircleMember addCircleMember;

  AddCircleMemberItemClickListener(AddCircleMember paramAddCircleMember)
  {
    this.addCircleMember = paramAddCircleMember;
  }

  public void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // Rows are identified through the Holder stored as the view tag, not through the position
    // argument; a row without a Holder is ignored.
    SectionFriendListAdapter.Holder localHolder = (SectionFriendListAdapter.Holder)paramView.getTag();
    if (localHolder == null)
      return;
    FriendInfoIndexer localFriendInfoIndexer = localHolder.info;
    if ((localFriendInfoIndexer == null) || (this.addCircleMember.adapter == null))
      return;
    this.addCircleMember.adapter.toggleMember(localFriendInfoIndexer.uin, localHolder.checkBox);
    // The selection is read again after the toggle. With 3 uins selected, the button is shown with
    // the chatplug_app_ok string followed by "(3)"; with 0 or a null set it is hidden (0 is
    // View.VISIBLE, 8 is View.GONE).
    if ((this.addCircleMember.adapter.getSelectedUins() != null) && (this.addCircleMember.adapter.getSelectedUins().size() > 0))
    {
      this.addCircleMember.okButton.setVisibility(0);
      this.addCircleMember.okButton.setText(this.addCircleMember.getContext().getResources().getString(R.string.chatplug_app_ok) + "(" + this.addCircleMember.adapter.getSelectedUins().size() + ")");
    }
    else
    {
      this.addCircleMember.okButton.setVisibility(8);
    }
    ReportAgent.init(1157, PluginConstant.context);
  }
}
