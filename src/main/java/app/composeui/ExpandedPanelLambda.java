/*
 * Captures the fourteen arguments of UiComposablesKt.bodyTextStyle and replays that call from e,
 * passing e's first argument as the composer and x0.q_2.D(1) as the change value. The second
 * argument of e and the constructor's changed are not used.
 */
package app.composeui;

import p.e0_2;
import p.f0_2;

import s1.m0_2;

import ui.a0_2;

import uc.z_2;

import x.n1_2;

public final class ExpandedPanelLambda implements jd.e_2 {
    public final e0_2 enterTransition;
    public final f0_2 exitTransition;
    public final w1.b_2 brush;
    public final l1.p_2 modifier;
    public final da.j_2 model;
    public final jd.a_2 onDismiss;
    public final m0_2 shape;
    public final String title;
    public final double scale;
    public final float elevation;
    public final long timeoutMillis;
    public final jd.c_2 content;
    public final a0_2 sheetState;
    public final n1_2 colors;
    /**
     * Constructor names differ from the fields: panelContentModel, openLabel, tonalElevation,
     * topAlphaGradient, time, enter and exit are stored as model, title, elevation, brush,
     * timeoutMillis, enterTransition and exitTransition.
     */
    public ExpandedPanelLambda(da.j_2 panelContentModel, l1.p_2 modifier, jd.a_2 onDismiss, a0_2 sheetState, String openLabel, float tonalElevation, n1_2 colors, m0_2 shape, w1.b_2 topAlphaGradient, long time, e0_2 enter, f0_2 exit, jd.c_2 content, double scale, int changed){
        this.model = panelContentModel;
        this.modifier = modifier;
        this.onDismiss = onDismiss;
        this.sheetState = sheetState;
        this.title = openLabel;
        this.elevation = tonalElevation;
        this.colors = colors;
        this.shape = shape;
        this.brush = topAlphaGradient;
        this.timeoutMillis = time;
        this.enterTransition = enter;
        this.exitTransition = exit;
        this.content = content;
        this.scale = scale;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        int changed = x0.q_2.D(1);
        // Arguments go out in the constructor's parameter order, not in the order the fields are
        // declared.
        UiComposablesKt.bodyTextStyle(model, modifier, onDismiss, sheetState, title, elevation, colors, shape, brush, timeoutMillis, enterTransition, exitTransition, content, scale, (x0.p_2) obj, changed);
        return z_2.a;
    }
}
