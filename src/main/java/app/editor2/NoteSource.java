/*
 * Supplies and stores a note's text along with its author and date strings.
 */
package app.editor2;

public interface NoteSource {
    String getNoteText();
    String getAuthor();
    String getDate();
    void setNoteText(String newValue);
}
