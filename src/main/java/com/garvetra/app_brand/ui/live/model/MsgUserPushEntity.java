package com.garvetra.app_brand.ui.live.model;

import java.util.List;

/**
 * A pushed notice that a live started, with the play urls of its stream.
 */
public class MsgUserPushEntity {
    private Msg msg;

    public Msg getMsg() {
        return msg;
    }

    public static class Msg {
        private List<PlayUrl> playUrls;

        public List<PlayUrl> getPlayUrls() {
            return playUrls;
        }
    }

    public static class PlayUrl {
        private String playUrl;

        public String getPlayUrl() {
            return playUrl;
        }
    }
}
