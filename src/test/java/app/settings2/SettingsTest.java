/*
 * Opens the home screen's settings fragment and follows each row to its result: started intents,
 * stored preferences, window flags and which dialog fragments are shown. openSettings and
 * openRating reach the screens by clicking. started() polls both the application's and the
 * activity's shadows for the next launched intent. shown() and find() search the fragment tree
 * depth-first, child managers included. Each test builds its own MainActivity after the setup
 * leaves the app online; the first test cuts the network itself to reach the offline path.
 */
package app.settings2;

import static app.ToolScreens.click;
import static app.ToolScreens.idle;
import static app.ToolScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.ToolScreens;
import app.dialog.MergeOptionsSheet;
import app.filemanager.ui.ConfirmExitFeedbackBottomSheet;
import app.web.IapDialogModel;
import feedback.ui.ExportDialogBase;
import com.elnetra.featurefirst.databinding.FragmentChangeLanguageBinding;
import com.elnetra.featurefirst.language.Language;
import com.elnetra.featurefirst.language.LanguageActivity;
import com.elnetra.featuremain.R;
import com.elnetra.featuremain.ui.iap.IapActivity;
import com.elnetra.featuremain.ui.main.MainActivity;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import prefs.AppPreferences;
import rating.RatingDialogFragment;

