/*
 * Converts RateSettings to and from JSON objects through Moshi. It maps the snake_case keys to the
 * Kotlin properties and hands each value to an adapter taken from the Moshi instance. Reading
 * rejects a missing or null required field and records in a bit mask which of the three nullable
 * title keys appeared. When all three appear, the primary constructor is called; otherwise a
 * reflected constructor that takes the mask builds the object, so absent titles keep their Kotlin
 * defaults. Writing emits all seven keys in a fixed order.
 */
package com.jivosite.sdk.model.pojo.rate

import jsonutil.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class RateSettingsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RateSettings>() {
  /**
   * selectName returns the position of a key in this list, so the numbered when branches in
   * fromJson depend on this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "icon", "condition_name",
      "condition_value", "custom_title", "good_rate_title", "bad_rate_title")

  private val typeAdapter: JsonAdapter<RateSettings.Type> = moshi.adapter(RateSettings.Type::class.java,
      emptySet(), "type")

  private val iconAdapter: JsonAdapter<RateSettings.Icon> = moshi.adapter(RateSettings.Icon::class.java,
      emptySet(), "icon")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "conditionName")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "conditionValue")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "customTitle")

  @Volatile
  private var constructorRef: Constructor<RateSettings>? = null

  override fun fromJson(reader: JsonReader): RateSettings {
    var type: RateSettings.Type? = null
    var icon: RateSettings.Icon? = null
    var conditionName: String? = null
    var conditionValue: Int? = null
    var customTitle: String? = null
    var goodRateTitle: String? = null
    var badRateTitle: String? = null
    // All bits start set. Bits 4, 5 and 6 match the constructor positions of customTitle,
    // goodRateTitle and badRateTitle, and each is cleared when its key is read, so a bit still set
    // means that property uses its default.
    var mask_0: Int = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unknown key is skipped together with its value, so extra fields in the payload do
          // not stop parsing.
          reader.skipValue()
        }
        0 -> {
          // A required key given as JSON null fails here at once; a required key that never
          // appears is caught after endObject instead.
          type = typeAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("type", "type", reader)
        }
        1 -> {
          icon = iconAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("icon", "icon", reader)
        }
        2 -> {
          conditionName = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("conditionName", "condition_name", reader)
        }
        3 -> {
          conditionValue = intAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("conditionValue", "condition_value", reader)
        }
        4 -> {
          customTitle = nullableStringAdapter.fromJson(reader)
          // Clears bit 4 (0x10) even when the value is JSON null, so an explicit null is passed on
          // rather than replaced by the default.
          mask_0 = mask_0 and 0xffffffef.toInt()
        }
        5 -> {
          goodRateTitle = nullableStringAdapter.fromJson(reader)
          mask_0 = mask_0 and 0xffffffdf.toInt()
        }
        6 -> {
          badRateTitle = nullableStringAdapter.fromJson(reader)
          mask_0 = mask_0 and 0xffffffbf.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffff8f is -1 with bits 4, 5 and 6 cleared, meaning all three titles were present.
    // Example: if only custom_title is present, the mask is 0xffffffef, which differs, so the else
    // branch runs and the other two titles take their defaults.
    if (mask_0 == 0xffffff8f.toInt()) {
      if (type == null) throw JsonErrors.missingProperty("type", "type", reader)
      if (icon == null) throw JsonErrors.missingProperty("icon", "icon", reader)
      if (conditionName == null) throw JsonErrors.missingProperty("conditionName", "condition_name", reader)
      if (conditionValue == null) throw JsonErrors.missingProperty("conditionValue", "condition_value", reader)

      return RateSettings(
      type = type,
      icon = icon,
      conditionName = conditionName,
      conditionValue = conditionValue,
      customTitle = customTitle,
      goodRateTitle = goodRateTitle,
      badRateTitle = badRateTitle
      )
    } else {
      // Kotlin's defaults constructor takes the seven properties, then the int mask, then a marker
      // parameter that is passed as null.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
        RateSettings::class.java.getDeclaredConstructor(RateSettings.Type::class.java, RateSettings.Icon::class.java,
        String::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java,
        String::class.java, Int::class.javaPrimitiveType, JsonErrors.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // These are the same required-field checks as in the other branch. They run before
      // newInstance, so it never receives null for type, icon, conditionName or conditionValue.
      if (type == null) throw JsonErrors.missingProperty("type", "type", reader)
      if (icon == null) throw JsonErrors.missingProperty("icon", "icon", reader)
      if (conditionName == null) throw JsonErrors.missingProperty("conditionName", "condition_name", reader)
      if (conditionValue == null) throw JsonErrors.missingProperty("conditionValue", "condition_value", reader)
      // Arguments whose mask bit is still set are null here; the constructor ignores them and
      // applies the defaults.
      return localConstructor.newInstance(
          type,
          icon,
          conditionName,
          conditionValue,
          customTitle,
          goodRateTitle,
          badRateTitle,
          mask_0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: RateSettings?) {
    // A null value is rejected; a caller that needs null output must wrap the adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Every key is written, including the titles when they are null; whether a null entry actually
    // appears depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("icon")
    iconAdapter.toJson(writer, value_.icon)
    writer.name("condition_name")
    stringAdapter.toJson(writer, value_.conditionName)
    writer.name("condition_value")
    intAdapter.toJson(writer, value_.conditionValue)
    writer.name("custom_title")
    nullableStringAdapter.toJson(writer, value_.customTitle)
    writer.name("good_rate_title")
    nullableStringAdapter.toJson(writer, value_.goodRateTitle)
    writer.name("bad_rate_title")
    nullableStringAdapter.toJson(writer, value_.badRateTitle)
    writer.endObject()
  }

  /**
   * A capacity of 34 is exactly the length of the fixed label.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("RateSettings").append(')') }
}
