package com.gartanor.b2bshop.app.main.model;

/**
 * One sort option of the search screen; state 0 is unsorted, 1 and -1 the two sort directions.
 */
public class SearchTopSortBean {

    private String name;
    /**
     * An int field starts at 0, so a new option is unsorted until setState is called.
     */
    private int state;

    public SearchTopSortBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
