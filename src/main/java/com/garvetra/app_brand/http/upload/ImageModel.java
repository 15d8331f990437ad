package com.garvetra.app_brand.http.upload;

import java.io.Serializable;

/**
 * An uploaded file as the server stores it: accessPath is the address to show it from.
 */
public class ImageModel implements Serializable {
    private String accessPath;
    private String fileName;

    public String getAccessPath() {
        return accessPath;
    }

    public String getFileName() {
        return fileName;
    }
}
