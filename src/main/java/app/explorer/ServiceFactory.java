/*
 * A Provider whose get builds the object for the number fixed at construction, with one switch
 * case for each number from 0 to 20; any other number throws AssertionError. Each case reads
 * modules from the AppComponent and gets its dependencies through the component's other providers,
 * so one get can start a chain: case 1 needs case 0 and createSessionManager, which reads cases 2,
 * 4 and 5, and case 2 reads case 3. Objects returned by module methods are checked with
 * Preconditions2.checkNotNull before they are returned.
 */
package app.explorer;

import android.app.Application;
import android.content.Context;

import com.elnetra.featuremain.filemanager.local.PdfLocalDatabase;

import app.remoteconfig.AdConfigProvider;
import app.ads.events.AdConfigKey;
import app.admob.AdRouter;
import app.admob.AdmobManager;
import analytics.AnalyticsManager;
import analytics.AnalyticsTracker;
import appcontext.ContextFactory;
import billing.BillingManager;
import cache.JsonCache;
import app.remoteconfig.RemoteConfigRepository;
import app.resources.NetworkMonitor;
import dagger.Lazy;
import com.elnetra.featuremain.filemanager.local.pdf.FileEntityDao;
import database.DatabaseProviders;
import app.threading.AppExecutors;
import app.filesort.FileLoaderManager;
import app.filesort.PdfEventManager;
import inject.Preconditions2;
import inject.Provider;
import inject.ProviderUtils;
import network.NetworkClient;
import app.notification.NotificationHelper;
import prefs.AppPreferences;
import repository.FileStore;
import app.file.PdfFileMapper;
import app.fileimport.FileResolver;
import scan.ScanRepository;
import app.analytics.session.SessionEventStore;

public final class ServiceFactory implements Provider {
    public final AppComponent component;
    /**
     * Must be 0 to 20; any other value makes get throw AssertionError.
     */
    public final int id;

    public ServiceFactory(AppComponent component, int id) {
        this.component = component;
        this.id = id;
    }

    @Override
    public final Object get() {
        AppComponent component = this.component;
        int id = this.id;
        switch(id) {
            case 0:  {
                Object companion = AppPreferences.Companion;
                // Each case that needs a Context gets it through ContextFactory from the
                // component's ApplicationModule.
                Context context = ContextFactory.provideContext(component.appContext);

                return new AppPreferences(context);
            }
            case 1:  {
                Context context = ContextFactory.provideContext(component.appContext);

                // fileStore provides the AppPreferences of case 0; the session repository is built
                // anew on each get.
                return new FileLoaderManager(context,
                        (AppPreferences)component.fileStore.get(),
                        component.createSessionManager(),
                        new ScanRepository());
            }
            case 2:  {
                // The DAO comes from the database of case 3, through the DatabaseModule.
                FileEntityDao fileDao = component.databaseModule.provideFileDao(
                        (PdfLocalDatabase)component.pdfDatabase.get());
                Preconditions2.checkNotNull(fileDao);
                return fileDao;
            }
            case 3:  {
                PdfLocalDatabase pdfDatabase = component.databaseModule.provideDatabase(ContextFactory.provideContext(component.appContext));
                Preconditions2.checkNotNull(pdfDatabase);
                return pdfDatabase;
            }
            case 4:
                return new FileStore();
            case 5:
                return new PdfFileMapper();
            case 6:  {
                Context context = ContextFactory.provideContext(component.appContext);

                // Reads licenseStore (case 7), accountStore (case 8) and fileStore (case 0),
                // casting each to the type this constructor takes.
                return new AdmobManager(context,
                        (RemoteConfigRepository)component.licenseStore.get(),
                        (AnalyticsManager)component.accountStore.get(),
                        (AppPreferences)component.fileStore.get());
            }
            case 7:  {
                // Depends on case 8 and on case 9, which in turn needs the JsonCache of case 10.
                return new AdConfigProvider(ContextFactory.provideContext(component.appContext),
                        (AnalyticsManager)component.accountStore.get(),
                        (SessionEventStore)component.eventTracker.get());
            }
            case 8:  {
                Context context = ContextFactory.provideContext(component.appContext);
                // AppPreferences is passed as a Lazy made by ProviderUtils.lazy around fileStore,
                // instead of being fetched here.
                Lazy lazy = ProviderUtils.lazy(component.fileStore);
                return new AnalyticsTracker(context, lazy);
            }
            case 9:
                return new SessionEventStore((JsonCache)component.eventBus.get());
            case 10: {
                JsonCache jsonCache = component.appModule.provideCache();
                Preconditions2.checkNotNull(jsonCache);
                return jsonCache;
            }
            case 11:
                return new NetworkMonitor(
                        ContextFactory.provideContext(component.appContext),
                        (NetworkClient)component.networkClient.get());
            case 12:
                return DatabaseProviders.provideNetworkClient(component.pdfModule);
            case 13:
                return new AppExecutors();
            case 14: {
                Context context = ContextFactory.provideContext(component.appContext);

                // Pulls four dependencies: cases 7, 8, 6 and 0.
                return new AdRouter(
                        context,
                        (RemoteConfigRepository) component.licenseStore.get(),
                        (AnalyticsManager) component.accountStore.get(),
                        (AdConfigKey) component.fontStore.get(),
                        (AppPreferences) component.fileStore.get());
            }
            case 15:
                return new PdfEventManager();
            case 16:
                return new NotificationHelper(ContextFactory.provideContext(component.appContext));
            case 17: {
                Object companion = BillingManager.Companion;
                Application application = component.appContext.provideApplication();

                // The precondition check fails when the module gives no Application.
                Preconditions2.checkNotNull(application);
                return new BillingManager(application,
                        (AppPreferences)component.fileStore.get(),
                        (RemoteConfigRepository)component.licenseStore.get());
            }
            case 18:
                return new FileResolver(ContextFactory.provideContext(component.appContext));
            case 19:
                // Cases 19 and 20 both build DAOs from the database of case 3.
                return DatabaseProviders.providePdfDao(component.databaseModule,
                        (PdfLocalDatabase)component.pdfDatabase.get());
            case 20:
                return DatabaseProviders.provideScanImageDao(component.databaseModule,
                        (PdfLocalDatabase)component.pdfDatabase.get());
            default:
                // Reached only for a number outside 0 to 20; that number becomes the error's
                // detail message.
                throw new AssertionError(id);
        }
    }
}
