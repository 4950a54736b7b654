/*
 * Pairs a string resource id with format arguments and compares by value: the id and an
 * element-wise equal argument list, with the hash computed as 31 times the id plus the list's
 * hash.
 */
package app.util

class StringResWithArgs(val stringRes: Int, val args: List<Any>) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StringResWithArgs) return false

        if (stringRes != other.stringRes) return false
        if (args != other.args) return false

        return true
    }

    override fun hashCode(): Int {
        var result = stringRes
        result = 31 * result + args.hashCode()
        return result
    }

    override fun toString(): String {
        return "StringResWithArgs(stringRes=$stringRes, args=$args)"
    }
}
