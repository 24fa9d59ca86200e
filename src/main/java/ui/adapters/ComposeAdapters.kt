/*
 * Gives Java callers plain static entry points into Compose, material3, coil and maplibre-compose
 * APIs whose own signatures take inline value classes or rely on Kotlin named defaults. Every
 * entry converts at the boundary: a Long is reinterpreted as the ULong inside Color, and a Float
 * or Int becomes Dp through .dp. The colour getters go the other way, so a scheme colour read here
 * can be handed straight back to any colour-taking entry. Composable entries must run inside a
 * composition. The Updater entries must come right after a node is created, in the same order on
 * every pass.
 */
package ui.adapters

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.location.LocationOverlay as LocationOverlayLayers
import coil3.ImageLoader
import coil3.compose.AsyncImagePainter
import dev.sargunv.maplibrecompose.expressions.ast.Expression
import dev.sargunv.maplibrecompose.expressions.value.ImageValue

/**
 * Compose calls that the app's Java code can't make itself: the real functions take value classes
 * (Color, Dp, TextUnit, the Updater of the inlined layouts), so their JVM names hold '-'. The
 * parameters keep the real functions' order; colors travel as their packed Long, Dp as a Float.
 * Kotlin code written as compiled lambdas (plain `invoke` with an explicit composer) runs
 * composables through [runIn].
 */
object ComposeAdapters {
    /** `modifier.size(size.dp)`. */
    @JvmStatic
    fun size(modifier: Modifier, size: Int): Modifier = modifier.size(size.dp)

    /**
     * Runs [content] in [composer] under its own group [key], for a compiled lambda's `invoke`
     * that already checked its `$changed` bits.
     */
    @JvmStatic
    fun runIn(composer: Composer, key: Int, content: @Composable () -> Unit) {
        // A new wrapper is built on every call, and 0 for the changed bits claims nothing about
        // content, so this call never skips it. key has to stay the same each time the calling
        // code recomposes, so that the group lines up with the slots it filled before.
        composableLambdaInstance(key, false, content).invoke(composer, 0)
    }

    /** material3 Text(text) with every other parameter at its default. */
    @JvmStatic
    @Composable
    fun text(text: String) {
        // Colour, size and every other Text parameter come from the defaults, so the text follows
        // LocalTextStyle and LocalContentColor.
        Text(text)
    }

    /** material3 Text(text, modifier, color). */
    @JvmStatic
    @Composable
    fun text(text: String, modifier: Modifier, color: Long) {
        // The Long holds the packed Color bits, not an ARGB int. Color.White arrives as 0xFFFFFFFF
        // shifted left 32 bits, a negative Long, and toULong restores exactly those bits.
        Text(text, modifier, Color(color.toULong()))
    }

    /** material3 Text(text, modifier, color, textAlign = Center, style). */
    @JvmStatic
    @Composable
    fun centeredText(text: String, modifier: Modifier, color: Long, style: TextStyle) {
        // style supplies font and size, while a color other than Color.Unspecified overrides the
        // style's colour. Centring only shows when modifier gives the text more width than it
        // needs.
        Text(text, modifier, Color(color.toULong()), textAlign = TextAlign.Center, style = style)
    }

    /** material3 CircularProgressIndicator(modifier). */
    @JvmStatic
    @Composable
    fun circularProgressIndicator(modifier: Modifier) {
        // With no progress value the indicator spins without end.
        CircularProgressIndicator(modifier)
    }

    /** material3 Icon(imageVector, contentDescription). */
    @JvmStatic
    @Composable
    fun icon(imageVector: ImageVector, contentDescription: String?) {
        // tint stays at LocalContentColor, so the icon takes the colour of the content around it.
        Icon(imageVector, contentDescription)
    }

    /** ButtonDefaults.elevatedButtonColors(containerColor). */
    @JvmStatic
    @Composable
    fun elevatedButtonColors(containerColor: Long): ButtonColors =
        ButtonDefaults.elevatedButtonColors(containerColor = Color(containerColor.toULong()))

    /** ButtonDefaults.elevatedButtonElevation(defaultElevation). */
    @JvmStatic
    @Composable
    fun elevatedButtonElevation(defaultElevation: Float): ButtonElevation =
        ButtonDefaults.elevatedButtonElevation(defaultElevation = defaultElevation.dp)

    /**
     * Returns the raw bits of the scheme's colour in the same Long form that the colour-taking
     * entries here accept, so the value can be passed straight back without conversion.
     */
    @JvmStatic
    fun primary(colorScheme: ColorScheme): Long = colorScheme.primary.value.toLong()

    /**
     * Same packing as primary, for the error role.
     */
    @JvmStatic
    fun error(colorScheme: ColorScheme): Long = colorScheme.error.value.toLong()

    @JvmStatic
    fun surfaceVariant(colorScheme: ColorScheme): Long = colorScheme.surfaceVariant.value.toLong()

