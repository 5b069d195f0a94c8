/*
 * Interface that combines java.util.List with Va.a_2 and declares no members of its own.
 */
package filelist;

import java.util.List;

import Va.a_2;

public interface FileList extends List, a_2 {
}
