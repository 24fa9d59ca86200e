/*
 * Draws two Compose pieces. The first is a map label that shows a device's name as a MapLibre
 * symbol layer over a one-point GeoJSON source. The second is a full-width selectable row with a
 * radio button and the device name. Both follow the same restart-group pattern: they fold
 * per-argument change flags into a dirty mask, skip their body when nothing changed, cache click
 * callbacks in remembered slots, and register a restart lambda that calls the same function again
 * with its original arguments.
 */
package app.location;

import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.RadioButtonKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.semantics.Role;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.TextUnitKt;

import app.models.Device;
import app.onloc.permissions.ActionLambda;

import dev.sargunv.maplibrecompose.compose.ClickResult;
import dev.sargunv.maplibrecompose.compose.layer.SymbolLayerKt;
import dev.sargunv.maplibrecompose.compose.source.GeoJsonSourceKt;
import dev.sargunv.maplibrecompose.core.source.GeoJsonData;
import dev.sargunv.maplibrecompose.core.source.GeoJsonOptions;
import dev.sargunv.maplibrecompose.core.source.GeoJsonSource;
import dev.sargunv.maplibrecompose.expressions.ast.Expression;
import dev.sargunv.maplibrecompose.expressions.dsl.DslKt;
import dev.sargunv.maplibrecompose.expressions.dsl.FormatSpan;

import io.github.dellisd.spatialk.geojson.Point;
import io.github.dellisd.spatialk.geojson.Position;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import ui.adapters.ComposeAdapters;

/**
 * The map screen's device label and the device picker's row. The library code R8 merged into this
 * class is kept out of the build in ComposeUtilsLibrary.
 */
