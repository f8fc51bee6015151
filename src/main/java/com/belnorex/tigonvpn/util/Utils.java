package com.belnorex.tigonvpn.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class Utils {
    /**
     * Base64 (standard or URL-safe, padding optional) to UTF-8 text; "" when the text is no Base64.
     */
    public static String decode(String text) {
        try {
            // Maps the URL-safe alphabet onto the standard one; the decoder accepts missing
            // padding.
            String b64 = text.replaceAll("\\s", "").replace('-', '+').replace('_', '/');
            // Invalid UTF-8 gives replacement characters, not "".
            return new String(Base64.getDecoder().decode(b64), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }
}
