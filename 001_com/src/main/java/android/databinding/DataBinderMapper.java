/*
 * Maps layout resource ids and layout tag strings to data-binding classes, and binding-property
 * ids to their names. A caller holding an inflated view and its layout id calls getDataBinder,
 * which passes the view and the DataBindingComponent to the matching binding class's static bind
 * method. getLayoutId turns a tag such as "layout/layout_gift_item_0" into the layout id that
 * getDataBinder accepts, and convertBrIdToString reads the name table in InnerBrLookup. No state
 * is kept between calls, so the methods can be called in any order.
 */
package android.databinding;

import android.view.View;

import com.tencent.gamejoy.R;
import com.tencent.wegame.gamecenter.databinding.ExchangeGiftListItemBinding;
import com.tencent.wegame.gamecenter.databinding.ExchangeGiftUnloginTipItemBinding;
import com.tencent.wegame.gamefriend.databinding.FragmentGamefriendFriendListBinding;
import com.tencent.wegame.gamefriend.databinding.FragmentGamefriendGuestContentBinding;
import com.tencent.wegame.gamefriend.databinding.FragmentGamefriendMainBinding;
import com.tencent.wegame.gamefriend.databinding.FragmentGamefriendQqContentBinding;
import com.tencent.wegame.gamefriend.databinding.FragmentGamefriendWxContentBinding;
import com.tencent.wegame.gamefriend.databinding.LayoutGamefriendFriendItemBinding;
import com.tencent.wegame.gamefriend.databinding.LayoutGamefriendFriendSectionTitleBinding;
import com.tencent.wegame.gamefriend.databinding.LayoutGamefriendGameSectionBinding;
import com.tencent.wegame.gamefriend.databinding.LayoutGamefriendGameSectionTitleBinding;
import com.tencent.wegame.gamefriend.databinding.LayoutGamefriendHorzGameItemBinding;
import com.tencent.wegame.gamefriend.databinding.LayoutGamefriendLabelBinding;
import com.tencent.wegame.gamefriend.databinding.LayoutGamefriendVertGameItemBinding;
import com.tencent.wegame.gamefriend.databinding.LayoutGamefriendVertGameListHeaderBinding;
import com.tencent.wegame.hall.databinding.LayoutCreditScoreBinding;
import com.tencent.wegame.hall.databinding.LayoutLeftdrawerContentBinding;
import com.tencent.wegame.hall.databinding.LayoutLeftdrawerGuestContentBinding;
import com.tencent.wegame.hall.databinding.LayoutLeftdrawerUserContentBinding;
import com.tencent.wegame.race_count.databinding.LayoutDeviceStatusItemBinding;
import com.tencent.wegame.race_count.databinding.LayoutGiftItemBinding;
import com.tencent.wegame.race_count.databinding.LayoutLockedGiftItemBinding;
import com.tencent.wegame.race_count.databinding.LayoutSpecialGameDataItemBinding;
import com.tencent.wegame.race_count.databinding.LayoutSpecialGiftItemBinding;
import com.tencent.wegame.race_count.databinding.LayoutUnloginTipItemBinding;

/**
 * Stateless lookup object: each method is a switch or an array lookup over tables written into the
 * code, so one instance can serve every caller.
 */
class DataBinderMapper {
  final static int TARGET_MIN_SDK = 19;
  public DataBinderMapper() {
  }

