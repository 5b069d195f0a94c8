/*
 * Describes the categories of the file lists and filters PdfFile lists for them. The nested
 * singletons AllFileType, PdfFileType, WordFileType, PptFileType, ExcelFileType and ToolsFileType
 * each return fixed string, colour and drawable resource ids, an AdSource, an inline ad key and a
 * filter over PdfFile entries. FileTypeFactory.of turns an int position code into one of these
 * singletons and falls back to AllFileType for codes it doesn't know. The document types' filters
 * pick one mode from two flags, with bookmarks checked before recents, and return a new list in
 * input order. Equality is by class.
 */
package app.filemanager;

import com.elnetra.featuremain.filemanager.domain.FileTypeChecks;

import app.resid.ColorRes;

import app.resid.DrawableIds;

import app.resid.StringResources;

import app.screen2.AdSource;

import com.elnetra.featuremain.filemanager.domain.PdfFile;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

/**
 * The public constructor takes an int marker, ignores it and runs the private constructor; the
 * nested singletons call it with 0.
 */
public abstract class FileType {
    /**
     * String resource id for the category's title; ToolsFileType returns -1 here.
     */
    public abstract int getTitle();
    /**
     * Read through getTintColor in the base class.
     */
    public abstract int getPrimaryColor();
    public abstract int getBackgroundColor();
    /**
     * Read through emptyIconRes in the base class; ToolsFileType returns -1.
     */
    public abstract int getEmptyIcon();
    public abstract int getRequestIcon();
    public abstract int getShieldIcon();
    /**
     * Returns the category's AdSource value, for example AdSource.HomeFileWord for WordFileType
     * and AdSource.Tools for ToolsFileType.
     */
    public abstract AdSource getFileType();
    /**
     * Read through iconRes in the base class.
     */
    public abstract int getBrownIcon();
    public abstract int getTabIcon();
    /**
     * Key of the inline ad place. The five document categories share home_item_inline, and only
     * ToolsFileType returns inline_tools.
     */
    public abstract String getInlineKey();
    /**
     * Builds a new list from allPdfs and only reads the input; if isPdfBookMark is true,
     * isRecentPdf is not looked at. Example for PdfFileType with entries a, b and c, where isPdf
     * accepts a and c, a is a favourite and c has a latestView: bookmark mode gives [a], recent
     * mode gives [c], and with both flags false the result is [a, c].
     */
    public abstract ArrayList<PdfFile> filter(ArrayList<PdfFile> allPdfs, boolean isPdfBookMark, boolean isRecentPdf);
    /**
     * Category with no type check. Its filter keeps favourites, entries with a latestView, or
     * every entry, whatever the file kind.
     */
    public static final class AllFileType extends FileType {
         /**
          * The only instance, since the constructor is private. FileTypeFactory.of returns it for
          * Integer.MIN_VALUE and for every code it has no case for.
          */
         public static final AllFileType INSTANCE = new AllFileType();
         public static final int titleRes = StringResources.all;
         public static final int primaryColorRes = ColorRes.system_light_white;
         /**
          * Background selector shared with PdfFileType; WordFileType, PptFileType and
          * ExcelFileType each have their own.
          */
         public static final int backgroundColorRes = ColorRes.color_bg_cta_selector;
         /**
          * The empty, request, shield and brown icons here are the same resources PdfFileType
          * uses.
          */
         public static final int emptyIconRes = DrawableIds.ic_empty_pdf_permission;
         public static final int requestIconRes = DrawableIds.ic_request_permission_above_10_folder_all;
         public static final int shieldIconRes = DrawableIds.ic_permission_shield_all;
         public static final int brownIconRes = DrawableIds.ic_brown_pdf_permission_all;
         public static final int tabIconRes = DrawableIds.ic_tab_pdf_selector;
         public static final String inlineKey = "home_item_inline";
         /**
          * Read through getFileType; each of the six categories has a different AdSource value.
          */
         public static final AdSource fileType = AdSource.HomeFileAll;

