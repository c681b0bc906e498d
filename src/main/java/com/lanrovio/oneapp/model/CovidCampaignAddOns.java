/*
 * Add-on built from a campaign. It uses the campaign name as the add-on name, the product name as
 * the description and an empty button text, and adds a redeemed flag.
 */
package com.lanrovio.oneapp.model;

public class CovidCampaignAddOns extends AddOns{
    private Campaign campaign;
    private boolean isRedeemed;

    public CovidCampaignAddOns(Campaign campaign, boolean isRedeemed){
        // The campaign must be non-null, because its getters run inside the super call before the
        // field is stored.
        super(campaign.getCampaignName(), campaign.getProductName(), "");

        this.campaign = campaign;
        this.isRedeemed = isRedeemed;
    }

    public Campaign getCampaign() {
        return campaign;
    }

    public boolean isRedeemed() {
        return isRedeemed;
    }

    public void setCampaign(Campaign campaign) {
        this.campaign = campaign;
    }

    public void setRedeemed(boolean redeemed) {
        isRedeemed = redeemed;
    }
}
