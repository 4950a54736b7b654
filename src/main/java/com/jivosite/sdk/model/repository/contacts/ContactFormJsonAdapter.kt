/*
 * Reads and writes ContactForm as a JSON object of name, phone, email and timestamp. Reading
 * records which keys were present in a bitmask: with all four it calls the constructor directly,
 * otherwise a cached reflected constructor takes the mask so Kotlin defaults fill the gaps.
 * Writing always emits all four keys.
 */
package com.jivosite.sdk.model.repository.contacts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ContactFormJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ContactForm>() {
  /**
   * Option indices 0 to 3 match the when branches in fromJson; unknown keys give -1 and are
   * skipped.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of("name", "phone", "email", "timestamp")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "timestamp")

  /**
   * Looked up once and then reused; volatile so other threads see the cached value.
   */
  @Volatile
  private var constructorRef: Constructor<ContactForm>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ContactForm").append(')')
  }

  override fun fromJson(reader: JsonReader): ContactForm {
    var name: String? = null
    var phone: String? = null
    var email: String? = null
    var timestamp: Long? = 0L
    // A set bit means that parameter was absent, and reading field i clears bit i; for example,
    // reading only name and email leaves 0xFFFFFFFA.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null throws here rather than falling back to the default.
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone",
              "phone", reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
              "email", reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
              "timestamp", reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
      }
    }
    reader.endObject()
    // All four low bits cleared means every field was present, so the !! assertions cannot fail.
    if (mask0 == 0xfffffff0.toInt()) {
        @Suppress("UNCHECKED_CAST") return ContactForm(name!!, phone!!,
            email!!, timestamp!!)
    }
    val localConstructor: Constructor<ContactForm> = this.constructorRef ?:
        ContactForm::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The mask picks which defaults apply, so a missing timestamp becomes the current time despite
    // the 0L placeholder.
    return localConstructor.newInstance(name, phone, email, timestamp, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: ContactForm?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("phone")
    stringAdapter.toJson(writer, value_.phone)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("timestamp")
    longAdapter.toJson(writer, value_.timestamp)
    writer.endObject()
  }
}
