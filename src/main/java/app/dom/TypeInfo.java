package app.dom;

/** The type information associated with this element. */
public interface TypeInfo
{
}
