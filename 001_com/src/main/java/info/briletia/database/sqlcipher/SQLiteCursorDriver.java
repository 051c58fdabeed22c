package info.briletia.database.sqlcipher;

import android.database.Cursor;

/**
 * A driver for the creation of a SQLiteCursor from an
 * {@link SQLiteDatabase} 
 */
public interface SQLiteCursorDriver {

	/**
	 * Executes a SQL query and returns a cursor
	 *
	 * @param factory the {@link SQLiteDatabase.CursorFactory} to use when creating the {@link Cursor}
	 * @param bindArgs Any bind args to pass into the query
	 * @return cursor object to read the result
	 */
	Cursor query(SQLiteDatabase.CursorFactory factory,
			String[] bindArgs);

	/**
	 * Informs the driver the associated cursor has been closed
	 */
	void cursorClosed();

	/**
	 * Informs the driver the associated cursor has been deactivated
	 *
	 * @see {@link Cursor#deactivate()}
	 */
	void cursorDeactivated();

	/**
	 * Informs the driver the associated cursor has been re-queried
	 * 
	 * @see {@link Cursor#requery()}
	 */
	void cursorRequeried(Cursor cursor);

	/**
	 * Sets the bind arguments that will be used with the cursor.
	 *
	 * @param bindArgs the bind arguments to set
	 */
	void setBindArguments(String[] bindArgs);
}
