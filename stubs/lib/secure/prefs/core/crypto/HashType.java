package lib.secure.prefs.core.crypto;

/**
 * Part of the stand-in for the lib.secure.prefs library (not served): the hash of key names, and
 * the HMAC of the key derivation.
 */
public enum HashType {
    SHA256("SHA-256", "PBKDF2WithHmacSHA256");

    public final String digest;
    public final String keyDerivation;

    HashType(String digest, String keyDerivation) {
        this.digest = digest;
        this.keyDerivation = keyDerivation;
    }
}
