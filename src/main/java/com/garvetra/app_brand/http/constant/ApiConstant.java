/*
 * Holds relative endpoint paths for the HTTP client as string constants, and getUrl turns one of
 * them into a full URL. Each path is either a module prefix such as TYPE_ONLINE or TYPE_HEAT
 * joined to a route, or a bare literal like "live/heartBeat". Several names resolve to the same
 * text: GET_CATEGORY_LIST, CATEGORY_LIST and GOODS_MANAGER_CLASSIFY all equal
 * "online/common/selectCategoryList", and GOODS_MANAGER_LIST equals BRAND_ALL_GOODS_LIST. Callers
 * pass a constant to getUrl, which puts in front of it whatever SystemApi.getBaseUrl() returns at
 * that call.
 */
package com.garvetra.app_brand.http.constant;

/**
 * 接口地址
 */
public class ApiConstant {

    /**
     * Unlike the paths below, this field is not final, so any code can reassign it at runtime.
     * getUrl does not read it: the base that getUrl prepends comes from SystemApi.getBaseUrl(), so
     * changing this value alone leaves getUrl's output unchanged.
     */
    public static String URL_USER_CLIENT = "http://192.168.0.120:8082/api/";
    /**
     * Module prefix shared by the largest group of paths here. It and every path built from it are
     * static final strings set from constant expressions, so Java inlines their values into
     * calling classes at compile time. An edited prefix therefore takes effect only in callers
     * that are recompiled.
     */
    public static final String TYPE_ONLINE = "online/"; //模块名字

    /**
     * Each module prefix ends with '/', so prefix plus route gives exactly one separator. For
     * example, TYPE_ORDER + "orderVerification/getGoodsList" gives
     * "order/orderVerification/getGoodsList", which is why routes here start without a slash.
     */
    public static final String TYPE_ORDER = "order/"; //模块名字
    /**
     * Used for the goods-library and ticket/coupon-count routes. The "goods/list" paths further
     * down are built on TYPE_ONLINE instead and resolve to "online/goods/list", a different module
     * from this prefix.
     */
    public static final String TYPE_GOODS = "goods/"; //模块名字
    /**
     * Prefix for the _V12 routes under dynamic/, which move paths such as dynamic detail from
     * "online/dynamic/..." to "media/dynamic/...".
     */
    public static final String TYPE_MEDIA = "media/"; //模块名字
    /**
     * Several heat paths below spell "heat/" as a literal instead of using this prefix.
     * VIDEO_COMMENT_PRISE and VIDEO_COMMENT_PRISE_V12 both end up as the identical string
     * "heat/praise/commentPraise".
     */
    public static final String TYPE_HEAT = "heat/"; //模块名字
    /**
     * The value is the singular "asset/". POST_SERARCH_MONEY writes the same text as a literal
     * rather than using this constant, so editing this value would not move that path.
     */
    public static final String TYPE_ASSETS = "asset/"; //模块名字
    /**
     * Used only by the two limit-check paths, and both resolve to "consumer/limit/isLimitUser".
     */
    public static final String TYPE_CONSUMER = "consumer/"; //模块名字


    // ------------------------------- 用户 ----------------------------------

    /**
     * 发送验证码
     */
    public static final String SEND_COND = TYPE_ONLINE + "user/send/code";

    /**
     * 检测手机号码
     */
    public static final String CHECK_PHONE = TYPE_ONLINE + "user/checkPhone";

    /**
     * 用户登录
     */
    public static final String LOGIN_USER = TYPE_ONLINE + "user/login";


    /**
     * 刷新用户token
     */
    public static final String REFERSH_USERTOKEN = TYPE_ONLINE + "user/refreshToken";


    /**
     * 查询用户信息
     */
    public static final String SEARCH_USRINFO = TYPE_ONLINE + "user/searchUserInfo";

    /**
     * 更新用户信息
     */
    public static final String UPDATE_USRINFO = TYPE_ONLINE + "user/updateUserInfo";

    /**
     * 查询邀请人列表
     */
    public static final String SEARCH_INVITER_LIST = TYPE_ONLINE + "user/selectInviterInfo";

