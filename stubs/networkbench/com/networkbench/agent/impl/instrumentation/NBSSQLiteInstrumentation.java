/*
 * Stand-in for the networkbench APM agent's NBSSQLiteInstrumentation (no registry serves the
 * agent): runs the statement on the database it is given and times nothing.
 */
package com.networkbench.agent.impl.instrumentation;

import android.database.sqlite.SQLiteDatabase;

public class NBSSQLiteInstrumentation {

    public static void execSQL(SQLiteDatabase db, String sql) {
        db.execSQL(sql);
    }
}
