package com.tencent.gamejoy.qqdownloader;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.global.utils.Tools;

public class ChannelTabTitleBarLogic extends GameJoyMainTitleBarLogic
  implements ViewPager.OnPageChangeListener, View.OnClickListener
{
  private Context context;
  private int currentIndex = 0;
  private TextView findTab;
  private TextView hotTab;
  private TextView mineTab;
  private int normalColor;
  private float normalTextSize;
  private int previousIndex = -1;
  private int selectedColor;
  private float selectedTextSize;
  private View tabBottom;
  private TabSelectStateCallBack tabSelectCallBack;

  public ChannelTabTitleBarLogic()
  {
  }

  public ChannelTabTitleBarLogic(int paramInt)
  {
    super(paramInt);
  }

  @Override
  public void initView(Activity paramActivity, View paramView)
  {
    super.initView(paramActivity, paramView);
    paramView.setBackgroundColor(-1);
    paramView.findViewById(R.id.viewpager_tab).setVisibility(0);
    this.findTab = ((TextView)paramView.findViewById(R.id.find_tab));
    this.findTab.setOnClickListener(this);
    this.mineTab = ((TextView)paramView.findViewById(R.id.mine_tab));
    this.mineTab.setOnClickListener(this);
    this.hotTab = ((TextView)paramView.findViewById(R.id.hot_tab));
    this.hotTab.setOnClickListener(this);
    this.tabBottom = paramView.findViewById(R.id.tab_bottom);
    this.tabBottom.setVisibility(0);
    paramView.findViewById(R.id.titlebar_title).setVisibility(8);
    this.selectedColor = paramActivity.getResources().getColor(R.color.CT1);
    this.normalColor = paramActivity.getResources().getColor(R.color.channel_title_color);
    this.selectedTextSize = paramActivity.getResources().getDimension(R.dimen.T2);
    this.normalTextSize = paramActivity.getResources().getDimension(R.dimen.T2);
    this.context = paramActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    int i;
    switch (paramView.getId())
    {
    case R.id.hot_tab:
      i = 2;
      break;
    case R.id.mine_tab:
      i = 0;
      break;
    case R.id.find_tab:
      i = 1;
      break;
    default:
      i = -1;
      break;
    }
    if ((i != -1) && (this.tabSelectCallBack != null))
      this.tabSelectCallBack.onTabSelected(i);
  }

  @Override
  public void onPageScrolled(int paramInt1, float paramFloat, int paramInt2)
  {
  }

  @Override
  public void onPageSelected(int paramInt)
  {
    switch (paramInt)
    {
    case 0:
      this.mineTab.setTextColor(this.selectedColor);
      this.findTab.setTextColor(this.normalColor);
      this.hotTab.setTextColor(this.normalColor);
      this.mineTab.setTextSize(0, this.selectedTextSize);
      this.findTab.setTextSize(0, this.normalTextSize);
      this.hotTab.setTextSize(0, this.normalTextSize);
      this.mineTab.setTypeface(Typeface.DEFAULT_BOLD);
      this.findTab.setTypeface(Typeface.DEFAULT);
      this.hotTab.setTypeface(Typeface.DEFAULT);
      break;
    case 1:
      this.mineTab.setTextColor(this.normalColor);
      this.findTab.setTextColor(this.selectedColor);
      this.hotTab.setTextColor(this.normalColor);
      this.mineTab.setTextSize(0, this.normalTextSize);
      this.findTab.setTextSize(0, this.selectedTextSize);
      this.hotTab.setTextSize(0, this.normalTextSize);
      this.mineTab.setTypeface(Typeface.DEFAULT);
      this.findTab.setTypeface(Typeface.DEFAULT_BOLD);
      this.hotTab.setTypeface(Typeface.DEFAULT);
      break;
    case 2:
      this.mineTab.setTextColor(this.normalColor);
      this.findTab.setTextColor(this.normalColor);
      this.hotTab.setTextColor(this.selectedColor);
      this.mineTab.setTextSize(0, this.normalTextSize);
      this.findTab.setTextSize(0, this.normalTextSize);
      this.hotTab.setTextSize(0, this.selectedTextSize);
      this.mineTab.setTypeface(Typeface.DEFAULT);
      this.findTab.setTypeface(Typeface.DEFAULT);
      this.hotTab.setTypeface(Typeface.DEFAULT_BOLD);
      break;
    default:
      break;
    }
    if (paramInt != this.currentIndex)
    {
      if (this.previousIndex == -1)
      {
        // first switch: place the indicator directly without animating
        this.previousIndex = this.currentIndex;
        this.currentIndex = paramInt;
        if ((this.tabBottom.getLayoutParams() != null) && ((this.tabBottom.getLayoutParams() instanceof RelativeLayout.LayoutParams)))
          ((RelativeLayout.LayoutParams)this.tabBottom.getLayoutParams()).leftMargin = Tools.getPixFromDip(83.0F, this.context);
      }
      else
      {
        if ((this.tabBottom.getLayoutParams() != null) && ((this.tabBottom.getLayoutParams() instanceof RelativeLayout.LayoutParams)))
          ((RelativeLayout.LayoutParams)this.tabBottom.getLayoutParams()).leftMargin = Tools.getPixFromDip(20.0F, this.context);
        this.previousIndex = this.currentIndex;
        this.currentIndex = paramInt;
        animateIndicator(300L);
      }
    }
    else
    {
      this.previousIndex = paramInt;
    }
  }

  private void animateIndicator(long paramLong)
  {
    float f1;
    switch (this.previousIndex)
    {
    case 0:
      f1 = this.mineTab.getX();
      break;
    case 1:
      f1 = this.findTab.getX();
      break;
    case 2:
      f1 = this.hotTab.getX();
      break;
    default:
      f1 = 0.0F;
      break;
    }
    float f2;
    switch (this.currentIndex)
    {
    case 0:
      f2 = this.mineTab.getX();
      break;
    case 1:
      f2 = this.findTab.getX();
      break;
    case 2:
      f2 = this.hotTab.getX();
      break;
    default:
      f2 = 0.0F;
      break;
    }
    TranslateAnimation localTranslateAnimation = new TranslateAnimation(f1, f2, 0.0F, 0.0F);
    localTranslateAnimation.setDuration(paramLong);
    localTranslateAnimation.setFillAfter(true);
    this.tabBottom.startAnimation(localTranslateAnimation);
  }

  @Override
  public void onPageScrollStateChanged(int paramInt)
  {
  }

  public void setTabSelectStateCallBack(TabSelectStateCallBack paramTabSelectStateCallBack)
  {
    this.tabSelectCallBack = paramTabSelectStateCallBack;
  }

  public static abstract interface TabSelectStateCallBack
  {
    public abstract void onTabSelected(int paramInt);
  }
}
