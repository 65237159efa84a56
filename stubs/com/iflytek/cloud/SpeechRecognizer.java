// Stand-in for the iFlytek speech SDK (not served): there is no recogniser, so a dictation begins,
// hears nothing and ends with an error, on the main thread.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {
    /** The error a dictation ends with: no speech could be recognised. */
    public static final int ERROR_NO_SPEECH = 10118;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> parameters = new HashMap<>();
    private Runnable listening;

    private SpeechRecognizer(InitListener initListener) {
        if (initListener != null) {
            handler.post(() -> initListener.onInit(0));
        }
    }

    public static SpeechRecognizer createRecognizer(Context context, InitListener initListener) {
        return new SpeechRecognizer(initListener);
    }

    /**
     * The value is kept but never read, so it changes nothing here; in the iFlytek SDK such
     * parameters shape the next dictation, for example its language.
     */
    public boolean setParameter(String key, String value) {
        parameters.put(key, value);
        return true;
    }

    public int startListening(RecognizerListener listener) {
        cancel();
        listening = new Runnable() {
            @Override
            public void run() {
                listening = null;
                listener.onBeginOfSpeech();
                listener.onEndOfSpeech();
                listener.onError(new SpeechError(ERROR_NO_SPEECH, "没有听到说话（本机没有语音识别服务）"));
            }
        };
        handler.post(listening);
        return 0;
    }

    public boolean isListening() {
        return listening != null;
    }

    public void cancel() {
        if (listening != null) {
            handler.removeCallbacks(listening);
            listening = null;
        }
    }
}
