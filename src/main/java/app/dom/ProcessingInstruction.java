package app.dom;

/**
 * Created from a target and data by Document.createProcessingInstruction.
 */
public interface ProcessingInstruction extends Node
{
  /** The content of this processing instruction. */
  String getData();
  
  /** The target of this processing instruction. */
  String getTarget();
}
