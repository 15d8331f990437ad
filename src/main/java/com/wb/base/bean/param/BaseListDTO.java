package com.wb.base.bean.param;

import com.yuanshenbin.basic.config.BasicConfig;

import java.io.Serializable;

/** Paging of a list request: the page (from 1) and the rows per page. */
public class BaseListDTO implements Serializable {

    private int page = 1;
    private int rows = BasicConfig.PAGE_SIZE;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }
}
