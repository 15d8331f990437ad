package com.garvetra.app_shop.bean;

import java.util.List;

/**
 * A page of the goods library: the total count and the goods rows.
 */
public class LibraryGoodListModel {

    public int total;
    public List<ListBean> list;

    public static class ListBean {
        public String id;
        public String name;
        public String guidePrice;
        public String pictures;
        public List<String> pictureList;
        /** 2 on the shelf, 3 off the shelf. */
        public int shelveStatus;
        /** Local state of the list screen: batch mode shown, row ticked. */
        public boolean isBatchProcessing;
        public boolean isSelect;
    }
}
