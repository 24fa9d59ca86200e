package ui.adapters

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/**
 * Java callers of the settings sheet, permissions and log-out parts reach here the Compose
 * functions whose JVM names hold '-' (Color, Dp and TextUnit parameters). Colors travel as their
 * packed Long value, Dp as a Float.
 */
object SettingsAdapters {
    // Updater (the inlined Layout / ReusableComposeNode of Column, Row and Box)
    // (T is the node type, ComposeUiNode, which Kotlin code outside compose-ui can't name.)
    @JvmStatic
    fun <T, V> set(composer: Composer, value: V, setter: T.(V) -> Unit) =
        Updater<T>(composer).set(value, setter)

    @JvmStatic
    fun <T, V> init(composer: Composer, value: V, setter: T.(V) -> Unit) =
        Updater<T>(composer).init(value, setter)

    @JvmStatic
    fun <T> reconcile(composer: Composer, block: T.() -> Unit) =
        Updater<T>(composer).reconcile(block)

    // Dp modifiers and arrangements
    @JvmStatic
    fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    @JvmStatic
    fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    @JvmStatic
    fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

    // ColorScheme colors
    @JvmStatic
    fun primary(scheme: ColorScheme): Long = scheme.primary.value.toLong()

    @JvmStatic
    fun secondary(scheme: ColorScheme): Long = scheme.secondary.value.toLong()

    @JvmStatic
    fun secondaryContainer(scheme: ColorScheme): Long = scheme.secondaryContainer.value.toLong()

    @JvmStatic
    fun onBackground(scheme: ColorScheme): Long = scheme.onBackground.value.toLong()

    @JvmStatic
    fun error(scheme: ColorScheme): Long = scheme.error.value.toLong()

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
        Text(
            text = text,
            modifier = modifier ?: Modifier,
            color = Color(color.toULong()),
            style = style ?: LocalTextStyle.current
        )
    }

    @JvmStatic
    @Composable
    fun icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long) {
        Icon(imageVector, contentDescription, modifier ?: Modifier, Color(tint.toULong()))
    }

    @JvmStatic
    @Composable
    fun elevatedCardColors(containerColor: Long): CardColors =
        CardDefaults.elevatedCardColors(containerColor = Color(containerColor.toULong()))

    @JvmStatic
    @Composable
    fun elevatedCardElevation(defaultElevation: Float): CardElevation =
        CardDefaults.elevatedCardElevation(defaultElevation = defaultElevation.dp)

    @JvmStatic
    @Composable
    fun sliderColors(thumbColor: Long, activeTrackColor: Long, inactiveTickColor: Long): SliderColors =
        SliderDefaults.colors(
            thumbColor = Color(thumbColor.toULong()),
            activeTrackColor = Color(activeTrackColor.toULong()),
            inactiveTickColor = Color(inactiveTickColor.toULong())
        )

    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun topAppBarColors(containerColor: Long, titleContentColor: Long): TopAppBarColors =
        TopAppBarDefaults.topAppBarColors(
            containerColor = Color(containerColor.toULong()),
            titleContentColor = Color(titleContentColor.toULong())
        )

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
        TopAppBar(title = {}, actions = actions, colors = colors)
    }
}
