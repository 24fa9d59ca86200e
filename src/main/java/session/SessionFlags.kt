/*
 * Starts false; a new collector gets the current value at once.
 */
package session

import kotlinx.coroutines.flow.MutableStateFlow

/** Whether a login is stored for this session: the login job sets it, logging out clears it. */
object SessionFlags {
    @JvmField
    val loggedIn = MutableStateFlow(false)
}
