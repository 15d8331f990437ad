/*
 * Holds a goods item's comment total and its per-group counts as CommonGroupListVO entries.
 */
package com.wb.base.bean.result;

import com.live.base.bean.vo.CommonGroupListVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Comment summary of a goods item: the count and the groups (good, medium, bad …). */
public class RSGoodsCommenModel implements Serializable {

    /**
     * The total is text, not a number, so it must be parsed before any arithmetic.
     */
    private String commentCount;
    private List<CommonGroupListVO> commonGroupList;

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public void setCommonGroupList(List<CommonGroupListVO> commonGroupList) {
        this.commonGroupList = commonGroupList;
    }

    public List<CommonGroupListVO> getCommonGroupList() {
        // When no groups were set, this returns a new empty list on every call, so callers can
        // iterate without a null check, but items added to that list are not kept.
        return commonGroupList == null ? new ArrayList<>() : commonGroupList;
    }
}
