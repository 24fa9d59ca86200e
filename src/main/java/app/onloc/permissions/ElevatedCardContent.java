/*
 * Body of an ElevatedCard that describes one permission. It builds a column with padding 16 and
 * spacing 8. The first child is a row holding the title and, when granted, a check mark; the
 * description text and then the caller's icon composable follow. Each of the two containers is
 * emitted as a layout node by hand: it opens a reusable node, creates it on first insertion or
 * reuses the existing one, and sets its measure policy, composition locals, key hash and modifier
 * before its children are composed.
 */
package app.onloc.permissions;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CheckKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import ui.adapters.ComposeAdapters;

public final class ElevatedCardContent implements Function3 {
    public final String $description;
    public final ComposableLambda $icon;
    public final String $title;
    /**
     * Read only to choose between the two replace groups in invoke.
     */
    public final boolean $isGranted;

    public ElevatedCardContent(String description, ComposableLambda icon, String title, boolean isGranted) {
        this.$description = description;
        this.$icon = icon;
        this.$title = title;
        this.$isGranted = isGranted;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope columnScope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        int changed = (Integer) obj3;
        Intrinsics.checkNotNullParameter(columnScope, "$this$ElevatedCard");
        // Bits 0x11 equal to 16 mean the caller reports no changed input and no forced run. The
        // composer may then skip the body and keep the earlier output through skipToGroupEnd
        // below.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            Modifier.Companion companion = Modifier.Companion;
            // The column's modifier is ComposeAdapters.padding with 16 on the bare Modifier. The
            // spacing of 8 below serves both the column and the row.
            Modifier modifierPadding = ComposeAdapters.padding(companion, 16);
            float spacing = 8;
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(ComposeAdapters.spacedBy(spacing), Alignment.Companion.getStart(), composer, 6);
            // Taken before the node starts, so it reflects this call site's position. It is
            // written to the node through setKey.
            int columnKey = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, modifierPadding);
            Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            // getInserting is true while this part of the composition is built for the first time.
            // A fresh node is then made from the constructor; otherwise the node already in the
            // slot table is reused.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // The setters are looked up once here and reused for the row node below.
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeAdapters.set(composer, columnPolicy, setMeasurePolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeAdapters.set(composer, columnLocals, setLocals);
            Integer columnKeyValue = columnKey;
            Function2 setKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposeAdapters.init(composer, columnKeyValue, setKey);
            Function1 initNode = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            ComposeAdapters.reconcile(composer, initNode);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeAdapters.set(composer, columnModifier, setModifier);

            // The row aligns its children to the top, uses the same spacing, and is materialized
            // from the bare Modifier, so it has no padding of its own.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(ComposeAdapters.spacedBy(spacing), Alignment.Companion.getTop(), composer, 6);
            int rowKey = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, companion);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeAdapters.set(composer, rowPolicy, setMeasurePolicy);
            ComposeAdapters.set(composer, rowLocals, setLocals);
            ComposeAdapters.init(composer, rowKey, setKey);
            ComposeAdapters.reconcile(composer, initNode);
            ComposeAdapters.set(composer, rowModifier, setModifier);
            // The typography local is kept so the body style can be read after the row closes.
            ProvidableCompositionLocal typography = TypographyKt.getLocalTypography();
            TextStyle titleStyle = ((Typography) composer.consume(typography)).getTitleMedium();
            ComposeAdapters.text(this.$title, null, ComposeAdapters.unspecified, titleStyle, composer, 0);
            // The two replace groups have distinct keys, so flipping $isGranted swaps the icon
            // group in or out instead of letting one branch take over the other's slots. The empty
            // group keeps the else branch a group too.
            if (this.$isGranted) {
                composer.startReplaceGroup(-1379438781);
                // Check mark icon, built once and cached (Icons.Filled.Check: a 24 by 24 path that
                // every card and later composition reuses)
                ImageVector checkIcon = CheckKt.getCheck(Icons.Filled.INSTANCE);
                // Tinted with the primary color of the current color scheme.
                ComposeAdapters.icon(checkIcon, null, null, ComposeAdapters.primary((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())), composer, 48);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1379195648);
                composer.endReplaceGroup();
            }
            // Closes the row, so the description and icon that follow become children of the
            // column.
            composer.endNode();
            TextStyle bodyStyle = ((Typography) composer.consume(typography)).getBodyMedium();
            ComposeAdapters.text(this.$description, null, ComposeAdapters.unspecified, bodyStyle, composer, 0);
            Integer noFlags = 0;
            // The icon content gets flags 0, which mark its input as uncertain, so it decides on
            // its own whether to skip.
            this.$icon.invoke(composer, noFlags);
            // Closes the column opened at the top. The startReusableNode and endNode calls must
            // stay paired in this order.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
