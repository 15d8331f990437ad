/*
 * Describes one coupon record as Gson parses it: identity and status codes, validity and use
 * times, owner, pricing, rules and the stores where it can be used. The COUPONTYPE constants name
 * the values that couponType is compared against. The group-ticket and rule-description types come
 * from OrderDetailModel, so editing those nested classes changes how this model parses too.
 */
package com.garvetra.app_shop.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CouponAllModel implements Serializable {


    /***
     *   1:代金券
     */
    public static final  int  COUPONTYPE_1 =1;

    /***
     *   2:团购券
     */
    public static final  int  COUPONTYPE_2 =2;

    /***
     *   3:团购代金券
     */
    public static final  int  COUPONTYPE_3 =3;

    /***
     *   4:打折券
     */
    public static final  int  COUPONTYPE_4 =4;

    /***
     *   5:平台券
     */
    public static final  int  COUPONTYPE_5 =5;


    /***
     *   6:商家返现券
     */
    public static final  int  COUPONTYPE_6 =6;





    @SerializedName("id")
    public String id;
    @SerializedName("orderSn")
    public String orderSn;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("updateTime")
    public String updateTime;
    @SerializedName("delFlag")
    public int delFlag;
    @SerializedName("couponId")
    public String couponId;
    @SerializedName("couponNo")
    public String couponNo;
    @SerializedName("useCount")
    public String useCount;
    /**
     * Compare this against the COUPONTYPE_ constants above; a missing key parses as 0, which
     * matches none of them.
     */
    @SerializedName("couponType")
    public int couponType;
    @SerializedName("couponName")
    public String couponName;
    @SerializedName("couponStatus")
    public int couponStatus;
    @SerializedName("belongId")
    public String belongId;
    @SerializedName("belongName")
    public String belongName;
    @SerializedName("belongType")
    public int belongType;
    @SerializedName("validBeginTime")
    public String validBeginTime;
    @SerializedName("validEndTime")
    public String validEndTime;
    @SerializedName("activeId")
    public String activeId;
    @SerializedName("getType")
    public int getType;
    @SerializedName("useTime")
    public String useTime;
    @SerializedName("useStore")
    public String useStore;
    @SerializedName("userId")
    public String userId;
    @SerializedName("userName")
    public String userName;
    @SerializedName("mobileNo")
    public String mobileNo;
    @SerializedName("useStoreName")
    public String useStoreName;
    @SerializedName("price")
    public double price;//使用门槛

    @SerializedName("salePrice")
    public double salePrice;//优惠金额
    @SerializedName("images")
    public List<String> images;//商品图片

    @SerializedName("useRule")
    public String useRule;
    @SerializedName("useType")
    public int useType;
    /**
     * Typed as OrderDetailModel's nested class, which is Serializable, so this model stays
     * serializable as a whole.
     */
    @SerializedName("groupTicket")
    public OrderDetailModel.GoodsInfoListBean.GroupTicketBean groupTicket;
    @SerializedName("useRuleDescList")
    public List<OrderDetailModel.GoodsInfoListBean.UseRuleDescListBean> useRuleDescList;

    @SerializedName("goodsUseStoreList")
    public List<GoodsUseStoreListBean> goodsUseStoreList;


    /**
     * A separate class from OrderDetailModel.GoodsInfoListBean.GoodsUseStoreListBean, with the
     * same store fields plus distance, so an instance of one cannot be passed where the other is
     * expected.
     */
    public static class GoodsUseStoreListBean implements Serializable {
        @SerializedName("useStoreAddress")
        public String useStoreAddress;
        /**
         * Coordinates arrive as strings and need parsing, for example with Double.parseDouble,
         * before any numeric use.
         */
        @SerializedName("useStoreLatitude")
        public String useStoreLatitude;
        @SerializedName("useStoreName")
        public String useStoreName;
        @SerializedName("useStoreLongitude")
        public String useStoreLongitude;
        @SerializedName("useStorePhone")
        public String useStorePhone;
        @SerializedName("userStoreId")
        public String userStoreId;
        @SerializedName("distance")
        public int distance;

    }


}
