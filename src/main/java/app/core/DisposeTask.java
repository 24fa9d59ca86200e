/*
 * Undoes a registration when a Compose disposable effect is disposed, with caseId choosing which
 * kind: removing a lifecycle observer, cancelling a pending press, or unregistering component
 * callbacks. target and arg hold the two objects that case needs. Any other caseId throws.
 */
package app.core;

import android.content.ComponentCallbacks;
import android.content.Context;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.interaction.PressInteraction;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class DisposeTask implements DisposableEffectResult{

	public final int caseId;
	public final Object target;
	public final Object arg;

	public	DisposeTask(int caseId, Object target, Object arg) {
		this.caseId = caseId;
		this.target = target;
		this.arg = arg;
	}

	@Override
	public final void dispose(){
		switch(caseId){
			case 1:
				((Lifecycle)target).removeObserver((LifecycleObserver)arg);
				return;
			case 2:
				var supplier=(MutableState)target;
				var callback1=(PressInteraction.Press)supplier.getValue();
				// A null value means no press is pending, so nothing is emitted.
				if(callback1 != null){
					var interaction=new PressInteraction.Cancel(callback1);
					var disposable=(MutableInteractionSource)arg;
					if(disposable != null) disposable.tryEmit(interaction);
					// Clearing the state makes a second dispose do nothing.
					supplier.setValue(null);
				}
				return;
			case 6:
				var caller=(ComponentCallbacks)arg;
				Context context=(Context)target;
				// The callbacks are unregistered from the application context, not from target
				// itself.
				context.getApplicationContext().unregisterComponentCallbacks(caller);
				return;
			case 7:
				var caller1=(ComponentCallbacks)arg;
				Context context1=(Context)target;
				context1.getApplicationContext().unregisterComponentCallbacks(caller1);
				return;
			case 12:
				var owner4=(LifecycleOwner)target;
				var listener1=(LifecycleObserver)arg;
				owner4.getLifecycle().removeObserver(listener1);
				return;
			default:
				throw new IllegalStateException("Unknown case " + caseId);
		}
	}
}
