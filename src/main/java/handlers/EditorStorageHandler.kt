package handlers

/**
 * The reader's handler of document storage (save, save as). The reader saves nothing into the
 * document, so it has nothing to handle yet.
 */
class EditorStorageHandler
