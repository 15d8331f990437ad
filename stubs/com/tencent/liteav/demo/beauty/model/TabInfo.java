// Stand-in for the Tencent LiteAV beauty kit (not served): a tab of the beauty panel.
package com.tencent.liteav.demo.beauty.model;

public class TabInfo {
    private String tabName;

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }
}
