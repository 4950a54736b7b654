package app.keys;

/**
 * EmptyKeyProviderA class that extends KeyProvider class.
 */
final class EmptyKeyProviderA extends KeyProvider{

  /**
   * Class Constructor.
   *
   * @param key The key as a byte array
   */
  EmptyKeyProviderA(byte[] key) {
    super(key);
  }

  @Override
  protected final byte[] getDefaultKey() {
    return KeyMaterial.fromString("");
  }
}
