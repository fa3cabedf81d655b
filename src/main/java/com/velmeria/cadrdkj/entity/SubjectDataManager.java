/*
 * Lazily created singleton helper over subject.db at version 1. The framework calls onCreate the
 * first time the database is opened; it makes the table and inserts every question from the JSON
 * asset, storing options as a JSON array string that loadSubjects parses back. The update helpers
 * each write one column of the row with the matching remote_id.
 */
package com.velmeria.cadrdkj.entity;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velmeria.cadrdkj.App;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * The question bank: subject.db, filled from the bundled assets/subjects.json when it is first
 * opened. Each row keeps its collected flag (paper_flag) and its last result (error_state: 0
 * right, 1 wrong, null not answered yet).
 */
public class SubjectDataManager extends SQLiteOpenHelper {
    private static SubjectDataManager instance;
    private final Gson gson = new Gson();

    public static synchronized SubjectDataManager getInstance() {
        // synchronized makes concurrent first calls share one helper.
        if (instance == null) {
            instance = new SubjectDataManager();
        }
        return instance;
    }

    private SubjectDataManager() {
        super(App.getAppContext(), "subject.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE subject (remote_id INTEGER PRIMARY KEY, topic_name TEXT, options TEXT,"
                + " answer TEXT, analyse_word TEXT, paper_flag INTEGER DEFAULT 0, error_state INTEGER)");
        // onCreate runs inside the open helper's transaction, so if this throws, no half-filled
        // table is kept and creation is tried again on the next open.
        try (InputStreamReader reader = new InputStreamReader(App.getAppContext().getAssets().open("subjects.json"), "UTF-8")) {
            SubjectModel[] subjects = gson.fromJson(reader, SubjectModel[].class);
            for (SubjectModel subject : subjects) {
                ContentValues values = new ContentValues();
                // remote_id is the primary key, so a duplicate id in the asset makes insert return
                // -1 for that row instead of throwing, and the other rows still go in.
                values.put("remote_id", subject.getRemote_id());
                values.put("topic_name", subject.getTopic_name());
                values.put("options", gson.toJson(subject.getOptions()));
                values.put("answer", subject.getAnswer());
                values.put("analyse_word", subject.getAnalyse_word());
                db.insert("subject", null, values);
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Draws ten questions in random order, each with its stored collected flag.
     */
    public ArrayList<SubjectModel> loadSubjects() {
        ArrayList<SubjectModel> subjects = new ArrayList<>();
        // Every call picks a fresh random ten, fewer if the table holds fewer. error_state is not
        // selected, so the returned models carry no earlier result.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT remote_id, topic_name, options, answer, analyse_word, paper_flag"
                + " FROM subject ORDER BY RANDOM() LIMIT 10", null);
        while (cursor.moveToNext()) {
            // The TypeToken keeps the ArrayList<String> element type, which Gson could not get
            // from a plain class literal.
            List<String> options = gson.fromJson(cursor.getString(2), new TypeToken<ArrayList<String>>() {}.getType());
            subjects.add(new SubjectModel(cursor.getInt(0), cursor.getString(1), options, cursor.getString(3),
                    cursor.getString(4), cursor.getInt(5)));
        }
        cursor.close();
        return subjects;
    }

    public void updateCollectState(int remoteId, int flag) {
        update(remoteId, "paper_flag", flag);
    }

    public void updateErrorState(int remoteId, int state) {
        update(remoteId, "error_state", state);
    }

    private void update(int remoteId, String column, int value) {
        ContentValues values = new ContentValues();
        values.put(column, value);
        // An unknown remoteId matches no row, and nothing changes.
        getWritableDatabase().update("subject", values, "remote_id = ?", new String[]{String.valueOf(remoteId)});
    }
}
