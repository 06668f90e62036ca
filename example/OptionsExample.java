import doc.Globals;

/**
 * OptionsExample - load a profile of an ini file, show a few options, edit them in the property
 * sheet and show them again. Arguments: FILE [PROFILE].
 */
public class OptionsExample {

	public static void main(String[] args) {
		Globals.setIniFile(args[0], args.length > 1 ? args[1] : null);
		print();
		Globals.launchEditor();
		print();
	}

	/**
	 * print - show a few options
	 */
	private static void print() {
		System.out.println("screenRows=" + Globals.getOptionValueInteger("screenRows"));
		System.out.println("baseFontName=" + Globals.getOptionValueString("baseFontName"));
		System.out.println("windowTitle=" + Globals.getOptionValueString("windowTitle"));
		System.out.println("cachePath=" + Globals.getOptionValueString("cachePath"));
	}
}
