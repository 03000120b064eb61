package com.evvolin.aromame.common;

/**
 * @ClassName: CacheConstants
 * @Description: 缓存时间常量
 */
public interface CacheConstants {

    /**
     * Durations in seconds.
     */
    int SEC = 1;
    int MIN = 60;
    int HOUR = 3600;
    int DAY = 3600*24;

}
