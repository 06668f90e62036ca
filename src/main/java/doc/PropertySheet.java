package doc;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * A modal dialog that edits the options of one section, or of all sections. The constructor builds
 * and shows it, and returns when it closes. OK sets each option whose editor was changed, with
 * force, and saves the profile when asked to; Cancel changes nothing.
 */
public class PropertySheet extends JDialog {

	/** Save the profile on OK */
	private boolean save;

	/** Tags of the edited rows */
	private List<String> tags = new ArrayList<String>();

	/** Editors of the edited rows, in the order of tags */
	private List<JComponent> editors = new ArrayList<JComponent>();

	/** Values the editors started with, in the order of tags */
	private List<Object> startValues = new ArrayList<Object>();

	/**
	 * PropertySheet - build and show the dialog
	 * 
	 * @param save
	 *            - save the profile to the ini file on OK
	 * @param section
	 *            - section to edit, null for all options
	 */
	public PropertySheet(boolean save, String section) {
		super((Frame) null, "Options", true);
		this.save = save;

		JPanel rows = new JPanel(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.WEST;
		int[] mapping = Globals.getOptionMapping(section);
		for (int i = 0; mapping != null && i < mapping.length; i++) {
			int idx = mapping[i];
			String tag = Globals.getOptionTag(idx);
			gbc.gridy = i;
			gbc.gridx = 0;
			gbc.fill = GridBagConstraints.NONE;
			if (tag.startsWith("[")) {
				gbc.gridwidth = 2;
				rows.add(new JLabel(tag), gbc);
				gbc.gridwidth = 1;
				continue;
			}
			JLabel label = new JLabel(tag);
			label.setToolTipText(Globals.getOptionDescription(idx));
			rows.add(label, gbc);

			JComponent editor;
			Object value;
			if (Globals.getOptionDataType(idx) == Boolean.class) {
				JCheckBox box = new JCheckBox();
				box.setSelected(Globals.getOptionValueBoolean(tag));
				editor = box;
				value = Boolean.valueOf(box.isSelected());
			} else if (Globals.getOptionDataList(idx) != null) {
				DefaultComboBoxModel<Object> model = new DefaultComboBoxModel<Object>((Object[]) Globals
						.getOptionDataList(idx));
				value = Globals.getOptionValueListString(tag, true, false);
				// A value that is not in the list still shows as it is
				if (value != null && model.getIndexOf(value) < 0)
					model.insertElementAt(value, 0);
				model.setSelectedItem(value);
				editor = new JComboBox<Object>(model);
			} else {
				value = Globals.getOptionValueString(tag, true, false);
				if (value == null)
					value = "";
				editor = new JTextField((String) value, 30);
			}
			editor.setEnabled(Globals.getOptionEditable(idx));
			editor.setToolTipText(Globals.getOptionDescription(idx));
			label.setLabelFor(editor);
			gbc.gridx = 1;
			gbc.fill = GridBagConstraints.HORIZONTAL;
			rows.add(editor, gbc);
			tags.add(tag);
			editors.add(editor);
			startValues.add(value);
		}

		JButton ok = new JButton("OK");
		ok.addActionListener(e -> apply());
		JButton cancel = new JButton("Cancel");
		cancel.addActionListener(e -> dispose());
		JPanel buttons = new JPanel();
		buttons.add(ok);
		buttons.add(cancel);

		JScrollPane scroll = new JScrollPane(rows);
		scroll.setPreferredSize(new Dimension(520, Math.min(rows.getPreferredSize().height + 8, 480)));
		getContentPane().add(scroll, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		getRootPane().setDefaultButton(ok);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		pack();
		setLocationRelativeTo(null);
		setVisible(true);
	}

	/**
	 * apply - set the changed options, save the profile if asked, and close
	 */
	private void apply() {
		for (int i = 0; i < tags.size(); i++) {
			String tag = tags.get(i);
			JComponent editor = editors.get(i);
			if (editor instanceof JCheckBox) {
				boolean selected = ((JCheckBox) editor).isSelected();
				if (selected != ((Boolean) startValues.get(i)).booleanValue())
					Globals.setOptionValue(tag, selected, true);
			} else if (editor instanceof JComboBox) {
				Object item = ((JComboBox<?>) editor).getSelectedItem();
				if (!Objects.equals(item, startValues.get(i)))
					Globals.setOptionListValue(tag, (String) item, true);
			} else {
				String text = ((JTextField) editor).getText();
				if (!text.equals(startValues.get(i)))
					Globals.setOptionValue(tag, text, true);
			}
		}
		if (save)
			Globals.save(Globals.getOptionValueString("profileName"));
		dispose();
	}
}
