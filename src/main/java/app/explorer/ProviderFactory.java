/*
 * Builds view models on demand for AppComponent2. Each factory is tied to one module, one
 * component and a fixed index, and get switches on that index to construct the matching view model
 * with its dependencies. Dependencies come from the module's providers, from factory methods on
 * the module, or from objects created inline, while the owner passed to most view models comes
 * from the component. Every case uses new, so each get call returns a fresh instance.
 */
package app.explorer;

import android.app.Application;

import app.chooseimage.AlbumViewModel;

import appcontext.ContextHelper;

import capture.CaptureViewModel;

import com.elnetra.featuremain.ui.main.MainViewModel;
import com.elnetra.featuremain.ui.scanner.ScannerViewModel;
import com.elnetra.featuremain.ui.tools.ToolsViewModel;

import app.scanner.crop.CropViewModel;

import di.Checks;
import di.LazyProviders;
import di.Provider;

import editor.EditorViewModel;

import app.filemanager.FileListViewModel;

import filters.FilterPipeline;

import guide.GuideViewModel;

import home.HomeViewModel;

import app.iap.IapViewModel;

import imagetopdf.ImageToPdfViewModel;

import intro.IntroViewModel;

import app.merge2.MergeViewModel;

import onboarding.OnboardingViewModel;

import overview.OverviewViewModel;

import app.pdfview.actions.PdfViewModel;

import premium.PremiumViewModel;

import reader.ReaderViewModel;

import app.language.flow.RemoteConfigViewModel;

import app.scanpreview.ScanViewModel;

import scandata.ScanRepository;

import solverex.ScanEditor;

import scanfolder.ScanFolderStore;

import app.scan.ui.ScanSortViewModel;

import search.SearchViewModel;

import app.splash.SplashViewModel;

import app.split.SplitViewModel;

import theme.ThemeViewModel;

import app.ui.UninstallViewModel;

public final class ProviderFactory implements Provider {
    /**
     * Source of the stores, the billing manager, the application context, the pdf DAO and the
     * factory methods the cases use.
     */
    public final AppComponent module;

    /**
     * Read only for lifecycleOwner and, in case 16, for its module.
     */
    public final AppComponent2 component;

    /**
     * Set by AppComponent2 to a value from 0 to 27; any other value makes get throw.
     */
    public final int index;

    public ProviderFactory(AppComponent module, AppComponent2 component, int index) {
        this.module = module;
        this.component = component;
        this.index = index;
    }

