/*
 * Shows a floating panel that explains quanquan, with two texts on how it is used and four on how
 * it is gained. Each text comes from a string resource. One fixed character range in each text is
 * made larger, coloured and bold before the text is set on its TextView. All of this runs once,
 * from the constructor.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.ui.BaseFloatPanel;

public class QuanQuanDefinitionLayout extends BaseFloatPanel
{
  private TextView getPartFourView;
  private SpannableString getPartFourSpan;
  private TextView getPartOneView;
  private SpannableString getPartOneSpan;
  private TextView getPartThreeView;
  private SpannableString getPartThreeSpan;
  private TextView getPartTwoView;
  private SpannableString getPartTwoSpan;
  private TextView usePartOneView;
  private SpannableString usePartOneSpan;
  private TextView usePartTwoView;
  private SpannableString usePartThreeSpan;

  public QuanQuanDefinitionLayout(Context paramContext)
  {
    super(paramContext);
    initViews();
  }

  /**
   * The title and content layout must be set before initTexts, because that method looks up its
   * TextViews in this layout.
   */
  private void initViews() {
    setTitleRes(R.string.chatplug_group_quanquan_definition);

    setTitleMode(2);
    setCloseVisible(8);
    setContentView(R.layout.chatplug_group_quanquan_definition_main);
    initTexts();
  }

  /**
   * All six texts follow one pattern over a single half-open range: a 14dip AbsoluteSizeSpan (the
   * true flag selects dip units), the score colour, and StyleSpan(1), which is Typeface.BOLD. Flag
   * 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of the range is not
   * styled.
   */
  private void initTexts() {
    this.usePartOneView = ((TextView)findViewById(R.id.use_part_one));
    this.usePartTwoView = ((TextView)findViewById(R.id.use_part_two));

    this.getPartOneView = ((TextView)findViewById(R.id.get_part_one));
    this.getPartTwoView = ((TextView)findViewById(R.id.get_part_two));
    this.getPartThreeView = ((TextView)findViewById(R.id.get_part_three));
    this.getPartFourView = ((TextView)findViewById(R.id.get_part_four));

    this.usePartOneSpan = new SpannableString(getContext().getString(R.string.chatplug_quanquan_use_part_one));
    // The range 4 to 9 styles five characters, indexes 4 through 8. The string must be at least 9
    // characters long, or setSpan throws IndexOutOfBoundsException. Because the offsets are fixed,
    // rewording or translating the string shifts which characters get styled.
    this.usePartOneSpan.setSpan(new AbsoluteSizeSpan(14, true), 4, 9, 33);
    this.usePartOneSpan.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.chatplug_groupchart_list_score_color)), 4, 9, 33);
    this.usePartOneSpan.setSpan(new StyleSpan(1), 4, 9, 33);
    this.usePartOneView.setText(this.usePartOneSpan);

    // This span is shown in usePartTwoView. Its range of 5 to 9 covers four characters, so this
    // string needs at least 9 characters.
    this.usePartThreeSpan = new SpannableString(getContext().getString(R.string.chatplug_quanquan_use_part_three));
    this.usePartThreeSpan.setSpan(new AbsoluteSizeSpan(14, true), 5, 9, 33);
    this.usePartThreeSpan.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.chatplug_groupchart_list_score_color)), 5, 9, 33);
    this.usePartThreeSpan.setSpan(new StyleSpan(1), 5, 9, 33);
    this.usePartTwoView.setText(this.usePartThreeSpan);

    this.getPartOneSpan = new SpannableString(getContext().getString(R.string.chatplug_quanquan_get_part_one));
    // The range 1 to 3 styles the second and third characters only.
    this.getPartOneSpan.setSpan(new AbsoluteSizeSpan(14, true), 1, 3, 33);
    this.getPartOneSpan.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.chatplug_groupchart_list_score_color)), 1, 3, 33);
    this.getPartOneSpan.setSpan(new StyleSpan(1), 1, 3, 33);
    this.getPartOneView.setText(this.getPartOneSpan);

    this.getPartTwoSpan = new SpannableString(getContext().getString(R.string.chatplug_quanquan_get_part_two));
    // The range 0 to 4 styles the first four characters. The fourth text below uses the same
    // range.
    this.getPartTwoSpan.setSpan(new AbsoluteSizeSpan(14, true), 0, 4, 33);
    this.getPartTwoSpan.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.chatplug_groupchart_list_score_color)), 0, 4, 33);
    this.getPartTwoSpan.setSpan(new StyleSpan(1), 0, 4, 33);
    this.getPartTwoView.setText(this.getPartTwoSpan);

    this.getPartThreeSpan = new SpannableString(getContext().getString(R.string.chatplug_quanquan_get_part_three));
    // Uses the same 1 to 3 range as the first text, so the string needs at least 3 characters.
    this.getPartThreeSpan.setSpan(new AbsoluteSizeSpan(14, true), 1, 3, 33);
    this.getPartThreeSpan.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.chatplug_groupchart_list_score_color)), 1, 3, 33);
    this.getPartThreeSpan.setSpan(new StyleSpan(1), 1, 3, 33);
    this.getPartThreeView.setText(this.getPartThreeSpan);

    this.getPartFourSpan = new SpannableString(getContext().getString(R.string.chatplug_quanquan_get_part_four));
    // The range 0 to 4 needs a string of at least 4 characters.
    this.getPartFourSpan.setSpan(new AbsoluteSizeSpan(14, true), 0, 4, 33);
    this.getPartFourSpan.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.chatplug_groupchart_list_score_color)), 0, 4, 33);
    this.getPartFourSpan.setSpan(new StyleSpan(1), 0, 4, 33);
    this.getPartFourView.setText(this.getPartFourSpan);
  }

  @Override
  protected void onStop()
  {
    super.onStop();
  }

  @Override
  public void endPanel()
  {
    super.endPanel();
  }
}