  /**
   * Returns the binding for a view inflated from layoutId, or null when the id is not one of the
   * 25 layouts listed below; the component is handed to bind unchanged.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // Case labels must be compile-time constants, so this compiles only while the R.layout fields
    // are constant ints. Each case pairs one layout with its binding class, and getLayoutId lists
    // the same 25 layouts, so a layout added here needs a tag case there to keep the two tables in
    // step.
    switch(layoutId) {
        case R.layout.exchange_gift_list_item:
            return ExchangeGiftListItemBinding.bind(view, component);
        case R.layout.exchange_gift_unlogin_tip_item:
            return ExchangeGiftUnloginTipItemBinding.bind(view, component);
        case R.layout.fragment_gamefriend_friend_list:
            return FragmentGamefriendFriendListBinding.bind(view, component);
        case R.layout.fragment_gamefriend_guest_content:
            return FragmentGamefriendGuestContentBinding.bind(view, component);
        case R.layout.fragment_gamefriend_main:
            return FragmentGamefriendMainBinding.bind(view, component);
        case R.layout.fragment_gamefriend_qq_content:
            return FragmentGamefriendQqContentBinding.bind(view, component);
        case R.layout.fragment_gamefriend_wx_content:
            return FragmentGamefriendWxContentBinding.bind(view, component);
        case R.layout.layout_credit_score:
            return LayoutCreditScoreBinding.bind(view, component);
        case R.layout.layout_device_status_item:
            return LayoutDeviceStatusItemBinding.bind(view, component);
        case R.layout.layout_gamefriend_friend_item:
            return LayoutGamefriendFriendItemBinding.bind(view, component);
        case R.layout.layout_gamefriend_friend_section_title:
            return LayoutGamefriendFriendSectionTitleBinding.bind(view, component);
        case R.layout.layout_gamefriend_game_section:
            return LayoutGamefriendGameSectionBinding.bind(view, component);
        case R.layout.layout_gamefriend_game_section_title:
            return LayoutGamefriendGameSectionTitleBinding.bind(view, component);
        case R.layout.layout_gamefriend_horz_game_item:
            return LayoutGamefriendHorzGameItemBinding.bind(view, component);
        case R.layout.layout_gamefriend_label:
            return LayoutGamefriendLabelBinding.bind(view, component);
        case R.layout.layout_gamefriend_vert_game_item:
            return LayoutGamefriendVertGameItemBinding.bind(view, component);
        case R.layout.layout_gamefriend_vert_game_list_header:
            return LayoutGamefriendVertGameListHeaderBinding.bind(view, component);
        case R.layout.layout_gift_item:
            return LayoutGiftItemBinding.bind(view, component);
        case R.layout.layout_leftdrawer_content:
            return LayoutLeftdrawerContentBinding.bind(view, component);
        case R.layout.layout_leftdrawer_guest_content:
            return LayoutLeftdrawerGuestContentBinding.bind(view, component);
        case R.layout.layout_leftdrawer_user_content:
            return LayoutLeftdrawerUserContentBinding.bind(view, component);
        case R.layout.layout_locked_gift_item:
            return LayoutLockedGiftItemBinding.bind(view, component);
        case R.layout.layout_special_game_data_item:
            return LayoutSpecialGameDataItemBinding.bind(view, component);
        case R.layout.layout_special_gift_item:
            return LayoutSpecialGiftItemBinding.bind(view, component);
        case R.layout.layout_unlogin_tip_item:
            return LayoutUnloginTipItemBinding.bind(view, component);
    }
    // Reached for any id not listed, including 0, which is the value getLayoutId returns for an
    // unknown tag, so an unknown tag passed through both methods ends as null.
    return null;
  }

  /**
   * The view-array overload has no layouts mapped and returns null for every layoutId and array.
   */
  ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    return null;
  }

  /**
   * Maps a view tag of the form "layout/<layout name>_0" to that layout's resource id; a null tag
   * or any other string, including the same name with a different numeric suffix, yields 0.
   */
  int getLayoutId(String tag) {
    // Checked first because a switch on a null String throws NullPointerException.
    if (tag == null) {
      return 0;
    }
    // A String switch compares by hashCode and then equals, so the tag must match exactly, case
    // included; for example "layout/layout_gift_item_0" returns R.layout.layout_gift_item, while
    // "layout/layout_gift_item_1" falls through to 0.
    switch(tag) {
      case "layout/layout_leftdrawer_content_0":
        return R.layout.layout_leftdrawer_content;
      case "layout/layout_gamefriend_friend_section_title_0":
        return R.layout.layout_gamefriend_friend_section_title;
      case "layout/exchange_gift_unlogin_tip_item_0":
        return R.layout.exchange_gift_unlogin_tip_item;
      case "layout/layout_gamefriend_friend_item_0":
        return R.layout.layout_gamefriend_friend_item;
      case "layout/layout_gamefriend_horz_game_item_0":
        return R.layout.layout_gamefriend_horz_game_item;
      case "layout/layout_special_gift_item_0":
        return R.layout.layout_special_gift_item;
      case "layout/layout_device_status_item_0":
        return R.layout.layout_device_status_item;
      case "layout/exchange_gift_list_item_0":
        return R.layout.exchange_gift_list_item;
      case "layout/layout_gamefriend_game_section_0":
        return R.layout.layout_gamefriend_game_section;
      case "layout/layout_gamefriend_vert_game_item_0":
        return R.layout.layout_gamefriend_vert_game_item;
      case "layout/fragment_gamefriend_guest_content_0":
        return R.layout.fragment_gamefriend_guest_content;
      case "layout/layout_unlogin_tip_item_0":
        return R.layout.layout_unlogin_tip_item;
      case "layout/layout_gift_item_0":
        return R.layout.layout_gift_item;
      case "layout/fragment_gamefriend_friend_list_0":
        return R.layout.fragment_gamefriend_friend_list;
      case "layout/layout_gamefriend_game_section_title_0":
        return R.layout.layout_gamefriend_game_section_title;
      case "layout/layout_gamefriend_vert_game_list_header_0":
        return R.layout.layout_gamefriend_vert_game_list_header;
      case "layout/layout_credit_score_0":
        return R.layout.layout_credit_score;
      case "layout/layout_special_game_data_item_0":
        return R.layout.layout_special_game_data_item;
      case "layout/layout_locked_gift_item_0":
        return R.layout.layout_locked_gift_item;
      case "layout/fragment_gamefriend_main_0":
        return R.layout.fragment_gamefriend_main;
      case "layout/fragment_gamefriend_qq_content_0":
        return R.layout.fragment_gamefriend_qq_content;
      case "layout/layout_leftdrawer_guest_content_0":
        return R.layout.layout_leftdrawer_guest_content;
      case "layout/layout_gamefriend_label_0":
        return R.layout.layout_gamefriend_label;
      case "layout/fragment_gamefriend_wx_content_0":
        return R.layout.fragment_gamefriend_wx_content;
      case "layout/layout_leftdrawer_user_content_0":
        return R.layout.layout_leftdrawer_user_content;
    }
    // 0 signals not found; Android never assigns 0 as a resource id, so it cannot be confused with
    // a real layout.
    return 0;
  }

  /**
   * Returns the name stored at position id in sKeys, or null outside 0..16; for example id 4 gives
   * "credit", id 16 gives "unexchangeCount", and id 17 or -1 gives null.
   */
  String convertBrIdToString(int id) {
    // Both bounds are checked so that a negative or too-large id returns null instead of throwing
    // ArrayIndexOutOfBoundsException.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    return InnerBrLookup.sKeys[id];
  }

  /**
   * The table lives in a nested class, so the array is built only when that class is first used,
   * which is the first in-range-check in convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Position is the id: "_all" sits at 0 and the other 16 names follow in alphabetical order, so
     * inserting or reordering a name shifts every id after it.
     */
    static String[] sKeys = new String[]{
      "_all",
      "bindPhoneRedPoint",
      "channelInfo",
      "context",
      "credit",
      "fragment",
      "giftStatusText",
      "grade",
      "hasClickRedPoint",
      "hasReceived",
      "headPicUrl",
      "label",
      "listener",
      "nickname",
      "rawData",
      "totalGameCount",
      "unexchangeCount"};
  }
}
