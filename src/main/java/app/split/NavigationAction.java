/*
 * Navigation actions, one singleton subclass each, compared by type and given fixed hash codes and
 * readable labels.
 */
package app.split;

import base.BindingBase;

public abstract class NavigationAction implements BindingBase {

    // The int parameter is unused; it only selects this constructor.
    public NavigationAction(int i) {
        this();
    }

    private NavigationAction() {}

    public static final class OpenSplitSelectAction extends NavigationAction {

        /**
         * This is the only instance because the constructor is private, so the equals type test in
         * practice always compares against this singleton.
         */
        public static final OpenSplitSelectAction INSTANCE = new OpenSplitSelectAction();

        private OpenSplitSelectAction() {
            super(0);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof OpenSplitSelectAction)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The constant hash agrees with equals, since every OpenSplitSelectAction equals every
            // other.
            return -1454004938;
        }

        @Override
        public String toString() {
            return "OpenSplitSelect";
        }
    }

    public static final class BackAction extends NavigationAction {

        /**
         * This is the sole BackAction: equals matches any BackAction, hashCode stays constant and
         * toString returns a fixed label.
         */
        public static final BackAction INSTANCE = new BackAction();

        private BackAction() {
            super(0);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof BackAction)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -529808173;
        }

        @Override
        public String toString() {
            return "ActionBack";
        }
    }
}
