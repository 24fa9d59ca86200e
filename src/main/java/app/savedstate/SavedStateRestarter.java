/*
 * Holds state for restoring saved data and ties it to an owner's lifecycle. attach must run while
 * the owner is still INITIALIZED, and only once. It then runs the registry hook and registers a
 * lifecycle observer bound to this object. Saving starts enabled, and the components map keeps
 * insertion order.
 */
package app.savedstate;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.u_2;

import callbacks.LifecycleObserverLambda;

import hooks.AttachHook;

import java.util.LinkedHashMap;

import owner.RegistryOwner;

import sync.LockObject;

public final class SavedStateRestarter {
    public final RegistryOwner owner;
    public final AttachHook registry;
    public final LockObject recorder;
    public final LinkedHashMap components;
    public boolean attached;
    public boolean pendingRestore;
    public Bundle savedState;
    public boolean savingEnabled;

    public SavedStateRestarter(RegistryOwner owner, AttachHook registry) {
        this.owner = owner;
        this.registry = registry;
        this.recorder = new LockObject(23);
        this.components = new LinkedHashMap();
        this.savingEnabled = true;
    }

    public final void attach() {
        u_2 lifecycle = owner;
        if (lifecycle.e().c != Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        } else if (attached) {
            throw new IllegalStateException("SavedStateRegistry was already attached.");
        } else {
            registry.invoke();
            lifecycle.e().a(new LifecycleObserverLambda(2, this));
            // This flag is set last, so if the hook or the observer registration throws, attach
            // can be called again.
            attached = true;
        }
    }
}
