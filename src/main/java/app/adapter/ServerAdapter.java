/*
 * Shows each guid in the activity view model's serverList as a row, looking the guid up in
 * AngConfigManager's shared store for the server's name and last delay. The row count and every
 * row's content both follow serverList, so a change to that list needs the adapter to be notified.
 * A row click hands the stored close listener to the activity, which shows the full native ad.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnorex.tigonvpn.R;
import com.belnorex.tigonvpn.ui.MainActivity;
import com.belnorex.tigonvpn.util.AngConfigManager;
import com.belnorex.tigonvpn.util.FullNativeCloseListener;

import app.serverlist.ServerListFragment;

/**
 * A row per stored server: its name and its last test result.
 */
public class ServerAdapter extends RecyclerView.Adapter<ServerAdapter.ViewHolder> {
    private final MainActivity activity;
    private final FullNativeCloseListener listener;

    public ServerAdapter(MainActivity activity, ServerListFragment fragment, FullNativeCloseListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView delay;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tvName);
            delay = itemView.findViewById(R.id.tvDelay);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_server, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Position indexes serverList, which holds guids; the guid then keys the store, and a guid
        // missing from it leaves the row's views as they were.
        AngConfigManager.ServerConfig config = AngConfigManager.servers.get(activity.mainViewModel.serverList.get(position));
        if (config == null) {
            return;
        }
        Long delay = config.delay;
        holder.name.setText(config.name);
        // Null means not yet tested and shows nothing, any negative value such as -1 shows
        // timeout, and 120 shows 120 ms.
        holder.delay.setText(delay == null ? "" : delay < 0 ? "timeout" : delay + " ms");
        holder.itemView.setOnClickListener(v -> activity.showFullNative(listener));
    }

    @Override
    public int getItemCount() {
        return activity.mainViewModel.serverList.size();
    }
}