    /** Modifier.size(size.dp). */
    @JvmStatic
    fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    /** Modifier.padding(all.dp). */
    @JvmStatic
    fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /** Modifier.padding(start, top, end, bottom), each in dp. */
    @JvmStatic
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    /** Arrangement.spacedBy(space.dp). */
    @JvmStatic
    fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

    /** CornerSize(size.dp). */
    @JvmStatic
    fun cornerSize(size: Float): CornerSize = CornerSize(size.dp)

    /** Updater(composer).set(value, block), as the inlined Layout calls it (T is ComposeUiNode). */
    @JvmStatic
    fun <T, V> set(composer: Composer, value: V, block: T.(V) -> Unit) {
        // set runs block on the node only while the node is being inserted or when value differs
        // from what this slot remembered, and then remembers value. The comparison is by slot
        // position, so the calls must come in the same order on every pass.
        Updater<T>(composer).set(value, block)
    }

    /** Updater(composer).init(value, block), as the inlined Layout calls it (T is ComposeUiNode). */
    @JvmStatic
    fun <T, V> init(composer: Composer, value: V, block: T.(V) -> Unit) {
        // init runs block only while the node is being inserted, and later passes ignore value
        // even if it changed.
        Updater<T>(composer).init(value, block)
    }

    /** Updater(composer).reconcile(block), as the inlined Layout calls it (T is ComposeUiNode). */
    @JvmStatic
    fun <T> reconcile(composer: Composer, block: T.() -> Unit) {
        // reconcile runs block on every pass, with nothing compared or remembered.
        Updater<T>(composer).reconcile(block)
    }

    /** ImageVector.Builder(name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight, autoMirror). */
    @JvmStatic
    fun imageVectorBuilder(
        name: String,
        defaultWidth: Float,
        defaultHeight: Float,
        viewportWidth: Float,
        viewportHeight: Float,
        autoMirror: Boolean
    ): ImageVector.Builder =
        ImageVector.Builder(name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight, autoMirror = autoMirror)

    /** builder.addPath(pathData, fill = fill). */
    @JvmStatic
    fun addPath(builder: ImageVector.Builder, pathData: List<PathNode>, fill: Brush): ImageVector.Builder =
        builder.addPath(pathData, fill = fill)

    /** SolidColor(Color(value)). */
    @JvmStatic
    fun solidColor(value: Long): SolidColor = SolidColor(Color(value.toULong()))

    /**
     * The Float is taken as dp, so 48f gives a height of 48.dp.
     */
    @JvmStatic
    fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    /**
     * Packed like primary, for the secondary role; the container and background variants below
     * follow the same rule.
     */
    @JvmStatic
    fun secondary(scheme: ColorScheme): Long = scheme.secondary.value.toLong()

    @JvmStatic
    fun secondaryContainer(scheme: ColorScheme): Long = scheme.secondaryContainer.value.toLong()

    @JvmStatic
    fun onBackground(scheme: ColorScheme): Long = scheme.onBackground.value.toLong()

    @JvmStatic
    fun surfaceContainer(scheme: ColorScheme): Long = scheme.surfaceContainer.value.toLong()

    /** Color.Unspecified as a packed value. */
    @JvmField
    val unspecified: Long = Color.Unspecified.value.toLong()

    // material3
    /** Text with the given color (Color.Unspecified for the default) and style (null: LocalTextStyle). */
    @JvmStatic
    @Composable
    fun text(text: String, modifier: Modifier?, color: Long, style: TextStyle?) {
        // A null modifier becomes the empty Modifier. An unspecified color lets Text fall back to
        // the style's colour and then to LocalContentColor. A null style is resolved from
        // LocalTextStyle at this point, inside the composition.
        Text(
            text = text,
            modifier = modifier ?: Modifier,
            color = Color(color.toULong()),
            style = style ?: LocalTextStyle.current
        )
    }

