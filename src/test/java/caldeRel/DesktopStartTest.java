/*
 * Opens the desktop game through Window and checks its state before play: labels, title, play-area
 * size, the ship's spawn and the waiting roid. A second test clicks Start three times to see the
 * timer, the music, the notice label and the button text switch between running and paused.
 */
package caldeRel;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The desktop game starts, and START / Pause run and freeze play. */
class DesktopStartTest {

	Window w = new Window();

	@AfterEach
	void close() {
		w.close();
	}

	/**
	 * The play area is 690 x 540; the waiting roid is more than 100 pixels across from the ship's
	 * centre and under 100 wide.
	 */
	@Test
	void startShowsTheBoardShipAndOneRoidAwayFromIt() {
		assertEquals("Final Project- Jordan Smith", w.ui.getTitle());
		assertEquals("0", w.ui.labelTheScore.getText());
		assertEquals("Level 1", w.ui.labelLevel.getText());
		assertEquals("START", w.ui.startButton.getText());
		assertEquals("3", w.ui.numShips.getText());
		assertEquals("Press Start to begin", w.ui.labelNotifyUser.getText());
		assertEquals(690, w.ui.getGameAreaMaxX());
		assertEquals(540, w.ui.getGameAreaMaxY());
		assertEquals(345, w.engine.ship.getX());
		assertEquals(270, w.engine.ship.getY());
		assertEquals(1, w.engine.tempAdvancedRoidList.size());
		SimpleShape roid = (SimpleShape) w.engine.tempAdvancedRoidList.get(0);
		assertTrue(Math.abs(roid.getX() - w.engine.ship.getCenterX()) > 100);
		assertTrue(roid.getWidth() > 0 && roid.getWidth() < 100);
	}

	@Test
	void startAndPauseRunAndFreezePlay() throws Exception {
		Window.click(w.ui.startButton);
		assertTrue(w.engine.timer.isRunning());
		assertTrue(w.engine.thisMusic.checkMidi());
		assertFalse(w.ui.labelNotifyUser.isVisible());
		assertEquals("Pause", w.ui.startButton.getText());
		SimpleShape roid = (SimpleShape) w.engine.tempAdvancedRoidList.get(0);
		int x = roid.getX(), y = roid.getY();
		// waitFor gives up silently after 3 s, so the assert that follows is what fails if the
		// roid never moves; x * 1000 + y packs both coordinates into one number.
		Window.waitFor(() -> roid.getX() != x || roid.getY() != y, 3000);
		assertNotEquals(x * 1000 + y, roid.getX() * 1000 + roid.getY());

		// The second click pauses the game: timer and music stop, PAUSE shows, the button reads
		// Start, and the roid stays put over 200 ms.
		Window.click(w.ui.startButton);
		assertFalse(w.engine.timer.isRunning());
		assertFalse(w.engine.thisMusic.checkMidi());
		assertEquals("PAUSE", w.ui.labelNotifyUser.getText());
		assertTrue(w.ui.labelNotifyUser.isVisible());
		assertEquals("Start", w.ui.startButton.getText());
		int px = roid.getX(), py = roid.getY();
		Thread.sleep(200);
		assertEquals(px * 1000 + py, roid.getX() * 1000 + roid.getY());

		// A third click resumes play and music.
		Window.click(w.ui.startButton);
		assertTrue(w.engine.timer.isRunning());
		assertTrue(w.engine.thisMusic.checkMidi());
	}
}
