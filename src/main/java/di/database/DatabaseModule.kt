package di.database

import android.content.Context
import W1.F_2
import app.scan.database.ScanFolderDao
import app.scan.image.ScanImageDao
import app.storage.FileEntityDao
import com.elnetra.featuremain.filemanager.local.PdfLocalDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class DatabaseModule {

    /**
     * One database for the whole app, built from the application context and stored in the file
     * "pdf_reader.db".
     */
    @Provides
    @Singleton
    fun providePdfDatabase(@ApplicationContext application: Context): PdfLocalDatabase =
        F_2.a(application.applicationContext, PdfLocalDatabase::class.java, "pdf_reader.db")
            .apply { i = true }
            .b()


    /**
     * Every DAO is taken from the one singleton database, so all of them read and write the same
     * file.
     */
    @Provides
    @Singleton
    fun provideFirstDao(db: PdfLocalDatabase): FileEntityDao = db.pdfFileDao()

    @Provides
    @Singleton
    fun provideSecondDao(db: PdfLocalDatabase): ScanFolderDao = db.scanFolderDao()

    @Provides
    @Singleton
    fun provideThirdDao(db: PdfLocalDatabase): ScanImageDao = db.scanImageDao()

}
