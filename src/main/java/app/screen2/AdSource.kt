/*
 * Screen identifiers for ad requests; a view model's currentScreen holds one.
 */
package app.screen2

/**
 * The screen that shows or asks for an ad. The order is read through ordinal() by Java callers:
 * Splash is 1, Intro 2 and ChangeLanguage 7.
 */
enum class AdSource {
    /**
     * Java callers read ordinals, so inserting or moving an entry above ChangeLanguage shifts the
     * numbers they depend on; None holds 0.
     */
    None,
    Splash,
    Intro,
    Home,
    MainPager,
    Tools,
    Settings,
    ChangeLanguage,
    FeedBack,
    HomeFileAll,
    HomeFilePdf,
    HomeFileWord,
    HomeFilePpt,
    HomeFileExcel,
    MergeSuccess,
    SplitSelect,
    SplitPage,
    Scanner,
    ScanSort,
    ScanPreview,
    Cropper,
    ChooseImage,
    ImageToPdf,
    SolveRex,
    LockSelect,
    LockSuccess,
    UnlockSelect,
    Search,
    UnlockSuccess,
    Split,
    SplitSuccess,
    MergeSelect,
    Merge,
    ScanSuccess,
}
