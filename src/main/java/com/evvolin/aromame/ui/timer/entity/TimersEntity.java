/*
 * Carries the reply that lists a device's timers: a message, a code and a list of entries. Each
 * entry has an id, the device's iotId, a daily window from startTime to endTime, spray and
 * interval durations, the weekdays it repeats on, and an enabled flag. Every field is read-only
 * here.
 */
package com.evvolin.aromame.ui.timer.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Timer list reply: data holds every timer of one device.
 */
public class TimersEntity {

    private String msg;
    private int code;
    private List<DataEntity> data;

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * Times are "HH:mm"; repeatList holds 7 flags, Monday first; repeatDay is its label.
     */
    public static class DataEntity {

        private String id;
        private String iotId;
        private String startTime;
        private String endTime;
        private int sprayTime;
        private int intervalTime;
        private String repeatDay;
        /**
         * The day is given by the index: index 0 is Monday and index 6 is Sunday.
         */
        private ArrayList<Integer> repeatList;
        private boolean enabled;

        public String getId() {
            return id;
        }

        public String getIotId() {
            return iotId;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getSprayTime() {
            return sprayTime;
        }

        public int getIntervalTime() {
            return intervalTime;
        }

        public String getRepeatDay() {
            return repeatDay;
        }

        public ArrayList<Integer> getRepeatList() {
            return repeatList;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }
}
