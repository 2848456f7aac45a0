/*
 * Exposes five read-only name-to-resource maps (drawable, string, string array, plural, font) as
 * extension properties on Res, each backed by a private map built lazily on first read.
 */
package com.lornebex.composetexteditorfind.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * Each lazy initializer creates an empty map, and the Map type gives callers no way to add
 * entries, so every getter in this file returns an empty map.
 */
private val drawableResourceMap: Map<String, DrawableResource> by lazy {
    mutableMapOf()
}

private val stringResourceMap: Map<String, StringResource> by lazy {
    mutableMapOf()
}

private val stringArrayResourceMap: Map<String, StringArrayResource> by lazy {
    mutableMapOf()
}

private val pluralStringResourceMap: Map<String, PluralStringResource> by lazy {
    mutableMapOf()
}

private val fontResourceMap: Map<String, FontResource> by lazy {
    mutableMapOf()
}

/**
 * The receiver Res is not used, and every call returns the same cached map instance.
 */
public val Res.allDrawableResources: Map<String, DrawableResource>
    get() = drawableResourceMap

public val Res.allStringResources: Map<String, StringResource>
    get() = stringResourceMap

public val Res.allStringArrayResources: Map<String, StringArrayResource>
    get() = stringArrayResourceMap

public val Res.allPluralStringResources: Map<String, PluralStringResource>
    get() = pluralStringResourceMap

public val Res.allFontResources: Map<String, FontResource>
    get() = fontResourceMap
