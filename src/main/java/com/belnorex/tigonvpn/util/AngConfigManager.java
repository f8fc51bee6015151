package com.belnorex.tigonvpn.util;

import android.net.Uri;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Imports share links into the server store, which keeps them by guid in import order.
 */
public class AngConfigManager {
    private static final Pattern LINK = Pattern.compile(
            "(vless|vmess|trojan|ss|socks)://([^@\\s]+)@([^:/?#\\s]+):(\\d+)[^#\\s]*(?:#(.*))?");

    /**
     * LinkedHashMap, so iteration follows import order, which reloadServerList copies.
     */
    public static final Map<String, ServerConfig> servers = new LinkedHashMap<>();

    public static class ServerConfig {
        public String guid;
        public String subscriptionId;
        public String name;
        public String address;
        public int port;
        public String link;
        /** Last test result: null before a test, the delay in ms, or -1 when it could not connect. */
        public volatile Long delay;
    }

    /**
     * Stores each line of servers that is a share link (protocol://id@host:port?params#name) and
     * skips the others; append false first removes the subscription's servers. Returns how many
     * were imported.
     */
    public static synchronized int importBatchConfig(String servers, String subscriptionId, boolean append) {
        // Checked before the removal, so a blank batch with append false keeps the old servers.
        if (servers == null || servers.trim().isEmpty()) {
            return 0;
        }
        if (!append) {
            Iterator<ServerConfig> it = AngConfigManager.servers.values().iterator();
            while (it.hasNext()) {
                // Stored subscriptionIds must be non-null here; Iterator.remove avoids
                // ConcurrentModificationException.
                if (it.next().subscriptionId.equals(subscriptionId)) {
                    it.remove();
                }
            }
        }
        int count = 0;
        for (String line : servers.split("\\r?\\n")) {
            Matcher m = LINK.matcher(line.trim());
            if (!m.matches()) {
                continue;
            }
            ServerConfig config = new ServerConfig();
            // A fresh guid each time, so importing the same link twice stores it twice.
            config.guid = UUID.randomUUID().toString();
            config.subscriptionId = subscriptionId;
            config.address = m.group(3);
            // \d+ has no length limit: a port past int range throws NumberFormatException, leaving
            // earlier lines stored.
            config.port = Integer.parseInt(m.group(4));
            String name = m.group(5) == null ? "" : Uri.decode(m.group(5)).trim();
            config.name = name.isEmpty() ? config.address + ":" + config.port : name;
            config.link = line.trim();
            AngConfigManager.servers.put(config.guid, config);
            count++;
        }
        return count;
    }
}
