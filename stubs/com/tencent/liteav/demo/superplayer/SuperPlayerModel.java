// Stand-in for the Tencent LiteAV super player kit (not served): what to play.
package com.tencent.liteav.demo.superplayer;

public class SuperPlayerModel {
    public String url = "";
    public String title = "";
}
