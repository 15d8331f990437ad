/*
 * Event payload that pairs an integer type tag with an untyped object. The TYPE_EVENT_ constants
 * give the tag values 1 to 8, but the constructor and setters accept any int. Receivers should
 * check the tag before casting the object, since its runtime type is agreed per event.
 */
package com.garvetra.app_brand.event;

public class EventModel {
    //店铺添加店员
    public static final int TYPE_EVENT_SHOP_EMPLOYEE_ADD = 1;
    //品牌添加店员
    public static final int TYPE_EVENT_BRAND_EMPLOYEE_ADD = 2;
    //品牌或店铺已创建
    public static final int TYPE_EVENT_BRAND_OR_SHOP_HAS_CREATE =3;
    //品牌经营品类添加
    public static final int TYPE_EVENT_COMPANY_BRAND_ADD = 4;
    //商品添加之后刷新H5页面
    public static final int TYPE_EVENT_GOOD_ADD_BACK_H5_REFRESH = 5;
    //商品添加到商品库之后刷新商品库
    public static final int TYPE_EVENT_GOOD_ADD_BACK_LIBRARY_REFRESH = 6;
    //修改商品库之后刷新商品库
    public static final int TYPE_EVENT_GOOD_MODIFY_LIBRARY_REFRESH = 7;
    //评价回复的时候刷新评价列表
    public static final int TYPE_EVENT_EVALUATION_LIST_REPLY_REFRESH = 8;


    private int eventPoint;
    /**
     * May be null. Nothing here ties its class to eventPoint, so each receiver casts it according
     * to the tag.
     */
    private Object object;

    public EventModel(int eventPoint, Object object) {
        this.eventPoint = eventPoint;
        this.object = object;
    }

    public int getEventPoint() {
        return eventPoint;
    }

    public void setEventPoint(int eventPoint) {
        this.eventPoint = eventPoint;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