        /**
         * Private, so INSTANCE stays the single instance; the 0 passed to super is the ignored
         * marker.
         */
        private AllFileType() {
            super(0);
        }

        /**
         * Static worker behind filter, reachable in the package without INSTANCE. Bookmark mode
         * keeps entries whose isFavorite is set, and recent mode keeps entries with a non-null
         * latestView. With neither flag set, the whole list is copied.
         */
        static ArrayList<PdfFile> invoke(ArrayList<PdfFile> allPdfs, boolean isPdfBookMark, boolean isRecentPdf) {
            if (isPdfBookMark) {
                // Matches collect in a raw ArrayList and are copied once more by toMutableList
                // before returning, so the caller never holds this buffer.
                ArrayList arrayList = new ArrayList();
                Iterator it = allPdfs.iterator();
                while (true) {
                    boolean hasNext = it.hasNext();
                    if (!hasNext) {
                        // Reached when the iterator is exhausted; an empty allPdfs returns an
                        // empty list on the first pass.
                        return (ArrayList<PdfFile>) CollectionsKt.toMutableList(arrayList);
                    }
                    Object next = it.next();
                    // A null element in allPdfs throws NullPointerException here; only the
                    // unflagged copy mode of this class passes nulls through unread.
                    if (((PdfFile) next).isFavorite) {
                        arrayList.add(next);
                    }
                }
            } else if (isRecentPdf) {
                ArrayList arrayList2 = new ArrayList();
                Iterator it2 = allPdfs.iterator();
                while (true) {
                    boolean hasNext2 = it2.hasNext();
                    if (!hasNext2) {
                        // Same exit as the bookmark loop, this time with the entries that have a
                        // latestView.
                        return (ArrayList<PdfFile>) CollectionsKt.toMutableList(arrayList2);
                    }
                    Object next2 = it2.next();
                    // Only whether latestView is set counts. Its value is neither compared nor
                    // used to sort, so recents keep the input order.
                    if (((PdfFile) next2).latestView != null) {
                        arrayList2.add(next2);
                    }
                }
            } else {
                // With both flags false the result is a full copy, so adding or removing items in
                // it leaves allPdfs unchanged; an empty input gives an empty list.
                return (ArrayList<PdfFile>) CollectionsKt.toMutableList(allPdfs);
            }
        }

        /**
         * These getters return the static fields above, so every call gives the same fixed ids for
         * this category.
         */
        @Override
        public int getTitle() {
            return titleRes;
        }

        @Override
        public int getPrimaryColor() {
            return primaryColorRes;
        }

        @Override
        public int getBackgroundColor() {
            return backgroundColorRes;
        }

        @Override
        public int getEmptyIcon() {
            return emptyIconRes;
        }

        @Override
        public int getRequestIcon() {
            return requestIconRes;
        }

        @Override
        public int getShieldIcon() {
            return shieldIconRes;
        }

        @Override
        public int getBrownIcon() {
            return brownIconRes;
        }

        @Override
        public int getTabIcon() {
            return tabIconRes;
        }

        @Override
        public AdSource getFileType() {
            return fileType;
        }

        @Override
        public String getInlineKey() {
            return inlineKey;
        }

        @Override
        public ArrayList<PdfFile> filter (ArrayList<PdfFile> allPdfs, boolean isPdfBookMark, boolean isRecentPdf) {
            return invoke(allPdfs, isPdfBookMark, isRecentPdf);
        }

        /**
         * Equal to any AllFileType object and nothing else. Paired with the constant hashCode
         * below, this keeps hash-based lookups consistent.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof AllFileType)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // A fixed value, so equal objects share a hash code as the equals contract requires.
            return 1348544072;
        }

        @Override
        public String toString() {
            // Returns a fixed label; the other categories likewise return FilePdf, FileWord,
            // FilePpt, FileExcel and FileTools.
            return "FileAll";
        }
    }

    /**
     * Category limited to files that FileTypeChecks.isPdf accepts.
     */
    public static final class PdfFileType extends FileType {
        /**
         * FileTypeFactory.of returns this for code 0, and fromPosition(0) goes through the same
         * switch.
         */
        public static final PdfFileType INSTANCE = new PdfFileType();

