/*
 * Current and Daily read the same kinds of readings with different Java types. Current keeps them
 * as strings, while Daily uses Double, int and a nested Temp. Only the wind keys need annotations
 * to map their snake_case names, and the rest match by field name. Weather is shared by both and
 * keeps only the description.
 */
package com.tsengvn.pcs.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * OpenWeatherMap "onecall" reply: current conditions and daily forecast.
 */
public class ForecastRes {

    private Current current;
    private List<Daily> daily;

    public Current getCurrent() {
        return current;
    }

    public List<Daily> getDaily() {
        return daily;
    }

    public static class Current {

        /**
         * If the reply gives a number here, Gson keeps its text, so callers parse it before any
         * arithmetic.
         */
        private String temp;
        private String humidity;
        @SerializedName("wind_speed")
        private String windSpeed;
        @SerializedName("wind_deg")
        private String windDeg;
        private List<Weather> weather;

        public String getTemp() {
            return temp;
        }

        public String getHumidity() {
            return humidity;
        }

        public String getWindSpeed() {
            return windSpeed;
        }

        public String getWindDeg() {
            return windDeg;
        }

        public List<Weather> getWeather() {
            return weather;
        }
    }

    public static class Daily {

        private Temp temp;
        /**
         * This is a primitive int, so an absent key reads as 0, and Gson fails on a fractional
         * value here.
         */
        private int humidity;
        @SerializedName("wind_speed")
        private Double windSpeed;
        @SerializedName("wind_deg")
        private Double windDeg;
        private List<Weather> weather;

        public Temp getTemp() {
            return temp;
        }

        public int getHumidity() {
            return humidity;
        }

        public Double getWindSpeed() {
            return windSpeed;
        }

        public Double getWindDeg() {
            return windDeg;
        }

        public List<Weather> getWeather() {
            return weather;
        }
    }

    public static class Temp {

        /**
         * Both bounds are boxed and stay null if the reply leaves them out.
         */
        private Double min;
        private Double max;

        public Double getMin() {
            return min;
        }

        public Double getMax() {
            return max;
        }
    }

    public static class Weather {

        private String description;

        public String getDescription() {
            return description;
        }
    }
}
