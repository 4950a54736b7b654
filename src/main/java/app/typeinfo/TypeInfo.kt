package app.typeinfo

import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * A holder for a runtime type: its class and, where known, its full type with generic arguments.
 */
public class TypeInfo(
    /**
     * The raw class of the type.
     */
    public val type: KClass<*>,

    /**
     * The full type including its generic arguments, or `null` when it is not known.
     */
    public val javaType: KType?
) {
    private val actualType: Any
        get() = javaType ?: type

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypeInfo) return false

        // When either side has a full type, only full types are compared, so a raw-only instance
        // never equals one with a full type.
        if (javaType != null || other.javaType != null) {
            return javaType == other.javaType
        }

        return type == other.type
    }

    /**
     * Like equals, this hashes the full type when present, otherwise the class.
     */
    override fun hashCode(): Int = javaType?.hashCode() ?: type.hashCode()

    override fun toString(): String = "TypeInfo($actualType)"
}
