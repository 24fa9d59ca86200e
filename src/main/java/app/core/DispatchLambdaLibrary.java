/*
 * Two-argument function whose behavior is chosen by caseId. The early cases act as fold steps over
 * yc.f_2 elements: they count, find the first y1_2, or fill paired arrays. Case 8 builds a key,
 * and cases 5 to 7 only check their arguments. Cases 12 to 28 and the default take an ea.c_2
 * receiver in arg1, reach its attached layer, and apply one setting taken from arg2. Most circle
 * properties go through rf.b_2.Z and then layer.d under a property name.
 */
package app.core;

import app.core.c1_2;

import e0.f2_2;

import functions.Function2;

import intrinsics.Intrinsics;

import org.maplibre.android.style.layers.Layer;

import stdlib.Unit;

import u.j1_2;

import vd.y1_2;

/**
 * Library lambdas that R8 merged into DispatchLambda, un-merged from the app's class: they stay
 * out of the build (no public API to compile them against, and nothing in the app creates them).
 */
public final class DispatchLambdaLibrary implements Function2{

	/**
	 * ids without their own case, which are 4, 9, 10, 11 and anything above 28, run the default
	 * branch. That branch casts arg2 to String.
	 */
	public final int caseId;

	public	DispatchLambdaLibrary(int caseId) {
		this.caseId = caseId;
	}

