/*
 * Wraps any Cursor so it can serve as a CrossProcessCursor. fillWindow copies rows on demand into
 * a CursorWindow the caller supplies. Each column is read as a string, else as a blob, else stored
 * as null.
 */
package info.briletia.database;

import android.database.CrossProcessCursor;
import android.database.Cursor;
import android.database.CursorWindow;
import android.database.CursorWrapper;

public class CrossProcessCursorWrapper extends CursorWrapper implements
		CrossProcessCursor {

	public CrossProcessCursorWrapper(Cursor cursor) {
		super(cursor);
	}

	@Override
	public CursorWindow getWindow() {
		return null;
	}

	@Override
	public void fillWindow(int position, CursorWindow window) {
		if (position < 0 || position > getCount()) {
			return;
		}
		window.acquireReference();
		try {
			// Stepping back one row lets the first moveToNext land on position. For position 5 the
			// cursor goes to 4, then to 5. With start position 5, that row is written as window
			// row 0.
			moveToPosition(position - 1);
			window.clear();
			window.setStartPosition(position);
			int columnNum = getColumnCount();
			window.setNumColumns(columnNum);
			while (moveToNext() && window.allocRow()) {
				for (int i = 0; i < columnNum; i++) {
					String field = null;
					byte[] bField = null;
					try {
						field = getString(i);
					} catch (Exception e) {
						try {
							bField = getBlob(i);
						}catch (Exception ee){
							// neither string nor blob: stored as null below
						}
					}
					if(field!= null){
						// A false put means the window has no room, so freeLastRow removes the
						// half-written row.
						if(!window.putString(field,getPosition(), i)){
							window.freeLastRow();
							break;
						}
					}else if(bField != null){
						if(!window.putBlob(bField,getPosition(), i)){
							window.freeLastRow();
							break;
						}
					}else{
						if(!window.putNull(getPosition(),i)){
							window.freeLastRow();
							break;
						}
					}
					
				}
			}
		} catch (IllegalStateException e) {
			// simply ignore it
		} finally {
			window.releaseReference();
		}
	}

	@Override
	public boolean onMove(int oldPosition, int newPosition) {
		return true;
	}
}
