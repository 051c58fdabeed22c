/*
 * Pins a copy of the topmost visible group's header above an ExpandableListView, inside a
 * FrameLayout that it adds to the list's FrameLayout parent. onScroll creates that container
 * lazily and fills it with the adapter's group view whenever the first visible group changes.
 * dispatchDraw and onTouchEvent call updateFloatingHeader, which shows, hides or slides the
 * container depending on whether the top rows are a group row, its children or the next group's
 * row. The view registers itself as its own scroll listener and forwards events to the client
 * listener. Tapping the floating header collapses and selects that group, and setAdapter discards
 * the container so it is rebuilt.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.RLog;

public class IphoneTreeView extends ExpandableListView implements View.OnClickListener, AbsListView.OnScrollListener {
    // 使用TAG
    private static final String TAG = IphoneTreeView.class.getName();
    /**
     * When false, dispatchDraw keeps the floating container invisible instead of updating it.
     */
    private boolean floatingEnabled = true;
    /**
     * Set when the header may show a stale or shifted group, such as after a group change, a
     * hidden header or a transition near a group row; cleared only after the child-child branch of
     * updateFloatingHeader rebinds groupView.
     */
    private boolean headerChanged;
    private FrameLayout headerContainer;
    /**
     * Group whose view currently fills headerContainer; -1 forces onScroll to rebuild the content
     * on its next call.
     */
    private int lastGroup = -1;
    /**
     * FrameLayout parent that hosts headerContainer; a different parent resets the header state in
     * onScroll.
     */
    private FrameLayout parentLayout;
    // 是否绘制了
    private boolean drawn;
    // 是否启用group指示图标
    private boolean indicatorEnabled = false;
    private Drawable indicatorDrawable;
    // groupView
    private View groupView;
    // 去掉header后位置0是否没有对应的项
    private boolean firstIsGroup = false;
    /**
     * Group at the first visible flat position, written by onScroll and read by onClick.
     */
    private int headerGroup;
    /**
     * Group last resolved by updateFloatingHeader; a change sets headerChanged.
     */
    private int currentGroup = 0;
    /**
     * Client listener; this view is the one registered with the superclass and forwards each event
     * to it.
     */
    private OnScrollListener scrollListener;

    public IphoneTreeView(Context context) {
        super(context);
        // Registers through super because the overridden setOnScrollListener only stores the
        // client's listener; without this, onScroll would never build the header.
        super.setOnScrollListener(this);
    }

    public IphoneTreeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(this);
        // Indicator setup runs only when indicatorEnabled is true; any failure is printed and
        // construction still completes.
        try {
            if (indicatorEnabled) {
                indicatorDrawable = getResources().getDrawable(R.id.icon);

                if (indicatorDrawable != null) {
                    // Puts the drawable into its expanded state and keeps the current frame, which
                    // onScroll later shows beside the group view.
                    indicatorDrawable.setState(new int[] {
                        android.R.attr.state_expanded
                    });
                    indicatorDrawable = indicatorDrawable.getCurrent();
                }
                setIndicatorBounds(2, indicatorDrawable.getMinimumWidth());
            }
        } catch (Throwable localThrowable) {
            localThrowable.printStackTrace();
        }
    }

    public IphoneTreeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        super.setOnScrollListener(this);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Runs after the children are drawn, so updateFloatingHeader sees the current child
        // positions on every frame.
        super.dispatchDraw(canvas);
        if (!floatingEnabled) {
            if (headerContainer != null)
                headerContainer.setVisibility(View.INVISIBLE);
        } else {
            drawn = true;
            updateFloatingHeader();
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        // Keeps the floating container's content offset in step with the list's own scroll.
        if (headerContainer != null)
            headerContainer.scrollTo(x, y);
        super.scrollTo(x, y);
    }

    @Override
    public void setVisibility(int visibility) {
        // The container is a sibling in the parent, so it would otherwise stay visible when the
        // list is hidden.
        if (headerContainer != null)
            headerContainer.setVisibility(visibility);
        super.setVisibility(visibility);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Repositions the header before the touch is handled, so it follows drags.
        updateFloatingHeader();
        return super.onTouchEvent(ev);
    }

    public void updateFloatingHeader() {
        int firstVisible = getFirstVisiblePosition();
        int childCount = getChildCount();
        int headerViewCount = getHeaderViewsCount();
        // Nothing can be positioned until onScroll has created the container.
        if (headerContainer == null)
            return;
        if (childCount <= 0) {
            headerContainer.setVisibility(View.INVISIBLE);
            return;
        }
        View firstChild = null;
        int i;
        // Finds the first child with positive height that is either fully below the top edge or
        // only partly scrolled past it. Example: a 100px row with top -30 and bottom 70 matches.
        for (i = 0; i < childCount; i++) {
            firstChild = getChildAt(i);
            int top = firstChild.getTop();
            int bottom = firstChild.getBottom();
            int height = firstChild.getHeight();
            if (height > 0)
                if (top > 0)
                    break;
                else if ((bottom > 0) && (bottom <= height))
                    break;
        }
        // The logic below needs the row after firstChild, so the header is hidden when nothing
        // matched or only the last child did.
        if ((i >= childCount - 1) || (firstChild == null)) {
            headerContainer.setVisibility(View.INVISIBLE);
            return;
        }
        View secondChild = getChildAt(i + 1);
        // Converts the child index to a flat position, then removes the list's header views before
        // passing it to getExpandableListPosition.
        int firstmyPosition = firstVisible + i;
        if (headerViewCount > 0) {
            firstmyPosition = firstmyPosition - headerViewCount;
            // firstIsGroup is recomputed only when the position lands on 0 and otherwise keeps its
            // earlier value; while it is set, every position is shifted one further.
            if (firstmyPosition == 0) {
                long firstPackedPosition = getExpandableListPosition(firstmyPosition);
                int firstPositionType = getPackedPositionType(firstPackedPosition);
                if (firstPositionType == ExpandableListView.PACKED_POSITION_TYPE_NULL) {
                    firstIsGroup = true;
                } else {
                    firstIsGroup = false;
                }
            }
            if (firstIsGroup) {
                firstmyPosition = firstmyPosition + 1;
            }
        }
        long packedPosition = getExpandableListPosition(firstmyPosition);
        int firstType = getPackedPositionType(packedPosition);
        int firstGroup = getPackedPositionGroup(packedPosition);
        // No group at this position, so the header is hidden.
        if (firstGroup == -1) {
            headerContainer.setVisibility(View.INVISIBLE);
            return;
        } else if (firstGroup != currentGroup) {
            currentGroup = firstGroup;
            headerChanged = true;
        }
        long nextPackedPosition = getExpandableListPosition(firstmyPosition + 1);
        int nextType = getPackedPositionType(nextPackedPosition);
        // Case: an expanded group's own row is at the top, followed by its first child.
        if ((firstType == ExpandableListView.PACKED_POSITION_TYPE_GROUP)
                && (nextType == ExpandableListView.PACKED_POSITION_TYPE_CHILD)) {
            // The real group row sits under the container's bottom edge, so the copy is hidden to
            // avoid showing the group twice.
            if ((headerContainer.getBottom() > firstChild.getTop())
                    && (headerContainer.getBottom() <= firstChild.getBottom())) {
                headerContainer.setVisibility(View.INVISIBLE);
                headerChanged = true;
            } else {
                boolean groupContentChanged = false;
                // Copies the real row's title into the floating view when the two differ.
                TextView act_title = (TextView) groupView.findViewById(R.id.TextView_content);
                TextView obj_title = (TextView) firstChild.findViewById(R.id.TextView_content);
                if ((obj_title != null)
                        && (!act_title.getText().toString().equals(obj_title.getText().toString()))) {
                    act_title.setText(obj_title.getText());
                    groupContentChanged = true;
                }
                if (groupContentChanged || (headerContainer.getVisibility() == View.INVISIBLE)) {
                    int top = firstChild.getTop();
                    // Example: a group row at top 12 gives a container offset of 12, while a
                    // negative top clamps to 0.
                    top = (top <= 0) ? 0 : top;
                    headerContainer.scrollTo(0, top);
                    headerContainer.setVisibility(View.VISIBLE);
                }
                headerChanged = true;
            }
        } else {
            if ((firstType == ExpandableListView.PACKED_POSITION_TYPE_CHILD)
                    && (nextType == ExpandableListView.PACKED_POSITION_TYPE_CHILD)) {
                // Case: the middle of a group's children. The group view is rebound once and shown
                // without offset, and clearing headerChanged lets later frames skip the rebind.
                if (headerChanged || (headerContainer.getVisibility() == View.INVISIBLE)) {
                    groupView = getExpandableListAdapter().getGroupView(firstGroup, true, groupView, null);
                    headerContainer.scrollTo(0, 0);
                    headerContainer.setVisibility(View.VISIBLE);
                    headerChanged = false;
                }
            } else if ((firstType == ExpandableListView.PACKED_POSITION_TYPE_CHILD)
                    && (nextType == ExpandableListView.PACKED_POSITION_TYPE_GROUP)) {
                // Case: the group's last child is on top and the next group's row follows. If the
                // floating title already matches that next row, the view is rebound to the current
                // group.
                TextView act_title = (TextView) groupView.findViewById(R.id.TextView_content);
                TextView obj_title = (TextView) secondChild.findViewById(R.id.TextView_content);
                if ((obj_title != null)
                        && (act_title.getText().toString().equals(obj_title.getText().toString()))) {
                    groupView = getExpandableListAdapter().getGroupView(firstGroup, true, groupView, null);
                }
                int bottom = firstChild.getBottom();
                int containerHeight = headerContainer.getHeight();
                // Pushes the header up as the next group row arrives. Example: a container height
                // of 60 and a first-child bottom of 20 give an offset of 40, leaving 20px of
                // header visible.
                if (bottom < containerHeight) {
                    headerContainer.scrollTo(0, containerHeight - bottom);
                } else {
                    headerContainer.scrollTo(0, 0);
                }
                if (headerContainer.getVisibility() == View.INVISIBLE) {
                    headerContainer.setVisibility(View.VISIBLE);
                }
                // Makes the next child-child frame rebind the view and reset its offset.
                headerChanged = true;
            } else {
                // Any other pair, such as two collapsed group rows, hides the header.
                if (headerContainer.getVisibility() != View.INVISIBLE) {
                    headerContainer.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The header is built only when the parent is a FrameLayout, which stacks the container
        // over the list; otherwise the event is only forwarded.
        if (getParent() instanceof FrameLayout) {
            FrameLayout temptParentLayout = (FrameLayout) getParent();
            // A new parent means the old container belongs elsewhere, so the state is cleared and
            // a fresh container will be made.
            if (parentLayout != temptParentLayout) {
                parentLayout = temptParentLayout;
                headerContainer = null;
                groupView = null;
                lastGroup = -1;
            }

            long packedPosition = 0;
            // If the lookup throws, the method returns before the client listener is called.
            try {
                packedPosition = getExpandableListPosition(firstVisibleItem);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            headerGroup = getPackedPositionGroup(packedPosition);
            if ((headerGroup != -1) && (headerGroup < getExpandableListAdapter().getGroupCount())) {
                // Created lazily and added as a later child of the parent so it draws over the
                // list; it stays invisible until updateFloatingHeader decides.
                if (headerContainer == null) {
                    headerContainer = new FrameLayout(getContext());
                    headerContainer.setLayoutParams(new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    parentLayout.addView(headerContainer);
                    headerContainer.setVisibility(View.INVISIBLE);
                }

                // Rebuilds the content only when the top group changes; the previous groupView is
                // passed as the convert view for reuse.
                if (headerGroup != lastGroup) {
                    headerContainer.removeAllViews();
                    groupView = getExpandableListAdapter().getGroupView(headerGroup, true, groupView, null);
                    if (groupView == null) {
                        // A null group view leaves the container empty and skips forwarding this
                        // event.
                        return;
                    }
                    groupView.setLayoutParams(new AbsListView.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    // Clicks on the floating header go to onClick.
                    groupView.setOnClickListener(this);
                    headerContainer.addView(groupView);
                    if (indicatorEnabled) {
                        ImageView indicator = new ImageView(getContext());
                        indicator.setImageDrawable(indicatorDrawable);
                        FrameLayout.LayoutParams lParam = new FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        lParam.gravity = 16;
                        lParam.leftMargin = 2;
                        indicator.setLayoutParams(lParam);
                        headerContainer.addView(indicator);
                    }
                    RLog.verbose(TAG, "charge fixview");
                    // Recorded only after a successful build, so a failed build is retried on the
                    // next scroll.
                    lastGroup = headerGroup;
                }
            }
        }
        if (scrollListener != null)
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollListener != null)
            scrollListener.onScrollStateChanged(view, scrollState);
    }

    @Override
    public void onClick(View v) {
        // headerGroup comes from the latest onScroll; values out of the adapter's range are
        // ignored.
        if ((headerGroup == -1) || (headerGroup >= getExpandableListAdapter().getGroupCount())) {
            return;
        }
        // Collapses the pinned group and scrolls so that its row is at the top.
        collapseGroup(headerGroup);
        setSelectedGroup(headerGroup);
        return;
    }
    @Override
    public void setOnScrollListener(OnScrollListener scrollListener) {
        // Only stores the listener; the superclass keeps this view as its listener so the header
        // logic keeps running.
        this.scrollListener = scrollListener;
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        // A new adapter invalidates the group view, so the container is removed from the parent
        // and onScroll builds a new one.
        super.setAdapter(adapter);
        if (parentLayout != null && headerContainer != null) {
            parentLayout.removeView(headerContainer);
        }
        groupView = null;
        headerContainer = null;
        lastGroup = -1;
    }

}
