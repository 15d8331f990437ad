package com.wb.base.constant;

public class Constants {
    /** Cache folder of downloaded background music. */
    public static final String MUSIC_PATH = "music";
}
