/*
 * Holds one goods item for lists, the cart and pickers. Several facts sit in more than one field
 * (id and goodsId, name and goodsName, cover, imagePath, productPicture and skuImage, several
 * prices, two sales counts), and only some of them have setters, so code reading one field should
 * not assume its twin is filled. The only behaviour is selection: checked starts false and toggle
 * flips it.
 */
package com.garvetra.app_brand.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A goods item as lists, the cart and the pickers show it; checked marks it selected.
 */
public class GoodsModel implements Serializable {
    private String id;
    private String goodsId;
    private String name;
    private String goodsName;
    private String cover;
    private String imagePath;
    private String productPicture;
    private String skuImage;
    private String skuProp;
    /**
     * getImages returns this same list rather than a copy, so changes a caller makes show here;
     * with no setter, the list stays null until whatever builds the object fills it.
     */
    private ArrayList<String> images;
    private String levelOneName;
    /**
     * price is a double while minPrice, maxPrice and the other prices are strings, so comparing
     * any two of them needs parsing first.
     */
    private double price;
    private String minPrice;
    private String maxPrice;
    private String scribingPrice;
    private String seckillPrice;
    private String shop_price;
    private String salesNum;
    private String sales_sum;
    private String cartId;
    private String skuId;
    /**
     * setBuyCount and setStock store any int as given; both default to 0 and are not bounded
     * against each other here.
     */
    private int buyCount;
    private int stock;
    /**
     * Defaults to false, so a newly built item starts unselected.
     */
    private boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getProductPicture() {
        return productPicture;
    }

    public String getSkuImage() {
        return skuImage;
    }

    public String getSkuProp() {
        return skuProp;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public String getLevelOneName() {
        return levelOneName;
    }

    public void setLevelOneName(String levelOneName) {
        this.levelOneName = levelOneName;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public String getScribingPrice() {
        return scribingPrice;
    }

    public String getSeckillPrice() {
        return seckillPrice;
    }

    public String getShop_price() {
        return shop_price;
    }

    public String getSalesNum() {
        return salesNum;
    }

    public String getSales_sum() {
        return sales_sum;
    }

    public String getCartId() {
        return cartId;
    }

    public String getSkuId() {
        return skuId;
    }

    public int getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(int buyCount) {
        this.buyCount = buyCount;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Flips selection in place: an unselected item becomes selected, and a second call undoes it.
     */
    public void toggle() {
        checked = !checked;
    }
}
