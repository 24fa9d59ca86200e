package app.login;

/**
 * State of the login screen (LoginViewModel.uiState): Idle, Loading, Success or ErrorState.
 */
public abstract class UiState {
}
