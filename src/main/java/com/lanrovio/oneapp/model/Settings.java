package com.lanrovio.oneapp.model;

/**
 * One row of a settings-style list (profile, plan, contact us, support grid, card actions, request
 * details), built by hand. action is the row label and also what click handlers compare against;
 * actionInfo is the detail text; actionButton says whether the row offers an action, named by
 * actionButtonName; viewType picks the row layout (for example 1 for a rating or line row, 2 for a
 * footer).
 */
public class Settings {

    private int actionIconResourceId;

    private String action;

    private String actionInfo;

    private boolean actionButton;

    private String actionButtonName;

    private int viewType;

    private int id;

    public Settings(int actionIconResourceId, String action, String actionInfo, boolean actionButton,
                    String actionButtonName, int viewType, int id) {
        this.actionIconResourceId = actionIconResourceId;
        this.action = action;
        this.actionInfo = actionInfo;
        this.actionButton = actionButton;
        this.actionButtonName = actionButtonName;
        this.viewType = viewType;
        this.id = id;
    }

    public int getActionIconResourceId() {
        return actionIconResourceId;
    }

    public String getAction() {
        return action;
    }

    public String getActionInfo() {
        return actionInfo;
    }

    public boolean isActionButton() {
        return actionButton;
    }

    public String getActionButtonName() {
        return actionButtonName;
    }

    public int getViewType() {
        return viewType;
    }
}
