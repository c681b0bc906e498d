// Stand-in for the MoEngage Android SDK, cards module (marketing service, not served by any
// registry). Cards live only in an in-memory local store, empty unless a test adds one.
package com.moengage.cards.core.internal;

import com.moengage.cards.core.model.Card;

import java.util.ArrayList;
import java.util.List;

/** The local store of cards, newest added first. */
public final class CardStore {

    private static final List<Card> CARDS = new ArrayList<>();

    private CardStore() {
    }

    /** For tests: adds a card. */
    public static synchronized void add(Card card) {
        CARDS.add(0, card);
    }

    /** For tests: removes every card. */
    public static synchronized void clear() {
        CARDS.clear();
    }

    public static synchronized List<Card> getCards() {
        return new ArrayList<>(CARDS);
    }

    public static synchronized long getUnClickedCount() {
        long count = 0;
        for (Card card : CARDS) {
            if (!card.isClicked()) {
                count++;
            }
        }
        return count;
    }

    public static synchronized void markClicked(Card card) {
        card.setClicked(true);
    }
}
