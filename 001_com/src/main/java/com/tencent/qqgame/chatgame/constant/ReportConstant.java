/*
 * Declares nested interfaces that group reporting constants by page, page slot and action, with
 * one sub-interface per page under slot. None of the interfaces declares a constant yet, so
 * referencing any of them yields only a type and no values. Code that wants a new reporting id
 * would add it as a constant inside the matching nested interface.
 */
package com.tencent.qqgame.chatgame.constant;

/**
 * 名称：ReportConstant
 *
 * 功能：打点用数据统计常量
 */
public interface ReportConstant {

    /**
     * 页面ID
     */
    public interface pageId {

    }

    /**
     * 页面控件ID
     */
    public interface slot {

        // team 我的组队页
        public interface gangDetails {

        }

        /**
         * Like its siblings under slot, this interface is empty, so it carries a name but no
         * values.
         */
        public interface myGang {

        }

        public interface addGang {

        }

        public interface createGang {

        }

        public interface editGang {

        }

        public interface validateMsg {

        }

        // gang 组队管理页
        public interface gangRank {
        }

        public interface gangMain {

        }

        // 聊天插件
        public interface AssistantChatMain {

        }

        // 聊天插件
        public interface AssistantStartChat {

        }

        // 添加朋友
        public interface AssistantAddFriend {

        }

        // 搜索
        public interface AssistantSearch {

        }

        // 添加腾讯qq好友
        public interface AssistantAddQQFriend {

        }

        // 聊天详细
        public interface AssistantChatdetails {

        }

        // group member page 组成员页
        public interface AssistantGroupMember {

        }

        public interface AssistantCoreMember {

        }

        // 禁言管理页
        public interface AssistantForbidTalkMember {

        }

    }

    /**
     * 页面行为ID
     */
    public interface action {

    }

}
