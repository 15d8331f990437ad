/*
 * Maps each backend operation to a path relative to the API base, and getUrl turns a constant into
 * a full request URL by putting SystemApi's current base host in front of that path. The host is
 * read on every getUrl call, while each path is fixed once, when the enum is first loaded. Several
 * constants share a path, and one path carries a query string computed at load time.
 */
package com.garvetra.app_brand.http.constant;

import com.wb.base.manager.AppManager;
import com.wb.base.manager.BaseEnumManager;

/***
 * 用户端接口枚举
 */
public enum UserApiConstants {
    /****************************************用户****************************************/
    搜索用户("mlsUser/userHome/searchUser"),
    店铺搜索("mlsUser/userStoreInfo/searchStore"),
    编辑收货地址("mlsUser/userReceiveAddress/editAddress"),
    收货地址列表("mlsUser/userReceiveAddress/getDefaultAddress"),
    获取指定收货地址("mlsUser/userReceiveAddress/getSpecifiedAddress"),
    删除地址("mlsUser/userReceiveAddress/removeAddress"),
    设置默认地址("mlsUser/userReceiveAddress/setDefault"),

    /****************************************商品****************************************/
    /***商品***/
    商城商品列表("mlsMall/mallGoods/list"),
    商品详情("mlsMall/mallGoods/detail"),
    添加购物车("mlsMall/shopCart/add"),

    /*字典数据*/
    根据类型查询列表("mlsMetadata/commonCategory/listGroupCate"),

    /*店铺*/
    获取店铺公开资料("mlsUser/userStoreInfo/storeBasicInfo"),
    /****************************************订单****************************************/
    /***订单流程***/
    取消支付("mlsMall/userGoodsOrder/cancelPay"),
    用户创建商品订单("mlsMall/userGoodsOrder/createOrder"),
    支付商品订单("mlsMall/userGoodsOrder/payOrder"),
    商城商品优惠券列表("mlsMall/coupon/listMallCoupon"),

    /*订单*/
    订单列表("mlsMall/userGoodsOrder/list"),
    订单详情("mlsMall/userGoodsOrder/detail"),

    /*退货单*/
    退货单列表("mlsMall/userOrderRefund/list"),
    退货单详情("mlsMall/userOrderRefund/detail"),
    退货原因("mlsMetadata/common/reason"),
    申请订单退款("mlsMall/userOrderRefund/applyOrderRefund"),


    评价商品("mlsMall/userGoodsOrder/commentOrder"),
    商品评价获取("mlsMall/storeOrderRefund/productReview"),
    确认收货("mlsMall/userGoodsOrder/confirmReceipt"),
    取消退货("mlsMall/userOrderRefund/cancelRefund"),


    店铺订单列表("mlsMall/storeGoodsOrder/list"),
    店铺订单详情("mlsMall/storeGoodsOrder/detail"),
    店铺退货订单列表("mlsMall/storeOrderRefund/list"),
    店铺退货单详情("mlsMall/storeOrderRefund/detail"),
    店铺确认收货("mlsMall/storeGoodsOrder/sendGoods"),
    店铺退货订单操作("mlsMall/storeOrderRefund/operating"),


    /****************************************用户****************************************/
    发送验证码("mlsUser/account/sendSms"),

    客服中心列表("mlsUser/commonProblem/consumer"),
    我的银行卡("mlsUser/userBankCard/bank"),
    解绑银行卡("mlsUser/userBankCard/remove"),
    获取银行卡列表("mlsUser/bankType/bankTypeVos"),
    绑定银行卡("mlsUser/userBankCard/addBank"),
    修改用户资料背景图片("mlsUser/user/editUserBackgroundImg"),

    余额礼物币("mlsUser/userWallet/walletInfo"),
    充值接口("mlsUser/userWallet/recharge"),
    /**
     * 查询提现比例 just below appends "?subCode=" plus what BaseEnumManager.WalletAppType.getType
     * returns for AppManager's app type; enum constants are built once when the class loads, so
     * that value is fixed for the process and an app type set after this enum is first used is not
     * picked up.
     */
    提现("mlsUser/userWallet/withdraw"),
    //查询提现比例
    查询提现比例("mlsMetadata/dictData/lisSingleConfig?subCode="+ BaseEnumManager.WalletAppType.getType(AppManager.getInstance().getAppType())),
    交易记录("mlsUser/userWalletRecord/userWalletRecords"),

    我的礼物币("mlsUser/userGiftCoinRecord/amount"),
    我的礼物币列表("mlsMetadata/dictGiftCoin/gift"),
    我的礼物币交易记录("mlsUser/userGiftCoinRecord/record"),
    我的礼物币充值("mlsUser/userGiftCoinRecord/recharge"),
    推荐邀请码("mlsUser/user/invitationCode"),

    获取邀请我的人的信息("mlsUser/user/invitation"),
    填写邀请人邀请码("mlsUser/user/addInvitation"),


    店铺端_商品优惠券列表("mlsMall/storeCoupon/storeCouponList"),
    店铺端_商品管理列表("mlsMall/storeGoods/list"),
    店铺端_生活券列表("mlsMall/life/lift"),
    /**
     * This path and the two life-order paths near the end finish with "/", so getUrl returns a URL
     * ending in "/" and anything appended becomes a further path segment.
     */
    是否设置佣金商品("mlsMall/life/commission/"),
    添加本地生活券("mlsMall/life/add"),
    个人中心资料获取("mlsUser/user/userBasicInfo"),
    个人中心资料编辑("mlsUser/user/edit"),


