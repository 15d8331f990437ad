package com.wb.base.bean.result;

import com.live.base.bean.vo.CommonGroupListVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Comment summary of a goods item: the count and the groups (good, medium, bad …). */
public class RSGoodsCommenModel implements Serializable {

    private int commentCount;
    private List<CommonGroupListVO> commonGroupList;

    public int getCommentCount() {
        return commentCount;
    }

    public List<CommonGroupListVO> getCommonGroupList() {
        return commonGroupList == null ? new ArrayList<>() : commonGroupList;
    }
}
