/*
 * Defines performance tier values as four nested singleton subclasses: DefaultTier, TierOne,
 * TierTwo and TierThree. Each one equals any instance of its own class, hashes to a fixed
 * constant, and prints as Default, Tier1, Tier2 or Tier3.
 */
package app.quality;

public abstract class PerformanceTier {
    /**
     * The int argument is ignored; each subclass passes 0.
     */
    public PerformanceTier(int i) {
        this();
    }

    private PerformanceTier() {
    }

    public static final class DefaultTier extends PerformanceTier {
        public static final DefaultTier INSTANCE = new DefaultTier();

        private DefaultTier() {
            super(0);
        }

        /**
         * Equality is by class, not identity, so any DefaultTier equals INSTANCE.
         */
        public final boolean equals(Object obj) {
            return this == obj || (obj instanceof DefaultTier);
        }

        public final int hashCode() {
            // A fixed hash agrees with the class-based equals, since all equal instances share it.
            return 998479985;
        }

        public final String toString() {
            return "Default";
        }
    }

    public static final class TierOne extends PerformanceTier {
        public static final TierOne INSTANCE = new TierOne();

        private TierOne() {
            super(0);
        }

        public final boolean equals(Object obj) {
            return this == obj || (obj instanceof TierOne);
        }

        public final int hashCode() {
            // TierOne to TierThree use consecutive constants, so their hashes differ by one from
            // tier to tier.
            return 1919842495;
        }

        public final String toString() {
            return "Tier1";
        }
    }

    public static final class TierTwo extends PerformanceTier {
        public static final TierTwo INSTANCE = new TierTwo();

        private TierTwo() {
            super(0);
        }

        public final boolean equals(Object obj) {
            return this == obj || (obj instanceof TierTwo);
        }

        public final int hashCode() {
            return 1919842496;
        }

        public final String toString() {
            return "Tier2";
        }
    }

    public static final class TierThree extends PerformanceTier {
        static {
            new TierThree();
        }

        private TierThree() {
            super(0);
        }

        public final boolean equals(Object obj) {
            return this == obj || (obj instanceof TierThree);
        }

        public final int hashCode() {
            return 1919842497;
        }

        public final String toString() {
            return "Tier3";
        }
    }
}
