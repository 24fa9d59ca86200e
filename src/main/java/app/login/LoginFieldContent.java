/*
 * Composable content for login fields, chosen by variant. Variants 0 and 1 show the String held in
 * state as full-width text in the error colour when it is not empty, and emit an empty group
 * otherwise; they differ only in their group keys. Any other variant treats state as a Boolean and
 * shows an icon button whose icon reflects the value and whose click flips it. Both icons are
 * built once into static fields that every instance shares.
 */
package app.login;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ui.adapters.ComposeAdapters;

/**
 * Follows the two-argument composable call shape: the first argument is the Composer and the
 * second the change flags, and Unit is returned.
 */
public final class LoginFieldContent implements Function2<Object, Object, Object> {
    // The two icons, built on first use.
    private static ImageVector visibilityIcon;
    /**
     * Being static, each icon is shared by all instances and kept for the life of the class.
     */
    private static ImageVector visibilityOffIcon;
    /**
     * 0 and 1 select the error text, and any other value selects the visibility toggle.
     */
    public final int variant;
    /**
     * Holds a String for variants 0 and 1 and a Boolean otherwise; the casts in invoke throw
     * ClassCastException if the type does not match.
     */
    public final MutableState state;

    public LoginFieldContent(MutableState state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int i = this.variant;
        Modifier.Companion modifierCompanion = Modifier.Companion;
        MutableState mutableState = this.state;
        switch (i) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    // When shouldExecute returns false, skipToGroupEnd is called and this pass emits nothing new. The low
                    // two bits of changed feed that decision.
                    if (composer.shouldExecute((changed & 3) != 2, 1 & changed)) {
                        // The state's text is only shown when it is not empty.
                        if (((String) mutableState.getValue()).length() > 0) {
                            // Each branch opens a group with its own startReplaceGroup key and closes
                            // it with endReplaceGroup(). Keep the pair balanced in both branches and keep the keys
                            // distinct.
                            composer.startReplaceGroup(-283569821);
                            // fillMaxWidth is applied to Modifier.Companion, so no modifier from
                            // the caller is chained in.
                            Modifier modifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
                            // The text is given the full available width (fraction 1.0F) and the w
                            // error color of the theme's color scheme.
                            ComposeAdapters.text((String) mutableState.getValue(), modifier,
                                    ComposeAdapters.error((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())), composer, 48);
                            composer.endReplaceGroup();
                        } else {
                            // An empty string emits nothing but this empty group.
                            composer.startReplaceGroup(-283347148);
                            composer.endReplaceGroup();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    // Same test as variant 0: true is passed whenever (changed & 3) is not 2.
                    if (composer.shouldExecute((changed & 3) != 2, 1 & changed)) {
                        // The state's text is only shown when it is not empty.
                        if (((String) mutableState.getValue()).length() > 0) {
                            // The group keys here are distinct from variant 0's, which is the only
                            // difference between the two variants.
                            composer.startReplaceGroup(-252302842);
                            Modifier modifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
                            // The state is read again here, inside composition, so a change to it
                            // leads to recomposition of this content.
                            ComposeAdapters.text((String) mutableState.getValue(), modifier,
                                    ComposeAdapters.error((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())), composer, 48);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-252074403);
                            composer.endReplaceGroup();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // Visibility toggle icon, built once and cached.
                        ImageVector icon;
                        // true selects the icon named Filled.Visibility and false the one named
                        // Filled.VisibilityOff.
                        if ((Boolean) mutableState.getValue()) {
                            icon = visibilityIcon;
                            if (icon == null) {
                                // The icon uses 24 by 24 for both default size and viewport;
                                // imageVectorBuilder receives the name and these four sizes.
                                ImageVector.Builder builder = ComposeAdapters.imageVectorBuilder("Filled.Visibility", 24.0F, 24.0F, 24.0F,
                                        24.0F, false);
                                int fillType = VectorKt.getDefaultFillType();
                                // Filled with opaque black, 0xFF000000 in ARGB.
                                SolidColor brush = ComposeAdapters.solidColor(ColorKt.Color(0xFF000000));
                                PathBuilder path = new PathBuilder();
                                // Outer eye outline: from the top point (12, 4.5) to the left tip
                                // (1, 12), down to the bottom (12, 19.5), to the right tip (23,
                                // 12) and back to the top.
                                path.moveTo(12.0F, 4.5F);
                                path.curveTo(7.0F, 4.5F, 2.73F, 7.61F, 1.0F, 12.0F);
                                path.curveToRelative(1.73F, 4.39F, 6.0F, 7.5F, 11.0F, 7.5F);
                                path.reflectiveCurveToRelative(9.27F, -3.11F, 11.0F, -7.5F);
                                path.curveToRelative(-1.73F, -4.39F, -6.0F, -7.5F, -11.0F, -7.5F);
                                path.close();
                                // Ring of radius 5 around the centre (12, 12), drawn as four
                                // quarter curves starting from the bottom point (12, 17).
                                path.moveTo(12.0F, 17.0F);
                                path.curveToRelative(-2.76F, 0.0F, -5.0F, -2.24F, -5.0F, -5.0F);
                                path.reflectiveCurveToRelative(2.24F, -5.0F, 5.0F, -5.0F);
                                path.reflectiveCurveToRelative(5.0F, 2.24F, 5.0F, 5.0F);
                                path.reflectiveCurveToRelative(-2.24F, 5.0F, -5.0F, 5.0F);
                                path.close();
                                // Pupil of radius 3 around (12, 12), drawn as four quarter curves
                                // from (12, 9).
                                path.moveTo(12.0F, 9.0F);
                                path.curveToRelative(-1.66F, 0.0F, -3.0F, 1.34F, -3.0F, 3.0F);
                                path.reflectiveCurveToRelative(1.34F, 3.0F, 3.0F, 3.0F);
                                path.reflectiveCurveToRelative(3.0F, -1.34F, 3.0F, -3.0F);
                                path.reflectiveCurveToRelative(-1.34F, -3.0F, -3.0F, -3.0F);
                                path.close();
                                ComposeAdapters.addPath(builder, path.getNodes(), brush);
                                icon = builder.build();
                                // The icon is stored only after the whole path is built, so a
                                // failure while building leaves the field null and the next pass
                                // builds it again.
                                visibilityIcon = icon;
                            }
                        } else {
                            icon = visibilityOffIcon;
                            if (icon == null) {
                                ImageVector.Builder builder = ComposeAdapters.imageVectorBuilder("Filled.VisibilityOff", 24.0F, 24.0F, 24.0F,
                                        24.0F, false);
                                int fillType = VectorKt.getDefaultFillType();
                                SolidColor brush = ComposeAdapters.solidColor(ColorKt.Color(0xFF000000));
                                PathBuilder path = new PathBuilder();
                                // Upper right part of the eye: it starts at (12, 7) on the ring,
                                // curves out to the right tip near (23, 12) and comes back across
                                // the top.
                                path.moveTo(12.0F, 7.0F);
                                path.curveToRelative(2.76F, 0.0F, 5.0F, 2.24F, 5.0F, 5.0F);
                                path.curveToRelative(0.0F, 0.65F, -0.13F, 1.26F, -0.36F, 1.83F);
                                path.lineToRelative(2.92F, 2.92F);
                                path.curveToRelative(1.51F, -1.26F, 2.7F, -2.89F, 3.43F, -4.75F);
                                path.curveToRelative(-1.73F, -4.39F, -6.0F, -7.5F, -11.0F, -7.5F);
                                path.curveToRelative(-1.4F, 0.0F, -2.74F, 0.25F, -3.98F, 0.7F);
                                path.lineToRelative(2.16F, 2.16F);
                                path.curveTo(10.74F, 7.13F, 11.35F, 7.0F, 12.0F, 7.0F);
                                path.close();
                                // Left and lower part of the eye, joined to the diagonal slash,
                                // whose band runs from (2, 4.27) and (3.27, 3) at the top left to
                                // (19.73, 22) and (21, 20.73) at the bottom right.
                                path.moveTo(2.0F, 4.27F);
                                path.lineToRelative(2.28F, 2.28F);
                                path.lineToRelative(0.46F, 0.46F);
                                path.curveTo(3.08F, 8.3F, 1.78F, 10.02F, 1.0F, 12.0F);
                                path.curveToRelative(1.73F, 4.39F, 6.0F, 7.5F, 11.0F, 7.5F);
                                path.curveToRelative(1.55F, 0.0F, 3.03F, -0.3F, 4.38F, -0.84F);
                                path.lineToRelative(0.42F, 0.42F);
                                path.lineTo(19.73F, 22.0F);
                                path.lineTo(21.0F, 20.73F);
                                path.lineTo(3.27F, 3.0F);
                                path.lineTo(2.0F, 4.27F);
                                path.close();
                                // Lower left piece of the ring and pupil beside the slash,
                                // starting at (7.53, 9.8).
                                path.moveTo(7.53F, 9.8F);
                                path.lineToRelative(1.55F, 1.55F);
                                path.curveToRelative(-0.05F, 0.21F, -0.08F, 0.43F, -0.08F, 0.65F);
                                path.curveToRelative(0.0F, 1.66F, 1.34F, 3.0F, 3.0F, 3.0F);
                                path.curveToRelative(0.22F, 0.0F, 0.44F, -0.03F, 0.65F, -0.08F);
                                path.lineToRelative(1.55F, 1.55F);
                                path.curveToRelative(-0.67F, 0.33F, -1.41F, 0.53F, -2.2F, 0.53F);
                                path.curveToRelative(-2.76F, 0.0F, -5.0F, -2.24F, -5.0F, -5.0F);
                                path.curveToRelative(0.0F, -0.79F, 0.2F, -1.53F, 0.53F, -2.2F);
                                path.close();
                                // Small upper right piece of the pupil, from (11.84, 9.02) out to
                                // about (15, 12) and back.
                                path.moveTo(11.84F, 9.02F);
                                path.lineToRelative(3.15F, 3.15F);
                                path.lineToRelative(0.02F, -0.16F);
                                path.curveToRelative(0.0F, -1.66F, -1.34F, -3.0F, -3.0F, -3.0F);
                                path.lineToRelative(-0.17F, 0.01F);
                                path.close();
                                ComposeAdapters.addPath(builder, path.getNodes(), brush);
                                icon = builder.build();
                                visibilityOffIcon = icon;
                            }
                        }
                        // On first composition rememberedValue returns the Composer.Empty marker.
                        // The action is then created once and stored with updateRememberedValue,
                        // so later passes reuse the same instance.
                        Object remembered = composer.rememberedValue();
                        if (remembered == Composer.Companion.getEmpty()) {
                            // Because the lambda is stored only on first composition, it keeps
                            // flipping the state object captured then, even if a later pass
                            // supplies a different one.
                            remembered = (Function0<Unit>) () -> {
                                // Flips the visibility.
                                mutableState.setValue(!(Boolean) mutableState.getValue());
                                return Unit.INSTANCE;
                            };
                            composer.updateRememberedValue(remembered);
                        }
                        // icon is assigned more than once, so Java cannot capture it in the
                        // lambda; this copy, assigned once, is captured instead.
                        ImageVector shownIcon = icon;
                        // The remembered lambda becomes the click action, and the button content
                        // is a composable lambda remembered under its own key.
                        IconButtonKt.IconButton((Function0<Unit>) remembered, null, false, null, null, null,
                                (Function2) ComposableLambdaKt.rememberComposableLambda(1822222472, true,
                                        (Function2<Composer, Integer, Unit>) (iconComposer, iconChanged) -> {
                                            // The icon content runs its own skip test on its own
                                            // change flags, so it can be skipped apart from the
                                            // outer body.
                                            if (iconComposer.shouldExecute((iconChanged & 3) != 2, iconChanged & 1)) {
                                                ComposeAdapters.icon(shownIcon, null, iconComposer, 0);
                                            } else {
                                                iconComposer.skipToGroupEnd();
                                            }
                                            return Unit.INSTANCE;
                                        }, composer, 54), composer, 1572870,
                                62);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
