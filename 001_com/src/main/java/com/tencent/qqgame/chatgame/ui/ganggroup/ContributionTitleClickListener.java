package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.view.View;

import com.tencent.qqgame.chatgame.core.data.DataModel;

/**
 * Title buttons of the gold list: donate asks for the caller's gold and the group's donations
 * (the donate dialog opens when they arrive); the question mark explains quanquan.
 */
class ContributionTitleClickListener extends ContributionChartLayout.ForbidRepeatOnClickListener {
  final ContributionChartLayout layout;

  ContributionTitleClickListener(ContributionChartLayout layout) {
    this.layout = layout;
  }

  @Override
  public void onForbidClick(View view) {
    if (view == this.layout.donateButton) {
      DataModel.getPlatformFactory().openWithFlag(this.layout.getContext(), "", "", false);
      DataModel.getInstance(this.layout.getContext()).requestGoldAndDonateInfo(this.layout.groupId);
    } else if (view == this.layout.definitionButton) {
      new QuanQuanDefinitionLayout(this.layout.getContext()).show();
    }
  }
}
