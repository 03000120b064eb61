package com.evvolin.aromame.event;

/**
 * index is stored as given; no range check is done here.
 */
public class FragmentSelectEvent {

    public int index;

    public FragmentSelectEvent(int index) {
        this.index = index;
    }
}
