package doc;

import debug.AppxDebug;

import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.Random;
import java.util.TimeZone;

import view.CharView;

/**
 * Holds the client's options as static state. Each row of options is one option, and the OPTION_*
 * indexes address its columns. optionPointers maps a tag to its row, and expandedCache holds one
 * expanded string per row. Only reset() builds these two, so every getter or setter that works by
 * tag needs reset() or getCurrentGlobals() to have run first. Static fields initialise in textual
 * order. The list arrays and fontList must therefore stay declared above options, or the rows
 * would capture null.
 */
public class Globals {

	/**
	 * Matches the connectMode default "both" in the option table.
	 */
	public static final String CONNECT_MODE_BOTH 			= "both";

	public static final String CONNECT_MODE_LOCAL 			= "local";

	public static final String CONNECT_MODE_REMOTE 			= "remote";

	/**
	 * This pattern has sixteen letters, and now() cuts every formatted result to 16 characters.
	 */
	public static final String DATE_FORMAT_APPX_RAW 		= "yyyyMMddHHmmssSS";

	/**
	 * Matches the scalingQuality default "high".
	 */
	public static final String SCALING_QUALITY_HIGH 		= "high";

	public static final String SCALING_QUALITY_LOW 			= "low";

	/**
	 * getSystemFontNames - get the list of font names configured on this system
	 * 
	 * @return String array of font names
	 */
	private static final String[] getSystemFontNames() {
		// This runs during class initialisation because fontList is filled from it, so loading
		// Globals enumerates the system fonts.
		GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
		return (ge.getAvailableFontFamilyNames());
	}

	/**
	 * Maps toolbarIconSize to a pixel height, ignoring case: Small is 16, Medium 24 and Large 32.
	 * An unset or unrecognised value gives 24.
	 */
	public static final int getToolbarIconHeight() {
		if (Globals.getOptionValueString("toolbarIconSize") != null) {
			String iSize = Globals.getOptionValueString("toolbarIconSize");
			if (iSize.equalsIgnoreCase("Small"))
				return 16;
			if (iSize.equalsIgnoreCase("Medium"))
				return 24;
			if (iSize.equalsIgnoreCase("Large"))
				return 32;
		}
		return 24;
	}

	/**
	 * Left-pads rndByte() with zeros to three digits, so 7 becomes "007" and 42 becomes "042". The
	 * result never exceeds three digits because rndByte is at most 127.
	 */
	public static final String rndByteString() {
		String result = new StringBuffer().append(rndByte()).toString();
		while (result.length() < 3) {
			result = new StringBuffer("0").append(result).toString();
		}
		return (result);
	}

	public static final int rndByte() {
		// Returns 0 to 127 inclusive from the shared Random.
		return (random.nextInt(128));
	}

	/**
	 * expandAppxString - replace any $(tag) tokens in a string with the matching option values
	 * 
	 * @param tokenizedString
	 *            string containing tokens to expand
	 * @param adjustSlashes
	 *            convert path separators to the local file separator
	 * @return expanded string
	 */
	public static final String expandAppxString(String tokenizedString, boolean adjustSlashes) {
		// Null comes back as null, and a string without "$(" comes back unchanged, before any
		// option lookup.
		if (tokenizedString == null)
			return (null);
		if (tokenizedString.indexOf("$(") < 0)
			return (tokenizedString);

		// Map short token names onto the option tags
		tokenizedString = Globals.replace(tokenizedString, "$(host)", "$(remoteHost)");
		// These aliases go through replace, which matches case-insensitively and only the first
		// occurrence. So "$(HOST)" in the windowTitle default also maps to "$(remoteHost)", but a
		// second "$(host)" in the same string stays as it is.
		tokenizedString = Globals.replace(tokenizedString, "$(user)", "$(remoteUser)");
		tokenizedString = Globals.replace(tokenizedString, "$(pathname)", "$(enginePath)");
		tokenizedString = Globals.replace(tokenizedString, "$(pid)", "$(lastPid)");
		tokenizedString = Globals.replace(tokenizedString, "$(port)", "$(remotePort)");
		// This runs after the aliasing, so a $(host) token also becomes localhost. The equals test
		// is case-sensitive, so only the exact text "Local" triggers it.
		if (Globals.getOptionValueString("lastTab") != null && Globals.getOptionValueString("lastTab").equals("Local"))
			tokenizedString = Globals.replace(tokenizedString, "$(remoteHost)", "localhost");
		// $(now) and $(rndByte) are not option rows, so they are filled here rather than in the
		// loop. Each replace call fills only the first occurrence.
		if (tokenizedString.indexOf("$(now)") >= 0)
			tokenizedString = Globals.replace(tokenizedString, "$(now)", Globals.now(DATE_FORMAT_APPX_RAW));
		if (tokenizedString.indexOf("$(rndByte)") >= 0)
			tokenizedString = Globals.replace(tokenizedString, "$(rndByte)", Globals.rndByteString());

		// Walks the rows in table order, including the "[Section]" header rows. Each value is
		// fetched through the cached getter, so a row whose expandstring flag is set is expanded
		// first. For example, $(cachePath) resolves through cacheRoot, userClientRoot and
		// userHome. Its $(port) has already become $(remotePort), which gives "0" while the
		// default is in force. A row with no value and no default substitutes an empty string,
		// because replace turns a null replacement into "".
		for (int idx = 0; idx < Globals.options.length; idx++) {
			String token = new StringBuffer("$(").append((String) Globals.options[idx][Globals.OPTION_TAG]).append(")")
					.toString();
			// indexOf is case-sensitive, so a token must match its tag's case to be found here.
			// Only the aliases above are matched regardless of case.
			if (tokenizedString.indexOf(token) >= 0)
				tokenizedString = Globals.replace(tokenizedString, token,
						Globals.getOptionValueString((String) Globals.options[idx][Globals.OPTION_TAG]));
		}

		// Converts every slash of either kind, not just those inside substituted paths.
		if (adjustSlashes) {
			if (File.separatorChar == '/')
				tokenizedString = tokenizedString.replace('\\', '/');
			else
				tokenizedString = tokenizedString.replace('/', '\\');
		}
		return (tokenizedString);
	}

	public static final String getClientUserHome() {
		// optionPointers is null only until the first reset(). Until then the path comes straight
		// from the user.home system property.
		if (Globals.optionPointers == null) {
			return (getSysProp("user.home") + File.separatorChar + ".appx");
		}
		// Reading userHome through the cached getter passes it to Secure.createDirs, because that
		// row's createdirs flag is set.
		return (Globals.getOptionValueString("userHome") + File.separatorChar + ".appx");
	}

	/**
	 * @return the one static Globals object.
	 */
	public static Globals getCurrentGlobals() {
		// Builds the option tables lazily on first use, so callers never receive a null Globals.
		if (currentGlobals == null) {
			reset();
		}
		return currentGlobals;
	}

	/**
	 * @return the current ini file in use
	 */
	public static final String getIniFile() {
		// A name set by setIniFile wins; otherwise the path is built from the client user home.
		return (Globals.getCurrentGlobals().iniFile == null ? Globals.getIniFileDefault()
				: Globals.getCurrentGlobals().iniFile);
	}

	/**
	 * @return the default ini file according to the appx conventions
	 */
	private static final String getIniFileDefault() {
		// For example, a userHome of /home/u gives /home/u/.appx/preferences.ini where the
		// separator is '/'.
		return (new StringBuffer().append(getClientUserHome()).append(File.separatorChar).append(DEFAULT_INI_FILENAME)
				.toString());
	}

	/**
	 * getOptionAutoSave - get the autosave value by index
	 * 
	 * @param index
	 *            - index of official options list
	 * @return Boolean autoSave value
	 */
	public static final boolean getOptionAutoSave(int index) {
		// Every row must hold a Boolean in this column. Any other object makes the cast throw
		// ClassCastException, and null throws NullPointerException.
		return (((Boolean) Globals.options[index][Globals.OPTION_AUTOSAVE]).booleanValue());
	}

	/**
	 * getOptionMapping - get the option indexes belonging to a section
	 * 
	 * @param section
	 *            section name, null for all options
	 * @return array of option indexes, null if none
	 */
	public static final int[] getOptionMapping(String section) {
		// Returns null rather than an empty array when the section has no rows. The count and the
		// fill loop use the same test, so the array is always filled exactly.
		int cnt = getOptionCount(section);
		if (cnt <= 0)
			return (null);
		int[] result = new int[cnt];
		int idx = 0;
		for (int i = 0; i < Globals.options.length; i++)
			if (section == null || Globals.options[i][Globals.OPTION_SECTION].equals(section))
				result[idx++] = i;
		return (result);
	}

	/**
	 * getOptionCount - get the number of defined options
	 * 
	 * @return integer count of options
	 */
	public static final int getOptionCount() {
		return (Globals.getOptionCount(null));
	}

	/**
	 * getOptionCount - get the number of defined options
	 * 
	 * @return integer count of options
	 */
	public static final int getOptionCount(String section) {
		// A null section counts every row, including the "[Section]" header rows.
		if (section == null)
			return (Globals.options.length);
		int cnt = 0;
		for (int i = 0; i < Globals.options.length; i++)
			if (Globals.options[i][Globals.OPTION_SECTION].equals(section))
				cnt++;
		return (cnt);
	}

	/**
	 * getOptionDataType - get the data type class by index
	 * 
	 * @param index
	 *            - index of official options list
	 * @return Class dataType value
	 */
	public static final Object getOptionDataType(int index) {
		return (Globals.options[index][Globals.OPTION_DATATYPE]);
	}

	/**
	 * getOptionDataList - get the allowable values for a combo by index
	 * 
	 * @param index
	 *            - index of official options list
	 * @return Object[] allowable values
	 */
	public static final Object getOptionDataList(int index) {
		// For Integer rows this list is indexed by the stored value. For String rows such as
		// toolbarIconSize, the value is the text itself.
		return (Globals.options[index][Globals.OPTION_DATALIST]);
	}

