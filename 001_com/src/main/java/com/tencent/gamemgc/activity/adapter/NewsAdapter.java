/*
 * Binds a list of NewsEntry objects to news rows. getView reuses rows through a NewsItemHolder
 * stored as the view tag and picks a picture layout: none, one head image, or a grid of up to four
 * with a total-count label. bindNewsDetails then sets like and read counts, a notice header shown
 * at one position per notice string, and up to two tag labels. Each tag label is matched by
 * leading spaces in the title, sized by buildIndentSpaces. titlePositions carries state across
 * getView calls, and ReadedID decides the title color of entries already read.
 */
package com.tencent.gamemgc.activity.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamemgc.common.MGCImageLoader;
import com.tencent.gamemgc.common.util.DeviceUtils;
import com.tencent.gamemgc.common.util.TextViewUtil;
import com.tencent.gamemgc.model.newsmessage.NewsEntry;
import com.tencent.gamemgc.model.newsmessage.ReadedID;

import java.util.List;
import java.util.Map;

public class NewsAdapter extends BaseAdapter {
    private Context context;

    private List<NewsEntry> entries;

    /**
     * When this is set, each row gets its position as its view id and its entry under the
     * news_item_tag_id tag key.
     */
    private View.OnClickListener itemClickListener;

    /**
     * Attached to the like-count view, which carries its entry as its tag.
     */
    private View.OnClickListener tagClickListener;

    private Drawable defaultImage;

    /**
     * Maps a notice string to the position whose row shows its header. The mapping persists across
     * binds, so rebinding rows while scrolling keeps each header at one position.
     */
    private Map<String, Integer> titlePositions;

    /**
     * When false, the top and bottom lines keep whatever visibility the layout or an earlier bind
     * gave them.
     */
    private boolean showTopLine = false;

    private boolean showBottomLine = false;

    /**
     * When set, only entry tags that equal one of these keywords are shown.
     */
    private String[] keywords;

    /**
     * A non-null value replaces the entry's own tags; an empty string shows no tag.
     */
    private String defaultTag;

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        // Observable.unregisterObserver throws IllegalArgumentException on null, so a null
        // observer is ignored.
        if (observer != null) {
            super.unregisterDataSetObserver(observer);
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not follow an entry when the list changes.
        return position;
    }

    @Override
    public Object getItem(int position) {
        return entries.get(position);
    }

