/*
 * Captures the arguments of UiComposablesKt.renderDistanceLabel and replays that call from e,
 * treating e's first argument as the composer. Both switch branches make the identical call, so
 * the stored kind does not change what e does.
 */
package app.composeui;

import uc.z_2;

import v2.s0_2;

public final class ComposableLambda implements jd.e_2 {

    public final l1.p_2 modifier;
    public final DistanceLabelSpec animationSpec;
    public final l1.f_2 shape;
    public final float alpha;
    public final float rotation;
    public final long offsetX;
    public final long offsetY;
    public final s0_2 brush;
    public final double scale;
    public final int kind;


    /**
     * Arguments are stored under other names: translationXAnimatable and translationYAnimatable
     * become offsetX and offsetY, rotationAnimatable and alphaAnimatable become rotation and
     * alpha, content becomes brush and animatedContent becomes shape; changed is not kept.
     */
    public ComposableLambda(double scale, l1.p_2 modifier, DistanceLabelSpec animationSpec, long translationXAnimatable, long translationYAnimatable, float rotationAnimatable, float alphaAnimatable, s0_2 content, l1.f_2 animatedContent, int changed, int kind) {
        this.kind = kind;
        this.scale =scale;
        this.modifier =modifier;
        this.animationSpec =animationSpec;
        this.offsetX =translationXAnimatable;
        this.offsetY =translationYAnimatable;
        this.alpha =alphaAnimatable;
        this.rotation =rotationAnimatable;
        this.brush =content;
        this.shape =animatedContent;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                x0.p_2 composer = (x0.p_2) obj;
                // The second argument of e is unused; the change value is always x0.q_2.D(1).
                int changed = x0.q_2.D(1);
                UiComposablesKt.renderDistanceLabel(scale, modifier, animationSpec, offsetX, offsetY, rotation, alpha, brush, shape, composer, changed);
                break;
            }
                default: {
                    x0.p_2 composer = (x0.p_2) obj;
                    int changed = x0.q_2.D(1);
                    UiComposablesKt.renderDistanceLabel(scale, modifier, animationSpec, offsetX, offsetY, rotation, alpha, brush, shape, composer, changed);
                    break;
                }
        }
        return z_2.a;
    }
}
