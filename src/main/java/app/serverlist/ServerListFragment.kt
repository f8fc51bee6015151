/*
 * Shows the server list in a bottom sheet, turns a fetched encrypted app config into imported
 * servers, and shows the list once every server has been tested. In onGetData the response is
 * decrypted with AES, passed through Enc.start and parsed into the shared SplashActivity.model.
 * Each server config is then imported into the activity's view model, the adapter is rebound and
 * testing restarts. Test results arrive as PositionEvents on the main thread and are counted
 * against the server list size. Only then is the loading panel swapped for the list.
 */
package app.serverlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belnorex.tigonvpn.AngApplication
import com.belnorex.tigonvpn.R
import com.belnorex.tigonvpn.SplashActivity
import com.belnorex.tigonvpn.ui.MainActivity
import com.belnorex.tigonvpn.util.AES
import com.belnorex.tigonvpn.util.AngConfigManager
import com.belnorex.tigonvpn.util.ApiService
import com.belnorex.tigonvpn.util.Enc
import com.belnorex.tigonvpn.util.FullNativeCloseListener
import com.belnorex.tigonvpn.util.Model
import com.belnorex.tigonvpn.util.Utils

import app.adapter.ServerAdapter
import app.databinding.ServerListBinding
import app.event.PositionEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ServerListFragment(val activity: MainActivity) : BottomSheetDialogFragment(), ApiService.ApiEventListener, FullNativeCloseListener {
    /**
     * Counts position events other than -1 in the current test round. With 5 servers, the fifth
     * event reveals the list and resets this to 0 for the next round.
     */
    private var loadedCount = 0
    /**
     * Goes up by one on each onError and is passed to getAppConfig. Only onFinallyError resets it.
     */
    private var retryCount: Int = 0
    val adapter: ServerAdapter by lazy { ServerAdapter(activity,this, this) }
    lateinit var bin: ServerListBinding
    fun getBinding(): ServerListBinding {
        return bin
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // bin must be set here before onViewCreated, getBinding or onGetData use it.
        bin = ServerListBinding.inflate(layoutInflater)
        return bin.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Matches the register call in onViewCreated, so events stop once the view is gone.
        EventBus.getDefault().unregister(this)
    }

    override fun onError() {
        // Each failure asks for the config again with the higher count. This method sets no limit
        // of its own.
        retryCount++

     AngApplication.apiService.getAppConfig(this,retryCount)
    }

    override fun onGetData(data: Any) {
        val encryptedMessage = data as String
        var decryptedMessage: String? = null
        val enc = Enc()
        try {
            // If decryption throws, the fetch ends as a failed one.
            decryptedMessage = AES.decrypt(encryptedMessage, SplashActivity.aesKey)
        } catch (e: Exception) {
            e.printStackTrace()
            onFinallyError()
            return
        }
        // The AES output goes through Enc.start with the same key before Gson parses it. The
        // result replaces the model shared through SplashActivity.
        SplashActivity.model = ApiService.gson.fromJson(enc.start(decryptedMessage, SplashActivity.aesKey), Model::class.java)


        // Clearing first means the list holds only servers from this response.
        activity.mainViewModel.clearServers()

        for (server in SplashActivity.model.getApp().getServers()) {
            val config: String? = server.getConfig()
            val subscriptionId = activity.mainViewModel.subscriptionId
            var importedCount = AngConfigManager.importBatchConfig(config, subscriptionId, true)
            // Nothing imported from the raw text: try it again decoded
            if(importedCount<=0)
            {
                // Expects a non-null config here, since the !! throws on null.
                importedCount = AngConfigManager.importBatchConfig(Utils.decode(config!!), subscriptionId, true)
            }
            if(importedCount>0)
            {
                // Reloads after every config that imports at least one entry, so n servers can
                // cause up to n reloads.
                activity.mainViewModel.reloadServerList()
            }
        }
        view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter = adapter
        // Sets the cache to the current server count so all rows stay built, as onViewCreated
        // does.
        bin.recyclerView.setItemViewCacheSize(activity.mainViewModel.serverList.size)
        // Restarts testing, which sends the PositionEvents that onPositionEvent counts.
        activity.mainViewModel.testAllServers()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPositionEvent(event: PositionEvent) {
        // A position of -1 does not update a row and does not count toward loadedCount.
        if(event.position!=-1) {
            loadedCount++
            adapter.notifyItemChanged(event.position)
            // Show the list once every server has reported back
            if (loadedCount == activity.mainViewModel.serverList.size) {
                requireView().findViewById<LinearLayout>(R.id.llLoading).visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
                loadedCount = 0
                requireView().findViewById<RecyclerView>(R.id.recyclerView).smoothScrollToPosition(0)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered here and unregistered in onDestroyView, so position events reach only a
        // fragment that has a view.
        EventBus.getDefault().register(this)

        bin.recyclerView.setHasFixedSize(true)
        bin.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        bin.recyclerView.adapter = adapter
        bin.recyclerView.setItemViewCacheSize(activity.mainViewModel.serverList.size)

        bin.ivRefresh.setOnClickListener(OnRefreshClickListener(this))
        requireView().findViewById<Button>(R.id.btnRetry).setOnClickListener(OnRetryClickListener(this))

        // Tests run right away, so the loading panel stays until every server reports.
        activity.mainViewModel.testAllServers()
    }



    override fun onFinallyError() {
        Toast.makeText(activity, "Unknown Error to get new servers ! please try again.", Toast.LENGTH_SHORT).show()
        // Resets the count so the next fetch starts again from zero retries.
        retryCount = 0;
        view?.findViewById<LinearLayout>(R.id.llLoading)?.visibility = View.GONE
        view?.findViewById<RecyclerView>(R.id.recyclerView)?.visibility = View.VISIBLE

    }


    override fun onNativeClosed() {
        // Hides both the list and the loading panel and shows the retry panel, whose button is
        // wired in onViewCreated.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.llLoading).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.llRetry).visibility = View.VISIBLE

    }
}
