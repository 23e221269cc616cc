/*
 * Callback delivering a city name together with its province and city positions.
 */
package com.evdarex.smartcampus.listener;

public interface OnCityChangeListener {
    void onCityChangeListener(String cityName, int provincePosition, int cityPosition);
}
