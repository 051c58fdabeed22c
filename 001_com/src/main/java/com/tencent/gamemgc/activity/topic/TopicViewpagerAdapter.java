/*
 * Splits a topic's head text over one or two ViewPager pages and builds those pages, each with
 * left and right arrows. setHeadText must run first: it measures the text, sets pageCount and
 * fills headText and, for long text, tailText, and until then getCount returns 0. instantiateItem
 * inflates a page into the container, keeps it in pageViews by position and returns the Integer
 * position, which isViewFromObject matches against the page's tag. Arrow clicks go to the
 * PageArrowListener, and updateArrows later changes arrow visibility on the pages still held.
 */
package com.tencent.gamemgc.activity.topic;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamemgc.common.util.DeviceUtils;
import com.tencent.gamemgc.framework.log.ALog;

public class TopicViewpagerAdapter extends PagerAdapter {
    /** 头部简介的内容 */
    String headText;
    /** 内容的剩余部分 */
    String tailText;

    /**
     * 0 until setHeadText gets non-empty text, then 1 or 2.
     */
    int pageCount = 0;

    private Context context;

    /**
     * Page roots by position, added in createPageView, removed in destroyItem and read by
     * updateArrows.
     */
    private SparseArray<View> pageViews = new SparseArray<View>();

    /**
     * May be null; both arrow listeners check it before calling.
     */
    PageArrowListener listener;

