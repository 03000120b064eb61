/*
 * Carries one int number, stored as given and publicly mutable.
 */
package com.evvolin.aromame.event;

public class StockRefreshEvent {

    public int number;

    public StockRefreshEvent(int number) {
        this.number = number;
    }
}
