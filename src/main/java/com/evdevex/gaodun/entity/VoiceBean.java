package com.evdevex.gaodun.entity;

/**
 * Voice of a chat row: URL and length in seconds.
 */
public class VoiceBean {
    private String voiceUrl;
    /**
     * voiceLength stays a String; parse it before using it as a number of seconds.
     */
    private String voiceLength;

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public String getVoiceLength() {
        return voiceLength;
    }

    public void setVoiceLength(String voiceLength) {
        this.voiceLength = voiceLength;
    }
}
