/*
 * Reads and writes `Config` as a JSON object, mapping its seven snake_case keys to constructor
 * arguments in `fromJson` and writing them back in a fixed order in `toJson`. The four host and
 * site strings are required and non-null, while `license`, `show_rate_form` and `rate_settings`
 * are optional. `fromJson` records which optional keys appeared in a bit mask. It then either
 * calls the primary constructor when all of them appeared, or calls a reflective default-filling
 * constructor with that mask. That constructor is looked up once and kept in `constructorRef` for
 * later calls.
 */
package com.jivosite.sdk.model.pojo.config

import jsonutil.JsonErrors

import com.jivosite.sdk.model.pojo.rate.RateSettings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

@Suppress("unused")
class ConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Config>() {
    /**
     * Caches the reflective constructor after the first parse that lacks an optional key, so later
     * parses skip `getDeclaredConstructor`.
     */
    @Volatile
    private var constructorRef: Constructor<Config>? = null

    /**
     * The order of these names fixes the indexes 0..6 that `selectName` returns and `fromJson`
     * switches on, so reordering them means renumbering the `when` branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "site_id",
        "chatserver_host",
        "api_host",
        "files_host",
        "license",
        "show_rate_form",
        "rate_settings",
    )

    /**
     * One adapter serves all four required string fields.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "siteId")

    /**
     * Boxed `Boolean` type lets JSON null come through as Kotlin null instead of failing.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "license")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "showRateForm")

    private val nullableRateSettingsAdapter: JsonAdapter<RateSettings?> =
        moshi.adapter(RateSettings::class.java, emptySet(), "rateSettings")

    override fun toString(): String = "GeneratedJsonAdapter(Config)"

    override fun fromJson(reader: JsonReader): Config {
        reader.beginObject()
        // Bits are cleared for optional properties found in the JSON; the rest keep their defaults
        var mask0 = -1
        // Required values start as null so that a key absent from the JSON can be detected after
        // the loop and reported as missing.
        var siteId: String? = null
        var chatserverHost: String? = null
        var apiHost: String? = null
        var filesHost: String? = null
        var license: Boolean? = null
        var showRateForm: Int? = null
        var rateSettings: RateSettings? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required key fails here with `unexpectedNull`, while
                // an absent key fails later with `missingProperty`. A repeated key simply
                // overwrites the earlier value.
                0 -> siteId = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                    "siteId",
                    "site_id",
                    reader
                )

                1 -> chatserverHost = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                    "chatserverHost",
                    "chatserver_host",
                    reader
                )

                2 -> apiHost = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                    "apiHost",
                    "api_host",
                    reader
                )

                3 -> filesHost = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                    "filesHost",
                    "files_host",
                    reader
                )

                4 -> {
                    license = nullableBooleanAdapter.fromJson(reader)
                    // Clears bit 4 (0x10), matching `license` as the fifth constructor parameter.
                    // This happens even when the value is null, so an explicit null is kept rather
                    // than replaced by the default.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    showRateForm = nullableIntAdapter.fromJson(reader)
                    // Clears bit 5 (0x20) for `showRateForm`, the sixth parameter.
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    rateSettings = nullableRateSettingsAdapter.fromJson(reader)
                    // Clears bit 6 (0x40) for `rateSettings`, the seventh parameter.
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                -1 -> {
                    // Keys not in `options` are skipped by name and then by value, so unknown
                    // fields never fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three optional keys seen means -1 with bits 0x10, 0x20 and 0x40 cleared, which is
        // 0xffffff8f. Only then are defaults unnecessary.
        if (mask0 == 0xffffff8f.toInt()) {
            return Config(
                siteId = siteId ?: throw JsonErrors.missingProperty("siteId", "site_id", reader),
                chatserverHost = chatserverHost ?: throw JsonErrors.missingProperty(
                    "chatserverHost",
                    "chatserver_host",
                    reader
                ),
                apiHost = apiHost ?: throw JsonErrors.missingProperty("apiHost", "api_host", reader),
                filesHost = filesHost ?: throw JsonErrors.missingProperty("filesHost", "files_host", reader),
                license = license,
                showRateForm = showRateForm,
                rateSettings = rateSettings,
            )
        }
        // Some optional properties are missing: use the synthetic constructor that fills in defaults
        val localConstructor: Constructor<Config> = this.constructorRef ?: Config::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Boolean::class.javaObjectType,
            Int::class.javaObjectType,
            RateSettings::class.java,
            Int::class.javaPrimitiveType,
            JsonErrors.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // Set bits in `mask0` tell the constructor which arguments to replace with defaults. For
        // example, if only `license` was present, mask0 is 0xffffffef, so bits 5 and 6 stay set
        // and `showRateForm` and `rateSettings` get their defaults. The trailing null fills the
        // marker parameter.
        return localConstructor.newInstance(
            siteId ?: throw JsonErrors.missingProperty("siteId", "site_id", reader),
            chatserverHost ?: throw JsonErrors.missingProperty(
                "chatserverHost",
                "chatserver_host",
                reader
            ),
            apiHost ?: throw JsonErrors.missingProperty("apiHost", "api_host", reader),
            filesHost ?: throw JsonErrors.missingProperty("filesHost", "files_host", reader),
            license,
            showRateForm,
            rateSettings,
            mask0,
            null
        )
    }

    /**
     * Writes every key, nullable ones included, in the same order as `options`. A null `Config` is
     * rejected rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: Config?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("site_id")
        stringAdapter.toJson(writer, value.siteId)
        writer.name("chatserver_host")
        stringAdapter.toJson(writer, value.chatserverHost)
        writer.name("api_host")
        stringAdapter.toJson(writer, value.apiHost)
        writer.name("files_host")
        stringAdapter.toJson(writer, value.filesHost)
        writer.name("license")
        // A null `license` is still passed to the adapter; whether a null entry appears in the
        // output depends on the writer's null-serialization setting.
        nullableBooleanAdapter.toJson(writer, value.license)
        writer.name("show_rate_form")
        nullableIntAdapter.toJson(writer, value.showRateForm)
        writer.name("rate_settings")
        nullableRateSettingsAdapter.toJson(writer, value.rateSettings)
        writer.endObject()
    }
}