	@Override
	public final Object invoke(Object arg1, Object arg2){
		// result starts as arg1, so case 1 hands back the accumulator untouched when the element
		// is not a y1_2.
		Object result = arg1;
		switch(caseId){
			case 0:
				var scope=(i1.a_2)arg1;
				// arg2 must be a c1_2, or the cast throws. The result depends only on what c()
				// returns.
				var constraints=((c1_2)arg2).c();
				// An empty result becomes null, so callers never receive an empty collection.
				return constraints.isEmpty()?null:constraints;
			case 1:
				{
					Integer accumulator=null;
					var element=(yc.f_2)arg2;
					if(element instanceof y1_2) {
						// Elements that are not y1_2 return arg1 unchanged. A non-Integer
						// accumulator counts as 1.
						if(arg1 instanceof Integer) accumulator=(Integer)arg1;
						int count = accumulator!=null? (int) accumulator:1;
						// For example, arg1 of 3 gives 4 and a null arg1 gives 2. An accumulator
						// of 0 returns the element itself instead of a number.
						result = count==0? element: Integer.valueOf(count+1);
					}
					return result;
				}
			case 2:
				{
					// arg1 must be null or a y1_2, or the cast throws ClassCastException.
					var current=(y1_2)arg1;
					var element=(yc.f_2)arg2;
					// The first y1_2 seen is kept, and every later one is ignored.
					if(current != null) return current;
					if(element instanceof y1_2 found) return found;
					return null;
				}
			case 3:
				{
					// Each y1_2 element is passed acc.a through K, and K's result is stored in b
					// beside the element itself in c.
					var acc=(ae.z_2)arg1;
					var el=(yc.f_2)arg2;
					if(el instanceof y1_2 found) {
						// d is the shared write index, so b[d] and c[d] stay paired. Both arrays
						// need a slot for every y1_2 element, or the write throws
						// ArrayIndexOutOfBoundsException.
						acc.b[acc.d]=found.K(acc.a);
						acc.c[acc.d++]=found;
					}
					return acc;
				}
			case 5:
				var canvasOld=(sa.c0_2)arg1;
				var size=(h3.g_2)arg2;
				// Cases 5 and 6 only null-check arg1. They ignore size and always return
				// da.l_2.Pass.
				Intrinsics.f("<unused var>", canvasOld);
				return da.l_2.Pass;
			case 6:
				var canvasOld1=(sa.c0_2)arg1;
				var size1=(h3.g_2)arg2;
				Intrinsics.f("<unused var>", canvasOld1);
				return da.l_2.Pass;
			case 7:
				var receiver=(db.y0_2)arg1;
				var item=(lb.c_2)arg2;
				// Case 7 only checks that both arguments are non-null and returns Unit.
				Intrinsics.f("<this>", receiver);
				Intrinsics.f("it", item);
				return Unit.INSTANCE;
			case 8:
				scope=(i1.a_2)arg1;
				var constraints1=(f2_2)arg2;
				// The key holds two entries: the value from constraints1.a and whether the
				// orientation is Vertical.
				return vc.k_2.B(new Object[]{constraints1.a.f(), (j1_2)constraints1.f.getValue() == j1_2.Vertical});
			case 12:
				var subtreeContent3=(ea.c_2)arg1;
				var sourceLayer=(String)arg2;
				Intrinsics.f("$this$set", subtreeContent3);	Intrinsics.f("it", sourceLayer);
				// arg1's b must be an ia.a_2, and its c must be non-null, or getClass() throws
				// NullPointerException before the native call.
				var attachedLayer0=(ia.a_2)subtreeContent3.b;
				attachedLayer0.getClass();
				// Case 12 sets the source layer on field c, while the setters below work on field
				// b.
				var lyr=attachedLayer0.c;
				lyr.getClass();
				Layer.a();
				lyr.nativeSetSourceLayer(sourceLayer);
				return Unit.INSTANCE;
			case 13:
				subtreeContent3=(ea.c_2)arg1;
				var filter1=(ma.c_2)arg2;
				Intrinsics.f("$this$set", subtreeContent3);	Intrinsics.f("it", filter1);
				var attachedLayer=(ia.a_2)subtreeContent3.b;
				attachedLayer.getClass();
				var layer1=attachedLayer.b;

				// rf.b_2.Z's result feeds the filter, and its b() output is what reaches
				// nativeSetFilter.
				var expressionValue= rf.b_2.Z(filter1);
				// without an expression the filter is a literal true
				if(expressionValue==null) expressionValue=new kg.b_2(Boolean.TRUE);

				// Layer.a() is called just before every native setter in this class, and always
				// ahead of the call.
				layer1.getClass(); Layer.a();
				layer1.nativeSetFilter(expressionValue.b());
				return Unit.INSTANCE;
			case 14:
				subtreeContent3=(ea.c_2)arg1;
				// arg2 must be a non-null Boolean, because unboxing null throws
				// NullPointerException. The value goes to the attached layer's c() rather than to
				// a native setter.
				boolean filter2=(Boolean)arg2;
				Intrinsics.f("$this$set", subtreeContent3);
				((ia.a_2)subtreeContent3.b).c(filter2);
				return Unit.INSTANCE;
			// Cases 15 to 26 share one shape: check both arguments, take field b of the attached
			// layer, convert arg2 with rf.b_2.Z, and pass the result to layer.d under a fixed
			// circle property name. Only the name and the wrapper class differ between them.
			case 15:
				subtreeContent3=(ea.c_2)arg1;
				var sortKeys=(ma.c_2)arg2;
				Intrinsics.f("$this$set", subtreeContent3);	Intrinsics.f("it", sortKeys);
				var attachedLayer2=(ia.a_2)subtreeContent3.b;
				attachedLayer2.getClass();
				var layer=attachedLayer2.b;
				var jsonElement=rf.b_2.Z(sortKeys);
				// The sort key is wrapped in lg.a_2, while every other circle property here uses
				// lg.b_2.
				layer.d(new lg.a_2("circle-sort-key",jsonElement));
				return Unit.INSTANCE;
			case 16:
				subtreeContent3=(ea.c_2)arg1;
				var mercatorScaledRadius=(ma.c_2)arg2;
				Intrinsics.f("$this$set", subtreeContent3);	Intrinsics.f("it", mercatorScaledRadius);
				attachedLayer2=(ia.a_2)subtreeContent3.b;
				attachedLayer2.getClass();
				layer=attachedLayer2.b;
				jsonElement=rf.b_2.Z(mercatorScaledRadius);
				// To add another circle property, copy this shape and change only the property
				// name.
				layer.d(new lg.b_2("circle-radius",jsonElement));
				return Unit.INSTANCE;
			case 17:
				subtreeContent3=(ea.c_2)arg1;
				var circleColor=(ma.c_2)arg2;
				Intrinsics.f("$this$set", subtreeContent3);	Intrinsics.f("it", circleColor);
				attachedLayer2=(ia.a_2)subtreeContent3.b;
				attachedLayer2.getClass();
				layer=attachedLayer2.b;
				jsonElement=rf.b_2.Z(circleColor);
				layer.d(new lg.b_2("circle-color",jsonElement));
				return Unit.INSTANCE;
			case 18:
				subtreeContent3=(ea.c_2)arg1;
				var blurRadius=(ma.c_2)arg2;
				Intrinsics.f("$this$set", subtreeContent3);	Intrinsics.f("it", blurRadius);
				attachedLayer2=(ia.a_2)subtreeContent3.b;
				attachedLayer2.getClass();
				layer=attachedLayer2.b;
				jsonElement=rf.b_2.Z(blurRadius);
				layer.d(new lg.b_2("circle-blur",jsonElement));
				return Unit.INSTANCE;
			case 19:
				subtreeContent3=(ea.c_2)arg1;
				var circleOpacity=(ma.c_2)arg2;
				Intrinsics.f("$this$set", subtreeContent3);	Intrinsics.f("it", circleOpacity);
				attachedLayer2=(ia.a_2)subtreeContent3.b;
				attachedLayer2.getClass();
				layer=attachedLayer2.b;
				jsonElement=rf.b_2.Z(circleOpacity);
				layer.d(new lg.b_2("circle-opacity",jsonElement));
				return Unit.INSTANCE;
			case 20:
				subtreeContent3=(ea.c_2)arg1;
				var circleTranslate=(ma.c_2)arg2;
				Intrinsics.f("$this$set", subtreeContent3);	Intrinsics.f("it", circleTranslate);
				attachedLayer2=(ia.a_2)subtreeContent3.b;
				attachedLayer2.getClass();
				layer=attachedLayer2.b;
				jsonElement=rf.b_2.Z(circleTranslate);
				layer.d(new lg.b_2("circle-translate",jsonElement));
				return Unit.INSTANCE;
			case 21:
				subtreeContent3=(ea.c_2)arg1;
				var pitchAnchor=(ma.c_2)arg2;
				Intrinsics.f("$this$set", subtreeContent3);	Intrinsics.f("it", pitchAnchor);
				attachedLayer2=(ia.a_2)subtreeContent3.b;
				attachedLayer2.getClass();
				layer=attachedLayer2.b;
				jsonElement=rf.b_2.Z(pitchAnchor);
				layer.d(new lg.b_2("circle-translate-anchor",jsonElement));
				return Unit.INSTANCE;
			case 22:
				subtreeContent3=(ea.c_2)arg1;
				var distanceScale=(ma.c_2)arg2;
				Intrinsics.f("$this$set", subtreeContent3);	Intrinsics.f("it", distanceScale);
				attachedLayer2=(ia.a_2)subtreeContent3.b;
				attachedLayer2.getClass();
				layer=attachedLayer2.b;
				jsonElement=rf.b_2.Z(distanceScale);
				layer.d(new lg.b_2("circle-pitch-scale",jsonElement));
				return Unit.INSTANCE;
			case 23:
				subtreeContent3=(ea.c_2)arg1;
				var scaleAnchor=(ma.c_2)arg2;
				Intrinsics.f("$this$set", subtreeContent3);	Intrinsics.f("it", scaleAnchor);
				attachedLayer2=(ia.a_2)subtreeContent3.b;
				attachedLayer2.getClass();
				layer=attachedLayer2.b;
				jsonElement=rf.b_2.Z(scaleAnchor);
				layer.d(new lg.b_2("circle-pitch-alignment",jsonElement));
				return Unit.INSTANCE;
			case 24:
				subtreeContent3=(ea.c_2)arg1;
				var outlineWidth=(ma.c_2)arg2;
				Intrinsics.f("$this$set", subtreeContent3);	Intrinsics.f("it", outlineWidth);
				attachedLayer2=(ia.a_2)subtreeContent3.b;
				attachedLayer2.getClass();
				layer=attachedLayer2.b;
				jsonElement=rf.b_2.Z(outlineWidth);
				layer.d(new lg.b_2("circle-stroke-width",jsonElement));
				return Unit.INSTANCE;
			case 25:
				subtreeContent3=(ea.c_2)arg1;
				var strokeColor=(ma.c_2)arg2;
				Intrinsics.f("$this$set", subtreeContent3);	Intrinsics.f("it", strokeColor);
				attachedLayer2=(ia.a_2)subtreeContent3.b;
				attachedLayer2.getClass();
				layer=attachedLayer2.b;
				jsonElement=rf.b_2.Z(strokeColor);
				layer.d(new lg.b_2("circle-stroke-color",jsonElement));
				return Unit.INSTANCE;
			case 26:
				subtreeContent3=(ea.c_2)arg1;
				var outlineColor=(ma.c_2)arg2;
				Intrinsics.f("$this$set", subtreeContent3);	Intrinsics.f("it", outlineColor);
				attachedLayer2=(ia.a_2)subtreeContent3.b;
				attachedLayer2.getClass();
				layer=attachedLayer2.b;
				jsonElement=rf.b_2.Z(outlineColor);
				layer.d(new lg.b_2("circle-stroke-opacity",jsonElement));
				return Unit.INSTANCE;
			case 27:
				subtreeContent3=(ea.c_2)arg1;
				// arg2 must be a non-null Float, or unboxing throws NullPointerException. The
				// value goes straight to nativeSetMinZoom without being converted.
				var minZoom=((Float)arg2).floatValue();
				Intrinsics.f("$this$set", subtreeContent3);
				// Zoom bounds reach the layer through b() rather than through field b.
				layer=((ia.a_2)subtreeContent3.b).b();
				layer.getClass();
				Layer.a();
				layer.nativeSetMinZoom(minZoom);
				return Unit.INSTANCE;
			case 28:
				subtreeContent3=(ea.c_2)arg1;
				// As with the minimum, a null or non-Float arg2 throws before the layer is
				// touched.
				var maxZoom=((Float)arg2).floatValue();
				Intrinsics.f("$this$set", subtreeContent3);
				layer=((ia.a_2)subtreeContent3.b).b();
				layer.getClass();
				Layer.a();
				layer.nativeSetMaxZoom(maxZoom);
				return Unit.INSTANCE;
			// Every caseId above 28 lands here, and this path casts b to ia.c_2 instead of ia.a_2.
			default:
				subtreeContent3=(ea.c_2)arg1;
				var sourceLayer1=(String)arg2;
				Intrinsics.f("$this$set", subtreeContent3);	Intrinsics.f("it", sourceLayer1);
				// Unlike case 12, b must be an ia.c_2 here, or the cast throws ClassCastException.
				// A case id that reaches this branch by mistake fails at this point.
				var attachedLayer3=(ia.c_2)subtreeContent3.b;
				attachedLayer3.getClass();
				var lyr1=attachedLayer3.c;
				lyr1.getClass();
				Layer.a();
				// The source layer is set natively on field c, just as in case 12.
				lyr1.nativeSetSourceLayer(sourceLayer1);
				return Unit.INSTANCE;
		}
	}
}
