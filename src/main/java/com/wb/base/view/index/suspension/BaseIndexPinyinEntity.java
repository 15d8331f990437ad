package com.wb.base.view.index.suspension;

import android.icu.text.Transliterator;

import java.util.Locale;

/**
 * A row of an index-bar list: getTarget is the text it is sorted and grouped by; its pinyin and
 * the first letter (A–Z, "#" for anything else) come from that text.
 */
public abstract class BaseIndexPinyinEntity {

    private static Transliterator sToLatin;

    private String baseIndexPinyin;
    private String baseIndexTag;

    public abstract String getTarget();

    public String getBaseIndexPinyin() {
        if (baseIndexPinyin == null) {
            baseIndexPinyin = toPinyin(getTarget());
        }
        return baseIndexPinyin;
    }

    /** The section letter. */
    public String getBaseIndexTag() {
        if (baseIndexTag == null) {
            String pinyin = getBaseIndexPinyin();
            char c = pinyin.isEmpty() ? '#' : Character.toUpperCase(pinyin.charAt(0));
            baseIndexTag = c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
        }
        return baseIndexTag;
    }

    public void setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
    }

    static synchronized String toPinyin(String text) {
        if (text == null) {
            return "";
        }
        if (sToLatin == null) {
            sToLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return sToLatin.transliterate(text).replace(" ", "").toUpperCase(Locale.US);
    }
}
