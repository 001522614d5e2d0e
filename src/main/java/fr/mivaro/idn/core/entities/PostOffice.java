/*
 * Models one post office built from raw strings and derives its distance to the user and its
 * opening state. Each weekday's hours string is split into TimeRange slots by parseOpeningSlots
 * and wrapped in an OpeningDay. getOpeningStatus rebuilds that list through initOpeningDays, picks
 * today's entry and asks each slot for its live status. computeDistance stores a truncated meter
 * value that compareTo sorts on and getDistanceText formats, so it must run before either means
 * anything.
 */
package fr.mivaro.idn.core.entities;

import android.annotation.SuppressLint;

import com.google.android.gms.maps.model.LatLng;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import unnamed.ErrorFactory;

public final class PostOffice implements Comparable {
   public String address;
   public String city;
   public String departement;
   public String hoursFriday;
   public String hoursMonday;
   public String hoursSaturday;
   public String hoursSunday;
   public String hoursThursday;
   public String hoursTuesday;
   public String hoursWednesday;
   public int id;
   public String latitude;
   public String longitude;
   public String name;
   /**
    * Holds seven days, Monday at index 0 through Sunday at index 6; null until initOpeningDays
    * runs, and getTodayOpeningDay throws without it.
    */
   public List<PostOffice.OpeningDay> openingDays;
   public String regate;
   public String zipCode;
   /**
    * Whole meters, 0 until computeDistance runs; getDistanceText shows nothing for 0.
    */
   private int distance;
   public boolean enabled;

   public PostOffice(String regate, String name, String address, String zipCode, String city, String departement, String hoursMonday, String hoursTuesday, String hoursWednesday, String hoursThursday, String hoursFriday, String hoursSaturday, String hoursSunday, String latitude, String longitude, boolean enabled, int id) {
      this.regate = regate;
      this.name = name;
      this.address = address;
      this.zipCode = zipCode;
      this.city = city;
      this.departement = departement;
      this.hoursMonday = hoursMonday;
      this.hoursTuesday = hoursTuesday;
      this.hoursWednesday = hoursWednesday;
      this.hoursThursday = hoursThursday;
      this.hoursFriday = hoursFriday;
      this.hoursSaturday = hoursSaturday;
      this.hoursSunday = hoursSunday;
      this.latitude = latitude;
      this.longitude = longitude;
      this.enabled = enabled;
      this.id = id;
   }

   /**
    * Exact, case-sensitive match on the sentinel text; a null hours string throws.
    */
   public static boolean isUnavailableHours(String hours) {
      return hours.equals("Horaires non disponibles");
   }

   @Override
   public final int compareTo(Object o) {
      PostOffice other = (PostOffice) o;
      // Sorts nearest first. The subtraction cannot overflow: computeDistance yields at most half
      // the Earth's circumference, about 20,015,000 m, far below Integer.MAX_VALUE.
      return this.distance - other.distance;
   }

   // Haversine distance in meters between the given position and this office
   public final void computeDistance(LatLng currentPosition) {
      LatLng officePosition = this.getLatLng();
      double lat1 = Math.toRadians(currentPosition.latitude);
      double lon1 = Math.toRadians(currentPosition.longitude);
      double lat2 = Math.toRadians(officePosition.latitude);
      double lon2 = Math.toRadians(officePosition.longitude);
      double sinHalfLat = Math.sin((lat1 - lat2) / (double)2);
      double sinHalfLon = Math.sin((lon1 - lon2) / (double)2);
      // Haversine formula with mean radius R = 6,371,009 m: d = 2R·asin(sqrt(sinHalfLat² + cos
      // lat1·cos lat2·sinHalfLon²)). Two points one degree of latitude apart on the same meridian
      // give R·π/180, about 111,195 m.
      double meters = Math.asin(Math.sqrt(Math.cos(lat2) * (Math.cos(lat1) * (sinHalfLon * sinHalfLon)) + sinHalfLat * sinHalfLat)) * (double)2 * 6.371009E6;
      // The cast truncates, so 999.9 m is stored as 999.
      this.distance = (int)meters;
   }

   public final String getDistanceText() {
      // A computed distance below one meter also truncates to 0 and shows as empty.
      if (this.distance == 0) {
         return "";
      } else if (this.distance > 1000) {
         return String.format(Locale.getDefault(), "%.2fkm", (double)this.distance / 1000);
      } else {
         return String.format(Locale.getDefault(), "%dm", this.distance);
      }
   }

