/*
 * Holds the API's codes as nested enums. Most constants carry a code field, and some lookups map a
 * code to the constant's name or a name to its code. Name lookups give "" for an unknown code.
 * PayType and TradeType give null for an unknown name, and SexType gives 0. OrderStatusCode also
 * maps a status code to a label, colour and action texts, and resolves return statuses through
 * RefundType with the return kind.
 */
package com.wb.base.manager;

import android.graphics.Color;

/**
 * The codes the API uses, as enums: each constant's name is the text shown, its type/state the
 * code sent or received. The static lookups turn a code into its name (or back) and give null
 * (or the code itself) for an unknown one.
 */
public class BaseEnumManager {

    /** The side the app runs as (AppManager.getAppType). */
    public enum AppType {
        /**
         * These int values are what AppManager returns and what WalletAppType matches on.
         */
        USER(0), BRADN(1), SHOP(2);

        public final int type;

        AppType(int type) {
            this.type = type;
        }

        /**
         * An overload of the built-in valueOf(String): it looks up by code and falls back to USER
         * for an unknown one, so it never returns null.
         */
        public static AppType valueOf(int type) {
            for (AppType t : values()) {
                if (t.type == type) {
                    return t;
                }
            }
            return USER;
        }
    }

    /** Which API host the build talks to. */
    public enum ApIType {
        正式, 测试, 开发
    }

    /** The wallet configuration (withdraw ratio) of each side. */
    public enum WalletAppType {
        /**
         * Each side's appType is taken from AppType, so the two enums stay in step.
         */
        USER(AppType.USER.type, "USER_WITHDRAW"),
        BRAND(AppType.BRADN.type, "BRAND_WITHDRAW"),
        SHOP(AppType.SHOP.type, "SHOP_WITHDRAW");

        public final int appType;
        public final String type;

        WalletAppType(int appType, String type) {
            this.appType = appType;
            this.type = type;
        }

        /** The subCode of the side's wallet configuration. */
        public static String getType(int appType) {
            // For example, 2 gives "SHOP_WITHDRAW"; an unknown side falls back to "USER_WITHDRAW".
            for (WalletAppType t : values()) {
                if (t.appType == appType) {
                    return t.type;
                }
            }
            return USER.type;
        }
    }

    public enum LoginType {
        手机号("1"), 第三方("2");

        public final String type;

        LoginType(String type) {
            this.type = type;
        }
    }

    public enum ThirdType {
        微信("1"), QQ("2");

        public final String type;

        ThirdType(String type) {
            this.type = type;
        }
    }

    public enum MessageType {
        LOGIN(1), REGISTER(2), BOUND_BAND(3), BOUND_ALIPAY(4), PAY_PASSWORD(5);

        public final int type;

        MessageType(int type) {
            this.type = type;
        }
    }

    public enum SexType {
        男(1), 女(2);

        public final int type;

        SexType(int type) {
            this.type = type;
        }

        /** "男" / "女" for the code, "" for an unknown one. */
        public static String getName(int type) {
            for (SexType t : values()) {
                if (t.type == type) {
                    return t.name();
                }
            }
            return "";
        }

        public static String getName(String type) {
            // trim() on null throws a NullPointerException and a non-number throws a
            // NumberFormatException; both are caught and give "". For example, " 2 " becomes 2 and
            // gives 女.
            try {
                return getName(Integer.parseInt(type.trim()));
            } catch (RuntimeException e) {
                return "";
            }
        }

        /** The code of a name, 0 for an unknown one. */
        public static int getType(String name) {
            // The match is exact: any text other than 男 or 女, including null, gives 0.
            for (SexType t : values()) {
                if (t.name().equals(name)) {
                    return t.type;
                }
            }
            return 0;
        }
    }

    public enum AttentionType {
        关注用户("1"), 关注品牌商("2"), 关注店铺("3");

        public final String type;

        AttentionType(String type) {
            this.type = type;
        }
    }

    public enum CollectType {
        /**
         * Unlike the others, 店铺商品 carries a dotted code while GOODS carries its own name.
         */
        GOODS("GOODS"), 店铺商品("FH0021.02");

        public final String type;

        CollectType(String type) {
            this.type = type;
        }
    }

    public enum SearchType {
        商品("1"), 店铺("2"), 用户("3");

        public final String type;