    获取平台优惠券("mlsMall/userCoupon/platformCoupon"),
    获取品牌商优惠券("mlsMall/userCoupon/brandCoupon"),
    获取店铺优惠券("mlsMall/userCoupon/shopCoupon"),
    领取优惠券("mlsMall/coupon/receiveCoupon"),


    限时抢购时间段("mlsMall/mallGoods/listSecKillTime"),
    限时抢购商品列表("mlsMall/mallGoods/listSecKillGoods"),
    /**
     * Same path as 商城商品列表; the constants stay distinct enum values but getUrl returns the same URL
     * for both.
     */
    商家商品列表列表("mlsMall/mallGoods/list"),
    生活券列表("mlsMall/mallStore/listLifeCoupon"),

    单个商品评论("mlsMall/goodsComment/list"),
    多个评论总数("mlsMall/goodsComment/scoreGroup"),
    /**
     * Same path as 单个商品评论, so both give one URL.
     */
    单个商品评论列表("mlsMall/goodsComment/list"),

    店铺商品详情("mlsMall/storeGoods/goodsDetail"),

    直播商品秒杀("mlsMall/businessSeckillGoods/seckillGoodsList"),
    商品优惠券列表("mlsMall/businessCoupon/businessCouponList"),
    品牌商生活券列表("mlsMall/businessLifeCoupon/list"),

    关注_取消关注("mlsUser/userAttention/attentionUser"),

    发布动态选择商品("mlsMedia/dynamicGoods/list"),

    用户主页图文("mlsMedia/dynamicArticle/listUserArticles"),

    用户首页("mlsUser/user/userIndex"),

    用户主页视频("mlsMedia/dynamicVideo/listUserVideos"),

    批量删除("mlsMall/shopCart/delete"),
    购物车列表("mlsMall/shopCart/list"),
    加减购买数量("mlsMall/shopCart/modifyBuyCount"),
    /**
     * Same path as 多个评论总数.
     */
    单个商品评论分组数量("mlsMall/goodsComment/scoreGroup"),


    推荐关注列表("mlsUser/userAttention/listRecommendUser"),

    搜索生活券("mlsMall/mallStore/searchLifeCoupon"),

    投资金额列表("mlsMetadata/investAmount/list"),

    推荐品牌商列表("mlsUser/userBusinessInfo/recommendList"),
    品牌商详情("mlsUser/userBusinessInfo/detail"),

    直播中品牌商("mlsUser/userBusinessInfo/liveList"),
    检查更新("mlsPlatform/common/versionCheck"),
    用户收藏与取消收藏("mlsUser/userCollect/collectOrCancel"),

    评论列表("mlsMedia/dynamicComment/listComment"),
    发布评论("mlsMedia/dynamicComment/publishComment"),
    发布回复("mlsMedia/dynamicComment/publishCommentReply"),
    评论点赞("mlsMedia/dynamicPraise/commentPraise"),
    评论回复列表("mlsMedia/dynamicComment/listCommentReplies"),

    上传多图("mlsPlatform/common/multiUpload"),
    上传单图("mlsPlatform/common/fileUpload"),

    查询用户的星推官申请状态("mlsUser/userBrandMarketApplyRecord/getUserBrandMarketApplyStatus"),
    星推官个人汇总("mlsUser/userBrandMarketApplyRecord/collect"),
    获取申请资料("mlsUser/userBrandMarketApplyRecord/information"),
    申请成为星推官("mlsUser/userBrandMarketApplyRecord/applyBrandMarketRecord"),
    获取星推官结算收益("mlsUser/userBrandMarketApplyRecord/income"),
    获取星推官待结算收益("mlsUser/userBrandMarketApplyRecord/pending"),
    推广订单明细("mlsUser/userBrandMarketApplyRecord/orderDetail"),
    获取直播数据("mlsUser/userGoods/liveData"),
    获取我的商品库("mlsUser/userGoods/library"),
    将商品添加到我的商品库("mlsUser/userGoods/addUserGoods"),
    获取推广大厅商品("mlsMedia/promoteGoods/list"),

    本地生活券订单("mlsMall/lifeOrder/listBody"),
    本地生活券订单详情("mlsMall/lifeOrder/detail/"),
    本地生活券订单评价列表("mlsMall/lifeComment/get/"),
    核销生活券("mlsMall/lifeOrder/verification"),

    获取我的收藏列表("mlsUser/userCollect/myCollects"),
    /**
     * The semicolon closes the constant list; Java needs it before the enum's field and methods.
     */
    ;


    /**
     * Assigned only by the constructor; holds the relative path, never the host.
     */
    private String apiName;

    /**
     * Enum 构造方法
     */
    UserApiConstants(String apiName) {
        this.apiName = apiName;
    }

    /**
     * Built on each call rather than stored, so a BASE_API_HOST changed after start-up shows in
     * every later URL; calling getBaseUrl loads SystemApi first, so its static block has already
     * applied any app.api.host override.
     */
    public String getUrl() {
        return SystemApi.getBaseUrl() + apiName;
    }

}
