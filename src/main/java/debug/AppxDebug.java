package debug;

/**
 * Names of the debug levels. A level is an index into severityText, least severe first.
 */
public class AppxDebug {

	/** Debug level names, indexed by level */
	public static final String severityText[] = { "Trace", "Debug", "Info", "Message", "Warning", "Error", "Fatal" };
}
