/*
 * Unit tests of the static option table in Globals: reading stored values or defaults and
 * converting them between types, setting values from typed values or text, expanding $(...) tokens
 * through a cache, path options that create their folders, the table's sections and metadata,
 * editability while a session is connected, and the quote, text, time and UI helpers. Globals
 * state is static and shared by all tests, so restore runs before and after each one to clear
 * stored values, caches and the session view. INIFileTest and PropertySheetTest call the same
 * restore. Tags are turned into table positions by looking them up in the mapping of all options.
 */
package doc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Insets;
import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.Hashtable;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import debug.AppxDebug;
import view.CharView;

public class GlobalsTest {

	/**
	 * TemporaryFolder gives each test a fresh folder, removed afterwards, for the path and ini
	 * file cases.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * restore - clear every option back to its default, drop the caches and the session view
	 */
	static void restore() {
		Globals.getCurrentGlobals();
		// Setting each tag, header rows included, to a null string clears its stored value, so
		// reads fall back to defaults and getOptionValue returns null, as
		// readsStoredValueElseDefaultConvertedByType expects.
		for (int i = 0; i < Globals.getOptionCount(); i++)
			Globals.setOptionValue(Globals.getOptionTag(i), (String) null);
		// Clearing values alone does not reach cached results such as the edit insets or the
		// server constants, which reset drops, as uiDefaultsFromOptions and
		// serverConstantsAreDroppedByResetAndSetIniFile show.
		Globals.reset();
		// A connected session view locks some options, so dropping it makes them editable again
		// for the next test.
		CharView.view_2 = null;
	}

	@Before
	public void setUp() {
		restore();
	}

	@After
	public void tearDown() {
		restore();
	}

	/**
	 * Returns the tag's position in the mapping of all options, which the tests pass on as an
	 * option index; -1 for a tag that is not there.
	 */
	static int index(String tag) {
		return (Arrays.asList(tagsOf(Globals.getOptionMapping(null))).indexOf(tag));
	}

	/**
	 * Turns a mapping of option indexes into their tags, header rows such as [Debug] included.
	 */
	static String[] tagsOf(int[] mapping) {
		String[] tags = new String[mapping.length];
		for (int i = 0; i < mapping.length; i++)
			tags[i] = Globals.getOptionTag(mapping[i]);
		return (tags);
	}

	@Test
	public void readsStoredValueElseDefaultConvertedByType() {
		// With nothing stored the typed read gives the default 21 while the raw value stays null,
		// so the default is not written into the stored value.
		assertEquals(21, Globals.getOptionValueInteger("screenRows"));
		assertNull(Globals.getOptionValue("screenRows"));
		assertTrue(Globals.getOptionValueBoolean("guiInterface"));
		assertEquals(2.625f, Globals.getOptionValueFloat("screenAspect"), 0f);
		assertEquals("both", Globals.getOptionValueString("connectMode"));
		// A list option reads as the entry of its data list at its index: debugNotifyLevel's
		// default 6 gives severityText[6], debugLogLevel's gives severityText[0].
		assertEquals(AppxDebug.severityText[6], Globals.getOptionValueListString("debugNotifyLevel", true, true));
		assertEquals(AppxDebug.severityText[0], Globals.getOptionValueListString("debugLogLevel", true, false));
		// remoteHost has no default, so its raw string read is null.
		assertNull(Globals.getOptionValueString("remoteHost", true, false));

		// An Integer is stored as given and the string read formats it, 30 to "30".
		Globals.setOptionValue("screenRows", 30);
		assertEquals(Integer.valueOf(30), Globals.getOptionValue("screenRows"));
		assertEquals("30", Globals.getOptionValueString("screenRows"));
		// conversions across types
		assertEquals(2, Globals.getOptionValueInteger("screenAspect"));
		// guiInterface's default true reads as 1.0 and 1 in number reads.
		assertEquals(1.0f, Globals.getOptionValueFloat("guiInterface"), 0f);
		assertEquals(1, Globals.getOptionValueInteger("guiInterface"));
		// Number rows read as boolean by being non-zero: remotePort, unset, reads false;
		// screenRows, now 30, reads true.
		assertFalse(Globals.getOptionValueBoolean("remotePort"));
		assertTrue(Globals.getOptionValueBoolean("screenRows"));
		// Text stored on a string row can still read as a boolean.
		Globals.setOptionValue("remoteHost", "TRUE");
		assertTrue(Globals.getOptionValueBoolean("remoteHost"));
	}