   /**
    * Reads the device's current weekday from the default calendar; openingDays must already hold
    * all seven entries.
    */
   public final PostOffice.OpeningDay getTodayOpeningDay() {
      // Monday maps to index 0 and Sunday falls to the default index 6.
      switch (Calendar.getInstance().get(Calendar.DAY_OF_WEEK)) {
         case Calendar.MONDAY:
            return this.openingDays.get(0);
         case Calendar.TUESDAY:
            return this.openingDays.get(1);
         case Calendar.WEDNESDAY:
            return this.openingDays.get(2);
         case Calendar.THURSDAY:
            return this.openingDays.get(3);
         case Calendar.FRIDAY:
            return this.openingDays.get(4);
         case Calendar.SATURDAY:
            return this.openingDays.get(5);
         default:
            return this.openingDays.get(6);
      }
   }

   public final PostOffice.OpeningStatus getOpeningStatus() {
      this.initOpeningDays();
      PostOffice.OpeningDay today = this.getTodayOpeningDay();
      // The first slot that is open or about to close decides; a day with no such slot falls
      // through.
      for (PostOffice.TimeRange range : today.openingHours) {
         if (range.getCurrentStatus() != PostOffice.OpeningStatus.CLOSED) {
            return range.getCurrentStatus();
         }
      }

      // An unavailable day parses to no slots, because the sentinel text holds no "-", so it
      // reaches this line and reports UNAVAILABLE rather than CLOSED.
      return today.isNotAvailable ? PostOffice.OpeningStatus.UNAVAILABLE : PostOffice.OpeningStatus.CLOSED;
   }

   public final void initOpeningDays() {
      // Replaces any earlier list; the add order must match the indexes used by
      // getTodayOpeningDay.
      this.openingDays = new ArrayList<>();
      this.openingDays.add(new PostOffice.OpeningDay(PostOffice.Weekday.MONDAY, parseOpeningSlots(this.hoursMonday), isUnavailableHours(this.hoursMonday)));
      this.openingDays.add(new PostOffice.OpeningDay(PostOffice.Weekday.TUESDAY, parseOpeningSlots(this.hoursTuesday), isUnavailableHours(this.hoursTuesday)));
      this.openingDays.add(new PostOffice.OpeningDay(PostOffice.Weekday.WEDNESDAY, parseOpeningSlots(this.hoursWednesday), isUnavailableHours(this.hoursWednesday)));
      this.openingDays.add(new PostOffice.OpeningDay(PostOffice.Weekday.THURSDAY, parseOpeningSlots(this.hoursThursday), isUnavailableHours(this.hoursThursday)));
      this.openingDays.add(new PostOffice.OpeningDay(PostOffice.Weekday.FRIDAY, parseOpeningSlots(this.hoursFriday), isUnavailableHours(this.hoursFriday)));
      this.openingDays.add(new PostOffice.OpeningDay(PostOffice.Weekday.SATURDAY, parseOpeningSlots(this.hoursSaturday), isUnavailableHours(this.hoursSaturday)));
      this.openingDays.add(new PostOffice.OpeningDay(PostOffice.Weekday.SUNDAY, parseOpeningSlots(this.hoursSunday), isUnavailableHours(this.hoursSunday)));
   }

   public final String getFullAddress() {
      return ErrorFactory.normalize(this.address + ", " + this.zipCode + ' ' + this.city);
   }

   public final LatLng getLatLng() {
      // Both strings must parse as decimal degrees, otherwise parseDouble throws.
      return new LatLng(Double.parseDouble(this.latitude), Double.parseDouble(this.longitude));
   }

   @SuppressLint({"SimpleDateFormat"})
   public static String formatTime(String time) {
      SimpleDateFormat formatHHmm = new SimpleDateFormat("HH:mm");
      SimpleDateFormat formatHh = new SimpleDateFormat("H'h'");
      SimpleDateFormat formatHmm = new SimpleDateFormat("H'h'mm");
      try {
         // Parses from the start of the string. Input that does not match "HH:mm" throws, is
         // caught below, and the original text is returned unchanged.
         Date date = formatHHmm.parse(time);
         Objects.requireNonNull(date);
         Calendar cal = Calendar.getInstance();
         cal.setTime(date);
         // "09:00" becomes "9h" and "09:30" becomes "9h30".
         if (cal.get(Calendar.MINUTE) > 0) {
            return formatHmm.format(date);
         }

         time = formatHh.format(date);
      } catch (Exception e) {
      }

      return time;
   }

