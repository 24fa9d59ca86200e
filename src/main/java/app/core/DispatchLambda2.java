/*
 * Runs one of two composable callbacks chosen by kind, passing the captured values to composable
 * content with a changed mask rebuilt from flags. Case 3 calls a ComposableLambda with second and
 * third as its two arguments. Case 4 provides saveable state for content keyed by second. The
 * Composer comes from the first argument, and the incoming changed int in the second argument is
 * only cast, never used.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.saveable.SaveableStateHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Two-argument composable lambda bodies merged into one class; {@code kind} selects which body runs. */
public final class DispatchLambda2 implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Changed bits captured from the original call. Each invocation derives its mask from these,
     * not from the int passed to invoke.
     */
    public final int flags;

    /**
     * The constructor takes kind last, although it is the first field.
     */
    public DispatchLambda2(Object first, Object second, Object third, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 3:
                {
                    ComposableLambda content = (ComposableLambda) first;
                    Composer composer = (Composer) p0;
                    ((Integer) p1).intValue();
                    // The low bit is OR-ed onto the result of updateChangedFlags here, whereas
                    // case 4 applies it to flags | 1. For example, flags 4 gives
                    // updateChangedFlags(4) | 1.
                    int changed = RecomposeScopeImplKt.updateChangedFlags(flags) | 1;
                    content.invoke(second, third, composer, changed);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    SaveableStateHolder holder = (SaveableStateHolder) first;
                    Function2 content = (Function2) third;
                    Composer composer = (Composer) p0;
                    ((Integer) p1).getClass();
                    int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    holder.SaveableStateProvider(second, content, composer, changed);
                    return Unit.INSTANCE;
                }
            default:
                throw new IllegalStateException("Unknown kind " + this.kind);
        }
    }
}