        SearchType(String type) {
            this.type = type;
        }
    }

    public enum InterestType {
        兴趣爱好, 行业
    }

    public enum GroupCateType {
        行业(1), 商品(2);

        public final int type;

        GroupCateType(int type) {
            this.type = type;
        }
    }

    public enum PurposeType {
        带货("1"), 品牌加盟("2");

        public final String type;

        PurposeType(String type) {
            this.type = type;
        }
    }

    public enum IntentType {
        常用推广商品清单, 推广商品大厅
    }

    public enum GoodsListType {
        推广过, 我的商库, 推广大厅, 秒杀商品, 全部商品
    }

    public enum CouponType {
        全品类券(1), 品牌商优惠券(2), 店铺优惠券(3);

        public final int type;

        CouponType(int type) {
            this.type = type;
        }
    }

    public enum BankType {
        储蓄卡(1), 信用卡(2);

        public final int type;

        BankType(int type) {
            this.type = type;
        }
    }

    public enum RechargeType {
        微信("1"), 支付宝("2"), 银行卡("3");

        public final String type;

        RechargeType(String type) {
            this.type = type;
        }
    }

    public enum GiftCurrencyPayType {
        余额(0), 微信(1), 支付宝(2);

        public final int type;

        GiftCurrencyPayType(int type) {
            this.type = type;
        }
    }

    /** How an amount was paid or received. */
    public enum PaymentType {
        /**
         * These string codes match the int codes of GiftCurrencyPayType.
         */
        余额("0"), 微信("1"), 支付宝("2"), 银行卡("3");

        public final String type;

        PaymentType(String type) {
            this.type = type;
        }

        public static String getName(String type) {
            for (PaymentType t : values()) {
                if (t.type.equals(type)) {
                    return t.name();
                }
            }
            return "";
        }

        public static String getName(int type) {
            // Lets an int code match the string codes, for example 3 becomes "3" and gives 银行卡.
            return getName(String.valueOf(type));
        }
    }

    /** Wallet record types: the name is shown, the type is the trade code. */
    public enum PayType {
        /**
         * The second value is the direction: 1 for money in, 2 for money out.
         */
        充值("FH0001.01", 1),
        购买商品("FH0001.02", 2),
        购买礼物币("FH0001.03", 2),
        提现("FH0001.04", 2),
        提现失败退款("FH0001.05", 1),
        售出商品("FH0001.06", 1),
        商品退款("FH0001.07", 1),
        佣金收益("FH0001.08", 1),
        带货收益("FH0001.09", 1),
        直播场次收益("FH0001.10", 1),
        推广礼包收益("FH0001.11", 1),
        核销本地生活券("FH0001.12", 1);

        public final String type;
        /** 1 income, 2 payment. */
        public final Integer tradeType;

        PayType(String type, Integer tradeType) {
            this.type = type;
            this.tradeType = tradeType;
        }

        /**
         * Shared by getType and getTradeType; null means no constant has that name.
         */
        private static PayType byName(String name) {
            for (PayType t : values()) {
                if (t.name().equals(name)) {
                    return t;
                }
            }
            return null;
        }

        /** The name of a trade code, "" for an unknown one. */
        public static String getName(String type) {
            // type.equals runs on the constant, so a null code is simply unmatched and gives "".
            for (PayType t : values()) {
                if (t.type.equals(type)) {
                    return t.name();
                }
            }
            return "";
        }

        /** The trade code of a name, null for an unknown one (no filter). */
        public static String getType(String name) {
            PayType t = byName(name);
            return t == null ? null : t.type;
        }

        /**
         * Null for an unknown name, just like getType, so callers can leave the direction
         * unfiltered as well.
         */
        public static Integer getTradeType(String name) {
            PayType t = byName(name);
            return t == null ? null : t.tradeType;
        }
    }

    /** Gift-coin record types. */
    public enum TradeType {
        充值("FH0002.01"), 直播打赏("FH0002.02");

        public final String type;

        TradeType(String type) {
            this.type = type;
        }

        public static String getName(String type) {
            for (TradeType t : values()) {
                if (t.type.equals(type)) {
                    return t.name();
                }
            }
            return "";
        }

        /**
         * Unlike getName, an unknown name gives null, not "".
         */
        public static String getType(String name) {
            for (TradeType t : values()) {
                if (t.name().equals(name)) {
                    return t.type;
                }
            }
            return null;
        }
    }

