/*
 * Carries the arguments for UiComposablesKt.renderClickableItem and makes that call each time d is
 * invoked, so it can stand where a three-argument callback is expected.
 */
package app.composeui;

import s1.m0_2;

import ui.a0_2;

import uc.z_2;

import x.n1_2;

public final class AnimatedPanelLambda implements jd.f_2 {
    public final a0_2 sheetState;
    public final l1.p_2 modifier;
    public final da.j_2 model;
    public final jd.a_2 onDismiss;
    public final m0_2 shape;
    public final String title;
    public final float elevation;
    public final n1_2 colors;
    public final w1.b_2 brush;
    public final jd.c_2 content;

    public AnimatedPanelLambda(da.j_2 model, l1.p_2 modifier, jd.a_2 onDismiss, a0_2 sheetState, String title, float elevation, n1_2 colors, m0_2 shape, w1.b_2 brush, jd.c_2 content){
        this.model = model;
        this.modifier = modifier;
        this.onDismiss = onDismiss;
        this.sheetState = sheetState;
        this.title = title;
        this.elevation = elevation;
        this.colors = colors;
        this.shape = shape;
        this.brush = brush;
        this.content = content;
    }

    @Override
    public final Object d(Object obj, Object obj2, Object obj3) {
        // The first argument is only cast to p.l_2 and handed to kd.k_2.f with the label
        // "$this$AnimatedVisibility"; it is not forwarded, and the third argument is ignored.
        p.l_2 scope = (p.l_2) obj;
        kd.k_2.f("$this$AnimatedVisibility", scope);
        // The second argument is cast to x0.p_2 and passed with a trailing 0, so
        // renderClickableItem gets a change value of zero from here.
        UiComposablesKt.renderClickableItem(model, modifier, onDismiss, sheetState, title, elevation, colors, shape, brush, content, (x0.p_2) obj2, 0);
        return z_2.a;
    }
}
