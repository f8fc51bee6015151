/*
 * Holds the sheet's servers as guids copied from AngConfigManager's store and tests each one's
 * reachability on a cached thread pool. Each test writes its delay into the shared ServerConfig
 * and posts a PositionEvent with the guid's current index, so subscribers can refresh that row.
 */
package com.belnorex.tigonvpn.ui;

import androidx.lifecycle.ViewModel;

import com.belnorex.tigonvpn.util.AngConfigManager;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.event.PositionEvent;

public class MainViewModel extends ViewModel {
    private static final int TEST_TIMEOUT_MS = 3000;
    private final ExecutorService testExecutor = Executors.newCachedThreadPool();

    public String subscriptionId = "";
    /** The stored servers' guids, in import order. */
    public final List<String> serverList = new CopyOnWriteArrayList<>();

    public void clearServers() {
        AngConfigManager.servers.clear();
        serverList.clear();
    }

    public void reloadServerList() {
        serverList.clear();
        // Guids arrive in the store's insertion order, which is import order.
        serverList.addAll(AngConfigManager.servers.keySet());
    }

    /**
     * Measures each server by a TCP connect off the main thread, then posts its position.
     */
    public void testAllServers() {
        for (String guid : serverList) {
            AngConfigManager.ServerConfig config = AngConfigManager.servers.get(guid);
            if (config == null) {
                continue;
            }
            testExecutor.execute(() -> {
                // Only the connect is timed: 45,000,000 ns divided by 1,000,000 gives 45 ms; a
                // refusal or no answer within 3000 ms gives -1.
                long start = System.nanoTime();
                try (Socket socket = new Socket()) {
                    socket.connect(new InetSocketAddress(config.address, config.port), TEST_TIMEOUT_MS);
                    config.delay = (System.nanoTime() - start) / 1_000_000;
                } catch (IOException e) {
                    config.delay = -1L;
                }
                // indexOf gives -1 if the guid left the list during the test.
                EventBus.getDefault().post(new PositionEvent(serverList.indexOf(guid)));
            });
        }
    }
}