    /**
     * 获取字典分类表
     */
    public static final String GET_CATEGORY_LIST = TYPE_ONLINE + "common/selectCategoryList";
    /**
     * Same string as GET_CATEGORY_LIST directly above and as GOODS_MANAGER_CLASSIFY further down;
     * editing any one of them leaves the others unchanged.
     */
    public static final String CATEGORY_LIST = TYPE_ONLINE + "common/selectCategoryList";


    /**
     * 获取上传文件Token
     */
    public static final String GET_OSSTOKEN = TYPE_ONLINE + "common/getOssToken";

    /**
     * 检查更新
     */
    public static final String APP_UPDATE = TYPE_ONLINE + "version/appUpdate";

    // --------------------- 首页 ---------------------------

    /**
     * 主页面数据列表
     */
    public static final String MAIN_INDEX_LIST = TYPE_ONLINE + "index/list";

    // -------------------------  V1.2 ---------------------------------
    /**
     * 是否为受限用户
     */
    public static final String IS_LIMIT_USER = TYPE_CONSUMER + "limit/isLimitUser";
    /**
     * Identical text to IS_LIMIT_USER, "consumer/limit/isLimitUser"; the two constants reach one
     * endpoint but are edited separately.
     */
    public static final String CONSUMER_LIMIT_ISLIMITUSER_V12 = TYPE_CONSUMER + "limit/isLimitUser";


    /**
     * 动态列表
     */
    public static final String DYNAMIC_LIST = TYPE_ONLINE + "dynamic/queryDynamics";
    /**
     * DYNAMIC_LIST stays defined and points at "online/dynamic/queryDynamics", while this constant
     * resolves to "media/dynamic/userArticle". Which endpoint is requested depends only on the
     * constant the caller passes to getUrl.
     */
    public static final String DYNAMIC_LIST_V12 = TYPE_MEDIA + "dynamic/userArticle";

    /**
     * 编辑动态
     */
    public static final String DYNAMIC_EDIT = TYPE_ONLINE + "dynamic/editDynamic";

    /**
     * 删除动态
     */
    public static final String DYNAMIC_DELETE = TYPE_ONLINE + "dynamic/updateDelStatus";
    /**
     * Differs from DYNAMIC_DELETE in both module and route: "media/dynamic/deleteDynamic" versus
     * "online/dynamic/updateDelStatus".
     */
    public static final String DYNAMIC_DELETE_V12 = TYPE_MEDIA + "dynamic/deleteDynamic";

    /**
     * 动态详情
     */
    public static final String DYNAMIC_DETAIL = TYPE_ONLINE + "dynamic/dynamicDetail";
    /**
     * Same route name as DYNAMIC_DETAIL but under media/, giving "media/dynamic/dynamicDetail".
     */
    public static final String DYNAMIC_DETAIL_V12 = TYPE_MEDIA + "dynamic/dynamicDetail";


    /**
     * 添加关键词屏蔽
     */
    public static final String ADD_BLOCK_WORD = "live/addBlockWord";


    /**
     * 屏蔽关键字列表
     */
    public static final String BLOCK_WORD_LIST = "live/listBlockWord";


    /**
     * 删除屏蔽关键字
     */
    public static final String DELETE_BLOCK_WORD = "live/removeBlockWord";

    /**
     * 禁言列表
     */
    public static final String MUTE_LIST = "live/liveEnumMute";


    /**
     * 用户禁言列表
     */
    public static final String MUTE_USER_LIST = "live/listMuteUser";


    /**
     * 禁言用户
     */
    public static final String MUTE_USER = "live/liveMute";


    /**
     * 取消禁言
     */
    public static final String UN_MUTE = "live/liveCancelMute";

    /**
     * 资料状态
     */
    public static final String INFORMATION_STATU = TYPE_ONLINE + "user/information/status";


    /**
     * 品牌商搜索列表
     */
    public static final String SEARCH_BRAND_LIST = TYPE_ONLINE + "user/selectCompanyBrandInfo";


    /**
     * 品牌商搜索列表
     */
    public static final String SEARCH_BRAND_OK_LIST = TYPE_ONLINE + "user/queryCompanyBrand";


    /**
     * 直播详情介质信息
     */
    public static final String LIVE_AUDI_INFO = "live/liveBaseUserInfo";


    /**
     * 查询账户余额
     */
    public static final String POST_SERARCH_MONEY = "asset/threeAccount/selAccountOne";


