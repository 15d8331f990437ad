// Stand-in for Tencent UGCKit (not served): a chosen background music track.
package com.tencent.qcloud.ugckit.module.record;

import java.io.Serializable;

public class MusicInfo implements Serializable {
    public String path;
    public String name;
    public int position = -1;
}
