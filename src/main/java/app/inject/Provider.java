package app.inject;

/**
 * Declares no members of its own beyond xa.a_2. ScopedProvider accepts and returns this type.
 */
public interface Provider extends javax.inject.Provider {
}
