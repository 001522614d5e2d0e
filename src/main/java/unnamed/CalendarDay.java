package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A day of the calendar, backed by a {@link LocalDate}.
 */
public final class CalendarDay implements Parcelable {

  /**
   * The {@link LocalDate} of this day.
   */
  public final LocalDate date;

  /**
   * Creates an instance from the integer representation of year, month and day.
   *
   * @param year  this day's year
   * @param month this day's month
   * @param day   this day's day
   */
  public CalendarDay(int year, int month, int day) {
    // LocalDate.of validates the values, so an invalid date throws.
    date = LocalDate.of(year, month, day);
  }

  public CalendarDay(LocalDate date) {
    this.date = date;
  }

  /**
   * Returns a {@code CalendarDay} for the given date, or null if the date is null.
   */
  public static CalendarDay from(LocalDate date) {
    // A null date returns null rather than a wrapper around null.
    if (date == null) {
      return null;
    }
    return new CalendarDay(date);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof CalendarDay) {
      LocalDate otherDate = ((CalendarDay) o).date;
      return date.equals(otherDate);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Packs the date as year*10000 + month*100 + day, for example 2020-03-05 gives 20200305.
    int result = date.year;
    result = 100 * result + date.month;
    result = 100 * result + date.day;
    return result;
  }

  @Override
  public String toString() {
    return "CalendarDay{" + date.year + "-" + date.month + "-" +
        date.day + "}";
  }

  public static final Creator<CalendarDay> CREATOR = new Creator<CalendarDay>() {
    @Override
    public CalendarDay createFromParcel(Parcel in) {
      // Reads in the same year, month, day order that writeToParcel writes.
      return new CalendarDay(in.readInt(), in.readInt(), in.readInt());
    }

    @Override
    public CalendarDay[] newArray(int size) {
      return new CalendarDay[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(date.year);
    dest.writeInt(date.month);
    dest.writeInt(date.day);
  }
}
