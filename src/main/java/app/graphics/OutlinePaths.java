/*
 * Static helper that applies a Path as an Outline's shape.
 */
package app.graphics;

import android.graphics.Outline;
import android.graphics.Path;

public abstract class OutlinePaths {

	public static void setOutlinePath(Outline outline, Path path) {
		outline.setPath(path);
	}
}
