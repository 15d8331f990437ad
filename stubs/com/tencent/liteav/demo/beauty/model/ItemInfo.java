// Stand-in for the Tencent LiteAV beauty kit (not served): an item of a beauty panel tab.
package com.tencent.liteav.demo.beauty.model;

public class ItemInfo {
    private String itemName;
    private int itemLevel;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public int getItemLevel() {
        return itemLevel;
    }

    public void setItemLevel(int itemLevel) {
        this.itemLevel = itemLevel;
    }
}
