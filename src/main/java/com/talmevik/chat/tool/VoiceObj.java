/*
 * Holds a voice clip's URL and length, both as strings; each getter turns a null value into an
 * empty string, so reads never return null.
 */
package com.talmevik.chat.tool;

//音频
public class VoiceObj
{

    public VoiceObj(){}
    private String voiceUrl,voiceLength;
    public String getVoiceUrl()
    {
        return voiceUrl==null||voiceUrl.length()==0 ? "" : voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl)
    {
        this.voiceUrl = voiceUrl;
    }

    public String getVoiceLength()
    {
        return voiceLength==null||voiceLength.length()==0 ? "" : voiceLength;
    }

    public void setVoiceLength(String voiceLength)
    {
        this.voiceLength = voiceLength;
    }

}
