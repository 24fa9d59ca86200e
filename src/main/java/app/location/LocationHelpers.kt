/*
 * Draws device locations on a MapLibre map and provides byte-channel, HTTP-header and formatting
 * helpers. LocationMarker picks a color from the device's color string, or from a hash of its name
 * through colorFromString and hslChannel. It then draws an optional bearing cone,
 * LocationOverlay's accuracy circle and puck, and a name label, all keyed by device id. Both
 * channel helpers read the whole source into memory before writing it to two destinations, and
 * cancel both destinations if the copy fails.
 */
@file:JvmName("LocationHelpers")

package app.location

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.devices.DeviceListContent
import app.models.Device
import app.location.MapUtils.Companion.formatFloat
import app.models.LocationQuery
import dev.sargunv.maplibrecompose.compose.ClickResult
import dev.sargunv.maplibrecompose.compose.layer.CircleLayer
import dev.sargunv.maplibrecompose.compose.source.rememberGeoJsonSource
import dev.sargunv.maplibrecompose.core.source.GeoJsonData
import dev.sargunv.maplibrecompose.expressions.dsl.const
import io.github.dellisd.spatialk.geojson.Point
import io.github.dellisd.spatialk.geojson.Position
import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.readRemaining
import io.ktor.utils.io.writeFully
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.io.readByteArray

@JvmField
var _channelFactory: ImageVector? = null

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DeviceSelectionSheet(
    devices: List<Device>,
    selectedDeviceId: Int?,
    visible: Boolean,
    onDismissBottomSheet: () -> Unit,
    onDeviceSelect: (Int) -> Unit)
{
    // The state is remembered before the visibility check, so it persists while the sheet is
    // hidden. skipPartiallyExpanded gives the sheet only expanded and hidden states.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    if (visible) {
        ModalBottomSheet(
            onDismissRequest = onDismissBottomSheet,
            modifier = Modifier.fillMaxHeight(),
            sheetState = sheetState
        ) {
            // The same dismiss callback goes to both the sheet and the list, so every close path
            // reaches the caller, which owns the visible flag.
            DeviceListContent(
                devices = devices,
                selectedDeviceId = selectedDeviceId,
                onDeviceSelect = onDeviceSelect,
                onDismiss = onDismissBottomSheet
            )
        }
    }
}

@Composable
fun LocationMarker(
    deviceId: Int,
    location: LocationQuery,
    device: Device,
    metersPerDp: Double,
    showDirectionArrows: Boolean,
    onAction: () -> Unit,
    onAltAction: () -> Unit
) {
    val speed = location.speed
    val bearing = location.bearing
    val lat = location.latitude
    val lng = location.longitude
    // A missing accuracy becomes 0.0, which gives a zero-radius accuracy circle rather than
    // skipping it.
    val accuracy = location.accuracy ?: 0.0

    val name = device.name
    // parseColor throws IllegalArgumentException on an unparseable color string. A null color
    // falls back to the name hash, so equal names always get equal colors.
    val deviceColor = device.color?.let { Color(android.graphics.Color.parseColor(it)) }
        ?: colorFromString(name)

    // Draw direction arrows when bearing and speed are known
    if (bearing != null && speed != null) {
        // The cone is drawn only when both bearing and speed are present, and the field of view
        // defaults to 30 when bearingAccuracy is missing. The color is passed as the raw packed
        // bits of Color.value.
        BearingConeLayer(
            index = deviceId,
            lng = lng,
            lat = lat,
            bearing = bearing,
            fov = location.bearingAccuracy ?: 30f,
            metersPerDp = metersPerDp,
            color = deviceColor.value.toLong(),
            visible = showDirectionArrows
        )
    }

    // Draw accuracy circle and location puck
    LocationOverlay(
        deviceId = deviceId,
        lng = lng,
        lat = lat,
        accuracy = accuracy,
        color = deviceColor,
        metersPerDp = metersPerDp,
        onAction = onAction,
        onAltAction = onAltAction,
    )

    // Add device name label
    ComposeUtils.locationDeviceName(deviceId, lng, lat, name, onAction, onAltAction, currentComposer, 0)
}

@Composable
fun LocationOverlay(
    deviceId: Int,
    lng: Double,
    lat: Double,
    accuracy: Double,
    color: Color,
    metersPerDp: Double,
    onAction: () -> Unit,
    onAltAction: () -> Unit = {},
) {
    // Both layers share this one-point source, and their ids embed deviceId, so each device needs
    // a distinct id. Declaring the accuracy layer first puts it beneath the puck. Its radius
    // converts meters to dp: 50 m at 2.5 m/dp gives 20 dp. Puck clicks return Consume so they are
    // not handled further.
    val source = rememberGeoJsonSource(GeoJsonData.Features(Point(Position(lng, lat))))

    // Accuracy circle (behind puck)
    CircleLayer(
        id = "location-accuracy-$deviceId",
        source = source,
        opacity = const(0.5f),
        color = const(color),
        radius = const((accuracy / metersPerDp).toFloat().dp)
    )

    // Location puck
    CircleLayer(
        id = "location-puck-$deviceId",
        source = source,
        color = const(color),
        radius = const(10.dp),
        strokeColor = const(Color.White),
        strokeWidth = const(2.dp),
        onClick = { onAction(); ClickResult.Consume },
        onLongClick = { onAltAction(); ClickResult.Consume }
    )
}

