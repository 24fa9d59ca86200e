/*
 * Runs one of several detach or remove actions when a() is called, with caseId choosing the
 * branch, target as the object acted on and arg as the item to drop or pass on. Every branch casts
 * target and arg to the types it needs, so a pairing that does not match throws
 * ClassCastException. Any caseId without its own branch, including 1, 2, 6 and 7, falls to the
 * default branch.
 */
package app.core;

import app.core.c1_2;

import android.view.View;

import e0.k2_2;

import intrinsics.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Objects;

import x.l2_2;

import x0.e0_2;

/**
 * Library lambdas that R8 merged into DisposeTask, un-merged from the app's class: they stay out
 * of the build (no public API to compile them against, and nothing in the app creates them).
 */
public final class DisposeTaskLibrary implements e0_2{

	/**
	 * Chooses the branch in a(). It is fixed at construction, so one instance always performs the
	 * same action.
	 */
	public final int caseId;
	public final Object target;
	public final Object arg;

	public	DisposeTaskLibrary(int caseId, Object target, Object arg) {
		this.caseId = caseId;
		this.target = target;
		this.arg = arg;
	}

	@Override
	public final void a(){
		switch(caseId){
			case 0:
				((c1_2)target).k.j(arg);
				return;
			case 3:
				((k2_2)target).c.remove((jd.c_2)arg);
				return;
			case 4:
				((ma.l_2)target).c(new ab.n_2(4, (fa.i_2)arg));
				return;
			case 5:
				// The source is checked against the base-style map j before anything is handed to
				// k, so a refused source leaves k untouched.
				var source3=(ja.f_2)arg;
				var styleManager=((ea.j_2)target).d;
				Objects.requireNonNull(styleManager);
				Intrinsics.f("source", source3);
				// Sources from the base style are refused with IllegalArgumentException, for
				// example "Source ID 'x' is part of the base style and can't be removed here".
				if (((LinkedHashMap) styleManager.j).containsKey(source3.a())) {
					final var msg = qa.b_2.f("Source ID '", source3.a(), "' is part of the base style and can't be removed here");
					throw new IllegalArgumentException(msg.toString());
				}
				var task=new ea.i_2(styleManager, source3, 0);
				((b6.f_2)styleManager.k).b(source3, task);
				return;
			case 8:
				var owner3=(q.e0_2)target;
				var listener=(q.c0_2)arg;
				owner3.a.k(listener);
				return;
			case 9:
				var composition=(q.g1_2)target;
				var state=(q.g1_2)arg;
				composition.j.remove(state);
				return;
			case 10:
				var composition1=(q.g1_2)target;
				var snapshot=(q.a1_2)((q.b1_2)arg).b.getValue();
				// The value read from b may be null, and then nothing is removed.
				if(snapshot != null){
					var callback=snapshot.i;
					composition1.i.remove(callback);
				}
				return;
			case 11:
				// Reuses the composition variable declared in case 9 and casts target again for
				// this branch.
				composition=(q.g1_2)target;
				var callback3=(q.d1_2)arg;
				composition.i.remove(callback3);
				return;
			default:
				var owner=(l2_2)target;
				var view10=(View)arg;
				// the last user detaches the insets handling from the view
				if(--owner.u == 0){
					// For example, u of 2 drops to 1 and leaves the view attached. The next call
					// reaches 0 and clears all three hooks.
					var attachView=f4.c0_2.a;
					f4.w_2.b(view10, null);
					view10.setWindowInsetsAnimationCallback(null);
					view10.removeOnAttachStateChangeListener(owner.v);
				}
		}
	}
}
