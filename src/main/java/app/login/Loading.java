/*
 * Stateless UI state meant to be used through its single shared INSTANCE.
 */
package app.login;

public final class Loading extends UiState {
    public static final Loading INSTANCE = new Loading();
}
