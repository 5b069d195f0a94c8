/*
 * Zero-argument supplier whose result is chosen by a type code fixed at construction. Most codes
 * return a constant string used as an event or action name; some return a StringResources field;
 * code 0 returns a new FilterGroup; code 1 returns Unit; codes 21 and 22 return what
 * PdfDocumentItem.a and UtilsExtKt.c produce. Any code outside 0 to 28 returns a new shake
 * animation. Each call that builds a FilterGroup or Animation creates a new one, so callers never
 * share those instances.
 */
package solverex;

import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import com.artifex.mupdfdemo.layouts.PdfDocumentItem;
import com.artifex.mupdfdemo.utils.UtilsExtKt;
import com.dorvetor.nortarex.model.FilterGroup;

import convert.ConvertSuccessFragment;
import app.filemanager.ui.InputBottomSheet;
import app.prilano.PrilaNoBottomSheet;
import app.hilt.fragments.PdfLockFragment;
import app.merge.MergeSuccessFragment;
import app.resid.StringResources;
import app.pdf2.PdfSelectFragment;
import ui.unlock.UnlockSelectFragment;
import app.unlock.UnlockFragment;
import ui.hilt.fragment.PdfViewerFragment;

@SuppressWarnings("all")
public final class ResourceSupplier implements kotlin.jvm.functions.Function0 {
    /**
     * Fixed for the supplier's life; selects the switch branch on every invoke.
     */
    public final int type;

    public ResourceSupplier(final int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0: {
                // The companion reads in these branches only touch the owning class; the returned
                // value never uses them.
                SolveRexFragment.Companion companion = SolveRexFragment.companion;
                // A new FilterGroup built with argument 0 on every call.
                return new FilterGroup(0);
            }
            case 1: {
                PrilaNoBottomSheet.Companion companion = PrilaNoBottomSheet.Companion;
                // Returns Unit, so a caller gets no usable value from this code.
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                PdfSelectFragment.Companion companion = PdfSelectFragment.Companion;
                // Codes 2, 3, 4, 9, 15, 20 and 23 return back-navigation names that start with
                // back_in_.
                return "back_in_split_select";
            }
            case 3: {
                PdfLockFragment.Companion companion = PdfLockFragment.Companion;
                return "back_in_lock_select";
            }
            case 4: {
                PdfViewerFragment.Companion companion = PdfViewerFragment.Companion;
                return "back_in_lock_success";
            }
            case 5: {
                PdfViewerFragment.Companion companion = PdfViewerFragment.Companion;
                // Codes 5, 10, 16 and 24 all return this same string under different companions.
                return "inline_single_success";
            }
            case 6: {
                PdfViewerFragment.Companion companion = PdfViewerFragment.Companion;
                // Codes 6, 11, 17 and 25 return names ending in _open_file.
                return "lock_success_open_file";
            }
            case 7: {
                PdfViewerFragment.Companion companion = PdfViewerFragment.Companion;
                // Codes 7, 12, 18 and 26 return names that begin with event_.
                return "event_lock_success";
            }
            case 8: {
                PdfViewerFragment.Companion companion = PdfViewerFragment.Companion;
                // Codes 8, 14, 19 and 28 return a StringResources field rather than a literal.
                return StringResources.lock_pdf_success;
            }
            case 9: {
                MergeSuccessFragment.Companion companion = MergeSuccessFragment.Companion;
                return "back_in_merge_success";
            }
            case 10: {
                MergeSuccessFragment.Companion companion = MergeSuccessFragment.Companion;
                return "inline_single_success";
            }
            case 11: {
                MergeSuccessFragment.Companion companion = MergeSuccessFragment.Companion;
                return "merge_success_open_file";
            }
            case 12: {
                MergeSuccessFragment.Companion companion = MergeSuccessFragment.Companion;
                return "event_scan_to_pdf_success";
            }
            case 13: {
                MergeSuccessFragment.Companion companion = MergeSuccessFragment.Companion;
                // Codes 13 and 27 return names ending in action_open.
                return "scan_success_action_open";
            }
            case 14: {
                MergeSuccessFragment.Companion companion = MergeSuccessFragment.Companion;
                return StringResources.scan_success_title;
            }
            case 15: {
                UnlockFragment.Companion companion = UnlockFragment.Companion;
                return "back_in_unlock_success";
            }
            case 16: {
                UnlockFragment.Companion companion = UnlockFragment.Companion;
                return "inline_single_success";
            }
            case 17: {
                UnlockFragment.Companion companion = UnlockFragment.Companion;
                return "unlock_success_open_file";
            }
            case 18: {
                UnlockFragment.Companion companion = UnlockFragment.Companion;
                return "event_unlock_success";
            }
            case 19: {
                UnlockFragment.Companion companion = UnlockFragment.Companion;
                return StringResources.unlock_pdf_success;
            }
            case 20: {
                UnlockSelectFragment.Companion companion = UnlockSelectFragment.Companion;
                return "back_in_unlock_select";
            }
            case 21:
                // Codes 21 and 22 skip the companion read and return whatever these calls produce.
                return PdfDocumentItem.a();
            case 22:
                return UtilsExtKt.c();
            case 23: {
                ConvertSuccessFragment.Companion companion = ConvertSuccessFragment.Companion;
                return "back_in_convert_success";
            }
            case 24: {
                ConvertSuccessFragment.Companion companion = ConvertSuccessFragment.Companion;
                return "inline_single_success";
            }
            case 25: {
                ConvertSuccessFragment.Companion companion = ConvertSuccessFragment.Companion;
                return "convert_success_open_file";
            }
            case 26: {
                ConvertSuccessFragment.Companion companion = ConvertSuccessFragment.Companion;
                return "event_image_to_pdf_success";
            }
            case 27: {
                ConvertSuccessFragment.Companion companion = ConvertSuccessFragment.Companion;
                return "image_to_pdf_success_action_open";
            }
            case 28: {
                ConvertSuccessFragment.Companion companion = ConvertSuccessFragment.Companion;
                return StringResources.convert_success_title;
            }
            // Any code not listed, whether negative or above 28, ends up here.
            default: {
                InputBottomSheet.Companion companion = InputBottomSheet.Companion;
                // Short horizontal shake
                Animation animation = new TranslateAnimation(0.0F, 10.0F, 0.0F, 0.0F);
                // Offsets run along x only, with y fixed at 0; the duration covers all cycles
                // together.
                animation.setDuration(400L);
                // CycleInterpolator(7) repeats a sine wave seven times, so the offset swings
                // between -10 and +10 pixels, at about 57 ms per cycle (400 / 7).
                animation.setInterpolator(new CycleInterpolator(7.0F));
                return animation;
            }
        }
    }
}
