/*
 * Fetches the ad list for one game and ad type from a remote service and turns the protobuf reply
 * into plain AdResult and AdItemInfo objects. requestAds goes through fetchAds to CommAdResolver,
 * and setAdListListener registers its callback on that same resolver, so a result is delivered
 * only to the listener set there. Each resolver names its command pair, encodes game id and ad
 * type into a request, and parses the reply into an AdResult. A parse failure returns null after
 * setStatus(false), and a parse success returns the result after setStatus(true). AdsInfoResolver
 * does the same for the GetAds API with its own message shapes.
 */
package com.tencent.gamemgc.generalgame.ad;

import android.text.TextUtils;

import com.squareup.wire1.Wire;
import com.tencent.gamemgc.common.util.CollectionUtils;
import com.tencent.gamemgc.framework.dataaccess.pb.PBRawCachedResoler;
import com.tencent.gamemgc.framework.base.BaseError;
import com.tencent.gamemgc.framework.dataaccess.resolver.CachedResolver;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.mgcproto.adproxy.AdInfo;
import com.tencent.mgcproto.adproxy.AdProxyCmd;
import com.tencent.mgcproto.adproxy.AdProxySubCmd;
import com.tencent.mgcproto.adproxy.ClientType;
import com.tencent.mgcproto.adproxy.GetCommAdReq;
import com.tencent.mgcproto.adproxy.GetCommAdRsp;
import com.tencent.mgcproto.adproxy.TagID;
import com.tencent.mgcproto.adsvr.AdsInfo;
import com.tencent.mgcproto.adsvr.AdsSvrCmd;
import com.tencent.mgcproto.adsvr.AdsSvrSubCmd;
import com.tencent.mgcproto.adsvr.GetAdsInfoReq;
import com.tencent.mgcproto.adsvr.GetAdsInfoRsp;
import com.tencent.mgcproto.adsvr.JumpTo;
import com.tencent.mgcproto.adsvr.UserIDs;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

/**
 * 提供广告查询功能，可使用此类获取广告列表。
 * <p>
 * 典型使用场景是：调用requestAds, 在setAdListListener注册回调，在回调中得到广告
 */
public class AdHelper {
    private static final ALog.ALogger log = new ALog.ALogger("GeneralAd", "AdHelper");

    private AdsInfoResolver adsResolver = new AdsInfoResolver();
    /**
     * Both requestAds and setAdListListener act on this resolver, so it holds the pending request
     * and the callback together.
     */
    private CommAdResolver commResolver = new CommAdResolver();

    /**
     * Nothing is returned here; the parsed AdResult, or an error, reaches only the listener
     * registered with setAdListListener.
     */
    public void requestAds(String gameId, int adType) {
        fetchAds(gameId, adType);
    }

    public void setAdListListener(OnAdListListener listener) {
        commResolver.setListener(listener);
    }

    /**
     * request new ad list here
     */
    private void fetchAds(String gameId, int adType) {
        // The game id and ad type are expected back as inputs[0] and inputs[1] in buildRequestData
        // and parseResponse, which read them in that order.
        commResolver.requestIfNotCached(gameId, adType);
    }

    /**
     * comm ad api: GetCommAd
     */
    private class CommAdResolver extends PBRawCachedResoler {
        @Override
        public Object parseResult(final Object[] inputs, final byte[] results)
                throws IOException {
            return parseResponse(inputs, results);
        }

        @Override
        public int getCommand() {
            return AdProxyCmd.CMD_AdProxy.getValue();
        }

        @Override
        public int getSubCommand() {
            return AdProxySubCmd.SUBCMD_GetCommAd.getValue();
        }

        /**
         * inputs[0] must be a String game id and inputs[1] an Integer ad type; any other type
         * fails the cast, and a null ad type fails on unboxing. The request also carries client
         * type AD_APP and the uuid from getUuid, with strings sent as ByteStrings.
         */
        @Override
        public byte[] buildRequestData(final Object... inputs) {
            String gameId = (String) inputs[0];
            int adType = (Integer) inputs[1];
            GetCommAdReq.Builder builder = new GetCommAdReq.Builder();
            builder.client_type(ClientType.AD_APP.getValue());
            builder.uuid(toByteString(getUuid()));
            builder.game_id(toByteString(gameId));
            builder.type(adType);
            return builder.build().toByteArray();
        }

