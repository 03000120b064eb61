/*
 * Message object linking a pay source key to the order it concerns.
 */
package com.evvolin.aromame.event;

/**
 * Pairs a WXPAY_SOURCE_* key with an order id.
 */
public class WXPaySourceEvent {

    public static final String WXPAY_SOURCE_CONFIRM = "wxpay_source_confirm";
    public static final String WXPAY_SOURCE_ORDER = "wxpay_source_order";

    public String type;
    /**
     * Kept alongside type; both are public, mutable and stored without any check.
     */
    public String orderId;

    public WXPaySourceEvent(String type, String orderId) {
        this.type = type;
        this.orderId = orderId;
    }
}
