/*
 * Wraps a count in a TreeNode whose value is this counter, and the constructor registers visit
 * listeners on that node. Both listeners shown have empty bodies, so a visit runs no counting
 * logic here.
 */
package com.tencent.gamemgc.framework.other;

import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.framework.viewcontroller.treestruct.TreeNode;

/**
 * 消息计数器
 **/
public class MessageCounter {
    private static final ALog.ALogger logger = new ALog.ALogger("MessageCounter", "MessageCounter");

    int count;

    private TreeNode<MessageCounter> tree = new TreeNode<MessageCounter>(this);

    public MessageCounter() {
        tree.setVisitListener(new TreeNode.OnVisitListener<MessageCounter>() {
            @Override
            public void onVisit(TreeNode.VisitEvent event, TreeNode<MessageCounter> node) {
            }
        });

        tree.setVisitListener(new TreeNode.OnVisitListener<MessageCounter>() {
            @Override
            public void onVisit(TreeNode.VisitEvent event, TreeNode<MessageCounter> node) {
            }
        });
    }
}
