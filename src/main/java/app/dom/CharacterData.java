package app.dom;

/**
 * Common base of Text and Comment. Offsets and counts are in 16-bit units, not code points.
 */
public interface CharacterData extends Node
{
  /** Append the string to the end of the character data of the node. Upon
      success, Data provides access to the concatenation of data and the data
      parameter, in that order. */ 
  void appendData(String arg);
  
  /** Remove a range of 16-bit units from the node. Upon success, data and
      length reflect the change. */
  void deleteData(int offset, int count);
  
  /** The character data of this node. */
  String getData();
  
  /** Insert a string at the specified 16-bit unit offset. */
  void insertData(int offset, String arg);
  
  /** Replaces the character data of this node. */
  void setData(String data);
}
