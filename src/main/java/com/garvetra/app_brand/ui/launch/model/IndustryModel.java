/*
 * A pickable entry with an id, a name, an image and a selection flag that a list can flip in
 * place.
 */
package com.garvetra.app_brand.ui.launch.model;

import java.io.Serializable;

/**
 * A hobby or industry the user can pick at sign-up; checked marks the picked ones.
 */
public class IndustryModel implements Serializable {
    private String id;
    private String name;
    private String imagePath;
    /**
     * Starts false; isChecked, setChecked and toggle all read or write this one flag.
     */
    private boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImagePath() {
        return imagePath;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Flips the flag, so two calls return it to where it started.
     */
    public void toggle() {
        checked = !checked;
    }
}
