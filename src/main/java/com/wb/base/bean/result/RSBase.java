/*
 * Wraps any reply of the API with its status code, message and typed payload.
 */
package com.wb.base.bean.result;

import java.io.Serializable;

/** The API's reply {"code":…,"msg":…,"data":…}; code 200 is success. */
public class RSBase<T> implements Serializable {

    public static final int CODE_SUCCESS = 200;

    private int code;
    private String msg;
    private T data;

    /**
     * Any other code counts as failure, including 0, the value code holds until it is set.
     */
    public boolean isSuccess() {
        return code == CODE_SUCCESS;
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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
