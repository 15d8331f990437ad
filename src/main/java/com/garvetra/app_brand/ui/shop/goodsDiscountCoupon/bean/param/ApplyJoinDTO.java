/*
 * Serializable holder for a join application. It carries the gift-giving condition, the gift
 * package name and count, an id, a unit price and a total price. Each field is read and written
 * through plain getters and setters with no checks.
 */
package com.garvetra.app_brand.ui.shop.goodsDiscountCoupon.bean.param;

import java.io.Serializable;

//申请加入提交
public class ApplyJoinDTO implements Serializable {

    private String conditions; 		//赠送条件
    private String gaveGift;    		//礼包名称：XXXXXXX
    private int gaveNum;    		    //赠送数量
    private String giftId; 			    //附近送ID
    /**
     * price and totalPrice are stored independently, and nothing here computes totalPrice from
     * price times gaveNum, so callers must keep the two consistent.
     */
    private double price; 			    //单价（元/份）
    private double totalPrice;	        //总价（元）

    public String getConditions() {
        return conditions;
    }

    public void setConditions(String conditions) {
        this.conditions = conditions;
    }

    public String getGaveGift() {
        return gaveGift;
    }

    public void setGaveGift(String gaveGift) {
        this.gaveGift = gaveGift;
    }

    public int getGaveNum() {
        return gaveNum;
    }

    public void setGaveNum(int gaveNum) {
        this.gaveNum = gaveNum;
    }

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    @Override
    public String toString() {
        // The three string fields are wrapped in quotes and the numbers are printed raw, so a null
        // string appears as the quoted word null, for example giftId='null'.
        return "ApplyJoinDTO{" +
                "conditions='" + conditions + '\'' +
                ", gaveGift='" + gaveGift + '\'' +
                ", gaveNum=" + gaveNum +
                ", giftId='" + giftId + '\'' +
                ", price=" + price +
                ", totalPrice=" + totalPrice +
                '}';
    }
}
