/*
 * Models one order's detail as Gson parses it, with order-level payment, status and owner fields,
 * then goodsInfoList. Each goods entry there nests its detail records, usable stores, rule
 * name/value pairs and a group ticket with its own goods lists. Every class in the tree implements
 * Serializable, which Java serialization of the whole object graph requires. CouponAllModel reuses
 * GroupTicketBean and UseRuleDescListBean, so changes to those two affect its parsing as well.
 */
package com.garvetra.app_shop.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OrderDetailModel implements Serializable {


    @SerializedName("id")
    public String id;
    @SerializedName("orderSn")
    public String orderSn;
    /**
     * Times are kept as the raw strings the server sends; nothing here parses or validates them.
     */
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("updateTime")
    public String updateTime;
    /**
     * Status-like codes are plain ints with no constants here; an absent key reads as 0, which
     * cannot be told apart from a 0 the server actually sent.
     */
    @SerializedName("delFlag")
    public int delFlag;
    @SerializedName("mobileNo")
    public String mobileNo;
    /**
     * orderMoney and payMoney are doubles, so 0.3 minus 0.2 gives 0.09999999999999998 rather than
     * 0.1; round before showing or comparing.
     */
    @SerializedName("orderMoney")
    public double orderMoney;
    @SerializedName("payMoney")
    public double payMoney;
    @SerializedName("payTime")
    public String payTime;
    @SerializedName("payType")
    public int payType;
    @SerializedName("payStatus")
    public int payStatus;
    @SerializedName("payChannel")
    public String payChannel;
    @SerializedName("payOrderId")
    public String payOrderId;
    @SerializedName("orderStatus")
    public int orderStatus;
    @SerializedName("evaluateFlag")
    public int evaluateFlag;
    @SerializedName("orderType")
    public int orderType;
    @SerializedName("channel")
    public int channel;
    @SerializedName("orderScene")
    public String orderScene;
    @SerializedName("userId")
    public String userId;
    @SerializedName("userName")
    public String userName;
    @SerializedName("orderGoodsCount")
    public int orderGoodsCount;
    @SerializedName("dealTime")
    public String dealTime;
    @SerializedName("sourceType")
    public int sourceType;
    @SerializedName("channelId")
    public String channelId;
    @SerializedName("channelName")
    public String channelName;
    @SerializedName("belongId")
    public String belongId;
    @SerializedName("belongType")
    public int belongType;
    @SerializedName("belongName")
    public String belongName;
    @SerializedName("orderGoodsName")
    public String orderGoodsName;






    /**
     * Null when the key is missing, so iterate only after a null check.
     */
    @SerializedName("goodsInfoList")
    public List<GoodsInfoListBean> goodsInfoList;

    /**
     * One goods line of the order. price, goodsMoney, goodsPayMoney and salePrice are separate
     * server values, and nothing here derives one from another.
     */
    public static class GoodsInfoListBean implements Serializable {

        @SerializedName("id")
        public String id;
        @SerializedName("createTime")
        public String createTime;
        @SerializedName("updateTime")
        public String updateTime;
        @SerializedName("delFlag")
        public int delFlag;
        @SerializedName("orderSn")
        public String orderSn;
        @SerializedName("goodsId")
        public String goodsId;
        @SerializedName("goodsSnapId")
        public String goodsSnapId;
        @SerializedName("price")
        public double price;
        @SerializedName("goodsCount")
        public int goodsCount;
        @SerializedName("goodsPayMoney")
        public double goodsPayMoney;
        @SerializedName("goodsMoney")
        public double goodsMoney;
        @SerializedName("goodsType")
        public int goodsType;
        @SerializedName("goodsName")
        public String goodsName;
        @SerializedName("goodsUseBeginTime")
        public String goodsUseBeginTime;
        @SerializedName("goodsUseEndTime")
        public String goodsUseEndTime;
        @SerializedName("goodsDetailInfoList")
        public List<GoodsDetailInfoListBean> goodsDetailInfoList;
        /**
         * The element type is this class's own GoodsUseStoreListBean, not CouponAllModel's, which
         * adds distance.
         */
        @SerializedName("goodsUseStoreList")
        public List<GoodsUseStoreListBean> goodsUseStoreList;
        @SerializedName("useRuleDescList")
        public List<UseRuleDescListBean> useRuleDescList;
        /**
         * Null when the key is absent; its discount and totalAmount are doubles read as sent.
         */
        @SerializedName("groupTicket")
        public GroupTicketBean groupTicket;

        @SerializedName("useRule")
        public String useRule;
        /**
         * useCount is a string, so counting with it needs Integer.parseInt, which throws on null
         * or non-numeric text.
         */
        @SerializedName("useCount")
        public String useCount;
        @SerializedName("images")
        public List<String> images;
        @SerializedName("salePrice")
        public double salePrice;













        /**
         * Group ticket content: an amount pair plus goods grouped by name, with each group listing
         * its detail lines.
         */
        public static class GroupTicketBean implements Serializable {
            @SerializedName("discount")
            public double discount;
            @SerializedName("totalAmount")
            public double totalAmount;
            @SerializedName("goodsList")
            public List<GoodsListBean> goodsList;

            /**
             * A named group whose goodsDetailList holds the lines under that name.
             */
            public static class GoodsListBean implements Serializable {
                @SerializedName("name")
                public String name;
                @SerializedName("goodsDetailList")
                public List<GoodsDetailListBean> goodsDetailList;

                /**
                 * One line with goods id and name, unit price as a double, count as an int and the
                 * unit as text.
                 */
                public static class GoodsDetailListBean implements Serializable {
                    @SerializedName("goodsId")
                    public String goodsId;
                    @SerializedName("goodsName")
                    public String goodsName;
                    @SerializedName("price")
                    public double price;
                    @SerializedName("count")
                    public int count;
                    @SerializedName("unit")
                    public String unit;
                }
            }
        }


        /**
         * A store where the goods can be used; its coordinates are strings and need parsing before
         * numeric use.
         */
        public static class GoodsUseStoreListBean implements Serializable {
            @SerializedName("useStoreAddress")
            public String useStoreAddress;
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
        }

        /**
         * One rule held as a name/value string pair; CouponAllModel's useRuleDescList also uses
         * this type.
         */
        public static class UseRuleDescListBean implements Serializable {
            @SerializedName("name")
            public String name;
            @SerializedName("value")
            public String value;
        }

        /**
         * One coupon-like detail record under the goods, with its own couponType, couponStatus and
         * validity window; it is separate from CouponAllModel even though many field names match.
         */
        public static class GoodsDetailInfoListBean implements Serializable {

            @SerializedName("id")
            public String id;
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
            /**
             * A plain int with no constant names in this class; CouponAllModel's COUPONTYPE values
             * are separate and not referenced here.
             */
            @SerializedName("couponType")
            public int couponType;
            @SerializedName("couponName")
            public String couponName;
            @SerializedName("couponStatus")
            public int couponStatus;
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
            /**
             * A double like the other money fields, with the same rounding behaviour.
             */
            @SerializedName("price")
            public double price;
            @SerializedName("useType")
            public int useType;
            @SerializedName("belongName")
            public String belongName;
            @SerializedName("belongId")
            public String belongId;
            @SerializedName("belongType")
            public int belongType;

        }
    }




}
