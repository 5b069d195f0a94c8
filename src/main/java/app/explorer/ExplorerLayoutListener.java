/*
 * Reacts once to a global layout pass, and the int mode chosen at construction decides what it
 * does. In mode 0 it waits until the explorer view has been measured. It then switches the
 * explorer screen between a phone layout and a larger-screen layout by setting visibility,
 * backgrounds, margins and text sizes, and splits the measured width between the menu panel and
 * the right panel. It then registers a follow-up DelayedLayoutListener and gives every toolbar
 * button one shared width. In any other mode it unregisters from a stored ViewTreeObserver and
 * posts a ZoomAnimation runnable to a handler. The types held in host, view and payload depend on
 * the mode.
 */
package app.explorer;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.artifex.sonui.ExplorerActivity;
import com.artifex.sonui.editor.SOTextView;
import com.artifex.sonui.editor.ToolbarButton;

import app.editor2.DialogHelper;
import app.editor2.ZoomAnimation;
import app.layout.DelayedLayoutListener;
import resources.ResourceLookup;

/**
 * Each instance removes itself at the start of onGlobalLayout, so its body runs once per
 * registration even though global layout callbacks fire on every pass.
 */
public final class ExplorerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Selects the branch: 0 runs the explorer layout, and every other value posts the zoom
     * animation.
     */
    public final int mode;
    /**
     * An ExplorerActivity in mode 0, whose views are reconfigured; otherwise a ZoomAnimation whose
     * handler receives the post.
     */
    public final Object host;
    /**
     * An ExplorerActivity in mode 0, used for the phone check and its resources; otherwise the
     * ZoomAnimation runnable to post.
     */
    public final Object payload;
    /**
     * A View in mode 0, whose observer this listener is removed from and re-registered on;
     * otherwise the ViewTreeObserver itself.
     */
    public final Object view;

    /**
     * The parameters come in the order host, view, payload, mode, which differs from the field
     * order, so callers must pass the arguments in the matching order.
     */
    public ExplorerLayoutListener(Object host, Object view, Object payload, int mode) {
        this.mode = mode;
        this.host = host;
        this.view = view;
        this.payload = payload;
    }

    @Override
    public final void onGlobalLayout() {
        int sodk_create_new_top_margin_resid;
        LinearLayout.LayoutParams lp;
        int i;
        switch (this.mode) {
            case 0:
                // Lays out the explorer for a phone or a larger screen once the view has been measured.
                ExplorerLayoutListener explorerLayoutListener = this;
                View view = (View) this.view;
                // The listener is removed before any layout params change, because those changes
                // trigger another layout pass that would otherwise run this branch again.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ExplorerActivity activity = (ExplorerActivity) this.payload;
                ExplorerActivity explorer = (ExplorerActivity) this.host;
                // Every later difference between the two branches follows from this flag:
                // phone-specific resources versus larger-screen resources.
                boolean is_phone = DialogHelper.isPhone(activity);
                // Each view, dimension and drawable is found by its resource name at runtime
                // through ResourceLookup, not through compiled R constants.
                int my_doc_rid = ResourceLookup.getId("device_files_header");
                int sort_rid = ResourceLookup.getId("menu3");
                int search_rid = ResourceLookup.getId("menu2");
                int overflow_rid = ResourceLookup.getId("menu");
                int menu_and_search_rid = ResourceLookup.getId("menu_and_search");
                int groupedMenuPanelResID2 = ResourceLookup.getId("buy_pro_container");
                int recentFilesMarginDimenID2 = ResourceLookup.getDimen("sodk_recent_files_top_margin");
                int recentFileContainerResID2 = ResourceLookup.getId("recent_file_container");
                int menuPanelResID = ResourceLookup.getId("menu_panel");
                int createNewContainerResID2 = ResourceLookup.getId("create_new_container");
                View ww;
                View ww2;
                int dim;
                int dim2;
                int padding;
                int top_space;
                int recent_file_panel_top_margin_dimen_id;
                int dim3;
                LinearLayout.LayoutParams lp2;
                int create_new_panel_margin_dimen_id;
                LinearLayout.LayoutParams lp3;
                // Phone layout: it hides the side menu panel and the device files header and shows
                // the overflow, search and sort icons instead. It also applies the phone variants
                // of drawables and dimensions.
                if (is_phone) {
                    ww = explorer.findViewById(menuPanelResID);
                    // The width set here is replaced further down by the width derived from
                    // sodk_editor_explorer_left_width.
                    dim = (int) explorer.getBaseContext().getResources().getDimension(ResourceLookup.getDimen("sodk_menu_panel_width"));
                    ww.getLayoutParams().width = dim;
                    ww2 = explorer.findViewById(menuPanelResID);
                    ww2.setVisibility(View.GONE);
                    ww = explorer.findViewById(overflow_rid);
                    ww.setVisibility(View.VISIBLE);
                    ww = explorer.findViewById(search_rid);
                    ww.setVisibility(View.VISIBLE);
                    ww = explorer.findViewById(sort_rid);
                    ww.setVisibility(View.VISIBLE);
                    ww = explorer.findViewById(my_doc_rid);
                    ww.setVisibility(View.GONE);
                    ww = explorer.findViewById(ResourceLookup.getId("device_files_container"));
                    ww.setBackgroundResource(ResourceLookup.getDrawable("sodk_explorer_my_documents_phone"));
                    dim2 = (int) explorer.getBaseContext().getResources().getDimension(ResourceLookup.getDimen("sodk_my_doc_padding_phone"));
                    ww = explorer.findViewById(ResourceLookup.getId("storage_panel"));
                    ww.setPadding(dim2, 0, dim2, 0);
                    int top_margin_dimen_ID = ResourceLookup.getDimen("sodk_sort_menu_y_trans_phone");
                    padding = (int) explorer.getBaseContext().getResources().getDimension(top_margin_dimen_ID);
                    ww = explorer.findViewById(ResourceLookup.getId("sort_menu"));
                    ww.setTranslationY(padding);
                    ww = explorer.findViewById(ResourceLookup.getId("recent_files_header"));
                    ww.setVisibility(View.GONE);
                    ww = explorer.findViewById(ResourceLookup.getId("recent_file_grid"));
                    ww.setBackgroundResource(ResourceLookup.getDrawable("sodk_explorer_recent_file_grid_wrapper_phone"));
                    // getLayoutParams returns the view's live params object. setMargins changes it
                    // in place, and setLayoutParams hands it back so the view requests a new
                    // layout.
                    LinearLayout.LayoutParams lp_rp = (LinearLayout.LayoutParams)explorer.findViewById(recentFileContainerResID2).getLayoutParams();
                    // getDimension returns pixels as a float, and the int cast truncates it; 12.75
                    // becomes 12.
                    top_space = (int)explorer.getBaseContext().getResources().getDimension(recentFilesMarginDimenID2);
                    int recent_file_panel_vertical_margin_dimen_id = ResourceLookup.getDimen("sodk_recent_files_margin_phone");
                    dim3 = (int)explorer.getBaseContext().getResources().getDimension(recent_file_panel_vertical_margin_dimen_id);
                    lp_rp.setMargins(dim3, top_space, dim3, dim3);
                    ww = explorer.findViewById(recentFileContainerResID2);
                    ww.setLayoutParams(lp_rp);
                    lp2 = (LinearLayout.LayoutParams)((LinearLayout)explorer.findViewById(groupedMenuPanelResID2)).getLayoutParams();
                    // These locals hold pixel sizes, not resource ids. The buy_pro_container gets
                    // the same margins as the recent file container: the shared top margin on top
                    // and the phone margin on the other three sides.
                    recent_file_panel_top_margin_dimen_id = (int)explorer.getBaseContext().getResources().getDimension(recentFilesMarginDimenID2);
                    create_new_panel_margin_dimen_id = (int)explorer.getBaseContext().getResources().getDimension(recent_file_panel_vertical_margin_dimen_id);
                    lp2.setMargins(create_new_panel_margin_dimen_id, recent_file_panel_top_margin_dimen_id, create_new_panel_margin_dimen_id, create_new_panel_margin_dimen_id);
                    ww = explorer.findViewById(groupedMenuPanelResID2);
                    ww.setLayoutParams(lp2);
                    lp3 = (LinearLayout.LayoutParams) explorer.findViewById(createNewContainerResID2).getLayoutParams();
                    sodk_create_new_top_margin_resid = (int) explorer.getBaseContext().getResources().getDimension(ResourceLookup.getDimen("sodk_create_new_top_margin"));
                    create_new_panel_margin_dimen_id = (int) explorer.getBaseContext().getResources().getDimension(ResourceLookup.getDimen("sodk_create_new_margin_phone"));
                    // The create-new container uses its own top margin, plus
                    // sodk_create_new_margin_phone on left, right and bottom.
                    lp3.setMargins(create_new_panel_margin_dimen_id, sodk_create_new_top_margin_resid, create_new_panel_margin_dimen_id, create_new_panel_margin_dimen_id);
                    ww = explorer.findViewById(createNewContainerResID2);
                    ww.setLayoutParams(lp3);
                    ww = explorer.findViewById(ResourceLookup.getId("create_new_sub_panel"));
                    ww.setBackgroundResource(ResourceLookup.getDrawable("sodk_explorer_file_grid_wrapper_phone"));
                    ww = explorer.findViewById(createNewContainerResID2);
                    ww.setBackgroundResource(ResourceLookup.getDrawable("sodk_explorer_create_panel_bg_phone"));
                    ww2 = explorer.findViewById(ResourceLookup.getId("create_new_header"));
                    ww2.setBackgroundResource(ResourceLookup.getDrawable("sodk_create_new_header_bg_phone"));
                    ww2 = explorer.findViewById(ResourceLookup.getId("templates_header"));
                    ww2.setBackgroundResource(ResourceLookup.getDrawable("sodk_templates_header_bg_phone"));
                    lp = (LinearLayout.LayoutParams) explorer.findViewById(menu_and_search_rid).getLayoutParams();
                    // NO_GRAVITY lets the menu-and-search group take its default position on
                    // phones; the larger-screen branch pins it right.
                    lp.gravity = Gravity.NO_GRAVITY;
                    ww = explorer.findViewById(menu_and_search_rid);
                    ww.setLayoutParams(lp);
                    // Only when the activity's L flag is set, this branch calls a() on l0, m0, n0,
                    // F, G and H. The larger-screen branch calls b() on the same six.
                    if (explorer.L) {
                        explorer.l0.a();
                        explorer.m0.a();
                        explorer.n0.a();
                        explorer.F.a();
                        explorer.G.a();
                        explorer.H.a();
                    }
                    SOTextView ww3 = explorer.findViewById(ResourceLookup.getId("preview_short_name"));
                    // Preview names and explorer.R use 10sp on phones and 18sp otherwise.
                    ww3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                    ww3 = explorer.findViewById(ResourceLookup.getId("preview_long_name"));
                    ww3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                    explorer.R.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                    // box2 gets 1dp of padding on every side here and 10dp in the larger-screen
                    // branch, both converted to pixels.
                    padding = DialogHelper.dpToPixels(1);
                    ww = explorer.findViewById(ResourceLookup.getId("box2"));
                    ww.setPadding(padding, padding, padding, padding);
                } else {
                    // Larger-screen layout: it mirrors the phone branch with the opposite
                    // visibilities and the non-phone resource variants.
                    ww = explorer.findViewById(menuPanelResID);
                    dim = (int) explorer.getBaseContext().getResources().getDimension(ResourceLookup.getDimen("sodk_menu_panel_width_phone"));
                    ww.getLayoutParams().width = dim;
                    ww = explorer.findViewById(menuPanelResID);
                    ww.setVisibility(View.VISIBLE);
                    ww2 = explorer.findViewById(overflow_rid);
                    ww2.setVisibility(View.GONE);
                    ww = explorer.findViewById(search_rid);
                    ww.setVisibility(View.GONE);
                    ww = explorer.findViewById(sort_rid);
                    ww.setVisibility(View.GONE);
                    ww2 = explorer.findViewById(my_doc_rid);
                    ww2.setVisibility(View.VISIBLE);
                    ww2 = explorer.findViewById(ResourceLookup.getId("device_files_container"));
                    ww2.setBackgroundResource(ResourceLookup.getDrawable("sodk_explorer_my_documents"));
                    dim2 = (int) explorer.getBaseContext().getResources().getDimension(ResourceLookup.getDimen("sodk_my_doc_padding"));
                    ww = explorer.findViewById(ResourceLookup.getId("storage_panel"));
                    ww.setPadding(dim2, 0, dim2, 0);
                    int top_margin_dimen_ID = ResourceLookup.getDimen("sodk_sort_menu_y_trans");
                    padding = (int) explorer.getBaseContext().getResources().getDimension(top_margin_dimen_ID);
                    ww = explorer.findViewById(ResourceLookup.getId("sort_menu"));
                    ww.setTranslationY(padding);
                    ww = explorer.findViewById(ResourceLookup.getId("recent_files_header"));
                    ww.setVisibility(View.VISIBLE);
                    ww = explorer.findViewById(ResourceLookup.getId("recent_file_grid"));
                    ww.setBackgroundResource(ResourceLookup.getDrawable("sodk_explorer_recent_file_grid_wrapper"));
                    LinearLayout.LayoutParams lp_rp = (LinearLayout.LayoutParams)explorer.findViewById(recentFileContainerResID2).getLayoutParams();
                    top_space = (int)explorer.getBaseContext().getResources().getDimension(recentFilesMarginDimenID2);
                    int recent_file_panel_vertical_margin_dimen_id = ResourceLookup.getDimen("sodk_recent_files_margin");
                    dim3 = (int)explorer.getBaseContext().getResources().getDimension(recent_file_panel_vertical_margin_dimen_id);
                    lp_rp.setMargins(dim3, top_space, dim3, dim3);
                    ww = explorer.findViewById(recentFileContainerResID2);
                    ww.setLayoutParams(lp_rp);
                    lp2 = (LinearLayout.LayoutParams)((LinearLayout)explorer.findViewById(groupedMenuPanelResID2)).getLayoutParams();
                    recent_file_panel_top_margin_dimen_id = (int)explorer.getBaseContext().getResources().getDimension(recentFilesMarginDimenID2);
                    create_new_panel_margin_dimen_id = (int)explorer.getBaseContext().getResources().getDimension(recent_file_panel_vertical_margin_dimen_id);
                    lp2.setMargins(create_new_panel_margin_dimen_id, recent_file_panel_top_margin_dimen_id, create_new_panel_margin_dimen_id, create_new_panel_margin_dimen_id);
                    ww = explorer.findViewById(groupedMenuPanelResID2);
                    ww.setLayoutParams(lp2);
                    lp3 = (LinearLayout.LayoutParams) explorer.findViewById(createNewContainerResID2).getLayoutParams();
                    sodk_create_new_top_margin_resid = (int) explorer.getBaseContext().getResources().getDimension(ResourceLookup.getDimen("sodk_create_new_top_margin"));
                    create_new_panel_margin_dimen_id = (int) explorer.getBaseContext().getResources().getDimension(ResourceLookup.getDimen("sodk_create_new_margin"));
                    lp3.setMargins(create_new_panel_margin_dimen_id, sodk_create_new_top_margin_resid, create_new_panel_margin_dimen_id, create_new_panel_margin_dimen_id);
                    ww = explorer.findViewById(createNewContainerResID2);
                    ww.setLayoutParams(lp3);
                    ww = explorer.findViewById(ResourceLookup.getId("create_new_sub_panel"));
                    ww.setBackgroundResource(ResourceLookup.getDrawable("sodk_explorer_file_grid_wrapper"));
                    ww = explorer.findViewById(createNewContainerResID2);
                    ww.setBackgroundResource(ResourceLookup.getDrawable("sodk_explorer_create_panel_bg"));
                    ww2 = explorer.findViewById(ResourceLookup.getId("create_new_header"));
                    ww2.setBackgroundResource(ResourceLookup.getDrawable("sodk_create_new_header_bg"));
                    ww2 = explorer.findViewById(ResourceLookup.getId("templates_header"));
                    ww2.setBackgroundResource(ResourceLookup.getDrawable("sodk_templates_header_bg"));
                    lp = (LinearLayout.LayoutParams) explorer.findViewById(menu_and_search_rid).getLayoutParams();
                    lp.gravity = Gravity.RIGHT;
                    ww = explorer.findViewById(menu_and_search_rid);
                    ww.setLayoutParams(lp);
                    if (explorer.L) {
                        explorer.l0.b();
                        explorer.m0.b();
                        explorer.n0.b();
                        explorer.F.b();
                        explorer.G.b();
                        explorer.H.b();
                    }
                    SOTextView ww3 = explorer.findViewById(ResourceLookup.getId("preview_short_name"));
                    ww3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                    ww3 = explorer.findViewById(ResourceLookup.getId("preview_long_name"));
                    ww3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                    explorer.R.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                    padding = DialogHelper.dpToPixels(10);
                    ww = explorer.findViewById(ResourceLookup.getId("box2"));
                    ww.setPadding(padding, padding, padding, padding);
                    // K() on the explorer is called only for the larger-screen layout.
                    explorer.K();
                }

                // The view has been measured by now, so getWidth returns the real pixel width that
                // is split between the two panels.
                ww = explorer.findViewById(ResourceLookup.getId("main_explorer_layout"));
                dim = ww.getWidth();
                Resources resources = activity.getResources();
                int width_pct_rid = ResourceLookup.getInteger("sodk_editor_explorer_left_width");
                // The integer resource is treated as a dp value and converted to pixels. At width
                // 1200px, a value of 300 and density 2, the menu panel gets 600px and right_panel
                // gets 1200 - 600 = 600px.
                int dp_width_pct = resources.getInteger(width_pct_rid);
                padding = DialogHelper.dpToPixels(dp_width_pct);
                // This runs in both branches, so the menu panel gets this width even when the
                // phone branch has hidden it.
                ww = explorer.findViewById(menuPanelResID);
                lp2 = (LinearLayout.LayoutParams) ww.getLayoutParams();
                lp2.width = padding;
                ww = explorer.findViewById(ResourceLookup.getId("right_panel"));
                lp2 = (LinearLayout.LayoutParams) ww.getLayoutParams();
                lp2.width = dim - padding;

                ww = view
                ;
                // A DelayedLayoutListener wrapping this instance and the value 7 is registered on
                // the same view's observer, so it is called on a later global layout pass. This
                // listener itself stays removed.
                ww.getViewTreeObserver().addOnGlobalLayoutListener(new DelayedLayoutListener(explorerLayoutListener, 7));

                // Give all toolbar buttons the width of the widest one.
                i = explorer.k0.size();
                ToolbarButton[] buttons = (ToolbarButton[]) explorer.k0.toArray(new ToolbarButton[i]);
                int tabid_to_use = ToolbarButton.b;
                int max_tab_item_width = 0;
                // Each non-null button is measured and the largest measured width is kept. For
                // widths 80, 120 and 95 the result is 120. Null entries are skipped, and an empty
                // list leaves the maximum at 0.
                for (ToolbarButton button : buttons) {
                    if (button != null) {
                        button.measure(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        padding = button.getMeasuredWidth();
                        if (padding > max_tab_item_width) max_tab_item_width = padding;
                    }
                }
                // A fresh array from k0 is passed, so every button in the collection, not only the
                // measured ones, gets the shared width.
                ToolbarButton.setAllSameSize(max_tab_item_width,
                        (ToolbarButton[]) explorer.k0.toArray(new ToolbarButton[explorer.k0.size()]));

                ww = explorer.findViewById(ResourceLookup.getId("box5"));
                LinearLayout actionbar_view = (LinearLayout)ww;
                // The weight sum equals the number of entries in k0, counting any nulls, so four
                // buttons give a weight sum of 4.
                actionbar_view.setWeightSum(i);
                break;
            // Reached for every mode other than 0.
            default:
                // Stops listening and posts the animation once layout is done.
                ViewTreeObserver viewTreeObserver = (ViewTreeObserver)this.view;
                // ViewTreeObserver throws IllegalStateException on removal once it is no longer
                // alive, so the stored observer must still be current when this fires.
                viewTreeObserver.removeOnGlobalLayoutListener(this);
                ZoomAnimation zoomAnimation = (ZoomAnimation)this.host;
                ZoomAnimation runnable = (ZoomAnimation) this.payload;
                // Posting through the handler starts the animation on a later message, after the
                // current layout pass has finished, rather than inside this callback.
                zoomAnimation.handler.post(runnable);
                break;
        }
    }
}
