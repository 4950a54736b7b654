/*
 * Maps Java accessor method names to the property names they may stand for. accessorPropertyNames
 * sends getters to getPropertyName, setters to both setter forms, and other names to
 * SpecialPropertyNames. The getter and setter paths go through stripAccessorPrefix, which rejects
 * special names, bare prefixes and prefixes followed by a lowercase letter.
 */
package nullability

import casing.decapitalizeName
import names.Name

fun accessorPropertyNames(name: Name): List<Name> {
    val asString = name.asString()
    if (AccessorNames.isGetterName(asString)) {
        return listOfNotNull(getPropertyName(name))
    }

    if (AccessorNames.isSetterName(asString)) {
        return getAllPropertyNames(name)
    }

    return SpecialPropertyNames.propertyNamesFor(name)
}

fun getPropertyName(methodName: Name): Name? {
    // For "isOpen" the "get" attempt returns null, and the "is" attempt returns "isOpen"
    // unchanged.
    return stripAccessorPrefix(methodName, "get") ?: stripAccessorPrefix(methodName, "is", capitalize = false)
}

fun setPropertyName(methodName: Name, hasIsPrefix: Boolean): Name? {
    return stripAccessorPrefix(methodName, "set", newPrefix = if (hasIsPrefix) "is" else null)
}

private fun stripAccessorPrefix(methodName: Name, prefix: String, capitalize: Boolean = true, newPrefix: String? = null): Name? {
    if (methodName.isSpecial()) return null
    val identifier = methodName.identifier
    if (!identifier.startsWith(prefix)) return null
    if (identifier.length == prefix.length) return null

    // make sure next letter after prefix is not lowercase
    val charAt = identifier[prefix.length]
    if (charAt in 'a'..'z') return null

    // the new prefix replaces the stripped one
    if (newPrefix != null) {
        // "setFoo" with newPrefix "is" gives "isFoo", keeping the casing after the prefix.
        return Name.fromString(newPrefix + identifier.removePrefix(prefix))
    }

    // For "getFoo" or "setFoo", the property names would be "foo", which might be not qualified identifier
    if (!capitalize) {
        return methodName
    }

    val name = decapitalizeName(identifier.removePrefix(prefix), true)

    // A stripped name that is not a valid identifier yields null instead of a name.
    return if (Name.isValidIdentifier(name)) Name.fromString(name) else null
}

/**
 * A setter can yield both a plain decapitalized name and an "is" form, and listOfNotNull drops any
 * form that fails.
 */
fun getAllPropertyNames(methodName: Name): List<Name> {
    return listOfNotNull(
        setPropertyName(methodName, false),
        setPropertyName(methodName, true)
    )
}