public abstract class ComposeUtils {
    public static final void locationDeviceName(int index, double longitude, double latitude, String name, Function0 onClick, Function0 onLongClick, Composer composer, int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(name, "name");
        composer.startRestartGroup(-2033547);
        // Each parameter owns a three-bit slot in changed: index uses mask 6, longitude 48,
        // latitude 384, and so on. If the caller left a slot at zero, the composer is asked. The
        // slot gets its upper bit when the value differs from last time, or its lower bit when it
        // matches; an unchanged index adds 2.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(index) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) dirty |= composer.changed(longitude) ? 32 : 16;
        if ((changed & 384) == 0) dirty |= composer.changed(latitude) ? 256 : 128;
        if ((changed & 3072) == 0) dirty |= composer.changed(name) ? 2048 : 1024;
        if ((changed & 24576) == 0) dirty |= composer.changedInstance(onClick) ? 16384 : 8192;
        if ((changed & 196608) == 0) dirty |= composer.changedInstance(onLongClick) ? 131072 : 65536;
        // 74899 keeps bit 1 plus every slot's lower bit, and it equals 74898 only when all six
        // slots say unchanged and bit 1 is clear. So the body runs when any argument changed or a
        // restart forced it; otherwise the whole group is skipped.
        if (composer.shouldExecute((74899 & dirty) != 74898, dirty & 1)) {
            // The source holds one point feature at the device's coordinates, longitude first as
            // GeoJSON orders them, and remembering it keeps the same source across recompositions.
            GeoJsonSource source = GeoJsonSourceKt.rememberGeoJsonSource(new GeoJsonData.Features(new Point(new Position(longitude, latitude), null)), new GeoJsonOptions(), composer, 0, 0);
            // The label colour follows the system theme: white on dark, black on light.
            long textColor = DarkThemeKt.isSystemInDarkTheme(composer, 0) ? ComposeAdapters.white : ComposeAdapters.black;
            // The index gives each device label its own layer id, so several labels can sit on the
            // map at once.
            String layerId = "location-device-name-" + index;
            // The span's size (its font scale) and the text size are both 1.2 em.
            FormatSpan[] sections = {DslKt.span(DslKt.constString(name), DslKt.nil(), DslKt.nil(), DslKt.constTextUnit(TextUnitKt.pack(8589934592L, 1.2f)))};
            Expression formatted = DslKt.format(Arrays.copyOf(sections, sections.length));
            Expression fonts = DslKt.constStringList(CollectionsKt.listOf("Noto Sans Regular"));
            Expression textSize = DslKt.constTextUnit(TextUnitKt.pack(8589934592L, 1.2f));
            Expression colorLiteral = DslKt.constColor(textColor);
            // The offset is 0 along x and 1.5 em along y, so the name is drawn away from the point
            // rather than on it.
            Expression textOffset = DslKt.offsetTextUnit(TextUnitKt.pack(8589934592L, 0.0f), TextUnitKt.pack(8589934592L, 1.5f));
            // 57344 masks the onClick field and 16384 is its upper flag. The adapter is rebuilt
            // only then or when the slot is empty, so an unchanged callback keeps the same handler
            // object.
            boolean clickChanged = (57344 & dirty) == 16384;
            // Remembered slots are read by position, so these two remember steps must keep this
            // order on every run.
            Object cachedClick = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (clickChanged || cachedClick == empty) {
                // Returning Consume stops the click from being passed on to other map click
                // handlers.
                cachedClick = (Function1) features -> { onClick.invoke(); return ClickResult.Consume; };
                composer.updateRememberedValue(cachedClick);
            }
            Function1 clickHandler = (Function1) cachedClick;
            boolean longClickChanged = (458752 & dirty) == 131072;
            Object cachedLongClick = composer.rememberedValue();
            if (longClickChanged || cachedLongClick == empty) {
                cachedLongClick = (Function1) features -> { onLongClick.invoke(); return ClickResult.Consume; };
                composer.updateRememberedValue(cachedLongClick);
            }
            Function1 longClickHandler = (Function1) cachedLongClick;
            // The layer binds the formatted name, colour, font list, size and offset built above,
            // plus both cached handlers, and leaves every other style argument null.
            SymbolLayerKt.SymbolLayer(layerId, source, null, 0.0f, 24.0f, null, false, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, formatted,
                    null, colorLiteral, null, null, null, fonts, textSize, null, null, null, null, null, null, null, null, null, null,
                    null, null, textOffset, null, null, null, null, null, null, null, null, null, null, clickHandler, longClickHandler, composer, 64, 72, 0, 0, 0, 0, 0,
                    2147483644, 2139093463, 7);
        } else {
            // Nothing changed, so the composer keeps this group's previous output.
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        // The scope is null when the group needs no restart. Otherwise the lambda reruns the
        // function with the same arguments and bit 1 set in changed, so the shouldExecute test
        // passes.
        if (scope != null) {
            scope.updateScope((Function2) (restartComposer, force) -> { locationDeviceName(index, longitude, latitude, name, onClick, onLongClick, (Composer) restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
        }
    }

    /**
     * The row has a fixed height of 56 and spans the full width. Tapping anywhere in it calls
     * onSelect, while the radio button only mirrors selected.
     */
    public static final void selectableItem(Device device, boolean selected, Function0 onSelect, Modifier modifier, Composer composer, int changed) {
        Modifier resultModifier;
        Intrinsics.checkNotNullParameter(onSelect, "onSelect");
        composer.startRestartGroup(-27508919);
        // Each argument's slot is set from the composer whatever changed holds, and 3072 sets both
        // bits of the modifier's slot.
        int dirty = changed | (composer.changedInstance(device) ? 4 : 2) | (composer.changed(selected) ? 32 : 16) | (composer.changedInstance(onSelect) ? 256 : 128) | 3072;
        // 1171 is bit 1 plus the lower bits of the device, selected, onSelect and modifier slots.
        // The modifier's lower bit is always set, so the body is skipped only when the first three
        // are unchanged and no restart was forced.
        if (composer.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
            Modifier.Companion base = Modifier.Companion;
            Modifier sized = ComposeAdapters.height(SizeKt.fillMaxWidth(base, 1.0f), 56);
            Role role = ComposeAdapters.radioButtonRole();
            // 896 masks the onSelect slot and 256 is its upper flag, so only a new callback, or an
            // empty slot, rebuilds the cached wrapper.
            boolean selectChanged = (dirty & 896) == 256;
            Object cachedSelect = composer.rememberedValue();
            if (selectChanged || cachedSelect == Composer.Companion.getEmpty()) {
                cachedSelect = (Function0) () -> { onSelect.invoke(); return Unit.INSTANCE; };
                composer.updateRememberedValue(cachedSelect);
            }
            // The row carries the selection with the radio-button role, which is why the
            // RadioButton below gets a null click handler.
            Modifier selectableModifier = ComposeAdapters.selectable(sized, selected, role, (Function0) cachedSelect);
            float padding = 16;
            Modifier padded = ComposeAdapters.padding(selectableModifier, padding, 0.0f, padding, 0.0f);
            Alignment.Vertical alignment = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), alignment, composer, 48);
            int hash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier resolved = ComposedModifierKt.materializeModifier(composer, padded);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // On first composition a new layout node is created, and later runs reuse the existing
            // one. The calls below then apply the measure policy, locals, key hash and modifier to
            // it.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeAdapters.set(composer, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeAdapters.set(composer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposeAdapters.init(composer, hash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposeAdapters.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeAdapters.set(composer, resolved, ComposeUiNode.Companion.getSetModifier());
            // Shifting dirty right by 3 and masking with 14 moves the selected slot (bits 16 and
            // 32) into RadioButton's first-parameter slot (bits 2 and 4).
            RadioButtonKt.RadioButton(selected, null, null, false, null, null, composer, (dirty >> 3) & 14 | 48, 60);
            String label = device.name;
            TextStyle style = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodyLarge();
            // The text's only padding is 16, passed as the first of the four edge values, while
            // the row pads 16 on its first and third.
            ComposeAdapters.text(label, ComposeAdapters.padding(base, padding, 0.0f, 0.0f, 0.0f), ComposeAdapters.unspecified, style, composer, 0);
            // Closing the node here makes the radio button and text emitted above its children.
            composer.endNode();
            // After a full run the restart action gets Modifier.Companion; after a skip it gets
            // the modifier passed in.
            resultModifier = base;
        } else {
            composer.skipToGroupEnd();
            resultModifier = modifier;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart action carries the original arguments and changed, so this row can be
            // recomposed on its own.
            scope.updateScope(new ActionLambda(device, selected, onSelect, resultModifier, changed, 1));
        }
    }
}
