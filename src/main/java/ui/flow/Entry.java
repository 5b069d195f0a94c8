/*
 * Immutable pair of an int id and a String name, both set once in the constructor.
 */
package ui.flow;

public final class Entry {
   public final int id;
   public final String name;

   public Entry(int id, String name) {
      this.id = id;
      this.name = name;
   }
}
