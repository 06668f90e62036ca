package doc;

import java.io.File;

/**
 * Runs the calls that a security manager may refuse. Globals calls it while it loads, so nothing
 * here may touch Globals.
 */
public class Secure {

	/**
	 * getSystemProperty - get a system property value
	 * 
	 * @param key
	 *            System property
	 * @return System property value, null if refused
	 */
	public static final String getSystemProperty(String key) {
		try {
			return (System.getProperty(key));
		} catch (SecurityException e) {
			System.err.println("Secure.getSystemProperty() failed." + "  Exception=" + e);
			return (null);
		}
	}

	/**
	 * createDirs - create a folder and its parents
	 * 
	 * @param path
	 *            folder to create, null does nothing
	 */
	public static final void createDirs(String path) {
		if (path == null)
			return;
		try {
			new File(path).mkdirs();
		} catch (SecurityException e) {
			System.err.println("Secure.createDirs() failed." + "  Exception=" + e);
		}
	}
}
