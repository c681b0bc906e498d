/*
 * Holds one selectable item of a RedProduct, filled by Gson from keys prefixed Item: its title,
 * price and button label, plus its success, failure, confirmation and subscribed messages. Besides
 * the server data, it keeps a local isSelected flag that callers change through setSelected. No
 * method derives or checks a value, since each accessor reads or writes exactly one field.
 */
package com.lanrovio.oneapp.model;

import com.google.gson.annotations.SerializedName;

public class RedProductItem {
    /**
     * Not annotated and not transient, so Gson maps it by field name when reading and includes it
     * when this object is serialized. It starts false for every deserialized item unless the JSON
     * carries a matching key.
     */
    private boolean isSelected;

    @SerializedName("ItemName")
    private String itemName;

    @SerializedName("ItemType")
    private String itemType;

    @SerializedName("ItemTitle")
    private String itemTitle;

    @SerializedName("ItemDesc")
    private String itemDesc;

    @SerializedName("ItemNote")
    private String itemNote;

    /**
     * The price stays a String, so any currency text is kept verbatim, and nothing here parses it
     * as a number.
     */
    @SerializedName("ItemPrice")
    private String itemPrice;

    @SerializedName("ItemButton")
    private String itemButton;

    @SerializedName("ItemSuccessMessage")
    private String itemSuccessMessage;

    @SerializedName("ItemFailureMessage")
    private String itemFailureMessage;

    @SerializedName("ItemConfirmationMessage")
    private String itemConfirmationMessage;

    @SerializedName("ItemSubscribedMessage")
    private String itemSubscribedMessage;

    /**
     * An int, unlike RedProduct's string status. Gson accepts a JSON number or a numeric string,
     * throws JsonSyntaxException for any other text, and leaves 0 when the key is absent.
     */
    @SerializedName("ItemSubscriptionStatus")
    private int itemSubscriptionStatus;

    public String getItemButton() {
        return itemButton;
    }

    public String getItemConfirmationMessage() {
        return itemConfirmationMessage;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public String getItemFailureMessage() {
        return itemFailureMessage;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemNote() {
        return itemNote;
    }

    public String getItemPrice() {
        return itemPrice;
    }

    public String getItemSubscribedMessage() {
        return itemSubscribedMessage;
    }

    public int getItemSubscriptionStatus() {
        return itemSubscriptionStatus;
    }

    public String getItemSuccessMessage() {
        return itemSuccessMessage;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public String getItemType() {
        return itemType;
    }

    /**
     * The getter is isSelected() and the setter is setSelected(), both named after the field
     * without its prefix, and these two methods are the only code that touches the flag.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setItemButton(String itemButton) {
        this.itemButton = itemButton;
    }

    public void setItemConfirmationMessage(String itemConfirmationMessage) {
        this.itemConfirmationMessage = itemConfirmationMessage;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public void setItemFailureMessage(String itemFailureMessage) {
        this.itemFailureMessage = itemFailureMessage;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemNote(String itemNote) {
        this.itemNote = itemNote;
    }

    public void setItemPrice(String itemPrice) {
        this.itemPrice = itemPrice;
    }

    public void setItemSubscribedMessage(String itemSubscribedMessage) {
        this.itemSubscribedMessage = itemSubscribedMessage;
    }

    public void setItemSubscriptionStatus(int itemSubscriptionStatus) {
        this.itemSubscriptionStatus = itemSubscriptionStatus;
    }

    public void setItemSuccessMessage(String itemSuccessMessage) {
        this.itemSuccessMessage = itemSuccessMessage;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
