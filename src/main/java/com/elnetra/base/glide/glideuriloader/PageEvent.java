/*
 * Defines two singleton page events, each exposing an integer action id: AddPages returns 1 and
 * PageImage returns 0. Each subclass is final with a private constructor, so its INSTANCE is the
 * only one; equality is by type, and hash codes and names are constants.
 */
package com.elnetra.base.glide.glideuriloader;

public abstract class PageEvent {

    /**
     * The int argument is ignored; it only routes to the private constructor, and both subclasses
     * pass 0.
     */
    public PageEvent(int i) {
        this();
    }

    private PageEvent() {}

    public abstract int actionId();

    public static final class AddPages extends PageEvent {
        public static final AddPages INSTANCE = new AddPages();

        public static final int ACTION_ID = 1;

        private AddPages() {
            super(0);
        }

        @Override
        public final int actionId() {
            return ACTION_ID;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof AddPages)) return false;

            return true;
        }

        @Override
        public final int hashCode() {
            return 571253873;
        }

        @Override
        public final String toString() {
            return "AddPages";
        }
    }

    public static final class PageImage extends PageEvent {
        public static final PageImage INSTANCE = new PageImage();

        private PageImage() {
            super(0);
        }

        @Override
        public final int actionId() {
            // Zero, unlike AddPages.ACTION_ID of 1, so the two events never share an id.
            return 0;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof PageImage)) return false;

            return true;
        }

        @Override
        public final int hashCode() {
            return 1495257342;
        }

        @Override
        public final String toString() {
            return "PageImage";
        }
    }
}