	@Test
	public void unknownTagGivesNothing() {
		// An unknown tag reads as null, false or zero, is never editable, and setting it stores
		// nothing.
		assertNull(Globals.getOptionValue("noSuchTag"));
		assertNull(Globals.getOptionValueString("noSuchTag"));
		assertNull(Globals.getOptionValueListString("noSuchTag", true, true));
		assertNull(Globals.getOptionDefaultValueString("noSuchTag"));
		assertFalse(Globals.getOptionValueBoolean("noSuchTag"));
		assertEquals(0, Globals.getOptionValueInteger("noSuchTag"));
		assertEquals(0f, Globals.getOptionValueFloat("noSuchTag"), 0f);
		assertFalse(Globals.getOptionEditable("noSuchTag"));
		Globals.setOptionValue("noSuchTag", 5);
		assertNull(Globals.getOptionValue("noSuchTag"));
	}

	@Test
	public void changesOptions() {
		int rows = index("screenRows");
		// The third argument marks the row force-save; the later set without it clears the mark
		// again.
		Globals.setOptionValue("screenRows", 30, true);
		assertEquals(30, Globals.getOptionValueInteger("screenRows"));
		assertTrue(Globals.getOptionForceSave(rows));
		Globals.setOptionValue("screenRows", "40");
		assertEquals(40, Globals.getOptionValueInteger("screenRows"));
		assertFalse(Globals.getOptionForceSave(rows));

		Globals.setOptionValue("screenAspect", 3.5f);
		assertEquals(3.5f, Globals.getOptionValueFloat("screenAspect"), 0f);
		// A float set on an integer row is truncated, 2.9 to 2.
		Globals.setOptionValue("screenColumns", 2.9f, true);
		assertEquals(2, Globals.getOptionValueInteger("screenColumns"));
		Globals.setOptionValue("showMenubar", false);
		assertFalse(Globals.getOptionValueBoolean("showMenubar"));
		// Integer 0 on a boolean row reads false, and boolean true on an integer row reads 1.
		Globals.setOptionValue("showToolbar", 0);
		assertFalse(Globals.getOptionValueBoolean("showToolbar"));
		Globals.setOptionValue("repaintLevel", true, true);
		assertEquals(1, Globals.getOptionValueInteger("repaintLevel"));

		// A list option stores the index of the named entry: severityText[5] reads back as 5.
		Globals.setOptionListValue("debugLogLevel", AppxDebug.severityText[5], true);
		assertEquals(5, Globals.getOptionValueInteger("debugLogLevel"));
		Globals.setOptionListValue("toolbarIconSize", "Large", false);
		assertEquals("Large", Globals.getOptionValueString("toolbarIconSize"));

		// setOptionOldValue takes text, here "132" for screenColumns; a null old value leaves
		// embedApplet reading true.
		Globals.setOptionOldValue("screenColumns", "132");
		assertEquals(132, Globals.getOptionValueInteger("screenColumns"));
		Globals.setOptionOldValue("embedApplet", null);
		assertTrue(Globals.getOptionValueBoolean("embedApplet"));
	}

