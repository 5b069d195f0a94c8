package app.base

/** A list published through a state flow; each new holder is a new value, even for an equal list. */
class ListData<T>(val items: ArrayList<T>)
