/*
 * Drives the bee inspector as a user would: typing in text fields and firing their action, moving
 * the pair slider, and pressing Load, Reset and Save all distances. It then reads back the
 * distance, colour and id labels. Each test gets a new PjBee and its panel. Every window is
 * disposed after each test, so a dialog left open cannot be found by the next one.
 */
package third.bee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.Button;
import java.awt.Dialog;
import java.awt.Scrollbar;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.AdjustmentEvent;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Test;

public class PjBee_IPTest {
	private final PjBee bee = new PjBee();
	/**
	 * The cast relies on PjBee's inspector being a PjBee_IP.
	 */
	private final PjBee_IP panel = (PjBee_IP) bee.getInfoPanel();

	@After
	public void closeDialogs() {
		// Disposes every window, including a modal export dialog that a failed test left open.
		for (Window w : Window.getWindows())
			w.dispose();
	}

	private void assertLabels(String distance, String color, String id) {
		assertEquals(distance, panel.m_lDistance.getText());
		assertEquals(color, panel.m_lColor.getText());
		assertEquals(id, panel.m_lId.getText());
	}

	private static void type(TextField field, String text) {
		field.setText(text);
		// setText alone notifies no action listener, so the event that Enter would send is fired.
		Components.fire(field);
	}

	private void load(String filename) {
		panel.tFile.setText(filename);
		Components.fire(panel.bLoad);
	}

	private static File file(String text) throws IOException {
		File file = File.createTempFile("pairs", ".bee");
		file.deleteOnExit();
		Files.writeString(file.toPath(), text);
		return file;
	}

	@Test
	public void typedBeePositionIsProjectedOntoTheCell() {
		// The queen's panel has one field per coordinate, x first and z third.
		List<TextField> queen = Components.find(bee.m_pQueen, TextField.class);
		type(queen.get(0), "-10");
		// -10 in x is clamped to 0 and z 3 goes to the lid at 5, as the fields then show.
		type(queen.get(2), "3");
		assertEquals("0.0", queen.get(0).getText());
		assertEquals("5.0", queen.get(2).getText());
		// The distance is recomputed, while colour and id stay those of pair 1.
		assertEquals(Math.hypot(30, 0), bee.m_dist, 1e-9);
		assertLabels("30.0", "r", "1");
	}

	@Test
	public void sliderAndNumberChooseThePair() {
		Scrollbar slider = Components.find(panel, Scrollbar.class).get(0);
		slider.setValue(3);
		// setValue sends no event, so the adjustment a drag would cause is dispatched by hand.
		slider.dispatchEvent(new AdjustmentEvent(slider, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK, 3));
		assertLabels(String.valueOf(Math.hypot(30, 60)), "y", "3");
		// The pair chooser's own number field, a second way to pick a pair.
		TextField number = Components.find(bee.m_actData.getInfoPanel(), TextField.class).get(0);
		type(number, "2");
		assertLabels(String.valueOf(Math.hypot(20, 40)), "g", "2");
		// 9 is beyond the five default pairs, so the field reverts to 2 and the pair stays.
		type(number, "9");
		assertEquals("2", number.getText());
		assertLabels(String.valueOf(Math.hypot(20, 40)), "g", "2");
	}

	@Test
	public void loadReplacesThePairsAndKeepsThemWhenTheFileCannotBeOpened() throws IOException {
		// Two pairs; orange goes from (5, 5, 0) to (45, 75, 0), so its distance is hypot(40, 70),
		// and it becomes pair 1.
		load(file("orange 7 5 5 0 45 75 0\npink 8 30 20 5 30 60 0\n").getPath());
		assertLabels(String.valueOf(Math.hypot(40, 70)), "o", "7");
		Scrollbar slider = Components.find(panel, Scrollbar.class).get(0);
		assertEquals(1, slider.getValue());
		// A scrollbar's maximum less its visible amount is its highest value, so the slider runs
		// from 1 to 2.
		assertEquals(2, slider.getMaximum()-slider.getVisibleAmount());
		// An empty name and a missing file both leave the two loaded pairs and the shown pair as
		// they were.
		load("");
		load(new File("no-such-dir", "pairs.bee").getPath());
		assertEquals(2, bee.m_numData);
		assertLabels(String.valueOf(Math.hypot(40, 70)), "o", "7");
	}

	@Test
	public void resetShowsTheDefaultFileAgain() throws IOException {
		load(file("orange 7 5 5 0 45 75 0\n").getPath());
		// Moves the queen, so that Reset has a change to undo.
		type(Components.find(bee.m_pQueen, TextField.class).get(0), "20");
		Components.fire(panel.bReset);
		assertEquals(5, bee.m_numData);
		assertLabels("55.0", "r", "1");
		assertEquals("5.0", Components.find(bee.m_pQueen, TextField.class).get(2).getText());
	}

	/** Clicks Save all distances on another thread, as the dialog is modal, and waits for it to show. */
	private Thread openExportDialog() throws InterruptedException {
		// The export dialog is modal and blocks the thread that opens it, so the click runs on its
		// own thread.
		Thread click = new Thread(() -> Components.fire(panel.bSave));
		click.start();
		for (int i = 0; i < 100 && exportDialog() == null; i++)
			Thread.sleep(100);
		return click;
	}

	private static Dialog exportDialog() {
		// Takes the first showing dialog; this relies on closeDialogs having left none from
		// earlier tests.
		for (Window w : Window.getWindows())
			if (w instanceof Dialog && w.isShowing())
				return (Dialog) w;
		return null;
	}

	private static void click(Dialog dialog, String label) {
		// Fires every button that carries the label.
		for (Button b : Components.find(dialog, Button.class))
			if (b.getLabel().equals(label))
				Components.fire(b);
	}

	@Test
	public void saveAllDistancesWritesOneLineAPair() throws Exception {
		Thread click = openExportDialog();
		click(exportDialog(), "Cancel");
		// Cancel must close the dialog, letting the blocked click return and its thread end within
		// five seconds.
		click.join(5000);
		assertFalse(click.isAlive());

		click = openExportDialog();
		Dialog dialog = exportDialog();
		String text = Components.find(dialog, TextArea.class).get(0).getText();
		// One tab-separated line of colour, id and distance per pair, five lines for the five
		// default pairs.
		assertEquals("r\t1\t55.0", text.split("\n")[0]);
		assertEquals(5, text.split("\n").length);
		TextField name = Components.find(dialog, TextField.class).get(0);
		// The default name and extension join as beedata.dist.
		assertEquals("beedata.dist", name.getText());
		File out = File.createTempFile("beedata", ".dist");
		out.deleteOnExit();
		name.setText(out.getPath());
		click(dialog, "Save");
		click.join(5000);
		assertFalse(click.isAlive());
		// Save must write the shown text unchanged to the chosen path.
		assertEquals(text, Files.readString(out.toPath()));
	}

	@Test
	public void savedDistanceIsTheShownOneForPositionsOffTheFloorAndLid() throws Exception {
		// The queen at z 1 lies on neither floor nor lid; the saved distance must still equal the
		// one the label shows.
		load(file("orange 7 5 5 1 45 75 0\n").getPath());
		Thread click = openExportDialog();
		Dialog dialog = exportDialog();
		assertEquals("o\t7\t" + panel.m_lDistance.getText(), Components.find(dialog, TextArea.class).get(0).getText());
		click(dialog, "Cancel");
		click.join(5000);
	}
}
