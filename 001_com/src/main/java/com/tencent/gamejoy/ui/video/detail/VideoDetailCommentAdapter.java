/*
 * Builds the rows of the video's comment list, one TComment per row, reusing inflated rows through
 * a Holder stored in the row's tag. Every row's avatar shares the single click listener given to
 * the constructor. The avatar and nick name carry the row's comment as their tag, so a listener
 * can read the row's comment from the clicked view.
 */
package com.tencent.gamejoy.ui.video.detail;

import TelreZo.TComment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.global.utils.DateUtil;
import com.tencent.gamejoy.ui.global.widget.AvatarImageView;
import com.tencent.gamejoy.ui.global.widget.text.CellTextView;

public class VideoDetailCommentAdapter extends SafeAdapter
{
  private View.OnClickListener clickListener;

  public VideoDetailCommentAdapter(View.OnClickListener paramOnClickListener)
  {
    this.clickListener = paramOnClickListener;
  }

  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    VideoDetailCommentAdapter.Holder localHolder;
    TComment localTComment;
    if (paramView == null)
    {
      // Inflating with a null parent means the layout params of the XML root are not applied
      // against the list.
      paramView = LayoutInflater.from(DLApp.getAppContext()).inflate(R.layout.item_video_comment_list, null);
      localHolder = new VideoDetailCommentAdapter.Holder();

      localHolder.avatar = ((AvatarImageView)paramView.findViewById(R.id.detail_list_avatar));
      localHolder.nickName = ((TextView)paramView.findViewById(R.id.detail_comment_nick));
      localHolder.content = ((CellTextView)paramView.findViewById(R.id.detail_comment));
      localHolder.time = ((TextView)paramView.findViewById(R.id.detail_time));
      localHolder.divider  = paramView.findViewById(R.id.detail_diver_line);

      // Attached only when the row is first created; recycled rows keep it.
      localHolder.avatar.setOnClickListener(this.clickListener);
      paramView.setTag(localHolder);
    }
    else
    {
      localHolder = (VideoDetailCommentAdapter.Holder)paramView.getTag();
    }
    // Items must be TComment, or this cast fails.
    localTComment = (TComment)getItem(paramInt);
    paramView.setVisibility(View.VISIBLE);
    // The tag is rebound on every call, so a recycled row's avatar points at its current comment.
    localHolder.avatar.setTag(localTComment);
    localHolder.avatar.setAsyncImageUrl(localTComment.face);
    localHolder.avatar.setVipFlags(localTComment.flag, 2);
    localHolder.avatar.setVisibility(0);
    localHolder.nickName.setTag(localTComment);
    localHolder.nickName.setText(localTComment.nickName);
    localHolder.nickName.setVisibility(0);
    // createTime is multiplied by 1000L in long arithmetic, turning seconds into milliseconds
    // without int overflow; for example, 1,700,000,000 becomes 1,700,000,000,000.
    localHolder.time.setText(DateUtil.formatRelativeTime(localTComment.createTime * 1000L));
    localHolder.time.setVisibility(0);
    localHolder.content.setVisibility(0);
    localHolder.comment = localTComment;
    localHolder.content.setRichText(localTComment.content, 0);
    return paramView;
  }

  public static class Holder
  {
    public TextView time;
    public TextView nickName;
    public CellTextView content;
    public AvatarImageView avatar;
    public View divider;
    public TComment comment;
  }
}
