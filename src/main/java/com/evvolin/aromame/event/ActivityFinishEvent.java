/*
 * Message object whose type string tells a receiver which finish action applies.
 */
package com.evvolin.aromame.event;

/**
 * Carries one of the FINISH_ACTION_* keys below.
 */
public class ActivityFinishEvent {

    public static final String FINISH_ACTION_CONFIRM = "finish_action_confirm";
    public static final String FINISH_ACTION_ORDER = "finish_action_order";

    /**
     * Public and mutable; any string, null included, is stored without checking it against the two
     * keys.
     */
    public String type;

    public ActivityFinishEvent(String type) {
        this.type = type;
    }
}