    /**
     * Returns an instance of the provided binding.
     */
    @Override
    public Object get() {
        AppComponent2 component = this.component;
        AppComponent module = this.module;
        // Each index selects one view model binding.
        switch (index) {

            case 0:
                return new AlbumViewModel(module.fileStore.get());

            case 1:
                // The application from appContext goes through Checks.checkNotNull and is cast to
                // Application; cases 2 and 12 do the same.
                return new CropViewModel((Application) Checks.checkNotNull(module.appContext.getApplication()));

            case 2:
                return new ReaderViewModel((Application) Checks.checkNotNull(module.appContext.getApplication()));

            case 3:
                // Takes no constructor arguments and no owner.
                return new FileListViewModel();

            case 4:
                // The license store is wrapped with LazyProviders.asLazy instead of being resolved
                // with get, unlike the file store and billing manager passed before it. Cases 8,
                // 9, 23 and 26 wrap their stores the same way.
                return new IapViewModel(
                        module.fileStore.get(),
                        module.billingManager.get(),
                        LazyProviders.asLazy(module.licenseStore),
                        component.lifecycleOwner);

            case 5:
                return new ImageToPdfViewModel(
                        module.licenseStore.get(),
                        component.lifecycleOwner,
                        module.fileBrowser.get());

            case 6:
                return new IntroViewModel(
                        module.licenseStore.get(),
                        component.lifecycleOwner);

            case 7:
                return new OnboardingViewModel(
                        module.licenseStore.get(),
                        component.lifecycleOwner);

            case 8:
                return new GuideViewModel(
                        LazyProviders.asLazy(module.licenseStore),
                        component.lifecycleOwner);

            case 9:
                return new RemoteConfigViewModel(
                        LazyProviders.asLazy(module.licenseStore),
                        component.lifecycleOwner);

            case 10:
                return new ThemeViewModel(
                        module.licenseStore.get(),
                        component.lifecycleOwner);

            case 11:
                return new OverviewViewModel(
                        module.licenseStore.get(),
                        component.lifecycleOwner);

            case 12:
                // Takes the most dependencies of any case. createSessionManager is called on the
                // module every time this case runs, as it is in cases 14 and 15.
                return new MainViewModel(
                        (Application) Checks.checkNotNull(module.appContext.getApplication()),
                        module.createSessionManager(),
                        module.licenseStore.get(),
                        module.fileStore.get(),
                        module.accountStore.get(),
                        module.fileBrowser.get(),
                        component.lifecycleOwner);

            case 13:
                return new MergeViewModel(
                        module.licenseStore.get(),
                        component.lifecycleOwner,
                        module.fileBrowser.get());

            case 14:
                return new EditorViewModel(
                        module.createSessionManager(),
                        module.licenseStore.get(),
                        component.lifecycleOwner);

            case 15:
                return new PdfViewModel(
                        module.createSessionManager(),
                        module.licenseStore.get(),
                        component.lifecycleOwner);

            case 16:
                // component.module is the same object as module, because AppComponent2 builds each
                // factory with its own module. Two separate ScanRepository instances are made
                // here, one inside the ScanFolderStore and one passed last, so they are not
                // shared.
                return new ScanEditor(
                        new FilterPipeline(ContextHelper.provide(component.module.appContext)),
                        new ScanFolderStore(
                                module.pdfDao.get(),
                                new ScanRepository()),
                        module.createDocumentRepository(),
                        new ScanRepository());

            case 17:
                return new HomeViewModel(
                        module.licenseStore.get(),
                        component.lifecycleOwner);

            case 18:
                // Gets its own new ScanRepository, separate from those made by cases 16 and 21,
                // plus a new document repository from the module.
                return new ScanViewModel(
                        new ScanRepository(),
                        module.createDocumentRepository(),
                        module.fileBrowser.get(),
                        module.billingManager.get());

            case 19:
                // Depends only on a document repository created by the module for this call.
                return new ScanSortViewModel(
                        module.createDocumentRepository());

            case 20:
                return new CaptureViewModel(
                        module.licenseStore.get(),
                        component.lifecycleOwner);

            case 21:
                // As in case 16, the ScanFolderStore gets its own ScanRepository, distinct from
                // the one passed as the third argument.
                return new ScannerViewModel(
                        module.licenseStore.get(),
                        component.lifecycleOwner,
                        new ScanRepository(),
                        new ScanFolderStore(
                                module.pdfDao.get(),
                                new ScanRepository()));

            case 22:
                // Resolves the file and account stores right away and takes no owner.
                return new SearchViewModel(
                        module.fileStore.get(),
                        module.accountStore.get());

            case 23:
                // Both stores are passed lazily, and no owner is given.
                return new SplashViewModel(
                        LazyProviders.asLazy(module.fileStore),
                        LazyProviders.asLazy(module.accountStore));

            case 24:
                return new SplitViewModel(
                        module.licenseStore.get(),
                        component.lifecycleOwner,
                        module.fileBrowser.get());

            case 25:
                return new ToolsViewModel(
                        module.licenseStore.get(),
                        component.lifecycleOwner,
                        module.fileStore.get());

            case 26:
                return new UninstallViewModel(
                        LazyProviders.asLazy(module.licenseStore),
                        component.lifecycleOwner);

            case 27:
                return new PremiumViewModel(
                        module.licenseStore.get(),
                        component.lifecycleOwner);

            default:
                // Reached only when index lies outside 0 to 27; the AssertionError carries the
                // index.
                throw new AssertionError(index);
        }
    }
}
