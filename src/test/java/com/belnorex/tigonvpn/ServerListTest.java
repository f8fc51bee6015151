/*
 * Drives the server list sheet end to end under Robolectric against a local HttpServer from
 * ApiServer, given the app's aes_key and stubs/config.json. Each test points
 * AngApplication.apiService at that server or at a port with nothing listening, starts the splash
 * and main activity, opens the sheet and polls the main looper, since fetching and testing run on
 * real threads. The cases cover a full load with one closed port, refresh, a fetch that keeps
 * failing, one that fails once, a sheet closed or recreated mid-fetch, the ad on a row click
 * followed by retry, and back press.
 */
package com.belnorex.tigonvpn;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;

import com.belnorex.tigonvpn.ui.MainActivity;
import com.belnorex.tigonvpn.util.AdManager;
import com.belnorex.tigonvpn.util.ApiService;
import com.belnorex.tigonvpn.util.NativeCustomDialog;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import api.ApiServer;
import app.backpress.BackPressedOwner;
import app.databinding.ServerListBinding;
import app.serverlist.ServerListFragment;

@RunWith(RobolectricTestRunner.class)
public class ServerListTest {
    /**
     * Row names the stub config must yield in this order; the third is also checked to show
     * timeout.
     */
    private static final List<String> SAMPLE_NAMES = List.of("Local A", "Local B", "Closed port", "SS Local", "VMess Local");

    private HttpServer server;
    private MainActivity main;

    /**
     * Stops the server after each test so its port is free for the next one.
     */
    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    private int serve(int port) throws IOException {
        String key = RuntimeEnvironment.getApplication().getString(R.string.aes_key);
        // Port 0 lets the system choose; the bound port is read back from the server's address.
        server = ApiServer.start(port, key, Path.of("stubs/config.json"));
        return server.getAddress().getPort();
    }

    private static int freePort() throws IOException {
        // Binding port 0 and closing at once yields a port that is most likely free, so fetches to
        // it are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    private void startMain(int apiPort) {
        // Replaces the service the application built from api_url, so fetches go to the test port;
        // it must happen before the button is clicked.
        AngApplication.apiService = new ApiService("http://127.0.0.1:" + apiPort + "/");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash's recorded intent launches MainActivity as it would on a device.
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
    }

    private ServerListBinding openSheet(int apiPort) {
        startMain(apiPort);
        main.findViewById(R.id.btnServers).performClick();
        // Idling runs the show transaction so the fragment can be found by its servers tag.
        shadowOf(getMainLooper()).idle();
        return sheet().getBinding();
    }

