package com.garvetra.app_brand.ui.live.common.utils;

/**
 * The anchor's link (lianmai) setting while the app runs: whether every audience link request is
 * refused.
 */
public class AudienceLianmaiData {
    private static final AudienceLianmaiData INSTANCE = new AudienceLianmaiData();
    private boolean refuse_connect_audience;

    public static AudienceLianmaiData getInstance() {
        return INSTANCE;
    }

    public boolean isRefuse_connect_audience() {
        return refuse_connect_audience;
    }

    public void setRefuse_connect_audience(boolean refuse) {
        refuse_connect_audience = refuse;
    }
}
