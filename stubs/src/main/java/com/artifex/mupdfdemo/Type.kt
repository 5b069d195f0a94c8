// Stand-in for MuPDF's annotation types (not to be had), as PdfBox-Android's text markup subtypes.
package com.artifex.mupdfdemo

enum class Type { HIGHLIGHT, UNDERLINE, STRIKEOUT }
