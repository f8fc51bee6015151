/*
 * Copies the builder's six settings into final fields; a setting whose builder method is never
 * called stays 0 or null.
 */
package lib.secure.prefs.core.crypto;

/**
 * Part of the stand-in for the lib.secure.prefs library (not served): how the key is derived from
 * the password and how values are encrypted.
 */
public class KeyParams {
    public final String password;
    public final int keyLength;
    public final int ivLength;
    public final int iterations;
    public final CipherType cipher;
    public final HashType hashAlgorithm;

    private KeyParams(Builder builder) {
        password = builder.password;
        keyLength = builder.keyLength;
        ivLength = builder.ivLength;
        iterations = builder.iterations;
        cipher = builder.cipher;
        hashAlgorithm = builder.hashAlgorithm;
    }

    public static class Builder {
        private final String password;
        private int keyLength;
        private int ivLength;
        private int iterations;
        private CipherType cipher;
        private HashType hashAlgorithm;

        public Builder(String password) {
            this.password = password;
        }

        public Builder keyLength(int keyLength) {
            this.keyLength = keyLength;
            return this;
        }

        public Builder ivLength(int ivLength) {
            this.ivLength = ivLength;
            return this;
        }

        public Builder iterations(int iterations) {
            this.iterations = iterations;
            return this;
        }

        public Builder cipher(CipherType cipher) {
            this.cipher = cipher;
            return this;
        }

        public Builder hashAlgorithm(HashType hashAlgorithm) {
            this.hashAlgorithm = hashAlgorithm;
            return this;
        }

        public KeyParams build() {
            return new KeyParams(this);
        }
    }
}
