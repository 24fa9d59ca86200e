/*
 * Compose building blocks for an account and permissions flow: an avatar button that opens a
 * logout dialog, a password field with a show/hide toggle, a server picker dialog, and a
 * permissions screen. PermissionsScreen reads five grant states once into MutableState holders. It
 * hands those holders to the lifecycle effect and the request helpers, so the cards change after
 * the first composition only when those helpers write to them. Each permission group is a
 * PermissionItem whose grant rows disappear once every permission in the group is granted. The
 * notification grant is part of all three groups.
 */
package app.onloc.permissions

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material.icons.outlined.AccountCircle
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.onloc.android.R
import app.onloc.android.receivers.DeviceAdminReceiver
import app.models.User
import app.session.PermissionsContent
import coil3.compose.AsyncImage

/**
 * Shows the account avatar as an icon button; tapping it opens a dialog with a larger avatar and a
 * log out button.
 */
@Composable
fun LogoutScreen(location: User?, serverUrl: String, onLogout: () -> Unit, modifier: Modifier = Modifier) {
    // rememberSaveable keeps an open dialog open across a configuration change such as rotation.
    val showDialog = rememberSaveable { mutableStateOf(false) }

    IconButton(
        onClick = { showDialog.value = true },
        modifier = modifier
    ) {
        AccountAvatar(location, serverUrl)
    }

    if (showDialog.value) {
        // Dismissing the dialog, for example by tapping outside it, only closes it and never calls
        // onLogout.
        Dialog(onDismissRequest = { showDialog.value = false }) {
            Card {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier.padding(16.dp)
                ) {
                    AccountAvatar(location, serverUrl, Modifier.size(64.dp))
                    // The flag is cleared before onLogout runs, so the dialog is already marked
                    // closed whatever onLogout does next.
                    Button(
                        onClick = {
                            showDialog.value = false
                            onLogout()
                        }
                    ) {
                        Text(text = "Log out")
                    }
                }
            }
        }
    }
}

/**
 * Loads the remote image only when both the user's avatar and serverUrl are non-null; otherwise it
 * shows the stock account icon. For a serverUrl "S" and an avatar url "u", the model is "S/u".
 * Both branches apply the caller's modifier, so a size such as 64.dp holds for the icon too.
 */
@Composable
fun AccountAvatar(location: User?, serverUrl: String?, modifier: Modifier = Modifier) {
    if (location?.avatar != null && serverUrl != null) {
        // The avatar url is relative to the server the user is logged in to
        AsyncImage(
            model = serverUrl + "/" + location.avatar.url,
            contentDescription = stringResource(R.string.avatar_dialog_title),
            modifier = modifier.clip(CircleShape),
            contentScale = ContentScale.Crop
        )
    } else {
        Icon(
            imageVector = Icons.Outlined.AccountCircle,
            contentDescription = stringResource(R.string.avatar_dialog_title),
            modifier = modifier
        )
    }
}

@Composable
fun PermissionItem(
    name: String,
    description: String,
    checked: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    content: @Composable () -> Unit
) {
    // rememberUpdatedState lets the effect below, keyed only on checked, call the newest onClick
    // without restarting when the caller passes a new lambda.
    val currentOnClick by rememberUpdatedState(onClick)

    // Runs on first composition and on every change of checked, and fires only when checked is
    // true. A change from false to true fires once, a change from true to false does nothing, and
    // a true value at first composition fires at once. PermissionsScreen passes no onClick, so the
    // default no-op runs there.
    LaunchedEffect(checked) {
        if (checked) {
            currentOnClick()
        }
    }

    Box(
        modifier = modifier.fillMaxWidth().padding(bottom = 16.dp)
    ) {
        Card(
            modifier = Modifier.fillMaxWidth(),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainer),
            elevation = CardDefaults.cardElevation()
        ) {
            Column(modifier = Modifier.padding(16.dp)) {
                Text(
                    text = name,
                    style = MaterialTheme.typography.titleMedium
                )
                Text(
                    text = description
                )

                // Once the group is satisfied, its grant controls are hidden, but the title and
                // description stay visible.
                if (!checked) {
                    content()
                }
            }
        }
    }
}

