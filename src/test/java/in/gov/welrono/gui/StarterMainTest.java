package in.gov.welrono.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import in.gov.welrono.resources.ToolConstants;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The start (run under a display, e.g. xvfb-run); in its own class, since main makes a new window
 * the one Starter.getFrame returns.
 */
public class StarterMainTest {

	/**
	 * J1: main opens the window with the version text as its title and writes the result of the
	 * version check into its message area, whatever the gateway answers.
	 */
	@Test
	public void mainOpensTheWindowAndChecksTheToolVersion() throws Exception {
		Starter.main(new String[0]);
		// The empty task runs only after the events main queued before it, so the window is there
		// when getFrame is read.
		SwingUtilities.invokeAndWait(() -> {
		});
		Starter window = Starter.getFrame();
		assertTrue(window.isVisible());
		assertEquals(ToolConstants.ToolVersionDisplay, window.getTitle());
		JTextArea messages = messageArea(window.getContentPane());
		// The version text arrives later; this polls up to 100 times 100 ms, that is 10 seconds.
		for (int wait = 0; wait < 100 && messages.getText().isEmpty(); wait++) {
			Thread.sleep(100);
		}
		// Checks again and expects the same answer, followed by one newline.
		assertEquals(Starter.checkToolVersion() + "\n", messages.getText());
	}

	/**
	 * Depth first, returns the first JTextArea found, or null if there is none.
	 */
	private static JTextArea messageArea(Container container) {
		for (Component c : container.getComponents()) {
			JTextArea found = c instanceof JTextArea ? (JTextArea) c : c instanceof Container ? messageArea((Container) c) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
