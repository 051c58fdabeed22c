/*
 * List view for ranking charts that binds each TGoldListRecord to a recycled row showing rank,
 * name, amount, a marker for the current user and a divider. setData hands a non-empty list to the
 * adapter and null otherwise; getView reuses a row's holder when the recycled view carries one,
 * and bindRow resets each view it changes before filling it.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import TelreZo.TGoldListRecord;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.constant.PluginConstant;

import java.util.List;

public class ContributionChartListView extends ContributionListView
{
  /**
   * Initialized with the field so it exists before the constructors call initView to attach it.
   */
  private ContributionListAdapter adapter = new ContributionListAdapter();

  public ContributionChartListView(Context paramContext)
  {
    super(paramContext);
    initView();
  }

  public ContributionChartListView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    initView();
  }

  private void initView()
  {
    // List dividers are turned off; each row shows its own divider view instead.
    getRefreshableView().setDivider(null);
    getRefreshableView().setAdapter(this.adapter);
    getRefreshableView().setOnItemClickListener(new ContributionItemClickListener(this));
  }

  public void setData(List<TGoldListRecord> paramList)
  {
    // A null or empty list clears the adapter by passing null.
    if ((paramList != null) && (paramList.size() > 0))
    {
      this.adapter.setDatas(paramList);
      return;
    }
    this.adapter.setDatas(null);
  }

  @Override
  public int getDataCount()
  {
    // Counts this adapter directly instead of inspecting the list's adapter as the base class
    // does.
    return this.adapter.getCount();
  }

  public class ContributionListAdapter extends SafeAdapter<TGoldListRecord>
  {
    public ContributionListAdapter()
    {
    }

    @Override
    public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
    {
      ContributionChartListView.ContributionRowHolder localContributionRowHolder;
      // A recycled row is reused only when its tag is a holder; otherwise a new row is inflated
      // and its holder stored as the tag.
      if ((paramView != null) && ((paramView.getTag() instanceof ContributionChartListView.ContributionRowHolder)))
      {
        localContributionRowHolder = (ContributionChartListView.ContributionRowHolder)paramView.getTag();
      }
      else
      {
        localContributionRowHolder = new ContributionChartListView.ContributionRowHolder();
        paramView = View.inflate(ContributionChartListView.this.getContext(), R.layout.chatplug_contribution_chart_item, null);
        localContributionRowHolder.moneyView = ((TextView)paramView.findViewById(R.id.money));
        localContributionRowHolder.nameView = ((TextView)paramView.findViewById(R.id.name));
        localContributionRowHolder.rankView = ((TextView)paramView.findViewById(R.id.rank));
        localContributionRowHolder.isMeView = ((ImageView)paramView.findViewById(R.id.isme));
        localContributionRowHolder.quanquanView = ((ImageView)paramView.findViewById(R.id.quanquan));
        localContributionRowHolder.dividerView = paramView.findViewById(R.id.divider);
        paramView.setTag(localContributionRowHolder);
      }
      // The last flag is true only for position getCount()-1, which hides that row's divider.
      bindRow(localContributionRowHolder, getItem(paramInt), paramInt == getCount() - 1);
      return paramView;
    }

    private void bindRow(ContributionChartListView.ContributionRowHolder paramContributionRowHolder, TGoldListRecord paramTGoldListRecord, boolean paramBoolean)
    {
      // Rank text and background are cleared first because a recycled row may still show an
      // earlier record's rank.
      paramContributionRowHolder.rankView.setText("");
      // setBackground exists from API 16; older versions fall back to setBackgroundDrawable.
      if (Build.VERSION.SDK_INT >= 16)
        paramContributionRowHolder.rankView.setBackground(null);
      else
        paramContributionRowHolder.rankView.setBackgroundDrawable(null);
      // Positions 1 to 3 get a medal drawable and no text; 0 or negative positions get neither;
      // from 4 up the number is shown, so iPos 7 shows "7".
      if (paramTGoldListRecord.iPos <= 3)
      {
        switch (paramTGoldListRecord.iPos)
        {
        case 1:
          paramContributionRowHolder.rankView.setBackgroundResource(R.drawable.chatplug_gang_rank_first_pic);
          break;
        case 2:
          paramContributionRowHolder.rankView.setBackgroundResource(R.drawable.chatplug_gang_rank_second_pic);
          break;
        case 3:
          paramContributionRowHolder.rankView.setBackgroundResource(R.drawable.chatplug_gang_rank_third_pic);
          break;
        default:
          break;
        }
      }
      else
      {
        paramContributionRowHolder.rankView.setText("" + paramTGoldListRecord.iPos);
      }
      // The marker is hidden by default and shown only when the record's uid equals
      // PluginConstant.getUin().
      paramContributionRowHolder.isMeView.setVisibility(8);
      if (PluginConstant.getUin() == paramTGoldListRecord.stUser.uid)
        paramContributionRowHolder.isMeView.setVisibility(0);
      // The note nickname wins when non-empty; otherwise the plain nickname is shown.
      if (!TextUtils.isEmpty(paramTGoldListRecord.stUser.noteNickName))
        paramContributionRowHolder.nameView.setText(paramTGoldListRecord.stUser.noteNickName);
      else
        paramContributionRowHolder.nameView.setText(paramTGoldListRecord.stUser.nickName);
      paramContributionRowHolder.moneyView.setText("" + paramTGoldListRecord.iAmount);
      // The divider is made visible again for recycled rows, then hidden for the last row.
      paramContributionRowHolder.dividerView.setVisibility(0);
      if (paramBoolean)
        paramContributionRowHolder.dividerView.setVisibility(8);
    }
  }

  /**
   * Child views of one row, found once at inflation and stored as the row's tag.
   */
  private class ContributionRowHolder
  {
    TextView rankView;
    ImageView quanquanView;
    ImageView isMeView;
    TextView nameView;
    TextView moneyView;
    View dividerView;

    private ContributionRowHolder()
    {
    }
  }
}
