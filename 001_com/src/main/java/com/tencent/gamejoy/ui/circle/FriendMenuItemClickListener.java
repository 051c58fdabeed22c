package com.tencent.gamejoy.ui.circle;

import com.tencent.gamejoy.R;

/**
 * Items of the friend menus on PersonInfoActivity. The remark opens the editor; the others ask
 * for confirmation first, with request codes 10010 (blacklist), 10011 (remove from blacklist),
 * 10012 (delete friend) and 10013 (cancel follow) that ConfirmClickListener acts on.
 */
class FriendMenuItemClickListener extends FriendPopupWindow.MenuItemClickListener {
    final PersonInfoActivity activity;

    FriendMenuItemClickListener(PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemClick(int menuItemId) {
        switch (menuItemId) {
            case R.id.friend_item_change_remark:
                EditUserInfoActivity.start(activity, activity.nickName, 4, "备注", activity.uin);
                break;
            case R.id.friend_item_pullto_black:
                activity.showConfirmDialog("拉黑后将不再收到对方的消息，确定拉黑吗？", "拉黑", R.string.str_ok, 10010);
                break;
            case R.id.friend_item_removefrom_black:
                activity.showConfirmDialog("确定将对方移出黑名单吗？", "移出黑名单", R.string.str_ok, 10011);
                break;
            case R.id.friend_item_deletefriend:
                activity.showConfirmDialog("确定删除该好友吗？", "删除好友", R.string.str_ok, 10012);
                break;
            case R.id.friend_item_from_cancle_follow:
                activity.showConfirmDialog("确定取消关注吗？", "取消关注", R.string.str_ok, 10013);
                break;
            default:
                return false;
        }
        return true;
    }
}
