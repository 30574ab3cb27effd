/*
 * Plays short feedback sounds through one SoundPool held by an eagerly created singleton.
 * playMusic maps a type constant to a raw resource and loads it, and playback starts from the
 * load-complete callback. Asking again for the type already loaded plays it at once without
 * reloading. All playback is skipped while the cached MARKET_VOICE flag is false, and
 * releaseSoundPool clears the cached sample so the next request reloads.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.tools;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

import com.brivitro.families.ztofamilies.CacheStore;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.app.SophixStubApplication;

public class MediaPlayUtil {

    private SoundPool mSoundPool;
    private int mSoundId;
    private int mStreamID;
    public AudioManager audioManager;
    public static final int    TYPE_SOUND_1 = 1;
    public static final int    TYPE_SOUND_2 = 2;
    public static final int    TYPE_SOUND_3 = 3;
    public static final int    TYPE_SOUND_4 = 4;
    public static final int    TYPE_SOUND_5 = 5;
    public static final int    TYPE_SOUND_6 = 6;
    public static final int    TYPE_SOUND_7 = 7;
    /**
     * No TYPE_SOUND constant is 0, so the first playMusic call always takes the loading path.
     */
    private int mCurrentType=0;//0 初始状态

    private static MediaPlayUtil mediaPlayUtil = new MediaPlayUtil();


    public static MediaPlayUtil getInstance() {
        return mediaPlayUtil;
    }

    private void play() {
        if (mSoundPool != null) {
            float currVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            //最大音量
            float maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            //当前音量占最大音量比例，该值应该在0 —— 1
            float value = currVolume / maxVolume;
            // Volume follows the music stream, so a level of 6 out of 15 gives 0.4 for both
            // channels. Priority is 16, loop 0 plays the sound once and rate 1 is normal speed.
            mStreamID = mSoundPool.play(mSoundId, value, value, 16, 0, 1);
        }
    }

    private void onSoundLoaded(SoundPool soundPool, int sampleId, int status) {
        // Status 0 means the load succeeded. Matching mSoundId ignores completions for samples
        // that a later request has already replaced.
        if (status == 0 && sampleId == mSoundId) {
            play();
        }
    }

    public void createSoundPoolIfNeeded() {
        if (mSoundPool == null) {
            // SoundPool.Builder and AudioAttributes need API 21, so older devices use the
            // deprecated constructor with the same 16-stream limit.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                AudioAttributes attributes = new AudioAttributes.Builder()
                                                     .setUsage(AudioAttributes.USAGE_MEDIA)
                                                     .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                                     .build();

                mSoundPool = new SoundPool.Builder()
                                     .setMaxStreams(16)// 传入音频数量
                                     .setAudioAttributes(attributes)// 设置音频
                                     .build();
            } else {
                mSoundPool = new SoundPool(16,
                                            AudioManager.STREAM_MUSIC,
                                            0);
            }

        }
        // Runs even when the pool already exists, so calling this method also restores
        // audioManager, which play needs.
        audioManager = (AudioManager) SophixStubApplication.appContext.getSystemService(Context.AUDIO_SERVICE);
    }

    public void playMusic(int type) {

        // Defaults to true, so sounds play until MARKET_VOICE is stored as false.
        if (CacheStore.getInstance().getBoolean("MARKET_VOICE",true)){
            if (type!=mCurrentType){
                int music;
                switch (type) {
                               case TYPE_SOUND_1:
                                   music = R.raw.voice_one;
                                   break;
                               case TYPE_SOUND_2:
                                   music = R.raw.noscan;
                                   break;
                               case TYPE_SOUND_3:
                                   music = R.raw.nonumber;
                                   break;
                               case TYPE_SOUND_4:
                                   music = R.raw.voice_two;
                                   break;
                               case TYPE_SOUND_5:
                                   music = R.raw.success_sound;
                                   break;
                               case TYPE_SOUND_6:
                                   music = R.raw.oscan;
                                   break;
                               case TYPE_SOUND_7:
                                   music = R.raw.niscan;
                                   break;
                               // An unknown type returns before mCurrentType changes, leaving the
                               // loaded sample intact.
                               default:
                                   return;
                           }
                mCurrentType=type;
                if (null == mSoundPool) {
                         createSoundPoolIfNeeded();
                     }
                // The previous sample is unloaded before each load, so the pool holds only one
                // sample from this class at a time.
                mSoundPool.unload(mSoundId);
                mSoundId = mSoundPool.load(SophixStubApplication.appContext,music, 1);
                // load is asynchronous, so playback starts in onSoundLoaded rather than here.
                mSoundPool.setOnLoadCompleteListener((soundPool, sampleId, status) -> onSoundLoaded(soundPool,sampleId,status));

            }else {
                play();
            }
        }

    }

    public void releaseSoundPool() {
        if (mSoundPool!=null){
            mSoundPool.autoPause();
            mSoundPool.unload(mSoundId);
            mSoundPool.release();
            mSoundPool = null;
            audioManager =null;
            // Resetting to 0 makes the next playMusic recreate the pool and reload. Otherwise a
            // matching type would reach play, which does nothing while the pool is null.
            mCurrentType=0;
        }
    }
}
