package com.evvolin.aromame.common;

/**
 * @ClassName: CacheConstants
 * @Description: 缓存时间常量
 */
public interface CacheConstants {

    /**
     * Durations in seconds, so DAY is 3600*24 = 86400 and 2*DAY is 172800.
     */
    int SEC = 1;
    int MIN = 60;
    int HOUR = 3600;
    int DAY = 3600*24;

}
