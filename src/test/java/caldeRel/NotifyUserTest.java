/*
 * Checks that lasting messages stay: the start prompt is still shown after 2.6 s, and PAUSE stays
 * shown after two god-mode messages, both shown just before the pause, could have hidden it.
 */
package caldeRel;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.KeyEvent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** A message meant to stay is not hidden by an earlier message's timer. */
class NotifyUserTest {

	Window w = new Window();

	@AfterEach
	void close() {
		w.close();
	}

	@Test
	void pressStartStaysUntilStartIsClicked() throws Exception {
		Thread.sleep(2600);
		assertTrue(w.ui.labelNotifyUser.isVisible());
		assertEquals("Press Start to begin", w.ui.labelNotifyUser.getText());
		Window.click(w.ui.startButton);
		assertFalse(w.ui.labelNotifyUser.isVisible());
	}

	@Test
	void pauseStaysAfterTwoOverlappingTimedMessages() throws Exception {
		// Two quick G presses show two timed messages, one after the other; the pause follows
		// while their timers are still running.
		Window.click(w.ui.startButton);
		Window.key(w.ui.p, KeyEvent.VK_G, true);
		Window.key(w.ui.p, KeyEvent.VK_G, true);
		assertEquals("GodMode Disabled", w.ui.labelNotifyUser.getText());
		Window.click(w.ui.startButton);
		Thread.sleep(2600);
		assertTrue(w.ui.labelNotifyUser.isVisible());
		assertEquals("PAUSE", w.ui.labelNotifyUser.getText());
	}
}
