package com.yuanshenbin.basic.config;

/** Settings shared by the base classes. */
public class BasicConfig {
    /** Rows asked for per page; a page with fewer rows is the last one. */
    public static final int PAGE_SIZE = 10;
}
