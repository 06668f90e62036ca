package doc;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * An ini file held as its lines: "[section]" headers followed by "key=value" lines. Lines it is not
 * asked about, such as comments, stay as they were when it is saved.
 */
public class INIFile {

	/** The file name to read and save */
	private String fileName;

	/** The lines of the file */
	private List<String> lines = new ArrayList<String>();

	/**
	 * setIniFileName - name the ini file and read it
	 * 
	 * @param fileName
	 *            - the ini file
	 * @return boolean true if the file was read
	 */
	public boolean setIniFileName(String fileName) {
		this.fileName = fileName;
		lines = new ArrayList<String>();
		File file = new File(fileName);
		if (!file.isFile())
			return (false);
		try {
			lines = new ArrayList<String>(Files.readAllLines(file.toPath()));
			return (true);
		} catch (IOException e) {
			System.err.println("INIFile.setIniFileName() failed." + "  Exception=" + e);
			return (false);
		}
	}

	/**
	 * getIniString - get the value of a key in a section
	 * 
	 * @param section
	 *            - section name
	 * @param key
	 *            - key name
	 * @param defaultValue
	 *            - value if the key or section is missing
	 * @return String value
	 */
	public String getIniString(String section, String key, String defaultValue) {
		int idx = findKey(findSection(section), key);
		if (idx < 0)
			return (defaultValue);
		String line = lines.get(idx);
		return (line.substring(line.indexOf('=') + 1).trim());
	}

	/**
	 * setIniString - set the value of a key in a section, adding the key or section if missing
	 * 
	 * @param section
	 *            - section name
	 * @param key
	 *            - key name
	 * @param value
	 *            - value, null writes a blank entry
	 */
	public void setIniString(String section, String key, String value) {
		String line = new StringBuffer(key).append("=").append(value == null ? "" : value).toString();
		int start = findSection(section);
		int idx = findKey(start, key);
		if (idx >= 0) {
			lines.set(idx, line);
			return;
		}
		if (start < 0) {
			lines.add(header(section));
			lines.add(line);
			return;
		}
		// Add after the section's last line that is not blank
		int last = start;
		for (int i = start + 1; i < lines.size() && !isSection(lines.get(i)); i++)
			if (lines.get(i).trim().length() > 0)
				last = i;
		lines.add(last + 1, line);
	}

	/**
	 * save - write the lines back to the ini file, creating its folder if missing
	 */
	public void save() {
		try {
			File file = new File(fileName);
			Secure.createDirs(file.getParent());
			Files.write(file.toPath(), lines);
		} catch (Exception e) {
			System.err.println("INIFile.save() failed." + "  Exception=" + e);
		}
	}

	/**
	 * findSection - find the header line of a section
	 * 
	 * @return int line index, -1 if missing
	 */
	private int findSection(String section) {
		String header = header(section);
		for (int i = 0; i < lines.size(); i++)
			if (lines.get(i).trim().equals(header))
				return (i);
		return (-1);
	}

	/**
	 * findKey - find the line of a key within the section whose header is at line start
	 * 
	 * @return int line index, -1 if missing or if start is -1
	 */
	private int findKey(int start, String key) {
		if (start < 0)
			return (-1);
		for (int i = start + 1; i < lines.size() && !isSection(lines.get(i)); i++) {
			String line = lines.get(i);
			int eq = line.indexOf('=');
			if (eq > 0 && line.substring(0, eq).trim().equals(key))
				return (i);
		}
		return (-1);
	}

	/**
	 * header - the header line of a section
	 */
	private static String header(String section) {
		return (new StringBuffer("[").append(section).append("]").toString());
	}

	/**
	 * isSection - is the line a section header
	 */
	private static boolean isSection(String line) {
		return (line.trim().startsWith("["));
	}
}
