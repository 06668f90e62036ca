/*
 * Tests of how Globals loads options from an ini file and saves them back through INIFile, with
 * section names of the form profile:section. Each test writes its file into a temporary folder and
 * restores the shared Globals state before and after. The cases cover choosing the profile by
 * argument or by profileName in [Default:], a missing file, keeping unrelated lines when saving,
 * and writing every key into a new folder.
 */
package doc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class INIFileTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Before
	public void setUp() {
		GlobalsTest.restore();
	}

	@After
	public void tearDown() {
		GlobalsTest.restore();
	}

	/**
	 * Each test calls this at most once, because TemporaryFolder.newFile fails on a name that
	 * already exists.
	 */
	private File write(String... lines) throws Exception {
		File file = tmp.newFile("p.ini");
		Files.write(file.toPath(), Arrays.asList(lines));
		return (file);
	}

	private List<String> read(File file) throws Exception {
		return (Files.readAllLines(file.toPath()));
	}

	@Test
	public void loadsAProfile() throws Exception {
		// Keys and values are trimmed, so " screenRows = 30 " loads 30, and the empty remoteHost
		// clears the earlier value back to null.
		File file = write("[Default:Startup]", " screenRows = 30 ", "remoteHost=", "[Work:Startup]", "screenRows=40",
				"[Work:LocalPaths]", "userHome=/srv/u");
		Globals.setOptionValue("remoteHost", "before");
		Globals.setIniFile(file.getPath(), null);
		assertEquals(file.getPath(), Globals.getIniFile());
		assertEquals(30, Globals.getOptionValueInteger("screenRows"));
		assertNull(Globals.getOptionValue("remoteHost"));

		// Naming the Work profile reads its own sections, including userHome from Work:LocalPaths.
		Globals.setIniFile(file.getPath(), "Work");
		assertEquals(40, Globals.getOptionValueInteger("screenRows"));
		assertEquals("/srv/u", Globals.getOptionValueString("userHome", true, false));
	}

	@Test
	public void profileNameOfDefaultSectionChoosesTheProfile() throws Exception {
		// With no profile given, profileName in [Default:] selects Work, so its 40 wins over
		// Default's 30.
		File file = write("[Default:]", "profileName=Work", "[Default:Startup]", "screenRows=30", "[Work:Startup]",
				"screenRows=40");
		Globals.setIniFile(file.getPath(), null);
		assertEquals(40, Globals.getOptionValueInteger("screenRows"));
	}

	@Test
	public void missingFileLoadsNothingAndDefaultFileIsUnderUserHome() throws Exception {
		Globals.setOptionValue("screenRows", 30);
		// A missing file loads nothing, so the value set earlier stays.
		Globals.setIniFile(new File(tmp.getRoot(), "none.ini").getPath(), "Work");
		assertEquals(30, Globals.getOptionValueInteger("screenRows"));

		// After reset with no file set, the ini path is userHome/.appx/preferences.ini.
		Globals.reset();
		Globals.setOptionValue("userHome", tmp.getRoot().getPath());
		assertEquals(tmp.getRoot().getPath() + "/.appx/preferences.ini", Globals.getIniFile());
	}

	@Test
	public void savesAProfileKeepingTheOtherLines() throws Exception {
		File file = write("; comment", "[Other:Startup]", "screenRows=99", "", "[Work:Startup]", "screenRows=40",
				"remoteHost=srv", "", "[Work:Options]", "unknownKey=1");
		Globals.setIniFile(file.getPath(), "Work");
		Globals.setOptionValue("screenRows", 50, true);
		Globals.setOptionValue("screenColumns", 80, true);
		Globals.setOptionValue("remoteHost", "", true);
		Globals.setOptionValue("runProcess", "menu", true);
		Globals.setOptionValue("showToolbar", false);
		Globals.save("Work");

		// The comment and [Other:Startup] stay as they were, existing Work keys are rewritten in
		// place, new keys go before the blank line that ends a section, and the missing
		// [Work:LastLogin] is added at the end.
		assertEquals(Arrays.asList("; comment", "[Other:Startup]", "screenRows=99", "", "[Work:Startup]",
				"screenRows=50", "remoteHost=", "guiLook=", "runProcess=menu", "screenColumns=", "", "[Work:Options]",
				"unknownKey=1", "guiInterface=", "showOptionNumbers=", "autoTabOut=", "autoSelect=",
				"dockingScrollbar=", "showGridlines=", "toolbarIconSize=", "toolbarStyle=", "editorForceSize=",
				"[Work:LastLogin]", "lastHost=", "lastPort=", "lastUser=", "lastPath=", "lastTab=", "lastPid="),
				read(file));

		// Reloading reads back the saved values; the empty remoteHost= gives null again.
		Globals.setIniFile(file.getPath(), "Work");
		assertEquals(50, Globals.getOptionValueInteger("screenRows"));
		assertNull(Globals.getOptionValue("remoteHost"));
		assertEquals("menu", Globals.getOptionValueString("runProcess"));
	}

	@Test
	public void savingWithoutAFileWritesEveryKeyIntoANewFolder() throws Exception {
		File file = new File(tmp.getRoot(), "new/p.ini");
		Globals.setIniFile(file.getPath(), null);
		Globals.setOptionValue("screenRows", 30, true);
		// With a null profile the keys go into Default sections, and the second argument writes
		// every row, blank ones such as presentationMode= included, creating the missing folder
		// new.
		Globals.save(null, true);

		List<String> lines = read(file);
		// a key for each row less the 8 header rows, and a header line for each of the 9 sections
		assertEquals(Globals.getOptionCount() - 8 + 9, lines.size());
		assertTrue(lines.contains("[Default:Startup]"));
		assertTrue(lines.contains("screenRows=30"));
		assertTrue(lines.contains("presentationMode="));
		// Header rows become section headers, never keys.
		assertFalse(lines.contains("[Options]="));
	}
}