	/**
	 * getOptionDefaultValueString - get the default option string value by key
	 * 
	 * @param tag
	 *            String option tag
	 * @return option default value
	 */
	public static final String getOptionDefaultValueString(String tag) {
		String result = null;
		// An unknown tag logs, dumps the stack and returns null rather than throwing.
		Integer ptr = (Integer) (Globals.optionPointers.get(tag));
		if (ptr != null)
			result = Globals.getOptionDefaultValueString(ptr.intValue());
		else {
			System.err.println("Globals.getOptionDefaultValueString() failed." + "  Unknown Option Tag=" + tag);
			Thread.dumpStack();
		}
		return (result);
	}

	/**
	 * getOptionDescription - get the option description by index
	 * 
	 * @param index
	 *            - index of official options list
	 * @return String description of option
	 */
	public static final String getOptionDescription(int index) {
		return ((String) (Globals.options[index][Globals.OPTION_DESC]));
	}

	/**
	 * getOptionEditable - can the option be edited now, by index
	 * 
	 * @param idx
	 *            - index of official options list
	 * @return boolean editable value
	 */
	public static final boolean getOptionEditable(int idx) {
		// While CharView.view_2 is null or not connected, every option is editable. Once
		// connected, only rows with the edit-at-runtime flag are.
		if (CharView.view_2 == null || !CharView.view_2.isConnected())
			return (true);
		return (((Boolean) Globals.options[idx][Globals.OPTION_EDIT_AT_RUNTIME]).booleanValue());
	}

	/**
	 * getOptionEditable - can the option be edited now, by tag
	 * 
	 * @param tag
	 *            String option tag
	 * @return boolean editable value
	 */
	public static final boolean getOptionEditable(String tag) {
		// An unknown tag reports false, which makes the option read-only.
		boolean result = false;
		Integer ptr = (Integer) (Globals.optionPointers.get(tag));
		if (ptr != null)
			result = Globals.getOptionEditable(ptr.intValue());
		else {
			System.err.println("Globals.getOptionEditable() failed." + "  Unknown Option Tag=" + tag);
			Thread.dumpStack();
		}
		return (result);
	}

	/**
	 * getOptionDefaultValueString - get the default option string value by index
	 * 
	 * @param idx
	 *            Index into option table
	 * @return option default value
	 */
	public static final String getOptionDefaultValueString(int idx) {
		String result = null;
		// A null default gives null. A type outside the four known classes also gives null, as
		// does a default whose class does not match its datatype column; that mismatch throws, is
		// caught and logged.
		Object obj = Globals.options[idx][Globals.OPTION_DEFAULT];
		if (obj == null)
			return (null);
		try {
			if (Globals.options[idx][Globals.OPTION_DATATYPE] == Globals.stringClass) { // String
				result = (String) (obj);
			} else if (Globals.options[idx][Globals.OPTION_DATATYPE] == Globals.integerClass) { // Integer
				result = (((Integer) obj).toString());
			} else if (Globals.options[idx][Globals.OPTION_DATATYPE] == Globals.floatClass) { // Float
				result = (((Float) obj).toString());
			} else if (Globals.options[idx][Globals.OPTION_DATATYPE] == Globals.booleanClass) { // Boolean
				result = (((Boolean) obj).toString());
			}
		} catch (Exception e) {
			System.err.println("Globals.getOptionDefaultValueString() failed." + "  Exception=" + e);
		}

		return (result);

	}

	/**
	 * getOptionForceSave - get the forcesave value by index
	 * 
	 * @param index
	 *            - index of official options list
	 * @return Boolean forcesave value
	 */
	public static final boolean getOptionForceSave(int index) {
		// True after a forced set, or after a plain set on a row whose autosave flag is on.
		// saveToIniFile writes the value only when this holds.
		return (((Boolean) Globals.options[index][Globals.OPTION_FORCESAVE]).booleanValue());
	}

	/**
	 * getOptionOldTag - get the old tag by index
	 * 
	 * @param index
	 *            - index of options list
	 * @return String oldTag value
	 */
	public static final String getOptionOldTag(int index) {
		// Many rows leave this column null.
		return ((String) Globals.options[index][Globals.OPTION_OLD_TAG]);
	}

	/**
	 * getOptionSection - get the section name by index
	 * 
	 * @param index
	 *            - index of official options list
	 * @return String section name
	 */
	public static final String getOptionSection(int index) {
		return ((String) Globals.options[index][Globals.OPTION_SECTION]);
	}

	/**
	 * getOptionTag - get the option name by index
	 * 
	 * @param index
	 *            - index of official options list
	 * @return String option name/tag
	 */
	public static final String getOptionTag(int index) {
		return ((String) Globals.options[index][Globals.OPTION_TAG]);
	}

	/**
	 * getOptionValue - get the option object value by key
	 * 
	 * @param tag
	 *            String option tag
	 * @return Object option value
	 */
	public static final Object getOptionValue(String tag) {
		Object result = null;
		// Returns the raw stored object with no fallback to the default, so an option still on its
		// default reads as null here.
		Integer ptr = (Integer) (Globals.optionPointers.get(tag));
		if (ptr != null) {
			int idx = ptr.intValue();
			result = Globals.options[idx][Globals.OPTION_VALUE];
		}
		else {
			System.err.println("Globals.getOptionValue() failed." + "  Unknown Option Tag=" + tag);
			Thread.dumpStack();
		}
		return (result);
	}

	/**
	 * getOptionValueBoolean - get the option boolean value by key
	 * 
	 * @param tag
	 *            String option tag
	 * @return boolean option value
	 */
	public static final boolean getOptionValueBoolean(String tag) {
		Boolean result = Boolean.FALSE;
		Integer ptr = (Integer) (Globals.optionPointers.get(tag));
		if (ptr != null) {
			int idx = ptr.intValue();
			Object obj = Globals.options[idx][Globals.OPTION_VALUE];
			// An unset value falls back to the default before conversion.
			if (obj == null)
				obj = Globals.options[idx][Globals.OPTION_DEFAULT];
			try {
				if (Globals.options[idx][Globals.OPTION_DATATYPE] == Globals.stringClass) { // String
					// Only the text "true", in any case, gives true. Any other text, including
					// null, gives false.
					result = new Boolean((String) obj);
				} else if (Globals.options[idx][Globals.OPTION_DATATYPE] == Globals.integerClass) { // Integer
					result = new Boolean(((Integer) obj).intValue() != 0);
				} else if (Globals.options[idx][Globals.OPTION_DATATYPE] == Globals.floatClass) { // Float
					// intValue truncates, so 0.9 reads as false and 1.5 reads as true.
					result = new Boolean(((Float) obj).intValue() != 0);
				} else if (Globals.options[idx][Globals.OPTION_DATATYPE] == Globals.booleanClass) { // Boolean
					result = new Boolean(((Boolean) obj).booleanValue());
				}
			} catch (Exception e) {
				System.err.println("Globals.getOptionValueBoolean() failed." + "  Exception=" + e);
			}
		}
		else {
			System.err.println("Globals.getOptionValueBoolean() failed." + "  Unknown Option Tag=" + tag);
			Thread.dumpStack();
		}
		// Both conversion errors and unknown tags leave the FALSE starting value.
		return (result.booleanValue());
	}

	/**
	 * getOptionValueFloat - get the option float value by key
	 * 
	 * @param tag
	 *            String option tag
	 * @return float option value
	 */
	public static final float getOptionValueFloat(String tag) {
		Float result = new Float(0.0);
		Integer ptr = (Integer) (Globals.optionPointers.get(tag));
		if (ptr != null) {
			int idx = ptr.intValue();
			Object obj = Globals.options[idx][Globals.OPTION_VALUE];
			if (obj == null)
				obj = Globals.options[idx][Globals.OPTION_DEFAULT];
			try {
				if (Globals.options[idx][Globals.OPTION_DATATYPE] == Globals.stringClass) { // String
					// Unparseable text, or a null value with no default, throws here. The
					// exception is logged and 0.0 is kept.
					result = new Float((String) obj);
				} else if (Globals.options[idx][Globals.OPTION_DATATYPE] == Globals.integerClass) { // Integer
					result = new Float(((Integer) obj).intValue());
				} else if (Globals.options[idx][Globals.OPTION_DATATYPE] == Globals.floatClass) { // Float
					result = new Float(((Float) obj).floatValue());
				} else if (Globals.options[idx][Globals.OPTION_DATATYPE] == Globals.booleanClass) { // Boolean
					// Boolean converts to 1.0 or 0.0.
					result = new Float(((Boolean) obj).booleanValue() ? 1.0 : 0.0);
				}
			} catch (Exception e) {
				System.err.println("Globals.getOptionValueFloat() failed." + "  Exception=" + e);
			}
		}
		else {
			System.err.println("Globals.getOptionValueFloat() failed." + "  Unknown Option Tag=" + tag);
			Thread.dumpStack();
		}
		return (result.floatValue());
	}

	/**
	 * getOptionValueInteger - get the option integer value by key
	 * 
	 * @param tag
	 *            String option tag
	 * @return integer option value
	 */
	public static final int getOptionValueInteger(String tag) {
		Integer result = new Integer(0);
		Integer ptr = (Integer) (Globals.optionPointers.get(tag));
		if (ptr != null) {
			int idx = ptr.intValue();
			Object obj = Globals.options[idx][Globals.OPTION_VALUE];
			if (obj == null)
				obj = Globals.options[idx][Globals.OPTION_DEFAULT];
			try {
				if (Globals.options[idx][Globals.OPTION_DATATYPE] == Globals.stringClass) { // String
					// Text such as "1.5" fails Integer parsing, is logged, and leaves 0.
					result = new Integer((String) obj);
				} else if (Globals.options[idx][Globals.OPTION_DATATYPE] == Globals.integerClass) { // Integer
					result = new Integer(((Integer) obj).intValue());
				} else if (Globals.options[idx][Globals.OPTION_DATATYPE] == Globals.floatClass) { // Float
					// A Float truncates toward zero, so the screenAspect default of 2.625 reads as
					// 2.
					result = new Integer(((Float) obj).intValue());
				} else if (Globals.options[idx][Globals.OPTION_DATATYPE] == Globals.booleanClass) { // Boolean
					result = new Integer(((Boolean) obj).booleanValue() ? 1 : 0);
				}
			} catch (Exception e) {
				System.err.println("Globals.getOptionValueInteger() failed." + "  Exception=" + e);
			}
		}
		else {
			System.err.println("Globals.getOptionValueInteger() failed." + "  Unknown Option Tag=" + tag);
			Thread.dumpStack();
		}
		return (result.intValue());
	}

