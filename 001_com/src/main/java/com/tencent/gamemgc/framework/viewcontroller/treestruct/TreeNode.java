/*
 * Builds a generic tree whose nodes carry a data object and pass a VisitEvent down depth-first,
 * then optionally collect feedback back up one level at a time. visit calls each node's
 * OnVisitListener before it visits the children. When feedback is requested, each node first
 * records which children have a filter that accepts the event and so owe it an answer. A filtered
 * node answers through publishFeedback, which records its own answer and hands it to its parent's
 * receiveFeedback; each node keeps per-event FeedbackState objects to track what it expects and
 * what it has received. When every expected child has answered, and a filtered node has also
 * answered itself, the OnVisitFeedbackListener gets onFeedbackFinished and the state is dropped,
 * so feedback counts only between a visit(event, true) and that finish.
 */
package com.tencent.gamemgc.framework.viewcontroller.treestruct;

import com.tencent.gamemgc.common.util.CollectionUtils;
import com.tencent.gamemgc.common.util.StringUtils;
import com.tencent.gamemgc.framework.log.ALog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class TreeNode<OBJ> {
    private static final ALog.ALogger LOGGER = new ALog.ALogger("ViewController", "TreeNode");

    // children
    private List<TreeNode<OBJ>> children = new LinkedList<TreeNode<OBJ>>();

    // metadata
    private int index;
    /**
     * Held weakly so a child doesn't keep its parent reachable; getParent returns null for a root
     * or once the parent has been collected, which also stops depth counting and feedback
     * forwarding there.
     */
    private WeakReference<TreeNode<OBJ>> parent;
    private OBJ data;

    // communication between parent and children
    private OnVisitListener<OBJ> visitListener;
    private OnReverseVisitListener<OBJ> reverseVisitListener; // not used
    private OnVisitFeedbackListener<OBJ> feedbackListener;
    /**
     * Holds one FeedbackState for each event still collecting feedback at this node;
     * prepareFeedback creates it and it is removed once the node reports onFeedbackFinished.
     */
    private Map<VisitEvent, FeedbackState> feedbackStates = new HashMap<VisitEvent, TreeNode<OBJ>.FeedbackState>();
    /**
     * isFiltered is true when any of these accepts the event, which makes this node one that must
     * publish its own feedback for that event.
     */
    private List<VisitFeedbackFilter> feedbackFilters = new ArrayList<VisitFeedbackFilter>();

    public TreeNode(OBJ data) {
        this.data = data;
    }

    /**
     * index is set to the child's position at insertion, before the add; the child is appended, so
     * it is visited after the existing children.
     */
    public void addChild(TreeNode<OBJ> child) {
        child.index = children.size();
        child.setParent(this);
        children.add(child);
    }

    /**
     * Clears the child from pending feedback first, so an event that was only waiting on it can
     * complete; returns false if it wasn't a child.
     */
    public boolean removeChild(TreeNode<OBJ> child) {
        removeFromFeedbackStates(child);
        return children.remove(child);
    }

    public TreeNode<OBJ> getParent() {
        return parent == null ? null : parent.get();
    }

    @SuppressWarnings("unchecked")
    public TreeNode<OBJ>[] getChildren() {
        // Returns a new array, so changing it doesn't change the tree's children.
        TreeNode[] childArray = new TreeNode[children.size()];
        return children.toArray(childArray);
    }

    public OBJ getData() {
        return data;
    }

    /**
     * Counts parent links up to the root: a root is 0 and its grandchild is 2. Every visit log
     * line calls this, so the cost grows with depth.
     */
    public int getDepth() {
        return getParent() == null ? 0 : getParent().getDepth() + 1;
    }

    public void setVisitListener(OnVisitListener<OBJ> visitListener) {
        this.visitListener = visitListener;
    }

    public void setFeedbackListener(OnVisitFeedbackListener<OBJ> feedbackListener) {
        this.feedbackListener = feedbackListener;
    }

    public void setReverseVisitListener(OnReverseVisitListener<OBJ> reverseVisitListener) {
        this.reverseVisitListener = reverseVisitListener;
    }

    /**
     * Runs pre-order and depth-first: this node's state is prepared and its listener notified
     * before any child runs, so a child that publishes feedback from its own onVisit finds this
     * node ready to receive it. The finish check runs after the children, once their synchronous
     * feedback has already been counted.
     */
    public void visit(VisitEvent event, boolean needFeedback) {
        LOGGER.verbose("visit: event=" + event + ", needFeedback=" + needFeedback + ", depth="
                + getDepth());

        if (needFeedback) {
            prepareFeedback(event);
        }

        notifyVisit(event);

        // Listeners must not add or remove this node's children during the loop, since the
        // LinkedList iterator is fail-fast.
        for (TreeNode<OBJ> child : children) {
            child.visit(event, needFeedback);
        }

        if (needFeedback) {
            tryFinishFeedback(event);
        }
    }

    private void setParent(TreeNode<OBJ> parent) {
        if (parent != null) {
            this.parent = new WeakReference<TreeNode<OBJ>>(parent);
        } else {
            this.parent = null;
        }
    }

    /**
     * Covers nodes that no child owes feedback to. A null state means receiveFeedback already
     * finished this event during the children loop. When children are expected or the node is
     * filtered, completion is left to receiveFeedback.
     */
    private void tryFinishFeedback(VisitEvent event) {
        FeedbackState state = feedbackStates.get(event);
        if (state == null) {
            LOGGER.info("check disable status: feedback already finished: event=" + event
                    + ", node.depth=" + getDepth());
            return;
        }

        // no child expected to answer and this node is not filtered: finish right away
        if (CollectionUtils.isEmpty(state.expected) && !isFiltered(event)) {
            // Reset is signalled before finished, the same order receiveFeedback uses.
            notifyFeedbackReset(event);
            notifyFeedbackFinished(event);
            feedbackStates.remove(event);
        }
    }

    public void addFeedbackFilter(VisitFeedbackFilter feedbackFilter) {
        feedbackFilters.add(feedbackFilter);
    }

    /**
     * With no filters this is false.
     */
    protected boolean isFiltered(VisitEvent event) {
        for (VisitFeedbackFilter filter : feedbackFilters) {
            if (filter.accept(event)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A repeat visit of the same event before it finishes reuses the existing state. Who is
     * expected is fixed now from each child's filters; filters added later don't change whom this
     * node waits for.
     */
    private void prepareFeedback(VisitEvent event) {
        FeedbackState state = feedbackStates.get(event);
        if (state == null) {
            state = new FeedbackState();
            feedbackStates.put(event, state);
        }

        for (TreeNode<OBJ> child : children) {
            if (child.isFiltered(event)) {
                feedbackStates.get(event).addExpected(child);
            }
        }
    }

    public static interface OnVisitListener<OBJ> {
        void onVisit(VisitEvent visitEvent, TreeNode<OBJ> node);
    }

    protected void notifyVisit(VisitEvent event) {
        if (visitListener != null) {
            visitListener.onVisit(event, this);
        }
    }

    /**
     * Has no equals or hashCode, so maps and lists match events by identity: the same instance
     * passed to visit must be used for publishFeedback.
     */
    public static class VisitEvent {
        private int eventType;
        private Object data;

        public VisitEvent(int eventType) {
            this(eventType, null);
        }

        public VisitEvent(int eventType, Object data) {
            this.eventType = eventType;
            this.data = data;
        }

        public int getEventType() {
            return eventType;
        }

        public void setData(Object data) {
            this.data = data;
        }

        public Object getData() {
            return data;
        }

        @Override
        public String toString() {
            return "VisitEvent{" + "eventType=" + StringUtils.formatLongWithHex(eventType) + '}';
        }
    }

    public static interface VisitFeedbackFilter {
        public boolean accept(VisitEvent event);
    };

    /**
     * Only a node whose filters accept the event answers; otherwise the call does nothing beyond
     * the verbose log. The answer is recorded on this node and then passed to the direct parent
     * only, since receiveFeedback never forwards further up.
     */
    public void publishFeedback(VisitEvent event, Object feedback) {
        LOGGER.verbose("publishVisitFeedback: event= " + event + ", feedback=" + feedback + ", depth="
                + getDepth());

        if (event == null) {
            LOGGER.error("can't send feedback for null event !");
            return;
        }

        if (isFiltered(event)) {
            LOGGER.info("ignore publishVisitFeedback for no filter: event=" + event);
            receiveFeedback(event, feedback, this);
            forwardFeedbackToParent(event, feedback);
        }
    }

    private void forwardFeedbackToParent(VisitEvent event, Object feedback) {
        if (getParent() != null) {
            getParent().receiveFeedback(event, feedback, this);
        }
    }

    /**
     * Example: parent P, unfiltered, with filtered child A. visit makes P expect A.
     * A.publishFeedback first finishes A's own state (nothing expected, finished set), then
     * reaches P here with source A: received becomes [A], isComplete is true, P signals reset, and
     * since P is unfiltered it signals finished and drops its state.
     */
    protected void receiveFeedback(VisitEvent event, Object feedback, TreeNode<OBJ> source) {
        FeedbackState state = feedbackStates.get(event);
        // Ignores feedback for an event with no pending state (not visited with feedback, or
        // already finished) and a second answer from the same child.
        if (state == null || state.hasReceived(source)) {
            LOGGER.warn("redundant feedback: event=" + event + ", node.depth=" + source.getDepth());
            return;
        }

        notifyFeedback(event, feedback, source);

        boolean needReset = true;
        // A node's own answer sets finished instead of joining received, so it never counts toward
        // the children.
        if (source == this) {
            state.setFinished(true);
        } else {
            state.addReceived(source);
            needReset = false;
        }

        // A completion caused by a child's answer signals a reset; one caused by the node's own
        // answer does not.
        if (state.isComplete()) { // next level finished
            if (!needReset) {
                notifyFeedbackReset(event);
            }

            // A filtered node finishes only after it has also answered itself, whichever of its
            // own answer and its children's answers comes last.
            if (!isFiltered(event) || state.isFinished()) {
                notifyFeedbackFinished(event);
                feedbackStates.remove(event);
            }
        }
    }

    public static interface OnVisitFeedbackListener<OBJ> {
        void onFeedbackReceived(VisitEvent event, Object feedback, TreeNode<OBJ> source);

        void onFeedbackFinished(VisitEvent event, TreeNode<OBJ> node);

        void onFeedbackReset(VisitEvent event, TreeNode<OBJ> node);
    }

    private void notifyFeedback(VisitEvent event, Object feedback, TreeNode<OBJ> source) {
        if (feedbackListener != null) {
            feedbackListener.onFeedbackReceived(event, feedback, source);
        }
    }

    private void notifyFeedbackFinished(VisitEvent event) {
        if (feedbackListener != null) {
            feedbackListener.onFeedbackFinished(event, this);
        }
    }

    private void notifyFeedbackReset(VisitEvent event) {
        if (feedbackListener != null) {
            feedbackListener.onFeedbackReset(event, this);
        }
    }

    /**
     * A state that this removal leaves complete only gets a reset here; it stays in the map and no
     * finished is signalled.
     */
    private void removeFromFeedbackStates(TreeNode<OBJ> child) {
        for (Map.Entry<VisitEvent, FeedbackState> entry : feedbackStates.entrySet()) {
            VisitEvent event = entry.getKey();
            FeedbackState state = entry.getValue();

            if (state.removeExpected(child)) {
                // the removal may complete this feedback
                if (state.isComplete()) {
                    notifyFeedbackReset(event);
                }
            }
        }
    }

    public interface OnReverseVisitListener<OBJ> {
    }

    /**
     * Per-event bookkeeping: which children owe feedback, which sources have answered, and whether
     * this node itself has answered.
     */
    private class FeedbackState {
        private List<TreeNode<OBJ>> expected = new ArrayList<TreeNode<OBJ>>();
        private List<TreeNode<OBJ>> received = new ArrayList<TreeNode<OBJ>>();
        private boolean finished;

        public boolean isFinished() {
            return finished;
        }

        /**
         * Empty expected and received lists count as complete. Example: expected [A, B] with
         * received [A] fails on size, while received [B, A] passes because each expected node is
         * found. Nodes are compared by identity.
         */
        public boolean isComplete() {
            if (expected.size() == 0 && received.size() == 0) {
                return true;
            }
            if (received.size() < expected.size()) {
                return false;
            }
            for (TreeNode<OBJ> node : expected) {
                if (!received.contains(node)) {
                    return false;
                }
            }

            return true;
        }

        public void setFinished(boolean finished) {
            this.finished = finished;
        }

        public void addExpected(TreeNode<OBJ> node) {
            expected.add(node);
        }

        public void addReceived(TreeNode<OBJ> node) {
            received.add(node);
        }

        public boolean hasReceived(TreeNode<OBJ> node) {
            return received.contains(node);
        }

        /**
         * Drops one occurrence from both lists; the result says only whether the node was
         * expected.
         */
        public boolean removeExpected(TreeNode<OBJ> node) {
            boolean result = expected.remove(node);
            received.remove(node);
            return result;
        }
    }
}
