/*
 * A list adapter that draws daily score rows, where each item is a pair of today-score entries
 * shown side by side. The second entry is drawn only when present. getView keeps a ViewHolder2 in
 * each row's tag. bindItem shows the header only on the first row, works out each entry's progress
 * ratio, maps its action type to an icon and a label, and writes the remaining-score text.
 * Progress rings are updated only while mode is 1, set through setMode. The ring angle is the
 * progress times 180.
 */
package com.tencent.gamejoy.ui.channel.information;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.channel.information.modules.ScoreLvModule;
import com.tencent.gamejoy.ui.channel.information.view.CircleProgressView;

public class ChannelScoreLvAdapter extends SafeAdapter<ScoreLvModule.PairTUserTodayScore> {

    private Context context;
    /**
     * Only the value 1 makes bindItem call setProgress; any other value leaves each ring with
     * whatever progress its view last had.
     */
    private int mode = 0; //1:刷新进度条

    public ChannelScoreLvAdapter(Context context) {
        super();
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A holder is built once for each newly inflated row and stored as its tag; recycled rows
        // take it back from the tag instead of looking up views again.
        ViewHolder2 viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.channel_score_lv_item, null);
            viewHolder = new ViewHolder2();
            viewHolder.scoreTitle = (TextView) convertView.findViewById(R.id.score_title);
            viewHolder.scoreInfo = (TextView) convertView.findViewById(R.id.score_info);

            viewHolder.itemLayout1 = (LinearLayout) convertView.findViewById(R.id.item_layout1);
            viewHolder.progressBar1 = (CircleProgressView) convertView.findViewById(R.id.score_progress_bar1);
            viewHolder.itemImage1 = (ImageView) convertView.findViewById(R.id.item_image1);
            viewHolder.itemType1 = (TextView) convertView.findViewById(R.id.item_type1);
            viewHolder.itemScore1 = (TextView) convertView.findViewById(R.id.item_score1);

