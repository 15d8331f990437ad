/*
 * Holds a page of employee accounts as a list of rows. Each row has an id, a phone, a user name
 * and an avatar path, and all of them are exposed only through getters. Nothing in this class sets
 * them.
 */
package com.garvetra.app_shop.entrance.bean;

import java.util.List;

/**
 * A page of employee accounts of a brand or store.
 */
public class EmPloyeeModel {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String phone;
        private String userName;
        private String headImgPath;

        public String getId() {
            return id;
        }

        public String getPhone() {
            return phone;
        }

        public String getUserName() {
            return userName;
        }

        public String getHeadImgPath() {
            return headImgPath;
        }
    }
}
