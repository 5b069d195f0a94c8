/*
 * Navigation actions that implement BindingBase, given as the singleton subclasses Back and
 * OpenLockSelect. Each compares equal to any instance of its own class, returns a fixed hash code
 * and prints a fixed name. Subclasses reach the private constructor through the public int
 * constructor, which ignores its value.
 */
package ui.navigation;

import base.BindingBase;

public abstract class NavAction implements BindingBase {
   // The int argument is only a marker and is ignored.
   public NavAction(int marker) {
      this();
   }

   private NavAction() {
   }

   public static final class Back extends NavAction {
      public static final Back INSTANCE = new Back();

      private Back() {
         super(0);
      }

      @Override
      public final String toString() {
         // The printed name is ActionBack, which differs from the class name Back.
         return "ActionBack";
      }

      @Override
      public final boolean equals(Object other) {
         return this == other || other instanceof Back;
      }

      @Override
      public final int hashCode() {
         // A fixed hash agrees with equals, since all Back instances compare equal.
         return -1304859284;
      }
   }

   public static final class OpenLockSelect extends NavAction {
      public static final OpenLockSelect INSTANCE = new OpenLockSelect();

      private OpenLockSelect() {
         super(0);
      }

      @Override
      public final String toString() {
         return "OpenLockSelect";
      }

      @Override
      public final boolean equals(Object other) {
         return this == other || other instanceof OpenLockSelect;
      }

      @Override
      public final int hashCode() {
         return 1733532064;
      }
   }

}
