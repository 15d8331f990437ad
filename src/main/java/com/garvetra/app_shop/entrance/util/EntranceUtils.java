/*
 * Converts between a fixed set of title strings and the numeric string codes "1" to "11", in both
 * directions. Both methods hold the same eleven pairs in the same order, so a new entry must be
 * added to both.
 */
package com.garvetra.app_shop.entrance.util;

public class EntranceUtils {

    /**
     * Titles must match exactly, so extra spaces fall through to the default "1", the same code as
     * the first title. A null title throws NullPointerException.
     */
    public static String getShopType(String title) {
        if (title.equals("身份证")) {
            return "1";
        } else if (title.equals("护照")) {
            return "2";
        } else if (title.equals("军人证")) {
            return "3";
        } else if (title.equals("回乡证")) {
            return "4";
        } else if (title.equals("外国人永久居住证")) {
            return "5";
        } else if (title.equals("警官证")) {
            return "6";
        } else if (title.equals("士兵证")) {
            return "7";
        } else if (title.equals("户口本")) {
            return "8";
        } else if (title.equals("港澳居民居住证")) {
            return "9";
        } else if (title.equals("台湾居民居住证")) {
            return "10";
        } else if (title.equals("出生证明")) {
            return "11";
        } else {
            return "1";
        }
    }

    /**
     * Any other code, such as "0" or "12", returns an empty string. A null code throws
     * NullPointerException.
     */
    public static String getShopTypeTitle(String type) {
        if (type.equals("1")) {
            return "身份证";
        } else if (type.equals("2")) {
            return "护照";
        } else if (type.equals("3")) {
            return "军人证";
        } else if (type.equals("4")) {
            return "回乡证";
        } else if (type.equals("5")) {
            return "外国人永久居住证";
        } else if (type.equals("6")) {
            return "警官证";
        } else if (type.equals("7")) {
            return "士兵证";
        } else if (type.equals("8")) {
            return "户口本";
        } else if (type.equals("9")) {
            return "港澳居民居住证";
        } else if (type.equals("10")) {
            return "台湾居民居住证";
        } else if (type.equals("11")) {
            return "出生证明";
        } else {
            return "";
        }
    }

}
