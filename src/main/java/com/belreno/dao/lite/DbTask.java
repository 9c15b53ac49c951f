/*
 * Adapts transaction work with no result to DbCallback: doInTransaction runs the subclass hook and
 * always returns null.
 */
package com.belreno.dao.lite;

public abstract class DbTask implements DbCallback<Object> {

	/**
	 * 处理事物, 不提供返回值
	 * 
	 * @param status 事物状态
	 */
	protected abstract void doInTransactionNoResult(DbTransaction status);
	
	@Override
	public final Object doInTransaction(DbTransaction status) {
		doInTransactionNoResult(status);
		return null;
	}
}
