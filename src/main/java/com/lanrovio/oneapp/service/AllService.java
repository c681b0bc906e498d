/*
 * Holds a GeneralService and a RedAgentService, which stay null until setup creates fresh ones.
 */
package com.lanrovio.oneapp.service;

public class AllService {

    public GeneralService generalService;
    public RedAgentService redAgentService;

    public void setup() {
        generalService = new GeneralService();
        redAgentService = new RedAgentService();
    }
}
