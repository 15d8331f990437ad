/*
 * Serializable bean that holds one brand's editable details and review results: ids, ownership
 * type, name, image paths, dates, industry entries, categories, franchise flag and fee range,
 * certificate image lists, label codes, audit status and reject reason. Every accessor reads or
 * writes one field with no checks or conversion. Lists are stored and returned as the very
 * references the caller passed. The nested MainProject holds one three-level industry path as id
 * and name pairs.
 */
package com.garvetra.app_brand.ui.brand.store.model.v1;

import com.wb.base.bean.GoodsManagerClassifyBean;

import java.io.Serializable;
import java.util.List;

public class UploadBrandParam implements Serializable {

    /**
     * Values meant for ascriptionType. The int field starts at 0, so a fresh instance reads as
     * ASCRIPTIONTYPE_ONESELF until it is set, and nothing in this class rejects other values.
     */
    public final static int ASCRIPTIONTYPE_ONESELF = 0;
    public final static int ASCRIPTIONTYPE_OTHER = 1;


    private String id; //品牌id
    private String companyId;
    /**
     * Authentication level is kept as free text, and no mapping to a number or enum is done here.
     */
    private String authenticationLevel; //品牌授权等级



    private int ascriptionType;  //0-品牌方自产 1-第三方授权
    private String brandName; //品牌名称
    private String logoImgPath; //品牌LOGO
    /**
     * Unlike the certificate image fields below, which are lists, this is a single String despite
     * its plural name.
     */
    private String mainImgsPath; //主营产品
    /**
     * Both dates are raw strings, and this class does no parsing of them or comparison between
     * them.
     */
    private String merchantExpiresTime; //商标截至日期
    private String authorizationEndTime; //授权结束时间
    /**
     * Each entry is one industry path. The field is null until set, so readers must handle a
     * missing list as well as an empty one.
     */
    private List<MainProject> mainProject; //主营项目
    private List<GoodsManagerClassifyBean> category; //品牌分类
    /**
     * Store count is a String, not a number, so callers must parse it themselves if they need
     * arithmetic.
     */
    private String storeCount; //门店数量
    /**
     * Stored as an int with default 0. Which values mean yes or no is left entirely to callers.
     */
    private int allowInvestment; //是否支持加盟
    /**
     * The minimum and maximum fees are independent strings, and nothing here compares them.
     */
    private String minInvestmentExpenses; //加盟费
    private String maxInvestmentExpenses; //加盟费
    private String information; //介绍
    /**
     * These three lists are held by reference. Changing a list after passing it to its setter
     * changes what the getter returns.
     */
    private List<String> industryQualificationsImgPath; //行业资质(资质图片)
    private List<String> otherLicense; //其他证照
    private List<String> authImgsPath; //授权书
    private String brandImgPath; //品牌形象
    /**
     * Labels are numeric codes, not display text.
     */
    private List<Integer> labels;//品牌标签


    /**
     * Audit status defaults to 0 like every int field here, while the reject reason and brand code
     * stay null until set.
     */
    private int auditStatus; //审核状态
    private String rejectReason; //审核驳回原因
    private String brandCode; //品牌号


    public String getAuthenticationLevel() {
        return authenticationLevel;
    }

