/*
 * The envelope of the employee income response. code and msg are copied onto the list result, and
 * data carries the EmployeeModel with the total and the rows.
 */
package com.garvetra.app_brand.ui.shop.employee.model;

import java.io.Serializable;

public class InvitationPeopleBean implements Serializable {
    private int code;
    /**
     * When this is null, the fragment changes neither its header total nor its rows data.
     */
    private EmployeeModel data;
    private String msg;
    private boolean success;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public EmployeeModel getData() {
        return data;
    }

    public void setData(EmployeeModel data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
