/*
 * Base fragment that reports page pause and resume to ReportManager and filters module-manager
 * callbacks. Reporting happens only when isReportEnabled is true and getReportPageName is
 * non-empty, so the default empty name turns it off. The final success and failure callbacks reach
 * the onModuleData and onModuleError hooks only while the activity and fragment are still live.
 */
package com.tencent.gamejoy.ui.base;

import android.app.Activity;
import android.text.TextUtils;

import com.tencent.component.app.BaseFragment;
import com.tencent.gamejoy.business.BaseModuleManager;
import com.tencent.gamejoy.business.report.ReportManager;

public class GameJoyFragment extends BaseFragment
  implements BaseModuleManager.ManagerCallback
{
  public String getReportPageName()
  {
    return "";
  }

  @Override
  public void onPause()
  {
    super.onPause();
    String str = getReportPageName();
    if ((isReportEnabled()) && (!TextUtils.isEmpty(str)))
      ReportManager.getInstance().onPagePause(getActivity(), str);
  }

  @Override
  public void onResume()
  {
    super.onResume();
    String str = getReportPageName();
    if ((isReportEnabled()) && (!TextUtils.isEmpty(str)))
      ReportManager.getInstance().onPageResume(getActivity(), str);
  }

  public boolean isLazyLoadEnabled()
  {
    return false;
  }

  @Override
  public void onHiddenChanged(boolean paramBoolean)
  {
    super.onHiddenChanged(paramBoolean);
    // Hiding and showing run the full onPause and onResume, super calls included, so a hidden
    // fragment is reported as paused and is reported again when shown.
    if (paramBoolean)
      onPause();
    else
      onResume();
  }

  protected boolean isReportEnabled()
  {
    return true;
  }

  private boolean isActivityGone()
  {
    Activity localActivity = getActivity();
    // True when there is no activity, the activity is finishing, or the fragment is being removed
    // or is detached. Callbacks that arrive then are dropped.
    return (localActivity == null) || (localActivity.isFinishing()) || (isRemoving()) || (isDetached());
  }

  @Override
  public final void onSuccess(int paramInt, Object paramObject, BaseModuleManager.Datas paramDatas)
  {
    if (!isActivityGone())
      onModuleData(paramInt, paramObject, paramDatas);
  }

  @Override
  public final void onStart3()
  {
  }

  @Override
  public final void onFailure(int paramInt1, int paramInt2, String paramString, BaseModuleManager.Datas paramDatas)
  {
    if (!isActivityGone())
      onModuleError(paramInt1, paramInt2, paramString, paramDatas);
  }

  protected void onModuleData(int paramInt, Object paramObject, BaseModuleManager.Datas paramDatas)
  {
  }

  protected void onModuleError(int paramInt1, int paramInt2, String paramString, BaseModuleManager.Datas paramDatas)
  {
  }
}
