/*
 * Holds no state; the public constructor ignores its int argument.
 */
package app.language.flow;

public final class LanguageCompanion {
    public LanguageCompanion(int i) {
        this();
    }

    private LanguageCompanion() {
    }
}
