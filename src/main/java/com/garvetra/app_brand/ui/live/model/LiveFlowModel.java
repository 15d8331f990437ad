package com.garvetra.app_brand.ui.live.model;

/**
 * A live traffic package offered for purchase.
 */
public class LiveFlowModel {
    private int id;

    public int getId() {
        return id;
    }
}
