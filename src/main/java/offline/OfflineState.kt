package offline

/** State of the offline screen's retry; null before the first retry. */
sealed interface OfflineState

/** The retry is checking the stored login against the server: the retry button shows a spinner. */
data object Connected : OfflineState

/** The server accepts the stored login: open the map screen. */
data object OpenLocation : OfflineState

/** No login is stored: open the login screen. */
data object OpenLogin : OfflineState

/** The server is still out of reach (or refused the check): stay, with its message. */
data class StillOffline(val message: String?) : OfflineState
