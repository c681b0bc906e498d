package com.lanrovio.oneapp.model;

/**
 * A place picked in SearchPlaceByKeywordActivity: the place id and full text from autocomplete,
 * then the name and coordinates from the place details. It is returned to the map as Gson JSON
 * under "place".
 */
public class PlaceSearch {

    private String placeId;

    private String placeName;

    private String placeAddress;

    private double latitude;

    private double longitude;

    public String getPlaceId() {
        return placeId;
    }

    public String getPlaceName() {
        return placeName;
    }

    public String getPlaceAddress() {
        return placeAddress;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public void setPlaceAddress(String placeAddress) {
        this.placeAddress = placeAddress;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
