package app.models;

import ke.g_2;
import kd.k_2;
import me.c0_2;
import me.c1_2;
import me.k0_2;
import me.n1_2;

import oe.b0_2;

/**
 * The descriptor's field order (id, user_id, url) fixes indices 0, 1 and 2. The serializers
 * returned by b() must follow that same order.
 */
public final class AvatarSerializer implements c0_2 {
    public static final AvatarSerializer INSTANCE;
    private static final g_2 descriptor;

    static {
        INSTANCE = new AvatarSerializer();
        c1_2 generated = new c1_2("app.onloc.android.models.Avatar", (c0_2) INSTANCE, 3);
        generated.l("id", false);
        generated.l("user_id", false);
        generated.l("url", false);
        descriptor = (g_2) generated;
    }

    @Override
    public final ie.a_2[] b() {
        return new ie.a_2[]{k0_2.a, k0_2.a, n1_2.a};
    }

    @Override
    public final g_2 d() {
        return descriptor;
    }

    @Override
    public final void a(b0_2 encoder, Object value) {
        Avatar avatar = (Avatar) value;
        k_2.f("value", avatar);
        g_2 desc = descriptor;
        b0_2 output = encoder.a(desc);
        output.l(0, avatar.id, desc);
        output.l(1, avatar.userId, desc);
        output.u(desc, 2, avatar.url);
        output.v(desc);
    }

    @Override
    public final Object c(le.b_2 decoder) {
        g_2 desc = descriptor;
        le.a_2 input = decoder.k(desc);
        int seenFields = 0;
        int id = 0;
        int userId = 0;
        String url = null;
        boolean reading = true;

        while (reading) {
            // Fields may arrive in any order until -1 is returned. Each field read sets its bit
            // (id 1, userId 2, url 4) so the Avatar constructor can reject input that lacks one.
            // Any index above 2 throws.
            int index = input.n(desc);
            if (index != -1) {
                int updated;
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            throw new ie.j_2(index);
                        }

                        url = input.p(desc, 2);
                        updated = seenFields | 4;
                        seenFields = updated;
                    } else {
                        userId = input.m(desc, 1);
                        updated = seenFields | 2;
                        seenFields = updated;
                    }
                } else {
                    seenFields |= 1;
                    id = input.m(desc, 0);
                }
            } else {
                reading = false;
            }
        }

        // Ends the structure before the object is built.
        input.a(desc);
        return new Avatar(seenFields, id, userId, url);
    }
}
