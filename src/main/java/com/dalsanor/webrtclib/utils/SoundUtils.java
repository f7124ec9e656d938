package com.dalsanor.webrtclib.utils;

import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.media.ToneGenerator;

/**
 * Call tones: the phone's ringtone for an incoming call, the ringback tone while calling out.
 */
public class SoundUtils {

    private static SoundUtils instance;

    private Ringtone ringtone;
    private ToneGenerator toneGenerator;

    public static synchronized SoundUtils getInstance() {
        if (null == instance) {
            instance = new SoundUtils();
        }
        return instance;
    }

    /**
     * Stops any tone already playing first, so only one tone plays at a time.
     *
     * @param incoming true rings with the ringtone (Utils.context must be set); false plays the
     *                 ringback tone on the voice-call stream
     */
    public synchronized void playRing(boolean incoming) {
        stopRing();
        if (incoming) {
            ringtone = RingtoneManager.getRingtone(Utils.context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
            if (null != ringtone) {
                ringtone.play();
            }
        } else {
            toneGenerator = new ToneGenerator(AudioManager.STREAM_VOICE_CALL, ToneGenerator.MAX_VOLUME);
            toneGenerator.startTone(ToneGenerator.TONE_SUP_RINGTONE);
        }
    }

    public synchronized void stopRing() {
        if (null != ringtone) {
            ringtone.stop();
            ringtone = null;
        }
        if (null != toneGenerator) {
            toneGenerator.stopTone();
            toneGenerator.release();
            toneGenerator = null;
        }
    }
}
