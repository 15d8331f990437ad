/*
 * Holds a user profile as plain fields with no logic of its own. Many fields, such as avatar,
 * backgroundImg, gender, age, the counters and the payment bindings, have getters but no setters,
 * so only something that writes fields directly can fill them. The setters cover the fields a
 * caller can change on an existing object, such as the name, phone, sex, address, description,
 * signature, praise count and attention type. Every String field is null and every int 0 until
 * filled, and nothing here checks or normalises a value.
 */
package com.garvetra.app_brand.ui.user.model;

import java.io.Serializable;

/**
 * A user's profile: the signed-in user's own details and what another user's home page shows.
 */
public class UserModel implements Serializable {
    private String userId;
    private String userName;
    private String nickName;
    /**
     * avatar and imagePath are separate picture fields with no link between them here; only
     * imagePath can be changed through this class.
     */
    private String avatar;
    private String imagePath;
    private String backgroundImg;
    private String tagName;
    private String phone;
    /**
     * sex and gender are two independent ints with no mapping between them in this class; sex has
     * a setter and gender does not, and both read 0 when never filled.
     */
    private int sex;
    private int gender;
    /**
     * age is stored as its own int and is never derived from birthday, so the two can disagree if
     * only one is filled.
     */
    private int age;
    private String birthday;
    private String city;
    private String address;
    private String description;
    private String realName;
    private String idcard;
    /**
     * completeAuth, setPayPwd and aliBind are int flags without setters; nothing here gives their
     * values a meaning, and unset they read 0.
     */
    private int completeAuth;
    private int setPayPwd;
    private String aliAccount;
    private String aliRealName;
    private int aliBind;
    private String wxKey;
    private String userSign;
    /**
     * The counters are kept as received; nothing here keeps them consistent with one another or
     * with the lists they count.
     */
    private int fansCount;
    private int attentionCount;
    private int praiseCount;
    private int videoCount;
    private int articleCount;
    private int attentionType;
    private int marketFlag;
    private int selectHobby;
    private int selectIndustry;
    /**
     * talent reads false whenever the value is absent.
     */
    private boolean talent;
    private String commerciaCode;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getBackgroundImg() {
        return backgroundImg;
    }

    public String getTagName() {
        return tagName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getGender() {
        return gender;
    }

    public int getAge() {
        return age;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRealName() {
        return realName;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public int getCompleteAuth() {
        return completeAuth;
    }

    public int getSetPayPwd() {
        return setPayPwd;
    }

    public String getAliAccount() {
        return aliAccount;
    }

    public String getAliRealName() {
        return aliRealName;
    }

    public int getAliBind() {
        return aliBind;
    }

    public String getWxKey() {
        return wxKey;
    }

    public String getUserSign() {
        return userSign;
    }

    public void setUserSign(String userSign) {
        this.userSign = userSign;
    }

    public int getFansCount() {
        return fansCount;
    }

    public int getAttentionCount() {
        return attentionCount;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    /**
     * Lets a caller change the praise count on this object in place, without fetching the profile
     * again.
     */
    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public int getArticleCount() {
        return articleCount;
    }

    public int getAttentionType() {
        return attentionType;
    }

    /**
     * Like setPraiseCount, this changes the attention state on the existing object; nothing here
     * restricts which int values are allowed.
     */
    public void setAttentionType(int attentionType) {
        this.attentionType = attentionType;
    }

    public int getMarketFlag() {
        return marketFlag;
    }

    public int getSelectHobby() {
        return selectHobby;
    }

    public int getSelectIndustry() {
        return selectIndustry;
    }

    public boolean isTalent() {
        return talent;
    }

    public void setCommerciaCode(String commerciaCode) {
        this.commerciaCode = commerciaCode;
    }
}
