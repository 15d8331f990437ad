package com.garvetra.app_shop.bean;

import java.util.List;

/**
 * A page of a store's appraisals: the overall score and the appraisal rows.
 */
public class AppraiseListModell {

    public String appraiseSource;
    public ListResponseBean listResponse;

    public static class ListResponseBean {
        public List<ListBean> list;

        public static class ListBean {
            /** 0 an appraisal row, 1 the header row that shows the overall score. */
            public int itemView;
            public String appraiserId;
            public String merchantReplyId;
            public String merchantReplyContent;
            public String avatar;
            public String nickName;
            public String createTime;
            public String starCount;
            public String content;
            public List<String> imageList;
        }
    }
}
