package com.garvetra.app_brand.ui.user.bean.param;

import com.wb.base.bean.param.BaseListDTO;

/**
 * One page of the dynamics (articles or videos) a user published.
 */
public class ListUserArticlesDTO extends BaseListDTO {
    private String queryUserId;

    public ListUserArticlesDTO(String queryUserId) {
        this.queryUserId = queryUserId;
    }

    public String getQueryUserId() {
        return queryUserId;
    }
}