        public static final int titleRes = StringResources.all_pdf;

        /**
         * getTintColor returns this primary colour, so the tab tint differs for each category.
         */
        public static final int primaryColorRes = ColorRes.primary_file_pdf;

        public static final int backgroundColorRes = ColorRes.color_bg_cta_selector;

        public static final int emptyIconRes = DrawableIds.ic_empty_pdf_permission;

        public static final int requestIconRes = DrawableIds.ic_request_permission_above_10_folder_all;

        public static final int shieldIconRes = DrawableIds.ic_permission_shield_all;

        public static final int brownIconRes = DrawableIds.ic_brown_pdf_permission_all;

        public static final int tabIconRes = DrawableIds.ic_tab_pdf_selector;

        public static final String inlineKey = "home_item_inline";

        public static final AdSource fileType = AdSource.HomeFilePdf;

    

        @Override

        public int getTitle() {

            return titleRes;

        }


        @Override

        public int getPrimaryColor() {

            return primaryColorRes;

        }


        @Override

        public int getBackgroundColor() {

            return backgroundColorRes;

        }


        @Override

        public int getEmptyIcon() {

            return emptyIconRes;

        }


        @Override

        public int getRequestIcon() {

            return requestIconRes;

        }


        @Override

        public int getShieldIcon() {

            return shieldIconRes;

        }


        @Override

        public int getBrownIcon() {

            return brownIconRes;

        }

        @Override

        public int getTabIcon() {

            return tabIconRes;

        }


        @Override

        public AdSource getFileType() {

            return fileType;

        }


        @Override

        public String getInlineKey() {

            return inlineKey;

        }


        /**
         * Private constructor; INSTANCE is created when the class initialises and is the only
         * instance.
         */
        private PdfFileType() {

            super(0);

        }

        /**
         * filter adds nothing to invoke; code holding a plain FileType reaches the isPdf rules
         * through this override.
         */
        @Override

        public ArrayList<PdfFile> filter(ArrayList<PdfFile> allPdfs, boolean isPdfBookMark, boolean isRecentPdf) {

            return invoke(allPdfs, isPdfBookMark, isRecentPdf);

        }


        /**
         * Same three modes as AllFileType.invoke, but each mode also requires FileTypeChecks.isPdf
         * on filePath, so even the unflagged mode is a real filter and not a copy.
         */
        public static ArrayList<PdfFile> invoke(ArrayList<PdfFile> allPdfs, boolean isPdfBookMark, boolean isRecentPdf) {

            if (isPdfBookMark) {

                ArrayList arrayList = new ArrayList();

                Iterator it = allPdfs.iterator();

                while (true) {

                    boolean hasNext = it.hasNext();

                    if (!hasNext) {

                        // Exits when the iterator runs out, with the favourite entries that pass
                        // isPdf in input order.
                        return (ArrayList<PdfFile>) CollectionsKt.toMutableList(arrayList);

                    }

                    Object next = it.next();
                    PdfFile file = (PdfFile) next;

                    // isPdf is tested before isFavorite, so it runs on every entry; entries that
                    // pass isPdf but are not favourites are dropped.
                    if (FileTypeChecks.isPdf(file.filePath) && file.isFavorite) {

                        arrayList.add(next);

                    }

                }

            } else {

                if (isRecentPdf) {

                    ArrayList arrayList2 = new ArrayList();

                    Iterator it2 = allPdfs.iterator();

                    while (true) {

                        boolean hasNext2 = it2.hasNext();

                        if (!hasNext2) {

                            return (ArrayList<PdfFile>) CollectionsKt.toMutableList(arrayList2);

                        }

                        Object next2 = it2.next();
                        PdfFile file2 = (PdfFile) next2;

                        // Recent mode: a path accepted by isPdf and a set latestView are both
                        // needed; latestView alone is not enough.
                        if (FileTypeChecks.isPdf(file2.filePath) && file2.latestView != null) {

                            arrayList2.add(next2);

                        }

                    }

                } else {

                    // Neither flag: keeps every entry whose path isPdf accepts, whether or not it
                    // is a favourite or was viewed; no matches gives an empty list.
                    ArrayList arrayList3 = new ArrayList();

                    Iterator it3 = allPdfs.iterator();

                    while (true) {

                        boolean hasNext3 = it3.hasNext();


                        if (!hasNext3) {

                            return (ArrayList<PdfFile>) CollectionsKt.toMutableList(arrayList3);

                        }

                        Object next3 = it3.next();

                        if (FileTypeChecks.isPdf(((PdfFile) next3).filePath)) {
                            arrayList3.add(next3);
                        }
                    }

                }

            }

        }