        /**
         * There are three failure cases, and each logs, calls setStatus(false) and returns null:
         * the reply does not parse, the result code is not 0, or the ad list is absent or empty.
         * Otherwise every AdInfo becomes one AdItemInfo, in the same order.
         */
        public AdResult parseResponse(final Object[] inputs,
                                      final byte[] results) throws IOException {
            GetCommAdRsp response = (GetCommAdRsp) parseMessage(results, GetCommAdRsp.class);
            if (response == null) {
                log.e("parse ad list error: null result, adType=" + inputs[1]);
                setStatus(false);
                return null;
            }
            // An absent result code defaults to -1, so a reply without a code counts as an error.
            int result = Wire.get(response.result, -1);
            if (result != 0) {
                log.e("parse ad list error: code=" + result + ", ads_info.size=" + CollectionUtils.sizeOf(response.ad_infos) +
                        ", adType=" + inputs[1]);
                setStatus(false);
                return null;
            }
            // A success code with no ads is still reported as a failure, not as an empty list.
            if (response.ad_infos == null || response.ad_infos.size() == 0) {
                log.e("parse ad list error: code=" + result + ", ads_info.size=" + CollectionUtils.sizeOf(
                        response.ad_infos) + ", adType=" + inputs[1]);
                setStatus(false);
                return null;
            }
            AdResult r = new AdResult();
            List<AdInfo> infos = response.ad_infos;
            List<AdItemInfo> list = new ArrayList<>();
            int size = infos.size();
            log.info("parse ad list: size=" + size + ", adType=" + inputs[1]);
            for (int i = 0; i < size; i++) {
                AdInfo pbInfo = infos.get(i);
                AdItemInfo itemInfo = new AdItemInfo();
                itemInfo.location = Wire.get(pbInfo.location, -1);
                itemInfo.adId = Wire.get(pbInfo.ad_id, -1);
                itemInfo.tagId = mapTagId(Wire.get(pbInfo.tag_id, -1));
                // Style belongs to the whole result but is read from every item, so the last item
                // wins; items with style 1 and then 3 give r.style 3.
                r.style = Wire.get(pbInfo.style, -1);
                itemInfo.contentType = Wire.get(pbInfo.content_type, -1);
                itemInfo.num = Wire.get(pbInfo.num, -1);
                // Absent text fields default to null before conversion, unlike AdsInfoResolver,
                // which passes the raw field or ByteString.EMPTY.
                itemInfo.adName = fromByteString(
                        Wire.get(pbInfo.ad_name, null));
                itemInfo.imageUrl = fromByteString(
                        Wire.get(pbInfo.img_url, null));
                itemInfo.jumpUrl = fromByteString(Wire.get(pbInfo.jump_url, null));
                itemInfo.picWords1 = fromByteString(
                        Wire.get(pbInfo.pic_words1, null));
                itemInfo.picWords2 = fromByteString(
                        Wire.get(pbInfo.pic_words2, null));
                // Captions count as present if either one is non-empty; picWords1 null with
                // picWords2 "sale" gives true.
                itemInfo.hasPicWords = !TextUtils.isEmpty(
                        itemInfo.picWords1) || !TextUtils.isEmpty(
                        itemInfo.picWords2);
                list.add(itemInfo);
            }
            r.items = list;
            setStatus(true);
            return r;
        }

        /**
         * Maps protocol tags to the view's tag codes: HOT to 1, NEW to 2, HOT_HIT to 3, and
         * anything else, including the -1 default, to -1. GeneralAdView.getTagResource switches on
         * 1 to 3, and the controller shows a tag only when the code is above 0.
         */
        private int mapTagId(int pbTag) {
            int tag = -1;
            if (pbTag == TagID.AD_TAG_NEW.getValue()) {
                tag = 2;
            } else if (pbTag == TagID.AD_TAG_HOT.getValue()) {
                tag = 1;
            } else if (pbTag == TagID.AD_TAG_HOT_HIT.getValue()) {
                tag = 3;
            }
            return tag;
        }
    }

    /**
     * ads server api: GetAds
     */
    private class AdsInfoResolver extends PBRawCachedResoler {
        @Override
        public Object parseResult(final Object[] inputs, final byte[] results)
                throws IOException {
            return parseResponse(inputs, results);
        }

        @Override
        public int getCommand() {
            return AdsSvrCmd.CMD_AdsSvr.getValue();
        }

        @Override
        public int getSubCommand() {
            return AdsSvrSubCmd.SubCmdGetAds.getValue();
        }

        @Override
        public byte[] buildRequestData(final Object... inputs) {
            String gameId = (String) inputs[0];
            int adType = (Integer) inputs[1];
            // Here uuid and game id travel inside a nested UserIDs message, not as top-level
            // fields as in GetCommAdReq.
            UserIDs.Builder idsBuilder = new UserIDs.Builder();
            idsBuilder.uuid(toByteString(getUuid()));
            idsBuilder.game_appid(toByteString(gameId));

            GetAdsInfoReq.Builder reqBuilder = new GetAdsInfoReq.Builder();
            reqBuilder.user_id(idsBuilder.build());
            reqBuilder.type(adType);

            return reqBuilder.build().toByteArray();
        }

