// Stand-in for the MoEngage Android SDK, inbox UI module (marketing service, not served by any
// registry). It lists the messages of the stand-in local store with the app's InboxAdapter.
package com.moengage.inbox.ui.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.moengage.inbox.core.internal.InboxStore;
import com.moengage.inbox.ui.MoEInboxUiHelper;
import com.moengage.inbox.ui.adapter.InboxAdapter;
import com.moengage.inbox.ui.adapter.InboxListAdapter;

/** Lists the store's messages with the InboxAdapter set on MoEInboxUiHelper (none set: an empty list). */
public class InboxFragment extends Fragment {

    private static final String ARG_APP_ID = "appId";

    private InboxListAdapter listAdapter;

    public InboxFragment() {
    }

    public static InboxFragment newInstance(String appId) {
        InboxFragment fragment = new InboxFragment();
        Bundle args = new Bundle();
        args.putString(ARG_APP_ID, appId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        InboxAdapter inboxAdapter = MoEInboxUiHelper.getInstance().getInboxAdapter();
        listAdapter = inboxAdapter == null ? null : new InboxListAdapter(inboxAdapter);
        recyclerView.setAdapter(listAdapter);
        return recyclerView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (listAdapter != null) {
            listAdapter.setMessages(InboxStore.getMessages());
        }
    }

    @Override
    public void onDestroyView() {
        listAdapter = null;
        super.onDestroyView();
    }
}
