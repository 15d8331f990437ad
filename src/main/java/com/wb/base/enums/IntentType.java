package com.wb.base.enums;

/** Why the pay-password screen opens: set a first one, or change it. */
public enum IntentType {
    SET_PAY_PASSWORD, UPDATE_PAY_PASSWORD
}
