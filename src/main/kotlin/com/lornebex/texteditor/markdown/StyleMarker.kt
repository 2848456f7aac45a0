package com.lornebex.texteditor.markdown

/**
 * Represents a style marker span found in the text.
 */
internal data class StyleMarker(
	val openMarker: String,
	val closeMarker: String,
	val startIndex: Int,
	val endIndex: Int
)