/**
 * Launches a coroutine that copies the bytes of this [ByteReadChannel] into both [first] and [second].
 * Both destinations are cancelled if the copy fails.
 */
fun ByteReadChannel.copyTo(first: ByteWriteChannel, second: ByteChannel) {
    // GlobalScope ties the copy to no caller lifecycle. readRemaining waits until the source ends,
    // so nothing is written before that. The second channel gets data only after the first write
    // completes.
    GlobalScope.launch(Dispatchers.Default) {
        val bytes = readRemaining().readByteArray()
        first.writeFully(bytes)
        second.writeFully(bytes)
        first.flushAndClose()
        second.flushAndClose()
    }.invokeOnCompletion { cause ->
        if (cause != null) {
            // Cancelling with the cause makes readers of both channels see the failure instead of
            // waiting forever.
            first.cancel(cause)
            second.cancel(cause)
        }
    }
}

fun isSameLong(value: Long, other: Long): Boolean = value == other

/**
 * Returns false only for the eight listed names, compared case-insensitively. For example,
 * "transfer-encoding" gives false and "Content-Type" gives true.
 */
fun isEndToEnd(header: String): Boolean {
    return !"Connection".equals(header, ignoreCase = true) &&
            !"Keep-Alive".equals(header, ignoreCase = true) &&
            !"Proxy-Authenticate".equals(header, ignoreCase = true) &&
            !"Proxy-Authorization".equals(header, ignoreCase = true) &&
            !"TE".equals(header, ignoreCase = true) &&
            !"Trailers".equals(header, ignoreCase = true) &&
            !"Transfer-Encoding".equals(header, ignoreCase = true) &&
            !"Upgrade".equals(header, ignoreCase = true)
}

fun isUnsafeMethod(method: String): Boolean {
    // The comparison is case-sensitive, so "get" counts as unsafe. Every method except exact GET
    // or HEAD returns true.
    return !method.equals("GET") && !method.equals("HEAD")
}

/**
 * Launches a coroutine in [coroutineScope] that copies the bytes of this channel
 * into two new auto-flushing channels, and returns those channels.
 * Both channels are cancelled if the copy fails.
 */
fun ByteReadChannel.createChannelPair(coroutineScope: CoroutineScope): Pair<ByteChannel, ByteChannel> {
    // autoFlush makes each write visible to readers without an explicit flush.
    val a2b = ByteChannel(autoFlush = true)
    val b2a = ByteChannel(autoFlush = true)

    coroutineScope.launch {
        val bytes = readRemaining().readByteArray()
        a2b.writeFully(bytes)
        b2a.writeFully(bytes)
        a2b.flushAndClose()
        b2a.flushAndClose()
    }.invokeOnCompletion { cause ->
        if (cause != null) {
            a2b.cancel(cause)
            b2a.cancel(cause)
        }
    }

    // The pair is returned at once, before any bytes are copied. Cancelling coroutineScope fails
    // the copy and so cancels both channels.
    return Pair(a2b, b2a)
}

fun colorFromString(str: String): Color {
    // The fold computes acc*31 + code, wrapping on Int overflow. For "A" the hash is 65, giving
    // hue 65, saturation (5+70)/100 = 0.75 and lightness (5+50)/100 = 0.55.
    val hash = str.fold(0) { acc, char -> (acc shl 5) - acc + char.code }
    val hue = abs(hash) % 360
    val saturation = (abs(hash) % 30 + 70) / 100f
    val lightness = (abs(hash) % 30 + 50) / 100f

    // Convert HSL to RGB
    val c = minOf(lightness, 1f - lightness) * saturation
    val r = hslChannel(hue, lightness, c, 0)
    val g = hslChannel(hue, lightness, c, 8)
    val b = hslChannel(hue, lightness, c, 4)

    return Color(r, g, b, 1f, ColorSpaces.Srgb)
}

fun hslChannel(hue: Int, l: Float, a: Float, n: Int): Float {
    // k stays in [0,12), and the clamped term lies in [-1,1]. For "A" red, k ≈ 2.17, the term ≈
    // -0.83, and r ≈ 0.55 + 0.28 = 0.83.
    val k = ((hue / 30f + n) % 12)
    return (l - a * maxOf(-1f, minOf(k - 3, 9 - k, 1f))).coerceIn(0f, 1f)
}

fun cornerRadiusToString(value: Long): String {
    // The Long packs two Float bit patterns, with x in the high 32 bits and y in the low 32. Equal
    // halves print as circular, otherwise as elliptical.
    val x = Float.fromBits((value shr 32).toInt())
    val y = Float.fromBits((value and 0xFFFFFFFFL).toInt())
    val shape =
        if (x == y) "CornerRadius.circular(${formatFloat(x)})"
        else "CornerRadius.elliptical(${formatFloat(x)}, ${formatFloat(y)})"
    return shape
}

fun String.truncateTo127(): String {
    // length and substring count UTF-16 code units, so the result keeps at most 127 units.
    return if (this.length > 127) this.substring(0, 127) else this
}

fun throwUnexpectedChar(index: Int, input: String, expected: String) {
    // Always throws. If index is outside input, input[index] throws
    // StringIndexOutOfBoundsException before the IllegalArgumentException is built.
    throw IllegalArgumentException("Expected $expected at index $index, but was '${input[index]}'")
}
