/*
 * Holds the credentials from the getOssToken reply. It has only getters, so its fields are set by
 * whatever maps the reply onto them and cannot be changed through this class.
 */
package com.garvetra.app_brand.http.upload;

import java.io.Serializable;

/**
 * Temporary OSS credentials for uploading files.
 */
public class ImageOssBean implements Serializable {
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String bucketName;
    /**
     * Kept as the text the server sends; nothing here parses it or checks it against the current
     * time.
     */
    private String expiration;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getExpiration() {
        return expiration;
    }
}
