package launch

/** What the start screen (MainActivity) shows or opens, from the stored login and the server's answer. */
sealed interface StartState

/** The check is still running: the start screen shows the loading content. */
data object Waiting : StartState

/** No login is stored: open the login screen. */
data object ShowLogin : StartState

/** The server accepts the stored login: open the map screen. */
data object ShowLocation : StartState

/** The server could not be reached: open the offline screen. */
data object ShowOffline : StartState
