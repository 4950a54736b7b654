/*
 * Turns a JSON object with the keys ok, url, date, policy, credential, algorithm, signature and
 * key into an AccessResponse with Moshi, and writes one back out with those keys in the same
 * order. While reading, fromJson records which fields arrived and checks them as they come in. It
 * builds the object directly when "ok" was present, or through a cached reflective constructor
 * when it was not. The seven strings are required in both paths, but the boolean is not.
 */
package com.jivosite.sdk.model.pojo.file

import jsonutil.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class AccessResponseJsonAdapter(
    moshi: Moshi
  ) : JsonAdapter<AccessResponse>() {
    /**
     * Filled on the first read that lacks "ok" and reused afterwards; it is volatile so other
     * threads see the stored constructor.
     */
    @Volatile
    private var constructorRef: Constructor<AccessResponse>? = null

    /**
     * The order of these names sets the branch numbers in fromJson: position 0 is "ok" and
     * position 7 is "key".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ok", "url", "date",
        "policy", "credential", "algorithm", "signature", "key")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isOk")

    /**
     * One string adapter serves all seven string fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "url")

    override fun fromJson(reader: JsonReader): AccessResponse {
      // Starts as false, but if "ok" is absent the constructor's own default replaces it, not this
      // value.
      var isOk: Boolean? = false
      var url: String? = null
      var date: String? = null
      var policy: String? = null
      var credential: String? = null
      var algorithm: String? = null
      var signature: String? = null
      var key: String? = null
      // All 32 bits start set; bit 0 stands for isOk and stays set until "ok" is read.
      var mask0 = -1
      reader.c()
      while (reader.k()) {
        // If a key appears twice, the later value overwrites the earlier one.
        when (reader.X(options)) {
          -1 -> {
            reader.h0()
            reader.i0()
          }
          0 -> {
            // An explicit JSON null for any field throws at once instead of falling back to a
            // default.
            isOk = booleanAdapter.fromJson(reader)
            if (isOk == null) {
              throw JsonErrors.w("isOk", "ok", reader)
            }
            // For example, -1 (0xffffffff) becomes 0xfffffffe here, which is the value the
            // fast-path check tests for.
            mask0 = mask0 and 0xfffffffe.toInt()
          }
          1 -> {
            url = stringAdapter.fromJson(reader)
            if (url == null) {
              throw JsonErrors.w("url", "url", reader)
            }
          }
          2 -> {
            date = stringAdapter.fromJson(reader)
            if (date == null) {
              throw JsonErrors.w("date", "date", reader)
            }
          }
          3 -> {
            policy = stringAdapter.fromJson(reader)
            if (policy == null) {
              throw JsonErrors.w("policy", "policy", reader)
            }
          }
          4 -> {
            credential = stringAdapter.fromJson(reader)
            if (credential == null) {
              throw JsonErrors.w("credential", "credential", reader)
            }
          }
          5 -> {
            algorithm = stringAdapter.fromJson(reader)
            if (algorithm == null) {
              throw JsonErrors.w("algorithm", "algorithm", reader)
            }
          }
          6 -> {
            signature = stringAdapter.fromJson(reader)
            if (signature == null) {
              throw JsonErrors.w("signature", "signature", reader)
            }
          }
          7 -> {
            key = stringAdapter.fromJson(reader)
            if (key == null) {
              throw JsonErrors.w("key", "key", reader)
            }
          }
        }
      }
      reader.g()
      // This is true only when "ok" was read, so every argument is known and the plain constructor
      // is enough.
      if (mask0 == 0xfffffffe.toInt()) {
        // Any missing string field still throws here, because none of them has a default.
        return AccessResponse(
          isOk = isOk!!,
          url = url ?: throw JsonErrors.o("url", "url", reader),
          date = date ?: throw JsonErrors.o("date", "date", reader),
          policy = policy ?: throw JsonErrors.o("policy", "policy", reader),
          credential = credential ?: throw JsonErrors.o("credential", "credential", reader),
          algorithm = algorithm ?: throw JsonErrors.o("algorithm", "algorithm", reader),
          signature = signature ?: throw JsonErrors.o("signature", "signature", reader),
          key = key ?: throw JsonErrors.o("key", "key", reader)
         )
      }
      // Copied to a local so the volatile field is read only once.
      val localConstructorRef = constructorRef
      val constructor = localConstructorRef ?: AccessResponse::class.java.getDeclaredConstructor(
          Boolean::class.javaPrimitiveType,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,      // Default-arguments mask
          JsonErrors.c       // Constructor marker
        ).also {
        constructorRef = it
      }
      // With mask0 still -1, bit 0 tells the constructor to use its default for isOk; the trailing
      // null fills the marker parameter.
      return constructor.newInstance(
          isOk,
          url ?: throw JsonErrors.o("url", "url", reader),
          date ?: throw JsonErrors.o("date", "date", reader),
          policy ?: throw JsonErrors.o("policy", "policy", reader),
          credential ?: throw JsonErrors.o("credential", "credential", reader),
          algorithm ?: throw JsonErrors.o("algorithm", "algorithm", reader),
          signature ?: throw JsonErrors.o("signature", "signature", reader),
          key ?: throw JsonErrors.o("key", "key", reader),
          mask0,
          null
         )
    }

    override fun toJson(writer: JsonWriter, value_: AccessResponse?) {
      // Null is rejected here, so nullable values must go through nullSafe.
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.c()
      // All eight keys are always written, in the same order as options.
      writer.v("ok")
      booleanAdapter.toJson(writer, value_.isOk)
      writer.v("url")
      stringAdapter.toJson(writer, value_.url)
      writer.v("date")
      stringAdapter.toJson(writer, value_.date)
      writer.v("policy")
      stringAdapter.toJson(writer, value_.policy)
      writer.v("credential")
      stringAdapter.toJson(writer, value_.credential)
      writer.v("algorithm")
      stringAdapter.toJson(writer, value_.algorithm)
      writer.v("signature")
      stringAdapter.toJson(writer, value_.signature)
      writer.v("key")
      stringAdapter.toJson(writer, value_.key)
      writer.j()
    }

    override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("AccessResponse").append(')')
    }
  }
