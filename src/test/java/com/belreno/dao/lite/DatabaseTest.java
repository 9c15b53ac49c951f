/*
 * Checks the Database wrapper over an in-memory SQLite database created fresh for every test, with
 * one table t holding a text key and an integer value. One test commits two inserts in a DbTask
 * and reads them back through the list, integer, string and object query helpers. The other shows
 * that setRollbackOnly and a thrown exception both leave the table empty.
 */
package com.belreno.dao.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The statement, query and transaction rules every DAO rests on, over the app's SQLite. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    private Database db;

    @Before
    public void open() {
        // create(null) gives an in-memory database, so nothing persists from one test to the next.
        SQLiteDatabase sqlite = SQLiteDatabase.create(null);
        sqlite.execSQL("create table t(k TEXT PRIMARY KEY, v INTEGER)");
        db = new Database(sqlite);
    }

    private void insert(String k, int v) {
        db.execSql("insert into t values(?, ?)", new Object[] { k, v });
    }

    @Test
    public void committedRowsComeBackThroughTheMappers() {
        db.executeTransaction(new DbTask() {
            @Override
            protected void doInTransactionNoResult(DbTransaction status) {
                insert("b", 2);
                insert("a", 1);
            }
        });
        // Ordering by v returns a before b, although b was inserted first.
        assertEquals(Arrays.asList("a", "b"), db.queryList("select k from t order by v", null, new ReceiverRowHandler()));
        assertEquals(Integer.valueOf(2), db.queryInteger("select count(*) from t", null));
        assertEquals("b", db.queryString("select k from t where v = ?", new String[] { "2" }));
        // When no row matches, the result is null rather than an exception.
        assertNull(db.queryString("select k from t where v = 9", null));
        String row = db.queryObject("select * from t where k = ?", new String[] { "b" }, new RowMapper<String>() {
            @Override
            public String mapRow(Cursor c, int n) {
                // For row b, v reads as 2 and the absent column as 0, so the mapper builds "b" +
                // "2" + "0" = "b20".
                return getString("k", c) + getLong("v", c) + getInt("missing", c);
            }
        });
        assertEquals("b20", row);
    }

    @Test
    public void rollbackOnlyOrAThrowDiscardsTheWork() {
        Boolean result = db.executeTransaction(new DbCallback<Boolean>() {
            public Boolean doInTransaction(DbTransaction status) {
                insert("a", 1);
                // The callback still returns normally and its value reaches the caller, even
                // though the insert is discarded.
                status.setRollbackOnly(true);
                return Boolean.FALSE;
            }
        });
        assertEquals(Boolean.FALSE, result);
        try {
            db.executeTransaction(new DbTask() {
                @Override
                protected void doInTransactionNoResult(DbTransaction status) {
                    insert("a", 1);
                    // The second "a" violates the primary key; the exception must leave
                    // executeTransaction as a RuntimeException and undo the first insert too.
                    insert("a", 2);
                }
            });
            fail("duplicate key");
        } catch (RuntimeException expected) {
        }
        // A count of zero shows that neither transaction kept its "a" row.
        assertEquals(Integer.valueOf(0), db.queryInteger("select count(*) from t", null));
    }
}
