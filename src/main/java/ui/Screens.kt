/*
 * Builds the Compose content of the start, login and offline activities. Each screen takes its
 * view model from viewModel(), collects the view model's state flow, and passes both the value and
 * the State to Navigation. Navigation runs a NavigationEffect branch again whenever the value
 * changes. The Body helpers run Java bodies with the current Composer and change flags 0, passing
 * along the caller's receiver when the body takes one. The login screen also ties server discovery
 * to the lifecycle owner and lists the servers found in a dialog that writes the chosen one into
 * the address field.
 */
package ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.composeui.DialogContentLambda
import app.core.BranchingLambda
import app.core.DispatchLambda
import app.core.LambdaHandler
import app.login.ErrorState
import app.login.Loading
import app.login.LoginFieldContent
import app.login.LoginViewModel
import app.login.ValidateLoginAction
import app.onloc.android.R
import app.onloc.permissions.PasswordField
import app.session.ButtonContent
import app.session.NavigationEffect
import app.session.ServerDiscovery
import kotlinx.coroutines.CoroutineScope
import launch.StartViewModel
import launch.Waiting
import offline.Connected
import offline.OfflineViewModel

/**
 * The contents of the start, login and offline activities. The pieces they are built from are
 * Java-compiled composable bodies (DispatchLambda, LoginFieldContent, ButtonContent,
 * DialogContentLambda) and the navigation effects of NavigationEffect.
 */
object Screens {
    /** MainActivity: the title, the loading content while the stored login is checked, then routing. */
    @JvmField
    val mainContent: @Composable () -> Unit = { StartScreen() }

    /** LoginActivity: address, username and password, the found-servers dialog, and the login. */
    @JvmField
    val loginContent: @Composable () -> Unit = { LoginScreen() }

    /** OfflineActivity: the offline message and the retry button. */
    @JvmField
    val offlineContent: @Composable () -> Unit = { OfflineScreen() }
}

/** Runs a Java-compiled composable body `(Composer, Int)` in its own group. */
@Composable
private fun Body(body: (Any?, Any?) -> Any?) {
    // Change flags 0 mark every input as uncertain; StaticContentLambda, for one, then always
    // draws.
    body(currentComposer, 0)
}

/** Runs a Java-compiled composable body `(scope, Composer, Int)` in its own group. */
@Composable
private fun Body(scope: Any, body: (Any?, Any?, Any?) -> Any?) {
    // scope is the caller's receiver: the RowScope of a Button's content, an
    // AnimatedVisibilityScope, or a Card's ColumnScope.
    body(scope, currentComposer, 0)
}

/** Runs NavigationEffect [branch] whenever [key] changes; it reads [state] and opens the next screen. */
@Composable
private fun Navigation(key: Any?, state: State<*>, branch: Int) {
    // LaunchedEffect cancels the running effect and starts a new one whenever key changes, so each
    // new state gets its own run.
    val context = LocalContext.current
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(key, block = NavigationEffect(context, state, null, branch) as suspend CoroutineScope.() -> Unit)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun StartScreen() {
    // viewModel() returns the same StartViewModel across recompositions and configuration changes,
    // so the check its init starts is not repeated on rotation.
    val viewModel: StartViewModel = viewModel()
    val state = viewModel.state.collectAsState()
    // Waiting opens nothing; ShowLogin, ShowLocation and ShowOffline open their screens.
    Navigation(state.value, state, 2)
    Scaffold(topBar = { TopAppBar(title = { Body(DispatchLambda(4)) }) }) { padding ->
        Box(Modifier.padding(padding)) {
            // Only Waiting shows the loading body; any other state leaves the box empty while
            // Navigation opens the next screen.
            if (state.value == Waiting) {
                Body(DispatchLambda(11))
            }
        }
    }
}

@Composable
private fun LoginScreen() {
    val viewModel: LoginViewModel = viewModel()
    val context = LocalContext.current
    val uiState = viewModel.uiState.collectAsState()
    // ip and username survive rotation and process death through rememberSaveable; the password
    // and the error texts are lost when the activity is recreated.
    val ip = rememberSaveable { mutableStateOf("") }
    val username = rememberSaveable { mutableStateOf("") }
    val password = remember { mutableStateOf("") }
    val ipError = remember { mutableStateOf("") }
    val usernameError = remember { mutableStateOf("") }
    val passwordError = remember { mutableStateOf("") }
    // Rebuilt only for a new view model. It holds the MutableState objects themselves, so it reads
    // the latest text when invoked.
    val validate = remember(viewModel) {
        ValidateLoginAction(viewModel, ip, username, password, ipError, usernameError, passwordError)
    }
    // Success opens the map screen.
    Navigation(uiState.value, uiState, 1)

    // Servers found on the local network, as (host, port); the dialog shows them until it is closed
    // or one is picked.
    val servers = remember { mutableStateListOf<Pair<String, Int>>() }
    // Starts true, so the dialog appears with the first server found. It uses remember, not
    // rememberSaveable, so a recreated activity opens it again.
    val serversDialog = remember { mutableStateOf(true) }
    val lifecycleOwner = LocalLifecycleOwner.current
    // A new lifecycle owner disposes the old discovery and starts another. The block's last
    // expression must be a DisposableEffectResult, hence the cast.
    DisposableEffect(lifecycleOwner) {
        val discovery = ServerDiscovery(context, BranchingLambda(13, lifecycleOwner, servers))
        LambdaHandler(16, discovery).invoke(this) as DisposableEffectResult
    }

    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // An empty error string means no error: isError follows it, and LoginFieldContent reads
        // the same state for the supporting text.
        OutlinedTextField(
            value = ip.value,
            onValueChange = { ip.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Body(DispatchLambda(9)) },
            supportingText = { Body(LoginFieldContent(ipError, 0)) },
            isError = ipError.value.isNotEmpty(),
            singleLine = true
        )
        OutlinedTextField(
            value = username.value,
            onValueChange = { username.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Body(DispatchLambda(10)) },
            supportingText = { Body(LoginFieldContent(usernameError, 1)) },
            isError = usernameError.value.isNotEmpty(),
            singleLine = true
        )
        PasswordField(password.value, { password.value = it }, passwordError.value)
        // The error content animates in while the state is ErrorState and animates out when the
        // state changes.
        AnimatedVisibility(visible = uiState.value is ErrorState) {
            Body(this, ButtonContent(uiState, 1))
        }
        // Disabled during Loading, so no second login starts while one runs.
        Button(
            onClick = { validate.invoke() },
            modifier = Modifier.fillMaxWidth(),
            enabled = uiState.value !is Loading
        ) {
            Body(this, ButtonContent(uiState, 2))
        }
    }

    // The dialog needs both the open flag and at least one server; with an empty list nothing is
    // drawn, although the flag starts true.
    if (serversDialog.value && servers.isNotEmpty()) {
        Dialog(onDismissRequest = { serversDialog.value = false }) {
            Card {
                Body(this, DialogContentLambda(serversDialog, servers, { url: String -> ip.value = url }, 2))
            }
        }
    }
}

@Composable
private fun OfflineScreen() {
    val viewModel: OfflineViewModel = viewModel()
    val state = viewModel.state.collectAsState()
    // OpenLocation opens the map screen and OpenLogin the login screen.
    Navigation(state.value, state, 3)
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(stringResource(R.string.offline_message))
        // Disabled only while Connected; null, OpenLocation and OpenLogin leave it clickable.
        Button(onClick = { viewModel.retry() }, enabled = state.value != Connected) {
            Body(this, ButtonContent(state, 3))
        }
    }
}
