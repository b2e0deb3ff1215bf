package com.tormenia.saha.model.common.valueobjects;

/**
 * One of the seven sub-horais of a horai: its times as a horai has them, its position (0 to 6) in
 * that horai, and its name.
 */
public class SubHoraiVO extends HoraiVO {

    private int position;
    private HoraiVO horaiVO;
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

    public String getHorai() {
        return horai;
    }

    public void setHorai(String horai) {
        this.horai = horai;
    }
}
