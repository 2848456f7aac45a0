/*
 * Resolves relative paths under one fixed composeResources folder, reading bytes or giving a URI;
 * nested objects name each resource kind.
 */
package com.lornebex.composetexteditorspellcheck.generated.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(ExperimentalResourceApi::class)
internal object Res {
  /**
   * path is appended unchecked after the folder prefix; the call suspends while the bytes load.
   */
  public suspend fun readBytes(path: String): ByteArray = readResourceBytes("composeResources/com.lornebex.composetexteditorspellcheck.generated.resources/$path")

  public fun getUri(path: String): String = getResourceUri("composeResources/com.lornebex.composetexteditorspellcheck.generated.resources/$path")

  public object drawable
  public object string
  public object array
  public object plurals
  public object font
}
