/*
 * Shows an activity that can appear over the lock screen and plays the default alarm sound at full
 * ring volume for a set time. onCreate loads the ringtone and shows RingerScreen. The companion
 * ringForDuration must then be called with the activity: it saves the ringer mode and ring volume,
 * forces normal mode at maximum volume, plays, waits and finishes. onDestroy stops playback,
 * restores whatever was saved, and clears RingerState.isRinging.
 */
package app.onloc.android.ui.ringer

import android.content.Context
import android.media.AudioManager
import android.media.Ringtone
import android.media.RingtoneManager
import android.os.Bundle
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import kotlinx.coroutines.delay
import app.ringer.RingerState

class RingerActivity : ComponentActivity() {
    private var ringtone: Ringtone? = null
    /**
     * These stay null until ringForDuration runs, so onDestroy restores only values that were
     * actually changed.
     */
    private var savedRingerMode: Int? = null
    private var savedStreamVolume: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // These let the activity show over the lock screen and wake the display when started.
        setShowWhenLocked(true)
        setTurnScreenOn(true)
        val ringtoneUri = Settings.System.DEFAULT_ALARM_ALERT_URI
        ringtone = RingtoneManager.getRingtone(applicationContext, ringtoneUri)
        setContent {
            RingerScreen()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ringtone?.stop()
        val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        savedRingerMode?.let {
            audioManager.setRingerMode(it)
        }
        savedStreamVolume?.let {
            audioManager.setStreamVolume(AudioManager.STREAM_RING, it, 0)
        }
        RingerState.isRinging = false
    }

    companion object {
        suspend fun ringForDuration(activity: RingerActivity, durationMs: Long) {
            val audioManager = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            val originalMode = audioManager.ringerMode
            // The mode and volume are saved before anything changes, so onDestroy can put both
            // back.
            activity.savedRingerMode = originalMode
            val originalVolume = audioManager.getStreamVolume(AudioManager.STREAM_RING)
            activity.savedStreamVolume = originalVolume
            audioManager.ringerMode = AudioManager.RINGER_MODE_NORMAL
            val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_RING)
            audioManager.setStreamVolume(AudioManager.STREAM_RING, maxVolume, 0)
            activity.ringtone?.play()
            // This suspends without blocking. If the caller's coroutine is cancelled here, finish
            // is skipped.
            delay(durationMs)
            activity.finish()
        }
    }
}
