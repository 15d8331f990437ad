package com.wb.base.util;

import android.text.InputFilter;

/** Limits an input to a number of characters. */
public class MaxTextLengthFilter extends InputFilter.LengthFilter {

    public MaxTextLengthFilter(int max) {
        super(max);
    }
}