        /**
         * Same type-based equality as AllFileType, limited to PdfFileType objects.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof PdfFileType)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Constant hash like the other categories; the six constants all differ from each
            // other.
            return 1348558233;
        }

        @Override
        public String toString() {
            return "FilePdf";
        }

    }

    /**
     * Category limited to files that FileTypeChecks.isWord accepts.
     */
    public static final class WordFileType extends FileType {
        /**
         * FileTypeFactory.of returns this for code 1.
         */
        public static final WordFileType INSTANCE = new WordFileType();

        public static final int titleRes = StringResources.all_word;

        /**
         * Primary colour, and so the tab tint from getTintColor.
         */
        public static final int primaryColorRes = ColorRes.primary_file_word;

        /**
         * Own background selector, not the one AllFileType and PdfFileType share.
         */
        public static final int backgroundColorRes = ColorRes.color_bg_cta_word_selector;

        /**
         * Unlike PdfFileType, this class has its own empty, request, shield, brown and tab icons.
         */
        public static final int emptyIconRes = DrawableIds.ic_empty_word_permission;

        public static final int requestIconRes = DrawableIds.ic_request_permission_above_10_folder_word;

        public static final int shieldIconRes = DrawableIds.ic_permission_shield_word;

        public static final int brownIconRes = DrawableIds.ic_brown_pdf_permission_word;

        public static final int tabIconRes = DrawableIds.ic_tab_word_selector;

        public static final String inlineKey = "home_item_inline";

        public static final AdSource fileType = AdSource.HomeFileWord;

    

        @Override

        public int getTitle() {

            return titleRes;

        }


        @Override

        public int getPrimaryColor() {

            return primaryColorRes;

        }


        @Override

        public int getBackgroundColor() {

            return backgroundColorRes;

        }


        @Override

        public int getEmptyIcon() {

            return emptyIconRes;

        }


        @Override

        public int getRequestIcon() {

            return requestIconRes;

        }


        @Override

        public int getShieldIcon() {

            return shieldIconRes;

        }


        @Override

        public int getBrownIcon() {

            return brownIconRes;

        }

        @Override

        public int getTabIcon() {

            return tabIconRes;

        }


        @Override

        public AdSource getFileType() {

            return fileType;

        }


        @Override

        public String getInlineKey() {

            return inlineKey;

        }


        /**
         * Private; INSTANCE is created on class load and reused.
         */
        private WordFileType() {

            super(0);

        }

        @Override

        public ArrayList<PdfFile> filter(ArrayList<PdfFile> allPdfs, boolean isPdfBookMark, boolean isRecentPdf) {

            return invoke(allPdfs,isPdfBookMark,isRecentPdf);

        }


