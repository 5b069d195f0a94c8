/*
 * Holds the four modules and twenty-one providers that make up the app's object graph. Each
 * provider carries a number that matches a case in ServiceFactory.get, and that case builds its
 * object from these modules and from other providers on this component. Field names do not always
 * match what their number builds: fileStore is case 0, AppPreferences, and renderCache is case 4,
 * FileStore. The two create methods build repositories from providers 2, 4, 5 and 20, plus a new
 * ScanRepository on each call.
 */
package app.explorer;

import androidx.datastore.preferences.protobuf.U_2;

import appcontext.ApplicationModule;
import com.elnetra.featuremain.filemanager.local.pdf.FileEntityDao;
import database.DatabaseModule;
import documents.DocumentRepository;
import com.elnetra.featuremain.filemanager.local.scanimage.ScanImageDao;
import inject.Provider;
import modules.AppModule;
import modules.PdfModule;
import repository.FileStore;
import app.file.PdfFileMapper;
import app.file.PdfFileRepository;
import scan.ScanRepository;

public final class AppComponent extends AppComponentBase {
    public final AppComponent self = this;

    public final AppModule appModule;
    public final ApplicationModule appContext;

    public final Provider fileStore;
    public final Provider pdfDatabase;
    public final Provider pdfRepository;
    public final Provider renderCache;
    public final Provider pageRenderer;
    public final Provider fileBrowser;
    public final Provider accountStore;
    public final Provider eventBus;
    public final Provider eventTracker;
    public final Provider licenseStore;
    public final Provider fontStore;
    public final Provider networkClient;
    public final Provider networkService;
    public final Provider cacheStore;
    public final Provider documentLoader;
    public final Provider viewModelFactory;
    public final Provider fileWatcher;
    public final Provider storageManager;
    public final Provider syncEngine;
    public final DatabaseModule databaseModule;
    public final Provider pdfDao;
    public final PdfModule pdfModule;
    public final Provider pdfIndex;

    /**
     * The modules are assigned first, since the ServiceFactory cases read appContext,
     * databaseModule, appModule and pdfModule back from this component.
     */
    public AppComponent(AppModule appModule, ApplicationModule appContextModule, PdfModule pdfModule, DatabaseModule databaseModule) {
        this.appContext = appContextModule;
        this.databaseModule = databaseModule;
        this.appModule = appModule;
        this.pdfModule = pdfModule;
        // Each U_2.r call gets this component and the number of the matching ServiceFactory case.
        // The numbers run from 0 to 20 with none repeated, and they are assigned in a different
        // order from their numeric order.
        this.fileStore = U_2.r(this, 0);
        this.pdfDatabase = U_2.r(this, 3);
        this.pdfRepository = U_2.r(this, 2);
        this.renderCache = U_2.r(this, 4);
        this.pageRenderer = U_2.r(this, 5);
        this.fileBrowser = U_2.r(this, 1);
        this.accountStore = U_2.r(this, 8);
        this.eventBus = U_2.r(this, 10);
        this.eventTracker = U_2.r(this, 9);
        this.licenseStore = U_2.r(this, 7);
        this.fontStore = U_2.r(this, 6);
        this.networkClient = U_2.r(this, 12);
        this.networkService = U_2.r(this, 11);
        this.cacheStore = U_2.r(this, 13);
        this.documentLoader = U_2.r(this, 14);
        this.viewModelFactory = U_2.r(this, 15);
        this.fileWatcher = U_2.r(this, 16);
        this.storageManager = U_2.r(this, 17);
        this.syncEngine = U_2.r(this, 18);
        this.pdfDao = U_2.r(this, 19);
        this.pdfIndex = U_2.r(this, 20);
    }

    /**
     * Builds a new PdfFileRepository on each call from the FileEntityDao of case 2, the FileStore
     * of case 4, the PdfFileMapper of case 5 and a new ScanRepository; ServiceFactory case 1 calls
     * this when it builds FileLoaderManager.
     */
    public final PdfFileRepository createSessionManager() {
        return new PdfFileRepository((FileEntityDao)this.pdfRepository.get(),
                (FileStore)this.renderCache.get(),
                (PdfFileMapper)this.pageRenderer.get(),
                new ScanRepository());
    }

    /**
     * Builds a DocumentRepository from the ScanImageDao of case 20, which reads the database of
     * case 3, and a new ScanRepository.
     */
    public final DocumentRepository createDocumentRepository() {
        return new DocumentRepository((ScanImageDao)this.pdfIndex.get(),
                new ScanRepository());
    }
}
