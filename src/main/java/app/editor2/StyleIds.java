package app.editor2;

import resources.ResourceLookup;

/** Style resource ids, each resolved by its resource name when the class loads. */
public final class StyleIds {
    /**
     * Reading any field of this class first runs class initialization, which calls
     * ResourceLookup.getId once per field in the order written here, down to the last field.
     * Because each initializer is a method call, these fields are not compile-time constants.
     * Callers read the stored value at run time rather than having a number copied into their own
     * bytecode. For the same reason none of these fields can serve as a case label in a switch
     * statement. Code that needs that must compare with if/else instead.
     */
    public static final int AlertDialog_AppCompat = ResourceLookup.getId("AlertDialog_AppCompat");
    /**
     * The string argument must match the resource name exactly, since that string alone decides
     * what getId resolves. Renaming the Java field leaves the looked-up resource unchanged.
     * Editing the string changes which resource the field holds even if the field name stays the
     * same.
     */
    public static final int AlertDialog_AppCompat_Light = ResourceLookup.getId("AlertDialog_AppCompat_Light");
    public static final int Animation_AppCompat_Dialog = ResourceLookup.getId("Animation_AppCompat_Dialog");
    public static final int Animation_AppCompat_DropDownUp = ResourceLookup.getId("Animation_AppCompat_DropDownUp");
    public static final int Animation_AppCompat_Tooltip = ResourceLookup.getId("Animation_AppCompat_Tooltip");
    /**
     * Entries run in character-code order of their names, which is why the Base_ entries follow
     * the first few Alert and Animation entries. New entries should go where that ordering puts
     * them. Nothing in this class depends on the order except the sequence of getId calls during
     * initialization.
     */
    public static final int Base_AlertDialog_AppCompat = ResourceLookup.getId("Base_AlertDialog_AppCompat");
    public static final int Base_AlertDialog_AppCompat_Light = ResourceLookup.getId("Base_AlertDialog_AppCompat_Light");
    public static final int Base_Animation_AppCompat_Dialog = ResourceLookup.getId("Base_Animation_AppCompat_Dialog");
    public static final int Base_Animation_AppCompat_DropDownUp = ResourceLookup.getId("Base_Animation_AppCompat_DropDownUp");
    public static final int Base_Animation_AppCompat_Tooltip = ResourceLookup.getId("Base_Animation_AppCompat_Tooltip");
    /**
     * Character-code ordering puts this name before Base_DialogWindowTitle_AppCompat on the next
     * line. After the shared prefix Base_DialogWindowTitle, this name continues with 'B' (code 66)
     * while the next one continues with '_' (code 95). So "Background" sorts ahead of the
     * underscore even though the next name is shorter.
     */
    public static final int Base_DialogWindowTitleBackground_AppCompat = ResourceLookup.getId("Base_DialogWindowTitleBackground_AppCompat");
    public static final int Base_DialogWindowTitle_AppCompat = ResourceLookup.getId("Base_DialogWindowTitle_AppCompat");
    /**
     * The field holds whatever int getId returned at class load. It is final and assigned only
     * once, so a later change in what that name resolves to is not reflected here for the life of
     * the loaded class.
     */
    public static final int Base_TextAppearance_AppCompat = ResourceLookup.getId("Base_TextAppearance_AppCompat");
    public static final int Base_TextAppearance_AppCompat_Body1 = ResourceLookup.getId("Base_TextAppearance_AppCompat_Body1");
    public static final int Base_TextAppearance_AppCompat_Body2 = ResourceLookup.getId("Base_TextAppearance_AppCompat_Body2");
    public static final int Base_TextAppearance_AppCompat_Button = ResourceLookup.getId("Base_TextAppearance_AppCompat_Button");
    public static final int Base_TextAppearance_AppCompat_Caption = ResourceLookup.getId("Base_TextAppearance_AppCompat_Caption");
    public static final int Base_TextAppearance_AppCompat_Display1 = ResourceLookup.getId("Base_TextAppearance_AppCompat_Display1");
    public static final int Base_TextAppearance_AppCompat_Display2 = ResourceLookup.getId("Base_TextAppearance_AppCompat_Display2");
    public static final int Base_TextAppearance_AppCompat_Display3 = ResourceLookup.getId("Base_TextAppearance_AppCompat_Display3");
    public static final int Base_TextAppearance_AppCompat_Display4 = ResourceLookup.getId("Base_TextAppearance_AppCompat_Display4");
    public static final int Base_TextAppearance_AppCompat_Headline = ResourceLookup.getId("Base_TextAppearance_AppCompat_Headline");
    public static final int Base_TextAppearance_AppCompat_Inverse = ResourceLookup.getId("Base_TextAppearance_AppCompat_Inverse");
    public static final int Base_TextAppearance_AppCompat_Large = ResourceLookup.getId("Base_TextAppearance_AppCompat_Large");
    public static final int Base_TextAppearance_AppCompat_Large_Inverse = ResourceLookup.getId("Base_TextAppearance_AppCompat_Large_Inverse");
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = ResourceLookup.getId("Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large");
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = ResourceLookup.getId("Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small");
    public static final int Base_TextAppearance_AppCompat_Medium = ResourceLookup.getId("Base_TextAppearance_AppCompat_Medium");
    public static final int Base_TextAppearance_AppCompat_Medium_Inverse = ResourceLookup.getId("Base_TextAppearance_AppCompat_Medium_Inverse");
    public static final int Base_TextAppearance_AppCompat_Menu = ResourceLookup.getId("Base_TextAppearance_AppCompat_Menu");
    public static final int Base_TextAppearance_AppCompat_SearchResult = ResourceLookup.getId("Base_TextAppearance_AppCompat_SearchResult");
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = ResourceLookup.getId("Base_TextAppearance_AppCompat_SearchResult_Subtitle");
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title = ResourceLookup.getId("Base_TextAppearance_AppCompat_SearchResult_Title");
    public static final int Base_TextAppearance_AppCompat_Small = ResourceLookup.getId("Base_TextAppearance_AppCompat_Small");
    public static final int Base_TextAppearance_AppCompat_Small_Inverse = ResourceLookup.getId("Base_TextAppearance_AppCompat_Small_Inverse");
    public static final int Base_TextAppearance_AppCompat_Subhead = ResourceLookup.getId("Base_TextAppearance_AppCompat_Subhead");
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = ResourceLookup.getId("Base_TextAppearance_AppCompat_Subhead_Inverse");
    public static final int Base_TextAppearance_AppCompat_Title = ResourceLookup.getId("Base_TextAppearance_AppCompat_Title");
    public static final int Base_TextAppearance_AppCompat_Title_Inverse = ResourceLookup.getId("Base_TextAppearance_AppCompat_Title_Inverse");
    public static final int Base_TextAppearance_AppCompat_Tooltip = ResourceLookup.getId("Base_TextAppearance_AppCompat_Tooltip");
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = ResourceLookup.getId("Base_TextAppearance_AppCompat_Widget_ActionBar_Menu");
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = ResourceLookup.getId("Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle");
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = ResourceLookup.getId("Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse");
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = ResourceLookup.getId("Base_TextAppearance_AppCompat_Widget_ActionBar_Title");
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = ResourceLookup.getId("Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse");
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = ResourceLookup.getId("Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle");
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = ResourceLookup.getId("Base_TextAppearance_AppCompat_Widget_ActionMode_Title");
    public static final int Base_TextAppearance_AppCompat_Widget_Button = ResourceLookup.getId("Base_TextAppearance_AppCompat_Widget_Button");
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = ResourceLookup.getId("Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored");
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = ResourceLookup.getId("Base_TextAppearance_AppCompat_Widget_Button_Colored");
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = ResourceLookup.getId("Base_TextAppearance_AppCompat_Widget_Button_Inverse");
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = ResourceLookup.getId("Base_TextAppearance_AppCompat_Widget_DropDownItem");
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = ResourceLookup.getId("Base_TextAppearance_AppCompat_Widget_PopupMenu_Header");
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = ResourceLookup.getId("Base_TextAppearance_AppCompat_Widget_PopupMenu_Large");
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = ResourceLookup.getId("Base_TextAppearance_AppCompat_Widget_PopupMenu_Small");
    public static final int Base_TextAppearance_AppCompat_Widget_Switch = ResourceLookup.getId("Base_TextAppearance_AppCompat_Widget_Switch");
    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = ResourceLookup.getId("Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem");
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = ResourceLookup.getId("Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item");
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = ResourceLookup.getId("Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle");
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = ResourceLookup.getId("Base_TextAppearance_Widget_AppCompat_Toolbar_Title");
    /**
     * The ThemeOverlay entries come before the Base_Theme_ entries that start below them. After
     * "Base_Theme" the overlay names continue with 'O' (code 79), which is lower than the '_'
     * (code 95) that follows in Base_Theme_AppCompat.
     */
    public static final int Base_ThemeOverlay_AppCompat = ResourceLookup.getId("Base_ThemeOverlay_AppCompat");
    public static final int Base_ThemeOverlay_AppCompat_ActionBar = ResourceLookup.getId("Base_ThemeOverlay_AppCompat_ActionBar");
    public static final int Base_ThemeOverlay_AppCompat_Dark = ResourceLookup.getId("Base_ThemeOverlay_AppCompat_Dark");
    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = ResourceLookup.getId("Base_ThemeOverlay_AppCompat_Dark_ActionBar");
    public static final int Base_ThemeOverlay_AppCompat_Dialog = ResourceLookup.getId("Base_ThemeOverlay_AppCompat_Dialog");
    public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = ResourceLookup.getId("Base_ThemeOverlay_AppCompat_Dialog_Alert");
    public static final int Base_ThemeOverlay_AppCompat_Light = ResourceLookup.getId("Base_ThemeOverlay_AppCompat_Light");
    /**
     * Base_Theme_AppCompat is a prefix of the entries after it, and a prefix sorts before any
     * longer name that extends it. That is why the shortest name of each family heads its run, as
     * it does for several runs in this list.
     */
    public static final int Base_Theme_AppCompat = ResourceLookup.getId("Base_Theme_AppCompat");
    public static final int Base_Theme_AppCompat_CompactMenu = ResourceLookup.getId("Base_Theme_AppCompat_CompactMenu");
    public static final int Base_Theme_AppCompat_Dialog = ResourceLookup.getId("Base_Theme_AppCompat_Dialog");
    /**
     * Base_Theme_AppCompat_DialogWhenLarge sits ahead of Base_Theme_AppCompat_Dialog_Alert. At the
     * first point where the two names differ, 'W' (code 87) is lower than '_' (code 95).
     */
    public static final int Base_Theme_AppCompat_DialogWhenLarge = ResourceLookup.getId("Base_Theme_AppCompat_DialogWhenLarge");
    public static final int Base_Theme_AppCompat_Dialog_Alert = ResourceLookup.getId("Base_Theme_AppCompat_Dialog_Alert");
    public static final int Base_Theme_AppCompat_Dialog_FixedSize = ResourceLookup.getId("Base_Theme_AppCompat_Dialog_FixedSize");
    public static final int Base_Theme_AppCompat_Dialog_MinWidth = ResourceLookup.getId("Base_Theme_AppCompat_Dialog_MinWidth");
    public static final int Base_Theme_AppCompat_Light = ResourceLookup.getId("Base_Theme_AppCompat_Light");
    public static final int Base_Theme_AppCompat_Light_DarkActionBar = ResourceLookup.getId("Base_Theme_AppCompat_Light_DarkActionBar");
    public static final int Base_Theme_AppCompat_Light_Dialog = ResourceLookup.getId("Base_Theme_AppCompat_Light_Dialog");
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = ResourceLookup.getId("Base_Theme_AppCompat_Light_DialogWhenLarge");
    public static final int Base_Theme_AppCompat_Light_Dialog_Alert = ResourceLookup.getId("Base_Theme_AppCompat_Light_Dialog_Alert");
    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = ResourceLookup.getId("Base_Theme_AppCompat_Light_Dialog_FixedSize");
    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = ResourceLookup.getId("Base_Theme_AppCompat_Light_Dialog_MinWidth");
    /**
     * The Base_V entries are ordered by the text of their number, not by its numeric value.
     * Base_V21 through Base_V28 come first, and Base_V7 comes after them.
     */
    public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = ResourceLookup.getId("Base_V21_ThemeOverlay_AppCompat_Dialog");
    public static final int Base_V21_Theme_AppCompat = ResourceLookup.getId("Base_V21_Theme_AppCompat");
    public static final int Base_V21_Theme_AppCompat_Dialog = ResourceLookup.getId("Base_V21_Theme_AppCompat_Dialog");
    public static final int Base_V21_Theme_AppCompat_Light = ResourceLookup.getId("Base_V21_Theme_AppCompat_Light");
    public static final int Base_V21_Theme_AppCompat_Light_Dialog = ResourceLookup.getId("Base_V21_Theme_AppCompat_Light_Dialog");
    public static final int Base_V22_Theme_AppCompat = ResourceLookup.getId("Base_V22_Theme_AppCompat");
    public static final int Base_V22_Theme_AppCompat_Light = ResourceLookup.getId("Base_V22_Theme_AppCompat_Light");
    public static final int Base_V23_Theme_AppCompat = ResourceLookup.getId("Base_V23_Theme_AppCompat");
    public static final int Base_V23_Theme_AppCompat_Light = ResourceLookup.getId("Base_V23_Theme_AppCompat_Light");
    public static final int Base_V26_Theme_AppCompat = ResourceLookup.getId("Base_V26_Theme_AppCompat");
    public static final int Base_V26_Theme_AppCompat_Light = ResourceLookup.getId("Base_V26_Theme_AppCompat_Light");
    public static final int Base_V26_Widget_AppCompat_Toolbar = ResourceLookup.getId("Base_V26_Widget_AppCompat_Toolbar");
    public static final int Base_V28_Theme_AppCompat = ResourceLookup.getId("Base_V28_Theme_AppCompat");
    public static final int Base_V28_Theme_AppCompat_Light = ResourceLookup.getId("Base_V28_Theme_AppCompat_Light");
    /**
     * Base_V7 sorts after Base_V28 because the comparison is character by character. The character
     * '7' (code 55) is greater than '2' (code 50), so "V7" lands after "V28" although 7 < 28 as a
     * number. A new V-numbered entry, such as one starting with "V3", must be placed by the same
     * text rule.
     */
    public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = ResourceLookup.getId("Base_V7_ThemeOverlay_AppCompat_Dialog");
    public static final int Base_V7_Theme_AppCompat = ResourceLookup.getId("Base_V7_Theme_AppCompat");
    public static final int Base_V7_Theme_AppCompat_Dialog = ResourceLookup.getId("Base_V7_Theme_AppCompat_Dialog");
    public static final int Base_V7_Theme_AppCompat_Light = ResourceLookup.getId("Base_V7_Theme_AppCompat_Light");
    public static final int Base_V7_Theme_AppCompat_Light_Dialog = ResourceLookup.getId("Base_V7_Theme_AppCompat_Light_Dialog");
    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = ResourceLookup.getId("Base_V7_Widget_AppCompat_AutoCompleteTextView");
    public static final int Base_V7_Widget_AppCompat_EditText = ResourceLookup.getId("Base_V7_Widget_AppCompat_EditText");
    public static final int Base_V7_Widget_AppCompat_Toolbar = ResourceLookup.getId("Base_V7_Widget_AppCompat_Toolbar");
    /**
     * The Base_Widget_ run starts here. It sorts after Base_V7 because 'W' (code 87) is greater
     * than 'V' (code 86). Within it, Button and ButtonBar entries interleave by the character-code
     * rule used throughout this list.
     */
    public static final int Base_Widget_AppCompat_ActionBar = ResourceLookup.getId("Base_Widget_AppCompat_ActionBar");
    public static final int Base_Widget_AppCompat_ActionBar_Solid = ResourceLookup.getId("Base_Widget_AppCompat_ActionBar_Solid");
    public static final int Base_Widget_AppCompat_ActionBar_TabBar = ResourceLookup.getId("Base_Widget_AppCompat_ActionBar_TabBar");
    public static final int Base_Widget_AppCompat_ActionBar_TabText = ResourceLookup.getId("Base_Widget_AppCompat_ActionBar_TabText");
    public static final int Base_Widget_AppCompat_ActionBar_TabView = ResourceLookup.getId("Base_Widget_AppCompat_ActionBar_TabView");
    public static final int Base_Widget_AppCompat_ActionButton = ResourceLookup.getId("Base_Widget_AppCompat_ActionButton");
    public static final int Base_Widget_AppCompat_ActionButton_CloseMode = ResourceLookup.getId("Base_Widget_AppCompat_ActionButton_CloseMode");
    public static final int Base_Widget_AppCompat_ActionButton_Overflow = ResourceLookup.getId("Base_Widget_AppCompat_ActionButton_Overflow");
    public static final int Base_Widget_AppCompat_ActionMode = ResourceLookup.getId("Base_Widget_AppCompat_ActionMode");
    public static final int Base_Widget_AppCompat_ActivityChooserView = ResourceLookup.getId("Base_Widget_AppCompat_ActivityChooserView");
    public static final int Base_Widget_AppCompat_AutoCompleteTextView = ResourceLookup.getId("Base_Widget_AppCompat_AutoCompleteTextView");
    public static final int Base_Widget_AppCompat_Button = ResourceLookup.getId("Base_Widget_AppCompat_Button");
    /**
     * Base_Widget_AppCompat_ButtonBar comes before Base_Widget_AppCompat_Button_Borderless. After
     * the shared "Button", this name has 'B' (code 66), which is lower than the '_' (code 95) in
     * the other name. That is why the ButtonBar entries appear between
     * Base_Widget_AppCompat_Button and the Button_ variants.
     */
    public static final int Base_Widget_AppCompat_ButtonBar = ResourceLookup.getId("Base_Widget_AppCompat_ButtonBar");
    public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = ResourceLookup.getId("Base_Widget_AppCompat_ButtonBar_AlertDialog");
    public static final int Base_Widget_AppCompat_Button_Borderless = ResourceLookup.getId("Base_Widget_AppCompat_Button_Borderless");
    public static final int Base_Widget_AppCompat_Button_Borderless_Colored = ResourceLookup.getId("Base_Widget_AppCompat_Button_Borderless_Colored");
    public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = ResourceLookup.getId("Base_Widget_AppCompat_Button_ButtonBar_AlertDialog");
    public static final int Base_Widget_AppCompat_Button_Colored = ResourceLookup.getId("Base_Widget_AppCompat_Button_Colored");
    public static final int Base_Widget_AppCompat_Button_Small = ResourceLookup.getId("Base_Widget_AppCompat_Button_Small");
    public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = ResourceLookup.getId("Base_Widget_AppCompat_CompoundButton_CheckBox");
    public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = ResourceLookup.getId("Base_Widget_AppCompat_CompoundButton_RadioButton");
    public static final int Base_Widget_AppCompat_CompoundButton_Switch = ResourceLookup.getId("Base_Widget_AppCompat_CompoundButton_Switch");
    public static final int Base_Widget_AppCompat_DrawerArrowToggle = ResourceLookup.getId("Base_Widget_AppCompat_DrawerArrowToggle");
    public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = ResourceLookup.getId("Base_Widget_AppCompat_DrawerArrowToggle_Common");
    public static final int Base_Widget_AppCompat_DropDownItem_Spinner = ResourceLookup.getId("Base_Widget_AppCompat_DropDownItem_Spinner");
    public static final int Base_Widget_AppCompat_EditText = ResourceLookup.getId("Base_Widget_AppCompat_EditText");
    public static final int Base_Widget_AppCompat_ImageButton = ResourceLookup.getId("Base_Widget_AppCompat_ImageButton");
    /**
     * The Light variants of these widget names follow the ImageButton entry because "Light" sorts
     * after "ImageButton". 'L' (code 76) is greater than 'I' (code 73).
     */
    public static final int Base_Widget_AppCompat_Light_ActionBar = ResourceLookup.getId("Base_Widget_AppCompat_Light_ActionBar");
    public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = ResourceLookup.getId("Base_Widget_AppCompat_Light_ActionBar_Solid");
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = ResourceLookup.getId("Base_Widget_AppCompat_Light_ActionBar_TabBar");
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = ResourceLookup.getId("Base_Widget_AppCompat_Light_ActionBar_TabText");
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = ResourceLookup.getId("Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse");
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = ResourceLookup.getId("Base_Widget_AppCompat_Light_ActionBar_TabView");
    public static final int Base_Widget_AppCompat_Light_PopupMenu = ResourceLookup.getId("Base_Widget_AppCompat_Light_PopupMenu");
    public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = ResourceLookup.getId("Base_Widget_AppCompat_Light_PopupMenu_Overflow");
    public static final int Base_Widget_AppCompat_ListMenuView = ResourceLookup.getId("Base_Widget_AppCompat_ListMenuView");
    public static final int Base_Widget_AppCompat_ListPopupWindow = ResourceLookup.getId("Base_Widget_AppCompat_ListPopupWindow");
    public static final int Base_Widget_AppCompat_ListView = ResourceLookup.getId("Base_Widget_AppCompat_ListView");
    public static final int Base_Widget_AppCompat_ListView_DropDown = ResourceLookup.getId("Base_Widget_AppCompat_ListView_DropDown");
    public static final int Base_Widget_AppCompat_ListView_Menu = ResourceLookup.getId("Base_Widget_AppCompat_ListView_Menu");
    public static final int Base_Widget_AppCompat_PopupMenu = ResourceLookup.getId("Base_Widget_AppCompat_PopupMenu");
    public static final int Base_Widget_AppCompat_PopupMenu_Overflow = ResourceLookup.getId("Base_Widget_AppCompat_PopupMenu_Overflow");
    public static final int Base_Widget_AppCompat_PopupWindow = ResourceLookup.getId("Base_Widget_AppCompat_PopupWindow");
    public static final int Base_Widget_AppCompat_ProgressBar = ResourceLookup.getId("Base_Widget_AppCompat_ProgressBar");
    public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = ResourceLookup.getId("Base_Widget_AppCompat_ProgressBar_Horizontal");
    public static final int Base_Widget_AppCompat_RatingBar = ResourceLookup.getId("Base_Widget_AppCompat_RatingBar");
    public static final int Base_Widget_AppCompat_RatingBar_Indicator = ResourceLookup.getId("Base_Widget_AppCompat_RatingBar_Indicator");
    public static final int Base_Widget_AppCompat_RatingBar_Small = ResourceLookup.getId("Base_Widget_AppCompat_RatingBar_Small");
    public static final int Base_Widget_AppCompat_SearchView = ResourceLookup.getId("Base_Widget_AppCompat_SearchView");
    public static final int Base_Widget_AppCompat_SearchView_ActionBar = ResourceLookup.getId("Base_Widget_AppCompat_SearchView_ActionBar");
    public static final int Base_Widget_AppCompat_SeekBar = ResourceLookup.getId("Base_Widget_AppCompat_SeekBar");
    public static final int Base_Widget_AppCompat_SeekBar_Discrete = ResourceLookup.getId("Base_Widget_AppCompat_SeekBar_Discrete");
    public static final int Base_Widget_AppCompat_Spinner = ResourceLookup.getId("Base_Widget_AppCompat_Spinner");
    public static final int Base_Widget_AppCompat_Spinner_Underlined = ResourceLookup.getId("Base_Widget_AppCompat_Spinner_Underlined");
    public static final int Base_Widget_AppCompat_TextView_SpinnerItem = ResourceLookup.getId("Base_Widget_AppCompat_TextView_SpinnerItem");
    public static final int Base_Widget_AppCompat_Toolbar = ResourceLookup.getId("Base_Widget_AppCompat_Toolbar");
    public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = ResourceLookup.getId("Base_Widget_AppCompat_Toolbar_Button_Navigation");
    /**
     * The Platform_ entries follow the whole Base_ block, since 'P' (code 80) is greater than 'B'
     * (code 66). Each one is still resolved independently through getId during class
     * initialization.
     */
    public static final int Platform_AppCompat = ResourceLookup.getId("Platform_AppCompat");
    public static final int Platform_AppCompat_Light = ResourceLookup.getId("Platform_AppCompat_Light");
    public static final int Platform_ThemeOverlay_AppCompat = ResourceLookup.getId("Platform_ThemeOverlay_AppCompat");
    public static final int Platform_ThemeOverlay_AppCompat_Dark = ResourceLookup.getId("Platform_ThemeOverlay_AppCompat_Dark");
    public static final int Platform_ThemeOverlay_AppCompat_Light = ResourceLookup.getId("Platform_ThemeOverlay_AppCompat_Light");
    /**
     * Platform_V21 and Platform_V25 follow the same text ordering as the Base_V entries. Both
     * start with '2', so their second characters decide the order: '1' before '5'.
     */
    public static final int Platform_V21_AppCompat = ResourceLookup.getId("Platform_V21_AppCompat");
    public static final int Platform_V21_AppCompat_Light = ResourceLookup.getId("Platform_V21_AppCompat_Light");
    public static final int Platform_V25_AppCompat = ResourceLookup.getId("Platform_V25_AppCompat");
    public static final int Platform_V25_AppCompat_Light = ResourceLookup.getId("Platform_V25_AppCompat_Light");
    public static final int Platform_Widget_AppCompat_Spinner = ResourceLookup.getId("Platform_Widget_AppCompat_Spinner");
    /**
     * The RtlOverlay_ entries start here and come before the RtlUnderlay_ entries below. After
     * "Rtl", 'O' (code 79) is lower than 'U' (code 85).
     */
    public static final int RtlOverlay_DialogWindowTitle_AppCompat = ResourceLookup.getId("RtlOverlay_DialogWindowTitle_AppCompat");
    public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = ResourceLookup.getId("RtlOverlay_Widget_AppCompat_ActionBar_TitleItem");
    public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = ResourceLookup.getId("RtlOverlay_Widget_AppCompat_DialogTitle_Icon");
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = ResourceLookup.getId("RtlOverlay_Widget_AppCompat_PopupMenuItem");
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = ResourceLookup.getId("RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup");
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = ResourceLookup.getId("RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut");
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = ResourceLookup.getId("RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow");
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = ResourceLookup.getId("RtlOverlay_Widget_AppCompat_PopupMenuItem_Text");
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = ResourceLookup.getId("RtlOverlay_Widget_AppCompat_PopupMenuItem_Title");
    public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = ResourceLookup.getId("RtlOverlay_Widget_AppCompat_SearchView_MagIcon");
    /**
     * The Search_DropDown entries follow SearchView_MagIcon, even though "Search" is a prefix of
     * "SearchView". After "Search", the character '_' (code 95) is greater than 'V' (code 86), so
     * the underscored names sort later.
     */
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = ResourceLookup.getId("RtlOverlay_Widget_AppCompat_Search_DropDown");
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = ResourceLookup.getId("RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1");
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = ResourceLookup.getId("RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2");
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = ResourceLookup.getId("RtlOverlay_Widget_AppCompat_Search_DropDown_Query");
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = ResourceLookup.getId("RtlOverlay_Widget_AppCompat_Search_DropDown_Text");
    /**
     * The RtlUnderlay_ entries close the Rtl group. They are looked up by name like every other
     * field, so their position affects only the order of getId calls during initialization.
     */
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton = ResourceLookup.getId("RtlUnderlay_Widget_AppCompat_ActionButton");
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = ResourceLookup.getId("RtlUnderlay_Widget_AppCompat_ActionButton_Overflow");
    /**
     * The unprefixed TextAppearance_ names follow the Rtl entries, since 'T' (code 84) is greater
     * than 'R' (code 82). Many of these names also appear with a Base_ prefix above, but each
     * field keeps its own separate getId call and value.
     */
    public static final int TextAppearance_AppCompat = ResourceLookup.getId("TextAppearance_AppCompat");
    public static final int TextAppearance_AppCompat_Body1 = ResourceLookup.getId("TextAppearance_AppCompat_Body1");
    public static final int TextAppearance_AppCompat_Body2 = ResourceLookup.getId("TextAppearance_AppCompat_Body2");
    public static final int TextAppearance_AppCompat_Button = ResourceLookup.getId("TextAppearance_AppCompat_Button");
    public static final int TextAppearance_AppCompat_Caption = ResourceLookup.getId("TextAppearance_AppCompat_Caption");
    public static final int TextAppearance_AppCompat_Display1 = ResourceLookup.getId("TextAppearance_AppCompat_Display1");
    public static final int TextAppearance_AppCompat_Display2 = ResourceLookup.getId("TextAppearance_AppCompat_Display2");
    public static final int TextAppearance_AppCompat_Display3 = ResourceLookup.getId("TextAppearance_AppCompat_Display3");
    public static final int TextAppearance_AppCompat_Display4 = ResourceLookup.getId("TextAppearance_AppCompat_Display4");
    public static final int TextAppearance_AppCompat_Headline = ResourceLookup.getId("TextAppearance_AppCompat_Headline");
    public static final int TextAppearance_AppCompat_Inverse = ResourceLookup.getId("TextAppearance_AppCompat_Inverse");
    public static final int TextAppearance_AppCompat_Large = ResourceLookup.getId("TextAppearance_AppCompat_Large");
    public static final int TextAppearance_AppCompat_Large_Inverse = ResourceLookup.getId("TextAppearance_AppCompat_Large_Inverse");
    /**
     * The TextAppearance_AppCompat_Light_ entries come after Large_Inverse. Comparing "Large" with
     * "Light", the second characters decide: 'a' (code 97) is lower than 'i' (code 105).
     */
    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = ResourceLookup.getId("TextAppearance_AppCompat_Light_SearchResult_Subtitle");
    public static final int TextAppearance_AppCompat_Light_SearchResult_Title = ResourceLookup.getId("TextAppearance_AppCompat_Light_SearchResult_Title");
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = ResourceLookup.getId("TextAppearance_AppCompat_Light_Widget_PopupMenu_Large");
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = ResourceLookup.getId("TextAppearance_AppCompat_Light_Widget_PopupMenu_Small");
    public static final int TextAppearance_AppCompat_Medium = ResourceLookup.getId("TextAppearance_AppCompat_Medium");
    public static final int TextAppearance_AppCompat_Medium_Inverse = ResourceLookup.getId("TextAppearance_AppCompat_Medium_Inverse");
    public static final int TextAppearance_AppCompat_Menu = ResourceLookup.getId("TextAppearance_AppCompat_Menu");
    public static final int TextAppearance_AppCompat_SearchResult_Subtitle = ResourceLookup.getId("TextAppearance_AppCompat_SearchResult_Subtitle");
    public static final int TextAppearance_AppCompat_SearchResult_Title = ResourceLookup.getId("TextAppearance_AppCompat_SearchResult_Title");
    public static final int TextAppearance_AppCompat_Small = ResourceLookup.getId("TextAppearance_AppCompat_Small");
    public static final int TextAppearance_AppCompat_Small_Inverse = ResourceLookup.getId("TextAppearance_AppCompat_Small_Inverse");
    public static final int TextAppearance_AppCompat_Subhead = ResourceLookup.getId("TextAppearance_AppCompat_Subhead");
    public static final int TextAppearance_AppCompat_Subhead_Inverse = ResourceLookup.getId("TextAppearance_AppCompat_Subhead_Inverse");
    public static final int TextAppearance_AppCompat_Title = ResourceLookup.getId("TextAppearance_AppCompat_Title");
    public static final int TextAppearance_AppCompat_Title_Inverse = ResourceLookup.getId("TextAppearance_AppCompat_Title_Inverse");
    public static final int TextAppearance_AppCompat_Tooltip = ResourceLookup.getId("TextAppearance_AppCompat_Tooltip");
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = ResourceLookup.getId("TextAppearance_AppCompat_Widget_ActionBar_Menu");
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = ResourceLookup.getId("TextAppearance_AppCompat_Widget_ActionBar_Subtitle");
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = ResourceLookup.getId("TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse");
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = ResourceLookup.getId("TextAppearance_AppCompat_Widget_ActionBar_Title");
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = ResourceLookup.getId("TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse");
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = ResourceLookup.getId("TextAppearance_AppCompat_Widget_ActionMode_Subtitle");
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = ResourceLookup.getId("TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse");
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = ResourceLookup.getId("TextAppearance_AppCompat_Widget_ActionMode_Title");
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = ResourceLookup.getId("TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse");
    public static final int TextAppearance_AppCompat_Widget_Button = ResourceLookup.getId("TextAppearance_AppCompat_Widget_Button");
    public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = ResourceLookup.getId("TextAppearance_AppCompat_Widget_Button_Borderless_Colored");
    public static final int TextAppearance_AppCompat_Widget_Button_Colored = ResourceLookup.getId("TextAppearance_AppCompat_Widget_Button_Colored");
    public static final int TextAppearance_AppCompat_Widget_Button_Inverse = ResourceLookup.getId("TextAppearance_AppCompat_Widget_Button_Inverse");
    public static final int TextAppearance_AppCompat_Widget_DropDownItem = ResourceLookup.getId("TextAppearance_AppCompat_Widget_DropDownItem");
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = ResourceLookup.getId("TextAppearance_AppCompat_Widget_PopupMenu_Header");
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = ResourceLookup.getId("TextAppearance_AppCompat_Widget_PopupMenu_Large");
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = ResourceLookup.getId("TextAppearance_AppCompat_Widget_PopupMenu_Small");
    public static final int TextAppearance_AppCompat_Widget_Switch = ResourceLookup.getId("TextAppearance_AppCompat_Widget_Switch");
    public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = ResourceLookup.getId("TextAppearance_AppCompat_Widget_TextView_SpinnerItem");
    /**
     * The TextAppearance_Compat_ entries follow every TextAppearance_AppCompat_ entry. After
     * "TextAppearance_", the character 'C' (code 67) is greater than 'A' (code 65).
     */
    public static final int TextAppearance_Compat_Notification = ResourceLookup.getId("TextAppearance_Compat_Notification");
    public static final int TextAppearance_Compat_Notification_Info = ResourceLookup.getId("TextAppearance_Compat_Notification_Info");
    public static final int TextAppearance_Compat_Notification_Line2 = ResourceLookup.getId("TextAppearance_Compat_Notification_Line2");
    public static final int TextAppearance_Compat_Notification_Time = ResourceLookup.getId("TextAppearance_Compat_Notification_Time");
    public static final int TextAppearance_Compat_Notification_Title = ResourceLookup.getId("TextAppearance_Compat_Notification_Title");
    /**
     * The TextAppearance_Widget_ entries end the TextAppearance run because 'W' (code 87) is
     * greater than both 'A' and 'C'.
     */
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = ResourceLookup.getId("TextAppearance_Widget_AppCompat_ExpandedMenu_Item");
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = ResourceLookup.getId("TextAppearance_Widget_AppCompat_Toolbar_Subtitle");
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = ResourceLookup.getId("TextAppearance_Widget_AppCompat_Toolbar_Title");
    /**
     * ThemeOverlay_ entries come before the Theme_ entries, for the same reason as in the Base_
     * block: after "Theme", 'O' (code 79) is lower than '_' (code 95).
     */
    public static final int ThemeOverlay_AppCompat = ResourceLookup.getId("ThemeOverlay_AppCompat");
    public static final int ThemeOverlay_AppCompat_ActionBar = ResourceLookup.getId("ThemeOverlay_AppCompat_ActionBar");
    public static final int ThemeOverlay_AppCompat_Dark = ResourceLookup.getId("ThemeOverlay_AppCompat_Dark");
    public static final int ThemeOverlay_AppCompat_Dark_ActionBar = ResourceLookup.getId("ThemeOverlay_AppCompat_Dark_ActionBar");
    public static final int ThemeOverlay_AppCompat_Dialog = ResourceLookup.getId("ThemeOverlay_AppCompat_Dialog");
    public static final int ThemeOverlay_AppCompat_Dialog_Alert = ResourceLookup.getId("ThemeOverlay_AppCompat_Dialog_Alert");
    public static final int ThemeOverlay_AppCompat_Light = ResourceLookup.getId("ThemeOverlay_AppCompat_Light");
    /**
     * The Theme_AppCompat_ run starts here. Its longer names are placed by the same ordering, for
     * example DayNight before Dialog because 'a' (code 97) is lower than 'i' (code 105).
     */
    public static final int Theme_AppCompat = ResourceLookup.getId("Theme_AppCompat");
    public static final int Theme_AppCompat_CompactMenu = ResourceLookup.getId("Theme_AppCompat_CompactMenu");
    public static final int Theme_AppCompat_DayNight = ResourceLookup.getId("Theme_AppCompat_DayNight");
    public static final int Theme_AppCompat_DayNight_DarkActionBar = ResourceLookup.getId("Theme_AppCompat_DayNight_DarkActionBar");
    public static final int Theme_AppCompat_DayNight_Dialog = ResourceLookup.getId("Theme_AppCompat_DayNight_Dialog");
    /**
     * The DialogWhenLarge entry sits before Dialog_Alert and Dialog_MinWidth. After "Dialog", 'W'
     * (code 87) is lower than '_' (code 95). The same pattern repeats in the Light dialog entries
     * below.
     */
    public static final int Theme_AppCompat_DayNight_DialogWhenLarge = ResourceLookup.getId("Theme_AppCompat_DayNight_DialogWhenLarge");
    public static final int Theme_AppCompat_DayNight_Dialog_Alert = ResourceLookup.getId("Theme_AppCompat_DayNight_Dialog_Alert");
    public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = ResourceLookup.getId("Theme_AppCompat_DayNight_Dialog_MinWidth");
    public static final int Theme_AppCompat_DayNight_NoActionBar = ResourceLookup.getId("Theme_AppCompat_DayNight_NoActionBar");
    public static final int Theme_AppCompat_Dialog = ResourceLookup.getId("Theme_AppCompat_Dialog");
    public static final int Theme_AppCompat_DialogWhenLarge = ResourceLookup.getId("Theme_AppCompat_DialogWhenLarge");
    public static final int Theme_AppCompat_Dialog_Alert = ResourceLookup.getId("Theme_AppCompat_Dialog_Alert");
    public static final int Theme_AppCompat_Dialog_MinWidth = ResourceLookup.getId("Theme_AppCompat_Dialog_MinWidth");
    public static final int Theme_AppCompat_Light = ResourceLookup.getId("Theme_AppCompat_Light");
    public static final int Theme_AppCompat_Light_DarkActionBar = ResourceLookup.getId("Theme_AppCompat_Light_DarkActionBar");
    public static final int Theme_AppCompat_Light_Dialog = ResourceLookup.getId("Theme_AppCompat_Light_Dialog");
    public static final int Theme_AppCompat_Light_DialogWhenLarge = ResourceLookup.getId("Theme_AppCompat_Light_DialogWhenLarge");
    public static final int Theme_AppCompat_Light_Dialog_Alert = ResourceLookup.getId("Theme_AppCompat_Light_Dialog_Alert");
    public static final int Theme_AppCompat_Light_Dialog_MinWidth = ResourceLookup.getId("Theme_AppCompat_Light_Dialog_MinWidth");
    public static final int Theme_AppCompat_Light_NoActionBar = ResourceLookup.getId("Theme_AppCompat_Light_NoActionBar");
    public static final int Theme_AppCompat_NoActionBar = ResourceLookup.getId("Theme_AppCompat_NoActionBar");
    /**
     * The Widget_ entries sort after every T-prefixed entry because 'W' (code 87) is greater than
     * 'T' (code 84). Within them, the Light_ sub-run follows ImageButton by the same 'L' over 'I'
     * comparison seen in the Base_ block.
     */
    public static final int Widget_AppCompat_ActionBar = ResourceLookup.getId("Widget_AppCompat_ActionBar");
    public static final int Widget_AppCompat_ActionBar_Solid = ResourceLookup.getId("Widget_AppCompat_ActionBar_Solid");
    public static final int Widget_AppCompat_ActionBar_TabBar = ResourceLookup.getId("Widget_AppCompat_ActionBar_TabBar");
    public static final int Widget_AppCompat_ActionBar_TabText = ResourceLookup.getId("Widget_AppCompat_ActionBar_TabText");
    public static final int Widget_AppCompat_ActionBar_TabView = ResourceLookup.getId("Widget_AppCompat_ActionBar_TabView");
    public static final int Widget_AppCompat_ActionButton = ResourceLookup.getId("Widget_AppCompat_ActionButton");
    public static final int Widget_AppCompat_ActionButton_CloseMode = ResourceLookup.getId("Widget_AppCompat_ActionButton_CloseMode");
    public static final int Widget_AppCompat_ActionButton_Overflow = ResourceLookup.getId("Widget_AppCompat_ActionButton_Overflow");
    public static final int Widget_AppCompat_ActionMode = ResourceLookup.getId("Widget_AppCompat_ActionMode");
    public static final int Widget_AppCompat_ActivityChooserView = ResourceLookup.getId("Widget_AppCompat_ActivityChooserView");
    public static final int Widget_AppCompat_AutoCompleteTextView = ResourceLookup.getId("Widget_AppCompat_AutoCompleteTextView");
    public static final int Widget_AppCompat_Button = ResourceLookup.getId("Widget_AppCompat_Button");
    public static final int Widget_AppCompat_ButtonBar = ResourceLookup.getId("Widget_AppCompat_ButtonBar");
    public static final int Widget_AppCompat_ButtonBar_AlertDialog = ResourceLookup.getId("Widget_AppCompat_ButtonBar_AlertDialog");
    public static final int Widget_AppCompat_Button_Borderless = ResourceLookup.getId("Widget_AppCompat_Button_Borderless");
    public static final int Widget_AppCompat_Button_Borderless_Colored = ResourceLookup.getId("Widget_AppCompat_Button_Borderless_Colored");
    public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = ResourceLookup.getId("Widget_AppCompat_Button_ButtonBar_AlertDialog");
    public static final int Widget_AppCompat_Button_Colored = ResourceLookup.getId("Widget_AppCompat_Button_Colored");
    public static final int Widget_AppCompat_Button_Small = ResourceLookup.getId("Widget_AppCompat_Button_Small");
    public static final int Widget_AppCompat_CompoundButton_CheckBox = ResourceLookup.getId("Widget_AppCompat_CompoundButton_CheckBox");
    public static final int Widget_AppCompat_CompoundButton_RadioButton = ResourceLookup.getId("Widget_AppCompat_CompoundButton_RadioButton");
    public static final int Widget_AppCompat_CompoundButton_Switch = ResourceLookup.getId("Widget_AppCompat_CompoundButton_Switch");
    public static final int Widget_AppCompat_DrawerArrowToggle = ResourceLookup.getId("Widget_AppCompat_DrawerArrowToggle");
    public static final int Widget_AppCompat_DropDownItem_Spinner = ResourceLookup.getId("Widget_AppCompat_DropDownItem_Spinner");
    public static final int Widget_AppCompat_EditText = ResourceLookup.getId("Widget_AppCompat_EditText");
    public static final int Widget_AppCompat_ImageButton = ResourceLookup.getId("Widget_AppCompat_ImageButton");
    public static final int Widget_AppCompat_Light_ActionBar = ResourceLookup.getId("Widget_AppCompat_Light_ActionBar");
    public static final int Widget_AppCompat_Light_ActionBar_Solid = ResourceLookup.getId("Widget_AppCompat_Light_ActionBar_Solid");
    /**
     * Widget_AppCompat_Light_ActionBar_Solid_Inverse has no Base_ counterpart in this class. The
     * same is true of the other _Inverse widget entries below. Each is resolved only through its
     * own getId call.
     */
    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = ResourceLookup.getId("Widget_AppCompat_Light_ActionBar_Solid_Inverse");
    public static final int Widget_AppCompat_Light_ActionBar_TabBar = ResourceLookup.getId("Widget_AppCompat_Light_ActionBar_TabBar");
    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = ResourceLookup.getId("Widget_AppCompat_Light_ActionBar_TabBar_Inverse");
    public static final int Widget_AppCompat_Light_ActionBar_TabText = ResourceLookup.getId("Widget_AppCompat_Light_ActionBar_TabText");
    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = ResourceLookup.getId("Widget_AppCompat_Light_ActionBar_TabText_Inverse");
    public static final int Widget_AppCompat_Light_ActionBar_TabView = ResourceLookup.getId("Widget_AppCompat_Light_ActionBar_TabView");
    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = ResourceLookup.getId("Widget_AppCompat_Light_ActionBar_TabView_Inverse");
    public static final int Widget_AppCompat_Light_ActionButton = ResourceLookup.getId("Widget_AppCompat_Light_ActionButton");
    public static final int Widget_AppCompat_Light_ActionButton_CloseMode = ResourceLookup.getId("Widget_AppCompat_Light_ActionButton_CloseMode");
    public static final int Widget_AppCompat_Light_ActionButton_Overflow = ResourceLookup.getId("Widget_AppCompat_Light_ActionButton_Overflow");
    public static final int Widget_AppCompat_Light_ActionMode_Inverse = ResourceLookup.getId("Widget_AppCompat_Light_ActionMode_Inverse");
    public static final int Widget_AppCompat_Light_ActivityChooserView = ResourceLookup.getId("Widget_AppCompat_Light_ActivityChooserView");
    public static final int Widget_AppCompat_Light_AutoCompleteTextView = ResourceLookup.getId("Widget_AppCompat_Light_AutoCompleteTextView");
    public static final int Widget_AppCompat_Light_DropDownItem_Spinner = ResourceLookup.getId("Widget_AppCompat_Light_DropDownItem_Spinner");
    public static final int Widget_AppCompat_Light_ListPopupWindow = ResourceLookup.getId("Widget_AppCompat_Light_ListPopupWindow");
    public static final int Widget_AppCompat_Light_ListView_DropDown = ResourceLookup.getId("Widget_AppCompat_Light_ListView_DropDown");
    public static final int Widget_AppCompat_Light_PopupMenu = ResourceLookup.getId("Widget_AppCompat_Light_PopupMenu");
    public static final int Widget_AppCompat_Light_PopupMenu_Overflow = ResourceLookup.getId("Widget_AppCompat_Light_PopupMenu_Overflow");
    public static final int Widget_AppCompat_Light_SearchView = ResourceLookup.getId("Widget_AppCompat_Light_SearchView");
    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = ResourceLookup.getId("Widget_AppCompat_Light_Spinner_DropDown_ActionBar");
    public static final int Widget_AppCompat_ListMenuView = ResourceLookup.getId("Widget_AppCompat_ListMenuView");
    public static final int Widget_AppCompat_ListPopupWindow = ResourceLookup.getId("Widget_AppCompat_ListPopupWindow");
    public static final int Widget_AppCompat_ListView = ResourceLookup.getId("Widget_AppCompat_ListView");
    public static final int Widget_AppCompat_ListView_DropDown = ResourceLookup.getId("Widget_AppCompat_ListView_DropDown");
    public static final int Widget_AppCompat_ListView_Menu = ResourceLookup.getId("Widget_AppCompat_ListView_Menu");
    public static final int Widget_AppCompat_PopupMenu = ResourceLookup.getId("Widget_AppCompat_PopupMenu");
    public static final int Widget_AppCompat_PopupMenu_Overflow = ResourceLookup.getId("Widget_AppCompat_PopupMenu_Overflow");
    public static final int Widget_AppCompat_PopupWindow = ResourceLookup.getId("Widget_AppCompat_PopupWindow");
    public static final int Widget_AppCompat_ProgressBar = ResourceLookup.getId("Widget_AppCompat_ProgressBar");
    public static final int Widget_AppCompat_ProgressBar_Horizontal = ResourceLookup.getId("Widget_AppCompat_ProgressBar_Horizontal");
    public static final int Widget_AppCompat_RatingBar = ResourceLookup.getId("Widget_AppCompat_RatingBar");
    public static final int Widget_AppCompat_RatingBar_Indicator = ResourceLookup.getId("Widget_AppCompat_RatingBar_Indicator");
    public static final int Widget_AppCompat_RatingBar_Small = ResourceLookup.getId("Widget_AppCompat_RatingBar_Small");
    public static final int Widget_AppCompat_SearchView = ResourceLookup.getId("Widget_AppCompat_SearchView");
    public static final int Widget_AppCompat_SearchView_ActionBar = ResourceLookup.getId("Widget_AppCompat_SearchView_ActionBar");
    public static final int Widget_AppCompat_SeekBar = ResourceLookup.getId("Widget_AppCompat_SeekBar");
    public static final int Widget_AppCompat_SeekBar_Discrete = ResourceLookup.getId("Widget_AppCompat_SeekBar_Discrete");
    public static final int Widget_AppCompat_Spinner = ResourceLookup.getId("Widget_AppCompat_Spinner");
    /**
     * Widget_AppCompat_Spinner_DropDown is followed by its longer _ActionBar form, because a
     * prefix sorts before its extensions. Both come before Spinner_Underlined, since 'D' (code 68)
     * is lower than 'U' (code 85).
     */
    public static final int Widget_AppCompat_Spinner_DropDown = ResourceLookup.getId("Widget_AppCompat_Spinner_DropDown");
    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = ResourceLookup.getId("Widget_AppCompat_Spinner_DropDown_ActionBar");
    public static final int Widget_AppCompat_Spinner_Underlined = ResourceLookup.getId("Widget_AppCompat_Spinner_Underlined");
    public static final int Widget_AppCompat_TextView_SpinnerItem = ResourceLookup.getId("Widget_AppCompat_TextView_SpinnerItem");
    public static final int Widget_AppCompat_Toolbar = ResourceLookup.getId("Widget_AppCompat_Toolbar");
    public static final int Widget_AppCompat_Toolbar_Button_Navigation = ResourceLookup.getId("Widget_AppCompat_Toolbar_Button_Navigation");
    /**
     * The Widget_Compat_ and Widget_Support_ entries follow every Widget_AppCompat_ entry by
     * character code. 'C' (code 67) and 'S' (code 83) are both greater than 'A' (code 65).
     */
    public static final int Widget_Compat_NotificationActionContainer = ResourceLookup.getId("Widget_Compat_NotificationActionContainer");
    public static final int Widget_Compat_NotificationActionText = ResourceLookup.getId("Widget_Compat_NotificationActionText");
    public static final int Widget_Support_CoordinatorLayout = ResourceLookup.getId("Widget_Support_CoordinatorLayout");
    /**
     * The lowercase sodk_editor_ names come last because lowercase letters have higher character
     * codes than uppercase ones. 's' is 115, while 'W' is 87. They are resolved through the same
     * getId call as the other fields.
     */
    public static final int sodk_editor_alert_button_style = ResourceLookup.getId("sodk_editor_alert_button_style");
    public static final int sodk_editor_alert_dialog_style = ResourceLookup.getId("sodk_editor_alert_dialog_style");
    public static final int sodk_editor_alert_edit_text_style = ResourceLookup.getId("sodk_editor_alert_edit_text_style");
    public static final int sodk_editor_cellinc_button = ResourceLookup.getId("sodk_editor_cellinc_button");
    public static final int sodk_editor_dialog_title_style = ResourceLookup.getId("sodk_editor_dialog_title_style");
    public static final int sodk_editor_font_color_button = ResourceLookup.getId("sodk_editor_font_color_button");
    public static final int sodk_editor_font_formula_text_box_style = ResourceLookup.getId("sodk_editor_font_formula_text_box_style");
    public static final int sodk_editor_note_editor_textview_style = ResourceLookup.getId("sodk_editor_note_editor_textview_style");
    public static final int sodk_editor_page_menu_divider_style = ResourceLookup.getId("sodk_editor_page_menu_divider_style");
    public static final int sodk_editor_page_menu_item_style = ResourceLookup.getId("sodk_editor_page_menu_item_style");
    public static final int sodk_editor_page_menu_style = ResourceLookup.getId("sodk_editor_page_menu_style");
    public static final int sodk_editor_pdf_toc_text_box_style = ResourceLookup.getId("sodk_editor_pdf_toc_text_box_style");
    public static final int sodk_editor_shape_dialog_title_style = ResourceLookup.getId("sodk_editor_shape_dialog_title_style");
    /**
     * sodk_editor_toolbar_button comes before sodk_editor_toolbar_button_no_text because it is a
     * prefix of that name. Both come before sodk_editor_toolbar_divider, since after "toolbar_"
     * the character 'b' (code 98) is lower than 'd' (code 100).
     */
    public static final int sodk_editor_toolbar_button = ResourceLookup.getId("sodk_editor_toolbar_button");
    public static final int sodk_editor_toolbar_button_no_text = ResourceLookup.getId("sodk_editor_toolbar_button_no_text");
    public static final int sodk_editor_toolbar_divider = ResourceLookup.getId("sodk_editor_toolbar_divider");
    public static final int sodk_editor_toolbar_font_button_no_text = ResourceLookup.getId("sodk_editor_toolbar_font_button_no_text");
    public static final int sodk_editor_wheel_checkbox_label_style = ResourceLookup.getId("sodk_editor_wheel_checkbox_label_style");
    public static final int sodk_editor_wheel_checkbox_style = ResourceLookup.getId("sodk_editor_wheel_checkbox_style");
    public static final int sodk_editor_wheel_plus_style = ResourceLookup.getId("sodk_editor_wheel_plus_style");
    /**
     * This is the last initializer. Class initialization completes only after this getId call
     * returns. If any getId call in the list throws, the JVM wraps the failure in an
     * ExceptionInInitializerError. Later attempts to use the class then fail with
     * NoClassDefFoundError.
     */
    public static final int sodk_editor_wheel_title_style = ResourceLookup.getId("sodk_editor_wheel_title_style");

    /**
     * The private constructor together with the final class means no instance can be created.
     * Every value is reached statically as StyleIds.name.
     */
    private StyleIds() {
    }
}
