package ui.adapters

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Compose calls for the core2 files: Java can't call functions whose JVM name holds '-' (Color
 * parameters), and the compiled lambdas written in Kotlin (plain `invoke` with an explicit
 * composer) can't call a @Composable function directly.
 */
object Core2Adapters {
    /** material3 `Text(text, modifier, color)`, the other parameters left at their defaults. */
    @JvmStatic
    @JvmName("text")
    @Composable
    fun text(text: String, modifier: Modifier, color: Color) {
        Text(text, modifier, color)
    }

    /** `colorScheme.error` as the packed value Java passes on as a Color. */
    @JvmStatic
    fun errorColor(scheme: ColorScheme): Long = scheme.error.value.toLong()

    /**
     * Runs [content] in [composer] under its own group [key], for a compiled lambda's `invoke`
     * that already checked its `$changed` bits.
     */
    @JvmStatic
    fun runIn(composer: Composer, key: Int, content: @Composable () -> Unit) {
        composableLambdaInstance(key, false, content).invoke(composer, 0)
    }
}
