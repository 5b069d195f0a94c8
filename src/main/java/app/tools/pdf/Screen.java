/*
 * Defines a fixed set of tool entries. Each entry is a singleton nested subclass that supplies a
 * numeric type, a title string resource and an icon drawable resource. Screen holds defaults of
 * background -1 and color_label_item_tools. Home, Settings2, Profile and Search replace these with
 * their own resources, while UnlockFile, LockFile, WordToPdf and PdfToImage keep them. getId
 * forwards to getType. Every entry equals only instances of its own class and hashes to a fixed
 * constant.
 */
package app.tools.pdf;

import app.resid.ColorRes;
import app.resid.DrawableIds;
import app.resid.StringResources;

public abstract class Screen {
    /**
     * Returned by getBackground for entries that do not override it; of the shown entries, four
     * get -1 this way.
     */
    public final int background;
    /**
     * Returned by getColorLabel for the same four entries that keep the background default.
     */
    public final int colorLabel;

    /**
     * The int argument is ignored. Each entry's super(0) lands here and then in the private
     * constructor, which sets the defaults.
     */
    public Screen(int i) {
        this();
    }

    private Screen() {
        background = -1;
        colorLabel = ColorRes.color_label_item_tools;
    }

    public abstract int getIcon();

    public abstract int getTitle();

    /**
     * Each entry returns its static type field. The eight shown entries use 1 through 8, each
     * number once.
     */
    public abstract int getType();

    /** The tool's id in the home tool row: its type. */
    public int getId() {
        // No two shown entries share a type, so ids are unique. A new entry must take a number
        // outside 1 to 8.
        return getType();
    }

    /**
     * Overridden by Home, Settings2, Profile and Search to return their own background drawable
     * instead of -1.
     */
    public int getBackground() {
        return background;
    }

    /**
     * Overridden by the same four entries with their own color resources; the other entries return
     * color_label_item_tools.
     */
    public int getColorLabel() {
        return colorLabel;
    }

    /**
     * Entry with type 3. It overrides all five getters, using the all_image_to_pdf title,
     * ic_image_to_pdf icon, bg_tools_image_to_pdf background and color_label_image_to_pdf label.
     */
    public static final class Home extends Screen {
        public static final Home instance;
        /**
         * A literal constant, unlike the type fields of the other entries, which their static
         * blocks assign.
         */
        public static final int type = 3;
        public static final int titleRes = StringResources.all_image_to_pdf;
        public static final int iconRes = DrawableIds.ic_image_to_pdf;
        public static final int backgroundRes = DrawableIds.bg_tools_image_to_pdf;
        public static final int colorLabelRes = ColorRes.color_label_image_to_pdf;

        private Home() {
            super(0);
        }

        /**
         * A fixed constant, so equal objects hash alike; by the equals below, every Home equals
         * every other Home.
         */
        public int hashCode() {
            return 223941384;
        }

        /**
         * Any two Home objects are equal. The static block creates the only one, so this agrees
         * with identity.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Home)) {
                return false;
            }
            return true;
        }

        public String toString() {
            return "ImageToPdf";
        }

        @Override
        public int getBackground() {
            return backgroundRes;
        }

        @Override
        public int getColorLabel() {
            return colorLabelRes;
        }

        @Override
        public int getIcon() {
            return iconRes;
        }

        @Override
        public int getType() {
            return type;
        }

        @Override
        public int getTitle() {
            return titleRes;
        }

        static
        {
            // Runs after the field initializers above, so every field is already set before
            // instance exists.
            instance = new Home();
        }
    }

    /**
     * Entry with type 1 that carries the tools_label_merge_pdf title, ic_merge_pdf icon,
     * bg_tools_merge_pdf background and color_label_merge_to_pdf label. It overrides all four
     * resource getters and getType.
     */
    public static final class Settings2 extends Screen {
        public static final Settings2 instance;
        public static final int type;
        public static final int titleRes;
        public static final int iconRes;
        public static final int backgroundRes;
        public static final int colorLabelRes;

        private Settings2() {
            super(0);
        }

        /**
         * Constant hash, consistent with equals, which treats all Settings2 objects alike.
         */
        public int hashCode() {
            return -2077615162;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Settings2)) {
                return false;
            }
            return true;
        }

