package com.tencent.qqgame.chatgame.ui.ganggroup;

import TelreZo.TGoldGetCurNumRsp;
import TelreZo.TGoldGetDonateInfoRsp;
import TelreZo.TGoldListCommRsp;
import TelreZo.TGoldListRecord;

import android.os.Message;

import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.observer.ContributionChartObserver;
import com.tencent.qqgame.chatgame.ui.widget.QMiToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Replies for the gold-list panel, on the main thread: a page of the day (what 1), total (4) or
 * week (5) list is appended to that list's records; gold and donate info (2) opens the donate
 * dialog; a donation (3) shows its result and reloads the day list.
 */
class ContributionDataObserver extends ContributionChartObserver {
  final ContributionChartLayout layout;

  ContributionDataObserver(ContributionChartLayout layout) {
    this.layout = layout;
  }

  @Override
  public void onDataUpdate(Object data) {
    if (!(data instanceof Message)) {
      return;
    }
    Message msg = (Message) data;
    Object[] param = (Object[]) msg.obj;
    switch (msg.what) {
    case 1:
      this.layout.dayLoading = false;
      showPage(1, this.layout.dayRecords, msg.arg1, param);
      break;
    case 4:
      this.layout.totalLoading = false;
      showPage(2, this.layout.totalRecords, msg.arg1, param);
      break;
    case 5:
      this.layout.weekLoading = false;
      showPage(3, this.layout.weekRecords, msg.arg1, param);
      break;
    case 2:
      DataModel.getPlatformFactory().pause(this.layout.getContext());
      // The merged reply: {sub-requests, decoded bodies in reply order}.
      if (msg.arg1 == 0 && param != null && param[1] instanceof List) {
        String myMoney = "0";
        String totalMoney = "0";
        for (Object body : (List) param[1]) {
          if (body instanceof TGoldGetCurNumRsp)
            myMoney = String.valueOf(((TGoldGetCurNumRsp) body).iCurNum);
          else if (body instanceof TGoldGetDonateInfoRsp)
            totalMoney = String.valueOf(((TGoldGetDonateInfoRsp) body).iTotalAmount);
        }
        this.layout.showDonateDialog(myMoney, totalMoney);
      } else if (param != null && param[1] instanceof String) {
        QMiToast.makeText(this.layout.getContext(), (String) param[1], 1000).show();
      }
      break;
    case 3:
      if (param != null && param[1] instanceof String && ((String) param[1]).length() > 0)
        QMiToast.makeText(this.layout.getContext(), (String) param[1], 1000).show();
      if (msg.arg1 == 0) {
        this.layout.dayRecords.clear();
        this.layout.showTabData(this.layout.indexOfType(1));
      }
      break;
    default:
      break;
    }
  }

  private void showPage(int type, ArrayList<TGoldListRecord> records, int result, Object[] param) {
    DataModel.getPlatformFactory().pause(this.layout.getContext());
    ContributionListView listView = this.layout.listViews.get(this.layout.indexOfType(type));
    if (result == 0 && param != null && param[1] instanceof TGoldListCommRsp) {
      TGoldListCommRsp rsp = (TGoldListCommRsp) param[1];
      if (rsp.vRecords != null)
        records.addAll(rsp.vRecords);
      listView.setNextPageContext(rsp.iNextStartIndex);
    }
    if (listView instanceof DayContributionListView)
      ((DayContributionListView) listView).setData(records);
    else
      ((ContributionChartListView) listView).setData(records);
    listView.setRefreshComplete(result == 0);
    if (records.isEmpty())
      listView.showEmptyMessage();
  }
}
