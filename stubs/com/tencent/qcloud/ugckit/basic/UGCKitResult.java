// Stand-in for Tencent UGCKit (not served): the result a record/edit screen hands back (video and cover paths, duration, code).
package com.tencent.qcloud.ugckit.basic;

import java.io.Serializable;

public class UGCKitResult implements Serializable {
    public int errorCode;
    public int retCode;
    public String descMsg;
    public String outputPath;
    public String coverPath;
    public long duration;
    public boolean isPublish;
}
