/*
 * Carries a single repeat string, stored unchanged by the constructor.
 */
package com.evvolin.aromame.event;

public class RepeatResultEvent {

    public String repeat;

    public RepeatResultEvent(String repeat) {
        this.repeat = repeat;
    }
}
