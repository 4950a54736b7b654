package app.typeinfo

import java.lang.reflect.Type
import kotlin.reflect.KClass
import kotlin.reflect.javaType

// Prefers the full type with generic arguments and falls back to the raw class.
@OptIn(ExperimentalStdlibApi::class)
internal fun TypeInfo.toJavaType(): Type = javaType?.javaType ?: type.java

/**
 * Instances of subclasses also count as instances of the type.
 */
internal fun Any.isInstanceOf(type: KClass<*>): Boolean = type.java.isInstance(this)
