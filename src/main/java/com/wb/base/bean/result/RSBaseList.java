package com.wb.base.bean.result;

import java.io.Serializable;
import java.util.List;

/** A reply whose data is a list of rows (one page of a paged list). */
public class RSBaseList<T> implements Serializable {

    private int code;
    private String msg;
    private List<T> data;

    public boolean isSuccess() {
        return code == RSBase.CODE_SUCCESS;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    /** Success follows the code (copy it with setCode); kept for callers that copy both. */
    public void setSuccess(boolean success) {
    }
}
