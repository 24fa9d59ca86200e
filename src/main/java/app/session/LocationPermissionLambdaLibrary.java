/*
 * When invoked, copies its captured values into the owner object it holds. It first checks whether
 * the registry or the key differ from what the owner already has. Only after such a change does it
 * take the owner's current entry out and call the owner's d method. The constructor always sets
 * kind to 1, and the switch has only a default branch, so every call runs the same body.
 */
package app.session;

/**
 * Library lambdas that R8 merged into LocationPermissionLambda, un-merged from the app's class:
 * they stay out of the build (no public API to compile them against, and nothing in the app
 * creates them).
 */
public final class LocationPermissionLambdaLibrary implements jd.a_2 {
   public final int kind;
   public final Object owner;
   public final Object stateA;
   public final Object scope;
   public final Object cameraState;
   public final Object stateB;
   public final Object stateC;

   @Override
   public final Object b() {
      switch (this.kind) {
         default: {
            // Re-registers the saveable entry when its registry or key changed
            i1.a_2 holder = (i1.a_2) owner;
            i1.j_2 saver = (i1.j_2) stateA;
            i1.f_2 registry = (i1.f_2) stateB;
            String key = (String) stateC;
            Object[] inputs = (Object[]) cameraState;
            // The registry is compared by reference, so an equal but distinct registry still
            // counts as changed.
            i1.f_2 currentRegistry = holder.j;
            // changed stays 1 when the key differs; otherwise it follows whether the registry
            // changed.
            int changed = 1;
            int registryChanged;
            if (currentRegistry != registry) {
               holder.j = registry;
               registryChanged = 1;
            } else {
               registryChanged = 0;
            }
            // When kd.k_2.b reports the keys differ, the new key is stored and changed keeps its
            // value of 1.
            if (!kd.k_2.b(holder.k, key)) {
               holder.k = key;
            } else {
               changed = registryChanged;
            }
            // Saver, value and inputs are overwritten on every call, even when nothing changed.
            holder.i = saver;
            holder.l = this.scope;
            holder.m = inputs;
            i1.e_2 entry = holder.n;
            // The existing entry is dropped and registered again only after a registry or key
            // change.
            if (entry != null && changed != 0) {
               ((eb.c_2) entry).W();
               holder.n = null;
               holder.d();
            }
            // The same uc.z_2.a instance is returned on every path.
            return uc.z_2.a;
         }
      }
   }

   /**
    * The Object[] argument lands in cameraState and is read back as the inputs array. The String
    * lands in stateC and is read back as the key.
    */
   public LocationPermissionLambdaLibrary(i1.a_2 owner, i1.j_2 stateA, i1.f_2 stateB, String stateC, Object scope, Object[] cameraState) {
      this.kind = 1;
      this.owner = owner;
      this.stateA = stateA;
      this.stateB = stateB;
      this.stateC = stateC;
      this.scope = scope;
      this.cameraState = cameraState;
   }
}
