/*
 * Runs one teardown action on a stored target, chosen by caseId. Each case casts target to its own
 * type and then releases what it holds: it clears a reference, sets a flag, closes a value,
 * finishes an action mode, or dismisses or removes a view.
 */
package app.core;

import app.core.c0_2;
import app.core.m0_2;
import app.core.r0_2;

import android.view.ActionMode;

import j0.h;

import l2.m1_2;

import l3.v_2;
import l3.y_2;

import p0.v0_2;

import ui.h2_2;
import ui.h7_2;

import x0.e0_2;

/**
 * Library lambdas that R8 merged into CleanupTask, un-merged from the app's class: they stay out
 * of the build (no public API to compile them against, and nothing in the app creates them).
 */
public final class CleanupTaskLibrary implements e0_2{

	/**
	 * Picks the branch in a(). Any value without its own case, including 4 and anything above 10,
	 * runs the default branch, which casts target to h7_2.
	 */
	public final int caseId;
	/**
	 * The runtime type must match the one the chosen case casts to, or a() throws
	 * ClassCastException.
	 */
	public final Object target;

	public	CleanupTaskLibrary(int caseId, Object target) {
		this.caseId = caseId;
		this.target = target;
	}

	@Override
	public final void a(){
		switch(caseId){
			case 0:
				((c0_2)target).d=null;
				return;
			case 1:
				var target0=(r0_2)target;
				// The flag is cleared before the reference is dropped, so the holder no longer
				// appears active.
				if(target0.c != null) target0.c.a=false;
				target0.c=null;
				return;
			case 2:
				((m0_2)target).f=true;
				return;
			case 3:
				((v0_2)target).o();
				return;
			case 5:
				// Case 5 tears down in a fixed order: the popup's c() runs first if a popup
				// exists, then state.a(), then the action mode is finished.
				var owner=(h)target;
				final var state=owner.e;
				var longPressPopup=state.h;
				if(longPressPopup != null) longPressPopup.c();
				state.a();
				ActionMode actionMode=owner.h;
				if(actionMode != null) actionMode.finish();
				// The mode is cleared once finished, so a second run finds nothing to finish.
				owner.h=null;
				return;
			case 6:
				// Reads the current value held in c, and only a non-null value is closed.
				var lastAllocate=(l0.b_2)((l0.c_2)target).c.getValue();
				if(lastAllocate != null) lastAllocate.close();
				return;
			case 7:
				((m1_2)target).j.b();
				return;
			case 8:
				var target4 = (v_2)target;
				target4.dismiss();
				target4.p.d();
				return;
			case 9:
				var target5 = (y_2)target;
				target5.d();
				// The view is removed from the window only after d() and the owner reset.
				androidx.lifecycle.o0_2.i(target5, null);
				target5.w.removeViewImmediate(target5);
				return;
			case 10:
				var target6 = (h2_2)target;
				target6.dismiss();
				target6.q.d();
				return;
			default:
				// c may be null, and a(null) is called on it only when it is present.
				var jobRef=((h7_2)target).c;
				if(jobRef != null) jobRef.a(null);
		}
	}
}
