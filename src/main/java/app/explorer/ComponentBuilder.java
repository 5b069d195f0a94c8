/*
 * Holds the four modules an AppComponent is built from, each a public field that stays null until
 * it is set.
 */
package app.explorer;

import appcontext.ApplicationModule;
import database.DatabaseModule;
import modules.AppModule;
import modules.PdfModule;

public final class ComponentBuilder {
    public AppModule appModule;
    public DatabaseModule databaseModule;
    public ApplicationModule contextModule;
    public PdfModule pdfModule;

    /**
     * The int is ignored; this constructor only calls the private one.
     */
    public ComponentBuilder(int x) {
        this();
    }

    private ComponentBuilder() {}
}
