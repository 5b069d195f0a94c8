package app.dom;

/** The given DocumentFragment node may be inserted as the child of another Node
    using the various insertion methods such as insertNode and appendNode. This
    avoids the need to move each child node separately. */
public interface DocumentFragment extends Node
{
}
