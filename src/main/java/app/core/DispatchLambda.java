/*
 * Composable lambdas selected by caseId, each invoked with a Composer and the changed flags and
 * each returning Unit. Cases 4, 9 and 10 look up a string resource and pass it to
 * ComposeAdapters.text. Case 11 emits a full-size column, centered both ways, that holds a
 * circular progress indicator of size 48. Every case either composes its content or skips to the
 * group end, and an unknown caseId throws.
 */
package app.core;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;

import app.onloc.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ui.adapters.ComposeAdapters;

public final class DispatchLambda implements Function2{

	public final int caseId;

	public	DispatchLambda(int caseId) {
		this.caseId = caseId;
	}

	@Override
	public final Object invoke(Object arg1, Object arg2){
		switch(caseId){
			case 4:
				{
					var composer=(Composer)arg1;
					// The low two bits of changed decide the first argument to shouldExecute. For
					// example, 6 ends in binary 10 and gives false, while 3 gives true.
					int changed=(Integer)arg2;
					// otherwise the group is skipped
					if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
						// stringResource takes this composer, so it is called only inside the
						// branch that composes.
						var subtreeContent = StringResources_androidKt.stringResource(R.string.main_title, composer, 0);
						ComposeAdapters.text(subtreeContent,
							composer,
							0);
					} else {
						composer.skipToGroupEnd();
					}
					return Unit.INSTANCE;
				}
			case 9:
				{
					var composer=(Composer)arg1;
					int changed=(Integer)arg2;
					// This is the same skip test as in case 4: a changed value of 6 skips, and 3
					// composes.
					if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
						var subtreeContent1 = StringResources_androidKt.stringResource(R.string.login_ip_field_label, composer, 0);
						ComposeAdapters.text(subtreeContent1,
							composer,
							0);
					} else {
						composer.skipToGroupEnd();
					}
					return Unit.INSTANCE;
				}
			case 10:
				{
					var composer=(Composer)arg1;
					int changed=(Integer)arg2;
					if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
						var subtreeContent2 = StringResources_androidKt.stringResource(R.string.login_username_field_label, composer, 0);
						ComposeAdapters.text(subtreeContent2,
							composer,
							0);
					} else {
						composer.skipToGroupEnd();
					}
					return Unit.INSTANCE;
				}
			case 11:
				{
					var composer=(Composer)arg1;
					int changed=(Integer)arg2;
					if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
						// With mask 1, fillMaxSize$default ignores the 0.0F and uses the default
						// fraction, so the column fills all available space.
						var scope2=SizeKt.fillMaxSize$default(Modifier.Companion, 0.0F, 1, null);
						MeasurePolicy content1=ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getCenter(), Alignment.Companion.getCenterHorizontally(), composer, 0x36);
						// Long.hashCode folds the 64-bit composite key into an int by XOR-ing its
						// two halves, which is the form setCompositeKeyHash receives.
						int compositeKeyHash=Long.hashCode(composer.getCompositeKeyHashCode());
						CompositionLocalMap compositionContext1=composer.getCurrentCompositionLocalMap();
						Modifier modifier=ComposedModifierKt.materializeModifier(composer, scope2);
						ComposeUiNode.Companion.getClass();
						// This is the factory for a new layout node, and it is used only when the
						// composer is inserting.
						Function0 layoutNode=ComposeUiNode.Companion.getConstructor();
						// startReusableNode opens a node that composer.endNode() closes further
						// down, so the two calls must stay paired on this path.
						composer.startReusableNode();
						// create the node while inserting, reuse it otherwise
						if(composer.getInserting()) composer.createNode(layoutNode);
						else composer.useNode();
						// These setters run after the node is created or reused and before any
						// child is emitted, so the node has its measure policy, locals, key hash
						// and modifier before the indicator is placed inside it.
						ComposeAdapters.set(composer, content1, ComposeUiNode.Companion.getSetMeasurePolicy());
						ComposeAdapters.set(composer, compositionContext1, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
						ComposeAdapters.init(composer, compositeKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
						ComposeAdapters.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
						ComposeAdapters.set(composer, modifier, ComposeUiNode.Companion.getSetModifier());
						// The indicator is the column's only child, emitted between
						// startReusableNode and endNode.
						ComposeAdapters.circularProgressIndicator(ComposeAdapters.size(Modifier.Companion,48),
							composer,6);
						composer.endNode();
					} else {
						composer.skipToGroupEnd();
					}
					return Unit.INSTANCE;
				}
			default:
				// Only cases 4, 9, 10 and 11 exist here, and any other caseId fails immediately.
				throw new IllegalStateException("Unknown case " + caseId);
		}
	}
}
