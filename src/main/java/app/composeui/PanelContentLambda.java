/*
 * Captures the arguments of UiComposablesKt.renderClickableItem and replays that call from e,
 * passing e's first argument as the composer. Unlike AnimatedPanelLambda, which passes 0, it sends
 * x0.q_2.D(1) as the change value.
 */
package app.composeui;

import s1.m0_2;

import ui.a0_2;

import uc.z_2;

import x.n1_2;

public final class PanelContentLambda implements jd.e_2 {
    public final float elevation;
    public final m0_2 shape;
    public final w1.b_2 brush;
    public final l1.p_2 modifier;
    public final da.j_2 model;
    public final jd.a_2 onDismiss;
    public final String title;
    public final jd.c_2 content;
    public final a0_2 sheetState;
    public final n1_2 colors;

    /**
     * panelContentModel, openLabel, tonalElevation and topAlphaGradient are stored as model,
     * title, elevation and brush; the changed argument is not kept.
     */
    public PanelContentLambda(da.j_2 panelContentModel, l1.p_2 modifier, jd.a_2 onDismiss, a0_2 sheetState, String openLabel, float tonalElevation, n1_2 colors, m0_2 shape, w1.b_2 topAlphaGradient, jd.c_2 content, int changed){
        this.model = panelContentModel;
        this.modifier = modifier;
        this.onDismiss = onDismiss;
        this.sheetState = sheetState;
        this.title = openLabel;
        this.elevation = tonalElevation;
        this.colors = colors;
        this.shape = shape;
        this.brush = topAlphaGradient;
        this.content = content;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        // The second argument of e is ignored.
        int changed = x0.q_2.D(1);
        UiComposablesKt.renderClickableItem(model, modifier, onDismiss, sheetState, title, elevation, colors, shape, brush, content, (x0.p_2) obj, changed);
        return z_2.a;
    }
}
