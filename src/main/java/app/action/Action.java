/*
 * Defines action values as an abstract Action base that implements BindingBase, with one nested
 * final subclass per action. Most subclasses carry no data and are singletons reached through
 * INSTANCE, so comparing by identity and by equals gives the same answer. OpenFeedback and
 * OpenRateDialog are built with new instead, and OpenRateDialog is the only one here that holds
 * state: two flags decoded from a bit mask. Every subclass overrides equals, hashCode and
 * toString, so objects with equal content compare equal and hash alike, which lets them work as
 * map keys.
 */
package app.action;

import base.BindingBase;

/**
 * Subclasses must go through the int constructor, because the no-argument one is private.
 */
public abstract class Action implements BindingBase {

    /**
     * The marker argument is ignored, and the constructor only forwards to the private no-argument
     * one. Every subclass in this document passes 0, OpenIAP included.
     */
    public Action(int marker) {
        this();
    }

    private Action() {
    }

    public static final class ActionBack extends Action {
        /**
         * This is the single instance. The private constructor stops other code from making more,
         * so identity and equals always agree.
         */
        public static final ActionBack INSTANCE = new ActionBack();

        private ActionBack() {
            super(0);
        }

        @Override
        public final boolean equals(final Object object) {
            if (this == object) {
                return true;
            }
            // Any ActionBack counts as equal. Null and other types fail instanceof and yield
            // false.
            return object instanceof ActionBack;
        }

        @Override
        public final int hashCode() {
            // A fixed constant is consistent with equals because all ActionBack objects are equal.
            // The other singleton actions below use the same scheme.
            return -953310866;
        }

        @Override
        public final String toString() {
            return "ActionBack";
        }
    }

    /**
     * Unlike the singletons, OpenFeedback has a public constructor, so several instances can
     * exist, and equals treats them all as one value.
     */
    public static final class OpenFeedback extends Action {

        public OpenFeedback() {
            super(0);
        }

        @Override
        public final boolean equals(final Object object) {
            if (this == object) {
                return true;
            }
            return object instanceof OpenFeedback;
        }

        @Override
        public final int hashCode() {
            // Boolean.hashCode(false) is 1237, the same for every instance, which matches the
            // type-only equals.
            return Boolean.hashCode(false);
        }

        @Override
        public final String toString() {
            return "OpenFeedback(isOpenSetting=false)";
        }
    }

    public static final class OpenMainPager extends Action {
        public static final OpenMainPager INSTANCE = new OpenMainPager();

        private OpenMainPager() {
            super(0);
        }

        @Override
        public final boolean equals(final Object object) {
            if (this == object) {
                return true;
            }
            return object instanceof OpenMainPager;
        }

        @Override
        public final int hashCode() {
            return 1056605071;
        }

        @Override
        public final String toString() {
            return "OpenMainPager";
        }
    }

    public static final class OpenPolicy extends Action {
        public static final OpenPolicy INSTANCE = new OpenPolicy();

        private OpenPolicy() {
            super(0);
        }

        @Override
        public final boolean equals(final Object object) {
            if (this == object) {
                return true;
            }
            return object instanceof OpenPolicy;
        }

        @Override
        public final int hashCode() {
            return 1748241741;
        }

        @Override
        public final String toString() {
            return "OpenPolicy";
        }
    }

    public static final class OpenPrivacyPolicy extends Action {
        public static final OpenPrivacyPolicy INSTANCE = new OpenPrivacyPolicy();

        private OpenPrivacyPolicy() {
            super(0);
        }

        @Override
        public final boolean equals(final Object object) {
            if (this == object) {
                return true;
            }
            return object instanceof OpenPrivacyPolicy;
        }

        @Override
        public final int hashCode() {
            return -1657716129;
        }

        @Override
        public final String toString() {
            return "OpenPrivacyPolicy";
        }
    }

    /**
     * Both flags are fixed at construction. This is the only action in this file whose equality
     * depends on field values.
     */
    public static final class OpenRateDialog extends Action {
        public final boolean isFromFeedBack;
        public final boolean isOpenSetting;

        public OpenRateDialog() {
            // Mask 3 sets both bits, so the no-argument constructor yields isFromFeedBack=false
            // and isOpenSetting=false.
            this(3);
        }

        // Each set bit in the mask turns the matching flag off.
        public OpenRateDialog(int n) {
            super(0);
            // Bit 0 (value 1) drives isFromFeedBack and bit 1 (value 2) drives isOpenSetting, and
            // higher bits are ignored. For example, n=1 gives isFromFeedBack=false and
            // isOpenSetting=true, while n=0 gives both true.
            this.isFromFeedBack = (n & 1) == 0;
            this.isOpenSetting = (n & 2) == 0;
        }

        @Override
        public final boolean equals(final Object object) {
            if (this == object) {
                return true;
            } else if (!(object instanceof OpenRateDialog other)) {
                return false;
            } else {
                // isFromFeedBack is compared first, and isOpenSetting is checked only if it
                // matches, so two dialogs are equal exactly when both flags match.
                boolean f = other.isFromFeedBack;
                if (this.isFromFeedBack != f) {
                    return false;
                } else {
                    f = other.isOpenSetting;
                    return this.isOpenSetting == f;
                }
            }
        }

        @Override
        public final int hashCode() {
            int i2 = Boolean.hashCode(this.isOpenSetting);
            // The hash is 31 * hash(isFromFeedBack) + hash(isOpenSetting), where Boolean hashes to
            // 1231 for true and 1237 for false. The default dialog gives 31 * 1237 + 1237 = 39584.
            return i2 + ((Boolean.hashCode(this.isFromFeedBack) * 31));
        }

        @Override
        public final String toString() {
            boolean f = this.isFromFeedBack;
            boolean f1 = this.isOpenSetting;
            return "OpenRateDialog(isFromFeedBack=" + f + ", isOpenSetting=" + f1 + ")";
        }
    }

    public static final class OpenSearch extends Action {
        /**
         * This is a singleton like ActionBack: equals accepts any OpenSearch, and hashCode returns
         * a fixed constant.
         */
        public static final OpenSearch INSTANCE = new OpenSearch();

        private OpenSearch() {
            super(0);
        }

        @Override
        public final boolean equals(final Object object) {
            if (this == object) {
                return true;
            }
            return object instanceof OpenSearch;
        }

        @Override
        public final int hashCode() {
            return 1824574915;
        }

        @Override
        public final String toString() {
            return "OpenSearch";
        }
    }

    public static final class OpenSettings extends Action {
        /**
         * The same singleton pattern applies: one INSTANCE, a private constructor and type-only
         * equality.
         */
        public static final OpenSettings INSTANCE = new OpenSettings();

        private OpenSettings() {
            super(0);
        }

        @Override
        public final boolean equals(final Object object) {
            if (this == object) {
                return true;
            }
            return object instanceof OpenSettings;
        }

        @Override
        public final int hashCode() {
            return 1615825278;
        }

        @Override
        public final String toString() {
            return "OpenSettings";
        }
    }

    public static final class OpenTermsOfUse extends Action {
        public static final OpenTermsOfUse INSTANCE = new OpenTermsOfUse();

        private OpenTermsOfUse() {
            super(0);
        }

        @Override
        public final boolean equals(final Object object) {
            if (this == object) {
                return true;
            }
            return object instanceof OpenTermsOfUse;
        }

        @Override
        public final int hashCode() {
            // The constant hash is consistent with the type-only equals above.
            return 1277780356;
        }

        @Override
        public final String toString() {
            return "OpenTermsOfUse";
        }
    }
}
