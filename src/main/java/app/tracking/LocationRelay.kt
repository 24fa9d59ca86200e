/*
 * Volatile slot for the callback that takes this device's fixes; null means no one is listening.
 */
package app.tracking

/** Holds the map screen's receiver of this device's fixes (app.session.SettingsCallback id 2), if it is open. */
object LocationRelay {
    @JvmField
    @Volatile
    var receiver: ((Any?) -> Any?)? = null
}
