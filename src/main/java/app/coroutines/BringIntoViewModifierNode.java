/*
 * A modifier node that, through l0, runs a BringIntoViewCoroutine for given coordinates and a
 * bounds provider and waits for it. computeTargetRect works out the rectangle for that request,
 * but only once u0 has marked the node as placed.
 */
package app.coroutines;

import i2.w_2;

import k2.k1_2;
import k2.l_2;
import k2.y_2;

import l1.o_2;

import uc.z_2;

import vd.d0_2;

public final class BringIntoViewModifierNode extends o_2 implements p2.a_2, y_2 {
    public u.i_2 boundsNode;
    public boolean placed;

    /**
     * Returns null when the node's v flag is off, u0 has not yet run, the given coordinates'
     * R0().v is false, or the provider yields no rectangle; otherwise it returns the rectangle
     * combined with the offset from ownCoordinates.u.
     */
    public static final r1.c_2 computeTargetRect(BringIntoViewModifierNode bringIntoViewModifierNode, k1_2 coordinates, e2.d_2 boundsProvider) {
        if (!bringIntoViewModifierNode.v || !bringIntoViewModifierNode.placed) {
            return null;
        }
        k1_2 ownCoordinates = l_2.u(bringIntoViewModifierNode);
        if (!coordinates.R0().v) {
            coordinates = null;
        }
        if (coordinates == null) {
            return null;
        }
        r1.c_2 rect = (r1.c_2) boundsProvider.b();
        if (rect == null) {
            return null;
        }
        return rect.i(ownCoordinates.u(coordinates, false).d());
    }

    @Override
    public final Object l0(k1_2 coordinates, e2.d_2 boundsProvider, ad.c_2 continuation) {
        BringIntoViewAction bringIntoViewAction = new BringIntoViewAction(this, coordinates, boundsProvider, 0);
        Object result = d0_2.k(new BringIntoViewCoroutine(this, coordinates, boundsProvider, bringIntoViewAction, null), continuation);
        // Passes COROUTINE_SUSPENDED through so the caller suspends; any other outcome is replaced
        // by z_2.a.
        return result == zc.a_2.COROUTINE_SUSPENDED ? result : z_2.a;
    }

    @Override
    public final boolean y0() {
        return false;
    }

    @Override
    public final void u0(w_2 layoutCoordinates) {
        // Set once here and never cleared in this class.
        this.placed = true;
    }
}
