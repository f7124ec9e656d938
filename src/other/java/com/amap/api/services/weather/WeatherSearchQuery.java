/*
 * Holds a city and a query type for a weather search; the no-argument constructor leaves city null
 * and type at 1, the WEATHER_TYPE_LIVE value.
 */
package com.amap.api.services.weather;

import com.amap.api.services.internal.ErrorReporter;

public class WeatherSearchQuery implements Cloneable {
   public static final int WEATHER_TYPE_LIVE = 1;
   public static final int WEATHER_TYPE_FORECAST = 2;
   private String city;
   private int type = 1;

   public WeatherSearchQuery(String city, int type) {
      this.city = city;
      this.type = type;
   }

   public WeatherSearchQuery() {
   }

   public String getCity() {
      return this.city;
   }

   public int getType() {
      return this.type;
   }

   /**
    * The copy is built from city and type through the constructor. super.clone runs only for its
    * check, and a CloneNotSupportedException is reported and then ignored.
    */
   public WeatherSearchQuery clone() {
      try {
         super.clone();
      } catch (CloneNotSupportedException e) {
         ErrorReporter.reportException(e, "WeatherSearchQuery", "clone");
      }

      return new WeatherSearchQuery(this.city, this.type);
   }
}
