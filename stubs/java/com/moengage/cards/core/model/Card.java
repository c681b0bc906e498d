// Stand-in for the MoEngage Android SDK, cards module (marketing service, not served by any
// registry). Cards live only in an in-memory local store, empty unless a test adds one.
package com.moengage.cards.core.model;

import com.moengage.cards.core.model.action.NavigationAction;

public class Card {

    private final String cardId;
    private final String title;
    private final String message;
    private final NavigationAction navigationAction;
    private volatile boolean clicked;

    /** @param navigationAction what a tap on the card does; may be null */
    public Card(String cardId, String title, String message, NavigationAction navigationAction) {
        this.cardId = cardId;
        this.title = title;
        this.message = message;
        this.navigationAction = navigationAction;
    }

    public String getCardId() {
        return cardId;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public NavigationAction getNavigationAction() {
        return navigationAction;
    }

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }
}
