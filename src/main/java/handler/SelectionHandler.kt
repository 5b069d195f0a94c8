package handler

/** What a nested language list runs when one of its languages is picked. */
typealias SelectionHandler = () -> Any?
