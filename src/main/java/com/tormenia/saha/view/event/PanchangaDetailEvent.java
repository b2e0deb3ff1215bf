package com.tormenia.saha.view.event;

/**
 * Carries the panchanga server's answer, null when the server answered with an error status.
 */
public class PanchangaDetailEvent {

    private final String panchangaDetails;

    public PanchangaDetailEvent(String panchangaDetails) {
        this.panchangaDetails = panchangaDetails;
    }

    public String getPanchangaDetails() {
        return panchangaDetails;
    }
}
