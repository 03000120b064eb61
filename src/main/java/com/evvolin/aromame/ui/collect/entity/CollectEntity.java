package com.evvolin.aromame.ui.collect.entity;

import com.evvolin.aromame.ui.market.entity.MarketEntity;

/**
 * Reply of the collection list: one page of collected goods and the total count, each goods with
 * the same fields as in the market list.
 */
public class CollectEntity extends MarketEntity {
}
