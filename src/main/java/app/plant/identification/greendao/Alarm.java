/*
 * Serializable alarm entity stored by AlarmDao, holding a packed yyyyMMdd date and a time of day
 * in milliseconds. Getters unpack the parts from these ints and setters pack them back, while
 * compareDate and compareTime return a signed difference. getNextDay works out the next firing
 * date from the repeat string of weekday digits, and isThisDate checks one day by the same rule.
 */
package app.plant.identification.greendao;

import helper.PrefsHelper;

import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

import java.io.Serializable;

public class Alarm implements Serializable {
    private static final long serialVersionUID = 1;
    // date is encoded as yyyyMMdd, time as milliseconds since midnight
    private int date;
    private long delay;
    private boolean isOpen;
    private Long id;
    private String name;
    private String note;
    private String repeat;
    private String ringName;
    private String ringPath;
    private int time;
    private int type;
    private int week;
    public static final int TYPE_USER = 0;

    public Alarm() {
    }

    public Alarm(Long id, String name, String repeat, long delay, boolean isOpen, int date, int time, int week, String ringPath, String ringName, String note, int type) {
        this.id = id;
        this.name = name;
        this.repeat = repeat;
        this.delay = delay;
        this.isOpen = isOpen;
        this.date = date;
        this.time = time;
        this.week = week;
        this.ringPath = ringPath;
        this.ringName = ringName;
        this.note = note;
        this.type = type;
    }

    public int compareDate(int year, int month, int day) {
        // The result is positive when the alarm's date is later than the given one, zero when
        // equal and negative when earlier.
        return this.date - ((year * 10000) + (month * 100) + day);
    }

    public int compareTime(int hour, int minute) {
        // Difference in milliseconds: an alarm at 7:30 (27,000,000) compared with 7:00 gives
        // 27,000,000 - 25,200,000 = 1,800,000.
        return this.time - ((minute * 60) + (hour * 3600)) * 1000;
    }

    public int getDate() {
        return this.date;
    }

    public int getDay() {
        return this.date % 100;
    }

    public long getDelay() {
        return this.delay;
    }

    public int getHour() {
        return this.time / 60 / 60 / 1000;
    }

    public Spanned getHtmlNote() {
        if (TextUtils.isEmpty(this.note)) {
            return new SpannableString("");
        }
        try {
            // Any parse failure is printed and yields empty text, the same as an empty note.
            return Html.fromHtml(this.note, 63);
        } catch (Exception e) {
            e.printStackTrace();
            return new SpannableString("");
        }
    }

    public Long getId() {
        return this.id;
    }

    public boolean getIsOpen() {
        return this.isOpen;
    }

    public int getMinute() {
        // Seconds within the hour divided by 60: 27,000,000 ms gives 27,000 s, then 27,000 % 3600
        // = 1,800, then 30.
        return (this.time / 1000) % 3600 / 60;
    }

    public int getMonth() {
        return (this.date % 10000) / 100;
    }

    public String getName() {
        return this.name;
    }

    // Returns the next date (yyyyMMdd) this alarm fires on, or -1 if none
    public int getNextDay(int today, int weekday, int currentTime, int daysInMonth) {
        int day;
        int year;
        // Without a repeat string the alarm fires only on its stored date: a past date gives -1,
        // and today counts only while its time is still strictly ahead of currentTime.
        if (TextUtils.isEmpty(this.repeat)) {
            int alarmDate = this.date;
            if (alarmDate < today) {
                return -1;
            }
            return (alarmDate != today || this.time > currentTime) ? alarmDate : -1;
        }
        int todayDay = today % 100;
        int month = (today / 100) % 100;
        int todayYear = today / 10000;
        // repeat is matched by substring, so its weekday digits 1 to 7 may come in any order or
        // with separators; today qualifies only if the alarm time has not passed.
        if (this.repeat.contains(String.valueOf(weekday)) && this.time > currentTime) {
            return today;
        }
        for (int offset = 1; offset <= 7; offset++) {
            // Wraps weekday + offset into 1..7: weekday 6 with offset 3 gives (9 - 1) % 7 + 1 = 2.
            // Offset 7 reaches the same weekday next week, so an alarm whose time has passed today
            // still finds a day, and the first match is the nearest.
            if (this.repeat.contains(String.valueOf(((weekday + offset) - 1) % 7 + 1))) {
                int nextDay = todayDay + offset;
                if (nextDay > daysInMonth) {
                    // Rolls into the next month: day 29 plus 3 in a 30-day month gives 32 % 30 = 2
                    // and month + 1, with month 13 becoming 1 in the next year.
                    day = nextDay % daysInMonth;
                    month = month + 1;
                    if (month > 12) {
                        month = 1;
                        year = todayYear + 1;
                    } else {
                        year = todayYear;
                    }
                    return (month * 100) + (year * 10000) + day;
                }
                day = nextDay;
                year = todayYear;
                return (month * 100) + (year * 10000) + day;
            }
        }
        // Reached only when repeat is non-empty but contains none of the digits 1 to 7.
        return -1;
    }

    public String getNote() {
        return this.note;
    }

    public String getRepeat() {
        return this.repeat;
    }

    public String getRingName() {
        return this.ringName;
    }

    public String getRingPath() {
        PrefsHelper.getInstance().getString("key_alarm_voice_path_1", "");
        PrefsHelper.getInstance().getString("key_alarm_voice_path_2", "");
        return this.ringPath;
    }

    public int getTime() {
        return this.time;
    }

    public int getType() {
        return this.type;
    }

    public int getWeek() {
        return this.week;
    }

    public int getYear() {
        return this.date / 10000;
    }

    public boolean isThisDate(int date, int weekday) {
        // Non-repeating alarms match the exact date; repeating ones match on the weekday alone,
        // whatever the date.
        return TextUtils.isEmpty(this.repeat) ? date == this.date : this.repeat.contains(String.valueOf(weekday));
    }

    public void setDate(int date) {
        this.date = date;
    }

    public void setDate(int year, int month, int day) {
        this.date = (year * 10000) + (month * 100) + day;
    }

    public void setDelay(long delay) {
        this.delay = delay;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setRepeat(String repeat) {
        this.repeat = repeat;
    }

    public void setRingName(String ringName) {
        this.ringName = ringName;
    }

    public void setRingPath(String ringPath) {
        this.ringPath = ringPath;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setTime(int hour, int minute) {
        // Packs the time of day into milliseconds: 7:30 gives (25,200 + 1,800) * 1000 =
        // 27,000,000.
        this.time = ((hour * 3600) + (minute * 60)) * 1000;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWeek(int week) {
        this.week = week;
    }
}
