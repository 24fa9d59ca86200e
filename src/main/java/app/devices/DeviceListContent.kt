/*
 * Lays out the devices in a vertically scrolling column, one selectable row per device in list
 * order. A row is shown as selected when its id equals selectedDeviceId, so a null selection marks
 * none. Each row gets its own closure that reports that device's id first and only then calls
 * onDismiss.
 */
package app.devices

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.location.ComposeUtils
import app.models.Device

/**
 * The device picker of DeviceSelectionSheet: one radio row per device (ComposeUtils.selectableItem),
 * the selected one checked. Picking a row hands its id to [onDeviceSelect] and closes the sheet.
 */
@Composable
fun DeviceListContent(
    devices: List<Device>,
    selectedDeviceId: Int?,
    onDeviceSelect: (Int) -> Unit,
    onDismiss: () -> Unit,
) {
    // rememberScrollState keeps the scroll position across recompositions of this column.
    Column(Modifier.verticalScroll(rememberScrollState())) {
        for (device in devices) {
            val onSelect = {
                onDeviceSelect(device.id)
                onDismiss()
            }
            ComposeUtils.selectableItem(device, device.id == selectedDeviceId, onSelect, Modifier, currentComposer, 0)
        }
    }
}
