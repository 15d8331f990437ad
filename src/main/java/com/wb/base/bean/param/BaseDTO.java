package com.wb.base.bean.param;

import java.io.Serializable;

/** A request body: the parameters under "data", as the API reads them ({"data": {...}}). */
public class BaseDTO<T> implements Serializable {

    private T data;

    public BaseDTO() {
    }

    public BaseDTO(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
