/*
 * Converts Rating to and from a JSON object with string fields "rate" and "comment". toJson writes
 * both fields; fromJson reads them in any order, skips unknown names, rejects explicit nulls and
 * records in a bitmask which fields appeared. That mask decides between the plain constructor and
 * the Kotlin default-argument constructor, which is found by reflection and cached in
 * constructorRef.
 */
package com.jivosite.sdk.model.repository.rating

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

internal class RatingJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Rating>() {

  private val options: JsonReader.Options = JsonReader.Options.of("rate", "comment")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
    String::class.java,
    emptySet(),
    "rate"
  )

  @Volatile
  private var constructorRef: Constructor<Rating>? = null

  override fun toJson(writer: JsonWriter, value_: Rating?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rate")
    stringAdapter.toJson(writer, value_.rate)
    writer.name("comment")
    stringAdapter.toJson(writer, value_.comment)
    writer.endObject()
  }

  override fun toString(): String {
    return buildString(28) {
      append("GeneratedJsonAdapter(").append("Rating").append(')')
    }
  }

  override fun fromJson(reader: JsonReader): Rating? {
    reader.beginObject()
    var rate: String? = null
    var comment: String? = null
    // All bits start set, meaning every parameter is missing; reading rate clears bit 0 and
    // reading comment clears bit 1, so any bit still set selects the empty-string default.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          rate = stringAdapter.fromJson(reader)
          if (rate == null) {
            throw JsonErrors.unexpectedNull("rate", "rate", reader)
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          comment = stringAdapter.fromJson(reader)
          if (comment == null) {
            throw JsonErrors.unexpectedNull("comment", "comment", reader)
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both bits cleared gives -4, e.g. {"rate":"5","comment":"ok"}, so both values are non-null
    // and the ordinary constructor suffices.
    if (mask0 == -4) {
      return Rating(
        rate = rate as String,
        comment = comment as String
      )
    }
    // Otherwise, e.g. only rate present leaves mask0 = -2, and the synthetic constructor takes the
    // mask plus a marker argument and fills comment with its default.
    val localConstructor: Constructor<Rating> = constructorRef ?:
    Rating::class.java.getDeclaredConstructor(
      String::class.java,
      String::class.java,
      Integer.TYPE,
      JsonErrors.DEFAULT_CONSTRUCTOR_MARKER
    ).also { constructorRef = it }
    return localConstructor.newInstance(
      rate,
      comment,
      mask0,
      null
    )
  }
}
