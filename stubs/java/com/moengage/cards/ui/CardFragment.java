// Stand-in for the MoEngage Android SDK, cards module (marketing service, not served by any
// registry). Cards live only in an in-memory local store, empty unless a test adds one.
package com.moengage.cards.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.moengage.cards.core.internal.CardStore;
import com.moengage.cards.core.model.Card;
import com.moengage.cards.ui.listener.OnCardClickListener;
import com.moengage.cards.ui.model.ClickData;

import java.util.ArrayList;
import java.util.List;

/** Lists the store's cards (title and message); a tap marks the card clicked and calls the app's listener. */
public class CardFragment extends Fragment {

    private static final String ARG_APP_ID = "appId";

    private CardListAdapter listAdapter;

    public CardFragment() {
    }

    public static CardFragment newInstance(String appId) {
        CardFragment fragment = new CardFragment();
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
        listAdapter = new CardListAdapter();
        recyclerView.setAdapter(listAdapter);
        return recyclerView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (listAdapter != null) {
            listAdapter.setCards(CardStore.getCards());
        }
    }

    @Override
    public void onDestroyView() {
        listAdapter = null;
        super.onDestroyView();
    }

    private static final class CardViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView message;

        CardViewHolder(LinearLayout root, TextView title, TextView message) {
            super(root);
            this.title = title;
            this.message = message;
        }
    }

    private static final class CardListAdapter extends RecyclerView.Adapter<CardViewHolder> {
        private List<Card> cards = new ArrayList<>();

        void setCards(List<Card> cards) {
            this.cards = new ArrayList<>(cards);
            notifyDataSetChanged();
        }

        @Override
        public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                    context.getResources().getDisplayMetrics());
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(padding, padding, padding, padding);
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView title = new TextView(context);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            TextView message = new TextView(context);
            root.addView(title);
            root.addView(message);
            return new CardViewHolder(root, title, message);
        }

        @Override
        public void onBindViewHolder(CardViewHolder holder, int position) {
            final Card card = cards.get(position);
            holder.title.setText(card.getTitle());
            holder.message.setText(card.getMessage());
            holder.itemView.setAlpha(card.isClicked() ? 0.6f : 1f);
            holder.itemView.setOnClickListener(v -> {
                CardStore.markClicked(card);
                v.setAlpha(0.6f);
                OnCardClickListener listener = MoECardUiHelper.getClickListener();
                if (listener != null) {
                    listener.onCardClick(new ClickData(card.getNavigationAction()));
                }
            });
        }

        @Override
        public int getItemCount() {
            return cards.size();
        }
    }
}
