package com.tormenia.saha.model.common.valueobjects;

import java.io.Serializable;
import java.util.Date;

/**
 * One horai of a day: its start and end in seconds of the day, as display strings and as Dates.
 * Serializable, so that a list of them travels as an Intent extra.
 */
public class HoraiVO implements Serializable {

    private int start;
    private int end;
    private String displayStartTime;
    private String displayEndTime;
    private Date startTime;
    private Date endTime;

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public String getDisplayStartTime() {
        return displayStartTime;
    }

    public void setDisplayStartTime(String displayStartTime) {
        this.displayStartTime = displayStartTime;
    }

    public String getDisplayEndTime() {
        return displayEndTime;
    }

    public void setDisplayEndTime(String displayEndTime) {
        this.displayEndTime = displayEndTime;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }
}
