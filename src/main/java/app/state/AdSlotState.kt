/*
 * AdPlace whose text and icon fields default to empty-string values and whose adType defaults to
 * NONE. The constructor cannot change its four flags.
 */
package app.state

class AdSlotState(
    override val title: String = "",
    override val subtitle: String = "",
    override val message: String = "",
    override val startIcon: IapNavigationAction = IapNavigationAction(""),
    override val endIcon: AdPlaceRepository = AdPlaceRepository(""),
    override val endAction: CropScreenFragment = CropScreenFragment(""),
    override val adType: AdTypes = AdTypes.NONE,
) : AdPlace() {
    /**
     * These getters return false whatever the constructor received, so this slot is never
     * dismissible, expandable, shown as a banner or collapsible.
     */
    override val isDismissible: Boolean
        get() = false
    override val isExpandable: Boolean
        get() = false
    override val isBannerShown: Boolean
        get() = false
    override val isCollapsible: Boolean
        get() = false
}