            viewHolder.itemLayout2 = (LinearLayout) convertView.findViewById(R.id.item_layout2);
            viewHolder.progressBar2 = (CircleProgressView) convertView.findViewById(R.id.score_progress_bar2);
            viewHolder.itemImage2 = (ImageView) convertView.findViewById(R.id.item_image2);
            viewHolder.itemType2 = (TextView) convertView.findViewById(R.id.item_type2);
            viewHolder.itemScore2 = (TextView) convertView.findViewById(R.id.item_score2);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ChannelScoreLvAdapter.ViewHolder2) convertView.getTag();
        }
        bindItem(position, viewHolder);
        return convertView;
    }

    private void bindItem(int position, ViewHolder2 holder) {

        // The score title and info belong to the whole list, so only the first row shows them.
        if (position == 0) {
            holder.scoreInfo.setVisibility(View.VISIBLE);
            holder.scoreTitle.setVisibility(View.VISIBLE);
        } else {
            holder.scoreInfo.setVisibility(View.GONE);
            holder.scoreTitle.setVisibility(View.GONE);
        }

        ScoreLvModule.PairTUserTodayScore pairTUserTodayScore = getItem(position);
        //默认隐藏第二项
        holder.itemLayout2.setVisibility(View.INVISIBLE);


        //计算进度
        float progress = ((float) pairTUserTodayScore.first.iDayGetScore) / pairTUserTodayScore.first.iDayLimitScore;

        // For action types 12 and 13, any non-zero score shows at least a tenth of the ring. For
        // example, 2 of 50 is 0.04, which is raised to 0.1 and becomes 18 of 180.
        if (progress < 0.1F &&  pairTUserTodayScore.first.iDayGetScore!=0 &&
                (pairTUserTodayScore.first.iActionType == 12 
                || pairTUserTodayScore.first.iActionType == 13)) {
            progress = 0.1F;
        }


        // The first setProgress argument is 1 on odd rows and 2 on even rows for the left entry,
        // and the opposite for the right entry. What 1 and 2 select is up to CircleProgressView.
        if (position % 2 == 1) {
            if (mode == 1) {
                // A type-16 entry with no score left is drawn as a full 180 whatever its ratio.
                if (pairTUserTodayScore.first.iActionType == 16 && pairTUserTodayScore.first.iDayLeftScore == 0) {
                    holder.progressBar1.setProgress(1, 180);
                } else {
                    holder.progressBar1.setProgress(1, (int) (progress * 180F));
                }
            }
        } else {
            if (mode == 1) {
                if (pairTUserTodayScore.first.iActionType == 16 && pairTUserTodayScore.first.iDayLeftScore == 0) {
                    holder.progressBar1.setProgress(2, 180);
                } else {
                    holder.progressBar1.setProgress(2, (int) (progress * 180F));
                }
            }
        }

        // Type 16 reads as signed or not signed; other types read as full, or show the remaining
        // points, so 5 left gives "还可获得5分".
        if (pairTUserTodayScore.first.iDayLeftScore == 0) {
            if (pairTUserTodayScore.first.iActionType == 16) {
                holder.itemScore1.setText("已签到");
            } else {
                holder.itemScore1.setText("已获满");
            }
        } else {
            if (pairTUserTodayScore.first.iActionType == 16) {
                holder.itemScore1.setText("未签到");
            } else {
                holder.itemScore1.setText(String.format("还可获得%d分", pairTUserTodayScore.first.iDayLeftScore));
            }
        }
        // Types not listed set neither icon nor label, so a recycled row keeps the previous item's
        // icon and text.
        switch (pairTUserTodayScore.first.iActionType) {
            case 1:
                holder.itemImage1.setImageResource(R.drawable.channel_praise);
                holder.itemType1.setText("点赞");
                break;
            case 2:
                holder.itemImage1.setImageResource(R.drawable.channel_reply);
                holder.itemType1.setText("回复");
                break;
            case 3:
                holder.itemImage1.setImageResource(R.drawable.channel_get_sofa);
                holder.itemType1.setText("抢沙发");
                break;
            case 4:
                holder.itemImage1.setImageResource(R.drawable.channel_write_post);
                holder.itemType1.setText("发帖");
                break;
            case 5:
                holder.itemImage1.setImageResource(R.drawable.channel_be_top);
                holder.itemType1.setText("被置顶");
                break;
            case 12:
                holder.itemImage1.setImageResource(R.drawable.channel_be_praise);
                holder.itemType1.setText("被点赞");
                break;
            case 13:
                holder.itemImage1.setImageResource(R.drawable.channel_be_reply);
                holder.itemType1.setText("被回复");
                break;
            case 16:
                holder.itemImage1.setImageResource(R.drawable.channel_sign_up);
                holder.itemType1.setText("签到");
                break;
        }


        // With no second entry, layout2 stays INVISIBLE, which still takes up its space in the
        // row.
        if (pairTUserTodayScore.second != null) {
            holder.itemLayout2.setVisibility(View.VISIBLE);
            //计算进度
            float progress2 = ((float) pairTUserTodayScore.second.iDayGetScore) / pairTUserTodayScore.second.iDayLimitScore;

            if (progress2 < 0.1F &&  pairTUserTodayScore.second.iDayGetScore!=0  &&
                    (pairTUserTodayScore.second.iActionType == 12 ||
                            pairTUserTodayScore.second.iActionType == 13)) {
                progress2 = 0.1F;
            }

            // The parity is the reverse of the left entry's, so the two columns of one row always
            // pass different first arguments.
            if (position % 2 == 0) {
                if (mode == 1) {
                    if (pairTUserTodayScore.second.iDayLeftScore == 0 && pairTUserTodayScore.second.iActionType == 16) {
                        holder.progressBar2.setProgress(1, 180);
                    } else {
                        holder.progressBar2.setProgress(1, (int) (progress2 * 180F));
                    }
                }
            } else {
                if (mode == 1) {
                    if (pairTUserTodayScore.second.iDayLeftScore == 0 && pairTUserTodayScore.second.iActionType == 16) {
                        holder.progressBar2.setProgress(2, 180);
                    } else {
                        holder.progressBar2.setProgress(2, (int) (progress2 * 180F));
                    }
                }
            }

            if (pairTUserTodayScore.second.iDayLeftScore == 0) {
                if (pairTUserTodayScore.second.iActionType == 16) {
                    holder.itemScore2.setText("已签到");
                } else {
                    holder.itemScore2.setText("已获满");
                }
            } else {
                if (pairTUserTodayScore.second.iActionType == 16) {
                    holder.itemScore2.setText("未签到");
                } else {
                    holder.itemScore2.setText(String.format("还可获得%d分", pairTUserTodayScore.second.iDayLeftScore));
                }
            }
            switch (pairTUserTodayScore.second.iActionType) {
                case 1:
                    holder.itemImage2.setImageResource(R.drawable.channel_praise);
                    holder.itemType2.setText("点赞");
                    break;
                case 2:
                    holder.itemImage2.setImageResource(R.drawable.channel_reply);
                    holder.itemType2.setText("回复");
                    break;
                case 3:
                    holder.itemImage2.setImageResource(R.drawable.channel_get_sofa);
                    holder.itemType2.setText("抢沙发");
                    break;
                case 4:
                    holder.itemImage2.setImageResource(R.drawable.channel_write_post);
                    holder.itemType2.setText("发帖");
                    break;
                case 5:
                    holder.itemImage2.setImageResource(R.drawable.channel_be_top);
                    holder.itemType2.setText("被置顶");
                    break;
                case 12:
                    holder.itemImage2.setImageResource(R.drawable.channel_be_praise);
                    holder.itemType2.setText("被点赞");
                    break;
                case 13:
                    holder.itemImage2.setImageResource(R.drawable.channel_be_reply);
                    holder.itemType2.setText("被回复");
                    break;
                case 16:
                    holder.itemImage2.setImageResource(R.drawable.channel_sign_up);
                    holder.itemType2.setText("签到");
                    break;
            }
        }

    }

    /**
     * Affects only rows bound after the call; rows already on screen keep their rings until they
     * are bound again.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Caches one inflated row's views: the shared header texts and two entry columns, numbered 1
     * and 2.
     */
    private class ViewHolder2 {
        TextView scoreTitle;
        TextView scoreInfo;
        LinearLayout itemLayout1;
        CircleProgressView progressBar1;
        ImageView itemImage1;
        TextView itemType1;
        TextView itemScore1;
        LinearLayout itemLayout2;
        CircleProgressView progressBar2;
        ImageView itemImage2;
        TextView itemType2;
        TextView itemScore2;
    }
}
