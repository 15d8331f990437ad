package com.wb.base.bean.param;

import com.yuanshenbin.basic.config.BasicConfig;

import java.io.Serializable;

/** Paging of a list request: the page (from 1) and the rows per page (null leaves it to the server). */
public class BaseListDTO implements Serializable {

    private int page = 1;
    private Integer rows = BasicConfig.PAGE_SIZE;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public Integer getRows() {
        return rows;
    }

    public void setRows(Integer rows) {
        this.rows = rows;
    }
}