	@Test
	public void emptyTextClearsAndUnparseableTextKeepsTheOldValue() {
		Globals.setOptionValue("screenRows", 30);
		// Text that does not parse as the row's type is ignored, so 30 stays; old-format "1.5"
		// fails the integer parse the same way.
		Globals.setOptionValue("screenRows", "abc");
		assertEquals(30, Globals.getOptionValueInteger("screenRows"));
		Globals.setOptionOldValue("screenRows", "1.5");
		assertEquals(30, Globals.getOptionValueInteger("screenRows"));
		Globals.setOptionListValue("debugLogLevel", AppxDebug.severityText[3], false);
		// A name that is not in the data list also keeps the old index 3.
		Globals.setOptionListValue("debugLogLevel", "noSuchLevel", false);
		assertEquals(3, Globals.getOptionValueInteger("debugLogLevel"));

		// Empty text clears the stored value, so the default 21 is read again.
		Globals.setOptionValue("screenRows", "");
		assertNull(Globals.getOptionValue("screenRows"));
		assertEquals(21, Globals.getOptionValueInteger("screenRows"));
		// Empty list text gives index 0, the same as debugLogLevel's default.
		Globals.setOptionListValue("debugLogLevel", "", false);
		assertEquals(0, Globals.getOptionValueInteger("debugLogLevel"));
	}

	@Test
	public void expandsTokens() {
		Globals.setOptionValue("remoteHost", "srv");
		Globals.setOptionValue("remotePort", 8060);
		Globals.setOptionValue("remoteUser", "ann");
		// windowTitle's default holds $(HOST) and $(PORT), shown raw in the cache test, filled
		// from remoteHost and remotePort when read.
		assertEquals("APPX - srv:8060", Globals.getOptionValueString("windowTitle"));
		// Tokens match in either case: $(user), $(HOST) and $(port) all expand.
		assertEquals("ann@srv:8060", Globals.expandAppxString("$(user)@$(HOST):$(port)", false));
		assertEquals("no tokens", Globals.expandAppxString("no tokens", true));
		assertNull(Globals.expandAppxString(null, true));
		// With the second argument true, backslashes come out as forward slashes: $(user)\x/y
		// gives ann/x/y.
		assertEquals("ann/x/y", Globals.expandAppxString("$(user)\\x/y", true));
		// $(now) gives 16 digits and $(rndByte) three, like now(null) and rndByteString below.
		assertTrue(Globals.expandAppxString("$(now)", false).matches("\\d{16}"));
		assertTrue(Globals.expandAppxString("$(rndByte)", false).matches("\\d{3}"));

		// With lastTab set to Local, $(host) expands to localhost instead of remoteHost.
		Globals.setOptionValue("lastTab", "Local");
		assertEquals("localhost", Globals.expandAppxString("$(host)", false));
	}

	@Test
	public void expandedCacheIsClearedBySetterAndReset() {
		Globals.setOptionValue("remoteHost", "one");
		// The first read caches the expansion, so after remoteHost changes to two the title still
		// reads one:0, while the raw read still shows the tokens.
		assertEquals("APPX - one:0", Globals.getOptionValueString("windowTitle"));
		Globals.setOptionValue("remoteHost", "two");
		assertEquals("APPX - one:0", Globals.getOptionValueString("windowTitle"));
		assertEquals("APPX - $(HOST):$(PORT)", Globals.getOptionValueString("windowTitle", true, false));
		// After the cache is cleared the next read expands with two.
		Globals.resetExpandedCache();
		assertEquals("APPX - two:0", Globals.getOptionValueString("windowTitle"));
		// Setting windowTitle itself drops its cached expansion, so the new template expands at
		// once.
		Globals.setOptionValue("windowTitle", "$(host) only");
		assertEquals("two only", Globals.getOptionValueString("windowTitle"));
	}

	@Test
	public void pathRowsCreateTheirFolders() {
		String home = tmp.getRoot().getPath();
		Globals.setOptionValue("userHome", home);
		Globals.setOptionValue("remoteHost", "srv");
		Globals.setOptionValue("remotePort", 8060);
		// tokenCachePath is built as userHome/.appx/cache/host/port/Token, and reading it creates
		// that folder.
		String token = Globals.getOptionValueString("tokenCachePath");
		assertEquals(home + "/.appx/cache/srv/8060/Token", token);
		assertTrue(new File(token).isDirectory());
		// The client user home is userHome plus /.appx.
		assertEquals(home + "/.appx", Globals.getClientUserHome());
		// a row without the createdirs flag makes none
		Globals.setOptionValue("startupWallpaper", home + "/wall");
		// The read gives any folder creation its chance to run; for this row none happens.
		Globals.getOptionValueString("startupWallpaper");
		assertFalse(new File(home + "/wall").exists());
	}