    /**
     * 分享
     */
    public static final String SHARE = TYPE_ONLINE + "dynamic/share";
    /**
     * Resolves to "heat/share/dynamicShare", which differs in module and route from SHARE's
     * "online/dynamic/share".
     */
    public static final String SHARE_V12 = TYPE_HEAT + "share/dynamicShare";


    /**
     * 视频评论点赞
     */
    public static final String VIDEO_COMMENT_PRISE = "heat/praise/commentPraise";
    /**
     * Once concatenated this equals VIDEO_COMMENT_PRISE, because TYPE_HEAT "heat/" plus
     * "praise/commentPraise" is exactly the literal above.
     */
    public static final String VIDEO_COMMENT_PRISE_V12 = TYPE_HEAT + "praise/commentPraise";




    /**
     * 视频回复评论列表
     */
    public static final String SHORT_VIDEO_REPLIES_LIST = "heat/comment/listCommentReplies";
    /**
     * Also equal to its plain counterpart: both are "heat/comment/listCommentReplies".
     */
    public static final String SHORT_VIDEO_REPLIES_LIST_V12 = TYPE_HEAT + "comment/listCommentReplies";

    /**
     * 回复评论
     */
    public static final String VIDEO_PUBLISH_COMMENT_REPLY = "heat/comment/publishReply";

    /**
     * 回复评论
     */
    public static final String VIDEO_PUBLISH_COMMENT_REPLY_V12 = TYPE_HEAT + "comment/publishReply";

    /**
     * 删除评论或回复
     */
    public static final String DELETE_COMMENT_OR_REPLY = "heat/comment/delCommentOrReply";

    /**
     * 点赞
     */
    public static final String SHORT_VIDEO_PRISE = TYPE_ONLINE + "heat/praise/dynamicPraise";
    /**
     * Unlike the comment pairs, this pair differs. SHORT_VIDEO_PRISE also carries TYPE_ONLINE and
     * becomes "online/heat/praise/dynamicPraise", while this constant is
     * "heat/praise/dynamicPraise".
     */
    public static final String SHORT_VIDEO_PRISE_V12 = TYPE_HEAT + "praise/dynamicPraise";



    /**
     * 视频评论列表
     */
    public static final String VIDEO_COMMEND_LIST = "heat/comment/listComment";
    /**
     * Same resolved text as VIDEO_COMMEND_LIST: "heat/comment/listComment".
     */
    public static final String VIDEO_COMMEND_LIST_V12 = TYPE_HEAT + "comment/listComment";


    /**
     * 视频评论
     */
    public static final String VIDEO_PUBLISH_COMMENT = "heat/comment/publishComment";
    /**
     * Same resolved text as VIDEO_PUBLISH_COMMENT: "heat/comment/publishComment". Likewise,
     * VIDEO_PUBLISH_COMMENT_REPLY and its _V12 form both give "heat/comment/publishReply".
     */
    public static final String VIDEO_PUBLISH_COMMENT_V12 = TYPE_HEAT + "comment/publishComment";




    /**
     * 发布、修改动态
     */
    public static final String DYNAMIC_PUBLISH = TYPE_ONLINE + "dynamic/saveOrEditDynamic";
    /**
     * Resolves to "media/dynamic/publishArticle", whereas DYNAMIC_PUBLISH is
     * "online/dynamic/saveOrEditDynamic".
     */
    public static final String DYNAMIC_PUBLISH_V12 = TYPE_MEDIA + "dynamic/publishArticle";

    /**
     * 视频详情
     */
    public static final String VIDEO_DETAIL = TYPE_ONLINE + "dynamic/detail";

    /**
     * 发布视频
     */
    public static final String PUBLISH_VIDEO = TYPE_ONLINE + "dynamic/publish";
    /**
     * Resolves to "media/dynamic/publishVideo"; PUBLISH_VIDEO remains "online/dynamic/publish".
     */
    public static final String PUBLISH_VIDEO_V12 = TYPE_MEDIA + "dynamic/publishVideo";



    /**
     * 用户主页视频列表
     */
    public static final String USER_HOME_VIDEO_LIST = TYPE_ONLINE + "dynamic/listUserVideos";