@Composable
fun PasswordField(password: String, onPasswordChange: (String) -> Unit, isPasswordError: String, modifier: Modifier = Modifier) {
    // Plain remember, so the field goes back to masked after a configuration change or after
    // leaving composition.
    var passwordVisible by remember { mutableStateOf(false) }
    // The supporting text slot is always present. An empty isPasswordError string shows nothing
    // and also turns isError off. Any non-empty string is shown and marks the field as an error.
    OutlinedTextField(
        value = password,
        onValueChange = onPasswordChange,
        modifier = modifier.fillMaxWidth(),
        label = { Text(text = "Password") },
        trailingIcon = {
            IconButton(onClick = { passwordVisible = !passwordVisible }) {
                Icon(
                    imageVector = if (passwordVisible) Icons.Filled.Visibility else Icons.Filled.VisibilityOff,
                    contentDescription = null
                )
            }
        },
        supportingText = { Text(text = isPasswordError) },
        isError = isPasswordError.isNotEmpty(),
        visualTransformation = if (passwordVisible) VisualTransformation.None else PasswordVisualTransformation(),
        singleLine = true
    )
}

@Composable
fun PermissionGrantRow(name: String, granted: Boolean, onGrantClick:  () -> Unit, modifier: Modifier = Modifier) {
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier.fillMaxWidth()
    ) {
        // The weights 2 and 1 give the name two thirds of the row width and the button one third.
        Text(
            text = name,
            style = MaterialTheme.typography.titleSmall,
            modifier = Modifier.weight(2f)
        )
        // The button is disabled once granted is true, so a granted permission can't be requested
        // again from this row.
        OutlinedButton(
            onClick = onGrantClick,
            modifier = Modifier.weight(1f),
            enabled = !granted,
        ) {
            // GrantButtonContent is chosen by granted and invoked directly with the current
            // composer and the RowScope of the button.
            GrantButtonContent(granted).invoke(this, currentComposer, 0)
        }
    }
}

