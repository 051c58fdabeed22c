/*
 * Builds one forum-post row in the search results and opens the post when tapped. initView
 * inflates the row into this layout and makes it its own click target. bind fills the four text
 * fields, colouring the first match of the keyword that SearchManager holds in each, and stores
 * the post, source, position and activity. onClick reads the post back from the root tag, opens
 * its page URL in the web view and reports the click with the values from the last bind, so bind
 * must run before a click does anything.
 */
package com.tencent.gamejoy.ui.search.newsearch.uiitem;

import TelreZo.PostInfo;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.business.newsearch.SearchManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.activity.SubWebViewActivity;

public class SearchForumResultItem
  extends LinearLayout
  implements View.OnClickListener
{
  private TActivity activity = null;
  private String source = "";
  private int position = 0;
  public TextView brief;
  public View divider;
  public TextView group;
  public View root;
  public TextView title;
  public TextView user;

  public SearchForumResultItem(Context context)
  {
    super(context);



    initView(context);
  }

  private void initView(Context context)
  {
    // Inflating with this as parent attaches the layout and returns this view itself, so root is
    // the whole row and the click listener covers all of it.
    this.root = LayoutInflater.from(context).inflate(R.layout.item_searchresult_post, this);
    this.title = ((TextView)findViewById(R.id.post_name));
    this.brief = ((TextView)findViewById(R.id.post_content));
    this.group = ((TextView)findViewById(R.id.post_group));
    this.user = ((TextView)findViewById(R.id.post_user));
    this.divider = findViewById(R.id.divider_line);
    this.root.setOnClickListener(this);
  }

  public void bind(PostInfo info, boolean isLast, String source, int position, TActivity activity)
  {
    if (info != null)
    {
      this.source = source;
      this.position = position;
      this.activity = activity;

      // The post travels to onClick through this tag rather than a field; a null post skips all of
      // bind and leaves earlier data in place.
      this.root.setTag(info);
      // The keyword is read on every bind; an empty keyword matches at index 0 and gives a
      // zero-length span, so the text looks plain.
      String str = SearchManager.getInstance().getKeyword();
      if ((info.title.indexOf(str) < 0))
      {
        this.title.setText(info.title);
      }
      else
      {
        SpannableString spannable = new SpannableString(info.title);
        // With title "新手攻略" and keyword "攻略", indexOf is 2 and the span covers indices 2 to 4,
        // colouring the last two characters; only the first occurrence is coloured.
        spannable.setSpan(new ForegroundColorSpan(-378312), info.title.indexOf(str), info.title.indexOf(str) + str.length(), 18);
        this.title.setText(spannable);
      }
      if ((info.brief.indexOf(str) < 0))
      {
        this.brief.setText(info.brief);
      }
      else
      {
        SpannableString spannable = new SpannableString(info.brief);
        spannable.setSpan(new ForegroundColorSpan(-378312), info.brief.indexOf(str), info.brief.indexOf(str) + str.length(), 18);
        this.brief.setText(spannable);
      }
      if ((info.boardName.indexOf(str) < 0))
      {
        this.group.setText("来自" + info.boardName);
      }
      else
      {
        SpannableString spannable = new SpannableString(info.boardName);
        spannable.setSpan(new ForegroundColorSpan(-378312), info.boardName.indexOf(str), info.boardName.indexOf(str) + str.length(), 18);
        this.group.setText(spannable);
      }
      if ((info.authorName.indexOf(str) < 0))
      {
        this.user.setText(info.authorName);
      }
      else
      {
        SpannableString spannable = new SpannableString(info.authorName);
        spannable.setSpan(new ForegroundColorSpan(-378312), info.authorName.indexOf(str), info.authorName.indexOf(str) + str.length(), 18);
        this.user.setText(spannable);
      }
      // The last row hides its divider so the list ends without a trailing line.
      if (isLast)
        this.divider.setVisibility(View.GONE);
      else
        this.divider.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onClick(View view)
  {
    if (view == this.root)
    {
      // Nothing happens unless bind stored a non-null post earlier.
      PostInfo info = (PostInfo)view.getTag();
      if (info != null)
      {
        SubWebViewActivity.start(DLApp.getAppContext(), info.pageUrl);
        // Reports with the activity, position and source captured by the last bind.
        MainLogicCtrl.statics.reportActivityEventCode(this.activity, this.position, "", this.source);
      }
    }
  }
}
