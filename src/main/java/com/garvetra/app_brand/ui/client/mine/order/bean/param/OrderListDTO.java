/*
 * Holds the order-list search filter on top of the paging fields inherited from BaseListDTO, and
 * renders all of it as a URL query string.
 */
package com.garvetra.app_brand.ui.client.mine.order.bean.param;

import com.wb.base.bean.param.BaseListDTO;
import com.yuanshenbin.basic.util.Utils;

import android.net.Uri;

import java.io.Serializable;

public class OrderListDTO extends BaseListDTO implements Serializable {

    private String searchName;// 搜索名称
    private int status;// 状态码

    public String getSearchName() {
        return searchName;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Joins the inherited page and rows with status and the URL-encoded search name under the keys
     * page, row, status and searchName; an unset status is sent as 0, so page 1 with 10 rows
     * starts ?page=1&row=10&status=0.
     */
    public String getParam() {
        StringBuffer param = new StringBuffer()
                .append("?page=").append(getPage())
                .append("&row=").append(getRows())
                .append("&status=").append(status)
                .append("&searchName=").append(Uri.encode(Utils.noNull(searchName)));
        return param.toString();
    }

    @Override
    public String toString() {
        // Lists only the two filter fields; page and rows are left out.
        return "OrderListDTO{" +
                "searchName='" + searchName + '\'' +
                ", status=" + status +
                '}';
    }
}
