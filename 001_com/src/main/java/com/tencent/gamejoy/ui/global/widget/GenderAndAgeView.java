/*
 * TextView used as a badge: setGender picks a background shape and a left icon, and setAge sets
 * the text to the number followed by 岁.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.tencent.gamejoy.R;

public class GenderAndAgeView extends TextView
{
  public GenderAndAgeView(Context paramContext)
  {
    super(paramContext);
  }

  public GenderAndAgeView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }

  public GenderAndAgeView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
  }

  public void setGender(int paramInt)
  {
    // Only 0 selects shape_age_bg_boy and boyicon. Any other value, negatives included, selects
    // shape_age_bg_girl and grialicon.
    if (paramInt == 0)
    {
      // The background is replaced on every call, so calling setGender again switches the badge
      // style.
      setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.shape_age_bg_boy));
      setCompoundDrawablesWithIntrinsicBounds(R.drawable.boyicon, 0, 0, 0);
      return;
    }
    setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.shape_age_bg_girl));
    setCompoundDrawablesWithIntrinsicBounds(R.drawable.grialicon, 0, 0, 0);
  }

  public void setAge(int paramInt)
  {
    setText(paramInt + "岁");
  }
}
