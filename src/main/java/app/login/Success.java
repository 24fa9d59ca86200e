package app.login;

/**
 * Marker state with no data. Use the one shared INSTANCE.
 */
public final class Success extends UiState {
    public static final Success INSTANCE = new Success();
}
