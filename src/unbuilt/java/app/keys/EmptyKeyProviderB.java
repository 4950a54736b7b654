package app.keys;

/**
 * Another EmptyKeyProviderB class that extends KeyProvider class.
 */
final class EmptyKeyProviderB extends KeyProvider{

  /**
   * Class Constructor.
   *
   * @param key The key as a byte array
   */
  EmptyKeyProviderB(byte[] key) {
    super(key);
  }

  @Override
  protected final byte[] getDefaultKey() {
    return KeyMaterial.fromString("");
  }
}