    @Override
    public int getCount() {
        return entries == null ? 0 : entries.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NewsItemHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.mgc_news_item_view, null);
            holder = new NewsItemHolder();
            holder.topLine = convertView.findViewById(R.id.top_line);
            holder.bottomLine = convertView.findViewById(R.id.bottom_line);
            holder.headContent = convertView.findViewById(R.id.head_content);
            holder.noticeText = (TextView) convertView.findViewById(R.id.notice);
            holder.line = convertView.findViewById(R.id.line);
            holder.bottomSpace = convertView.findViewById(R.id.bottom_space);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.headImage = (ImageView) convertView.findViewById(R.id.head_iv);
            holder.imgIcons[0] = (ImageView) convertView.findViewById(R.id.imgicon_one);
            holder.imgIcons[1] = (ImageView) convertView.findViewById(R.id.imgicon_two);
            holder.imgIcons[2] = (ImageView) convertView.findViewById(R.id.imgicon_three);
            holder.imgIcons[3] = (ImageView) convertView.findViewById(R.id.imgicon_four);
            holder.imgIconCount = (TextView) convertView.findViewById(R.id.imgiconCount);
            holder.imgIconLayout = convertView.findViewById(R.id.imgicon);
            holder.summary = (TextView) convertView.findViewById(R.id.summary);
            holder.topTag = (TextView) convertView.findViewById(R.id.top_tag);
            holder.time = (TextView) convertView.findViewById(R.id.time);
            holder.readCount = (TextView) convertView.findViewById(R.id.read);
            holder.likeCount = (TextView) convertView.findViewById(R.id.like);
            holder.anomalousTag = (TextView) convertView.findViewById(R.id.anomalous_tag);
            holder.anomalousTagTwo = (TextView) convertView.findViewById(R.id.anomalous_tag_two);
            convertView.setTag(holder);
        }

        holder = (NewsItemHolder) convertView.getTag();
        if (showTopLine) {
            // The first row never shows the top line.
            if (position == 0) {
                holder.topLine.setVisibility(View.GONE);
            } else {
                holder.topLine.setVisibility(View.VISIBLE);
            }
        }
        if (showBottomLine) {
            // Only the last row shows the bottom line.
            if (position == entries.size() - 1) {
                holder.bottomLine.setVisibility(View.VISIBLE);
            } else {
                holder.bottomLine.setVisibility(View.GONE);
            }
        }

        final NewsEntry entry = entries.get(position);
        if (null != itemClickListener) {
            convertView.setId(position);
            // The keyed setTag is used because the plain tag already holds the holder.
            convertView.setTag(R.id.news_item_tag_id, entry);
            convertView.setOnClickListener(itemClickListener);
        }

        if (null != tagClickListener) {
            holder.likeCount.setTag(entry);
            holder.likeCount.setOnClickListener(tagClickListener);
        }

        // A null list falls back to the single picUrl. A list of length 1 uses the head image. Any
        // other length, including 0, goes to the grid, and length 0 leaves all four slots
        // invisible.
        if (null == entry.getPicUrlList()) {
            // no imgIcon
            if (entry.getPicUrl() == null) {
                //无焦点图
                applyTitleLayout(holder.title, false);
                holder.imgIconLayout.setVisibility(View.GONE);
                holder.imgIconCount.setVisibility(View.GONE);
                holder.headImage.setVisibility(View.GONE);
            } else {
                //有焦点图
                applyTitleLayout(holder.title, true);
                holder.imgIconLayout.setVisibility(View.GONE);
                holder.imgIconCount.setVisibility(View.GONE);
                holder.headImage.setVisibility(View.VISIBLE);
                loadImage(entry.getPicUrl(), holder.headImage, null);
            }
        } else if (entry.getPicUrlList().length == 1) {
            applyTitleLayout(holder.title, true);
            holder.imgIconLayout.setVisibility(View.GONE);
            holder.imgIconCount.setVisibility(View.GONE);
            holder.headImage.setVisibility(View.VISIBLE);
            // Only list URLs get picUrlPrefix; the single picUrl above loads without it.
            loadImage(entry.getPicUrlList()[0], holder.headImage, entry.getPicUrlPrefix());
        } else {
            applyTitleLayout(holder.title, false);
            holder.imgIconLayout.setVisibility(View.VISIBLE);
            holder.headImage.setVisibility(View.GONE);
            // Unused slots are set INVISIBLE, not GONE, so they keep their space in the grid.
            for (int i = 0; i < 4; i++) {
                if (i < entry.getPicUrlList().length) {
                    loadImage(entry.getPicUrlList()[i], holder.imgIcons[i], entry.getPicUrlPrefix());
                    holder.imgIcons[i].setVisibility(View.VISIBLE);
                } else {
                    holder.imgIcons[i].setVisibility(View.INVISIBLE);
                }
            }
            // getPicUrlCount can exceed the four shown; for example, a count of 7 shows the count
            // label with 7.
            if (entry.getPicUrlCount() > 4) {
                holder.imgIconCount.setVisibility(View.VISIBLE);
                holder.imgIconCount.setText(String.format("共%d张", entry.getPicUrlCount()));
            } else {
                holder.imgIconCount.setVisibility(View.GONE);
            }
        }

        bindNewsDetails(holder, entry, position);

        holder.time.setText(entry.getTime());
        holder.summary.setText(entry.getDigest());

        String redeID = ReadedID.getInstance(context).getReadedIds();
        // This is a substring test against the stored read-ids string.
        if (redeID != null && redeID.contains("" + entry.getId())) {
            holder.title.setTextColor(context.getResources().getColor(R.color.news_content_item_title_readed));
        } else {
            holder.title.setTextColor(context.getResources().getColor(R.color.news_content_item_title));
        }

        return convertView;
    }

    /**
     * Two lines with no bottom padding are used beside a head image, and one line with 8 dp of
     * bottom padding otherwise. The top, left and right padding are kept.
     */
    private void applyTitleLayout(TextView tv, boolean isTwoLine) {
        tv.setLineSpacing(0f, 1.0f);
        int paddingTop = tv.getPaddingTop();
        int paddingRight = tv.getPaddingRight();
        int paddingLeft = tv.getPaddingLeft();
        if (isTwoLine) {
            tv.setLines(2);
            tv.setPadding(paddingLeft, paddingTop, paddingRight, 0);
        } else {
            tv.setLines(1);
            tv.setPadding(paddingLeft, paddingTop, paddingRight, DeviceUtils.dpToPx(context, 8));
        }
    }

    private void loadImage(String url, ImageView image, String closedStringId) {
        // Cleared first so that a recycled row never keeps an earlier image.
        image.setImageDrawable(null);
        if (null != url && url.length() > 0) {
            if (null == closedStringId)
                MGCImageLoader.getInstance().displayImage(url, image);
            else // 闭包的话就使用封装的规则
                MGCImageLoader.getInstance().displayImage(closedStringId + url + "/197", image);
        }

        // If no drawable is set by the time displayImage returns, or the URL is empty, the
        // placeholder is shown.
        if (image.getDrawable() == null) {
            image.setImageDrawable(defaultImage);
        }
    }

    private void bindNewsDetails(NewsItemHolder holder, NewsEntry entry, int position) {
        int actionType = entry.getNewsType();
        // Counts are hidden for news types 1 and 9, and whenever getShowStat is 0.
        if (actionType == 1 || actionType == 9 || entry.getShowStat() == 0) {
            holder.likeCount.setVisibility(View.GONE);
            holder.readCount.setVisibility(View.GONE);
        } else {
            holder.likeCount.setText(TextViewUtil.formatCount(entry.getLikeCount()));
            holder.readCount.setText(TextViewUtil.formatCount(entry.getPvNum()));
            holder.likeCount.setVisibility(View.VISIBLE);
            holder.readCount.setVisibility(View.VISIBLE);
        }

        // Example: positions 0 to 2 share notice A. Position 0 records A→0 and shows the header,
        // positions 1 and 2 find 0 and hide it, and rebinding position 0 later matches again.
        if (entry.getNotice() != null && (titlePositions.get(entry.getNotice()) == null || titlePositions.get(entry.getNotice()) == position)) {
            titlePositions.put(entry.getNotice(), position);
            holder.noticeText.setText(entry.getNotice());
            holder.headContent.setVisibility(View.VISIBLE);
            holder.noticeText.setVisibility(View.VISIBLE);
            holder.line.setVisibility(View.VISIBLE);
            holder.bottomSpace.setVisibility(View.VISIBLE);
        } else {
            holder.headContent.setVisibility(View.GONE);
            holder.line.setVisibility(View.INVISIBLE);
        }

        if (entry.getTopFlag() == 1) {
            // The indent is sized from the top-tag view's own text, not from the entry.
            String preTag = holder.topTag.getText().toString();
            preTag = buildIndentSpaces(preTag);
            holder.topTag.setVisibility(View.VISIBLE);
            holder.anomalousTag.setVisibility(View.GONE);
            holder.anomalousTagTwo.setVisibility(View.GONE);
            holder.title.setText(preTag + entry.getTitle());
        } else {
            holder.topTag.setVisibility(View.GONE);

            String firstTag = null;
            String secondTag = null;
            if (null == defaultTag) {
                //在没有外界指定tag的情况下使用默认规则
                if (keywords == null) {
                    if (entry.getTags() != null && entry.getTags().length > 0) {
                        firstTag = entry.getTags()[0];
                        if (entry.getTags().length > 1) {
                            secondTag = entry.getTags()[1];
                        }
                    }
                } else {
                    if (entry.getTags() != null && entry.getTags().length > 0) {
                        firstTag = null;
                        // Tags are scanned in the entry's order, and the first two that equal any
                        // keyword are kept. The inner break moves to the next tag, and the labeled
                        // break stops once both tags are found.
                        abort: for (int i = 0; i < entry.getTags().length; i++) {
                            for (int j = 0; j < keywords.length; j++) {
                                if (entry.getTags()[i].equals(keywords[j])) {
                                    if (firstTag == null) {
                                        firstTag = entry.getTags()[i];
                                    } else if (secondTag == null) {
                                        secondTag = entry.getTags()[i];
                                    }
                                    break;
                                }
                                if (firstTag != null && secondTag != null)
                                    break abort;
                            }
                        }
                    }
                }
            } else {
                // An empty defaultTag leaves firstTag null, so no tag is shown; secondTag is never
                // set on this path.
                if (defaultTag.length() > 0)
                    firstTag = defaultTag;
            }

            if (firstTag != null) {
                holder.anomalousTag.setVisibility(View.VISIBLE);
                holder.anomalousTag.setText(firstTag);
                // The title starts with spaces sized to each tag's text, leaving room at its start
                // for the tag views.
                String preTitle = buildIndentSpaces(firstTag);
                if (secondTag != null) {
                    holder.anomalousTagTwo.setVisibility(View.VISIBLE);
                    holder.anomalousTagTwo.setText(secondTag);
                    preTitle += buildIndentSpaces(secondTag);
                } else {
                    holder.anomalousTagTwo.setVisibility(View.GONE);
                }
                holder.title.setText(preTitle + entry.getTitle());
            } else {
                holder.anomalousTag.setVisibility(View.GONE);
                holder.anomalousTagTwo.setVisibility(View.GONE);
                holder.title.setText(entry.getTitle());
            }

        }

    }

    /**
     * Letters and digits count 2 each and every other character counts 4. One is added when fewer
     * than two characters counted 4. Then chineseNum/3 is subtracted and engDigitialNum/2 is
     * added, both by integer division. Example: "NBA" gives 6, plus 1 is 7, plus 3/2 = 1 gives 8
     * spaces; three non-alphanumeric characters give 12 − 1 = 11.
     */
    private String buildIndentSpaces(String preTag) {
        int spaceAppend = 0;
        int chineseNum = 0;
        int engDigitialNum = 0;
        int num = 0;
        for (int i = 0; i < preTag.length(); i++) {
            // Only the first character of this suffix is examined, which is the character at index
            // i.
            String c = preTag.substring(i);
            // Character.isDigit also accepts non-ASCII digits, while spaces and punctuation fall
            // into the 4-unit branch.
            if (isAsciiLetter(c) || Character.isDigit(c.charAt(0))) {
                engDigitialNum++;
                num += 2;
            } else {
                chineseNum++;
                num += 4;
            }
        }
        if (chineseNum < 2)
            num += 1;
        num = num - chineseNum / 3 + engDigitialNum / 2;

        StringBuilder sb = new StringBuilder();
        while (spaceAppend < num) {
            sb.append(" ");
            spaceAppend++;
        }
        return sb.toString();
    }

    /**
     * Only the first character is tested, so an empty string throws
     * StringIndexOutOfBoundsException.
     */
    public static boolean isAsciiLetter(String c) {
        char head = c.charAt(0);
        if ((head >= 'a' && head <= 'z') || (head >= 'A' && head <= 'Z'))
            return true;
        else
            return false;
    }

    static class NewsItemHolder {
        View topLine;

        View bottomLine;

        View headContent;

        TextView title;

        TextView anomalousTag;

        TextView anomalousTagTwo;

        TextView noticeText;

        ImageView headImage;

        /**
         * Four slots, which match the grid loop in getView.
         */
        ImageView[] imgIcons = new ImageView[4];

        TextView imgIconCount;

        View imgIconLayout;

        TextView summary;

        TextView topTag;

        TextView time;

        TextView readCount;

        TextView likeCount;

        View line;

        View bottomSpace;
    }

}