    public enum EarningsType {
        /**
         * typeName repeats the constant name, so getNameByType gives the same text a name() lookup
         * would.
         */
        佣金收益("1", "佣金收益"), 带货收益("2", "带货收益"), 首场直播收益("3", "首场直播收益");

        public final String type;
        public final String typeName;

        EarningsType(String type, String typeName) {
            this.type = type;
            this.typeName = typeName;
        }

        public static String getNameByType(String type) {
            for (EarningsType t : values()) {
                if (t.type.equals(type)) {
                    return t.typeName;
                }
            }
            return "";
        }
    }

    /** Tabs of the order list. */
    public enum OrderType {
        /**
         * The same index is the order screens' tab position and the status filter sent for the
         * list.
         */
        全部(0), 待发货(1), 待收货(2), 待评价(3), 已完成(4);

        /** The tab index of the order screens, also sent as the list's status filter. */
        public final int type;

        OrderType(int type) {
            this.type = type;
        }
    }

    /** Status codes of a buyer's order. */
    public enum UserOrderType {
        待付款("FH0008.01"), 待发货("FH0008.02"), 已发货("FH0008.03"), 待评价("FH0008.04"),
        已完成("FH0008.05"), 已取消("FH0008.06"), 退款中("FH0008.07");

        public final String type;

        UserOrderType(String type) {
            this.type = type;
        }
    }

    /** Order status codes with their text, colour and the action each side offers. */
    public enum OrderStatusCode {
        /**
         * The fields are code, shown status, colour, buyer action and shop action; "" means no
         * action. 已发货 is shown as 待收货.
         */
        待付款("FH0008.01", "待付款", "#FF6582", "去支付", ""),
        待发货("FH0008.02", "待发货", "#FF6582", "提醒发货", "发货"),
        已发货("FH0008.03", "待收货", "#FF6582", "确认收货", ""),
        待评价("FH0008.04", "待评价", "#FF6582", "去评价", ""),
        已完成("FH0008.05", "已完成", "#999999", "", ""),
        已取消("FH0008.06", "已取消", "#999999", "", ""),
        退款中("FH0008.07", "退款中", "#FEB70C", "", "");

        public final String type;
        public final String status;
        public final String color;
        public final String function;
        public final String shopFunction;

        OrderStatusCode(String type, String status, String color, String function, String shopFunction) {
            this.type = type;
            this.status = status;
            this.color = color;
            this.function = function;
            this.shopFunction = shopFunction;
        }

        /**
         * Shared by the lookups below, whose null branches give their defaults.
         */
        private static OrderStatusCode of(String type) {
            for (OrderStatusCode t : values()) {
                if (t.type.equals(type)) {
                    return t;
                }
            }
            return null;
        }

        public static String getOrderStatus(String type) {
            OrderStatusCode t = of(type);
            return t == null ? "" : t.status;
        }

        public static int getOrderStatusColor(String type) {
            OrderStatusCode t = of(type);
            // An unknown code gets the default text colour #222222.
            return Color.parseColor(t == null ? "#222222" : t.color);
        }

        /** The buyer's action label, "" for none. */
        public static String getOrderFunction(String type) {
            OrderStatusCode t = of(type);
            return t == null ? "" : t.function;
        }

        /** The shop's action label, "" for none. */
        public static String getShopOrderFunction(String type) {
            OrderStatusCode t = of(type);
            return t == null ? "" : t.shopFunction;
        }

        /** The text of a return's status; the same code reads differently for a return. */
        public static String getRefundStatusCode(String statusCode, int refundType) {
            // The lookup is in RefundType, not in this enum.
            RefundType t = RefundType.of(statusCode);
            if (t == null) {
                return "";
            }
            // For example, FH0010.01 with refundType 2 (退货退款) gives 退货审核中, and with refundType 1
            // gives 申请审核中; other statuses read the same for both kinds.
            if (refundType == ReturnRefundType.退货退款.type && t == RefundType.申请审核中) {
                return "退货审核中";
            }
            return t.name();
        }

