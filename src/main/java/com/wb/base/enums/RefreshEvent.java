/*
 * Fixed set of refresh event kinds, each carrying a title string and an int code. The codes run 0
 * to 8 in declaration order, so each one equals its constant's ordinal.
 */
package com.wb.base.enums;

public enum RefreshEvent {

    /**
     * 刷新评论
     */
    刷新评论("刷新评论", 0),

    图文发布成功("图文发布成功", 1),

    /**
     * 地址添加成功
     */
    地址添加成功("地址添加成功", 2),

    /**
     * 视频发布成功
     */
    视频发布成功("视频发布成功", 3),

    /***
     * 刷新用户信息
     */
    更新用户信息("更新用户信息", 4),

    /***
     * 提交品牌信息成功
     */
    SUBMIT_BRAND_INFO_SUCCESS("submit_brand_info", 5),

    /***
     * 刷新商品列表
     */
    REFRESH_GOODS_LIST("refresh_goods_list", 6),

    /***
     * 刷新商品列表修改
     */
    REFRESH_GOODS_LIST_MODIFY("refresh_goods_list_modify", 7),

    /***
     * 刷新商品库列表修改
     */
    REFRESH_LIBRARY_GOODS_LIST_MODIFY("refresh_library_goods_list_modify", 8);

    private String title;

    private int code;

    public String getTitle() {
        return title;
    }

    /**
     * Enum constants are shared singletons, so a title set here is seen by every user of that
     * constant for the rest of the process.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public int getCode() {
        return code;
    }

    private RefreshEvent(String title, int code) {
        this.title = title;
        this.code = code;
    }
}
