/*
 * Stateless UI state used through its single INSTANCE; LoginViewModel starts in it.
 */
package app.login;

public final class Idle extends UiState {
    public static final Idle INSTANCE = new Idle();
}