        /**
         * Mirrors PdfFileType.invoke, with FileTypeChecks.isWord as the type test in all three
         * modes.
         */
        public static ArrayList<PdfFile> invoke(ArrayList<PdfFile> allPdfs, boolean isPdfBookMark, boolean isRecentPdf) {

            if (isPdfBookMark) {

                ArrayList arrayList = new ArrayList();

                Iterator it = allPdfs.iterator();

                while (true) {

                    boolean hasNext = it.hasNext();

                    if (!hasNext) {

                        return (ArrayList<PdfFile>) CollectionsKt.toMutableList(arrayList);

                    }

                    Object next = it.next();

                    PdfFile file = (PdfFile) next;

                    // Both conditions must hold, so a favourite whose path isWord rejects is left
                    // out.
                    if (FileTypeChecks.isWord(file.filePath) && file.isFavorite) {

                        arrayList.add(next);

                    }

                }

            } else {

                if (isRecentPdf) {

                    ArrayList arrayList2 = new ArrayList();

                    Iterator it2 = allPdfs.iterator();

                    while (true) {

                        boolean hasNext2 = it2.hasNext();

                        if (!hasNext2) {

                            // Returns the recent entries isWord accepts, in input order.
                            return (ArrayList<PdfFile>) CollectionsKt.toMutableList(arrayList2);

                        }

                        Object next2 = it2.next();
                        PdfFile file2 = (PdfFile) next2;

                        // latestView is read only after isWord passes, because && short-circuits.
                        if (FileTypeChecks.isWord(file2.filePath) && file2.latestView != null) {

                            arrayList2.add(next2);

                        }

                    }

                } else {

                    ArrayList arrayList3 = new ArrayList();

                    Iterator it3 = allPdfs.iterator();

                    while (true) {

                        boolean hasNext3 = it3.hasNext();

                        if (!hasNext3) {

                            return (ArrayList<PdfFile>) CollectionsKt.toMutableList(arrayList3);

                        }

                        Object next3 = it3.next();

                        // Unflagged mode keeps exactly the entries isWord accepts, in their
                        // original order.
                        if (FileTypeChecks.isWord(((PdfFile) next3).filePath)) {

                            arrayList3.add(next3);
                        }
                    }

                }

            }

        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof WordFileType)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -1144148157;
        }

        @Override
        public String toString() {
            return "FileWord";
        }

    }

    /**
     * Category limited to files that FileTypeChecks.isPpt accepts.
     */
    public static final class PptFileType extends FileType {
        /**
         * Code 3 in FileTypeFactory.of maps here, after ExcelFileType's code 2, which differs from
         * the order the classes are declared in.
         */
        public static final PptFileType INSTANCE = new PptFileType();

        public static final int titleRes = StringResources.all_ppt;

        public static final int primaryColorRes = ColorRes.primary_file_ppt;

        /**
         * Own background selector, as for WordFileType and ExcelFileType.
         */
        public static final int backgroundColorRes = ColorRes.color_bg_cta_ppt_selector;

        public static final int emptyIconRes = DrawableIds.ic_empty_ppt_permission;

        public static final int requestIconRes = DrawableIds.ic_request_permission_above_10_folder_ppt;

        public static final int shieldIconRes = DrawableIds.ic_permission_shield_ppt;

        public static final int brownIconRes = DrawableIds.ic_brown_pdf_permission_ppt;

        /**
         * Tab icon selector for this category alone; ToolsFileType has -1 here.
         */
        public static final int tabIconRes = DrawableIds.ic_tab_ppt_selector;

        public static final String inlineKey = "home_item_inline";

        public static final AdSource fileType = AdSource.HomeFilePpt;

    

        @Override

        public int getTitle() {

            return titleRes;

        }


        @Override

        public int getPrimaryColor() {

            return primaryColorRes;

        }


        @Override

        public int getBackgroundColor() {

            return backgroundColorRes;

        }


        @Override

        public int getEmptyIcon() {

            return emptyIconRes;

        }


        @Override

        public int getRequestIcon() {

            return requestIconRes;

        }


        @Override

        public int getShieldIcon() {

            return shieldIconRes;

        }


        @Override

        public int getBrownIcon() {

            return brownIconRes;

        }

        @Override

        public int getTabIcon() {

            return tabIconRes;

        }


        @Override

        public AdSource getFileType() {

            return fileType;

        }


        @Override

        public String getInlineKey() {

            return inlineKey;

        }


        /**
         * Private, so INSTANCE is the single PptFileType.
         */
        private PptFileType() {

            super(0);

        }

