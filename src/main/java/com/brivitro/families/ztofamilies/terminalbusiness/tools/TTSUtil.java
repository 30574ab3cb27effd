/*
 * Manages one shared TextToSpeech engine. speak creates it lazily and holds text in mPending until
 * the engine's init callback reports success. The callback then sets the language and speaks the
 * held text in order, after which new text goes straight to the engine queue. shutdownTTS drops
 * held text and releases the engine, so the next speak builds a new one. mPending also serves as
 * the lock that guards both itself and mReady.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.tools;

import android.speech.tts.TextToSpeech;

import com.brivitro.families.ztofamilies.AppComponentProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 文字转语音
 */

public class TTSUtil {
    /**
     * Non-null from initTTS until shutdownTTS clears it, and speak uses it to decide whether to
     * build an engine.
     */
    private static TextToSpeech mTts;
    /**
     * True only after a successful init, and false again after a new initTTS or shutdownTTS.
     */
    private static boolean mReady;
    private static final List<String> mPending = new ArrayList<>();

    public static void initTTS() {
        // Setup finishes asynchronously in onInit, and the language is set only when it reports
        // SUCCESS. Until then, a new engine holds the words back.
        synchronized (mPending) {
            mReady = false;
        }
        mTts = new TextToSpeech(AppComponentProvider.getContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    int result = mTts.setLanguage(Locale.CHINA);
                    synchronized (mPending) {
                        mReady = true;
                        // Flushing while holding the lock keeps speak from slipping newer text
                        // ahead of older held text.
                        for (String w : mPending) {
                            mTts.speak(w, TextToSpeech.QUEUE_ADD, null, null);
                        }
                        mPending.clear();
                    }
                }
            }
        });
    }

    public static void shutdownTTS() {
        if (mTts != null) {
            synchronized (mPending) {
                mReady = false;
                mPending.clear();
            }
            // mReady is cleared under the lock before the engine is shut down, so a concurrent
            // speak queues its text instead of using this engine.
            mTts.shutdown();
            mTts = null;
        }
    }

    /**
     * 播放文字，加入播放队列
     *
     * @param words
     */
    public static void speak(String words) {
        if (mTts == null) {
            initTTS();
        }
        synchronized (mPending) {
            if (!mReady) {
                mPending.add(words);
                return;
            }
        }
        // This runs only when the ready check saw true, and it speaks outside the lock.
        mTts.speak(words, TextToSpeech.QUEUE_ADD, null, null);
    }

}