   /**
    * Splits on "," into slots and each slot on "-" into opening and closing text, so
    * "09:00-12:00,14:00-17:00" yields two ranges. Extra "-" parts are ignored. A slot without "-"
    * throws inside the try and is skipped, so an empty string yields an empty list.
    */
   public static ArrayList parseOpeningSlots(String hours) {
      ArrayList result = new ArrayList<>();
      String[] timeSlots = hours.split(",");
      int index = 0;

      for(int count = timeSlots.length; index < count; ++index) {
         String timeSlot = timeSlots[index];

         try {
            result.add(new PostOffice.TimeRange(timeSlot.split("-")[0], timeSlot.split("-")[1]));
         } catch (Exception e) {
         }
      }

      return result;
   }

   /**
    * One weekday's slots, plus whether its source text was the unavailable sentinel.
    */
   public static final class OpeningDay {
      public PostOffice.Weekday name;
      public List<PostOffice.TimeRange> openingHours;
      public boolean isNotAvailable;

      public OpeningDay(PostOffice.Weekday name, List<PostOffice.TimeRange> openingHours, boolean isNotAvailable) {
         this.name = name;
         this.openingHours = openingHours;
         this.isNotAvailable = isNotAvailable;
      }

      /**
       * The unavailable flag wins over slots, and no slots means "Fermé". Only the first two slots
       * are shown: "09:00-12:00,14:00-17:30" displays as "9h - 12h / 14h - 17h30".
       */
      public final String getDisplayHours() {
         String hours;
         if (this.isNotAvailable) {
            hours = "Horaires non disponibles";
         } else if (this.openingHours.size() == 0) {
            hours = "Fermé";
         } else if (this.openingHours.size() > 1) {
            hours = this.openingHours.get(0).getHoursRange() + " / " + this.openingHours.get(1).getHoursRange();
         } else {
            hours = this.openingHours.get(0).getHoursRange();
         }

         return hours;
      }
   }

   public static enum Weekday {
      MONDAY("Lundi"),
      TUESDAY("Mardi"),
      WEDNESDAY("Mercredi"),
      THURSDAY("Jeudi"),
      FRIDAY("Vendredi"),
      SATURDAY("Samedi"),
      SUNDAY("Dimanche");

      public String value;

      private Weekday(String value) {
         this.value = value;
      }
   }

   public static enum OpeningStatus {
      OPEN("Ouvert"),
      CLOSED("Fermé"),
      UNAVAILABLE(""),
      SOON_CLOSED("Bientôt fermé");

      public String value;

      private OpeningStatus(String value) {
         this.value = value;
      }

      public String getValue() {
         return this.value;
      }
   }

   public static final class TimeRange {
      String closingTime;
      String openingTime;

      public TimeRange(String openingTime, String closingTime) {
         this.openingTime = openingTime;
         this.closingTime = closingTime;
      }

      @SuppressLint({"SimpleDateFormat"})
      public static Date parseTime(String time) {
         try {
            return new SimpleDateFormat("HH:mm").parse(time);
         } catch (ParseException e) {
            return new Date();
         }
      }

      public final String getHoursRange() {
         if (this.openingTime == null || this.closingTime == null) {
            return PostOffice.OpeningStatus.CLOSED.value;
         } else {
            return this.getOpeningTimeText() + " - " + this.getClosingTimeText();
         }
      }

      public final PostOffice.OpeningStatus getCurrentStatus() {
         Calendar cal = Calendar.getInstance();
         // Rebuilt from hour and minute, for example "9:5" for 09:05, so now shares the epoch day
         // with the parsed bounds and seconds are dropped.
         Date currentDate = parseTime(cal.get(Calendar.HOUR_OF_DAY) + ":" + cal.get(Calendar.MINUTE));
         cal.setTime(currentDate);
         Date openingDate = parseTime(this.openingTime);
         Date closingDate = parseTime(this.closingTime);
         // Both bounds are exclusive: at exactly 09:00, with opening "09:00", the slot reports
         // CLOSED.
         if (currentDate.after(openingDate) && currentDate.before(closingDate)) {
            // Less than 3,600,000 ms (one hour) before closing counts as SOON_CLOSED: with closing
            // "17:00", 16:15 gives SOON_CLOSED and 15:59 gives OPEN.
            return closingDate.getTime() - currentDate.getTime() < (long)3600000 ? PostOffice.OpeningStatus.SOON_CLOSED : PostOffice.OpeningStatus.OPEN;
         } else {
            return PostOffice.OpeningStatus.CLOSED;
         }
      }

      public final String getClosingTimeText() {
         return PostOffice.formatTime(this.closingTime);
      }

      public final String getOpeningTimeText() {
         return PostOffice.formatTime(this.openingTime);
      }
   }
}
