/*
 * Full-screen dialog that captures speech with the iFlytek SpeechRecognizer and passes the
 * recognised text to a DictationListener. Recognition starts in the constructor. Each result is
 * parsed and added to speechText, and the final result either goes to the listener or puts the
 * dialog into a retry state. Tapping the tip text in that state starts a fresh recognizer through
 * restartRecognition. Showing the dialog again with autoStart set does the same. dismiss cancels
 * the recognizer and sets it to null, and show uses that null to tell a stopped session from a
 * running one.
 */
package com.bravevel.driver.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechUtility;
import com.bravevel.driver.R;
import com.bravevel.driver.module.main.duty.XfJsonParser;
import com.bravevel.utils.DisplayUtil;
import com.bravevel.utils.ToastUtil;
import com.bravevel.view.dialog.ExSweetAlertDialog;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The dialog itself is the click listener for the tip text and the close button, and contentView
 * comes from the layout passed to the superclass.
 */
public class VoiceDictationDialog extends ExSweetAlertDialog {

    private TextView tipText;
    private ImageView loadingIcon, retryIcon;
    private Button closeButton;
    private SpeechRecognizer recognizer;
    private DictationListener listener;
    /**
     * Keyed by each result's sn field. parseResult clears it before returning, so between calls it
     * is always empty.
     */
    private HashMap<String, String> resultMap = new LinkedHashMap();
    /**
     * Holds the text gathered during one recognition session. startRecognition clears it and every
     * onResult call appends to it.
     */
    private StringBuilder speechText = new StringBuilder();
    /**
     * Only showRetryState sets this and only restartRecognition clears it. While it is false, taps
     * on the tip text do nothing.
     */
    private boolean retryPending;
    /**
     * 再次显示（关闭时已停止识别）时自动重新开始识别
     */
    private boolean autoStart;
    private Context context;


    /**
     * Sizes the dialog to the full screen width and to the screen height minus the status bar.
     * Recognition then begins as soon as the dialog is built, before show is called.
     */
    public VoiceDictationDialog(Context context, DictationListener dictationListener) {
        super(context, R.layout.dialog_dictation);
        this.context = context;
        listener = dictationListener;
        ButterKnife.bind(this, contentView);
        setWidth(DisplayUtil.getScreenWidth(context));
        setHeight(DisplayUtil.getScreenHeight(context) - DisplayUtil.getStatusBarHeight(context));
        initViews();
        startRecognition();
    }


