/*
 * Local SQLite store for a coin balance: tranjection logs each earned amount with its category
 * label and a text date and time, withdraw holds successive balance values, and user holds profile
 * rows. Reward code in this document adds a tranjection row, reads the newest withdraw value, adds
 * the reward and writes the sum back as a new withdraw row, then shows that value, falling back to
 * the SUM of tranjection amounts. Each insert method opens the database, writes one row and closes
 * the handle, while the two readers close only their cursor.
 */
package app.giftcard;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.Date;

public class GiftCardDatabaseHelper extends SQLiteOpenHelper {
    public GiftCardDatabaseHelper(Context context) {
        // Database file giftcard.db at schema version 1; SQLiteOpenHelper calls onUpgrade on
        // existing installs only when this number is raised.
        super(context, "giftcard.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table tranjection(id integer primary key AUTOINCREMENT,main_cat text,amount integer,date text,time text)");
        db.execSQL("create table user(uid integer primary key AUTOINCREMENT,fname text,lname text,email text,mno text,country text)");
        // Each withdraw row stores a whole balance, not a change; readers take the row with the
        // highest id as the current one.
        db.execSQL("create table withdraw(id integer primary key AUTOINCREMENT,wamount integer,date text,time text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Removes all three tables together with their rows.
        db.execSQL("drop table tranjection");
        db.execSQL("drop table user");
        db.execSQL("drop table withdraw");
    }

    /**
     * Records one earned amount under a category label; the date and time columns come from the
     * device clock at the moment of the call.
     */
    public void insertTransaction(String main_cat, int amount) {
        SQLiteDatabase db = getReadableDatabase();
        ContentValues cv = new ContentValues();

        cv.put("main_cat", main_cat);
        cv.put("amount", amount);

        // Day, month, four-digit year, formatted with the default locale and stored as text.
        java.text.SimpleDateFormat curDateFormat = new java.text.SimpleDateFormat("dd-MM-yyyy");
        String currDate = curDateFormat.format(new Date());
        cv.put("date", currDate);

        Date date = new Date();
        // 12-hour clock with seconds and an AM/PM marker.
        java.text.SimpleDateFormat curTimeFormat = new java.text.SimpleDateFormat("hh:mm:ss a");
        String timeString = curTimeFormat.format(date);
        cv.put("time", timeString);


        // The call returns the new row id, or -1 on failure, and the result is only logged.
        long tranjection = db.insertWithOnConflict("tranjection", null, cv, SQLiteDatabase.CONFLICT_REPLACE);
        Log.e("insert_db", "insert_data:" + tranjection + "   " + timeString + "      " + currDate + "  " + main_cat);
        db.close();
    }

    /**
     * Appends spin_amount as the new current balance; callers pass the previous balance plus the
     * reward, e.g. 250 + 100 = 350.
     */
    public void insertWithdraw(int spin_amount) {
        SQLiteDatabase db = getReadableDatabase();
        ContentValues cv = new ContentValues();

        cv.put("wamount", spin_amount);

        java.text.SimpleDateFormat curDateFormat1 = new java.text.SimpleDateFormat("dd-MM-yyyy");
        String currDate1 = curDateFormat1.format(new Date());
        cv.put("date", currDate1);

        Date date1 = new Date();
        java.text.SimpleDateFormat curTimeFormat1 = new java.text.SimpleDateFormat("hh:mm:ss a");
        String timeString1 = curTimeFormat1.format(date1);
        cv.put("time", timeString1);


        long withdraw = db.insertWithOnConflict("withdraw", null, cv, SQLiteDatabase.CONFLICT_REPLACE);
        Log.e("withdraw", "insert_wh:" + withdraw + "   " + timeString1 + "      " + currDate1);
        db.close();
    }

    /**
     * With no uid given and no unique column, CONFLICT_REPLACE finds no clash, so every call adds
     * a new user row, even for identical values.
     */
    public void insertUser(String fname, String lname, String email, String mno, String country) {
        SQLiteDatabase db = getReadableDatabase();
        ContentValues cv = new ContentValues();

        cv.put("fname", fname);
        cv.put("lname", lname);
        cv.put("email", email);
        cv.put("mno", mno);
        cv.put("country", country);

        long result = db.insertWithOnConflict("user", null, cv, SQLiteDatabase.CONFLICT_REPLACE);
        Log.e("result", "ins_user: " + result);
        db.close();
    }

    /**
     * Returns the SUM as text; over an empty table SQL's SUM yields NULL, which the callers test
     * for before showing it.
     */
    public String getTotalAmount() {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery("select SUM(amount) as Total FROM tranjection", null);
        cursor.moveToFirst();

        int index=cursor.getColumnIndex("Total");

        String total = cursor.getString(index);
        cursor.close();

        return total;
    }

    /**
     * Returns the wamount of the most recently inserted withdraw row, e.g. rows 200 then 300 give
     * "300".
     */
    public String getLastWithdrawAmount() {
        SQLiteDatabase db = getReadableDatabase();
        String lastAmount=null;
        Cursor cursor = db.rawQuery("select wamount FROM withdraw order by id desc limit 1", null);
        cursor.moveToFirst();
        // On an empty table moveToFirst finds no row and this read throws; the catch leaves
        // lastAmount null, which callers use as the no-balance case.
        try {
            lastAmount =cursor.getString(cursor.getColumnIndex("wamount"));
        } catch (Exception e) {
        }
        cursor.close();
        return  lastAmount;
    }
}
