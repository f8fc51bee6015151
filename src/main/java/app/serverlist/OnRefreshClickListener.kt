package app.serverlist

import android.view.View

/**
 * Starts a new round of server tests: loading panel shown, list hidden.
 */
class OnRefreshClickListener(private val fragment: ServerListFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.bin.llLoading.visibility = View.VISIBLE
        fragment.bin.recyclerView.visibility = View.GONE
        // Returns at once; results come later as PositionEvents from worker threads.
        fragment.activity.mainViewModel.testAllServers()
    }
}
