/*
 * Checks link import and Base64 decoding against the static server store, emptied before each test
 * because it outlives test instances. Robolectric supplies android.net.Uri, which the import uses
 * to decode names.
 */
package com.belnorex.tigonvpn;

import static org.junit.Assert.assertEquals;

import com.belnorex.tigonvpn.util.AngConfigManager;
import com.belnorex.tigonvpn.util.Utils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AngConfigManagerTest {
    @Before
    public void emptyStore() {
        AngConfigManager.servers.clear();
    }

    /**
     * Names of one subscription in store order, which is import order.
     */
    private static List<String> names(String subscriptionId) {
        List<String> names = new ArrayList<>();
        for (AngConfigManager.ServerConfig config : AngConfigManager.servers.values()) {
            if (config.subscriptionId.equals(subscriptionId)) {
                names.add(config.name);
            }
        }
        return names;
    }

    @Test
    public void importSkipsLinesThatAreNoShareLinks() {
        // The bare vless line falls back to its host:port name, the trojan name is URL-decoded,
        // and http is not an accepted protocol, so 2 of 4 lines import.
        String batch = "vless://id@127.0.0.1:443?type=tcp\nnot a link\r\n"
                + "trojan://pw@example.org:8443#My%20Server\nhttp://user@example.org:80#Web";
        assertEquals(2, AngConfigManager.importBatchConfig(batch, "", true));
        assertEquals(List.of("127.0.0.1:443", "My Server"), names(""));
        assertEquals(0, AngConfigManager.importBatchConfig(null, "", true));
        assertEquals(0, AngConfigManager.importBatchConfig(" \n", "", true));
    }

    @Test
    public void appendFalseReplacesOnlyThatSubscription() {
        AngConfigManager.importBatchConfig("ss://a@127.0.0.1:1#old", "s1", true);
        AngConfigManager.importBatchConfig("ss://b@127.0.0.1:2#other", "s2", true);
        // Replacing s1 removes only its old entry while s2 keeps its server.
        assertEquals(1, AngConfigManager.importBatchConfig("socks://c@127.0.0.1:3#new", "s1", false));
        assertEquals(List.of("new"), names("s1"));
        assertEquals(List.of("other"), names("s2"));
    }

    @Test
    public void decodeTakesUrlSafeUnpaddedBase64AndGivesEmptyForOtherText() {
        String links = "vmess://id@127.0.0.1:1#a?\nss://x@127.0.0.1:2#b";
        // URL-safe and unpadded, the form decode must accept by mapping - and _ back and
        // tolerating missing padding.
        String encoded = Base64.getUrlEncoder().withoutPadding().encodeToString(links.getBytes(StandardCharsets.UTF_8));
        assertEquals(links, Utils.decode(encoded));
        // The ! is outside the Base64 alphabet, so the decoder throws and decode returns the empty
        // string.
        assertEquals("", Utils.decode("not base64!"));
    }
}
