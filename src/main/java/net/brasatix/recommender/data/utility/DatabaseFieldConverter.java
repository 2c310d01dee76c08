package net.brasatix.recommender.data.utility;

import android.database.Cursor;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A static helper class for pulling values out of a cursor for this application's database.
 */
public final class DatabaseFieldConverter {

    /**
     * Booleans are stored as integers. Only 1 reads as true, so 2 or -1 read as false.
     */
    public static final int BOOLEAN_TRUE = 1;
    public static final int BOOLEAN_FALSE = 0;

    public static String getString(Cursor cursor, String columnName)
    {
        // getColumnIndexOrThrow throws IllegalArgumentException if the column is not in the
        // cursor.
        int columnIndex = cursor.getColumnIndexOrThrow(columnName);
        return cursor.getString(columnIndex);
    }

    public static boolean getBoolean(Cursor cursor, String columnName)
    {
        return getInt(cursor, columnName) == BOOLEAN_TRUE;
    }

    public static long getLong(Cursor cursor, String columnName)
    {
        int columnIndex = cursor.getColumnIndexOrThrow(columnName);
        return cursor.getLong(columnIndex);
    }

    public static int getInt(Cursor cursor, String columnName)
    {
        int columnIndex = cursor.getColumnIndexOrThrow(columnName);
        return cursor.getInt(columnIndex);
    }

    /**
     * Expects epoch milliseconds, as produced by the list queries' strftime * 1000. For example,
     * 10000 gives 10 seconds after the epoch, in the default time zone.
     */
    public static Calendar getCalendar(Cursor cursor, String columnName)
    {
        int columnIndex = cursor.getColumnIndexOrThrow(columnName);
        long value = cursor.getLong(columnIndex);
        Calendar result = Calendar.getInstance();
        result.setTime(new Date(value));
        return result;
    }

    /**
     * Gives text such as 'yyyy-MM-dd HH:mm:ss', formatted in the device's default time zone with
     * ASCII digits whatever the device's locale.
     */
    public static String convertCalendarTimeToDbString(Calendar calendarTime)
    {
        // Turn the time into the format that the database wants.  This is standard database format.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        return dateFormat.format(calendarTime.getTime());
    }

    /**
     * Throws, so the class cannot be instantiated even by reflection.
     */
    private DatabaseFieldConverter()
    {
        // cannot instantiate
        throw new AssertionError("No instances.");
    }
}
