/*
 * Builds JSON requests for feed posts, comments, likes, live rooms, gifts, block words, muting and
 * follows, and sends each one through the request machinery inherited from BaseRequestApi. Every
 * public method follows the same order: create a BaseRestApi for one endpoint URL and store it in
 * the inherited baseRestApi field, fill the object returned by requestJson(), hand it back with
 * setJsonObject, then call callApi with the inherited callback. Each call overwrites that one
 * field, so an instance holds only its most recent request. Most bodies nest their fields in a
 * "data" object. Some calls, including those for block words, muting, follows and publishLive,
 * write their fields at the top level of the request JSON instead.
 */
package com.garvetra.app_brand.ui.dynamic.api;

import android.content.Context;
import android.text.TextUtils;

import com.garvetra.app_brand.http.BaseRequestApi;
import com.garvetra.app_brand.http.BaseRestApi;
import com.garvetra.app_brand.http.constant.ApiConstant;
import com.garvetra.app_brand.http.constant.ApiConstants;
import com.garvetra.app_brand.http.constant.SystemApi;
import com.wb.base.manager.BaseEnumManager;

import function.callback.ICallback1;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DynamicApi extends BaseRequestApi {

    public DynamicApi(Context context) {
        super(context);
    }

    public DynamicApi(Context context, ICallback1<BaseRestApi> api) {
        super(context, api);
    }

    /**
     * These URLs are resolved once, when the class is initialised. Methods that call
     * ApiConstant.getUrl or an ApiConstants getUrl resolve their URL again on each call. The
     * fields are public and non-final, so other code can replace them before a request is built.
     */
    public static String LISTATTENTIONS = SystemApi.getBaseUrl("mlsMedia/dynamic/listAttentions");
    public static String DYNAMICPRAISE = SystemApi.getBaseUrl("mlsMedia/dynamicPraise/dynamicPraise");
    public static String PUBLISH_DYNAMICARTICLE = SystemApi.getBaseUrl("mlsMedia/dynamicArticle/publish");
    public static String PUBLISH_DYNAMICVIDEO = SystemApi.getBaseUrl("mlsMedia/dynamicVideo/publish");
    public static String dynamicDetail = SystemApi.getBaseUrl("mlsMedia/dynamicArticle/detail");
    public static String listComment = SystemApi.getBaseUrl("mlsMedia/dynamicComment/listComment");
    public static String pulishComment = SystemApi.getBaseUrl("mlsMedia/dynamicComment/publishComment");
    public static String publishCommentReply = SystemApi.getBaseUrl("mlsMedia/dynamicComment/publishCommentReply");
    public static String commmentPraise = SystemApi.getBaseUrl("mlsMedia/dynamicPraise/commentPraise");
    public static String listCommentReplies = SystemApi.getBaseUrl("mlsMedia/dynamicComment/listCommentReplies");

    /**
     * 首页关注列表
     */
    public void getDynamicList(int page) {
        // Creating a new BaseRestApi here replaces whatever request an earlier call on this
        // instance left in the shared field.
        baseRestApi = new BaseRestApi(LISTATTENTIONS);
        try {
            JSONObject json = baseRestApi.requestJson();
            JSONObject param = new JSONObject();
            param.put("page", page);
            // Page size is fixed at 10 rows per request; only the page number comes from the
            // caller.
            param.put("rows", 10);
            json.put("data", param);
            baseRestApi.setJsonObject(json);
        } catch (JSONException e) {
            // If any put throws, setJsonObject is skipped but callApi below still runs, sending
            // whatever body baseRestApi held at that point.
            e.printStackTrace();
        }
        // The mock switch is passed false together with a bundled JSON path. The leading false on
        // callApi is the same flag that FranchiseeVideoApi fills from its isShow argument.
        baseRestApi.setMock(false, "api/home_attention_list.json");
        callApi(false, baseRestApi, callback);
    }

    /**
     * 动态点赞
     */
    public void dynamicPraise(String dynamicBizId, String dynamicType) {
        baseRestApi = new BaseRestApi(DYNAMICPRAISE);
        try {
            JSONObject json = baseRestApi.requestJson();
            JSONObject param = new JSONObject();
            param.put("dynamicBizId", dynamicBizId);
            param.put("dynamicType", dynamicType);
            json.put("data", param);
            baseRestApi.setJsonObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This uses the two-argument callApi, unlike the list and detail requests that pass false
        // as a leading flag.
        callApi(baseRestApi, callback);
    }

    /**
     * 查询直播流状态
     */
    public void getStreamStatus(String liveId){
        // No JSON body is set. The live id travels only in the query string; for example, liveId
        // 42 appends "?liveId=42" to the URL from ApiConstant.getUrl.
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("live/streamState") + "?liveId=" + liveId);
        callApi(false, baseRestApi, callback);
    }

    /**
     * 动态详情
     */
    public void dynamicDetail(String articleId) {
        // The static field dynamicDetail, not this method of the same name, supplies the URL,
        // because Java keeps field and method names apart.
        baseRestApi = new BaseRestApi(dynamicDetail);
        try {
            JSONObject json = baseRestApi.requestJson();
            JSONObject param = new JSONObject();
            param.put("articleId", articleId);
            json.put("data", param);
            baseRestApi.setJsonObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(false, baseRestApi, callback);
    }

    /**
     * byId 部分商家动态
     */
    public void dynamicDetailV1(String id) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("online/dynamic/dynamicDetail"));
        try {
            JSONObject json = baseRestApi.requestJson();
            JSONObject param = new JSONObject();
            // The id goes under the key dynamicId to the online endpoint, while dynamicDetail
            // sends articleId to a different one.
            param.put("dynamicId", id);
            json.put("data", param);
            baseRestApi.setJsonObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(false, baseRestApi, callback);
    }

    /**
     * byId 部分商家动态
     */
    public void dynamicDetailV12(String dynamicId, String userTypeEnum, String userId) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("media/dynamic/dynamicDetail"));
        try {
            JSONObject json = baseRestApi.requestJson();
            JSONObject param = new JSONObject();
            param.put("dynamicId", dynamicId);
            param.put("userId", userId);
            param.put("userTypeEnum", userTypeEnum);
            // The same fixed appName string is sent by all three V12 methods, along with the
            // caller's userId and userTypeEnum.
            param.put("appName", "copy-merchant-online");
            json.put("data", param);
            baseRestApi.setJsonObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(false, baseRestApi, callback);
    }

    /**
     * 评论列表
     */
    public void listComment(int dynamicBizId, int page) {
        baseRestApi = new BaseRestApi(listComment);
        try {
            JSONObject json = baseRestApi.requestJson();
            JSONObject param = new JSONObject();
            param.put("dynamicBizId", dynamicBizId);
            // The dynamic type is fixed to one code here, whereas publishComment and
            // commmentPraise take it as an argument. dynamicBizId is an int here, so it goes out
            // as a JSON number rather than a string.
            param.put("dynamicType", "FH0018.01");
            param.put("page", page);
            param.put("rows", 10);
            json.put("data", param);
            baseRestApi.setJsonObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * 动态发布
     */
    public void dynamicArticle(String content, ArrayList<String> goods, ArrayList<String> imgs, String latitude, String longitude, String liveTime, boolean liveTrailer) {
        baseRestApi = new BaseRestApi(PUBLISH_DYNAMICARTICLE);
        try {
            JSONObject json = baseRestApi.requestJson();
            JSONObject param = new JSONObject();
            param.put("content", content);
            // Images are added only for a non-null, non-empty list, so an empty list leaves the
            // key out entirely.
            if (imgs != null && imgs.size() > 0) {
                param.put("images", requestJSONArray(imgs));
            }
            // With Android's org.json, putting a null value removes the key, so a null latitude or
            // longitude is simply absent from the body.
            param.put("latitude", latitude);
            param.put("longitude", longitude);
            // liveTime and the liveTrailer flag are sent only when liveTrailer is true. When it is
            // false, neither key appears; the body never carries liveTrailer false.
            if (liveTrailer) {
                param.put("liveTime", liveTime);
                param.put("liveTrailer", liveTrailer);
            }
            // Goods only has to be non-null here, so an empty list is sent as "goods": [].
            // dynamicVideo omits an empty list instead.
            if (goods != null)
                param.put("goods", requestJSONArray(goods));
            json.put("data", param);
            baseRestApi.setJsonObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * 动态发布
     */
    public void dynamicPublish(List<String> imgs, String content, String id) {
        // This shares the saveOrEditDynamic endpoint with dynamicEdit, but it sends the images as
        // a JSON array under imgsPath and the id under "id".
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("online/dynamic/saveOrEditDynamic"));
        try {
            JSONObject json = baseRestApi.requestJson();
            JSONObject param = new JSONObject();
            param.put("imgsPath", new JSONArray(imgs));
            param.put("content", content);
            // A null id removes the key, so the body then carries only imgsPath and content.
            param.put("id", id);
            json.put("data", param);
            baseRestApi.setJsonObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * 动态发布
     */
    public void dynamicPublishV12(String userId, String userTypeEnum, List<String> imgs, String content, String id, String storeId) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("media/dynamic/publishArticle"));
        try {
            JSONObject json = baseRestApi.requestJson();
            JSONObject param = new JSONObject();
            // The V12 call names the image array "images" rather than imgsPath, and it adds
            // storeId and the user fields.
            param.put("images", new JSONArray(imgs));
            param.put("content", content);
            param.put("userId", userId);
            param.put("storeId", storeId);
            param.put("userTypeEnum", userTypeEnum);
            param.put("appName", "copy-merchant-online");
            param.put("id", id);
            json.put("data", param);
            baseRestApi.setJsonObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(baseRestApi, callback);
    }

    /**
     * 动态编辑
     */
    public void dynamicEdit(String id, String ids, String name) {
        // This posts to the same endpoint as dynamicPublish, but it names the id dynamicId. The
        // ids argument goes into imgsPath as one plain string rather than an array, so the caller
        // builds that string.
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("online/dynamic/saveOrEditDynamic"));
        try {
            JSONObject json = baseRestApi.requestJson();
            JSONObject param = new JSONObject();
            param.put("dynamicId", id);
            param.put("imgsPath", ids);
            param.put("content", name);
            json.put("data", param);
            baseRestApi.setJsonObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * 视频发布
     */
    public void dynamicVideo(String content, ArrayList<String> goods, String playUrl, String cover, String tencentFileId, String duration, String latitude, String longitude, String musicId, boolean liveTrailer, String liveTime) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("online/dynamic/publish"));
        try {
            JSONObject json = baseRestApi.requestJson();
            JSONObject param = new JSONObject();
            param.put("content", content);
            // Play URL, cover, file id, duration and location are always put. Duration stays a
            // string, so a caller passing "15" sends "15", not 15.
            param.put("playUrl", playUrl);
            param.put("cover", cover);
            param.put("tencentFileId", tencentFileId);
            param.put("duration", duration);
            param.put("latitude", latitude);
            param.put("longitude", longitude);
            // The trailer flag is the literal true. liveTime is added only if non-empty, and
            // TextUtils.isEmpty treats both null and "" as empty, so a trailer with no time sends
            // liveTrailer alone.
            if (liveTrailer) {
                param.put("liveTrailer", true);
                if (!TextUtils.isEmpty(liveTime))
                    param.put("liveTime", liveTime);
            }
            // musicId is omitted when null or "", so a video without music carries no musicId key.
            if (!TextUtils.isEmpty(musicId)) {
                param.put("musicId", musicId);
            }
            // Goods are sent only for a non-empty list; null and [] both leave the key out.
            if (goods != null && goods.size() > 0) {
                param.put("goods", requestJSONArray(goods));
            }
            json.put("data", param);
            baseRestApi.setJsonObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(baseRestApi, callback);
    }

    /**
     * 视频发布
     */
    public void dynamicVideoV12(String content, ArrayList<String> goods, String playUrl, String cover, String tencentFileId, String duration, String latitude, String longitude, String musicId, boolean liveTrailer, String liveTime, String userId, String userTypeEnum, String storeId) {
        // This mirrors dynamicVideo field for field and adds storeId, userId, userTypeEnum and the
        // fixed appName.
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("media/dynamic/publishVideo"));
        try {
            JSONObject json = baseRestApi.requestJson();
            JSONObject param = new JSONObject();
            param.put("content", content);
            param.put("playUrl", playUrl);
            param.put("cover", cover);
            param.put("storeId", storeId);
            param.put("tencentFileId", tencentFileId);
            param.put("duration", duration);
            param.put("latitude", latitude);
            param.put("longitude", longitude);
            if (liveTrailer) {
                param.put("liveTrailer", true);
                if (!TextUtils.isEmpty(liveTime))
                    param.put("liveTime", liveTime);
            }
            if (!TextUtils.isEmpty(musicId)) {
                param.put("musicId", musicId);
            }
            if (goods != null && goods.size() > 0) {
                param.put("goods", requestJSONArray(goods));
            }
            param.put("userId", userId);
            param.put("userTypeEnum", userTypeEnum);
            param.put("appName", "copy-merchant-online");
            json.put("data", param);
            baseRestApi.setJsonObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(baseRestApi, callback);
    }

    /**
     * 开启直播
     */
    public void publishLive(String code, BaseEnumManager.PurposeType purpose, String name, String title, String liveUserId, String brandId, String cover, String userType) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("online/media/live/open"));
        try {
            JSONObject json = baseRestApi.requestJson();
            // The fields sit at the top level of the request JSON. purpose must be non-null,
            // because purpose.type is read directly and a NullPointerException is not caught by
            // the JSONException handler. The code argument is sent under goodsIds.
            json.put("purpose", purpose.type);
            json.put("goodsIds", code);
            json.put("cover", cover);
            json.put("title", title);
            json.put("brandId", brandId);
            json.put("userType", userType);
            baseRestApi.setJsonObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * 添加屏蔽词
     */
    public void addBlockWord(String word, String liveId, String roomId) {
        // The add and remove block-word calls build identical top-level bodies and differ only in
        // the endpoint they hit.
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("live/addBlockWord"));
        try {
            JSONObject json = baseRestApi.requestJson();
            json.put("word", word);
            json.put("liveId", liveId);
            json.put("roomId", roomId);
            baseRestApi.setJsonObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * 删除屏蔽词
     */
    public void deleteBlockWord(String word, String liveId, String roomId) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("live/removeBlockWord"));
        try {
            JSONObject json = baseRestApi.requestJson();
            json.put("word", word);
            json.put("liveId", liveId);
            json.put("roomId", roomId);
            baseRestApi.setJsonObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * 屏蔽词列表
     */
    public void getBlockWordList(String liveId, String roomId) {
        // The list request carries just the live and room ids, without a word.
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("live/listBlockWord"));
        try {
            JSONObject json = baseRestApi.requestJson();
            json.put("liveId", liveId);
            json.put("roomId", roomId);
            baseRestApi.setJsonObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * 动态评论发布
     */
    public void publishComment(String content, String bizId, String dynamicType) {
        baseRestApi = new BaseRestApi(pulishComment);
        try {
            JSONObject json = baseRestApi.requestJson();
            JSONObject param = new JSONObject();
            param.put("content", content);
            // The bizId argument is sent under the key dynamicBizId, matching the key that
            // dynamicPraise and the reply call use.
            param.put("dynamicBizId", bizId);
            param.put("dynamicType", dynamicType);
            json.put("data", param);
            baseRestApi.setJsonObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * 评论点赞
     */
    public void commmentPraise(String commentId, String commentType, String dynamicBizId, String dynamicType) {
        // The body names both the comment (id and type) and the dynamic it belongs to, so the
        // caller must supply all four.
        baseRestApi = new BaseRestApi(commmentPraise);
        try {
            JSONObject json = baseRestApi.requestJson();
            JSONObject param = new JSONObject();
            param.put("commentId", commentId);
            param.put("commentType", commentType);
            param.put("dynamicBizId", dynamicBizId);
            param.put("dynamicType", dynamicType);
            json.put("data", param);
            baseRestApi.setJsonObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * Copies each string into a new JSONArray in list order; for example, ["7","9"] becomes
     * ["7","9"]. ids must be non-null because size() is called on it, and both callers check for
     * null first.
     */
    private JSONArray requestJSONArray(ArrayList<String> ids) {
        JSONArray arr = new JSONArray();
        for (int i = 0; i < ids.size(); i++) {
            arr.put(ids.get(i));
        }
        return arr;
    }

    /**
     * 回复列表
     */
    public void getListCommentReplies(String commentId, int page) {
        baseRestApi = new BaseRestApi(listCommentReplies);
        try {
            JSONObject json = baseRestApi.requestJson();
            JSONObject param = new JSONObject();
            param.put("commentId", commentId);
            param.put("page", page);
            // rows is the string "20" here, so it goes out as a JSON string, whereas other paged
            // calls send a numeric 10.
            param.put("rows", "20");
            json.put("data", param);
            baseRestApi.setJsonObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * 回复评论
     */
    public void publishCommentReply(String content, String dynamicBizId, String dynamicType, String commentId) {
        baseRestApi = new BaseRestApi(publishCommentReply);
        try {
            JSONObject json = baseRestApi.requestJson();
            JSONObject param = new JSONObject();
            param.put("content", content);
            // The reply body is the publishComment body plus the commentId being answered.
            param.put("commentId", commentId);
            param.put("dynamicBizId", dynamicBizId);
            param.put("dynamicType", dynamicType);

            json.put("data", param);
            baseRestApi.setJsonObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * 查询直播商品列表
     */
    public void get_Featured(String liveId) {
        // The URL comes from an ApiConstants constant via getUrl, resolved at call time.
        baseRestApi = new BaseRestApi(ApiConstants.直播商品袋.getUrl());
        try {
            JSONObject json = baseRestApi.requestJson();
            JSONObject param = new JSONObject();
            param.put("liveId", liveId);
            json.put("data", param);
            baseRestApi.setJsonObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(false, baseRestApi, callback);
    }

    /**
     * 关闭直播
     */
    public void close_live(String liveId) {
        // There are two close paths in this class. This one wraps liveId in data and posts to an
        // ApiConstants URL, while closeLive sends four top-level fields to
        // online/media/live/close.
        baseRestApi = new BaseRestApi(ApiConstants.直播关闭.getUrl());
        try {
            JSONObject json = baseRestApi.requestJson();
            JSONObject param = new JSONObject();
            param.put("liveId", liveId);
            json.put("data", param);
            baseRestApi.setJsonObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(false, baseRestApi, callback);
    }

    /**
     * 秒杀配置（是否可秒杀+是否设置成主推）
     */
    public void Set_spike_set_main_push(String bizId, boolean mainPush, boolean seckillFlag) {
        baseRestApi = new BaseRestApi(ApiConstants.直播设置秒杀设置主推.getUrl());
        try {
            JSONObject json = baseRestApi.requestJson();
            JSONObject param = new JSONObject();
            // bizId is sent under the key "id". Both flags are JSON booleans, so a false value is
            // transmitted explicitly rather than omitted.
            param.put("id", bizId);
            param.put("mainPush", mainPush);
            param.put("seckillFlag", seckillFlag);
            json.put("data", param);
            baseRestApi.setJsonObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(false, baseRestApi, callback);
    }

    /**
     * 直播心跳数据上报
     */
    public void liveReportData(String liveId, String roomId, String pointNum, String watchNum, String coinNum,
                               String userId, String userType) {
        // The counts arrive as strings and are sent as JSON strings, so callers format the
        // numbers. All seven fields are nested in data.
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("live/heartBeat"));
        try {
            JSONObject json = baseRestApi.requestJson();
            JSONObject param = new JSONObject();
            param.put("liveId", liveId);
            param.put("roomId", roomId);
            param.put("pointNum", pointNum);
            param.put("watchNum", watchNum);
            param.put("coinNum", coinNum);
            param.put("userId", userId);
            param.put("userType", userType);
            json.put("data", param);
            baseRestApi.setJsonObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(false, baseRestApi, callback);
    }

    /**
     * 关闭直播
     */
    public void closeLive(String liveId, String brandId, String roomId, String userType) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("online/media/live/close"));
        try {
            JSONObject json = baseRestApi.requestJson();
            // Unlike close_live, these fields go at the top level of the request JSON rather than
            // inside data.
            json.put("liveId", liveId);
            json.put("brandId", brandId);
            json.put("roomId", roomId);
            json.put("userType", userType);
            baseRestApi.setJsonObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(false, baseRestApi, callback);
    }

    /**
     * 获取礼物列表
     */
    public void get_gift_list() {
        baseRestApi = new BaseRestApi(ApiConstants.获取礼物列表.getUrl());
        try {
            JSONObject json = baseRestApi.requestJson();
            JSONObject param = new JSONObject();
            // An empty data object is still attached, so the body carries "data": {} rather than
            // no data key.
            json.put("data", param);
            baseRestApi.setJsonObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(false, baseRestApi, callback);
    }

    /**
     * 赠送礼物
     */
    public void Send_gifts(String liveId, String giftCoinId, String coinAmount) {
        baseRestApi = new BaseRestApi(ApiConstants.赠送礼物.getUrl());
        try {
            JSONObject json = baseRestApi.requestJson();
            JSONObject param = new JSONObject();
            // coinAmount is passed through as a string, together with the gift id and the live id.
            param.put("coinAmount", coinAmount);
            param.put("giftCoinId", giftCoinId);
            param.put("liveId", liveId);
            json.put("data", param);
            baseRestApi.setJsonObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(false, baseRestApi, callback);
    }

    /**
     * 获取个人礼物币信息
     */
    public void Get_user_gift_coins() {
        baseRestApi = new BaseRestApi(ApiConstants.获取用户的礼物币.getUrl());
        try {
            JSONObject json = baseRestApi.requestJson();
            JSONObject param = new JSONObject();
            // As in get_gift_list, an empty data object is sent because this request takes no
            // parameters.
            json.put("data", param);
            baseRestApi.setJsonObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(false, baseRestApi, callback);
    }

    /**
     * 获取直播礼物币排行榜
     */
    public void get_fan_list(String liveId, boolean type, int rows) {
        baseRestApi = new BaseRestApi(ApiConstants.获取直播礼物币排行榜.getUrl());
        try {
            JSONObject json = baseRestApi.requestJson();
            JSONObject param = new JSONObject();
            param.put("type", type);
            param.put("liveId", liveId);
            // The page is fixed at 1, so only the first page of the ranking is ever requested;
            // rows decides how many entries come back.
            param.put("page", 1);
            param.put("rows", rows);
            json.put("data", param);
            baseRestApi.setJsonObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(false, baseRestApi, callback);
    }

    /**
     * 查询观众信息
     */
    public void getAudiInfo(String liveUserId,String liveId,String roomId) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("live/liveBaseUserInfo"));
        try {
            JSONObject json = baseRestApi.requestJson();
            // The three ids sit at the top level of the request JSON, not inside data.
            json.put("liveUserId", liveUserId);
            json.put("liveId", liveId);
            json.put("roomId", roomId);
            baseRestApi.setJsonObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(false, baseRestApi, callback);
    }

    /**
     * 关注
     */
    public void follow(String bizId, String source, String toUserId, String roomId, String toUserType) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("online/user/attention/attentionUser"));
        try {
            JSONObject json = baseRestApi.requestJson();
            // All five follow fields are written at the top level of the request JSON.
            json.put("bizId", bizId);
            json.put("source", source);
            json.put("toUserId", toUserId);
            json.put("roomId", roomId);
            json.put("toUserType", toUserType);
            baseRestApi.setJsonObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(false, baseRestApi, callback);
    }

    /**
     * 禁言名单
     */
    public void getMuteList(){
        // No body is set, as with getStreamStatus; the request is just the URL.
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("live/liveEnumMute"));
        callApi(false, baseRestApi, callback);
    }

    /**
     * 禁言用户
     */
    public void muteUser(String mute,String roomId,String liveUserId,String liveId) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("live/liveMute"));
        try {
            JSONObject json = baseRestApi.requestJson();
            // The mute value is passed as a string and placed at the top level with the room, user
            // and live ids.
            json.put("mute", mute);
            json.put("roomId", roomId);
            json.put("liveUserId", liveUserId);
            json.put("liveId", liveId);
            baseRestApi.setJsonObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(false, baseRestApi, callback);
    }

    /**
     * 取消禁言用户
     */
    public void unMuteUser(String roomId, String liveUserId, String liveId) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("live/liveCancelMute"));
        try {
            JSONObject json = baseRestApi.requestJson();
            // The body is the muteUser body without the mute value.
            json.put("roomId", roomId);
            json.put("liveUserId", liveUserId);
            json.put("liveId", liveId);
            baseRestApi.setJsonObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(false, baseRestApi, callback);
    }

    /**
     * 查询禁言用户列表
     */
    public void getMuteUserList(String liveId, String roomId, int pageNum) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("live/listMuteUser"));
        try {
            JSONObject json = baseRestApi.requestJson();
            json.put("liveId", liveId);
            json.put("roomId", roomId);
            // Paging here uses pageNum and pageSize at the top level rather than page and rows
            // inside data; pageSize is fixed at 10.
            json.put("pageNum", pageNum);
            json.put("pageSize", 10);
            baseRestApi.setJsonObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(false, baseRestApi, callback);
    }
}
