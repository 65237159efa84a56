// Stand-in for the iFlytek speech SDK (not served): no sound is made; a text is "spoken" at once and
// the listener hears begin, progress and completion on the main thread.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {
    private static SpeechSynthesizer synthesizer;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> parameters = new HashMap<>();
    private Runnable speaking;

    private SpeechSynthesizer(InitListener initListener) {
        if (initListener != null) {
            handler.post(() -> initListener.onInit(0));
        }
    }

    public static synchronized SpeechSynthesizer createSynthesizer(Context context, InitListener initListener) {
        if (synthesizer == null) {
            synthesizer = new SpeechSynthesizer(initListener);
        }
        return synthesizer;
    }

    /**
     * The value is kept but never read, so it changes nothing here; in the iFlytek SDK such
     * parameters shape the speech, for example its voice and speed.
     */
    public boolean setParameter(String key, String value) {
        parameters.put(key, value);
        return true;
    }

    /** A new text ends the one still being spoken. */
    public int startSpeaking(String text, SynthesizerListener listener) {
        stopSpeaking();
        speaking = new Runnable() {
            @Override
            public void run() {
                speaking = null;
                if (listener != null) {
                    int length = text == null ? 0 : text.length();
                    listener.onSpeakBegin();
                    listener.onSpeakProgress(100, 0, length);
                    listener.onCompleted(null);
                }
            }
        };
        handler.post(speaking);
        return 0;
    }

    public boolean isSpeaking() {
        return speaking != null;
    }

    public void stopSpeaking() {
        if (speaking != null) {
            handler.removeCallbacks(speaking);
            speaking = null;
        }
    }
}
