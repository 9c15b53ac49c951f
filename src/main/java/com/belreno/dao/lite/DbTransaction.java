/*
 * Flag passed to transaction callbacks; setting rollbackOnly makes executeTransaction skip the
 * commit.
 */
package com.belreno.dao.lite;

public class DbTransaction {
	
	private boolean rollbackOnly = false;

	public boolean isRollbackOnly() {
		return rollbackOnly;
	}

	public void setRollbackOnly(boolean rollbackOnly) {
		this.rollbackOnly = rollbackOnly;
	}
}