        @Override

        public ArrayList<PdfFile> filter(ArrayList<PdfFile> allPdfs, boolean isPdfBookMark, boolean isRecentPdf) {

            return invoke(allPdfs,isPdfBookMark,isRecentPdf);

        }


        /**
         * Same branching as the other document categories, using FileTypeChecks.isPpt as the type
         * test.
         */
        public static ArrayList<PdfFile> invoke(ArrayList<PdfFile> allPdfs, boolean isPdfBookMark, boolean isRecentPdf) {

            if (isPdfBookMark) {

                ArrayList arrayList = new ArrayList();


                Iterator it = allPdfs.iterator();

                while (true) {

                    boolean hasNext = it.hasNext();

                    if (!hasNext) {

                        // Favourite entries that pass isPpt, in input order.
                        return (ArrayList<PdfFile>) CollectionsKt.toMutableList(arrayList);

                    }

                    Object next = it.next();

                    PdfFile file = (PdfFile) next;

                    // With the bookmark flag set, an entry that is not a favourite is skipped even
                    // if it has a latestView.
                    if (FileTypeChecks.isPpt(file.filePath) && file.isFavorite) {

                        arrayList.add(next);

                    }

                }

            } else {

                if (isRecentPdf) {

                    ArrayList arrayList2 = new ArrayList();

                    Iterator it2 = allPdfs.iterator();

                    while (true) {

                        boolean hasNext2 = it2.hasNext();

                        if (!hasNext2) {

                            return (ArrayList<PdfFile>) CollectionsKt.toMutableList(arrayList2);

                        }

                        Object next2 = it2.next();
                        PdfFile file2 = (PdfFile) next2;

                        // Recent mode is reached only when the bookmark flag is false.
                        if (FileTypeChecks.isPpt(file2.filePath) && file2.latestView != null) {

                            arrayList2.add(next2);

                        }

                    }

                } else {

                    ArrayList arrayList3 = new ArrayList();

                    Iterator it3 = allPdfs.iterator();

                    while (true) {

                        boolean hasNext3 = it3.hasNext();

                        if (!hasNext3) {

                            return (ArrayList<PdfFile>) CollectionsKt.toMutableList(arrayList3);

                        }

                        Object next3 = it3.next();

                        // Neither flag: the result holds every entry isPpt accepts, and an empty
                        // allPdfs returns an empty list at once.
                        if (FileTypeChecks.isPpt(((PdfFile) next3).filePath)) {

                            arrayList3.add(next3);

                        }

                    }

                }

            }

        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof PptFileType)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 1348558619;
        }

        @Override
        public String toString() {
            return "FilePpt";
        }

    }

    /**
     * Category limited to files that FileTypeChecks.isExcel accepts.
     */
    public static final class ExcelFileType extends FileType {
        /**
         * FileTypeFactory.of returns this for code 2.
         */
        public static final ExcelFileType INSTANCE = new ExcelFileType();

        public static final int titleRes = StringResources.all_excel;

        /**
         * Primary colour, and through getTintColor the tint of this category's tab.
         */
        public static final int primaryColorRes = ColorRes.primary_file_excel;

        public static final int backgroundColorRes = ColorRes.color_bg_cta_excel_selector;

        public static final int emptyIconRes = DrawableIds.ic_empty_excel_permission;

        public static final int requestIconRes = DrawableIds.ic_request_permission_above_10_folder_excel;

        public static final int shieldIconRes = DrawableIds.ic_permission_shield_excel;

        public static final int brownIconRes = DrawableIds.ic_brown_pdf_permission_excel;

        /**
         * Own tab icon selector, as every document category except AllFileType and PdfFileType
         * has.
         */
        public static final int tabIconRes = DrawableIds.ic_tab_excel_selector;

        public static final String inlineKey = "home_item_inline";

        public static final AdSource fileType = AdSource.HomeFileExcel;

    

        @Override

        public int getTitle() {

            return titleRes;

        }


        @Override

        public int getPrimaryColor() {

            return primaryColorRes;

        }


