package com.garvetra.app_brand.ui.live.common.msg;

import java.io.Serializable;
import java.util.List;

/**
 * A goods item in a live room's goods bag: its cover, prices per spec, and whether the anchor has
 * made it the main push or a seckill item.
 */
public class GetFeaturedEntity implements Serializable {
    /** The bag entry's id (what the main-push / seckill setting names). */
    private String id;
    private int goodsId;
    private String goodsName;
    private String cover;
    private String scribingPrice;
    private boolean mainPush;
    private boolean seckillFlag;
    private List<GoodSpecesBean> goodSpeces;
    /** How many the viewer has picked in the purchase dialog (not sent by the server). */
    private int quantitySelectedNum = 1;

    public String getId() {
        return id;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getCover() {
        return cover;
    }

    public String getScribingPrice() {
        return scribingPrice;
    }

    public boolean getMainPush() {
        return mainPush;
    }

    public void setMainPush(boolean mainPush) {
        this.mainPush = mainPush;
    }

    public boolean getSeckillFlag() {
        return seckillFlag;
    }

    public void setSeckillFlag(boolean seckillFlag) {
        this.seckillFlag = seckillFlag;
    }

    public List<GoodSpecesBean> getGoodSpeces() {
        return goodSpeces;
    }

    public int getQuantitySelectedNum() {
        return quantitySelectedNum;
    }

    public void setQuantitySelectedNum(int quantitySelectedNum) {
        this.quantitySelectedNum = quantitySelectedNum;
    }

    /** One spec of the goods with its price and seckill price. */
    public static class GoodSpecesBean implements Serializable {
        private String id;
        private String attributes;
        private String price;
        private String priceSpike;

        public String getId() {
            return id;
        }

        public String getAttributes() {
            return attributes;
        }

        public String getPrice() {
            return price;
        }

        public String getPriceSpike() {
            return priceSpike;
        }
    }
}