    /**
     * A tint of Color.Unspecified draws the vector in its own colours with no tint filter, and a
     * null modifier becomes the empty Modifier.
     */
    @JvmStatic
    @Composable
    fun icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long) {
        Icon(imageVector, contentDescription, modifier ?: Modifier, Color(tint.toULong()))
    }

    /**
     * Only the container colour is replaced; every other card colour keeps the default of
     * elevatedCardColors.
     */
    @JvmStatic
    @Composable
    fun elevatedCardColors(containerColor: Long): CardColors =
        CardDefaults.elevatedCardColors(containerColor = Color(containerColor.toULong()))

    /**
     * defaultElevation is taken as dp; the pressed, focused, hovered and dragged elevations keep
     * their defaults.
     */
    @JvmStatic
    @Composable
    fun elevatedCardElevation(defaultElevation: Float): CardElevation =
        CardDefaults.elevatedCardElevation(defaultElevation = defaultElevation.dp)

    /**
     * Only thumb, active track and inactive tick are set; every other slider colour keeps the
     * default of SliderDefaults.colors.
     */
    @JvmStatic
    @Composable
    fun sliderColors(thumbColor: Long, activeTrackColor: Long, inactiveTickColor: Long): SliderColors =
        SliderDefaults.colors(
            thumbColor = Color(thumbColor.toULong()),
            activeTrackColor = Color(activeTrackColor.toULong()),
            inactiveTickColor = Color(inactiveTickColor.toULong())
        )

    /**
     * The opt-in covers the experimental top app bar API. Only the container and title colours are
     * replaced.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun topAppBarColors(containerColor: Long, titleContentColor: Long): TopAppBarColors =
        TopAppBarDefaults.topAppBarColors(
            containerColor = Color(containerColor.toULong()),
            titleContentColor = Color(titleContentColor.toULong())
        )

    /**
     * content runs in the row's own scope, which is what lets it place the segmented buttons. A
     * null modifier becomes the empty Modifier.
     */
    @JvmStatic
    @Composable
    fun singleChoiceSegmentedButtonRow(
        modifier: Modifier?,
        content: @Composable SingleChoiceSegmentedButtonRowScope.() -> Unit
    ) {
        SingleChoiceSegmentedButtonRow(modifier = modifier ?: Modifier, content = content)
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun topAppBar(actions: @Composable RowScope.() -> Unit, colors: TopAppBarColors) {
        // title is an empty composable, so the bar shows nothing but actions, laid out in a row at
        // its end.
        TopAppBar(title = {}, actions = actions, colors = colors)
    }

    /** PaddingValues(all.dp). */
    @JvmStatic
    fun paddingValues(all: Float): PaddingValues = PaddingValues(all.dp)

    /** PaddingValues(start.dp, top.dp, end.dp, bottom.dp). */
    @JvmStatic
    fun paddingValues(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
        PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

    /** `modifier.width(width.dp)`. */
    @JvmStatic
    fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    /** Color.White and Color.Black as packed values. */
    @JvmField
    val white: Long = Color.White.value.toLong()

    /**
     * Like white, black's Long is negative, because the alpha byte of 0xFF lands in the sign bit
     * after the shift by 32.
     */
    @JvmField
    val black: Long = Color.Black.value.toLong()

    /** The map expression `image(painter, drawAsSdf = drawAsSdf)`, at its default size. */
    @JvmStatic
    fun image(painter: Painter, drawAsSdf: Boolean): Expression<ImageValue> =
        dev.sargunv.maplibrecompose.expressions.dsl.image(painter, drawAsSdf = drawAsSdf)

    /** LocationHelpers.colorFromString(str) as a packed value. */
    @JvmStatic
    fun colorFromString(str: String): Long = app.location.colorFromString(str).value.toLong()

    /** coil `rememberAsyncImagePainter(model, imageLoader)`, the other parameters at their defaults. */
    @JvmStatic
    @Composable
    fun rememberAsyncImagePainter(model: Any?, imageLoader: ImageLoader): AsyncImagePainter =
        coil3.compose.rememberAsyncImagePainter(model, imageLoader)

    /** Role.RadioButton, boxed. */
    @JvmStatic
    @JvmName("radioButtonRole")
    fun radioButtonRole(): Role? = Role.RadioButton

    /** `modifier.selectable(selected, role = role, onClick = onClick)`. */
    @JvmStatic
    @JvmName("selectable")
    fun selectable(modifier: Modifier, selected: Boolean, role: Role?, onClick: () -> Unit): Modifier =
        modifier.selectable(selected = selected, role = role, onClick = onClick)

    /** material3 Icon(imageVector, contentDescription, modifier, tint = LocalContentColor). */
    @JvmStatic
    @Composable
    fun icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier) {
        // This overload has no tint parameter, unlike the four-argument icon above, which takes a
        // packed tint.
        androidx.compose.material3.Icon(imageVector, contentDescription, modifier)
    }

    /**
     * material3 BottomSheetScaffold(sheetContent, modifier, topBar, content), the sheet's state,
     * size, shape, colours, elevations, drag handle and the snackbar host at their defaults.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun BottomSheetScaffold(
        sheetContent: @Composable ColumnScope.() -> Unit,
        modifier: Modifier,
        topBar: (@Composable () -> Unit)?,
        content: @Composable (PaddingValues) -> Unit,
    ) {
        // The call is fully qualified because an unqualified BottomSheetScaffold inside this
        // object resolves to this member itself and would recurse. A null topBar is passed on as
        // null.
        androidx.compose.material3.BottomSheetScaffold(sheetContent = sheetContent, modifier = modifier, topBar = topBar, content = content)
    }

    /** LocationHelpers.LocationOverlay, the colour packed; a null onAltAction does nothing. */
    @JvmStatic
    @Composable
    fun LocationOverlay(
        deviceId: Int,
        lng: Double,
        lat: Double,
        accuracy: Double,
        color: Long,
        metersPerDp: Double,
        onAction: () -> Unit,
        onAltAction: (() -> Unit)?,
    ) {
        // The overlay is imported under another name because this member has the same one. A null
        // onAltAction becomes an empty lambda, so the overlay always gets a callback it can
        // invoke.
        LocationOverlayLayers(deviceId, lng, lat, accuracy, Color(color.toULong()), metersPerDp, onAction, onAltAction ?: {})
    }
}
