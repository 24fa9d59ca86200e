/*
 * Holds the real-time value captured when the switch was built and, on each call, ignores its
 * argument, passes the negation to onToggleRealTime and returns Unit. With realTime true the
 * callback gets false.
 */
package actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The real-time Switch's onCheckedChange: it flips the real-time flag it was built with. The id is
 * the merged lambda's; 2 is the only one the app builds.
 */
public final class RealTimeToggleLambda implements Function1 {
    public final int id;
    public final Function1 onToggleRealTime;
    public final boolean realTime;

    public RealTimeToggleLambda(int id, Function1 onToggleRealTime, boolean realTime) {
        this.id = id;
        this.onToggleRealTime = onToggleRealTime;
        this.realTime = realTime;
    }

    @Override
    public final Object invoke(Object obj) {
        // The captured flag is used, not the switch's current state. An instance built with an old
        // value keeps flipping from that value.
        this.onToggleRealTime.invoke(!this.realTime);
        return Unit.INSTANCE;
    }
}
