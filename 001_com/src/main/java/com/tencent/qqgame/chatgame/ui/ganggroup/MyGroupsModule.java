/*
 * Builds the list data for the user's own groups. It reads cached groups, created groups and
 * pending verifications from the shared DataModel, merges the first two into one capped list, and
 * hands that list with the verification list to MyGroupsAdapter. Observers registered on the same
 * DataModel keep a reference to this module, and refreshData rebuilds the adapter contents from
 * the current DataModel state each time it runs.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.content.Context;
import android.widget.BaseAdapter;

import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.observer.GangGroupDataObserver;
import com.tencent.qqgame.chatgame.core.data.observer.GangGroupVerifyDataObserver;
import com.tencent.qqgame.chatgame.ui.UIModule;

import java.util.ArrayList;
import java.util.List;

public class MyGroupsModule extends UIModule {
  private MyGroupsAdapter adapter;
  private GangroupPageInterface pageInterface = null;
  private GangGroupDataObserver groupObserver;
  private GangGroupVerifyDataObserver verifyObserver;

  /**
   * The adapter must exist before refreshData writes into it, and the observers are registered
   * only after that first fill.
   */
  public MyGroupsModule(Context context, GangroupPageInterface paging) {
    super(context);
    pageInterface = paging;
    adapter = new MyGroupsAdapter(this.context, paging);
    refreshData();
    registerObservers();
  }

  public void refreshData() {
    DataModel dm = DataModel.getInstance(context);
    List mygroup = dm.getGangGroupCache();
    List mycreate = dm.getGangGroupList();
    List myverify = dm.getGangVerifyList();
    int gSize = mygroup == null ? 0 : mygroup.size();
    int cSize = mycreate == null ? 0 : mycreate.size();

    // A null list counts as empty, so size is zero when neither list has data.
    int size = gSize + cSize;

    if (size > 0) {
      // at most 20 groups are listed in total
      int max = 20;
      // Cached groups are taken first and created groups fill the remaining slots: with 15 cached
      // and 10 created, all 15 cached plus the first 5 created are added, giving 20.
      List l = new ArrayList(size);
      // my gangs
      if (gSize > 0) {
        int loop = 0;
        while (max > 0 && loop < gSize) {
          l.add(mygroup.get(loop++));
          max--;
        }
      }
      // my created
      if (cSize > 0) {
        int loop = 0;
        while (max > 0 && loop < cSize) {
          l.add(mycreate.get(loop++));
          max--;
        }
      }
      // The merged list becomes the only element of an outer list, and the verification list is
      // passed alongside it as read, which may be null.
      List datas = new ArrayList(1);
      datas.add(l);
      adapter.setGroups(datas, myverify);
    } else {
      // With no cached or created groups the adapter is cleared, and the verification list is not
      // passed on.
      adapter.setDatas(null);
    }
  }

  private void registerObservers() {
    groupObserver = new MyGroupsObserver(this);
    verifyObserver = new MyGroupsVerifyObserver(this);
    DataModel dm = DataModel.getInstance(context);
    dm.registerObserver(groupObserver);
    dm.registerObserver(verifyObserver);
  }

  @Override
  public void onExit() {
    super.onExit();
    DataModel.getInstance(PluginConstant.context).addGangGroupMember("0",
        PluginConstant.getUin());
    DataModel.getInstance(PluginConstant.context).clearGangVerify();
  }

  @Override
  public BaseAdapter getModuleData() {
    return adapter;
  }

  @Override
  public void onEnter() {
    super.onEnter();
    
    if (groupObserver != null) {
        DataModel.getInstance(PluginConstant.context).unregisterObserver(groupObserver);
      }
      
    if (verifyObserver != null) {
        DataModel.getInstance(PluginConstant.context).unregisterObserver(verifyObserver);
    }
  }
}
