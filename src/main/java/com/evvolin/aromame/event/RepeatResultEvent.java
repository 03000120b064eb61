package com.evvolin.aromame.event;

/**
 * repeat is stored as given; null, empty or any format is accepted.
 */
public class RepeatResultEvent {

    public String repeat;

    public RepeatResultEvent(String repeat) {
        this.repeat = repeat;
    }
}
