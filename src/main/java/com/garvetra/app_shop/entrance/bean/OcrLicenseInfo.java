package com.garvetra.app_shop.entrance.bean;

/**
 * Plain holder for recognised licence fields. Every field is a String, including dates and
 * capital, so nothing is parsed or checked here. Setters accept null and getters return whatever
 * was last set.
 */
public class OcrLicenseInfo {

    /**
     * type : the License is one of types: manu(生产许可证),food(食品流通许可证),trade(工商营业执照),
     * requestId : A unique identifier of the request for trouble shooting
     * period : license effective date
     * regNum : business license number
     * capital : registered capital
     * person : legal representative
     * business : business scope.
     * composingForm : the type of business entity
     * setDate : establish date
     * name : the name of business.
     */

    private String type;
    /**
     * The list above does not describe address. Like the other fields, it is stored exactly as
     * given.
     */
    private String address;
    private String requestId;
    private String period;
    private String regNum;
    private String capital;
    private String person;
    private String business;
    private String composingForm;
    private String setDate;
    private String name;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getRegNum() {
        return regNum;
    }

    public void setRegNum(String regNum) {
        this.regNum = regNum;
    }

    public String getCapital() {
        return capital;
    }

    public void setCapital(String capital) {
        this.capital = capital;
    }

    public String getPerson() {
        return person;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public String getBusiness() {
        return business;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public String getComposingForm() {
        return composingForm;
    }

    public void setComposingForm(String composingForm) {
        this.composingForm = composingForm;
    }

    public String getSetDate() {
        return setDate;
    }

    public void setSetDate(String setDate) {
        this.setDate = setDate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