	/**
	 * getOptionValueString - get the option string value by key
	 * 
	 * @param tag
	 *            String option tag
	 * @return option value
	 */
	public static final String getOptionValueString(String tag) {
		return (Globals.getOptionValueString(tag, true));
	}

	/**
	 * getOptionValueString - get the option string value by key
	 * 
	 * @param tag
	 *            String option tag
	 * @return option value
	 */
	public static final String getOptionValueString(String tag, boolean useDefault) {
		return (Globals.getOptionValueString(tag, useDefault, true));
	}

	/**
	 * getOptionValueListString - get the option string value by key, mapping list indexes to their text
	 * 
	 * @param tag
	 *            String option tag
	 * @return option value
	 */
	public static final String getOptionValueListString(String tag, boolean useDefault, boolean useExpandedCache) {
		String result = null;
		Integer ptr = (Integer) (Globals.optionPointers.get(tag));
		if (ptr != null) {
			int idx = ptr.intValue();
			// The caching rules are the same as in getOptionValueString. For Integer rows the
			// stored value is an index into the data list, so a stored 2 returns the third entry.
			// Float and Boolean rows produce null.
			if (Globals.expandedCache[idx] == null || !useExpandedCache) {
				Object obj = Globals.options[idx][Globals.OPTION_VALUE];
				if (obj == null && useDefault)
					obj = Globals.options[idx][Globals.OPTION_DEFAULT];
				if (obj == null)
					return (null);
				try {
					if (Globals.options[idx][Globals.OPTION_DATATYPE] == Globals.stringClass) { // String
						result = (String) (obj);
					} else if (Globals.options[idx][Globals.OPTION_DATATYPE] == Globals.integerClass) { // Integer
						String[] list = (String[]) (Globals.options[idx][Globals.OPTION_DATALIST]);
						// An index outside the list throws, is caught and logged, and leaves null.
						// That null is then cached, so the next call computes it again.
						result = (list[((Integer) obj).intValue()]);
					}
				} catch (Exception e) {
					System.err.println("Globals.getOptionValueListString() failed." + "  Exception=" + e);
				}
				if (useExpandedCache) {
					if (Globals.options[idx][Globals.OPTION_EXPANDSTRING] == Boolean.TRUE) {
						Globals.expandedCache[idx] = Globals.expandAppxString(result, false);
					}
					else {
						Globals.expandedCache[idx] = result;
					}
					if (Globals.options[idx][Globals.OPTION_CREATEDIRS] == Boolean.TRUE) {
						Secure.createDirs(Globals.expandedCache[idx]);
					}
				}
			}
			if (useExpandedCache)
				result = Globals.expandedCache[idx];
		}
		else {
			System.err.println("Globals.getOptionValueListString() failed."
					+ "  Unknown Option Tag=" + tag);
			Thread.dumpStack();
		}
		return (result);
	}

	/**
	 * getOptionValueString - get the option string value by key
	 * 
	 * @param tag
	 *            String option tag
	 * @return option value
	 */
	public static final String getOptionValueString(String tag, boolean useDefault, boolean useExpandedCache) {
		String result = null;
		Integer ptr = (Integer) (Globals.optionPointers.get(tag));
		if (ptr != null) {
			int idx = ptr.intValue();
			// A null cache entry means "not yet computed". With useExpandedCache false, the raw
			// stored or default text is returned unexpanded, and both the cache and the
			// directories are left alone. loadFromIniFile and saveToIniFile rely on that raw form.
			if (Globals.expandedCache[idx] == null || !useExpandedCache) {
				Object obj = Globals.options[idx][Globals.OPTION_VALUE];
				if (obj == null && useDefault)
					obj = Globals.options[idx][Globals.OPTION_DEFAULT];
				// With neither a value nor a usable default, null is returned before anything is
				// cached, so the lookup repeats on every call.
				if (obj == null)
					return (null);
				try {
					if (Globals.options[idx][Globals.OPTION_DATATYPE] == Globals.stringClass) { // String
						result = (String) (obj);
					} else if (Globals.options[idx][Globals.OPTION_DATATYPE] == Globals.integerClass) { // Integer
						result = (((Integer) obj).toString());
					} else if (Globals.options[idx][Globals.OPTION_DATATYPE] == Globals.floatClass) { // Float
						result = (((Float) obj).toString());
					} else if (Globals.options[idx][Globals.OPTION_DATATYPE] == Globals.booleanClass) { // Boolean
						result = (((Boolean) obj).toString());
					}
				} catch (Exception e) {
					System.err.println("Globals.getOptionValueString() failed." + "  Exception=" + e);
				}
				if (useExpandedCache) {
					// Expansion runs with adjustSlashes false, so cached paths keep whatever
					// separators the option text had. Setters clear only their own row's entry. An
					// expanded value that embeds another option therefore keeps its old text until
					// resetExpandedCache() or reset() runs; cachePath embedding remoteHost is one
					// case.
					if (Globals.options[idx][Globals.OPTION_EXPANDSTRING] == Boolean.TRUE) {
						Globals.expandedCache[idx] = Globals.expandAppxString(result, false);
					}
					else {
						Globals.expandedCache[idx] = result;
					}
					if (Globals.options[idx][Globals.OPTION_CREATEDIRS] == Boolean.TRUE) {
						// Directory creation runs only when the expansion is computed, not on
						// later cache hits.
						Secure.createDirs(Globals.expandedCache[idx]);
					}
				}
			}
			// The cache ignores useDefault. A text cached by an earlier call that used the default
			// is returned even when useDefault is now false.
			if (useExpandedCache)
				result = Globals.expandedCache[idx];
		}
		else {
			System.err.println("Globals.getOptionValueString() failed." + "  Unknown Option Tag=" + tag);
			Thread.dumpStack();
		}
		return (result);
	}

	/**
	 * getSysProp - get the system property value
	 * 
	 * @param key
	 *            System property
	 * @return System property value
	 */
	private static final String getSysProp(String key) {
		// The options initialiser also calls this, so it runs while the class loads.
		return (Secure.getSystemProperty(key));
	}

	/**
	 * isISOControl - is the character a special character that is almost always non displayable
	 * 
	 * @param c
	 *            character to inspect
	 * @return boolean true if special false if normal
	 */

	public static boolean isISOControl(char c) {
		// Besides the ISO control characters, 0x21 to 0x28 count as special; these are the
		// printable characters '!' through '('. A space (0x20) does not count.
		if (Character.isISOControl(c))
			return (true);
		if (c > 0x0020 && c <= 0x0028)
			return (true);
		return (false);
	}

	/**
	 * isWindowsOS - determine if application is running on a Microsoft OS
	 * 
	 * @return Boolean true=Windows
	 */
	public static boolean isWindowsOS() {
		// Case-sensitive substring test on the os.name property.
		if (System.getProperty("os.name").indexOf("Windows") != -1)
			return (true);
		return (false);
	}

	/**
	 * launchEditor - run the property sheet class
	 * 
	 */
	public static final void launchEditor() {
		new PropertySheet(true, null);
	}

	/**
	 * launchEditorNoSave - run the property sheet class, do not store values to disk
	 * 
	 */
	public static final void launchEditorNoSave() {
		launchEditorNoSave(null);
	}

	/**
	 * launchEditorNoSave - run the property sheet class, do not store values to disk
	 * 
	 */
	public static final void launchEditorNoSave(String section) {
		new PropertySheet(false, section);
	}

	/**
	 * now - returns a current formatted string containing the date/time
	 * 
	 * @param format
	 *            date/time format
	 * @return formatted date/time value
	 */
	public static final String now(String format) {
		// The result is cut to 16 characters, so the format must yield at least 16 or substring
		// throws StringIndexOutOfBoundsException. With the raw format the result is 8 date digits,
		// 6 time digits and the first two characters SimpleDateFormat prints for the milliseconds.
		Calendar cal = Calendar.getInstance(TimeZone.getDefault());

		SimpleDateFormat sdf;
		if (format == null) {
			sdf = new SimpleDateFormat(DATE_FORMAT_APPX_RAW);
		}
		else {
			sdf = new SimpleDateFormat(format);
		}

		sdf.setTimeZone(TimeZone.getDefault());
		return (sdf.format(cal.getTime()).substring(0, 16));
	}

	/**
	 * replace - does a case independent search within a string and replaces the first occurrence with
	 * another string.
	 * 
	 * @param searchTarget
	 *            string to examine
	 * @param searchString
	 *            search term to find
	 * @param newString
	 *            new contents to replace the search term if found
	 * @return new string with replacement done
	 */
	public static final String replace(String searchTarget, String searchString, String newString) {
		// A null target or null search text returns the target unchanged. A null replacement
		// counts as "".
		if (searchTarget == null || searchString == null)
			return (searchTarget);

		// search index
		int i = searchTarget.toLowerCase().indexOf(searchString.toLowerCase());
		// Only the first match is replaced, and it is found case-insensitively through lowercased
		// copies. For example, replace("A $(HOST) b", "$(host)", "x") gives "A x b".
		if (i < 0)
			return (searchTarget);

		String head = "";
		if (i > 0)
			head = searchTarget.substring(0, i);

		String bridge = "";
		if (newString != null)
			bridge = newString;

		String tail = "";
		// A match at the very end leaves an empty tail.
		if ((i + searchString.length()) < searchTarget.length()) {
			tail = searchTarget.substring(i + searchString.length());
		}

		return new StringBuffer().append(head).append(bridge).append(tail).toString();
	}

