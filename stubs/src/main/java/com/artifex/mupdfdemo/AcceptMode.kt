// Stand-in for MuPDF's Android viewer (not to be had; the documents themselves go to PdfBox-Android): what an edit ends in.
package com.artifex.mupdfdemo

enum class AcceptMode { CopyText, Highlight, Underline, StrikeOut, Ink }
