/*
 * Binds the server_list layout to typed fields: inflate builds the view tree with no parent, and
 * the constructor looks up the retry button, refresh icon, loading and retry panels and list once
 * by id, so callers toggle their visibility without repeated lookups.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.belnorex.tigonvpn.R;

/**
 * View binding for res/layout/server_list.xml, in the form the view-binding generator gives.
 */
public final class ServerListBinding {
    private final LinearLayout rootView;
    public final Button btnRetry;
    public final ImageView ivRefresh;
    public final LinearLayout llLoading;
    public final LinearLayout llRetry;
    public final RecyclerView recyclerView;

    private ServerListBinding(LinearLayout rootView) {
        this.rootView = rootView;
        btnRetry = rootView.findViewById(R.id.btnRetry);
        ivRefresh = rootView.findViewById(R.id.ivRefresh);
        llLoading = rootView.findViewById(R.id.llLoading);
        llRetry = rootView.findViewById(R.id.llRetry);
        recyclerView = rootView.findViewById(R.id.recyclerView);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ServerListBinding inflate(LayoutInflater inflater) {
        // With no parent the root's layout params are not applied, and the cast below requires the
        // layout's root to be a LinearLayout.
        View root = inflater.inflate(R.layout.server_list, null, false);
        return new ServerListBinding((LinearLayout) root);
    }
}