@Composable
fun PermissionsScreen(modifier: Modifier = Modifier, onGrantClick: () -> Unit) {
    val context = LocalContext.current
    // The cast throws ClassCastException unless LocalContext is itself an Activity, so this screen
    // must be hosted where that holds.
    val activity = context as Activity
    val lifecycleOwner = LocalLifecycleOwner.current

    // Each holder below is filled once by a parameterless remember and is not read again on
    // recomposition. Below API 33 there is no runtime notification permission, so it counts as
    // granted there.
    val notifsGranted =
        remember {
            mutableStateOf(
                Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                    ContextCompat.checkSelfPermission(
                        context, Manifest.permission.POST_NOTIFICATIONS
                    ) == PackageManager.PERMISSION_GRANTED
            )
        }

    // True only when both fine and background location are granted. If either one is missing, the
    // Location row stays enabled.
    val loc_granted =
        remember {
            mutableStateOf(
                ContextCompat.checkSelfPermission(
                    context, Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                        context, Manifest.permission.ACCESS_BACKGROUND_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
            )
        }

    // Do-not-disturb policy access, read from NotificationManager.
    val dndGranted =
        remember {
            val manager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            mutableStateOf(manager.isNotificationPolicyAccessGranted)
        }

    // Whether the app may draw over other apps.
    val overlaysGranted = remember { mutableStateOf(Settings.canDrawOverlays(context)) }
    // True when the DeviceAdminReceiver component of this app is an active device admin.
    val dPolicyGranted =
        remember {
            val manager =
                context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
            mutableStateOf(
                manager.isAdminActive(
                    ComponentName(
                        context, DeviceAdminReceiver::class.java
                    )
                )
            )
        }

    // Passed as a State holder rather than a plain lambda, so the lifecycle effect reads the
    // newest onGrantClick without being recreated.
    val currentOnGrantClick = rememberUpdatedState(onGrantClick)

    // Re-check every permission when the user comes back from a system screen
    // Permission requests and the settings screens are asynchronous. Their outcome is only read
    // back when the activity resumes after the system UI closes: PermissionStateObserver re-checks
    // every permission then and calls onGrantClick. The observer is removed when the owner changes
    // or the screen leaves composition (DisposeTask), so no second observer keeps updating stale
    // state.
    DisposableEffect(
        lifecycleOwner,
        LifecycleEffect(lifecycleOwner, context, notifsGranted, loc_granted, dndGranted, overlaysGranted, dPolicyGranted, currentOnGrantClick)
    )

    // Three groups, each shown checked only when all of its permissions are granted. The
    // notification grant appears in every group.
    Column(modifier = modifier.fillMaxWidth()) {
        Text(
            text = stringResource(R.string.permissions_header),
            style = MaterialTheme.typography.titleLarge
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Needs both notifications and location. For example, with notifications granted but
        // location not, the card stays open and only the Location button is enabled.
        PermissionItem(
            name = stringResource(R.string.permissions_background_location_header),
            description = stringResource(R.string.permissions_background_location_description),
            checked = notifsGranted.value && loc_granted.value,
            content = {
                PermissionGrantRow(
                    name = "Notifications",
                    granted = notifsGranted.value,
                    onGrantClick = PermissionRequestAction(activity, context, onGrantClick, notifsGranted, 2)
                )
                PermissionGrantRow(
                    name = "Location",
                    granted = loc_granted.value,
                    // Background location can only be requested once fine location is granted,
                    // so the first tap asks for fine location and a second one for background.
                    onGrantClick = PermissionRequestAction(activity, context, onGrantClick, loc_granted, 4)
                )
            }
        )
        // Needs three grants at once. If notifications and overlays are granted but do-not-disturb
        // access is not, the rows stay visible.
        PermissionItem(
            name = stringResource(
                R.string.permissions_ring_header
            ),
            description = stringResource(
                R.string.permissions_ring_description
            ),
            checked = notifsGranted.value && dndGranted.value && overlaysGranted.value,
            content = {
                // Notifications, do not disturb access and display over other apps
                PermissionsContent(activity, context, onGrantClick, notifsGranted, dndGranted, overlaysGranted)
                    .invoke(currentComposer, 0)
            }
        )
        // Needs notifications and an active device admin. Device admin goes through
        // SpecialAccessRequest, not PermissionRequestAction like the notification row.
        PermissionItem(
            name = stringResource(
                R.string.permissions_lock_header
            ),
            description = stringResource(
                R.string.permissions_lock_description
            ),
            checked = notifsGranted.value && dPolicyGranted.value,
            content = {
                PermissionGrantRow(
                    name = "Notifications",
                    granted = notifsGranted.value,
                    onGrantClick = PermissionRequestAction(activity, context, onGrantClick, notifsGranted, 3)
                )
                PermissionGrantRow(
                    name = "Device admin",
                    granted = dPolicyGranted.value,
                    onGrantClick = SpecialAccessRequest(context, onGrantClick, dPolicyGranted, 1)
                )
            }
        )

    }
}

/**
 * Shows a text button that opens a dialog listing the servers. Picking one reports it through
 * onSelect.
 */
@Composable
fun ServerList(servers: List<String>, onSelect: (String) -> Unit, modifier: Modifier = Modifier) {
    val isOpen = rememberSaveable { mutableStateOf(false) } // Tracks whether the server dialog is open

    // Button that opens the server dialog
    TextButton(
        onClick = { isOpen.value = true },
        modifier = modifier.padding(bottom = 8.dp)
    ) {
        Text(
            text = "Select server"
        )
    }

    // Dialog content - displayed when isOpen is true
    if (isOpen.value) {
        Dialog(onDismissRequest = { isOpen.value = false }) {
            Card {
                Column(modifier = Modifier.padding(16.dp)) {
                    // One button per entry, in list order. An empty list gives an empty card that
                    // can only be closed by dismissing the dialog.
                    servers.forEach { server ->
                        TextButton(
                            onClick = {
                                onSelect(server) // Call onSelect callback with the selected server
                                isOpen.value = false // Close the dialog after selection
                            }
                        ) {
                            Text(text = server)
                        }
                    }
                }
            }
        }
    }
}
