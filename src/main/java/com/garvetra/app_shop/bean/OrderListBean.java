/*
 * Holds a summary order and its goods lines as parsed by Gson. With no SerializedName annotations,
 * JSON keys must match the field names exactly. Flags such as delFlag and evaluateFlag are strings
 * here, unlike the int fields of OrderDetailModel.
 */
package com.garvetra.app_shop.bean;

import java.io.Serializable;
import java.util.List;

public class OrderListBean implements Serializable {

    public String orderId;
    public String orderSn;
    public String createTime;
    public String updateTime;
    public String delFlag;
    public String shopId;
    public String userId;
    public String userName;
    public String mobileNo;
    public double orderMoney;
    public double payMoney;
    public String payTime;
    public int payStatus;
    public String payChannel;
    public int orderStatus;
    public String evaluateFlag;
    public int orderType;
    public int orderSource;
    public int virtualOrderType;
    public String orderScene;
    public int orderChannel;
    public String orderGoodsCount;
    public String orderGoodsId;
    public String shopName;
    public String dealTime;
    public List<GoodsInfoListBean> goodsInfoList;

    public static class GoodsInfoListBean implements Serializable{

        public String id;
        public String shopId;
        public String orderId;
        public String goodsId;
        public String storeId;
        public String storeName;
        public String storeTel;
        public String storeAddress;
        public double price;
        public double realPrice;
        public String goodsName;
        public int goodsCount;
        public double goodsPayMoney;
        public double goodsMoney;
        public String goodsType;
        public String goodsSubType;
        public String goodsUseBeginTime;
        public List<String> images;
        /**
         * These Object fields take whatever Gson builds for the JSON value, such as a map, list,
         * string, Double or Boolean, so callers must check the runtime type before casting. The
         * value must also be Serializable for this bean to serialize.
         */
        public Object goodsUseEndTime;
        public Object goodsUseStoreList;
        public Object goodsDetailInfoList;
        public String goodsUseRule;
        public String goodsUserExplain;

    }

}
