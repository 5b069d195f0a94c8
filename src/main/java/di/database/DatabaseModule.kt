/*
 * Hilt module in the singleton component that builds one Room database and hands out its three
 * DAOs. Each DAO provider takes that singleton database as input, so every DAO comes from the same
 * database instance, which Hilt creates the first time the database or any DAO is requested.
 */
package di.database

import android.content.Context
import androidx.room.Room
import app.scan.database.ScanFolderDao
import com.elnetra.featuremain.filemanager.local.PdfLocalDatabase
import com.elnetra.featuremain.filemanager.local.pdf.FileEntityDao
import com.elnetra.featuremain.filemanager.local.scanimage.ScanImageDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import database.migration.ScanTablesMigration
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class DatabaseModule {

    /**
     * One database for the whole app, built from the application context and stored in the file
     * "pdf_reader.db". Main-thread queries are allowed.
     */
    @Provides
    @Singleton
    fun providePdfDatabase(@ApplicationContext application: Context): PdfLocalDatabase =
        Room.databaseBuilder(application.applicationContext, PdfLocalDatabase::class.java, "pdf_reader.db")
            .addMigrations(ScanTablesMigration())
            .allowMainThreadQueries()
            .build()


    /**
     * Each DAO provider is singleton-scoped, so the DAO obtained here is reused for every
     * injection instead of being asked from the database again.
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