        @Override

        public int getBackgroundColor() {

            return backgroundColorRes;

        }


        @Override

        public int getEmptyIcon() {

            return emptyIconRes;

        }


        @Override

        public int getRequestIcon() {

            return requestIconRes;

        }


        @Override

        public int getShieldIcon() {

            return shieldIconRes;

        }


        @Override

        public int getBrownIcon() {

            return brownIconRes;

        }

        @Override

        public int getTabIcon() {

            return tabIconRes;

        }


        @Override

        public AdSource getFileType() {

            return fileType;

        }


        @Override

        public String getInlineKey() {

            return inlineKey;

        }


        /**
         * Private; INSTANCE is the only object of this class.
         */
        private ExcelFileType() {

            super(0);

        }

        @Override

        public ArrayList<PdfFile> filter(ArrayList<PdfFile> allPdfs, boolean isPdfBookMark, boolean isRecentPdf) {

            return invoke(allPdfs,isPdfBookMark,isRecentPdf);

        }


        /**
         * Uses FileTypeChecks.isExcel in all three modes and otherwise works the same as
         * PdfFileType.invoke.
         */
        public static ArrayList<PdfFile> invoke(ArrayList<PdfFile> allPdfs, boolean isPdfBookMark, boolean isRecentPdf) {

            if (isPdfBookMark) {

                ArrayList arrayList = new ArrayList();


                Iterator it = allPdfs.iterator();

                while (true) {

                    boolean hasNext = it.hasNext();

                    if (!hasNext) {

                        return (ArrayList<PdfFile>) CollectionsKt.toMutableList(arrayList);

                    }

                    Object next = it.next();

                    PdfFile file = (PdfFile) next;

                    // Bookmark mode: an entry must pass isExcel and be a favourite.
                    if (FileTypeChecks.isExcel(file.filePath) && file.isFavorite) {

                        arrayList.add(next);

                    }

                }

            } else {

                if (isRecentPdf) {

                    ArrayList arrayList2 = new ArrayList();


                    Iterator it2 = allPdfs.iterator();

                    while (true) {

                        boolean hasNext2 = it2.hasNext();

                        if (!hasNext2) {

                            return (ArrayList<PdfFile>) CollectionsKt.toMutableList(arrayList2);

                        }

                        Object next2 = it2.next();

                        PdfFile file2 = (PdfFile) next2;

                        // Recent mode: an entry must pass isExcel and have a non-null latestView.
                        if (FileTypeChecks.isExcel(file2.filePath) && file2.latestView != null) {

                            arrayList2.add(next2);

                        }

                    }

                } else {

                    ArrayList arrayList3 = new ArrayList();

                    Iterator it3 = allPdfs.iterator();

                    while (true) {

                        boolean hasNext3 = it3.hasNext();

                        if (!hasNext3) {

                            // Returns a fresh copy of the matches; an empty input returns an empty
                            // list.
                            return (ArrayList<PdfFile>) CollectionsKt.toMutableList(arrayList3);

                        }

                        Object next3 = it3.next();

                        // Neither flag: only the isExcel test applies.
                        if (FileTypeChecks.isExcel(((PdfFile) next3).filePath)) {

                            arrayList3.add(next3);

                        }

                    }

                }

            }

        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ExcelFileType)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -1125224034;
        }