    private ServerListFragment sheet() {
        return (ServerListFragment) main.getSupportFragmentManager().findFragmentByTag("servers");
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Fails after 30 s; the sleep gives worker threads time between idles.
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(20);
        }
    }

    private static List<String> waitForList(ServerListBinding bin) throws InterruptedException {
        // A visible list with the loading panel gone marks the end of fetching and testing, so
        // every row must then carry a tested delay.
        waitUntil(() -> bin.recyclerView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, bin.llLoading.getVisibility());
        List<String> names = new ArrayList<>();
        // Only rows the RecyclerView has laid out are read.
        for (int i = 0; i < bin.recyclerView.getChildCount(); i++) {
            View row = bin.recyclerView.getChildAt(i);
            names.add(((TextView) row.findViewById(R.id.tvName)).getText().toString());
            String delay = ((TextView) row.findViewById(R.id.tvDelay)).getText().toString();
            assertTrue(delay, delay.matches("\\d+ ms|timeout"));
        }
        return names;
    }

    @Test
    public void serversAreLoadedTestedAndListed() throws Exception {
        ServerListBinding bin = openSheet(serve(0));
        assertEquals(SAMPLE_NAMES, waitForList(bin));
        // The third row's server is expected to refuse connections, giving -1 shown as timeout.
        TextView closed = bin.recyclerView.getChildAt(2).findViewById(R.id.tvDelay);
        assertEquals("timeout", closed.getText().toString());

        // Refresh shows loading and hides the list at once, then a second round of tests must list
        // the same servers.
        bin.ivRefresh.performClick();
        assertEquals(View.VISIBLE, bin.llLoading.getVisibility());
        assertEquals(View.GONE, bin.recyclerView.getVisibility());
        assertEquals(SAMPLE_NAMES, waitForList(bin));
    }

    @Test
    public void failedFetchRetriesThenGivesUpWithToast() throws Exception {
        // Nothing listens on the port, so fetches are refused until the sheet gives up with this
        // toast and shows the list again.
        ServerListBinding bin = openSheet(freePort());
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Unknown Error to get new servers ! please try again.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, bin.llLoading.getVisibility());
        assertEquals(View.VISIBLE, bin.recyclerView.getVisibility());
    }

    @Test
    public void fetchThatFailsOnceThenSucceedsListsServers() throws Exception {
        ServerSocket silent = new ServerSocket(0);
        int port = silent.getLocalPort();
        ServerListBinding bin = openSheet(port);
        // The first fetch waits on a port that takes connections but never answers; closing it
        // fails that fetch, whose answer then waits on the main looper.
        silent.close();
        long deadline = System.currentTimeMillis() + 30_000;
        // The loop only sleeps and never idles, so the posted failure is still pending when the
        // real server starts on the same port.
        while (shadowOf(getMainLooper()).isIdle() && System.currentTimeMillis() < deadline) {
            Thread.sleep(5);
        }
        assertFalse(shadowOf(getMainLooper()).isIdle());
        // The failure is handled only after this server is up, so the fetch that follows it
        // succeeds and no toast appears.
        serve(port);
        assertEquals(SAMPLE_NAMES, waitForList(bin));
        assertNull(ShadowToast.getLatestToast());
    }

    /**
     * Shows and dismisses the sheet before the fetch answers, running both transactions at once so
     * the answer arrives for a sheet already gone.
     */
    private void closeSheetWhileFetching() {
        main.findViewById(R.id.btnServers).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        sheet().dismiss();
        main.getSupportFragmentManager().executePendingTransactions();
    }

    @Test
    public void sheetClosedWhileFetchingDoesNotCrash() throws Exception {
        int port = freePort();
        startMain(port);
        closeSheetWhileFetching();
        // A refused fetch still ends in the toast with the sheet closed.
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Unknown Error to get new servers ! please try again.", ShadowToast.getTextOfLatestToast());

        serve(port);
        closeSheetWhileFetching();
        // With the server up, the fetch still fills the view model's list though the sheet is
        // gone.
        waitUntil(() -> main.mainViewModel.serverList.size() == SAMPLE_NAMES.size());
    }

    @Test
    public void sheetViewRecreatedListsServersAgain() throws Exception {
        waitForList(openSheet(serve(0)));
        // Detach then attach destroys and recreates the sheet's view, so getBinding must return
        // the new binding with the list shown again.
        main.getSupportFragmentManager().beginTransaction().detach(sheet()).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(sheet()).commitNow();
        assertEquals(SAMPLE_NAMES, waitForList(sheet().getBinding()));
    }

    @Test
    public void rowClickShowsAdThenRetryGetsNewServers() throws Exception {
        ServerListBinding bin = openSheet(serve(0));
        waitForList(bin);
        // A row click goes through showFullNative, starting NativeCustomDialog for a result.
        bin.recyclerView.getChildAt(0).performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(NativeCustomDialog.class.getName(), started.intent.getComponent().getClassName());

        NativeCustomDialog dialog = Robolectric.buildActivity(NativeCustomDialog.class, started.intent).setup().get();
        // The shared ad slot is empty once the dialog is up.
        assertNull(AdManager.mNativeAdFull);
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        dialog.timer.performClick();
        assertTrue(dialog.isFinishing());
        // Delivering the dialog's result reaches the sheet's close listener, which hides the list
        // and shows the retry panel.
        shadowOf(main).receiveResult(started.intent, shadowOf(dialog).getResultCode(), null);
        assertEquals(View.VISIBLE, bin.llRetry.getVisibility());
        assertEquals(View.GONE, bin.recyclerView.getVisibility());

        // Retry hides its panel and fetches the config again, ending with the same list.
        bin.btnRetry.performClick();
        assertEquals(View.GONE, bin.llRetry.getVisibility());
        assertEquals(SAMPLE_NAMES, waitForList(bin));
    }

    @Test
    public void backPressRunsCallbackRegisteredThroughOwner() {
        // Built without the splash intent, since only the owner interface is needed: a callback
        // added to its dispatcher must run on back.
        BackPressedOwner owner = Robolectric.buildActivity(MainActivity.class).setup().get();
        boolean[] ran = {false};
        owner.getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                ran[0] = true;
            }
        });
        ((MainActivity) owner).onBackPressed();
        assertTrue(ran[0]);
    }
}
