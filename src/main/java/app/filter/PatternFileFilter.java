/*
 * Lets every directory through and accepts any other file only when its whole name, not just part
 * of it, matches the pattern.
 */
package app.filter;

import java.io.File;
import java.io.FileFilter;
import java.io.Serializable;
import java.util.regex.Pattern;

public final class PatternFileFilter implements FileFilter, Serializable {
	public Pattern pattern;

	@Override
	public final boolean accept(File file) {
		return file.isDirectory() || this.pattern.matcher(file.getName()).matches();
	}
}