    public void setAuthenticationLevel(String authenticationLevel) {
        this.authenticationLevel = authenticationLevel;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getLogoImgPath() {
        return logoImgPath;
    }

    public void setLogoImgPath(String logoImgPath) {
        this.logoImgPath = logoImgPath;
    }

    public String getMainImgsPath() {
        return mainImgsPath;
    }

    public void setMainImgsPath(String mainImgsPath) {
        this.mainImgsPath = mainImgsPath;
    }

    public int getAscriptionType() {
        return ascriptionType;
    }

    public void setAscriptionType(int ascriptionType) {
        this.ascriptionType = ascriptionType;
    }

    public String getAuthorizationEndTime() {
        return authorizationEndTime;
    }

    public void setAuthorizationEndTime(String authorizationEndTime) {
        this.authorizationEndTime = authorizationEndTime;
    }

    public String getMerchantExpiresTime() {
        return merchantExpiresTime;
    }

    public void setMerchantExpiresTime(String merchantExpiresTime) {
        this.merchantExpiresTime = merchantExpiresTime;
    }

    public List<MainProject> getMainProject() {
        return mainProject;
    }

    public void setMainProject(List<MainProject> mainProject) {
        this.mainProject = mainProject;
    }

    public List<GoodsManagerClassifyBean> getCategory() {
        return category;
    }

    public void setCategory(List<GoodsManagerClassifyBean> category) {
        this.category = category;
    }

    public String getStoreCount() {
        return storeCount;
    }

    public void setStoreCount(String storeCount) {
        this.storeCount = storeCount;
    }

    public int getAllowInvestment() {
        return allowInvestment;
    }

    public void setAllowInvestment(int allowInvestment) {
        this.allowInvestment = allowInvestment;
    }

    public String getMinInvestmentExpenses() {
        return minInvestmentExpenses;
    }

    public void setMinInvestmentExpenses(String minInvestmentExpenses) {
        this.minInvestmentExpenses = minInvestmentExpenses;
    }

    public String getMaxInvestmentExpenses() {
        return maxInvestmentExpenses;
    }

    public void setMaxInvestmentExpenses(String maxInvestmentExpenses) {
        this.maxInvestmentExpenses = maxInvestmentExpenses;
    }

    public String getInformation() {
        return information;
    }

    public void setInformation(String information) {
        this.information = information;
    }

    public List<String> getIndustryQualificationsImgPath() {
        return industryQualificationsImgPath;
    }

    public void setIndustryQualificationsImgPath(List<String> industryQualificationsImgPath) {
        this.industryQualificationsImgPath = industryQualificationsImgPath;
    }

    public List<String> getOtherLicense() {
        return otherLicense;
    }

    public void setOtherLicense(List<String> otherLicense) {
        this.otherLicense = otherLicense;
    }

    public List<String> getAuthImgsPath() {
        return authImgsPath;
    }

    public void setAuthImgsPath(List<String> authImgsPath) {
        this.authImgsPath = authImgsPath;
    }

    public String getBrandImgPath() {
        return brandImgPath;
    }

    public void setBrandImgPath(String brandImgPath) {
        this.brandImgPath = brandImgPath;
    }

    public List<Integer> getLabels() {
        return labels;
    }

    public void setLabels(List<Integer> labels) {
        this.labels = labels;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }


    /**
     * Static nested, so it can be created without an outer instance. It implements Serializable
     * itself because serializing the outer object with a mainProject list holding non-serializable
     * elements would throw NotSerializableException.
     */
    public static class MainProject implements Serializable {
        /**
         * Each of the three levels is an id and name pair of strings. The levels are set
         * independently, so a partly filled path is possible.
         */
        private String industryThreeId;
        private String industryThreeName;

        private String industryOneId;
        private String industryOneName;

        private String industryTwoId;
        private String industryTwoName;

        public String getIndustryTwoName() {
            return industryTwoName;
        }

        public void setIndustryTwoName(String industryTwoName) {
            this.industryTwoName = industryTwoName;
        }

        public String getIndustryOneId() {
            return industryOneId;
        }

        public void setIndustryOneId(String industryOneId) {
            this.industryOneId = industryOneId;
        }

        public String getIndustryThreeId() {
            return industryThreeId;
        }

        public void setIndustryThreeId(String industryThreeId) {
            this.industryThreeId = industryThreeId;
        }

        public String getIndustryOneName() {
            return industryOneName;
        }

        public void setIndustryOneName(String industryOneName) {
            this.industryOneName = industryOneName;
        }

        public String getIndustryThreeName() {
            return industryThreeName;
        }

        public void setIndustryThreeName(String industryThreeName) {
            this.industryThreeName = industryThreeName;
        }

        public String getIndustryTwoId() {
            return industryTwoId;
        }

        public void setIndustryTwoId(String industryTwoId) {
            this.industryTwoId = industryTwoId;
        }
    }
}