    /**
     * Resolves to "media/dynamic/userVideo", while the plain constant gives
     * "online/dynamic/listUserVideos". DELETE_USER_HOME_VIDEO has no _V12 form and stays under
     * online/.
     */
    public static final String USER_HOME_VIDEO_LIST_V12 = TYPE_MEDIA + "dynamic/userVideo";
    /**
     * 删除用户视频
     */
    public static final String DELETE_USER_HOME_VIDEO = TYPE_ONLINE + "dynamic/deleteVideo";



    /**
     * 关注用户
     */
    public static final String FOLLOW_LIVE = TYPE_ONLINE + "user/attention/attentionUser";


    /**
     * 核销
     */
    public static final String USER_COUPN = TYPE_ORDER + "orderVerification/cancelAfterVerification";


    /**
     * 查询券码详情
     */
    public static final String SEARCH_COUPN_CODE = TYPE_ORDER + "orderVerification/getGoodNoDetail";


    /**
     * 查询已使用的门票及代金券
     */
    public static final String SEARCH_COUPN_USED_LIST = TYPE_ORDER + "orderVerification/getGoodsList";






    /**
     * 人员列表
     */
    public static final String STAFF_LIST = TYPE_ONLINE + "staff/pageStaff";

    /**
     * 删除员工
     */
    public static final String STAFF_DELETE = TYPE_ONLINE + "staff/deleteStaff";


    /**
     * 添加员工
     */
    public static final String STAFF_ADD = TYPE_ONLINE + "staff/createStaff";


    /**
     * 查询领取门票、领取代金券数量
     */
    public static final String GET_GOODS_TICKET_COUNT = TYPE_GOODS + "goodsTicket/getGoodsTicketCount";
    /**
     * Shares the javadoc above with GET_GOODS_TICKET_COUNT but is a separate route,
     * "goods/coupon/getCouponCount", so ticket counts and coupon counts take two separate
     * requests.
     */
    public static final String GET_COUPON_COUNT = TYPE_GOODS + "coupon/getCouponCount";


    /**
     * 直播流程--直播状态修改
     */
    public static final String STREAM_STATE = "live/streamState";


    // ----------------------同-----------------------------------

    /**
     * 同商品管理首页
     */
    public static final String NEW_GOODS_LIST = TYPE_ONLINE + "storeGoods/getBrandGoods";


    /**
     * 同商品管理列表
     */
    public static final String SHOP_ALL_GOODS_LIST = TYPE_ONLINE + "storeGoods/list";


    /**
     * 商品管理--复制进入
     */
    public static final String SHOP_GOODS_COPY_ENTER = TYPE_ONLINE + "storeGoods/copyGoods";

    /**
     * 同商品管理列表--查看详情
     */
    public static final String SHOP_GOODS_DETAIL = TYPE_ONLINE + "storeGoods/details";

    /**
     * 同商品管理--配置商品状态
     */
    public static final String SHOP_GOODS_MODIFY_SHELF_STATUS = TYPE_ONLINE + "storeGoods/configGoodsStatus";


    /**
     * 同商品管理--配置商品价格
     */
    public static final String SHOP_GOODS_STORE_PRICE = TYPE_ONLINE + "storeGoods/configGoodsDetail";



    // ----------------------品牌商-----------------------------------


    /**
     * 品牌商获取营业执照信息
     */
    public static final String OCR_BIZ_LICENSE = TYPE_ONLINE + "ocr/biz/license";


    /**
     * 品牌商获取身份证信息
     */
    public static final String OCR_ID_CARD = TYPE_ONLINE + "ocr/id/card";



    /**
     * 保存品牌商企业信息
     */
    public static final String COMPANY_INFORMAITON = TYPE_ONLINE + "user/company/saveInformation";


    /**
     * 查询品牌商企业信息
     */
    public static final String SEARCH_COMPANY_INFORMAITON = TYPE_ONLINE + "user/searchBrandCompany";


    /**
     * 获取类目TAG列表
     */
    public static final String GET_TAG_LIST = TYPE_ONLINE + "tags/tagsList";


    /**
     * 品牌商备案信息
     */
    public static final String BRAND_INFORMATION = TYPE_ONLINE + "user/brand/saveInformation";


    /**
     * 查询品牌商信息
     */
    public static final String SEARCH_BRAND_INFORMATION = TYPE_ONLINE + "user/searchBrandInfo";


