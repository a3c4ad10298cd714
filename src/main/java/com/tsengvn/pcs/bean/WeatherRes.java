/*
 * Reads the temperature text from main and the condition names from the weather list. No key needs
 * an annotation, because every field name matches its JSON key.
 */
package com.tsengvn.pcs.bean;


import java.util.List;

/**
 * OpenWeatherMap "weather" reply: temperature and condition.
 */
public class WeatherRes {

    private Main main;
    private List<Weather> weather;

    public Main getMain() {
        return main;
    }

    public List<Weather> getWeather() {
        return weather;
    }

    public static class Main {

        private String temp;

        public String getTemp() {
            return temp;
        }
    }

    public static class Weather {

        private String main;

        public String getMain() {
            return main;
        }
    }
}
