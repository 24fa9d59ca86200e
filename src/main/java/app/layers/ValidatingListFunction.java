/*
 * Wraps a two-argument function, and the kind set at construction picks one of two behaviours.
 * Kind 0 runs the wrapped function with a Composer only when that composer agrees to execute. Any
 * other kind turns the wrapped function's list result into a validated, copied list for saving.
 */
package app.layers;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.Composer;

import saveable.ItemValidator;
import saveable.MapLayerRenderer;

public final class ValidatingListFunction implements Function2 {
    public final int kind;
    public final Function2 function;

    public ValidatingListFunction(int i, Function2 function2) {
        this.kind = i;
        this.function = function2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Function2 function2 = this.function;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // Passes the lowest bit of the flags, and whether the low two bits differ from 2,
                // to shouldExecute. If it declines, the group is skipped instead of running the
                // wrapped function.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    function2.invoke(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                MapLayerRenderer mapLayerRenderer = (MapLayerRenderer) obj;
                // The wrapped function gets the renderer and the second argument and must return a
                // List, or the cast fails.
                List list = (List) function2.invoke(mapLayerRenderer, obj2);
                int size = list.size();
                for (int i2 = 0; i2 < size; i2++) {
                    Object obj3 = list.get(i2);
                    // Null items are never validated. A renderer with no validator accepts every
                    // item. For example, if the validator rejects the third item b, the message
                    // reads "item at index 2 can't be saved: b".
                    if (obj3 != null) {
                        ItemValidator itemValidator = mapLayerRenderer.validator;
                        if (itemValidator != null && !itemValidator.isValid(obj3)) {
                            String str = "item at index " + i2 + " can't be saved: " + obj3;
                            throw new IllegalArgumentException(str.toString());
                        }
                    }
                }
                // An empty list yields null. Otherwise the result is a fresh ArrayList copy, so
                // later changes to the returned list do not reach the wrapped function's list.
                if (list.isEmpty()) {
                    return null;
                }
                return new ArrayList(list);
        }
    }
}