	/**
	 * resetExpandedCache - clear the cache of strings that have been already been expanded to avoid
	 * duplicate work when using global expandAppxString
	 */
	public static final void resetExpandedCache() {
		// One entry per row, all starting null, so every option is expanded again on its next
		// read.
		expandedCache = new String[options.length];
	}

	/**
	 * reset - reset and forget any previous options
	 */
	public static final void reset() {
		// Clears the cached insets and replaces the Globals instance, which drops its ini file
		// name, INIFile and server constants. It then rebuilds the tag map. Option values live in
		// the static table and are not restored to their defaults here. Tags must be unique:
		// Hashtable.put would map a repeated tag to its last row.
		defaultEditInsets = null;
		currentGlobals = new Globals();
		optionPointers = new Hashtable();
		for (int i = 0; i < options.length; i++) {
			optionPointers.put(options[i][OPTION_TAG], new Integer(i));
		}

		// Remove any old expanded options
		Globals.resetExpandedCache();
	}

	/**
	 * save - forces a store to the ini file on disk
	 * 
	 * @param profileName
	 *            - profile name to save in the ini file, Null means use the default
	 */
	public static final void save(String profileName) {
		// Needs a prior setIniFile, because only loadFromIniFile creates the INIFile that
		// saveToIniFile writes through.
		Globals.getCurrentGlobals().saveToIniFile(profileName, false);
	}

	/**
	 * save - forces a store to the ini file on disk
	 * 
	 * @param profileName
	 *            - profile name to save in the ini file, Null means use the default
	 * @param forceUpdate
	 *            - force update flag
	 */
	public static final void save(String profileName, boolean forceUpdate) {
		Globals.getCurrentGlobals().saveToIniFile(profileName, forceUpdate);
	}

	/**
	 * setCurrentGlobals - set the single global options object
	 * 
	 * @param currentGlobals
	 *            - modify the current global object.
	 */
	public static void setCurrentGlobals(Globals currentGlobals) {
		Globals.currentGlobals = currentGlobals;
	}

	/**
	 * setIniFile - Specifies the filename to be loaded as the ini file
	 * 
	 * @param iniFile
	 *            - Filename of the ini file to load
	 * @param profileName
	 *            - profile name to load in the ini file, Null means use the default
	 */
	public static final void setIniFile(String iniFile, String profileName) {

		// Rebuild the global tables
		Globals.reset();

		// Create the new global object
		Globals.getCurrentGlobals();

		// Set after reset() has discarded the previous instance and before loading, because
		// loadFromIniFile reads the name through getIniFile().
		Globals.currentGlobals.iniFile = iniFile;
		Globals.currentGlobals.loadFromIniFile(profileName);
	}

	/**
	 * setOptionOldValue - Restore an old value VALUE from a foreign name space by name TAG
	 * 
	 * @param tag
	 *            - option key name to locate in the option table
	 * @param value
	 *            - option value to store in the option table
	 */
	public static final void setOptionOldValue(String tag, String value) {
		// Unlike setOptionValue, this leaves the forcesave flag as it is.
		Integer ptr = (Integer) (Globals.optionPointers.get(tag));
		if (ptr == null) {
			System.err.println("Globals.setOptionOldValue() failed." + "  Unknown Option Tag=" + tag);
			Thread.dumpStack();
			return;
		}
		int idx = ptr.intValue();

		// Remove any old expanded options
		expandedCache[idx] = null;

		// Restore the value
		if (value == null) {
			// A null value restores the old-value column. That column is null for most rows and
			// TRUE for embedApplet and showDateScans.
			Globals.options[idx][Globals.OPTION_VALUE] = Globals.options[idx][Globals.OPTION_OLD_VAL];
			return;
		}

		try {
			// Unparseable text is logged and the previous value stays, although its cache entry
			// has already been cleared.
			if (Globals.options[idx][Globals.OPTION_DATATYPE] == Globals.stringClass) { // String
				Globals.options[idx][Globals.OPTION_VALUE] = value;
			} else if (Globals.options[idx][Globals.OPTION_DATATYPE] == Globals.integerClass) { // Integer
				Globals.options[idx][Globals.OPTION_VALUE] = new Integer(value);
			} else if (Globals.options[idx][Globals.OPTION_DATATYPE] == Globals.floatClass) { // Float
				Globals.options[idx][Globals.OPTION_VALUE] = new Float(value);
			} else if (Globals.options[idx][Globals.OPTION_DATATYPE] == Globals.booleanClass) { // Boolean
				Globals.options[idx][Globals.OPTION_VALUE] = new Boolean(value);
			}
		} catch (Exception e) {
			System.err.println("Globals.setOptionOldValue() failed." + "  Exception=" + e);
		}
	}

	/**
	 * setOptionValue - load option value into internal table
	 * 
	 * @param tag
	 *            - option key name to locate in the option table
	 * @param value
	 *            - option value to store in the option table
	 */
	public static final void setOptionValue(String tag, boolean value) {
		Globals.setOptionValue(tag, value, false);
	}

	/**
	 * setOptionValue - load option value into internal table
	 * 
	 * @param tag
	 *            - option key name to locate in the option table
	 * @param value
	 *            - option value to store in the option table
	 * @param force
	 *            - force the option to be written on save
	 */
	public static final void setOptionValue(String tag, boolean value, boolean force) {
		// An unknown tag only logs; nothing else changes.
		Integer ptr = (Integer) (Globals.optionPointers.get(tag));
		if (ptr == null) {
			System.err.println("Globals.setOptionValue() failed." + "  Unknown Option Tag=" + tag);
			return;
		}
		int idx = ptr.intValue();

		// Remove any old expanded options
		Globals.expandedCache[idx] = null;

		// Store the value
		if (force) {
			// A forced set marks the row for saving. A plain set copies the autosave flag, so it
			// can clear a mark left by an earlier forced set.
			Globals.options[idx][Globals.OPTION_FORCESAVE] = Boolean.TRUE;
		}
		else {
			Globals.options[idx][Globals.OPTION_FORCESAVE] = Globals.options[idx][Globals.OPTION_AUTOSAVE];
		}

		try {
			if (Globals.options[idx][Globals.OPTION_DATATYPE] == Globals.stringClass) { // String
				// A String row stores "true" or "false"; Integer and Float rows store 1 or 0.
				Globals.options[idx][Globals.OPTION_VALUE] = new StringBuffer().append(value).toString();
			} else if (Globals.options[idx][Globals.OPTION_DATATYPE] == Globals.integerClass) { // Integer
				Globals.options[idx][Globals.OPTION_VALUE] = new Integer(value ? 1 : 0);
			} else if (Globals.options[idx][Globals.OPTION_DATATYPE] == Globals.floatClass) { // Float
				Globals.options[idx][Globals.OPTION_VALUE] = new Float(value ? 1.0 : 0.0);
			} else if (Globals.options[idx][Globals.OPTION_DATATYPE] == Globals.booleanClass) { // Boolean
				Globals.options[idx][Globals.OPTION_VALUE] = new Boolean(value);
			}
		} catch (Exception e) {
			System.err.println("Globals.setOptionValue() failed." + "  Exception=" + e);
		}
	}

	/**
	 * setOptionValue - load option value into internal table
	 * 
	 * @param tag
	 *            - option key name to locate in the option table
	 * @param value
	 *            - option value to store in the option table
	 */
	public static final void setOptionValue(String tag, float value) {
		Globals.setOptionValue(tag, value, false);
	}

	/**
	 * setOptionValue - load option value into internal table
	 * 
	 * @param tag
	 *            - option key name to locate in the option table
	 * @param value
	 *            - option value to store in the option table
	 * @param force
	 *            - force the option to be written on save
	 */
	public static final void setOptionValue(String tag, float value, boolean force) {
		Integer ptr = (Integer) (Globals.optionPointers.get(tag));
		if (ptr == null) {
			System.err.println("Globals.setOptionValue() failed." + "  Unknown Option Tag=" + tag);
			return;
		}
		int idx = ptr.intValue();

		// Remove any old expanded options
		Globals.expandedCache[idx] = null;

		// Store the value
		if (force) {
			Globals.options[idx][Globals.OPTION_FORCESAVE] = Boolean.TRUE;
		}
		else {
			Globals.options[idx][Globals.OPTION_FORCESAVE] = Globals.options[idx][Globals.OPTION_AUTOSAVE];
		}

		try {
			if (Globals.options[idx][Globals.OPTION_DATATYPE] == Globals.stringClass) { // String
				Globals.options[idx][Globals.OPTION_VALUE] = new StringBuffer().append(value).toString();
			} else if (Globals.options[idx][Globals.OPTION_DATATYPE] == Globals.integerClass) { // Integer
				// The cast truncates toward zero, so 2.9 is stored as 2 and -2.9 as -2.
				Globals.options[idx][Globals.OPTION_VALUE] = new Integer((int) value);
			} else if (Globals.options[idx][Globals.OPTION_DATATYPE] == Globals.floatClass) { // Float
				Globals.options[idx][Globals.OPTION_VALUE] = new Float(value);
			} else if (Globals.options[idx][Globals.OPTION_DATATYPE] == Globals.booleanClass) { // Boolean
				// Any nonzero value, including a fraction such as 0.5, stores true.
				Globals.options[idx][Globals.OPTION_VALUE] = new Boolean(value != 0.0);
			}
		} catch (Exception e) {
			System.err.println("Globals.setOptionValue() failed." + "  Exception=" + e);
		}
	}

