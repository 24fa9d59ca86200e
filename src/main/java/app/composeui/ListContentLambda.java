/*
 * Stores a list, a p0_2 state, an item height and a modifier, and replays
 * UiComposablesKt.renderAttributions with them from e. It uses e's first argument as the composer
 * and x0.q_2.D(1) as the change value.
 */
package app.composeui;

import java.util.List;

import uc.z_2;

import v2.p0_2;

public final class ListContentLambda implements jd.e_2 {
    public final List entries;
    public final float itemHeight;
    public final p0_2 lazyState;
    public final l1.p_2 modifier;

    public ListContentLambda(List list, p0_2 lazyState, float itemHeight, l1.p_2 modifier, int changed){

        this.entries = list;
        this.lazyState = lazyState;
        this.itemHeight = itemHeight;
        this.modifier = modifier;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        int changed = x0.q_2.D(1);
        UiComposablesKt.renderAttributions(this.entries, this.lazyState, this.itemHeight, this.modifier, (x0.p_2) obj, changed);
        return z_2.a;
    }
}