	@Test
	public void describesTheOptionTable() {
		int[] all = Globals.getOptionMapping(null);
		// The mapping for null has one entry per option.
		assertEquals(Globals.getOptionCount(), all.length);
		// A section's mapping starts with its header row, whose tag is the bracketed name, and the
		// section count includes that header: 4 for Debug.
		assertArrayEquals(new String[] { "[Debug]", "debugMask", "debugNotifyLevel", "debugLogLevel" },
				tagsOf(Globals.getOptionMapping("Debug")));
		assertEquals(4, Globals.getOptionCount("Debug"));
		// An unknown section gives a null mapping, which PropertySheet shows as no rows.
		assertNull(Globals.getOptionMapping("NoSuchSection"));

		int idx = index("debugNotifyLevel");
		assertEquals("Debug", Globals.getOptionSection(idx));
		assertEquals("Set debug level for popup dialogs", Globals.getOptionDescription(idx));
		assertSame(Integer.class, Globals.getOptionDataType(idx));
		assertSame(AppxDebug.severityText, Globals.getOptionDataList(idx));
		// Defaults come back as text: the list index as "6", the float as "2.625"; remoteHost has
		// none.
		assertEquals("6", Globals.getOptionDefaultValueString(idx));
		assertEquals("2.625", Globals.getOptionDefaultValueString("screenAspect"));
		assertNull(Globals.getOptionDefaultValueString(index("remoteHost")));
		assertEquals("rows", Globals.getOptionOldTag(index("screenRows")));
		// guiInterface is marked auto-save and debugNotifyLevel is not; after restore screenRows
		// has no force-save mark.
		assertTrue(Globals.getOptionAutoSave(index("guiInterface")));
		assertFalse(Globals.getOptionAutoSave(idx));
		assertFalse(Globals.getOptionForceSave(index("screenRows")));
	}

