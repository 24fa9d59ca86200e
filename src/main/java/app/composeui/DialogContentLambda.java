/*
 * Builds a Card's contents as hand-emitted Compose layout nodes: a padded full-width outer box, a
 * full-width title box inside it with a centered title and a close button at its end, then a
 * column of elevated buttons, one per kotlin Pair in items. The state field is a MutableState: the
 * close action sets it to false, and every server button's BringIntoViewAction also gets it
 * together with onSelect and its Pair. Each node goes through startReusableNode, createNode or
 * useNode, the ComposeAdapters setters and endNode, and that sequence has to stay balanced for the
 * composer.
 */
package app.composeui;

import app.coroutines.BringIntoViewAction;

import app.onloc.android.R;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.CornerSize;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import ui.ComposeLambda;
import ui.adapters.ComposeAdapters;

/**
 * The login screen's found-servers dialog body (kind 2): a Card column with the title, a close
 * button and one button per server. The library bodies that shared this class (kinds 0 and 1, from
 * maplibre-compose-material3) are gone: that library is not in the build.
 */
public final class DialogContentLambda implements Function3<Object, Object, Object, Object> {
    // The close button's icon, a Close icon described "Close".
    private static final Function2 closeIcon = new ComposeLambda(7);
    public final int kind;
    /**
     * A MutableState, cast in invoke. The close action writes Boolean.FALSE to it, and it is one
     * of the three values checked with changed before a server button's action is rebuilt.
     */
    public final Object state;
    /**
     * A List of kotlin Pair. Each Pair yields one button labeled first:second, and an empty list
     * leaves the column with no buttons.
     */
    public final Object items;
    /**
     * A Function1 passed, with the Pair and the state, into each button's BringIntoViewAction.
     */
    public final Object onSelect;

