/*
 * Lists one user's praise records page by page and lets the signed-in user praise back the people
 * who praised them. newInstance packs USER_ID, CHANNEL_IS_PRAISE_FROM and an optional
 * FROM_CHANNEL_ID into extras. InnerItemListProxy fetches pages with GetPraiseListProtocol, and
 * InnerItemBuilder maps every record to an InnerItemStyle row. Tapping a row's praise icon reaches
 * onUserInteract, which checks the host activity's remaining balance and sends
 * ChannelDoPraiseProtocol. On success it decrements the activity counters, records the pair in the
 * cache service and redraws the list so the icon switches to its praised state.
 */
package com.tencent.wegame.gamevoice.chat.praise;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tencent.common.log.TLog;
import com.tencent.dslist.core.BaseItem;
import com.tencent.dslist.core.Callback;
import com.tencent.dslist.core.GetItemListProxy;
import com.tencent.dslist.core.ItemBuilder;
import com.tencent.dslist.core.ItemListResult;
import com.tencent.dslist.core.ItemMetaData;
import com.tencent.dslist.core.ViewHolder;
import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.common.imageloader.WGImageLoader;
import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.common.utils.TimeVerifier;
import com.tencent.wegame.common.view.PolygonView;
import com.tencent.wegame.common.wglist.WGItemListFragment;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.CacheServiceProtocol;
import com.tencent.wegame.framework.services.business.PraiseBindPhoneServiceProtocol;
import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.gamevoice.protocol.ChannelDoPraiseProtocol;
import com.tencent.wegame.gamevoice.protocol.GetPraiseListProtocol;
import com.tencent.wegame.util.GamejoyUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 点赞日志，谁赞过我/我赞过谁/Ta赞过谁
 */

public class ChannelPraiseLogFragment extends WGItemListFragment {
    /**
     * Set when a praise request is sent and cleared in both callbacks; taps that arrive while it
     * is true are ignored, so one tap yields at most one request at a time.
     */
    private boolean isPraising = false;

    @Override
    public void onUserInteract(final BaseItem baseItem, final Object... customParams) {
        FragmentActivity activity = getActivity();
        if(activity instanceof ChannelPraiseLogActivity) {
            final ChannelPraiseLogActivity praiseLogActivity = (ChannelPraiseLogActivity)activity;
            // The first custom parameter must be the tapped PraiseRecord, which InnerItemStyle
            // passes as rawData.
            if (customParams == null || customParams.length <= 0 || !(customParams[0] instanceof GetPraiseListProtocol.PraiseRecord)) {
                return;
            } else if (praiseLogActivity.getRemainCount() < 1) {
                WGToast.showToast(getContext(), "点赞数已用完");
            } else {
                PraiseBindPhoneServiceProtocol praiseBindPhoneService = WGServiceManager.getService(PraiseBindPhoneServiceProtocol.class);
                // When no bind-phone service is registered, the praise goes ahead. Otherwise the
                // service decides, and a false answer sends no request and shows no toast.
                boolean showBindPhonePraise = praiseBindPhoneService == null || praiseBindPhoneService.shouldShowBindPhonePraise(getActivity());
                if (showBindPhonePraise && !isPraising) {
                    isPraising = true;
                    final GetPraiseListProtocol.PraiseRecord record = (GetPraiseListProtocol.PraiseRecord) customParams[0];

                    final String currentUserId = GamejoyUtils.getCurrentUserId();
                    // Falls back to 0 when the extras are null or carry no FROM_CHANNEL_ID, as
                    // happens when the activity could not parse a channel id.
                    long channelId = 0;
                    if (extras != null) {
                        channelId = extras.getLong("FROM_CHANNEL_ID", 0);
                    }

                    ChannelDoPraiseProtocol.Param param = new ChannelDoPraiseProtocol.Param();
                    param.user_id = currentUserId;
                    param.be_praise_user_id = record.user_id;
                    // Exactly one praise per tap, matching the single decrement in
                    // checkCountDownRemainPraise.
                    param.praise_num = 1;
                    param.channel_id = channelId;

                    TLog.i("ChannelPraiseLogFragment", "ChannelDoPraiseProtocol param = " + new Gson().toJson(param));

                    new ChannelDoPraiseProtocol().postReq(false, param, new ProtocolCallback<ChannelDoPraiseProtocol.Result>() {
                        @Override
                        public void onSuccess(ChannelDoPraiseProtocol.Result result) {
                            handlePraiseSuccess(result);
                        }

                        @Override
                        public void onFail(int errorCode, String errMsg, @Nullable ChannelDoPraiseProtocol.Result data) {
                            handlePraiseFail(errorCode, errMsg, data);
                        }

                        public void handlePraiseSuccess(final ChannelDoPraiseProtocol.Result result) {
                            TLog.i("ChannelPraiseLogFragment", "onSuccess ChannelDoPraiseProtocol.Result = " + result);
                            // The flag must be cleared here and in handlePraiseFail, or every
                            // later tap would be ignored.
                            isPraising = false;
                            //更新余额
                            praiseLogActivity.checkCountDownRemainPraise();
                            //标记已点赞
                            markPraised(currentUserId, record.user_id);
                            WGToast.showToast(getActivity(), "点赞成功");
                            // Rebinding makes convert2 call hasPraised again, so the tapped row
                            // shows the praised icon.
                            adapter.notifyDataSetChanged();
                        }

                        public void handlePraiseFail(final int errorCode, final String errMsg, @Nullable final ChannelDoPraiseProtocol.Result data) {
                            TLog.i("ChannelPraiseLogFragment", "onFail errorCode = " + errorCode + " errMsg = " + errMsg);
                            isPraising = false;
                            WGToast.showToast(getActivity(), "点赞失败");
                        }
                    });
                }
            }
        }
    }