	/**
	 * setOptionValue - load option value into internal table
	 * 
	 * @param tag
	 *            - option key name to locate in the option table
	 * @param value
	 *            - option value to store in the option table
	 */
	public static final void setOptionValue(String tag, int value) {
		Globals.setOptionValue(tag, value, false);
	}

	/**
	 * setOptionValue - load option value into internal table
	 * 
	 * @param tag
	 *            - option key name to locate in the option table
	 * @param value
	 *            - option value to store in the option table
	 * @param force
	 *            - force the option to be written on save
	 */
	public static final void setOptionValue(String tag, int value, boolean force) {
		Integer ptr = (Integer) (Globals.optionPointers.get(tag));
		if (ptr == null) {
			System.err.println("Globals.setOptionValue() failed." + "  Unknown Option Tag=" + tag);
			return;
		}
		int idx = ptr.intValue();

		// Remove any old expanded options
		Globals.expandedCache[idx] = null;

		// Store the value
		if (force) {
			Globals.options[idx][Globals.OPTION_FORCESAVE] = Boolean.TRUE;
		}
		else {
			Globals.options[idx][Globals.OPTION_FORCESAVE] = Globals.options[idx][Globals.OPTION_AUTOSAVE];
		}

		try {
			if (Globals.options[idx][Globals.OPTION_DATATYPE] == Globals.stringClass) { // String
				Globals.options[idx][Globals.OPTION_VALUE] = new StringBuffer().append(value).toString();
			} else if (Globals.options[idx][Globals.OPTION_DATATYPE] == Globals.integerClass) { // Integer
				Globals.options[idx][Globals.OPTION_VALUE] = new Integer(value);
			} else if (Globals.options[idx][Globals.OPTION_DATATYPE] == Globals.floatClass) { // Float
				Globals.options[idx][Globals.OPTION_VALUE] = new Float(value);
			} else if (Globals.options[idx][Globals.OPTION_DATATYPE] == Globals.booleanClass) { // Boolean
				// Any nonzero value stores true.
				Globals.options[idx][Globals.OPTION_VALUE] = new Boolean(value != 0);
			}
		} catch (Exception e) {
			System.err.println("Globals.setOptionValue() failed." + "  Exception=" + e);
		}
	}

	/**
	 * setOptionValue - load option value into internal table
	 * 
	 * @param tag
	 *            - option key name to locate in the option table
	 * @param value
	 *            - option value to store in the option table
	 */
	public static final void setOptionValue(String tag, String value) {
		Globals.setOptionValue(tag, value, false);
	}

	/**
	 * setOptionListValue - load option list table value into internal table
	 * 
	 * @param tag
	 *            - option key name to locate in the option table
	 * @param value
	 *            - option description of list value to locate in the allowed list of option values
	 * @param force
	 *            - force the option to be written on save
	 */
	public static final void setOptionListValue(String tag, String value, boolean force) {
		Integer ptr = (Integer) (Globals.optionPointers.get(tag));
		if (ptr == null) {
			System.err.println("Globals.setOptionListValue() failed." + "  Unknown Option Tag=" + tag);
			return;
		}
		int idx = ptr.intValue();

		// Remove any old expanded options
		Globals.expandedCache[idx] = null;

		// Store the value
		if (force) {
			Globals.options[idx][Globals.OPTION_FORCESAVE] = Boolean.TRUE;
		}
		else {
			Globals.options[idx][Globals.OPTION_FORCESAVE] = Globals.options[idx][Globals.OPTION_AUTOSAVE];
		}

		// No value
		if (value == null || value.length() == 0) {
			// Empty text clears the value, so later reads fall back to the default.
			Globals.options[idx][Globals.OPTION_VALUE] = null;
			return;
		}

		try {
			if (Globals.options[idx][Globals.OPTION_DATATYPE] == Globals.stringClass) { // String
				Globals.options[idx][Globals.OPTION_VALUE] = value;
			} else if (Globals.options[idx][Globals.OPTION_DATATYPE] == Globals.integerClass) { // Integer

				// Integer rows store the index of the matching list entry. Matching is exact and
				// case-sensitive. With no match the previous value stays, although the cache and
				// forcesave flag are already updated. Float and Boolean rows leave the value as it
				// was.
				String[] list = (String[]) (Globals.options[idx][Globals.OPTION_DATALIST]);
				for (int i = 0; i < list.length; i++) {
					if (list[i].equals(value)) {
						Globals.options[idx][Globals.OPTION_VALUE] = new Integer(i);
						return;
					}
				}
			}
		} catch (Exception e) {
			System.err.println("Globals.setOptionListValue() failed." + "  Exception=" + e);
		}
	}

	/**
	 * setOptionValue - load option value into internal table
	 * 
	 * @param tag
	 *            - option key name to locate in the option table
	 * @param value
	 *            - option value to store in the option table
	 * @param force
	 *            - force the option to be written on save
	 */
	public static final void setOptionValue(String tag, String value, boolean force) {
		Integer ptr = (Integer) (Globals.optionPointers.get(tag));
		if (ptr == null) {
			System.err.println("Globals.setOptionValue() failed." + "  Unknown Option Tag=" + tag);
			return;
		}
		int idx = ptr.intValue();

		// Remove any old expanded options
		Globals.expandedCache[idx] = null;

		// Store the value
		if (force) {
			Globals.options[idx][Globals.OPTION_FORCESAVE] = Boolean.TRUE;
		}
		else {
			Globals.options[idx][Globals.OPTION_FORCESAVE] = Globals.options[idx][Globals.OPTION_AUTOSAVE];
		}

		// No value
		if (value == null || value.length() == 0) {
			// Empty text clears the value, so later reads fall back to the default; an empty
			// string is never stored.
			Globals.options[idx][Globals.OPTION_VALUE] = null;
			return;
		}

		try {
			if (Globals.options[idx][Globals.OPTION_DATATYPE] == Globals.stringClass) { // String
				Globals.options[idx][Globals.OPTION_VALUE] = value;
			} else if (Globals.options[idx][Globals.OPTION_DATATYPE] == Globals.integerClass) { // Integer
				// A parsing error is logged and the previous value stays. By then the cache entry
				// and forcesave flag have already changed.
				Globals.options[idx][Globals.OPTION_VALUE] = new Integer(value);
			} else if (Globals.options[idx][Globals.OPTION_DATATYPE] == Globals.floatClass) { // Float
				Globals.options[idx][Globals.OPTION_VALUE] = new Float(value);
			} else if (Globals.options[idx][Globals.OPTION_DATATYPE] == Globals.booleanClass) { // Boolean
				// Only "true", in any case, gives TRUE.
				Globals.options[idx][Globals.OPTION_VALUE] = new Boolean(value);
			}
		} catch (Exception e) {
			System.err.println("Globals.setOptionValue() failed." + "  Exception=" + e);
		}
	}

	/** Was the .ini file loaded */
	private boolean iniFileLoaded;

	/** Reference to the global application ini file */
	private INIFile ini;

	/** The string reference to the ini file */
	private String iniFile;

	/**
	 * Held per instance, so reset() and setIniFile drop it.
	 */
	private Hashtable serverConstants;

	/** Default ini file name */
	private static final String DEFAULT_INI_FILENAME = "preferences.ini";

	/** Default profile name */
	private static final String DEFAULT_PROFILE_NAME = "Default";

	/** options column section index */
	private static final int OPTION_SECTION = 0;

	/** options column tag index */
	private static final int OPTION_TAG = 1;

	/** options column hidden index */
	@SuppressWarnings("unused")
	private static final int OPTION_HIDDEN = 2;

	/** options column editable index */
	private static final int OPTION_EDIT_AT_RUNTIME = 3;

	/** options column autosave index */
	private static final int OPTION_AUTOSAVE = 4;

	/** options column forcesave index */
	private static final int OPTION_FORCESAVE = 5;

	/** options column expandstring index */
	private static final int OPTION_EXPANDSTRING = 6;

	/** options column createdirs index */
	private static final int OPTION_CREATEDIRS = 7;

	/** options column datatype index */
	private static final int OPTION_DATATYPE = 8;

	/** options column datalist index */
	private static final int OPTION_DATALIST = 9;

	/** options column value index */
	private static final int OPTION_VALUE = 10;

	/** options column default index */
	private static final int OPTION_DEFAULT = 11;

	/** options column old oldTag index */
	private static final int OPTION_OLD_TAG = 12;

	/** options column old oldVal index */
	private static final int OPTION_OLD_VAL = 13;

	/** options column description index */
	private static final int OPTION_DESC = 14;

	/** Option data type classes */
	private static final Class stringClass = String.class;

	/**
	 * The datatype column holds one of these four classes, and the accessors compare with ==.
	 * Every converter ignores a row with any other class.
	 */
	private static final Class integerClass = Integer.class;

	private static final Class floatClass = Float.class;

	private static final Class booleanClass = Boolean.class;

	/** tile mode list */
	private static final String tileModeList[] = { "", "expand", "center", "ne", "nw", "se", "sw", "n", "s", "e", "w" };

	/** Icon size list */
	private static final String iconSizeList[] = { "Small", "Medium", "Large" };

	/** Icon style list */
	private static final String iconStyleList[] = { "Icons", "Text", "Both" };

	/** Get the list of system font names */
	private static final String fontList[] = getSystemFontNames();

	/** The one and only static global options object */
	private static Globals currentGlobals;

	/** A pointer to an option index */
	private static Hashtable optionPointers;

