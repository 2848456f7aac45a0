/*
 * Res turns a resource path into a full path under one fixed composeResources prefix, then reads
 * its bytes or resolves its URI through the Compose resources library.
 */
package com.lornebex.composetexteditorfind.generated.resources

import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

object Res {
  /**
   * The path is appended after the slash unchecked, so "a.png" becomes "…/a.png".
   */
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/com.lornebex.composetexteditorfind.generated.resources/$path")

  fun getUri(path: String): String =
      getResourceUri("composeResources/com.lornebex.composetexteditorfind.generated.resources/$path")

  /**
   * These nested objects are empty namespaces.
   */
  public object drawable

  public object string

  public object array

  public object plurals

  public object font
}
