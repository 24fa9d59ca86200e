/*
 * Builds a table from each ProtocolVersion ordinal to a fixed case number from 1 to 7 for switches
 * over that enum. Each write has its own try, so a constant missing at run time leaves its slot at
 * 0 instead of failing class initialisation.
 */
package net.jalvovia;

import app.http.ProtocolVersion;

public abstract class ProtocolSwitchMap {
   public static final int[] $EnumSwitchMapping$0;

   static {
      // The array is sized to the enum's constant count at run time, so any constant not listed
      // below maps to 0.
      int[] mapping = new int[ProtocolVersion.values().length];

      try {
         mapping[ProtocolVersion.HTTP_1_0.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[ProtocolVersion.HTTP_1_1.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[ProtocolVersion.SPDY_3.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[ProtocolVersion.HTTP_2.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[ProtocolVersion.H2_PRIOR_KNOWLEDGE.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[ProtocolVersion.QUIC.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[ProtocolVersion.HTTP_3.ordinal()] = 7;
      } catch (NoSuchFieldError e) {
      }

      $EnumSwitchMapping$0 = mapping;
   }
}
