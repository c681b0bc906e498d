/*
 * Reverse-geocodes a latitude and longitude into a postal code, a first address line or the joined
 * address text. Each public method asks getAddressByLatLng for the single best match and returns
 * null when there is none.
 */
package com.lanrovio.oneapp.util;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

@SuppressWarnings("WeakerAccess")
public class LocationUtil {

  /**
   * Can also return null when an address is found but has no postal code.
   */
  public static String getPostalCodeByLatLng(Context context, double lat, double lng) {
    Address address = getAddressByLatLng(context, lat, lng);
    if (address != null)
      return address.getPostalCode();
    else
      return null;
  }

  public static String getAddressLineByLatLng(Context context, double lat, double lng) {
    Address address = getAddressByLatLng(context, lat, lng);
    if (address == null)
      return null;
    String addressLine = address.getAddressLine(0);
    if (StringUtil.isNullOrEmpty(addressLine))
      return null;
    return addressLine;
  }

  public static String getFullAddressByLatLng(Context context, double lat, double lng) {
    Address address = getAddressByLatLng(context, lat, lng);
    if (address != null) {
      StringBuilder fullAddress = new StringBuilder();
      if (address.getMaxAddressLineIndex() > 0) {
        // getMaxAddressLineIndex() is the index of the last line, so it is included
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
          fullAddress.append(address.getAddressLine(i)).append(" ");
        }
      } else {
        try {
          fullAddress.append(address.getAddressLine(0));
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      return fullAddress.toString();
    } else
      return null;
  }

  private static Address getAddressByLatLng(Context context, double lat, double lng) {
    // Results are in English whatever the device locale is. At most one match is requested. An
    // IOException from the geocoder is printed and turned into null.
    Geocoder geocoder = new Geocoder(context, Locale.ENGLISH);
    try {
      List<Address> addresses = geocoder.getFromLocation(lat, lng, 1);
      if (addresses != null && addresses.size() > 0) {
        return addresses.get(0);
      } else {
        return null;
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
    return null;
  }
}