	/** The list of Global options for this client */
	private static Object[][] options = {
			{
					"Options",
					"[Options]",
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					String.class,
					null,
					null,
					null,
					null,
					null,
					"" },
			{
					"Options",
					"guiInterface",
					Boolean.FALSE,
					Boolean.TRUE,
					Boolean.TRUE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.class,
					null,
					null,
					Boolean.TRUE,
					null,
					null,
					"Turn the GUI Interface On or Off" },
			{
					"Options",
					"showOptionNumbers",
					Boolean.FALSE,
					Boolean.TRUE,
					Boolean.TRUE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.class,
					null,
					null,
					Boolean.FALSE,
					null,
					null,
					"Show numeric option numbers of buttons" },
			{
					"Options",
					"autoTabOut",
					Boolean.FALSE,
					Boolean.TRUE,
					Boolean.TRUE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.class,
					null,
					null,
					Boolean.TRUE,
					null,
					null,
					"Tab to next field after current field is filled" },
			{
					"Options",
					"autoSelect",
					Boolean.FALSE,
					Boolean.TRUE,
					Boolean.TRUE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.class,
					null,
					null,
					Boolean.TRUE,
					null,
					null,
					"Select text as a field gains focus" },
			{
					"Options",
					"dockingScrollbar",
					Boolean.FALSE,
					Boolean.TRUE,
					Boolean.TRUE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.class,
					null,
					null,
					Boolean.TRUE,
					null,
					null,
					"Hide scrollbar unless the mouse is near the scrollbar location" },
			{
					"Options",
					"showGridlines",
					Boolean.FALSE,
					Boolean.TRUE,
					Boolean.TRUE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.class,
					null,
					null,
					Boolean.FALSE,
					null,
					null,
					"Show gridlines in the Image Editor" },
			{
					"Options",
					"toolbarIconSize",
					Boolean.FALSE,
					Boolean.TRUE,
					Boolean.TRUE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					String.class,
					iconSizeList,
					null,
					"Medium",
					null,
					null,
					"Toolbar Icon Size" },
			{
					"Options",
					"toolbarStyle",
					Boolean.FALSE,
					Boolean.TRUE,
					Boolean.TRUE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					String.class,
					iconStyleList,
					null,
					"Icons",
					null,
					null,
					"Toolbar Button Style" },
			{
					"Options",
					"editorForceSize",
					Boolean.FALSE,
					Boolean.TRUE,
					Boolean.TRUE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.class,
					null,
					null,
					Boolean.FALSE,
					null,
					null,
					"Force design wigets to not truncate content" },
			{
					"OutputEdit",
					"[OutputEdit]",
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					String.class,
					null,
					null,
					null,
					null,
					null,
					"" },
			{
					"OutputEdit",
					"printRowsPerInch",
					Boolean.FALSE,
					Boolean.TRUE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Float.class,
					null,
					null,
					new Float(6.0),
					null,
					null,
					"printable rows per inch for PDf design" },
			{
					"OutputEdit",
					"printColsPerInch",
					Boolean.FALSE,
					Boolean.TRUE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Float.class,
					null,
					null,
					new Float(10.0),
					null,
					null,
					"printable columns per inch for PDF design" },
			{
					"OutputEdit",
					"editorCellGridColor",
					Boolean.FALSE,
					Boolean.TRUE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					String.class,
					null,
					null,
					"#CCCCFF",
					null,
					null,
					"Grid line color for the character cell grid" },
			{
					"OutputEdit",
					"editorInchGridColor",
					Boolean.FALSE,
					Boolean.TRUE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					String.class,
					null,
					null,
					"#FFCCCC",
					null,
					null,
					"Grid line color for the form inches grid" },
			{
					"UIDefaults",
					"[UIDefaults]",
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					String.class,
					null,
					null,
					null,
					null,
					null,
					"" },
			{
					"UIDefaults",
					"editInsetTop",
					Boolean.FALSE,
					Boolean.TRUE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Integer.class,
					null,
					null,
					new Integer(0),
					null,
					null,
					"Top insets for data entry widgets" },
			{
					"UIDefaults",
					"editInsetLeft",
					Boolean.FALSE,
					Boolean.TRUE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Integer.class,
					null,
					null,
					new Integer(1),
					null,
					null,
					"Left insets for data entry widgets" },
			{
					"UIDefaults",
					"editInsetBottom",
					Boolean.FALSE,
					Boolean.TRUE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Integer.class,
					null,
					null,
					new Integer(0),
					null,
					null,
					"Bottom insets for data entry widgets" },
			{
					"UIDefaults",
					"editInsetRight",
					Boolean.FALSE,
					Boolean.TRUE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Integer.class,
					null,
					null,
					new Integer(0),
					null,
					null,
					"Right insets for data entry widgets" },
			{
					"UIDefaults",
					"caretColor",
					Boolean.FALSE,
					Boolean.TRUE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					String.class,
					null,
					null,
					"#000000",
					null,
					null,
					"Caret color for data entry widgets" },
			{
					"UIDefaults",
					"showMessageDialogs",
					Boolean.FALSE,
					Boolean.TRUE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.class,
					null,
					null,
					Boolean.FALSE,
					null,
					null,
					"Show MESSAGE text in a popup dialog" },
			{
					"UIDefaults",
					"showWarningDialogs",
					Boolean.FALSE,
					Boolean.TRUE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.class,
					null,
					null,
					Boolean.FALSE,
					null,
					null,
					"Show WARNING text in a popup dialog" },
			{
					"UIDefaults",
					"showErrorDialogs",
					Boolean.FALSE,
					Boolean.TRUE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.class,
					null,
					null,
					Boolean.FALSE,
					null,
					null,
					"Show ERROR text in a popup dialog" },
			{
					"Performance",
					"[Performance]",
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					String.class,
					null,
					null,
					null,
					null,
					null,
					"" },
			{
					"Performance",
					"repaintLevel",
					Boolean.FALSE,
					Boolean.TRUE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Integer.class,
					null,
					null,
					new Integer(1),
					null,
					null,
					"Screen repaint optimization level" },
			{
					"Performance",
					"scalingQuality",
					Boolean.FALSE,
					Boolean.TRUE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					String.class,
					null,
					null,
					"high",
					"scaling",
					null,
					"Determine how images are scaled" },
			{
					"LocalPaths",
					"[LocalPaths]",
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					String.class,
					null,
					null,
					null,
					null,
					null,
					"" },
			{
					"LocalPaths",
					"userHome",
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.TRUE,
					Boolean.TRUE,
					String.class,
					null,
					null,
					getSysProp("user.home"),
					null,
					null,
					"Local user home directory" },
			{
					"LocalPaths",
					"clientHome",
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.TRUE,
					Boolean.TRUE,
					String.class,
					null,
					null,
					getSysProp("user.dir"),
					null,
					null,
					"Appx Client home directory" },
			{
					"LocalPaths",
					"userClientRoot",
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.TRUE,
					Boolean.TRUE,
					String.class,
					null,
					null,
					new StringBuffer("$(userHome)").append(File.separatorChar).append(".appx").toString(),
					null,
					null,
					"Appx Client root directory for all local files or a user" },
			{
					"LocalPaths",
					"cacheRoot",
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.TRUE,
					Boolean.TRUE,
					String.class,
					null,
					null,
					new StringBuffer("$(userClientRoot)").append(File.separatorChar).append("cache").toString(),
					null,
					null,
					"Cache path root directory for all client cache files" },
			{
					"LocalPaths",
					"cachePath",
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.TRUE,
					Boolean.TRUE,
					String.class,
					null,
					null,
					new StringBuffer("$(cacheRoot)").append(File.separatorChar).append("$(host)").append(
							File.separatorChar).append("$(port)").toString(),
					null,
					null,
					"Cache path directory for the current session" },
			{
					"LocalPaths",
					"tokenCachePath",
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.TRUE,
					Boolean.TRUE,
					String.class,
					null,
					null,
					new StringBuffer("$(cachePath)").append(File.separatorChar).append("Token").toString(),
					null,
					null,
					"Token cache path directory for the current session" },
			{
					"LocalPaths",
					"resourceCachePath",
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.TRUE,
					Boolean.TRUE,
					String.class,
					null,
					null,
					new StringBuffer("$(cachePath)").append(File.separatorChar).append("Resource").toString(),
					null,
					null,
					"Resource cache path directory for the current session" },
			{
					"LocalPaths",
					"printCachePath",
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.TRUE,
					Boolean.TRUE,
					String.class,
					null,
					null,
					new StringBuffer("$(cachePath)").append(File.separatorChar).append("Print").toString(),
					null,
					null,
					"Print cache path directory for the current session" },
			{
					"LocalPaths",
					"themeHome",
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.TRUE,
					Boolean.FALSE,
					String.class,
					null,
					null,
					new StringBuffer("$(clientHome)").append(File.separatorChar).append("themes").toString(),
					null,
					null,
					"Root theme directory to use in locating all themes" },
			{
					"LocalPaths",
					"themeDir",
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.TRUE,
					Boolean.FALSE,
					String.class,
					null,
					null,
					new StringBuffer("$(clientHome)").append(File.separatorChar).append("themes").append(
							File.separatorChar).append("$(themeName)").toString(),
					null,
					null,
					"Theme directory currently in use" },
			{
					"Startup",
					"[Startup]",
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					String.class,
					null,
					null,
					null,
					null,
					null,
					"" },
			{
					"Startup",
					"autoFontScaling",
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.class,
					null,
					null,
					Boolean.TRUE,
					null,
					null,
					"Can font size auto adjust as window resizes" },
			{
					"Startup",
					"baseFontName",
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					String.class,
					fontList,
					null,
					"Courier",
					"font",
					null,
					"Base font to use on screens" },
			{
					"Startup",
					"initialFontSize",
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Integer.class,
					null,
					null,
					new Integer(14),
					null,
					null,
					"Base font size to use on startup" },
			{
					"Startup",
					"baseTilingMode",
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					String.class,
					tileModeList,
					null,
					null,
					"bmode",
					null,
					"Base wallpaper tiling mode" },
			{
					"Startup",
					"baseWallpaper1",
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.TRUE,
					Boolean.FALSE,
					String.class,
					null,
					null,
					null,
					"tile1",
					null,
					"Base wallpaper for level 1 windows" },
			{
					"Startup",
					"baseWallpaper2",
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.TRUE,
					Boolean.FALSE,
					String.class,
					null,
					null,
					null,
					"tile2",
					null,
					"Base wallpaper for level 2 windows" },
			{
					"Startup",
					"baseWallpaper3",
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.TRUE,
					Boolean.FALSE,
					String.class,
					null,
					null,
					null,
					"tile3",
					null,
					"Base wallpaper for level 3 windows" },
			{
					"Startup",
					"baseWallpaper4",
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.TRUE,
					Boolean.FALSE,
					String.class,
					null,
					null,
					null,
					"tile4",
					null,
					"Base wallpaper for level 4 windows" },
			{
					"Startup",
					"baseWallpaper5",
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.TRUE,
					Boolean.FALSE,
					String.class,
					null,
					null,
					null,
					"tile5",
					null,
					"Base wallpaper for level 5 windows" },
			{
					"Startup",
					"colorAppletBg",
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					String.class,
					null,
					null,
					null,
					"appletBg",
					null,
					"Applet Background Color" },
			{
					"Startup",
					"colorBoldFg",
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					String.class,
					null,
					null,
					null,
					"boldFg",
					null,
					"Bold Foreground Color" },
			{
					"Startup",
					"colorButtonBg",
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					String.class,
					null,
					null,
					null,
					"buttonBg",
					null,
					"Button Background Color" },
			{
					"Startup",
					"colorButtonFg",
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					String.class,
					null,
					null,
					null,
					"buttonFg",
					null,
					"Button Foreground Color" },
			{
					"Startup",
					"colorEditBg",
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					String.class,
					null,
					null,
					null,
					"editBg",
					null,
					"Edit Background Color" },
			{
					"Startup",
					"colorFrameBg",
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					String.class,
					null,
					null,
					null,
					"frameBg",
					null,
					"Frame Background Color" },
			{
					"Startup",
					"colorFrameFg",
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					String.class,
					null,
					null,
					null,
					"frameFg",
					null,
					"Frame Foreground Color" },
			{
					"Startup",
					"colorStdBg",
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					String.class,
					null,
					null,
					null,
					"bg",
					null,
					"Standard Background Color" },
			{
					"Startup",
					"colorStdFg",
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					String.class,
					null,
					null,
					null,
					"fg",
					null,
					"Standard Foreground Color" },
			{
					"Startup",
					"colorWindowBg",
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					String.class,
					null,
					null,
					null,
					"windowBg",
					null,
					"Window Background Color" },
			{
					"Startup",
					"guiLook",
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.TRUE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					String.class,
					null,
					null,
					"appx",
					"look",
					null,
					"LookAndFeel Java theme to use" },
			{
					"Startup",
					"showOptionsTab",
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.class,
					null,
					null,
					Boolean.TRUE,
					null,
					null,
					"Show the Login Options tab?" },
			{
					"Startup",
					"commandShell",
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.TRUE,
					Boolean.FALSE,
					String.class,
					null,
					null,
					null,
					"shell",
					null,
					"OS Command Shell for launching files" },
			{
					"Startup",
					"connectMode",
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					String.class,
					null,
					null,
					"both",
					"mode",
					null,
					"Preset the connection type" },
			{
					"Startup",
					"embedApplet",
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.class,
					null,
					null,
					Boolean.FALSE,
					"embed",
					Boolean.TRUE,
					"Should the applet run embedded" },
			{
					"Startup",
					"enginePath",
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.TRUE,
					Boolean.FALSE,
					String.class,
					null,
					null,
					null,
					"pathname",
					null,
					"Engine pathname for Local execution" },
			{
					"Startup",
					"mapOptionKey",
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					String.class,
					null,
					null,
					null,
					"optkey",
					null,
					"Key to use for the Option key" },
			{
					"Startup",
					"profileName",
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.TRUE,
					Boolean.FALSE,
					String.class,
					null,
					null,
					null,
					null,
					null,
					"Name of profile to use from INI file" },
			{
					"Startup",
					"remoteHost",
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					String.class,
					null,
					null,
					null,
					"host",
					null,
					"Remote login hostname" },
			{
					"Startup",
					"remotePassword",
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					String.class,
					null,
					null,
					null,
					"password",
					null,
					"Remote login password" },
			{
					"Startup",
					"remotePort",
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Integer.class,
					null,
					null,
					new Integer(0),
					"port",
					null,
					"Remote connection Appx server port" },
			{
					"Startup",
					"remoteUser",
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					String.class,
					null,
					null,
					null,
					"user",
					null,
					"Remote login user id" },
			{
					"Startup",
					"runApplication",
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					String.class,
					null,
					null,
					null,
					"application",
					null,
					"Application to run on startup" },
			{
					"Startup",
					"runDatabase",
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					String.class,
					null,
					null,
					null,
					"database",
					null,
					"Database to run on startup" },
			{
					"Startup",
					"runProcess",
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					String.class,
					null,
					null,
					null,
					"process",
					null,
					"Process to run on startup" },
			{
					"Startup",
					"runProcessType",
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					String.class,
					null,
					null,
					null,
					"ptype",
					null,
					"Process Type to run on startup" },
			{
					"Startup",
					"screenRows",
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Integer.class,
					null,
					null,
					new Integer(21),
					"rows",
					null,
					"Screen grid cell rows" },
			{
					"Startup",
					"screenColumns",
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Integer.class,
					null,
					null,
					new Integer(80),
					"cols",
					null,
					"Screen grid cell columns" },
			{
					"Startup",
					"screenAspect",
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Float.class,
					null,
					null,
					new Float(2.625),
					null,
					null,
					"Screen cell width multiplier to get height" },
			{
					"Startup",
					"showDateScans",
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.class,
					null,
					null,
					Boolean.FALSE,
					"datescan",
					Boolean.TRUE,
					"Show scan buttons on date fields" },
			{
					"Startup",
					"showMenubar",
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.class,
					null,
					null,
					Boolean.TRUE,
					null,
					null,
					"Show Menubar on client window" },
			{
					"Startup",
					"showToolbar",
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.class,
					null,
					null,
					Boolean.TRUE,
					null,
					null,
					"Show Toolbar on client window" },
			{
					"Startup",
					"showScanButtons",
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.class,
					null,
					null,
					Boolean.TRUE,
					null,
					null,
					"Show Scan Buttons on client window" },
			{
					"Startup",
					"startupWallMode",
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					String.class,
					null,
					null,
					null,
					"smode",
					null,
					"Wallpaper tiling mode for startup wallpaper" },
			{
					"Startup",
					"startupWallpaper",
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.TRUE,
					Boolean.FALSE,
					String.class,
					null,
					null,
					null,
					"splash",
					null,
					"Wallpaper to load into the window in start" },
			{
					"Startup",
					"themeName",
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					String.class,
					null,
					null,
					"default",
					"theme",
					null,
					"Name of theme directory to use" },
			{
					"Startup",
					"widgetFontAdjust",
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Integer.class,
					null,
					null,
					new Integer(0),
					null,
					null,
					"Font scaling adjustment for widgets" },
			{
					"Startup",
					"windowTitle",
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.TRUE,
					Boolean.FALSE,
					String.class,
					null,
					null,
					"APPX - $(HOST):$(PORT)",
					"title",
					null,
					"Text to show in the window title" },
			{
					"Debug",
					"[Debug]",
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					String.class,
					null,
					null,
					null,
					null,
					null,
					"" },
			{
					"Debug",
					"debugMask",
					Boolean.FALSE,
					Boolean.TRUE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					String.class,
					null,
					null,
					null,
					"debug",
					null,
					"Set feature mask for debugging" },
			{
					"Debug",
					"debugNotifyLevel",
					Boolean.FALSE,
					Boolean.TRUE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Integer.class,
					AppxDebug.severityText,
					null,
					new Integer(6),
					null,
					null,
					"Set debug level for popup dialogs" },
			{
					"Debug",
					"debugLogLevel",
					Boolean.FALSE,
					Boolean.TRUE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Integer.class,
					AppxDebug.severityText,
					null,
					new Integer(0),
					null,
					null,
					"Set debug level for logging to the logfile" },
			{
					"Experimental",
					"presentationMode",
					Boolean.TRUE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.class,
					null,
					null,
					Boolean.FALSE,
					null,
					null,
					"Hide frame, stretch to fill screen, and center" },
			{
					"Experimental",
					"presentationBg",
					Boolean.TRUE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					String.class,
					null,
					null,
					"#000000",
					null,
					null,
					"Background color to fill around client window" },
			{
					"Experimental",
					"timeoutMultiplier",
					Boolean.TRUE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Float.class,
					null,
					null,
					new Float(1.0),
					null,
					null,
					"Timout multiplier applied to server timeout value" },
			{
					"LastLogin",
					"[LastLogin]",
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					String.class,
					null,
					null,
					null,
					null,
					null,
					"" },
			{
					"LastLogin",
					"lastHost",
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.TRUE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					String.class,
					null,
					null,
					null,
					null,
					null,
					"Remote login hostname" },
			{
					"LastLogin",
					"lastPort",
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.TRUE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					Integer.class,
					null,
					null,
					new Integer(8060),
					null,
					null,
					"Remote connection Appx server port" },
			{
					"LastLogin",
					"lastUser",
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.TRUE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					String.class,
					null,
					null,
					null,
					null,
					null,
					"Remote login user id" },
			{
					"LastLogin",
					"lastPath",
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.TRUE,
					Boolean.FALSE,
					Boolean.TRUE,
					Boolean.FALSE,
					String.class,
					null,
					null,
					null,
					null,
					null,
					"Engine pathname for Local execution" },
			{
					"LastLogin",
					"lastTab",
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.TRUE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					String.class,
					null,
					null,
					null,
					null,
					null,
					"Engine pathname for Local execution" },
			{
					"LastLogin",
					"lastPid",
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.TRUE,
					Boolean.FALSE,
					Boolean.FALSE,
					Boolean.FALSE,
					String.class,
					null,
					null,
					null,
					null,
					null,
					"Last server side process id" } };