        @Override
        public String toString() {
            return "FileExcel";
        }

    }

    /**
     * Category with no files. Every resource id except the primary colour is -1, and its filter
     * ignores its input.
     */
    public  static final class ToolsFileType extends FileType {
        public static final ToolsFileType INSTANCE = new ToolsFileType();

        /**
         * As -1 is not a valid resource id, a lookup such as getString(-1) would fail; the title,
         * background and icon getters give usable ids only for the other categories.
         */
        public static final int titleRes = -1;

        /**
         * The primary colour is the only valid colour id here, so getTintColor still yields a real
         * id for this category.
         */
        public static final int primaryColorRes = ColorRes.system_light_background;

        public static final int backgroundColorRes = -1;

        public static final int emptyIconRes = -1;

        public static final int requestIconRes = -1;

        public static final int shieldIconRes = -1;

        public static final int brownIconRes = -1;

        public static final int tabIconRes = -1;

        /**
         * The only inline key that differs from home_item_inline.
         */
        public static final String inlineKey = "inline_tools";

        public static final AdSource fileType = AdSource.Tools;

    

        @Override

        public int getTitle() {

            return titleRes;

        }


        @Override

        public int getPrimaryColor() {

            return primaryColorRes;

        }


        @Override

        public int getBackgroundColor() {

            return backgroundColorRes;

        }


        @Override

        public int getEmptyIcon() {

            return emptyIconRes;

        }


        @Override

        public int getRequestIcon() {

            return requestIconRes;

        }


        @Override

        public int getShieldIcon() {

            return shieldIconRes;

        }


        @Override

        public int getBrownIcon() {

            return brownIconRes;

        }

        @Override

        public int getTabIcon() {

            return tabIconRes;

        }


        @Override

        public AdSource getFileType() {

            return fileType;

        }


        @Override

        public String getInlineKey() {

            return inlineKey;

        }


        private ToolsFileType() {

            super(0);

        }

        @Override

        public ArrayList<PdfFile> filter(ArrayList<PdfFile> allPdfs, boolean isPdfBookMark, boolean isRecentPdf) {

            // Returns a new empty list for any flags; allPdfs is never read, so even a null list
            // is accepted.
            return new ArrayList<>();

        }

        /**
         * Type-based equality, as in the other categories.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ToolsFileType)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -1111627582;
        }

        @Override
        public String toString() {
            return "FileTools";
        }

    }

    public FileType(int marker) {

        this();

    }

    private FileType() {

    }

    /**
     * A factory object created with an ignored marker; of is static, so FileTypeFactory.of works
     * without it.
     */
    public static final FileTypeFactory FACTORY = new FileTypeFactory(0);

    /** The category of a list page: {@link FileTypeFactory#of}. */
    public static FileType fromPosition(int position) {
        // Example: position 2 gives ExcelFileType.INSTANCE, and position 7 gives
        // AllFileType.INSTANCE.
        return FileTypeFactory.of(position);
    }

    /** The inline ad place of the category's list. */
    public String adPlacement() {
        return getInlineKey();
    }

    public int emptyIconRes() {
        // For ToolsFileType this returns -1.
        return getEmptyIcon();
    }

    public int iconRes() {
        // The icon of a category is its brown icon; for ToolsFileType that is -1.
        return getBrownIcon();
    }

    /** The colour a picked tab of the category takes: its primary colour. */
    public int getTintColor() {
        return getPrimaryColor();
    }

    /** The position code of the all-files category. */
    public static final class All {
        /**
         * FileTypeFactory.of has an explicit case for this value that returns AllFileType, the
         * same result as its default branch.
         */
        public static final int position = Integer.MIN_VALUE;
    }



    /**
     * Stateless mapper from int codes to the category singletons.
     */
    public static final class FileTypeFactory {
        public FileTypeFactory(int marker) {
            this();
        }

        /**
         * Codes: -1 ToolsFileType, 0 PdfFileType, 1 WordFileType, 2 ExcelFileType, 3 PptFileType,
         * Integer.MIN_VALUE AllFileType. Every int lands on a singleton, so the result is never
         * null.
         */
        public static FileType of(int fileType) {
            switch(fileType) {
                case -1: return ToolsFileType.INSTANCE;
                case 0: return PdfFileType.INSTANCE;
                case 1: return WordFileType.INSTANCE;
                case 2: return ExcelFileType.INSTANCE;
                case 3: return PptFileType.INSTANCE;
                case Integer.MIN_VALUE: return AllFileType.INSTANCE;
                // Unknown codes such as 4 or 42 fall back to AllFileType rather than failing.
                default: {
                    return AllFileType.INSTANCE;
                }}
        }

        private FileTypeFactory() {

        }
    }

}
