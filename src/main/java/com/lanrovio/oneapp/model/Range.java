package com.lanrovio.oneapp.model;

/**
 * One "from-to" pair of the Red Agent available-state list.
 */
public class Range {

    private int from;

    private int to;

    public Range(int from, int to) {
        this.from = from;
        this.to = to;
    }

    public int getFrom() {
        return from;
    }

    public int getTo() {
        return to;
    }
}