	/**
	 * Shared by rndByte only.
	 */
	private static final Random random = new Random();

	/** Expanded options cache */
	private static String[] expandedCache;

	/**
	 * Built once by getDefaultEditInsets and cleared only by reset().
	 */
	private static Insets defaultEditInsets;

	/**
	 * @return the Server Constants hashtable for this server.
	 */
	public Hashtable getServerConstants() {
		return serverConstants;
	}

	/**
	 * Load the internal options data from a specific profile in the ini file.
	 * 
	 * @param profileName -
	 *            profile name to load or null to use special profile value in ini
	 */
	private final void loadFromIniFile(String profileName) {
		String keyword, datavalue, section, profile;
		ini = new INIFile();
		// Keeps the result of setIniFileName. When it is false, saveToIniFile writes every
		// non-header row.
		iniFileLoaded = ini.setIniFileName(Globals.getIniFile());

		if (profileName == null) {
			// With no profile given, the name is read from the profileName key of the "Default:"
			// section, falling back to "Default".
			profileName = ini.getIniString("Default:", "profileName", DEFAULT_PROFILE_NAME);
		}
		// Kept as the profileName option, so the property sheet saves back into this profile.
		Globals.setOptionValue("profileName", profileName);

		// Section keys take the form "<profile>:<section>", for example "Default:Startup" for the
		// Startup rows of the Default profile.
		profile = new StringBuffer().append(profileName).append(":").toString();
		int optionCount = Globals.getOptionCount();
		for (int i = 0; i < optionCount; i++) {
			section = new StringBuffer().append(profile).append(Globals.getOptionSection(i)).toString();
			keyword = Globals.getOptionTag(i);
			// A key missing from the file keeps the current raw value. That value is read without
			// default or cache, so defaults and expansions are not copied into it.
			datavalue = ini
					.getIniString(section, keyword, Globals.getOptionValueString(keyword, false, false));
			// This set is not forced, so after loading each row's forcesave flag equals its
			// autosave flag. Empty text from the file clears the value.
			Globals.setOptionValue(keyword, datavalue);
		}
	}

