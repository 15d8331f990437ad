/*
 * Serializable holder that pairs a store ID with a list of business-hours entries, each made of a
 * start string, an end string and an optional id. Both classes implement Serializable, so an
 * instance can be put in an Intent or Bundle, provided the list given to setBusinessHours is
 * itself a serializable List implementation.
 */
package com.garvetra.app_shop.bean;

import java.io.Serializable;
import java.util.List;

public class WorkTimeModel implements Serializable {

    private String storeId;

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public List<BusinessHoursBean> getBusinessHours() {
        return businessHours;
    }

    public void setBusinessHours(List<BusinessHoursBean> businessHours) {
        this.businessHours = businessHours;
    }

    /**
     * Stays null until setBusinessHours runs; the getter returns this same list reference, so a
     * caller's edits to it change the model.
     */
    private List<BusinessHoursBean> businessHours;

    /**
     * Static nested class, so serializing an entry does not pull in an enclosing WorkTimeModel.
     */
    public static class BusinessHoursBean implements Serializable{
        /**
         * Only the two times are set; id stays null until setId. The strings are stored as given,
         * with no check of their format or that start comes before end.
         */
        public BusinessHoursBean(String start, String end) {
            startBusinessHours = start;
            endBusinessHours = end;
        }

        /**
         * endBusinessHours : 结束营业时间
         * startBusinessHours : 开始营业时间
         */

        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        private String startBusinessHours;
        private String endBusinessHours;

        public String getStartBusinessHours() {
            return startBusinessHours;
        }

        public void setStartBusinessHours(String startBusinessHours) {
            this.startBusinessHours = startBusinessHours;
        }

        public String getEndBusinessHours() {
            return endBusinessHours;
        }

        public void setEndBusinessHours(String endBusinessHours) {
            this.endBusinessHours = endBusinessHours;
        }

    }
}
