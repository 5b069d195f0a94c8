/*
 * Fills in the dependencies of thirteen activity types through one class, where the index given at
 * construction picks the activity type. Every branch except index 6 works the same way. It casts
 * the stored activity, returns at once if its injected flag is already set, and otherwise sets the
 * flag. It then reaches the shared AppComponent by casting the result of generatedComponent() to
 * DependencyModule. Seven AppComponent providers are stored as lazy fields on the activity, and
 * branches 5, 7 and 8 also resolve extra objects right away. The index and the activity's real
 * type must agree, or the first cast throws ClassCastException.
 */
package app.language.flow;

import app.explorer.AppComponent;
import app.explorer.DependencyModule;

import app.editor2.EventHook;

import app.filesort.FileLoaderManager;
import app.filesort.PdfEventManager;

import app.iap.IapComponent;

import app.intro.IntroComponent;

import app.intro2.IntroV2Component;

import app.language.LanguageV2Component;

import app.pdfview.actions.PdfViewerListener;

import app.tools.ToolsComponent;

import app.ui.UninstallComponent;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;

import com.artifex.mupdfdemo.utils.PdfEditManager;
import com.artifex.sonui.editor.BaseOfficeReaderActivity;
import com.elnetra.featurefirst.intro.IntroActivity;
import com.elnetra.featurefirst.introv2.IntroV2Activity;
import com.elnetra.featurefirst.introv3.IntroV3Activity;
import com.elnetra.featurefirst.language.BaseLanguageActivity;
import com.elnetra.featurefirst.languagev2.LanguageV2Activity;
import com.elnetra.featurefirst.uninstall.UninstallActivity;
import com.elnetra.featuremain.ui.iap.IapActivity;
import com.elnetra.featuremain.ui.main.BaseMainActivity;
import com.elnetra.featuremain.ui.main.GuidelineAct;
import com.elnetra.featuremain.ui.main.Hilt_GuidelineAct;
import com.elnetra.featuremain.ui.pdfview.BasePdfViewerActivity;
import com.elnetra.featuremain.ui.scanner.ScannerActivity;
import com.elnetra.featuremain.ui.tools.ToolsActivity;

import di.ProviderUtils;

import valdetra.GuidelineComponent;
import valdetra.MainComponent;

import scanner.host.ScannerComponent;

import intro.IntroV3Component;

import inject.InjectCallback;

/**
 * One instance is tied to one activity and one branch of inject(). Both fields are fixed at
 * construction, so the branch an instance runs never changes.
 */
public final class ActivityInjector implements InjectCallback {
    /**
     * Activity that receives the fields. inject() casts it to the type its index selects, so a
     * mismatched pair fails there and not here.
     */
    public final AppCompatActivity activity;
    /**
     * Picks the branch in inject(): 0 to 11 each name a specific activity type, and every other
     * value, negative ones and 12 included, falls to the IntroV3Activity branch.
     */
    public final int index;

    public ActivityInjector(AppCompatActivity appCompatActivity, int i) {
        this.index = i;
        this.activity = appCompatActivity;
    }