        public String toString() {
            return "MergePdf";
        }

        @Override
        public int getBackground() {
            return backgroundRes;
        }

        @Override
        public int getColorLabel() {
            return colorLabelRes;
        }

        @Override
        public int getIcon() {
            return iconRes;
        }

        @Override
        public int getType() {
            return type;
        }

        @Override
        public int getTitle() {
            return titleRes;
        }

        static {
            // Resource ids are read into locals, then instance is built before the fields are
            // assigned. This ordering only holds up because the private constructor reads none of
            // these fields; a constructor that called getType would see 0. Getters run later and
            // see the final values.
            int i = StringResources.tools_label_merge_pdf;
            int i2 = DrawableIds.ic_merge_pdf;
            int i3 = DrawableIds.bg_tools_merge_pdf;
            int i4 = ColorRes.color_label_merge_to_pdf;
            instance = new Settings2();
            type = 1;
            titleRes = i;
            iconRes = i2;
            backgroundRes = i3;
            colorLabelRes = i4;
        }
    }

    /**
     * Entry with type 7, using the tools_label_unlock title and ic_tools_unlock icon. It keeps
     * Screen's getBackground and getColorLabel, so it reports -1 and color_label_item_tools.
     */
    public static final class UnlockFile extends Screen {
        public static final UnlockFile instance;
        public static final int type;
        public static final int titleRes;
        public static final int iconRes;

        private UnlockFile() {
            super(0);
        }

        /**
         * Fixed per-class constant that pairs with the equals below, which matches any UnlockFile.
         */
        public int hashCode() {
            return 817217036;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UnlockFile)) {
                return false;
            }
            return true;
        }

        public String toString() {
            return "UnlockFile";
        }

        @Override
        public int getIcon() {
            return iconRes;
        }

        @Override
        public int getType() {
            return type;
        }

        @Override
        public int getTitle() {
            return titleRes;
        }

        static
        {
            // titleRes and iconRes are set before instance is built and type after it. The
            // constructor reads none of them, so callers see all the values once initialization
            // ends.
            titleRes = StringResources.tools_label_unlock;
            iconRes = DrawableIds.ic_tools_unlock;
            instance = new UnlockFile();
            type = 7;
        }
    }

    /**
     * Entry with type 2, using the split-PDF resources: tools_label_split_pdf, ic_split_pdf,
     * bg_tools_split_pdf and color_label_split_to_pdf, each returned through an override.
     */
    public static final class Profile extends Screen {
        public static final Profile instance;
        public static final int type;

        public static final int titleRes;
        public static final int iconRes;
        public static final int backgroundRes;
        public static final int colorLabelRes;

        private Profile() {
            super(0);
        }

        /**
         * Fixed constant, valid because equals groups every Profile together.
         */
        public int hashCode() {
            return 792437156;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Profile)) {
                return false;
            }
            return true;
        }

        public String toString() {
            return "SplitPdf";
        }

        @Override
        public int getBackground() {
            return backgroundRes;
        }

        @Override
        public int getColorLabel() {
            return colorLabelRes;
        }

        @Override
        public int getIcon() {
            return iconRes;
        }

        @Override
        public int getType() {
            return type;
        }

        @Override
        public int getTitle() {
            return titleRes;
        }

        static
        {
            // Resources are set first, then instance, then type 2. getType still returns 2 because
            // it reads the field only when called, after this block has finished.
            titleRes = StringResources.tools_label_split_pdf;
            iconRes = DrawableIds.ic_split_pdf;
            backgroundRes = DrawableIds.bg_tools_split_pdf;
            colorLabelRes = ColorRes.color_label_split_to_pdf;
            instance = new Profile();
            type = 2;
        }
    }

    /**
     * Entry with type 6, using the tools_label_lock title and ic_tools_lock icon. It keeps
     * Screen's -1 background and default label color.
     */
    public static final class LockFile extends Screen {
        public static final LockFile instance;
        public static final int type;
        public static final int titleRes;
        public static final int iconRes;

        private LockFile() {
            super(0);
        }

        /**
         * Uses the same constant-hash and class-equality pattern as the other entries.
         */
        public int hashCode() {
            return 333001587;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof LockFile)) {
                return false;
            }
            return true;
        }

        public String toString() {
            return "LockFile";
        }

        @Override
        public int getIcon() {
            return iconRes;
        }

        @Override
        public int getType() {
            return type;
        }

        @Override
        public int getTitle() {
            return titleRes;
        }

        static
        {
            // type is assigned after instance. This ordering holds up only while the constructor
            // reads no static field.
            titleRes = StringResources.tools_label_lock;
            iconRes = DrawableIds.ic_tools_lock;
            instance = new LockFile();
            type = 6;
        }
    }

    /**
     * Entry with type 8, using the scan-PDF title, icon, background and label resources. All four
     * resource getters are overridden alongside getType.
     */
    public static final class Search extends Screen {
        public static final Search instance;
        public static final int type;
        public static final int titleRes;
        public static final int iconRes;
        public static final int backgroundRes;
        public static final int colorLabelRes;

        private Search() {
            super(0);
        }

        /**
         * Constant hash; the equals below treats all Search objects as one.
         */
        public int hashCode() {
            return -1021981980;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Search)) {
                return false;
            }
            return true;
        }

        public String toString() {
            return "ScanDocument";
        }

        @Override
        public int getBackground() {
            return backgroundRes;
        }

        @Override
        public int getColorLabel() {
            return colorLabelRes;
        }

        @Override
        public int getIcon() {
            return iconRes;
        }

        @Override
        public int getType() {
            return type;
        }

        @Override
        public int getTitle() {
            return titleRes;
        }

        static
        {
            // Same order as the other entries: resources first, then instance, then type 8.
            titleRes = StringResources.tools_label_scan_pdf;
            iconRes = DrawableIds.ic_scan_pdf;
            backgroundRes = DrawableIds.bg_tools_scan_pdf;
            colorLabelRes = ColorRes.color_label_scan_to_pdf;
            instance = new Search();
            type = 8;
        }
    }

    /**
     * Entry with type 5, using the all_docx_to_pdf title and ic_tools_word_to_pdf icon. Its
     * background and label color come from Screen's defaults.
     */
    public static final class WordToPdf extends Screen {
        public static final WordToPdf instance;
        public static final int type;
        public static final int titleRes;
        public static final int iconRes;

        private WordToPdf() {
            super(0);
        }

        /**
         * Constant hash that matches the class-only equality below.
         */
        public int hashCode() {
            return -728684831;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof WordToPdf)) {
                return false;
            }
            return true;
        }

        public String toString() {
            return "WordToPdf";
        }

        @Override
        public int getIcon() {
            return iconRes;
        }

        @Override
        public int getType() {
            return type;
        }

        @Override
        public int getTitle() {
            return titleRes;
        }

        static
        {
            // Assigns the title and icon, builds instance, then sets type 5; the constructor
            // depends on none of these fields.
            titleRes = StringResources.all_docx_to_pdf;
            iconRes = DrawableIds.ic_tools_word_to_pdf;
            instance = new WordToPdf();
            type = 5;
        }
    }

    /**
     * Entry with type 4, using the all_pdf_to_image title. It overrides only icon, type and title,
     * so getBackground gives -1 and getColorLabel gives color_label_item_tools.
     */
    public static final class PdfToImage extends Screen {
        public static final PdfToImage instance;
        public static final int type;
        public static final int titleRes;
        public static final int iconRes;

        private PdfToImage() {
            super(0);
        }

        /**
         * Fixed hash, consistent because equals accepts any PdfToImage.
         */
        public int hashCode() {
            return -1346926214;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PdfToImage)) {
                return false;
            }
            return true;
        }

        public String toString() {
            return "PdfToImage";
        }

        @Override
        public int getIcon() {
            return iconRes;
        }

        @Override
        public int getType() {
            return type;
        }

        @Override
        public int getTitle() {
            return titleRes;
        }

        static
        {
            // Last step of class initialization; once this block ends, instance and all three
            // fields hold their final values.
            titleRes = StringResources.all_pdf_to_image;
            iconRes = DrawableIds.ic_image_to_pdf;
            instance = new PdfToImage();
            type = 4;
        }
    }
}
