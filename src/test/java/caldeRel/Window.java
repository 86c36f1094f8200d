/*
 * Starts the desktop game through AppForCaldeRel.main and finds its window among the open frames,
 * exposing its UI and engine. Static helpers run work on the event thread and wait for it, poll a
 * condition until a deadline, and dispatch clicks and key presses to a component. tick() runs
 * frames by hand; close() stops play and disposes the window.
 */
package caldeRel;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.function.BooleanSupplier;

import javax.swing.SwingUtilities;

/** Test helper: the desktop game as AppForCaldeRel starts it, and a player's clicks and keys. */
class Window {

	final JFrameUI ui;
	final GameEngine engine;

	Window() {
		AppForCaldeRel.main(new String[0]);
		JFrameUI found = null;
		// Earlier tests may leave frames behind, so only a displayable JFrameUI is taken, the last
		// one found.
		for (Frame f : Frame.getFrames())
			if (f instanceof JFrameUI && f.isDisplayable())
				found = (JFrameUI) f;
		ui = found;
		engine = ui.myGameEngine;
	}

	static void onEdt(Runnable r) {
		try {
			SwingUtilities.invokeAndWait(r);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Returns at the deadline without failing; callers check the condition themselves afterwards.
	 */
	static void waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end)
			Thread.sleep(20);
	}

	static void click(Component c) {
		onEdt(() -> c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false)));
	}

	static void key(Component c, int code, boolean press) {
		onEdt(() -> c.dispatchEvent(new KeyEvent(c, press ? KeyEvent.KEY_PRESSED : KeyEvent.KEY_RELEASED, 0, 0,
				code, KeyEvent.CHAR_UNDEFINED)));
	}

	/** Runs n frames, as the engine's timer does, while the game is paused. */
	void tick(int n) {
		onEdt(() -> {
			for (int i = 0; i < n; i++)
				engine.updateGameData();
		});
	}

	void close() {
		onEdt(() -> {
			engine.timer.stop();
			engine.thisMusic.stopMusic();
			ui.dispose();
		});
		// The arrow flags are static on SimpleShip, so they are cleared to keep a held key from
		// carrying into the next test.
		SimpleShip.upArrow = SimpleShip.leftArrow = SimpleShip.rightArrow = false;
	}
}
