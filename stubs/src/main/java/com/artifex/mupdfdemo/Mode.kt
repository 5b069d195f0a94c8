// Stand-in for MuPDF's Android viewer (not to be had; the documents themselves go to PdfBox-Android): what the reader is doing.
package com.artifex.mupdfdemo

enum class Mode { Viewing, Editing, Selecting, Drawing }
