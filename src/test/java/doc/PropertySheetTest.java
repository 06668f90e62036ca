/*
 * Drives the PropertySheet dialog through the Globals editor launchers. The dialog is modal and
 * the launch call returns only when it closes, so each launch runs on its own thread. The test
 * polls Window.getWindows for the showing sheet, changes editors and presses buttons on the event
 * thread, then waits for the launcher to end. Editors are found through the labels tied to them.
 * tearDown disposes a sheet still open and joins the launcher, so a failed test leaves no blocked
 * thread or open window.
 */
package doc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import debug.AppxDebug;
import view.CharView;

public class PropertySheetTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Thread that stays blocked in the modal launch call until the dialog closes.
	 */
	private Thread launcher;

	private PropertySheet sheet;

	@Before
	public void setUp() {
		GlobalsTest.restore();
	}

	@After
	public void tearDown() throws Exception {
		if (sheet != null)
			SwingUtilities.invokeAndWait(() -> sheet.dispose());
		if (launcher != null)
			launcher.join(5000);
		GlobalsTest.restore();
	}

	/** Run a launch call on its own thread and wait for its dialog to show */
	private void open(Runnable launch) throws Exception {
		launcher = new Thread(launch);
		launcher.start();
		// Polls up to 200 times at 50 ms, about ten seconds, for a showing PropertySheet.
		for (int i = 0; i < 200 && sheet == null; i++) {
			Thread.sleep(50);
			for (Window window : Window.getWindows())
				if (window instanceof PropertySheet && window.isShowing())
					sheet = (PropertySheet) window;
		}
		assertNotNull(sheet);
	}

	/** Press a button of the dialog and wait until the launch call returns */
	private void press(String text) throws Exception {
		// Clicks run on the event dispatch thread as Swing requires; OK or Cancel disposes the
		// dialog, which lets the launch call return.
		SwingUtilities.invokeAndWait(() -> {
			for (Component c : components(sheet))
				if (c instanceof AbstractButton && text.equals(((AbstractButton) c).getText()))
					((AbstractButton) c).doClick();
		});
		// The launcher must finish within five seconds, showing that the button closed the dialog.
		launcher.join(5000);
		assertFalse(launcher.isAlive());
	}

	private static List<Component> components(Container parent) {
		List<Component> all = new ArrayList<Component>();
		for (Component c : parent.getComponents()) {
			all.add(c);
			if (c instanceof Container)
				all.addAll(components((Container) c));
		}
		return (all);
	}

	/**
	 * Only labels tied to an editor count, so header labels such as [Debug] are left out.
	 */
	private List<String> tags() {
		List<String> tags = new ArrayList<String>();
		for (Component c : components(sheet))
			if (c instanceof JLabel && ((JLabel) c).getLabelFor() != null)
				tags.add(((JLabel) c).getText());
		return (tags);
	}

	/**
	 * Finds the label whose text is the tag and returns the editor set on it with setLabelFor.
	 */
	private JComponent editor(String tag) {
		for (Component c : components(sheet))
			if (c instanceof JLabel && tag.equals(((JLabel) c).getText()))
				return ((JComponent) ((JLabel) c).getLabelFor());
		return (null);
	}

	@Test
	public void editsOneSectionWithoutSaving() throws Exception {
		File file = tmp.newFile("p.ini");
		Files.write(file.toPath(), Arrays.asList("[Default:Debug]", "debugLogLevel=1"));
		Globals.setIniFile(file.getPath(), null);
		// The file's bytes are kept to check that the no-save launch writes nothing.
		byte[] before = Files.readAllBytes(file.toPath());

		open(() -> Globals.launchEditorNoSave("Debug"));
		assertEquals(Arrays.asList("debugMask", "debugNotifyLevel", "debugLogLevel"), tags());
		// debugLogLevel=1 from the file shows as severityText[1].
		assertEquals(AppxDebug.severityText[1], ((JComboBox<?>) editor("debugLogLevel")).getSelectedItem());
		SwingUtilities.invokeAndWait(() -> ((JComboBox<?>) editor("debugLogLevel")).setSelectedItem(
				AppxDebug.severityText[5]));
		press("OK");

		// Only the changed combo box is applied, as index 5; the untouched notify level keeps its
		// default 6.
		assertEquals(5, Globals.getOptionValueInteger("debugLogLevel"));
		assertEquals(6, Globals.getOptionValueInteger("debugNotifyLevel"));
		assertArrayEquals(before, Files.readAllBytes(file.toPath()));
	}

	@Test
	public void okAppliesAndSavesTheProfile() throws Exception {
		File file = tmp.newFile("p.ini");
		Files.write(file.toPath(), Arrays.asList("[Default:]", "profileName=Office", "[Office:Startup]",
				"screenRows=28"));
		Globals.setIniFile(file.getPath(), null);
		// A font that is not in the font list is inserted into the combo box so it still shows,
		// and since it stays unchanged it is not set again.
		Globals.setOptionValue("baseFontName", "NoSuchFont");

		// launchEditor saves on OK into the profile named by profileName, here Office.
		open(() -> Globals.launchEditor());
		assertEquals("NoSuchFont", ((JComboBox<?>) editor("baseFontName")).getSelectedItem());
		SwingUtilities.invokeAndWait(() -> {
			((JTextField) editor("screenRows")).setText("33");
			((AbstractButton) editor("showMenubar")).doClick();
		});
		press("OK");

		assertEquals(33, Globals.getOptionValueInteger("screenRows"));
		assertEquals("NoSuchFont", Globals.getOptionValueString("baseFontName"));
		List<String> lines = Files.readAllLines(file.toPath());
		// screenRows=33 replaces the existing line just after [Office:Startup].
		assertEquals(lines.indexOf("[Office:Startup]") + 1, lines.indexOf("screenRows=33"));
		// Reloading from the file confirms that both edits were saved.
		Globals.setIniFile(file.getPath(), null);
		assertEquals(33, Globals.getOptionValueInteger("screenRows"));
		assertFalse(Globals.getOptionValueBoolean("showMenubar"));
	}

	@Test
	public void cancelChangesNothing() throws Exception {
		open(() -> Globals.launchEditorNoSave());
		SwingUtilities.invokeAndWait(() -> ((JTextField) editor("screenRows")).setText("33"));
		press("Cancel");
		// Cancel closes without applying anything, so the default 21 remains.
		assertEquals(21, Globals.getOptionValueInteger("screenRows"));
	}

	@Test
	public void rowsNotEditableAtRunTimeAreDisabledWhileConnected() throws Exception {
		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
				Socket socket = new Socket(server.getInetAddress(), server.getLocalPort());
				Socket peer = server.accept()) {
			// With a connected session view, screenRows's editor is disabled while guiInterface's
			// stays enabled; Cancel closes the dialog before the sockets are closed.
			CharView.view_2 = new CharView(socket);
			open(() -> Globals.launchEditorNoSave());
			assertFalse(editor("screenRows").isEnabled());
			assertTrue(editor("guiInterface").isEnabled());
			press("Cancel");
		}
	}
}
