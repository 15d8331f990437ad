/*
 * Covers four MoneyUtils formatters: one with the ¥ sign and two decimals, one without the sign,
 * one that drops trailing zeros, and one that gives a whole number, as 120.9 giving "120".
 */
package com.wb.base.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Amounts are shown with their extra decimals dropped, never rounded up. */
public class MoneyUtilsTest {

    @Test
    public void formatsAmountsRoundingDown() {
        assertEquals("¥7.99", MoneyUtils.getDoubleMoneyRoundDown(7.999));
        // A negative whole amount keeps its sign after ¥ and is padded to two decimals.
        assertEquals("¥-5.00", MoneyUtils.getDoubleMoneyRoundDown(-5));
        assertEquals("0.29", MoneyUtils.getDoubleMoneyRoundDownWithOutSymbol(0.29));
        assertEquals("7.5", MoneyUtils.getDoubleToRoundDown(2.5 * 3));
        assertEquals("120", MoneyUtils.getDoubleInt(120.9));
    }
}
