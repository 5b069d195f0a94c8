package handlers

/**
 * The reader's handler of document data leaving the app (copy, share, open in). The reader offers
 * none of these, so it has nothing to handle yet.
 */
class EditorDataHandler
