/*
 * Stores the application context in AppContextHolder when the system creates this provider. Every
 * query, insert, update, delete and type lookup is a stub that returns null or zero.
 */
package com.brivitro.print.core.ext

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import com.brivitro.families.ztofamilies.AppContextHolder

internal class InitAppProvider : ContentProvider() {
	override fun onCreate(): Boolean {
		// The application context is stored rather than the provider's own; if context is null,
		// null is passed on.
		AppContextHolder.setApplicationContext(context?.applicationContext)
		// Returning true tells the system the provider loaded.
		return true
	}

	override fun insert(uri: Uri, values: ContentValues?): Uri? {
		return null
	}

	override fun query(
		uri: Uri,
		projection: Array<out String>?,
		selection: String?,
		selectionArgs: Array<out String>?,
		sortOrder: String?,
	): Cursor? {
		return null
	}

	override fun update(
		uri: Uri,
		values: ContentValues?, selection: String?,
		selectionArgs: Array<out String>?
	): Int {
		return 0
	}

	override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
		return 0
	}

	override fun getType(uri: Uri): String? {
		return null
	}
}
