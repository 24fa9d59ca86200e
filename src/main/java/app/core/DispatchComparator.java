/*
 * Orders values with one Comparator whose rule is chosen by the caseId fixed at construction. Each
 * case casts both arguments to its own type. Any caseId other than 0 to 4 uses the default
 * ordering on l0_2.
 */
package app.core;

import app.core.m1_2;

import intrinsics.Intrinsics;

import java.util.Comparator;

import k2.i0_2;

import uc.j_2;

import x0.l0_2;

import z.l_2;

public final class DispatchComparator implements Comparator{

	public final int caseId;

	public	DispatchComparator(int caseId) {
		this.caseId = caseId;
	}

	@Override
	public final int compare(Object arg1, Object arg2){
		switch(caseId){
			// The arguments are passed swapped, arg2 before arg1, so the result is the reverse of
			// comparing arg1 with arg2.
			case 0: return Intrinsics.g(((m1_2)arg2).a, ((m1_2)arg1).a);
			case 1: return Intrinsics.g(((l_2)arg1).a, ((l_2)arg2).a);
			case 2:
				var arg11=(byte[])arg1;
				var arg22=(byte[])arg2;
				// shorter arrays first, then bytewise
				if(arg11.length != arg22.length) return arg11.length - arg22.length;
				for(int i=0; i < arg22.length; i++) {
					final byte c1 = arg11[i];
					final byte c2 = arg22[i];
					// Bytes are signed, so {5} sorts after {-1}: 5 - (-1) is 6.
					if(c1 != c2) return c1 - c2;
				}
				return 0;
			case 3:
				var first=((i0_2)arg1).P.p;
				var second=((i0_2)arg2).P.p;
				if(first.M == second.M) return Intrinsics.g(((i0_2)arg1).w(), ((i0_2)arg2).w());
				return Float.compare(first.M, second.M);
			case 4:
				var coarseness1 = ((Number)((j_2)arg1).j).intValue() - ((Number)((j_2)arg1).i).intValue();
				var coarseness2 = ((Number)((j_2)arg2).j).intValue() - ((Number)((j_2)arg2).i).intValue();
				return coarseness1 - coarseness2;
			default:
				return Intrinsics.g(((l0_2)arg1).b, ((l0_2)arg2).b);
		}
	}
}