    private void initViews() {
        retryIcon= (ImageView) contentView.findViewById(R.id.iv_dictation_retry);
        loadingIcon= (ImageView) contentView.findViewById(R.id.iv_dictation_load);
        tipText= (TextView) contentView.findViewById(R.id.tv_dictation_start_tip);
        closeButton= (Button) contentView.findViewById(R.id.dictation_close);
        closeButton.setOnClickListener(this);
        tipText.setOnClickListener(this);
        // Plays the loading image as an animated GIF and caches its source data on disk.
        Glide.with(context).load(R.drawable.dictation_gif_load).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(loadingIcon);
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_dictation_start_tip:
                // Taps are ignored while a session is running. The tip text works as a restart
                // button only after showRetryState has set retryPending.
                if (retryPending) {
                    restartRecognition();
                }
                break;
            case R.id.dictation_close:
                // The isListening check only gates the log and this explicit stop. dismiss below
                // calls stopRecognition in every case, so a recognizer that is not listening is
                // still cancelled there.
                if (recognizer != null && recognizer.isListening()) {
                    Log.v("VoiceDictationDialog", "isListening: " + recognizer.isListening());
                    stopRecognition();
                }
                dismiss();
                break;
        }

    }

    /**
     * 开启语音识别
     */
    private void startRecognition() {
        // Clearing first keeps text from an earlier session out of the new result.
        speechText.setLength(0);
        Log.v("VoiceDictationDialog", "startVoiceWindow : ");
        // A new recognizer is created on every start. stopRecognition later sets the field to
        // null, which show relies on.
        this.recognizer = SpeechRecognizer.createRecognizer(this.context, null);
        if (SpeechUtility.getUtility() == null) {
            Log.v("VoiceDictationDialog", "startVoiceWindow : getUtility() == null");
        }
        // If creation returns null, only a log line is written and no listener callback follows.
        if (recognizer == null) {
            Log.v("VoiceDictationDialog", "startVoiceWindow : mIat == null");
        } else {
            // Cloud dictation of Mandarin Chinese, with results returned as JSON so that
            // parseResult can read them.
            recognizer.setParameter("domain", "iat");
            recognizer.setParameter("language", "zh_cn");
            recognizer.setParameter("accent", "mandarin");

            recognizer.setParameter("engine_type", "cloud");
            recognizer.setParameter("result_type", "json");
            // Endpoint timeouts in milliseconds: 3000 ms of silence before speech begins, or 2000
            // ms of silence after speech ends, closes the session.
            recognizer.setParameter("vad_bos", "3000");
            recognizer.setParameter("vad_eos", "2000");
            recognizer.setParameter("asr_ptt", "0");

            RecognizerListener recognizerListener = new RecognizerListener() {
                @Override
                public void onVolumeChanged(int i, byte[] bytes) {
                    Log.v("VoiceDictationDialog", "onBeginOfSpeech: speechtext=" + VoiceDictationDialog.this.speechText.toString());
                }

                @Override
                public void onBeginOfSpeech() {
                    Log.v("VoiceDictationDialog", "onBeginOfSpeech");
                }

                @Override
                public void onEndOfSpeech() {
                    Log.v("VoiceDictationDialog", "onBeginOfSpeech");
                }

                @Override
                public void onResult(RecognizerResult result, boolean over) {
                    Log.v("VoiceDictationDialog", " onResult: over=" + over);
                    // Every result is appended, the final one too. The final call then delivers the
                    // gathered text, or shows retry if none was gathered.
                    VoiceDictationDialog.this.speechText.append(VoiceDictationDialog.this.parseResult(result));
                    if (!over) {
                        showListeningState();
                    } else if (TextUtils.isEmpty(VoiceDictationDialog.this.speechText.toString())) {
                        showRetryState();
                    } else {
                        // finish is always true here, because this branch is reached only when
                        // over is true and speechText is non-empty.
                        if (listener != null) {
                            listener.onDictationResult(VoiceDictationDialog.this.speechText.toString(), over);
                        }
                    }

                }

                @Override
                public void onError(SpeechError error) {
                    Log.v("VoiceDictationDialog", " onError:" + error.getErrorDescription());
                    // An error ends the session in the retry state. The engine's description is
                    // both logged and shown as a toast.
                    showRetryState();
                    ToastUtil.getInstance().show(error.getErrorDescription());
                }

                @Override
                public void onEvent(int i, int i1, int i2, Bundle bundle) {
                    Log.v("VoiceDictationDialog", " onEvent:" + i + ", " + i1 + ", " + i2);

                }
            };
            recognizer.startListening(recognizerListener);
        }

    }


    /**
     * The text comes from XfJsonParser.parseIatResult, and the JSON is parsed a second time only
     * to read sn as the map key. The map is cleared before returning, so the loop visits just the
     * entry put here. For example, sn "2" with text "hello" returns "hello". If parsing fails, sn
     * stays null and the text is still stored and returned under a null key, which LinkedHashMap
     * allows.
     */
    private String parseResult(RecognizerResult recognizerResult) {
        String str = XfJsonParser.parseIatResult(recognizerResult.getResultString());
        String sn = null;

        try {
            JSONObject jsonObject = new JSONObject(recognizerResult.getResultString());
            sn = jsonObject.optString("sn");
            Log.v("VoiceDictationDialog", " sn=" + sn);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        resultMap.put(sn, str);

        StringBuffer sb = new StringBuffer();
        for (String key : resultMap.keySet()) {
            String itemStr = resultMap.get(key);
            sb.append(itemStr);
            Log.v("VoiceDictationDialog", " key=" + key);
        }
        resultMap.clear();
        return sb.toString();
    }

    /**
     * Read only by show. It does not affect the session started by the constructor.
     */
    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }

    @Override
    public void show() {
        super.show();
        if (autoStart && recognizer == null) {
            restartRecognition();
        }
    }

    @Override
    public void dismiss() {
        // Every dismissal cancels recognition, including the close-button path, so each later
        // session needs a new recognizer.
        super.dismiss();
        stopRecognition();
    }

    /**
     * Used while partial results arrive: the loading image is hidden and the retry icon is shown.
     * The close button becomes INVISIBLE, so it still takes up layout space but cannot be tapped.
     */
    private void showListeningState() {
        tipText.setText("语音识别中");
        retryIcon.setVisibility(View.VISIBLE);
        loadingIcon.setVisibility(View.GONE);
        closeButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Reached from a final result with no text or from an error. It makes the tip text a restart
     * button and shows the close button again.
     */
    private void showRetryState() {
        retryPending = true;
        tipText.setText("重新开始");
        retryIcon.setVisibility(View.VISIBLE);
        loadingIcon.setVisibility(View.GONE);
        closeButton.setVisibility(View.VISIBLE);
    }

    /**
     * Asks startRecognition for a new session first, then resets the views to the speak prompt
     * with the loading animation.
     */
    private void restartRecognition() {
        retryPending = false;
        startRecognition();
        tipText.setText("语音已开启，请说话");
        retryIcon.setVisibility(View.GONE);
        loadingIcon.setVisibility(View.VISIBLE);
        closeButton.setVisibility(View.VISIBLE);
    }


    /**
     * 结束等待语音输入
     */
    public void stopRecognition() {
        // Once the field is null, further calls do nothing. Setting it to null is what lets show
        // start a later session.
        if (recognizer != null) {
            recognizer.cancel();
            recognizer = null;
        }
    }

    /**
     * Called at most once per session, only with non-empty text, and then with finish set to true.
     */
    public interface DictationListener {
        void onDictationResult(String text, boolean finish);
    }





}
