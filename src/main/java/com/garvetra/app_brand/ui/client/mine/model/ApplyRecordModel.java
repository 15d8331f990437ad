/*
 * Holds one promoter application record as plain serializable data, read and written only through
 * its getter and setter pairs. All thirteen fields are strings, including counts and amounts such
 * as live times and income, so any numeric use must parse them first. The image path field is
 * bound by Gson to the JSON key "imagPath", so its Java name and its JSON name differ.
 * Implementing Serializable lets a whole record travel as one extra in an Intent or Bundle.
 */
package com.garvetra.app_brand.ui.client.mine.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No constructor is declared, so the implicit no-argument one leaves every field null until a
 * setter or deserialization fills it.
 */
public class ApplyRecordModel implements Serializable {
    /**
     * 申请ID
     */
    private String id;
    /**
     * 审核状态
     */
    private String pending;
    /**
     * 推广员编号
     */
    private String promotionNumber;
    /**
     * 真实姓名
     */
    private String realName;
    /**
     * 收入
     */
    private String income;
    /**
     * 身份证号
     */
    private String idCard;
    /**
     * 身份证正面
     */
    private String cardFront;
    /**
     * 身份证反面
     */
    private String cardBack;
    /**
     * 直播次数
     */
    private String liveTimes;
    /**
     * 图片地址
     */
    @SerializedName("imagPath")
    private String imagePath;
    /**
     * 商品编号
     */
    private String goodsNumber;
    /**
     * 原因
     */
    private String reason;
    /**
     * 直播证明
     */
    private String liveCertificate;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getCardFront() {
        return cardFront;
    }

    public void setCardFront(String cardFront) {
        this.cardFront = cardFront;
    }

    public String getCardBack() {
        return cardBack;
    }

    public void setCardBack(String cardBack) {
        this.cardBack = cardBack;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getLiveCertificate() {
        return liveCertificate;
    }

    public void setLiveCertificate(String liveCertificate) {
        this.liveCertificate = liveCertificate;
    }

    public String getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(String goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    /**
     * Serialization uses the annotated key "imagPath", so renaming this field keeps the JSON
     * format, but changing the annotation does not.
     */
    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    /**
     * Income is kept as text rather than a number, so any formatting or arithmetic belongs to the
     * caller.
     */
    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    /**
     * Live count is also a string; callers comparing it numerically must parse it and handle null.
     */
    public String getLiveTimes() {
        return liveTimes;
    }

    public void setLiveTimes(String liveTimes) {
        this.liveTimes = liveTimes;
    }

    /**
     * Review status is kept as a raw string and no allowed values are checked here.
     */
    public String getPending() {
        return pending;
    }

    public void setPending(String pending) {
        this.pending = pending;
    }

    public String getPromotionNumber() {
        return promotionNumber;
    }

    public void setPromotionNumber(String promotionNumber) {
        this.promotionNumber = promotionNumber;
    }
}
