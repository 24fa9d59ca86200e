/*
 * Renders one segmented button per action in SegmentOptions and checks the one equal to the shared
 * selected state. A tap writes the action into selected first, then reports it through onSelect.
 */
package app.onloc.permissions

import androidx.compose.material3.MultiChoiceSegmentedButtonRowScope
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

/**
 * Content of a MultiChoiceSegmentedButtonRow: one segmented button per entry of [SegmentOptions].
 */
class MultiChoiceSegmentedRow(
    private val enabled: Boolean,
    private val readOnly: Boolean,
    private val onSelect: (ProtectionAction) -> Unit,
    private val selected: MutableState<ProtectionAction?>,
    private val labelVariant: Int,
) {
    @Composable
    operator fun invoke(scope: MultiChoiceSegmentedButtonRowScope) {
        with(scope) {
            SegmentOptions.forEachIndexed { index, action ->
                val segmentedShape = SegmentedButtonDefaults.itemShape(index, SegmentOptions.size)
                // Only the button whose action equals selected.value is checked, so a null
                // selection leaves every button unchecked.
                val checked = action == selected.value
                // This lambda is remembered per action and onSelect so it is reused across
                // recompositions. It ignores its Boolean argument, so tapping a checked button
                // selects it again rather than clearing it.
                val onCheckedChange = remember(action, onSelect) {
                    { _: Boolean ->
                        selected.value = action
                        onSelect(action)
                    }
                }
                // readOnly disables the button just as enabled = false does.
                SegmentedButton(
                    checked = checked,
                    onCheckedChange = onCheckedChange,
                    shape = segmentedShape,
                    enabled = enabled && !readOnly,
                    label = { SegmentLabel(action, labelVariant, selected) },
                )
            }
        }
    }
}
