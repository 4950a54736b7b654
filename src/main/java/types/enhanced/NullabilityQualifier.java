/*
 * Three stateless nullability qualifiers, compared by identity alone.
 */
package types.enhanced;

public enum NullabilityQualifier {
    FORCE_FLEXIBILITY,

    NULLABLE,

    NOT_NULL,
}
