// Stand-in for the Tencent LiteAV SDK (not served): the audio effect settings of the pusher; kept, but there is no audio path to apply them to.
package com.tencent.liteav.audio;

public class TXAudioEffectManager {
    private int voiceCaptureVolume = 100;

    public void setVoiceCaptureVolume(int volume) {
        voiceCaptureVolume = volume;
    }

    public int getVoiceCaptureVolume() {
        return voiceCaptureVolume;
    }
}
