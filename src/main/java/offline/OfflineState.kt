package offline

/** State of the offline screen's retry; null while the server is out of reach. */
sealed interface OfflineState

/** The retry is checking the stored login against the server: the retry button shows a spinner. */
data object Connected : OfflineState

/** The server accepts the stored login: open the map screen. */
data object OpenLocation : OfflineState

/** No login is stored: open the login screen. */
data object OpenLogin : OfflineState