        public static int getRefundStatusCodeColor(String statusCode, int refundType) {
            RefundType t = RefundType.of(statusCode);
            // Grey for finished states, red for rejected or failed ones, and #FF6582 for
            // everything else, including an unknown code, which gives null here.
            if (t == RefundType.退款成功 || t == RefundType.买家申请取消) {
                return Color.parseColor("#999999");
            }
            if (t == RefundType.申请审核驳回 || t == RefundType.退款失败) {
                return Color.parseColor("#EE5D70");
            }
            return Color.parseColor("#FF6582");
        }
    }

    /** Refund / return status codes. */
    public enum RefundType {
        申请审核中("FH0010.01"), 申请审核通过("FH0010.02"), 申请审核驳回("FH0010.03"), 买家申请取消("FH0010.04"),
        商家等待收货("FH0010.05"), 店铺已收货("FH0010.06"), 退款成功("FH0010.07"), 退款失败("FH0010.08");

        public final String type;

        RefundType(String type) {
            this.type = type;
        }

        /**
         * Package-private; OrderStatusCode reads return statuses through it.
         */
        static RefundType of(String type) {
            for (RefundType t : values()) {
                if (t.type.equals(type)) {
                    return t;
                }
            }
            return null;
        }
    }

    public enum ReturnRefundType {
        仅退款(1), 退货退款(2);

        public final int type;

        ReturnRefundType(int type) {
            this.type = type;
        }

        /**
         * "" for a kind that is not 1 or 2.
         */
        public static String getString(int type) {
            for (ReturnRefundType t : values()) {
                if (t.type == type) {
                    return t.name();
                }
            }
            return "";
        }
    }

    /** Tabs of the local-life coupon orders. */
    public enum LifeOrderType {
        /**
         * Each index is a tab position, also sent as the life-order list's status filter.
         */
        全部(0), 待使用(1), 待评价(2), 已完成(3), 已过期(4);

        /** The tab index of the life-order screen, also sent as the list's status filter. */
        public final int type;

        LifeOrderType(int type) {
            this.type = type;
        }
    }

    public enum LocalLifeOrderStatus {
        /**
         * 全部 carries "", meaning no status filter.
         */
        全部(""), 待使用("FH0015.01"), 待评价("FH0015.02"), 已完成("FH0015.03"), 已过期("FH0015.04");

        public final String state;

        LocalLifeOrderStatus(String state) {
            this.state = state;
        }

        public static String getName(String state) {
            for (LocalLifeOrderStatus t : values()) {
                // 全部 is skipped, so an empty state gives "" rather than 全部.
                if (t.state.equals(state) && t != 全部) {
                    return t.name();
                }
            }
            return "";
        }
    }

    public enum PromotionOrderStatus {
        /**
         * 全部 carries "" for no filter; the other codes match PageType's 带货订单明细 codes 1 to 3.
         */
        全部(""), 待结算("1"), 已结算("2"), 已失效("3");

        public final String type;

        PromotionOrderStatus(String type) {
            this.type = type;
        }
    }

    public enum StarApplyStatus {
        /**
         * 0 means the account has never applied, not that an application was rejected.
         */
        没有申请过(0), 待审核(1), 审核通过(2), 审核驳回(3);

        public final int type;

        StarApplyStatus(int type) {
            this.type = type;
        }
    }

    public enum ShopGoodsActivityType {
        直播秒杀(1), 限时抢购(2);

        public final int type;

        ShopGoodsActivityType(int type) {
            this.type = type;
        }
    }

    public enum BusinessCircleingState {
        全部(0), 招商中(1), 运行中(2), 已失效(3);

        public final int state;

        BusinessCircleingState(int state) {
            this.state = state;
        }
    }

    /** Audit states of an image-text post. */
    public enum ImgTxtAuditState {
        /**
         * These codes are the same ones VideoAuditState uses.
         */
        待审核("FH0019.01"), 审核通过("FH0019.02"), 未通过("FH0019.03");

        public final String state;

        ImgTxtAuditState(String state) {
            this.state = state;
        }

        public static String getName(String state) {
            for (ImgTxtAuditState t : values()) {
                if (t.state.equals(state)) {
                    return t.name();
                }
            }
            return "";
        }
    }

    /** Audit states of a short video. */
    public enum VideoAuditState {
        /**
         * The codes are the same as ImgTxtAuditState's, but this enum has no name lookup.
         */
        待审核("FH0019.01"), 审核通过("FH0019.02"), 未通过("FH0019.03");

        public final String state;

        VideoAuditState(String state) {
            this.state = state;
        }
    }
}