	/**
	 * Save the internal options data to a specific profile in the ini file.
	 * 
	 * @param profileName -
	 *            profile name to save or null to use special profile value in ini
	 */
	private final void saveToIniFile(String profileName, boolean forceUpdate) {
		String keyword, datavalue, section, profile;
		if (profileName == null) {
			// A null profile writes under "Default:".
			profile = "Default:";
		}
		else {
			profile = new StringBuffer().append(profileName).append(":").toString();
		}

		int optionCount = Globals.getOptionCount();
		// If the file was not loaded, every row is visited so the file gets its full set of keys.
		// Rows not marked for saving get blank entries.
		for (int i = 0; i < optionCount; i++) {

			// Only if the forcesave flag=true or the ini file was not previously loaded
			if (Globals.getOptionForceSave(i) || !iniFileLoaded) {

				section = new StringBuffer().append(profile).append(Globals.getOptionSection(i)).toString();
				keyword = Globals.getOptionTag(i);

				// Except for a section divider (beginning with a '['), just update the equate lines
				// within the file
				if (keyword.charAt(0) == '[') {
					// Header rows such as "[Options]" are never written as keys.
					continue;
				}

				// If the forcesave flag is on, write this option to the ini file
				if (Globals.getOptionForceSave(i)) {

					// Get current string without defaults or cache
					datavalue = Globals.getOptionValueString(keyword, false, false);

					// A value equal to the default text is written blank, so defaults are not
					// pinned into the file. For example, screenRows set to 21 matches the default
					// "21".
					if (datavalue != null && datavalue.equals(Globals.getOptionDefaultValueString(keyword))) {
						datavalue = null;
					}
					if (datavalue != null && datavalue.length() == 0) {
						datavalue = null;
					}
				}

				// If the forcesave flag is off, write a blank entry
				else {
					datavalue = null;
				}
				// A null datavalue writes a blank entry for the key.
				ini.setIniString(section, keyword, datavalue);
			}
		}
		// The file is saved even when no row was written.
		ini.save();
	}

	/**
	 * Set the Server Constants hashtable for this server.
	 * 
	 * @param serverConstants
	 *            The serverConstants to set.
	 */
	public void setServerConstants(Hashtable serverConstants) {
		this.serverConstants = serverConstants;
	}

	/**
	 * Parse a string into quoted strings
	 * 
	 * @param sourceString
	 *            string to split
	 * @return array of tokens, null if none
	 */
	public static final String[] parseQuotedStrings(String sourceString) {
		String retval[] = null;

		// Figure out how many tokens we need
		int count = countQuotedStrings(sourceString);
		// Null or whitespace-only input gives null, not an empty array.
		if (count == 0) {
			return (retval);
		}

		// Work string to play around with
		String workString = sourceString.trim();

		// Allocate the memory needed
		retval = new String[count];

		// Both passes use the same tokenizer, so the fill loop yields exactly count tokens.
		count = 0;
		for (String workToken; (workToken = Globals.parseFirstQuotedString(workString)) != null;) {
			retval[count++] = workToken;
			// The working string is kept trimmed, so each token is a prefix of it and cutting by
			// the token's length lands on the next token. Tokens keep their quote characters: a "b
			// c" 'd' gives a, "b c" and 'd'.
			workString = workString.substring(workToken.length()).trim();
		}
		return (retval);
	}

	/**
	 * Count the quoted strings in a string
	 * 
	 * @param sourceString
	 *            string to examine
	 * @return number of tokens
	 */
	public static final int countQuotedStrings(String sourceString) {

		// Must be non-null
		if (sourceString == null) {
			return (0);
		}

		// Work string to play around with
		String workString = sourceString.trim();

		// No tokens to parse through
		if (workString.length() < 1) {
			return (0);
		}

		// Else have at least one
		int count = 0;
		// Ends when the trimmed remainder is empty. Each token has at least one character, so the
		// loop always advances.
		for (String workToken; (workToken = Globals.parseFirstQuotedString(workString)) != null;) {
			count++;
			workString = workString.substring(workToken.length()).trim();
		}
		return (count);
	}

	/**
	 * Extract the first quoted string
	 * 
	 * @param sourceString
	 *            string to examine
	 * @return first token, null if none
	 */
	public static final String parseFirstQuotedString(String sourceString) {

		// Must be non-null, and have at least 1 character
		if (sourceString == null || sourceString.trim().length() < 1) {
			return (null);
		}

		// Work string to play around with
		String workString = sourceString.trim();

		// Get the length
		int length = workString.length();

		// Find the next blank outside of quotes
		int idx = 0;
		char quote = 0;
		for (; idx < length; idx++) {
			// Whitespace splits tokens only outside quotes. A quote opens at any position, not
			// only at the start, so a"b c"d is one token.
			if (Character.isWhitespace(workString.charAt(idx)) && quote == '\0') {
				break;
			}
			char currChar = workString.charAt(idx);
			// A quote of the other kind inside an open quote is kept as text, so "it's" stays
			// whole. An unclosed quote runs the token to the end of the string.
			if (currChar == '\'' || currChar == '\"') {
				if (quote == '\0') {
					quote = currChar;
				}
				else if (currChar == quote) {
					quote = '\0';
				}
			}
		}

		// Return the substring
		return (workString.substring(0, idx));
	}

	/**
	 * Strip quotes if still surrounding a string
	 * 
	 * @param sourceString
	 *            string to strip
	 * @return string without surrounding quotes
	 */
	public static final String stripQuotesFromString(String sourceString) {
		if (sourceString == null) {
			return (null);
		}
		// Strips one pair only when both ends carry the same kind of quote; 'abc" is returned
		// unchanged.
		if (sourceString.startsWith("'") && sourceString.endsWith("'") || sourceString.startsWith("\"")
				&& sourceString.endsWith("\"")) {
			return (sourceString.substring(1, sourceString.length() - 1));
		}
		return (sourceString);
	}

	/**
	 * Strip surrounding quotes and then all remaining quote characters
	 * 
	 * @param sourceString
	 *            string to strip
	 * @return string without any quotes
	 */
	public static final String stripAllQuotesFromString(String sourceString) {
		String resultString = stripQuotesFromString(sourceString);
		if (resultString == null) {
			return (null);
		}

		// Strip all double quotes
		for (int position = resultString.indexOf("\""); position >= 0; position = resultString.indexOf("\"")) {
			// After the outer pair is removed, every remaining quote of either kind goes too, so
			// "it's" becomes its.
			String part1 = resultString.substring(0, position);
			String part2 = resultString.substring(position + 1);
			resultString = new StringBuffer(part1).append(part2).toString();
		}

		// Strip all apostrophes
		for (int position = resultString.indexOf("'"); position >= 0; position = resultString.indexOf("'")) {
			String part1 = resultString.substring(0, position);
			String part2 = resultString.substring(position + 1);
			resultString = new StringBuffer(part1).append(part2).toString();
		}
		return (resultString);
	}

	/**
	 * getDefaultEditInsets - Get the default insets for data entry widget
	 * 
	 * @return Insets
	 */
	public static final Insets getDefaultEditInsets() {
		if (Globals.defaultEditInsets == null) {
			// Built once from the four editInset options in the Insets order top, left, bottom,
			// right, which gives 0, 1, 0, 0 with the defaults. Later changes to those options are
			// not seen until reset().
			Globals.defaultEditInsets = new Insets(Globals.getOptionValueInteger("editInsetTop"), Globals
					.getOptionValueInteger("editInsetLeft"), Globals.getOptionValueInteger("editInsetBottom"),
					Globals.getOptionValueInteger("editInsetRight"));
		}
		return (Globals.defaultEditInsets);
	}

	/**
	 * getFontList - Get the list for fonts available
	 * 
	 * @return String - Array of fonts
	 */
	public static String[] getFontList() {
		return (fontList);
	}
}
