package lib.secure.prefs.core.crypto;

/**
 * Part of the stand-in for the lib.secure.prefs library (not served): the value cipher.
 */
public enum CipherType {
    AES("AES", "AES/GCM/NoPadding");

    public final String keyAlgorithm;
    public final String transformation;

    CipherType(String keyAlgorithm, String transformation) {
        this.keyAlgorithm = keyAlgorithm;
        this.transformation = transformation;
    }
}
