// Stand-in for the MoEngage Android SDK, inbox UI module (marketing service, not served by any
// registry). It lists the messages of the stand-in local store with the app's InboxAdapter.
package com.moengage.inbox.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder extends RecyclerView.ViewHolder {

    public ViewHolder(View itemView) {
        super(itemView);
    }
}
