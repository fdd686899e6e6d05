/*
 * Keeps the quiz questions in quiz.db. onCreate makes the questions table, insertQuestions copies
 * the QUESTIONS rows in, and getAllQuestions reads them back as QuizRecord objects, in the same
 * column order the rows were written. getAllQuestions returns an empty list until insertQuestions
 * has run. insertQuestions does not look for rows already present, so each call adds all ten rows
 * again.
 */
package app.giftcard.core.store.quiz;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import app.quiz.listeners.QuizRecord;

/**
 * Quiz questions in their own database file. The answer column holds the exact text of the right
 * option, which Questions compares with the option texts.
 */
public class QuizDatabaseHelper extends SQLiteOpenHelper {

    // question, option A to D, answer
    public static final String[][] QUESTIONS = {
            {"What is the capital of France?", "Berlin", "Madrid", "Paris", "Rome", "Paris"},
            {"How many days are in a leap year?", "364", "365", "366", "367", "366"},
            {"Which planet is known as the Red Planet?", "Mars", "Venus", "Jupiter", "Saturn", "Mars"},
            {"What is the largest ocean on Earth?", "Atlantic", "Indian", "Arctic", "Pacific", "Pacific"},
            {"How many continents are there?", "Five", "Six", "Seven", "Eight", "Seven"},
            {"What gas do plants take in from the air?", "Oxygen", "Carbon dioxide", "Nitrogen", "Helium", "Carbon dioxide"},
            {"How many sides does a hexagon have?", "Five", "Six", "Seven", "Eight", "Six"},
            {"What is frozen water called?", "Steam", "Ice", "Fog", "Dew", "Ice"},
            {"Which is the largest mammal?", "Elephant", "Giraffe", "Blue whale", "Hippo", "Blue whale"},
            {"What is 9 times 7?", "56", "63", "72", "81", "63"}
    };

    public QuizDatabaseHelper(Context context) {
        // Version 1. Raising this number makes SQLiteOpenHelper call onUpgrade when it opens an
        // existing file.
        super(context, "quiz.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLite fills id itself, and getAllQuestions never reads it.
        db.execSQL("create table questions(id integer primary key AUTOINCREMENT,question text,optionA text,optionB text,optionC text,optionD text,answer text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every stored row is lost here, and onCreate leaves the new table empty, so
        // insertQuestions has to run again.
        db.execSQL("drop table questions");
        onCreate(db);
    }

    public void insertQuestions() {
        SQLiteDatabase db = getWritableDatabase();
        // Index 0 is the question, indexes 1 to 4 are optionA to optionD, and index 5 is the
        // answer. For the leap-year row, that gives optionC "366" and answer "366".
        for (String[] q : QUESTIONS) {
            ContentValues cv = new ContentValues();
            cv.put("question", q[0]);
            cv.put("optionA", q[1]);
            cv.put("optionB", q[2]);
            cv.put("optionC", q[3]);
            cv.put("optionD", q[4]);
            cv.put("answer", q[5]);
            // No transaction wraps the loop, so each insert commits on its own.
            db.insert("questions", null, cv);
        }
    }

    public List<QuizRecord> getAllQuestions() {
        List<QuizRecord> list = new ArrayList<>();
        // The column order here must match QuizRecord's constructor arguments. No ORDER BY is
        // given.
        Cursor cursor = getReadableDatabase().rawQuery("select question,optionA,optionB,optionC,optionD,answer from questions", null);
        while (cursor.moveToNext()) {
            list.add(new QuizRecord(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                    cursor.getString(3), cursor.getString(4), cursor.getString(5)));
        }
        // Only the cursor is closed; the helper keeps the database open.
        cursor.close();
        return list;
    }
}
