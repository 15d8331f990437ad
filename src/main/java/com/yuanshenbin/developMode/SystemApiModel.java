package com.yuanshenbin.developMode;

/** One API host a developer can switch to: its name and its base address. */
public class SystemApiModel {

    private String name;
    private String url;

    public SystemApiModel() {
    }

    public SystemApiModel(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