    /**
     * Runs the branch for this.index. Each branch checks the activity's injected flag first, so a
     * second call on the same activity returns without touching anything and the fields from the
     * first call stay in place.
     */
    @Override
    public final void inject(ComponentActivity componentActivity) {
        AppCompatActivity appCompatActivity = this.activity;
        switch (this.index) {
            case 0:
                BaseLanguageActivity baseLanguageActivity = (BaseLanguageActivity) appCompatActivity;
                // The flag is set before any component lookup. If a later cast throws, the
                // activity stays marked as injected even though its fields were never filled.
                if (!baseLanguageActivity.injected) {
                    baseLanguageActivity.injected = true;
                    // The component must implement both EmptyMarker and DependencyModule.
                    // EmptyMarker declares nothing, so the first cast only checks the type before
                    // the field read.
                    AppComponent appComponent = ((DependencyModule) ((EmptyMarker) baseLanguageActivity.generatedComponent())).component;
                    // The field-to-provider pairing is the same in every branch that has it:
                    // analyticsLazy gets fileStore, dataStoreLazy fontStore, permissionsLazy
                    // accountStore, consentLazy licenseStore, remoteConfigLazy networkService,
                    // billingLazy cacheStore and appSettingsLazy documentLoader. Changing one
                    // pairing here means making the same change in the other eleven branches that
                    // repeat it. These are wrapped with ProviderUtils.toLazy and not resolved with
                    // get() the way the extra fields in branches 5, 7 and 8 are.
                    baseLanguageActivity.analyticsLazy = ProviderUtils.toLazy(appComponent.fileStore);
                    baseLanguageActivity.dataStoreLazy = ProviderUtils.toLazy(appComponent.fontStore);
                    baseLanguageActivity.permissionsLazy = ProviderUtils.toLazy(appComponent.accountStore);
                    baseLanguageActivity.consentLazy = ProviderUtils.toLazy(appComponent.licenseStore);
                    baseLanguageActivity.remoteConfigLazy = ProviderUtils.toLazy(appComponent.networkService);
                    baseLanguageActivity.billingLazy = ProviderUtils.toLazy(appComponent.cacheStore);
                    baseLanguageActivity.appSettingsLazy = ProviderUtils.toLazy(appComponent.documentLoader);
                    return;
                }
                return;
            case 1:
                LanguageV2Activity languageV2Activity = (LanguageV2Activity) appCompatActivity;
                if (!languageV2Activity.injected) {
                    languageV2Activity.injected = true;
                    // Same steps as branch 0, except the component is cast to LanguageV2Component
                    // before DependencyModule.
                    AppComponent appComponent2 = ((DependencyModule) ((LanguageV2Component) languageV2Activity.generatedComponent())).component;
                    languageV2Activity.analyticsLazy = ProviderUtils.toLazy(appComponent2.fileStore);
                    languageV2Activity.dataStoreLazy = ProviderUtils.toLazy(appComponent2.fontStore);
                    languageV2Activity.permissionsLazy = ProviderUtils.toLazy(appComponent2.accountStore);
                    languageV2Activity.consentLazy = ProviderUtils.toLazy(appComponent2.licenseStore);
                    languageV2Activity.remoteConfigLazy = ProviderUtils.toLazy(appComponent2.networkService);
                    languageV2Activity.billingLazy = ProviderUtils.toLazy(appComponent2.cacheStore);
                    languageV2Activity.appSettingsLazy = ProviderUtils.toLazy(appComponent2.documentLoader);
                    return;
                }
                return;
            case 2:
                UninstallActivity uninstallActivity = (UninstallActivity) appCompatActivity;
                if (!uninstallActivity.injected) {
                    uninstallActivity.injected = true;
                    // Same seven fields as branch 0, with the component checked against
                    // UninstallComponent.
                    AppComponent appComponent3 = ((DependencyModule) ((UninstallComponent) uninstallActivity.generatedComponent())).component;
                    uninstallActivity.analyticsLazy = ProviderUtils.toLazy(appComponent3.fileStore);
                    uninstallActivity.dataStoreLazy = ProviderUtils.toLazy(appComponent3.fontStore);
                    uninstallActivity.permissionsLazy = ProviderUtils.toLazy(appComponent3.accountStore);
                    uninstallActivity.consentLazy = ProviderUtils.toLazy(appComponent3.licenseStore);
                    uninstallActivity.remoteConfigLazy = ProviderUtils.toLazy(appComponent3.networkService);
                    uninstallActivity.billingLazy = ProviderUtils.toLazy(appComponent3.cacheStore);
                    uninstallActivity.appSettingsLazy = ProviderUtils.toLazy(appComponent3.documentLoader);
                    return;
                }
                return;
            case 3:
                ToolsActivity toolsActivity = (ToolsActivity) appCompatActivity;
                if (!toolsActivity.injected) {
                    toolsActivity.injected = true;
                    // Same seven fields as branch 0, with the component checked against
                    // ToolsComponent.
                    AppComponent appComponent4 = ((DependencyModule) ((ToolsComponent) toolsActivity.generatedComponent())).component;
                    toolsActivity.analyticsLazy = ProviderUtils.toLazy(appComponent4.fileStore);
                    toolsActivity.dataStoreLazy = ProviderUtils.toLazy(appComponent4.fontStore);
                    toolsActivity.permissionsLazy = ProviderUtils.toLazy(appComponent4.accountStore);
                    toolsActivity.consentLazy = ProviderUtils.toLazy(appComponent4.licenseStore);
                    toolsActivity.remoteConfigLazy = ProviderUtils.toLazy(appComponent4.networkService);
                    toolsActivity.billingLazy = ProviderUtils.toLazy(appComponent4.cacheStore);
                    toolsActivity.appSettingsLazy = ProviderUtils.toLazy(appComponent4.documentLoader);
                    return;
                }
                return;
            case 4:
                IapActivity iapActivity = (IapActivity) appCompatActivity;
                if (!iapActivity.injected) {
                    iapActivity.injected = true;
                    // Same seven fields as branch 0, with the component checked against
                    // IapComponent.
                    AppComponent appComponent5 = ((DependencyModule) ((IapComponent) iapActivity.generatedComponent())).component;
                    iapActivity.analyticsLazy = ProviderUtils.toLazy(appComponent5.fileStore);
                    iapActivity.dataStoreLazy = ProviderUtils.toLazy(appComponent5.fontStore);
                    iapActivity.permissionsLazy = ProviderUtils.toLazy(appComponent5.accountStore);
                    iapActivity.consentLazy = ProviderUtils.toLazy(appComponent5.licenseStore);
                    iapActivity.remoteConfigLazy = ProviderUtils.toLazy(appComponent5.networkService);
                    iapActivity.billingLazy = ProviderUtils.toLazy(appComponent5.cacheStore);
                    iapActivity.appSettingsLazy = ProviderUtils.toLazy(appComponent5.documentLoader);
                    return;
                }
                return;
            case 5:
                BaseMainActivity baseMainActivity = (BaseMainActivity) appCompatActivity;
                if (!baseMainActivity.injected) {
                    baseMainActivity.injected = true;
                    AppComponent appComponent6 = ((DependencyModule) ((MainComponent) baseMainActivity.generatedComponent())).component;
                    baseMainActivity.analyticsLazy = ProviderUtils.toLazy(appComponent6.fileStore);
                    baseMainActivity.dataStoreLazy = ProviderUtils.toLazy(appComponent6.fontStore);
                    baseMainActivity.permissionsLazy = ProviderUtils.toLazy(appComponent6.accountStore);
                    baseMainActivity.consentLazy = ProviderUtils.toLazy(appComponent6.licenseStore);
                    baseMainActivity.remoteConfigLazy = ProviderUtils.toLazy(appComponent6.networkService);
                    baseMainActivity.billingLazy = ProviderUtils.toLazy(appComponent6.cacheStore);
                    baseMainActivity.appSettingsLazy = ProviderUtils.toLazy(appComponent6.documentLoader);
                    // Unlike the lazy fields, eventRouter is resolved now with get(), so the
                    // fileBrowser object is obtained during injection itself. The result must be a
                    // FileLoaderManager or the cast throws ClassCastException.
                    baseMainActivity.eventRouter = (FileLoaderManager) appComponent6.fileBrowser.get();
                    return;
                }
                return;
            case 6:
                Hilt_GuidelineAct hilt_GuidelineAct = (Hilt_GuidelineAct) appCompatActivity;
                if (!hilt_GuidelineAct.injected) {
                    hilt_GuidelineAct.injected = true;
                    // This branch sets no fields: it only marks the activity and casts its
                    // component to GuidelineComponent. Calling getClass() on that component throws
                    // NullPointerException if generatedComponent() returned null.
                    GuidelineComponent guidelineComponent = (GuidelineComponent) hilt_GuidelineAct.generatedComponent();
                    GuidelineAct guidelineAct = (GuidelineAct) hilt_GuidelineAct;
                    guidelineComponent.getClass();
                    return;
                }
                return;
            case 7:
                BaseOfficeReaderActivity baseOfficeReaderActivity = (BaseOfficeReaderActivity) appCompatActivity;
                if (!baseOfficeReaderActivity.injected) {
                    baseOfficeReaderActivity.injected = true;
                    // Same seven lazy fields as branch 0, with the component checked against
                    // EventHook.
                    AppComponent appComponent7 = ((DependencyModule) ((EventHook) baseOfficeReaderActivity.generatedComponent())).component;
                    baseOfficeReaderActivity.analyticsLazy = ProviderUtils.toLazy(appComponent7.fileStore);
                    baseOfficeReaderActivity.dataStoreLazy = ProviderUtils.toLazy(appComponent7.fontStore);
                    baseOfficeReaderActivity.permissionsLazy = ProviderUtils.toLazy(appComponent7.accountStore);
                    baseOfficeReaderActivity.consentLazy = ProviderUtils.toLazy(appComponent7.licenseStore);
                    baseOfficeReaderActivity.remoteConfigLazy = ProviderUtils.toLazy(appComponent7.networkService);
                    baseOfficeReaderActivity.billingLazy = ProviderUtils.toLazy(appComponent7.cacheStore);
                    baseOfficeReaderActivity.appSettingsLazy = ProviderUtils.toLazy(appComponent7.documentLoader);
                    // pdfEventManager is resolved eagerly from viewModelFactory and must be a
                    // PdfEventManager, the same source and type branch 8 uses.
                    baseOfficeReaderActivity.pdfEventManager = (PdfEventManager) appComponent7.viewModelFactory.get();
                    return;
                }
                return;
            case 8:
                BasePdfViewerActivity basePdfViewerActivity = (BasePdfViewerActivity) appCompatActivity;
                if (!basePdfViewerActivity.injected) {
                    basePdfViewerActivity.injected = true;
                    // Same seven lazy fields as branch 0, with the component checked against
                    // PdfViewerListener.
                    AppComponent appComponent8 = ((DependencyModule) ((PdfViewerListener) basePdfViewerActivity.generatedComponent())).component;
                    basePdfViewerActivity.analyticsLazy = ProviderUtils.toLazy(appComponent8.fileStore);
                    basePdfViewerActivity.dataStoreLazy = ProviderUtils.toLazy(appComponent8.fontStore);
                    basePdfViewerActivity.permissionsLazy = ProviderUtils.toLazy(appComponent8.accountStore);
                    basePdfViewerActivity.consentLazy = ProviderUtils.toLazy(appComponent8.licenseStore);
                    basePdfViewerActivity.remoteConfigLazy = ProviderUtils.toLazy(appComponent8.networkService);
                    basePdfViewerActivity.billingLazy = ProviderUtils.toLazy(appComponent8.cacheStore);
                    basePdfViewerActivity.appSettingsLazy = ProviderUtils.toLazy(appComponent8.documentLoader);
                    // Branch 8 adds three non-lazy fields. pdfEventManager comes from
                    // viewModelFactory. pdfEditManager is a PdfEditManager built new for this
                    // activity and not taken from the component. fileLoaderManager comes from
                    // fileBrowser, the provider branch 5 uses for eventRouter.
                    basePdfViewerActivity.pdfEventManager = (PdfEventManager) appComponent8.viewModelFactory.get();
                    basePdfViewerActivity.pdfEditManager = new PdfEditManager();
                    basePdfViewerActivity.fileLoaderManager = (FileLoaderManager) appComponent8.fileBrowser.get();
                    return;
                }
                return;
            case 9:
                ScannerActivity scannerActivity = (ScannerActivity) appCompatActivity;
                if (!scannerActivity.injected) {
                    scannerActivity.injected = true;
                    // Same seven fields as branch 0, with the component checked against
                    // ScannerComponent.
                    AppComponent appComponent9 = ((DependencyModule) ((ScannerComponent) scannerActivity.generatedComponent())).component;
                    scannerActivity.analyticsLazy = ProviderUtils.toLazy(appComponent9.fileStore);
                    scannerActivity.dataStoreLazy = ProviderUtils.toLazy(appComponent9.fontStore);
                    scannerActivity.permissionsLazy = ProviderUtils.toLazy(appComponent9.accountStore);
                    scannerActivity.consentLazy = ProviderUtils.toLazy(appComponent9.licenseStore);
                    scannerActivity.remoteConfigLazy = ProviderUtils.toLazy(appComponent9.networkService);
                    scannerActivity.billingLazy = ProviderUtils.toLazy(appComponent9.cacheStore);
                    scannerActivity.appSettingsLazy = ProviderUtils.toLazy(appComponent9.documentLoader);
                    return;
                }
                return;
            case 10:
                IntroActivity introActivity = (IntroActivity) appCompatActivity;
                if (!introActivity.injected) {
                    introActivity.injected = true;
                    // Same seven fields as branch 0, with the component checked against
                    // IntroComponent.
                    AppComponent appComponent10 = ((DependencyModule) ((IntroComponent) introActivity.generatedComponent())).component;
                    introActivity.analyticsLazy = ProviderUtils.toLazy(appComponent10.fileStore);
                    introActivity.dataStoreLazy = ProviderUtils.toLazy(appComponent10.fontStore);
                    introActivity.permissionsLazy = ProviderUtils.toLazy(appComponent10.accountStore);
                    introActivity.consentLazy = ProviderUtils.toLazy(appComponent10.licenseStore);
                    introActivity.remoteConfigLazy = ProviderUtils.toLazy(appComponent10.networkService);
                    introActivity.billingLazy = ProviderUtils.toLazy(appComponent10.cacheStore);
                    introActivity.appSettingsLazy = ProviderUtils.toLazy(appComponent10.documentLoader);
                    return;
                }
                return;
            case 11:
                IntroV2Activity introV2Activity = (IntroV2Activity) appCompatActivity;
                if (!introV2Activity.injected) {
                    introV2Activity.injected = true;
                    // Same seven fields as branch 0, with the component checked against
                    // IntroV2Component.
                    AppComponent appComponent11 = ((DependencyModule) ((IntroV2Component) introV2Activity.generatedComponent())).component;
                    introV2Activity.analyticsLazy = ProviderUtils.toLazy(appComponent11.fileStore);
                    introV2Activity.dataStoreLazy = ProviderUtils.toLazy(appComponent11.fontStore);
                    introV2Activity.permissionsLazy = ProviderUtils.toLazy(appComponent11.accountStore);
                    introV2Activity.consentLazy = ProviderUtils.toLazy(appComponent11.licenseStore);
                    introV2Activity.remoteConfigLazy = ProviderUtils.toLazy(appComponent11.networkService);
                    introV2Activity.billingLazy = ProviderUtils.toLazy(appComponent11.cacheStore);
                    introV2Activity.appSettingsLazy = ProviderUtils.toLazy(appComponent11.documentLoader);
                    return;
                }
                return;
            // Reached for index 12 and for any value outside 0 to 11. A wrong index therefore
            // shows up here as a ClassCastException to IntroV3Activity.
            default:
                IntroV3Activity introV3Activity = (IntroV3Activity) appCompatActivity;
                if (!introV3Activity.injected) {
                    introV3Activity.injected = true;
                    AppComponent appComponent12 = ((DependencyModule) ((IntroV3Component) introV3Activity.generatedComponent())).component;
                    introV3Activity.analyticsLazy = ProviderUtils.toLazy(appComponent12.fileStore);
                    introV3Activity.dataStoreLazy = ProviderUtils.toLazy(appComponent12.fontStore);
                    introV3Activity.permissionsLazy = ProviderUtils.toLazy(appComponent12.accountStore);
                    introV3Activity.consentLazy = ProviderUtils.toLazy(appComponent12.licenseStore);
                    introV3Activity.remoteConfigLazy = ProviderUtils.toLazy(appComponent12.networkService);
                    introV3Activity.billingLazy = ProviderUtils.toLazy(appComponent12.cacheStore);
                    introV3Activity.appSettingsLazy = ProviderUtils.toLazy(appComponent12.documentLoader);
                    return;
                }
                return;
        }
    }
}
