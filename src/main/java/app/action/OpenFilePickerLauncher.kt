package app.action

import app.filemanager.FileType

/** Launch file picker cho [fileType] đã chỉ định. */
data class OpenFilePickerLauncher(val fileType: FileType) : Action(0)
