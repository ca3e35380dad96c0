package com.quarorio.xirea.data.model;

import a.a_2;

public enum ModelStatus {
	NOT_DOWNLOADED,
	DOWNLOADING,
	DOWNLOADED,
	LOADING,
	LOADED,
	ERROR;

	/**
	 * Built once; values() itself returns a new array on every call.
	 */
	private static final a1.a_2 entries = a_2.r(values());

	public static a1.a_2 getEntries() {
		return entries;
	}
}
