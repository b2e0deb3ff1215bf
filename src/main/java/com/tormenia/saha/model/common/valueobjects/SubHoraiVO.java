package com.tormenia.saha.model.common.valueobjects;

import java.util.Date;

/**
 * One of the seven sub-horais of a horai: its position (0 to 6) in that horai, its start and end in
 * seconds of the day, as display strings and as Dates, and its name.
 */
public class SubHoraiVO {

    private int position;
    private HoraiVO horaiVO;
    private int start;
    private int end;
    private String displayStartTime;
    private String displayEndTime;
    private Date startTime;
    private Date endTime;
    private String horai;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setHoraiVO(HoraiVO horaiVO) {
        this.horaiVO = horaiVO;
    }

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

    public String getHorai() {
        return horai;
    }

    public void setHorai(String horai) {
        this.horai = horai;
    }
}
