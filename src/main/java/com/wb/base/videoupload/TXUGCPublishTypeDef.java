package com.wb.base.videoupload;

/** Types of a video publish. */
public class TXUGCPublishTypeDef {

    /** The outcome: retCode 0 on success, else descMsg says why; the video's id and addresses. */
    public static class TXPublishResult {
        public int retCode;
        public String descMsg;
        public String videoId;
        public String videoURL;
        public String coverURL;
    }
}
