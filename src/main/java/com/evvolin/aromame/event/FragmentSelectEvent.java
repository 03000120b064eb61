/*
 * Holds one int index, set by the constructor and publicly mutable.
 */
package com.evvolin.aromame.event;

public class FragmentSelectEvent {

    public int index;

    public FragmentSelectEvent(int index) {
        this.index = index;
    }
}
