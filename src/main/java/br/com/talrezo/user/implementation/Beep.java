/*
 * Plays one of three short notification tones, given as an id from 0 to 2. The id is mapped to a
 * raw resource and played on a new thread. Each call builds its own SoundPool, loads the sound,
 * plays it once the load finishes and then releases the pool a second later. playBeep returns
 * before any sound is heard.
 */
package br.com.talrezo.user.implementation;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.SparseIntArray;

import br.com.talrezo.user.posplug.R;

public class Beep {

    public static final int POSBEEP_OK = 0x00000000;
    public static final int POSBEEP_WARN = 0x00000001;
    public static final int POSBEEP_ERROR = 0x00000002;

    /**
     * Static, and filled once by the initializer below, so all instances share the same
     * id-to-resource mapping.
     */
    private static final SparseIntArray beepMap = new SparseIntArray();
    private Context mContext;

    static {
        beepMap.append(POSBEEP_OK, R.raw.posbeep_ok);
        beepMap.append(POSBEEP_WARN, R.raw.posbeep_warn);
        beepMap.append(POSBEEP_ERROR, R.raw.posbeep_err);
    }

    public Beep(Context context) {
        mContext = context;
    }

    public int playBeep(int id) {
        // Only the upper bound is checked, so -8 is returned for any id above 2.
        if (id > POSBEEP_ERROR) {
            return -8;
        }

        new Thread(new BeepThread(beepMap.get(id))).start();

        return 0;
    }

    private class BeepThread implements Runnable {
        private int id;
        private boolean midiaCarregada = false;

        BeepThread(int id) {
            this.id = id;
        }

        @SuppressWarnings("deprecation")
        private SoundPool buildSoundPool() {
            new AudioAttributes.Builder()
                    .setLegacyStreamType(AudioManager.STREAM_NOTIFICATION);

            // The pool allows up to 3 simultaneous streams on the music stream, with sample-rate
            // quality 0.
            return new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
        }

        @Override
        public void run() {
            SoundPool sp = buildSoundPool();

            sp.load(mContext, id, 1);

            // Playback starts at half volume on both channels, priority 1, no loop and normal
            // rate.
            sp.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(final SoundPool soundPool, int sampleId, int status) {
                    try {
                        soundPool.play(sampleId, 0.5f, 0.5f, 1, 0, 1f);
                    } catch (Exception e) {
                        Log.d("BeepThread", "Error on beep: " + e.getMessage());
                    } finally {
                        // The release is posted to the main looper 1000 ms later, even when play
                        // threw, so every pool created by run is released.
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                soundPool.release();
                            }
                        }, 1000);
                    }
                }
            });
        }
    }
}
