/*
 * Callback that executeTransaction runs inside an open transaction; its return value becomes the
 * transaction's result.
 */
package com.belreno.dao.lite;

public interface DbCallback<T> {

	T doInTransaction(DbTransaction transactionStatus);
}
