/*
 * Wraps an SQLiteDatabase so that queries return mapped lists or single values, and so that writes
 * and transactions share one lock. Each public call synchronizes on the wrapped SQLiteDatabase
 * object. Queries pass through queryCursor, which opens a raw cursor, lets a ListMapper build a
 * list through a RowMapper, and closes the cursor. The single-value methods then take the first
 * element of that list.
 */
package com.belreno.dao.lite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.UndeclaredThrowableException;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Database {
	private final Logger logger = LoggerFactory.getLogger("SPRIN");

	private SQLiteDatabase database;
	
	public Database(final SQLiteDatabase database) {
		this.database = database;
	}
	
	public <T> List<T> queryList(String sql, String[] sqlParam, RowMapper<T> rowMapper) {
		return queryCursor(sql, sqlParam, new ListMapper<T>(rowMapper));
	}

	public Integer queryInteger(String sql, String[] sqlParam) {
		// With a minimum size of 1, an empty result is padded to [null]. So the result is null
		// when no rows come back, and otherwise it is the first row's first column.
		final List<Integer> result = queryCursor(sql, sqlParam, new ListMapper<Integer>(new IntegerRowMapper(), 1));
		return firstOrNull(result);
	}

	public String queryString(String sql, String[] sqlParam) {
		final List<String> result = queryCursor(sql, sqlParam, new ListMapper<String>(new ReceiverRowHandler(), 1));
		return firstOrNull(result);
	}

	public <T> T queryObject(String sql, String[] sqlParam, RowMapper<T> rowMapper) {
		final List<T> result = queryCursor(sql, sqlParam, new ListMapper<T>(rowMapper, 1));
		return firstOrNull(result);
	}

	public void execSql(String sql, Object[] sqlParam) {
		synchronized (database) {
			// A null parameter array runs the statement with no bind arguments.
			if (sqlParam == null) {
				database.execSQL(sql);
			} else {
				database.execSQL(sql, sqlParam);
			}
		}
	}

	public void execSql(String sql, String[] sqlParam) {
		synchronized (database) {
			if (sqlParam == null) {
				database.execSQL(sql);
			} else {
				database.execSQL(sql, sqlParam);
			}
		}
	}
	
	public <T> T executeTransaction(DbCallback<T> action) {
		synchronized (database) {
			database.beginTransaction();
			final DbTransaction transactionStatus = new DbTransaction();
			try {
				final T result = action.doInTransaction(transactionStatus);
				// If the callback marked its DbTransaction rollback-only, the success flag is
				// never set, so endTransaction in the finally block rolls the work back.
				if (!transactionStatus.isRollbackOnly()) {
					database.setTransactionSuccessful();
				}
				return result;
			} catch (RuntimeException ex) {
				logError(ex);
				throw ex;
			} catch (Error err) {
				logError(err);
				throw err;
			} catch (Exception ex) {
				// Checked exceptions are wrapped in UndeclaredThrowableException so they can be
				// rethrown unchecked; every failure path logs before rethrowing.
				final UndeclaredThrowableException undeclaredThrowableException = new UndeclaredThrowableException(ex,
						"TransactionCallback threw undeclared checked exception");
				logError(undeclaredThrowableException);
				throw undeclaredThrowableException;
			} finally {
				database.endTransaction();
			}
		}
	}
	
	private void logError(Throwable throwable) {
		logger.error("transaction exception", throwable);
	}

	private <T> List<T> queryCursor(String sql, String[] sqlParam, ListMapper<T> listMapper) {
		synchronized (database) {
			final Cursor cursor = database.rawQuery(sql, sqlParam);
			try {
				return listMapper.mapList(cursor);
			} finally {
				if (cursor != null)
					cursor.close();
			}
		}
	}
	
	private static <T> T firstOrNull(final Collection<T> coll) {
		final int size = coll != null ? coll.size() : 0;
		return size == 0 ? null : coll.iterator().next();
	}
}
