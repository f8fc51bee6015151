package com.belnorex.tigonvpn.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * The inner layer of the API's answers: Base64 of the UTF-8 JSON, each byte XOR the key's bytes in
 * turn.
 */
public class Enc {
    public String start(String text, String key) {
        byte[] data = Base64.getDecoder().decode(text.trim());
        byte[] k = key.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < data.length; i++) {
            // Key bytes repeat: with a 3-byte key, data byte 4 is XORed with key byte 1.
            data[i] ^= k[i % k.length];
        }
        return new String(data, StandardCharsets.UTF_8);
    }
}
