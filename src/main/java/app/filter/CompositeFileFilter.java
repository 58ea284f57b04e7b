/*
 * Accepts a file only when every filter in the list accepts it, stopping at the first rejection;
 * an empty list accepts every file.
 */
package app.filter;

import java.io.File;
import java.io.FileFilter;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

public final class CompositeFileFilter implements FileFilter, Serializable {
	public ArrayList filters;

	@Override
	public final boolean accept(File file) {
		Iterator i = this.filters.iterator();
		while (i.hasNext()) {
			if (!((FileFilter) i.next()).accept(file)) {
				return false;
			}
		}
		return true;
	}
}
