/*
 * Supplies actual values for Res's expected lookup maps, one per resource kind, keyed by String.
 */
package com.lornebex.composetexteditorspellcheck.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * Built once on first read by lazy; every later read returns the same empty map, exposed only
 * through the read-only Map type.
 */
internal actual val Res.allDrawableResources: Map<String, DrawableResource> by lazy { mutableMapOf() }

internal actual val Res.allStringResources: Map<String, StringResource> by lazy { mutableMapOf() }

internal actual val Res.allStringArrayResources: Map<String, StringArrayResource> by lazy { mutableMapOf() }

internal actual val Res.allPluralStringResources: Map<String, PluralStringResource> by lazy { mutableMapOf() }

internal actual val Res.allFontResources: Map<String, FontResource> by lazy { mutableMapOf() }
