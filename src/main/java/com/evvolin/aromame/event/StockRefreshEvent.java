package com.evvolin.aromame.event;

/**
 * number is stored as given; zero or negative values are not rejected.
 */
public class StockRefreshEvent {

    public int number;

    public StockRefreshEvent(int number) {
        this.number = number;
    }
}
