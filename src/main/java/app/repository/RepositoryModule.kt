/*
 * Tells Hilt to supply PdfFileRepository wherever FileRepository is injected, one instance for the
 * app's singleton component.
 */
package app.repository

import app.file.PdfFileRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class RepositoryModule {
    @Binds
    @Singleton
    abstract fun bindFileRepository(repository: PdfFileRepository): FileRepository
}
