/*
 * Pairs a display name with the type code a filter uses; the constructor sets both.
 */
package com.garvetra.app_brand.ui.client.mine.model;

import java.io.Serializable;

/**
 * An earnings type the user can filter by.
 */
public class EarningsTypeModel implements Serializable {
    private String typeName;
    private String type;

    public EarningsTypeModel(String typeName, String type) {
        this.typeName = typeName;
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getType() {
        return type;
    }

    /**
     * Only the code can change after construction; the display name stays fixed.
     */
    public void setType(String type) {
        this.type = type;
    }
}
