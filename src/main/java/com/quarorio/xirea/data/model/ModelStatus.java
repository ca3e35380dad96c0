/*
 * Six model states; getEntries returns them in declaration order as a Kotlin EnumEntries list
 * built once from values().
 */
package com.quarorio.xirea.data.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ModelStatus {
	NOT_DOWNLOADED,
	DOWNLOADING,
	DOWNLOADED,
	LOADING,
	LOADED,
	ERROR;

	private static final EnumEntries<ModelStatus> entries = EnumEntriesKt.enumEntries(values());

	public static EnumEntries<ModelStatus> getEntries() {
		return entries;
	}
}
