package app.serverlist

import android.view.View

import com.belnorex.tigonvpn.AngApplication

/**
 * Gets new servers: retry panel hidden, loading panel shown, the app config fetched again.
 */
class OnRetryClickListener(private val fragment: ServerListFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.bin.llRetry.visibility = View.GONE
        fragment.bin.llLoading.visibility = View.VISIBLE
        // The retry count starts again at 0, so each click gets the full set of retries.
        AngApplication.apiService.getAppConfig(fragment, 0)
    }
}
