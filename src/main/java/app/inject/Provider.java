package app.inject;

/**
 * Declares no members of its own beyond javax.inject.Provider. ScopedProvider accepts and returns this type.
 */
public interface Provider extends javax.inject.Provider {
}