        public AdResult parseResponse(final Object[] inputs,
                               final byte[] results) throws IOException {
            GetAdsInfoRsp response = (GetAdsInfoRsp) parseMessage(results, GetAdsInfoRsp.class);
            if (response == null) {
                log.e("parse ad list error: null result, adType=" + inputs[1]);
                setStatus(false);
                return null;
            }
            int result = Wire.get(response.result, -1);
            // A failing code, an absent list and an empty list share one check and one log line.
            if (result != 0 || response.ads_info == null || response.ads_info.size() == 0) {
                log.e("parse ad list error: code=" + result + ", ads_info=" + response.ads_info + ", adType=" + inputs[1]);
                setStatus(false);
                return null;
            }
            AdResult r = new AdResult();
            List<AdsInfo> infos = response.ads_info;
            List<AdItemInfo> list = new ArrayList<>();
            int size = infos.size();
            log.info("parse ad list: size=" + size + ", adType=" + inputs[1]);
            for (int i = 0; i < size; i++) {
                AdsInfo adsInfo = infos.get(i);
                AdItemInfo itemInfo = new AdItemInfo();
                itemInfo.location = Wire.get(adsInfo.location, -1);
                itemInfo.imageUrl = fromByteString(adsInfo.img_url);
                itemInfo.picWords1 = fromByteString(adsInfo.pic_words1);
                itemInfo.adName = fromByteString(adsInfo.ads_name);
                itemInfo.picWords2 = fromByteString(adsInfo.pic_words2);
                itemInfo.hasPicWords = !TextUtils.isEmpty(itemInfo.picWords1) || !TextUtils.isEmpty(itemInfo.picWords2);
                // A missing id defaults to 0 here, while CommAdResolver uses -1.
                itemInfo.adId = Wire.get(adsInfo.ads_id, 0);
                // A missing or zero style becomes 3, which the controller's layoutByStyle maps to
                // mgc_adview_line1_place2.
                r.style = Wire.get(adsInfo.style, 0);
                if (r.style == 0) {
                    r.style = 3;
                }
                // Items without jump info are skipped, so later items move up. With three ads
                // where the second lacks jump info, items has size 2 and the third ad sits at
                // index 1. If every item is skipped, the result still succeeds with an empty list.
                if (adsInfo.jump_info == null) {
                    log.e(
                            "parse ad list: null jump info, location=" + itemInfo.location + ", id=" + itemInfo.adId +
                                    ", adType=" + inputs[1]);
                    continue;
                }
                // A missing url falls back to ByteString.EMPTY instead of null.
                itemInfo.jumpUrl = fromByteString(Wire.get(adsInfo.jump_info.url, ByteString.EMPTY));
                itemInfo.jumpType = mapJumpTo(Wire.get(adsInfo.jump_info.jump_to, 0));
                list.add(itemInfo);
            }
            r.items = list;
            setStatus(true);
            return r;
        }

        /**
         * Maps the SYB browser action to 1, the ZHUANQU browser action to 2, and anything else,
         * including the 0 default, to -1.
         */
        private int mapJumpTo(int to) {
            if (to == JumpTo.ACTION_SYB_BROWSER.getValue()) {
                return 1;
            } else if (to == JumpTo.ACTION_ZHUANQU_BROWSER.getValue()) {
                return 2;
            }
            return -1;
        }

        @Override
        protected boolean isCacheEnabled() {
            return false;
        }

        @Override
        protected String getCacheKey(Object[] inputs) {
            // For game id "1234" and type 3 the key is "1234_3".
            return ((String) inputs[0]) + "_" + ((Integer) inputs[1]).intValue();
        }

        @Override
        protected String getCacheName() {
            return "ADList";
        }
    }

    /**
     * One parsed reply: the items in reply order plus one style, which the controller uses to
     * choose a layout.
     */
    public static class AdResult {
        public List<AdItemInfo> items;
        public int style;
    }

    /**
     * Fields missing from a CommAd reply hold -1. jumpType is set only by AdsInfoResolver, and
     * contentType, num and tagId only by CommAdResolver, so each keeps 0 from the other path.
     */
    public static class AdItemInfo {
        public int location;
        public int adId;
        public int contentType;
        public int num;
        public int tagId;
        public String adName;
        public String imageUrl;
        public String jumpUrl;
        public int jumpType;
        public boolean hasPicWords;
        public String picWords1;
        public String picWords2;
    }

    /**
     * Fixes the generic data listener to parameters as Object, data as AdResult and status as
     * Boolean.
     */
    public interface OnAdListListener extends CachedResolver.OnDataListener<Object, AdResult, Boolean> {
    }

    /**
     * Ad list callback of the slide modules: every answer, cached or remote, comes as one list;
     * an error as isOk false with its message.
     */
    public static abstract class AdListListener implements OnAdListListener {
        /**
         * Both callbacks below always pass null for errMsg on success and null for boardId,
         * moduleId and sessionId.
         */
        public abstract void onGotAdList(boolean isOk, String errMsg, String boardId, String moduleId, String sessionId, List<AdItemInfo> rspAds);

        @Override
        public void onResult(Object[] param, AdResult data, Boolean status, boolean isRemote) {
            // isOk is true whenever data and its item list exist, so an empty list still reports
            // success.
            onGotAdList(data != null && data.items != null, null, null, null, null, data != null ? data.items : null);
        }

        @Override
        public void onError(Object[] param, BaseError error) {
            // An error reports isOk false with a null list, and with the error's message when an
            // error object is given.
            onGotAdList(false, error != null ? error.getMessage() : null, null, null, null, null);
        }
    }
}
