/*
 * A plain holder for the parts of one address and its coordinates, all kept as strings; callers
 * fill it through the setters, and in this class only the first address line can be read back.
 */
package com.tormenia.saha.model.common.valueobjects;

/**
 * The parts of a reverse-geocoded address, as CommonUtility.constructAddress fills them.
 */
public class LocationVO {

    private String addressLine1;
    private String addressLine2;
    private String city;
    private String stateOrProvince;
    private String postalCode;
    private String country;
    /**
     * Latitude and longitude are strings like the rest, so callers convert or format numbers
     * themselves before setting them.
     */
    private String latitude;
    private String longitude;

    public String getAddressLine1() {
        return addressLine1;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setStateOrProvince(String stateOrProvince) {
        this.stateOrProvince = stateOrProvince;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