/** The settings screen, opened from the home's settings icon: each row to its result (a tool row also offline); rating and feedback. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest {
  private final Application app = RuntimeEnvironment.getApplication();

  @Before public void sharedStorage() {
    // Online: the tool rows open their tool after the interstitial's turn.
    ToolScreens.sharedStorage(app, true);
  }

  @Test public void eachRowRunsToItsResult() throws Exception {
    MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
    SettingFragment settings = openSettings(home);

    // Share wraps an ACTION_SEND in a chooser; the shared text is the store link built from this
    // app's package name.
    click(settings.requireView().findViewById(R.id.tv_share_app));
    Intent chooser = started(home);
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, share.getAction());
    assertEquals("http://play.google.com/store/apps/details?id=" + app.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));

    // Subscriptions open the store's subscription page for this package as a plain VIEW intent.
    click(settings.requireView().findViewById(R.id.layout_manager_subscriptions));
    Intent subscriptions = started(home);
    assertEquals(Intent.ACTION_VIEW, subscriptions.getAction());
    assertEquals("https://play.google.com/store/account/subscriptions?package=" + app.getPackageName(), subscriptions.getDataString());

    click(settings.requireView().findViewById(R.id.layout_banner_premium));
    assertEquals(IapActivity.class.getName(), started(home).getComponent().getClassName());

    // The flag starts false, so both the saved preference and the FLAG_KEEP_SCREEN_ON bit, masked
    // out of the window's flags, show that the click took effect.
    assertFalse(new AppPreferences(app).isKeepScreenOn());
    click(settings.requireView().findViewById(R.id.layout_keep_screen_on));
    waitFor(() -> new AppPreferences(app).isKeepScreenOn());
    waitFor(() -> (home.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

    // The policy row shows an IapDialogModel fragment; back must close it before the next row, or
    // a later shown() could still find it.
    click(settings.requireView().findViewById(R.id.tv_policy));
    waitFor(() -> shown(home, IapDialogModel.class) != null);
    home.getOnBackPressedDispatcher().onBackPressed();
    waitFor(() -> shown(home, IapDialogModel.class) == null);

    click(settings.requireView().findViewById(R.id.tv_rate_app));
    waitFor(() -> shown(home, RatingDialogFragment.class) != null);
    // Opened from settings, the rating sheet reports isOpenSetting; it is dismissed and idled so
    // it is gone before the language row is tapped.
    assertTrue(shown(home, RatingDialogFragment.class).isOpenSetting());
    shown(home, RatingDialogFragment.class).dismiss();
    idle();

    // The language screen opens over the settings, applies the pick and closes.
    click(settings.requireView().findViewById(R.id.layout_change_language));
    Intent language = started(home);
    assertEquals(LanguageActivity.class.getName(), language.getComponent().getClassName());
    // Robolectric records the started intent but does not run it, so the language screen is built
    // here from that intent.
    LanguageActivity screen = Robolectric.buildActivity(LanguageActivity.class, language).setup().get();
    idle();
    FragmentChangeLanguageBinding binding = screen.getBinding();
    // German is found by its index in the adapter's list and scrolled to first, since
    // findViewHolderForAdapterPosition returns null for a row that is not laid out.
    int german = screen.getSupportedLanguageAdapter().getCurrentList().indexOf(Language.German.INSTANCE);
    binding.rvLanguages.scrollToPosition(german);
    idle();
    binding.rvLanguages.findViewHolderForAdapterPosition(german).itemView.performClick();
    // The looper is advanced 600 ms after the pick and 3500 ms after Next; the screen then
    // finishes without starting anything else.
    ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
    binding.btnNext.performClick();
    ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS);
    assertTrue(screen.isFinishing());
    assertEquals(null, shadowOf(app).getNextStartedActivity());

    // A tool row opens its tool (here merge's file selection) once the interstitial has had its turn.
    click(settings.requireView().findViewById(R.id.layout_merge_pdf));
    waitFor(() -> shown(home, MergeOptionsSheet.class) != null);

    // Offline, a tool row asks for a PDF first, and the tool opens once one is picked.
    home.getOnBackPressedDispatcher().onBackPressed();
    // Back closes the merge sheet first. Replacing the active network's capabilities with an empty
    // set puts the app offline, so the same row now starts an ACTION_OPEN_DOCUMENT pick, and a
    // picked content URI leads to the sheet.
    waitFor(() -> shown(home, MergeOptionsSheet.class) == null);
    android.net.ConnectivityManager connectivity = app.getSystemService(android.net.ConnectivityManager.class);
    shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), org.robolectric.shadows.ShadowNetworkCapabilities.newInstance());
    click(settings.requireView().findViewById(R.id.layout_merge_pdf));
    Intent pick = started(home);
    assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
    shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.parse("content://picked/1")));
    waitFor(() -> shown(home, MergeOptionsSheet.class) != null);
  }

  // Four stars or more: the store page, and the app counts as rated.
  @Test public void manyStarsOpenTheStore() throws Exception {
    MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
    RatingDialogFragment sheet = openRating(home);
    // Rate stays disabled until a rating is set.
    assertFalse(sheet.getBinding().btnRateAction.isEnabled());
    sheet.getBinding().ratingBar.setRating(4f);
    click(sheet.getBinding().btnRateAction);
    Intent store = started(home);
    assertEquals(Intent.ACTION_VIEW, store.getAction());
    assertEquals("http://play.google.com/store/apps/details?id=" + app.getPackageName(), store.getDataString());
    // Four stars open the store page and set both the rated and the rate-dialog-opened flags; no
    // feedback form is shown.
    waitFor(() -> new AppPreferences(app).isRated() && new AppPreferences(app).isOpenRateDialog());
    assertEquals(null, shown(home, ExportDialogBase.class));
  }

  // Fewer stars: the feedback form, whose Send takes a reason of 8 characters or more; leaving it
  // asks first, and Exit brings the rating back, where few stars now just close it.
  @Test public void fewStarsOpenTheFeedbackForm() throws Exception {
    MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
    RatingDialogFragment sheet = openRating(home);
    sheet.getBinding().ratingBar.setRating(3f);
    click(sheet.getBinding().btnRateAction);
    waitFor(() -> shown(home, ExportDialogBase.class) != null);
    assertEquals(null, shown(home, RatingDialogFragment.class));
    // Three stars open the feedback form instead: the dialog counts as opened but the app is not
    // rated.
    assertFalse(new AppPreferences(app).isRated());
    assertTrue(new AppPreferences(app).isOpenRateDialog());

    ExportDialogBase form = shown(home, ExportDialogBase.class);
    TextView send = form.requireView().findViewById(R.id.tv_send);
    EditText reason = form.requireView().findViewById(R.id.edt_reason);
    assertFalse(send.isEnabled());
    // "  slow!   " is 10 characters long but only 5 once trimmed, so Send stays off; "Pages load
    // slowly" has 17. A single space turns it off again, so the trimmed length is what counts.
    reason.setText("  slow!   ");
    assertFalse(send.isEnabled());
    reason.setText("Pages load slowly");
    assertTrue(send.isEnabled());
    reason.setText(" ");
    assertFalse(send.isEnabled());

    // Continue keeps the form open; the second back then takes Exit.
    click(form.requireView().findViewById(R.id.iv_back));
    waitFor(() -> shown(home, ConfirmExitFeedbackBottomSheet.class) != null);
    click(shown(home, ConfirmExitFeedbackBottomSheet.class).getBinding().tvContinue);
    waitFor(() -> shown(home, ConfirmExitFeedbackBottomSheet.class) == null);
    assertNotNull(shown(home, ExportDialogBase.class));
    click(form.requireView().findViewById(R.id.iv_back));
    waitFor(() -> shown(home, ConfirmExitFeedbackBottomSheet.class) != null);
    click(shown(home, ConfirmExitFeedbackBottomSheet.class).getBinding().tvExit);
    // Exit closes the form and brings the rating back marked isFromFeedBack, while the home stays
    // open.
    waitFor(() -> shown(home, RatingDialogFragment.class) != null && shown(home, ExportDialogBase.class) == null);
    assertFalse(home.isFinishing());

    RatingDialogFragment again = shown(home, RatingDialogFragment.class);
    assertTrue(again.isFromFeedBack());
    // One star on the reopened rating just closes it. Ten idle rounds leave time for a form to
    // appear, and none does.
    again.getBinding().ratingBar.setRating(1f);
    click(again.getBinding().btnRateAction);
    waitFor(() -> shown(home, RatingDialogFragment.class) == null);
    for (int i = 0; i < 10; i++) idle();
    assertEquals(null, shown(home, ExportDialogBase.class));
    assertFalse(new AppPreferences(app).isRated());
  }

  private RatingDialogFragment openRating(MainActivity home) throws Exception {
    // Each call opens settings afresh through the home's icon before tapping the rate row.
    click(openSettings(home).requireView().findViewById(R.id.tv_rate_app));
    waitFor(() -> shown(home, RatingDialogFragment.class) != null);
    return shown(home, RatingDialogFragment.class);
  }

  private SettingFragment openSettings(MainActivity home) throws Exception {
    // The icon is waited for because it may not be in the layout right after setup.
    waitFor(() -> home.findViewById(R.id.iv_setting) != null);
    click(home.findViewById(R.id.iv_setting));
    waitFor(() -> shown(home, SettingFragment.class) != null);
    return shown(home, SettingFragment.class);
  }

  private Intent started(Activity home) throws Exception {
    Intent next = null;
    // Up to 50 idle rounds. The application's shadow is checked first, then the activity's, since
    // a launch can go through either context. Each getNextStartedActivity call takes the intent
    // off the queue, so successive calls return successive launches. The assert fails the test if
    // nothing starts.
    for (int i = 0; i < 50 && next == null; i++) {
      idle();
      next = shadowOf(app).getNextStartedActivity();
      if (next == null) next = shadowOf(home).getNextStartedActivity();
    }
    assertNotNull(next);
    return next;
  }

  /** The added fragment of [type] anywhere in the activity, or null. */
  static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
    // Starts the search from the activity's top-level fragments.
    return find(activity.getSupportFragmentManager().getFragments(), type);
  }

  private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
    for (Fragment f : fragments) {
      // A fragment that is being removed does not count, so a dialog that is closing is not
      // returned. Otherwise the search goes into each fragment's child manager and returns the
      // first match in list order.
      if (type.isInstance(f) && f.isAdded() && !f.isRemoving()) return type.cast(f);
      T inner = find(f.getChildFragmentManager().getFragments(), type);
      if (inner != null) return inner;
    }
    return null;
  }
}