    @Override
    protected void onRefreshFromStart() {
        // Besides reloading the list from the start, the host activity's header counters are
        // re-requested so both stay in step.
        super.onRefreshFromStart();

        FragmentActivity activity = getActivity();
        if(activity instanceof ChannelPraiseLogActivity) {
            ChannelPraiseLogActivity praiseLogActivity = (ChannelPraiseLogActivity)activity;
            praiseLogActivity.requestUpdate();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
        View view = super.onCreateView(inflater, container, bundle);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Uses the same key as markPraised, "parise-log-<current>-<target>" (for example
     * "parise-log-100-200"), so the two must change together. Returns false when nothing is stored
     * for the pair.
     */
    public static boolean hasPraised(String currentUserId, String userId) {
        boolean result = false;
        String cacheKey = "parise-log-"+currentUserId + "-"+ userId;
        CacheServiceProtocol cacheService = WGServiceManager.getService(CacheServiceProtocol.class);
        Boolean obj = cacheService.getObject(cacheKey, Boolean.class);
        if(obj != null){
            result = obj;
        }

        return result;
    }

    /**
     * Stores true for the pair; nothing in this class ever removes the entry, so later binds keep
     * showing the praised icon for that user.
     */
    public static void markPraised(String currentUserId, String userId) {
        String cacheKey = "parise-log-"+currentUserId + "-"+ userId;
        CacheServiceProtocol cacheService = WGServiceManager.getService(CacheServiceProtocol.class);
        if(cacheService != null) {
            cacheService.put(cacheKey, true);
        }
    }

    /**
     * isPraiseFrom true builds the list of who praised userId (request type 1), and false the list
     * of whom userId praised (type 0). fillArgs bundles the list layout, item builder, proxy class
     * and extras as the fragment arguments.
     */
    public static ChannelPraiseLogFragment newInstance(String userId, boolean isPraiseFrom, Long fromChannelId) {
        ChannelPraiseLogFragment fragment = new ChannelPraiseLogFragment();
        Bundle extras = new Bundle();
        extras.putString("USER_ID", userId);
        extras.putBoolean("CHANNEL_IS_PRAISE_FROM", isPraiseFrom); //点赞统计来源，false=把赞送出，true=从别人那获赞
        if(fromChannelId != null) {
            extras.putLong("FROM_CHANNEL_ID", fromChannelId); //来源频道ID
        }
        Bundle bundle = new Bundle();
        fillArgs(bundle, R.layout.fragment_common_list, InnerItemBuilder.createItemBuilder(), InnerItemListProxy.class, extras);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns "" for negative input. Calendar fields of now and the record are compared field by
     * field. Same year and month with a day-of-year gap of 1 gives "昨天", a gap of 2 gives "前天",
     * and the same day gives "今天" when the hour gap is zero or positive. Every other case formats
     * the record as MM-dd: e.g. now 1 March with a record on 28 February, where the month differs,
     * yields "02-28".
     */
    public static String formatPraiseTime(long milliseconds) {
        String day = "";
        if(milliseconds < 0){
            return day;
        }

        long currentTime = TimeVerifier.getRealTime();
        Calendar calendarDate = Calendar.getInstance();
        calendarDate.setTimeInMillis(currentTime);
        Calendar refCalendarDate = Calendar.getInstance();
        refCalendarDate.setTimeInMillis(milliseconds);

        Date refDate = new Date(milliseconds);
        // Each difference is computed independently, so both year and month must match for the
        // relative labels; a record from the last day of the previous month falls to the date
        // format.
        int year = calendarDate.get(Calendar.YEAR) - refCalendarDate.get(Calendar.YEAR);
        int month = calendarDate.get(Calendar.MONTH) - refCalendarDate.get(Calendar.MONTH);
        int day_ = calendarDate.get(Calendar.DAY_OF_YEAR) - refCalendarDate.get(Calendar.DAY_OF_YEAR);
        int hour_ = calendarDate.get(Calendar.HOUR_OF_DAY) - refCalendarDate.get(Calendar.HOUR_OF_DAY);
        int minute_ = calendarDate.get(Calendar.MINUTE) - refCalendarDate.get(Calendar.MINUTE);
        if(year == 0 && month == 0 && day_ == 1){
            day = "昨天";
        }else if(year == 0 && month == 0 && day_ == 2){
            day = "前天";
        }else if(year == 0 && month == 0 && day_ == 0 && hour_ > 0){
            day = "今天";
        }else if(year == 0 && month == 0 && day_ == 0 && hour_ == 0 && minute_ > 0){
            day = "今天";
        }else if(year == 0 && month == 0 && day_ == 0 && hour_ == 0 && minute_ <= 0){
            day = "今天";
        }else{
            SimpleDateFormat fmt = new SimpleDateFormat(
                    "MM-dd");
            day = fmt.format(refDate);
        }

        return day;
    }

    /**
     * InnerItemBuilder 用于描述item的样式
     */
    public static class InnerItemBuilder extends ItemBuilder {

        public InnerItemBuilder(Map<String, ItemMetaData> typeHashTagToStyle) {
            super(typeHashTagToStyle);
        }

        /**
         * 用于识别item的样式
         */
        @Override
        protected String getKey(Object rawData) {
            // Every record gets this one key, so all rows use listitem_user_praise_log rendered by
            // InnerItemStyle.
            return "view_type_praise_log";
        }

        /**
         * 返回ItemBuilder对象
         */
        public static ItemBuilder createItemBuilder() {
            return new ItemBuilder.Factory(InnerItemBuilder.class)
                    // 添加点赞日志的item
                    .withItem("view_type_praise_log",
                            R.layout.listitem_user_praise_log, InnerItemStyle.class)
                    .build();
        }
    }

    /**
     * 定义了点赞日志列表的填充器
     */
    public static class InnerItemListProxy implements GetItemListProxy {

        @Override
        public void getItemList(final Context context, final Bundle extras, final ItemBuilder itemBuilder,
                              boolean isRefresh, Object lastResultExtra, final Callback<ItemListResult> callback) {
            // lastResultExtra is the next_index stored by appendItems for the previous page; the
            // first page starts at 0.
            int nextIndex = 0;
            if (lastResultExtra instanceof Integer) {
                nextIndex = (Integer) lastResultExtra;
            }
            String userId = "";
            if (extras != null) {
                //目标用户ID
                userId = extras.getString("USER_ID", "");
            }
            // With an empty user id no request is sent and the callback is not invoked.
            if (!TextUtils.isEmpty(userId)) {
                boolean isPraiseFrom = extras.getBoolean("CHANNEL_IS_PRAISE_FROM", false);
                GetPraiseListProtocol.Param param = new GetPraiseListProtocol.Param();
                param.user_id = userId;
                // Type 1 requests praises received by the user and 0 praises given by the user.
                param.type = isPraiseFrom ? 1 : 0;
                param.start = nextIndex;

                new GetPraiseListProtocol().postReq(isRefresh, param, new ProtocolCallback<GetPraiseListProtocol.Result>() {
                    @Override
                    public void onSuccess(GetPraiseListProtocol.Result result) {
                        handleListSuccess(result);
                    }

                    @Override
                    public void onFail(int errorCode, String errMsg, GetPraiseListProtocol.Result result) {
                        handleListFail(errorCode, errMsg, result);
                    }

                    public void handleListSuccess(GetPraiseListProtocol.Result result) {
                        // is_finish 1 forces next_index to -1, the value appendItems reads as
                        // having no further pages.
                        if(result.is_finish == 1){
                            result.next_index = -1;
                        }
                        appendItems(context, extras, result.list, result.next_index, itemBuilder, callback);
                    }
                    public void handleListFail(int errorCode, String errMsg, GetPraiseListProtocol.Result result) {
                        callback.onFailure(errorCode, errMsg);
                    }
                });
            }
        }

        /**
         * A null list yields an empty page. The next index is kept as extra for the following
         * call: next_index 20 gives hasMore true and a next request with start 20, while -1 gives
         * hasMore false.
         */
        private void appendItems(Context context, Bundle extras, List<GetPraiseListProtocol.PraiseRecord> dataList, int nextIndex, ItemBuilder itemBuilder, Callback<ItemListResult> callback) {
            ItemListResult itemListResult = new ItemListResult();
            List<BaseItem> items = new ArrayList<>();

            if (dataList != null) {
                for (int index = 0; index < dataList.size(); index++) {
                    BaseItem item = itemBuilder.createItem(context, extras, dataList.get(index));
                    items.add(item);
                }
            }
            itemListResult.items = items;
            itemListResult.hasMore = nextIndex != -1;
            itemListResult.extra = nextIndex;
            callback.onSuccess(itemListResult);
        }
    }

    /**
     * @see BaseItem
     * 定义item样式
     */
    public static class InnerItemStyle extends BaseItem {

        public InnerItemStyle(Context context, Bundle extras, Object rawData, ItemMetaData itemMetaData, int position, String positionExt) {
            super(context, extras, rawData, itemMetaData, position, positionExt);
        }

        @Override
        public void onClick(Context context) {
            String userId = "";
            if (extras != null) {
                userId = extras.getString("USER_ID", "");
            }
            if (!TextUtils.isEmpty(userId)) {
            }
        }

        @Override
        public void convert2(ViewHolder holder, int position, int parentPosition, boolean onlyRefreshData) {
            View rootView = holder.getItemView();

            GetPraiseListProtocol.PraiseRecord data = (GetPraiseListProtocol.PraiseRecord) this.rawData;
            boolean isPraiseFrom = extras.getBoolean("CHANNEL_IS_PRAISE_FROM", false);
            String userId = "";
            if(extras != null) {
                userId = extras.getString("USER_ID", "");
            }
            String currentUserId = GamejoyUtils.getCurrentUserId();

            PolygonView headerIcon = rootView.findViewById(R.id.polygonView);
            TextView nickName = rootView.findViewById(R.id.nickname);
            TextView praiseDesc = rootView.findViewById(R.id.praiseDesc);
            ImageView iconPraise = rootView.findViewById(R.id.praiseIcon);

            // True when the list owner is the signed-in user; it picks the pronoun in the text and
            // gates the praise icon.
            boolean isSelfUser = userId.equals(currentUserId);
            if(data != null){
                WGImageLoader.displayImage(data.head, headerIcon);
                nickName.setText(data.nick);

                // The record time is multiplied by 1000 before formatting, so it is treated as
                // seconds: 1000 becomes 1000000 ms.
                String timeDesc = ChannelPraiseLogFragment.formatPraiseTime(data.time * 1000l);
                SpannableStringBuilder builder = new SpannableStringBuilder();
                if(isPraiseFrom) {
                    builder.append(timeDesc + "为" + (isSelfUser ? "你" : "Ta") + "点赞");
                    // start and end bracket only the count, so only the number is coloured C5_GJ.
                    // For "今天为你点赞" + "3" + "次" the span covers just "3", and EXCLUSIVE_EXCLUSIVE
                    // keeps the appended "次" out of it.
                    int start = builder.length();
                    builder.append(data.num + "");
                    int end = builder.length();
                    builder.append("次");
                    int color = ContextCompat.getColor(ContextHolder.getApplicationContext(), R.color.C5_GJ);
                    builder.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }else{
                    builder.append(timeDesc + "你为" + (isSelfUser ? "Ta" : "别人") +"点赞");
                    int start = builder.length();
                    builder.append(data.num + "");
                    int end = builder.length();
                    builder.append("次");
                    int color = ContextCompat.getColor(ContextHolder.getApplicationContext(), R.color.C5_GJ);
                    builder.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                // The icon appears only on the received tab of the signed-in user's own log, and
                // never for a record whose user is that same user.
                boolean canPraiseTo = isPraiseFrom && isSelfUser && !currentUserId.equals(data.user_id);
                if (canPraiseTo) {
                    iconPraise.setVisibility(View.VISIBLE);
                    boolean hasPraised = hasPraised(currentUserId, data.user_id);
                    if(hasPraised){
                        iconPraise.setImageResource(R.drawable.icon_praised_for_log);
                    }else {
                        iconPraise.setImageResource(R.drawable.icon_praise_for_log);
                    }
                    // The listener is reset on every bind and cleared in the else branch because
                    // row views are reused; otherwise a reused row could keep a listener from an
                    // earlier record.
                    iconPraise.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Passes the row's record as the first custom parameter, which
                            // onUserInteract requires before it acts.
                            notifyListener_onUserInteract(rawData);
                        }
                    });
                } else {
                    iconPraise.setVisibility(View.GONE);
                    iconPraise.setOnClickListener(null);
                }

                praiseDesc.setText(builder);
            }
        }
    }

}
