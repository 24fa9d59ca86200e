/*
 * A process-wide flag, volatile so that a write on one thread is seen by readers on others.
 */
package app.ringer

/** True from a ring command until the ringer screen closes, so one ring shows one screen. */
object RingerState {
    @JvmField
    @Volatile
    var isRinging = false
}
