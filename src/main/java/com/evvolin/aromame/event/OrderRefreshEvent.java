/*
 * Message object telling a receiver which order action happened, through its type string.
 */
package com.evvolin.aromame.event;

/**
 * type holds one of the ORDER_ACTION_* keys below.
 */
public class OrderRefreshEvent {

    public static final String ORDER_ACTION_PAYMENT = "order_action_payment";
    public static final String ORDER_ACTION_CONFIRM = "order_action_confirm";
    public static final String ORDER_ACTION_CANCEL = "order_action_cancel";
    public static final String ORDER_ACTION_DELETE = "order_action_delete";
    public static final String ORDER_ACTION_REFUND = "order_action_refund";

    /**
     * The constructor stores any string, null included, without checking it against these five
     * keys, and the field stays publicly mutable.
     */
    public String type;

    public OrderRefreshEvent(String type) {
        this.type = type;
    }
}
