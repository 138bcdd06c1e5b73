// Stand-in for the Baidu TTS SDK's SpeechSynthesizer: keeps the credentials; there is no speech engine.
package com.baidu.tts.client;

public class SpeechSynthesizer {
    private static final SpeechSynthesizer INSTANCE = new SpeechSynthesizer();
    private String appId, apiKey, secretKey;

    public static SpeechSynthesizer getInstance() {
        return INSTANCE;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setApiKey(String apiKey, String secretKey) {
        this.apiKey = apiKey;
        this.secretKey = secretKey;
    }
}