    /**
     * 商品管理--上下架状态
     */
    public static final String BRAND_GOODS_MODIFY_SHELF_STATUS = TYPE_ONLINE + "goods/configGoodsStatus";


    /**
     * 品牌商全部商品列表
     */
    public static final String BRAND_ALL_GOODS_LIST = TYPE_ONLINE + "goods/list";




    // ----------------------同-----------------------------------

    /**
     * 删除营业时间
     */
    public static final String DELETE_BUSINESS_HOURS = TYPE_ONLINE + "stores/deleteStoreBusinessHours";


    /**
     * 保存营业时间
     */
    public static final String SAVE_BUSINESS_HOURS = TYPE_ONLINE + "stores/saveStoreBusinessHours";


    /**
     * 查询当前店铺营业时间
     */
    public static final String SEARCH_BUSINESS_HOURS = TYPE_ONLINE + "stores/searchStoreBusinessHours";


    /**
     * 保存店铺备案信息
     */
    public static final String POST_SHOPSTORE_INFORMATION = TYPE_ONLINE + "stores/saveStoreInformation";

    /**
     * 查询店铺信息
     */
    public static final String SEARCH_SHOP_INFORMAITON = TYPE_ONLINE + "stores/storeInformation";


    /**
     * 地址列表
     */
    public static final String GET_ADDRESS_LIST = TYPE_ONLINE + "area/treeList";


    /**
     * 查询门店列表
     */
    public static final String STORE_LIST = TYPE_ONLINE + "stores/queryStores";



    // ----------------------品牌商-----------------------------------


    /**
     * 商品管理-库内商品列表
     */
    public static final String GOODS_MANAGER_LIST = TYPE_ONLINE + "goods/list";


    /**
     * 商品管理-商品详情
     */
    public static final String GOODS_MANAGER_DETAIL = TYPE_ONLINE + "goods/details";


    /**
     * 商品管理--库内分类
     */
    public static final String GOODS_MANAGER_CLASSIFY = TYPE_ONLINE + "common/selectCategoryList";


    /**
     * 商品管理--商品库列表
     */
    public static final String GOODS_LIBRARY_LIST = TYPE_GOODS + "goodsLibrary/selectGoodsList";


    /**
     * 商品管理--商品库添加保存
     */
    public static final String GOODS_LIBRARY_ADD = TYPE_GOODS + "goodsLibrary/add";


    /**
     * 商品管理--商品库切换商品状态
     */
    public static final String LIBRARY_GOODS_MODIFY_SHELF_STATUS = TYPE_GOODS + "goodsLibrary/changeShelveStatus";


    /**
     * 商品管理--商品库切换商品状态列表
     */
    public static final String LIBRARY_GOODS_LIST_MODIFY_SHELF_STATUS = TYPE_GOODS + "goodsLibrary/batchChangeShelveStatus";






    //直播相关------------------------------------------------------------------------


    /**
     * 发布直播
     */
    public static final String PUBLISH_lIVE = TYPE_ONLINE + "media/live/open";


    /**
     * 直播关闭
     */
    public static final String LIVE_CLOSE = TYPE_ONLINE + "media/live/close";


    /**
     * 直播心跳
     */
    public static final String LIVE_HEART = "live/heartBeat";


    /**
     * 直播分享
     */
    public static final String LIVE_SHARE = TYPE_ONLINE + "media/live/liveShare";


    /**
     * 用户UserSig
     */
    public static final String USER_SIGN_IM = TYPE_ONLINE + "media/im/userSign";





    // ----------------------- 消息 -----------------------

    /**
     * 消息列表
     */
    public static final String MESSAGE_LIST = TYPE_ONLINE +"message/getMessages";

    /**
     * Joins the base from SystemApi.getBaseUrl() and url by plain concatenation, adding no
     * separator and trimming nothing. For LOGIN_USER the result is that base followed directly by
     * "online/user/login", so any slash between them has to come from the base. A null url is
     * appended as the text "null", as Java string concatenation does.
     */
    public static String getUrl(String url) {
        // The base is read on every call rather than cached, so each URL uses whatever
        // SystemApi.getBaseUrl() returns at that moment.
        return SystemApi.getBaseUrl() + url;
    }

}