    public TopicViewpagerAdapter(Context context, PageArrowListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    /**
     * Returns early for a single page or when no page is held, and acts only when showPosition is
     * 2. Pages are fetched by key i for each i below pageViews.size(), so this relies on the held
     * pages being keyed 0 and 1. The page at pageIndex shows the arrow toward the other page, and
     * every other page hides both arrows as INVISIBLE, keeping their space.
     */
    public void updateArrows(int showPosition, int pageIndex) {
        if (pageCount == 1) {
            return;
        }
        if (pageViews.size() == 0) {
            return;
        }

        for (int i = 0; i < pageViews.size(); i++) {
            View view = pageViews.get(i);
            ImageView LeftArrow = (ImageView) view.findViewById(R.id.mgc_topic_headcontent_left_arrow);
            ImageView RightArrow = (ImageView) view.findViewById(R.id.mgc_topic_headcontent_right_arrow);

            if (showPosition == 2) {
                if (pageIndex == i) {
                    if (i == 0) {
                        LeftArrow.setVisibility(View.GONE);
                        RightArrow.setVisibility(View.VISIBLE);
                    } else if (i == 1) {
                        LeftArrow.setVisibility(View.VISIBLE);
                        RightArrow.setVisibility(View.GONE);
                    }
                } else {
                    LeftArrow.setVisibility(View.INVISIBLE);
                    RightArrow.setVisibility(View.INVISIBLE);
                }
            }

        }
    }

    /**
     * 设置并处理头部文字的内容
     */

    public void setHeadText(String mHeadText, int width) {
        // Empty or null text leaves pageCount, headText and tailText unchanged.
        if (TextUtils.isEmpty(mHeadText)) {
            return;
        }
        // A detached page, inflated only to borrow the TextView's paint and the arrow's width.
        View view = LayoutInflater.from(context).inflate(R.layout.mgc_topic_content_viewpager, null);
        TextView head = (TextView) view.findViewById(R.id.mgc_topic_headcontent);
        final ImageView leftArrow = (ImageView) view.findViewById(R.id.mgc_topic_headcontent_left_arrow);
        leftArrow.measure(0, 0);
        int arrowWidth = leftArrow.getMeasuredWidth();
        int viewPagerPadding = DeviceUtils.dipToPx(context, 24.0F);

        TextPaint tp = head.getPaint();

        // Counts lines at the padded width with 1.5 line spacing; more than 5 lines splits the
        // text over two pages.
        StaticLayout staticLayout = new StaticLayout(mHeadText, tp, width - viewPagerPadding, Layout.Alignment.ALIGN_NORMAL, 1.5f, 0, false);
        // 得到内容一共多少行
        final int lineCount = staticLayout.getLineCount();

        if (lineCount > 10) {
            ALog.e("lena|TopicViewPagerAdapter", "运营别坑我们啊，说好的不能超过10行啊");
        }

        if (lineCount > 5) {
            pageCount = 2;

            // measure again with the arrow taking space, then put half of the lines on the first page
            StaticLayout dirextLayout = new StaticLayout(mHeadText, tp, width - viewPagerPadding - arrowWidth, Layout.Alignment.ALIGN_NORMAL, 1.5f, 0, false);
            int lineCountWithArrow = dirextLayout.getLineCount();
            // The first page takes the larger half of the lines counted with the arrow's width
            // removed: 7 lines give 7 / 2 + 1 = 4, and 6 lines give 3.
            int lineCount1 = 1 == (lineCountWithArrow % 2) ? lineCountWithArrow / 2 + 1 : lineCountWithArrow / 2;

            headText = ellipsizeText(mHeadText, tp, width - viewPagerPadding - arrowWidth, lineCount1);

            // ellipsizeText returns a leading part of mHeadText, so the rest starts at
            // headText.length().
            tailText = mHeadText.substring(headText.length(), mHeadText.length());
        } else {
            headText = mHeadText;
            pageCount = 1;
        }

    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // createPageView tags the root with the same Integer it returns, so equals pairs each key
        // with its view.
        return obj != null && obj.equals(view.getTag());
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        final View view = pageViews.get(position);
        if (view != null) {
            container.removeView(view);
        }
        pageViews.remove(position);
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        return createPageView(container, position);
    }

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    private Object createPageView(ViewGroup container, int position) {
        // Inflating with the container as root attaches the page at the end, which is why the last
        // child is taken as the new page.
        LayoutInflater.from(context).inflate(R.layout.mgc_topic_content_viewpager, container);
        View root = container.getChildAt(container.getChildCount() - 1);

        final ImageView leftArrow = (ImageView) root.findViewById(R.id.mgc_topic_headcontent_left_arrow);
        final ImageView rightArrow = (ImageView) root.findViewById(R.id.mgc_topic_headcontent_right_arrow);
        final TextView headContent = (TextView) root.findViewById(R.id.mgc_topic_headcontent);

        // Page 0 shows headText without a left arrow; its right arrow shows only when a tailText
        // exists.
        if (position == 0) {
            leftArrow.setVisibility(View.GONE);
            headContent.setText(headText);

            if (TextUtils.isEmpty(tailText)) {
                rightArrow.setVisibility(View.GONE);
            } else {
                rightArrow.setVisibility(View.VISIBLE);
            }
        } else {
            rightArrow.setVisibility(View.GONE);
            // The left arrow keeps its space but stays hidden until updateArrows shows it.
            leftArrow.setVisibility(View.INVISIBLE);
            headContent.setText(tailText);
        }

        leftArrow.setOnClickListener(new LeftArrowClickListener(this));
        rightArrow.setOnClickListener(new RightArrowClickListener(this));

        // Sets the text again once the root has been laid out, reading the adapter's fields at
        // that moment.
        root.post(new HeadTextLayoutRunnable(this, position, headContent));

        root.setTag(position);

        pageViews.put(position, root);

        return position;
    }

    /**
     * The allowed width is count full lines plus room for three ellipsis glyphs. The glyph width
     * is cut to an int before tripling, so a 10.6px ellipsis gives 30. The last three characters
     * of the ellipsized result are then dropped.
     */
    public String ellipsizeText(String tnnlayout, TextPaint paint, int width, int count) {
        float textSize = paint.measureText("…");
        int ellipsisWidth = (int) textSize * 3;
        tnnlayout = (String) TextUtils.ellipsize(tnnlayout, paint, ellipsisWidth + width * count, TextUtils.TruncateAt.END);
        tnnlayout = tnnlayout.substring(0, tnnlayout.length() - 3);
        return tnnlayout;
    }

    /**
     * The argument is the page index to show.
     */
    interface PageArrowListener {
        void onPrevious(int position);

        void onNext(int position);
    }

    /**
     * 左箭头：回到第一页
     */
    private static class LeftArrowClickListener implements View.OnClickListener {
        private final TopicViewpagerAdapter adapter;

        LeftArrowClickListener(TopicViewpagerAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onClick(View v) {
            if (adapter.listener != null) {
                // Always asks for page 0.
                adapter.listener.onPrevious(0);
            }
        }
    }

    /**
     * 右箭头：翻到第二页（内容的剩余部分）
     */
    private static class RightArrowClickListener implements View.OnClickListener {
        private final TopicViewpagerAdapter adapter;

        RightArrowClickListener(TopicViewpagerAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onClick(View v) {
            if (adapter.listener != null) {
                // Always asks for page 1.
                adapter.listener.onNext(1);
            }
        }
    }

    /**
     * 页面布局完成后按该页的文字重新排版
     */
    private static class HeadTextLayoutRunnable implements Runnable {
        private final TopicViewpagerAdapter adapter;
        private final int position;
        private final TextView headContent;

        HeadTextLayoutRunnable(TopicViewpagerAdapter adapter, int position, TextView headContent) {
            this.adapter = adapter;
            this.position = position;
            this.headContent = headContent;
        }

        @Override
        public void run() {
            // Picks the text by position when it runs, so a later setHeadText is reflected.
            headContent.setText(position == 0 ? adapter.headText : adapter.tailText);
            headContent.requestLayout();
        }
    }
}