	@Test
	public void onlyRuntimeRowsAreEditableWhileConnected() throws Exception {
		assertTrue(Globals.getOptionEditable("screenRows"));
		// A loopback server on port 0, any free port, gives a real connected socket pair, so
		// CharView reports connected without an outside host.
		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
				Socket socket = new Socket(server.getInetAddress(), server.getLocalPort());
				Socket peer = server.accept()) {
			// While the session view is connected, screenRows is locked and guiInterface stays
			// editable.
			CharView.view_2 = new CharView(socket);
			assertFalse(Globals.getOptionEditable("screenRows"));
			assertTrue(Globals.getOptionEditable("guiInterface"));
			// Closing the socket makes isConnected false, which unlocks screenRows without
			// clearing view_2.
			socket.close();
			assertTrue(Globals.getOptionEditable("screenRows"));
		}
	}

	@Test
	public void splitsAndStripsQuotedStrings() {
		// Splitting is on whitespace outside quotes; quoted parts keep their quotes, and a quote
		// that starts inside a word, x"it's y", runs to its matching quote, so the apostrophe
		// inside it does not split.
		assertArrayEquals(new String[] { "a", "\"b c\"", "'d'", "x\"it's y\"" },
				Globals.parseQuotedStrings("  a \"b c\"  'd' x\"it's y\" "));
		assertEquals(4, Globals.countQuotedStrings("a \"b c\" 'd' x\"it's y\""));
		// Blank input gives null rather than an empty array, and null counts as 0.
		assertNull(Globals.parseQuotedStrings("   "));
		assertEquals(0, Globals.countQuotedStrings(null));
		// An unclosed quote runs to the end of the text and keeps its opening mark.
		assertEquals("'open ended", Globals.parseFirstQuotedString(" 'open ended"));
		assertNull(Globals.parseFirstQuotedString(""));

		// Only a matching pair of quotes at both ends is removed; 'abc" is left as it is.
		assertEquals("b c", Globals.stripQuotesFromString("\"b c\""));
		assertEquals("'abc\"", Globals.stripQuotesFromString("'abc\""));
		assertNull(Globals.stripQuotesFromString(null));
		// Every quote character anywhere in the text is removed.
		assertEquals("its a b", Globals.stripAllQuotesFromString("'it's \"a\" b'"));
	}

	@Test
	public void textAndTimeHelpers() {
		// The target is matched ignoring case and only the first match is replaced; a null
		// replacement removes it, a missing target leaves the text unchanged, and null text gives
		// null.
		assertEquals("A x b $(host)", Globals.replace("A $(HOST) b $(host)", "$(host)", "x"));
		assertEquals("ab", Globals.replace("a$(x)b", "$(X)", null));
		assertEquals("abc", Globals.replace("abc", "z", "y"));
		assertNull(Globals.replace(null, "a", "b"));

		// now(null) gives a 16-digit stamp.
		assertTrue(Globals.now(null).matches("\\d{16}"));
		assertEquals(16, Globals.now("yyyy-MM-dd HH:mm:ss").length());
		// 200 draws check that rndByte stays within 0 to 127 and that rndByteString always has
		// three characters.
		for (int i = 0; i < 200; i++) {
			int b = Globals.rndByte();
			assertTrue(b >= 0 && b <= 127);
			assertEquals(3, Globals.rndByteString().length());
		}

		assertTrue(Globals.isISOControl('\n'));
		assertTrue(Globals.isISOControl('!'));
		assertTrue(Globals.isISOControl('('));
		assertFalse(Globals.isISOControl(' '));
		assertFalse(Globals.isISOControl(')'));
		// isWindowsOS agrees with whether os.name contains Windows.
		assertEquals(System.getProperty("os.name").contains("Windows"), Globals.isWindowsOS());
	}

	@Test
	public void uiDefaultsFromOptions() {
		// Icon height follows toolbarIconSize: 16 for small, 32 for Large, and 24 by default or
		// for an unknown size such as Huge.
		assertEquals(24, Globals.getToolbarIconHeight());
		Globals.setOptionValue("toolbarIconSize", "small");
		assertEquals(16, Globals.getToolbarIconHeight());
		Globals.setOptionValue("toolbarIconSize", "Large");
		assertEquals(32, Globals.getToolbarIconHeight());
		Globals.setOptionValue("toolbarIconSize", "Huge");
		assertEquals(24, Globals.getToolbarIconHeight());

		// The edit insets are cached after the first read: setting editInsetTop to 3 has no effect
		// until reset, after which they are (3,1,0,0).
		assertEquals(new Insets(0, 1, 0, 0), Globals.getDefaultEditInsets());
		Globals.setOptionValue("editInsetTop", 3);
		assertEquals(new Insets(0, 1, 0, 0), Globals.getDefaultEditInsets());
		Globals.reset();
		assertEquals(new Insets(3, 1, 0, 0), Globals.getDefaultEditInsets());

		// getFontList returns the same array that baseFontName uses as its data list, so the
		// property sheet edits that option in a combo box.
		String[] fonts = Globals.getFontList();
		assertTrue(fonts.length > 0);
		assertSame(fonts, Globals.getOptionDataList(index("baseFontName")));
	}

	@Test
	public void serverConstantsAreDroppedByResetAndSetIniFile() throws Exception {
		// A raw Hashtable is used as the server constants.
		Hashtable constants = new Hashtable();
		constants.put("version", "6");
		// The current Globals instance keeps the table it is given, the same object, until reset
		// drops it.
		Globals.getCurrentGlobals().setServerConstants(constants);
		assertSame(constants, Globals.getCurrentGlobals().getServerConstants());
		Globals.reset();
		assertNull(Globals.getCurrentGlobals().getServerConstants());

		Globals.getCurrentGlobals().setServerConstants(constants);
		// Loading an ini file, even one that does not exist, drops the server constants too.
		Globals.setIniFile(new File(tmp.getRoot(), "none.ini").getPath(), null);
		assertNull(Globals.getCurrentGlobals().getServerConstants());
	}
}
