/*
 * Three stateless constants; only their identity carries meaning.
 */
package types.enhanced;

public enum Flexibility {
    FLEXIBLE_LOWER,

    FLEXIBLE_UPPER,

    INFLEXIBLE,
}
