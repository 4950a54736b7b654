/*
 * Singleton marker whose presence is what matters. getTypeAnnotations uses the interface's default
 * helper and toString returns a fixed label, while the other overrides throw
 * IllegalStateException.
 */
package types.enhanced;

import typesystem.ResolvedType;

import declarations.ElementOrigin;

import java.util.Map;

import markers.EnhancedTypeMarker;

import naming.TypeAnnotations;

final class EnhancedType implements EnhancedTypeMarker {

    public static final EnhancedType INSTANCE = new EnhancedType();

    /**
     * Private, so INSTANCE stays the only instance.
     */
    private EnhancedType() {}

    private final Void throwUnsupported() {
        throw new IllegalStateException("No methods should be called on this descriptor. Only its presence matters");
    }

    @Override
    public TypeAnnotations getTypeAnnotations() {
        return EnhancedTypeMarker.DefaultImpls.getTypeAnnotations(this);
    }

    @Override
    public ResolvedType getType() {
        throwUnsupported();
        // Java cannot tell that throwUnsupported never returns, so this throw ends the method
        // without a value; it is never reached.
        throw null;
    }

    @Override
    public ElementOrigin getOrigin() {
        throwUnsupported();
        throw null;
    }

    @Override
    public Map getArguments() {
        throwUnsupported();
        throw null;
    }

    @Override
    public String toString() {
        return "[EnhancedType]";
    }
}
