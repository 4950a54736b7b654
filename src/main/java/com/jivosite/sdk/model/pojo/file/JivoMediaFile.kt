/*
 * Holds a media file's name, type, extension, MIME type, URI, size and an optional content stream.
 */
package com.jivosite.sdk.model.pojo.file

import java.io.InputStream

data class JivoMediaFile(
  val name: String,
  val type: String,
  val extension: String,
  val mimeType: String,
  val inputStream: InputStream? = null,
  val uri: String,
  val size: Long
)