    /**
     * Arguments map to state, items, onSelect and kind in that order. invoke casts them to
     * MutableState, List and Function1, so values of other types fail with ClassCastException on
     * invoke.
     */
    public DialogContentLambda(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.state = obj;
        this.items = obj2;
        this.onSelect = obj3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Any kind is the Card column body.
        switch (this.kind) {
            default:
                {
                    MutableState dialogState = (MutableState) this.state;
                    List servers = (List) this.items;
                    Function1 onServerSelected = (Function1) this.onSelect;
                    ColumnScope columnScope = (ColumnScope) obj;
                    Composer composer = (Composer) obj2;
                    int changed = (Integer) obj3;
                    // Throws if the Card scope is null; the scope is not used after this check.
                    Intrinsics.checkNotNullParameter(columnScope, "$this$Card");
                    // The first argument is false only when (changed & 17) == 16: changed = 16
                    // gives false, while 0, 1 or 17 give true. changed & 1 is passed as the second
                    // argument. When shouldExecute returns false, the else branch calls
                    // skipToGroupEnd and emits nothing.
                    if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                        Modifier.Companion modifier = Modifier.Companion;
                        Modifier fullWidth = SizeKt.fillMaxWidth(modifier, 1.0F);
                        // 16 is the outer padding here and is reused below as every server
                        // button's corner radius.
                        float padding = 16;
                        Modifier paddedModifier = ComposeAdapters.padding(fullWidth, padding);
                        Alignment alignment = Alignment.Companion.getTopStart();
                        // Top-start alignment without propagating minimum constraints; the inner
                        // title box reuses the same alignment.
                        MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false);
                        // Long.hashCode folds the 64-bit key hash into an int as (int)(h ^ (h >>> 32)).
                        // For example, h = 0x1_0000_0002 gives 3.
                        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        // The key hash, locals and materialized modifier are read before
                        // startReusableNode and applied to the node by the setters after it. The
                        // inner box and the column repeat this order.
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, paddedModifier);
                        ComposeUiNode.Companion.getClass();
                        // This constructor is reused for the inner box and the column as well.
                        Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
                        // This case has three startReusableNode calls (outer box, inner box, column)
                        // and three endNode calls (at the inner box close and the last two lines). Keep them
                        // paired.
                        composer.startReusableNode();
                        // getInserting is true when this position is composed for the first time,
                        // so a new node is created. Otherwise useNode selects the existing node
                        // and the setters below update it.
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Function2<ComposeUiNode, MeasurePolicy, Unit> setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                        ComposeAdapters.set(composer, measurePolicy, setMeasurePolicy);
                        Function2<ComposeUiNode, CompositionLocalMap, Unit> setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        ComposeAdapters.set(composer, localMap, setLocalMap);
                        Integer keyHashValue = keyHash;
                        Function2<ComposeUiNode, Integer, Unit> setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        ComposeAdapters.init(composer, keyHashValue, setKeyHash);
                        Function1<ComposeUiNode, Unit> applyOnSet = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
                        ComposeAdapters.reconcile(composer, applyOnSet);
                        Function2<ComposeUiNode, Modifier, Unit> setModifier = ComposeUiNode.Companion.getSetModifier();
                        ComposeAdapters.set(composer, materialized, setModifier);
                        // The title box fills the width with no padding of its own, so it sits
                        // within the outer box's 16; the title and the close button place
                        // themselves inside it with BoxScopeInstance.align.
                        Modifier innerFullWidth = SizeKt.fillMaxWidth(modifier, 1.0F);
                        MeasurePolicy innerMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false);
                        int innerKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap innerLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier innerMaterialized = ComposedModifierKt.materializeModifier(composer, innerFullWidth);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        ComposeAdapters.set(composer, innerMeasurePolicy, setMeasurePolicy);
                        ComposeAdapters.set(composer, innerLocalMap, setLocalMap);
                        ComposeAdapters.init(composer, innerKeyHash, setKeyHash);
                        ComposeAdapters.reconcile(composer, applyOnSet);
                        ComposeAdapters.set(composer, innerMaterialized, setModifier);
                        // Close button at the end of the title row
                        boolean stateChanged = composer.changed(dialogState);
                        Object closeAction = composer.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        // A new close action is built and stored with updateRememberedValue only when
                        // changed(dialogState) is true or the stored slot is Composer.Empty.
                        // Otherwise the remembered instance is reused, so later runs pass
                        // IconButton the same object.
                        if (stateChanged || closeAction == empty) {
                            closeAction = (Function0<Unit>) () -> {
                                dialogState.setValue(Boolean.FALSE);
                                return Unit.INSTANCE;
                            };
                            composer.updateRememberedValue(closeAction);
                        }
                        Function0<Unit> onClose = (Function0<Unit>) closeAction;
                        Alignment centerEnd = Alignment.Companion.getCenterEnd();
                        BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
                        // By the Compose default-mask convention, 60 has bits 2 to 5 set, so the
                        // false and three nulls in those positions are replaced by IconButton's
                        // defaults; closeIcon is the content.
                        IconButtonKt.IconButton(onClose, boxScope.align(modifier, centerEnd), false, null, null, null, closeIcon, composer, 1572864, 60);
                        // The title is the login_found_servers_dialog_title resource, drawn
                        // centered in the box in the color scheme's primary color with the
                        // titleLarge style.
                        String title = StringResources_androidKt.stringResource(R.string.login_found_servers_dialog_title, composer, 0);
                        Modifier titleModifier = boxScope.align(modifier, Alignment.Companion.getCenter());
                        TextStyle titleStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getTitleLarge();
                        ComposeAdapters.centeredText(title, titleModifier,
                                ComposeAdapters.primary((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())), titleStyle, composer, 0);
                        // Closes only the title box; the outer box stays open, so the column
                        // emitted next becomes its second child.
                        composer.endNode();
                        Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
                        Arrangement.HorizontalOrVertical spacing = ComposeAdapters.spacedBy(8);
                        // The column is a sibling of the title box inside the outer Box, which
                        // stacks children from the top start. The 64 top padding is what places
                        // the buttons below the title row instead of over it.
                        Modifier columnModifier = ComposeAdapters.padding(SizeKt.fillMaxWidth(modifier, 1.0F), 0.0F, 64, 0.0F, 0.0F);
                        MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(spacing, centerHorizontally, composer, 54);
                        int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        ComposeAdapters.set(composer, columnMeasurePolicy, setMeasurePolicy);
                        ComposeAdapters.set(composer, columnLocalMap, setLocalMap);
                        ComposeAdapters.init(composer, columnKeyHash, setKeyHash);
                        ComposeAdapters.reconcile(composer, applyOnSet);
                        ComposeAdapters.set(composer, columnMaterialized, setModifier);
                        // The group opened here with its constant key is matched by endReplaceGroup
                        // after the loop. That pairing holds even when the loop emits nothing.
                        composer.startReplaceGroup(731302964);
                        // One button per found server
                        for (Pair server : (List<Pair>) servers) {
                            // Elevation, colors and shape are rebuilt for every server on each
                            // pass; only the click action is remembered.
                            ButtonElevation buttonElevation = ComposeAdapters.elevatedButtonElevation(2, composer, 6);
                            ButtonColors buttonColors = ComposeAdapters.elevatedButtonColors(
                                    ComposeAdapters.surfaceVariant((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())), composer, 0);
                            float cornerRadius = padding;
                            CornerSize corner = ComposeAdapters.cornerSize(cornerRadius);
                            // All four corners use the same 16 radius.
                            RoundedCornerShape shape = new RoundedCornerShape(corner, corner, corner, corner);
                            // The single | makes all three changed calls run on every pass. With ||, a
                            // true first result would skip the later calls.
                            boolean argsChanged = composer.changed(onServerSelected) | composer.changed(server) | composer.changed(dialogState);
                            // Slots are positional inside the replace group: the n-th server reads
                            // the n-th remembered action. If a different Pair lands at a position,
                            // changed(server) is true there and that action is rebuilt.
                            Object clickAction = composer.rememberedValue();
                            if (argsChanged || clickAction == empty) {
                                clickAction = new BringIntoViewAction(onServerSelected, server, dialogState, 6);
                                composer.updateRememberedValue(clickAction);
                            }
                            // The button shows the server as host:port.
                            String label = server.getFirst() + ":" + server.getSecond();
                            // 454 sets bits 1, 2, 6, 7 and 8, so the null modifier, the false
                            // enabled and the three nulls after the elevation take
                            // ElevatedButton's defaults. The shape, colors and elevation passed
                            // here are used.
                            ButtonKt.ElevatedButton((Function0<Unit>) clickAction, null, false, shape, buttonColors, buttonElevation, null,
                                    null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(313570989, true,
                                            (Function3<RowScope, Composer, Integer, Unit>) (rowScope, labelComposer, labelChanged) -> {
                                                // Same skip test as the outer body: with
                                                // labelChanged = 16 the label group is skipped,
                                                // otherwise the host:port text is emitted.
                                                if (labelComposer.shouldExecute((labelChanged & 17) != 16, labelChanged & 1)) {
                                                    ComposeAdapters.text(label, labelComposer, 0);
                                                } else {
                                                    labelComposer.skipToGroupEnd();
                                                }
                                                return Unit.INSTANCE;
                                            }, composer, 54), composer, 0, 454);
                            padding = cornerRadius;
                        }
                        // Must run before the two endNode calls, so the replace group closes
                        // inside the column node it was opened in.
                        composer.endReplaceGroup();
                        composer.endNode();
                        composer.endNode();
                    } else {
                        // The group's previously emitted nodes are left as they were.
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
