package com.garvetra.app_brand.ui.client.mine.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The star promoter's settled or pending earnings: the total, the count and the records.
 */
public class SettledModel implements Serializable {
    private String income;
    private String number;
    private ArrayList<UserMarketDetail> userMarketDetailVos;

    public String getIncome() {
        return income;
    }

    public String getNumber() {
        return number;
    }

    public ArrayList<UserMarketDetail> getUserMarketDetailVos() {
        return userMarketDetailVos;
    }

}
