/*
 * Plays the desktop game through Window: each test opens a fresh window, leaves it paused, and
 * runs frames by hand on the event thread while keys and clicks are dispatched as a player's.
 * Helpers hold the first roid still, place it on or above the ship, and paint the ship to see
 * which image it chose for the frame. Results are read from the engine's sprite lists, its score
 * and game-over flag, and the interface's labels.
 */
package caldeRel;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Flying, shooting, scoring, losing ships, levels, god mode and music in the desktop window. */
class DesktopPlayTest {

	/**
	 * A new instance per test method means a new window and engine for each test.
	 */
	Window w = new Window();
	SimpleShip ship = w.engine.ship;
	BufferedImage canvas = new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB);

	@AfterEach
	void close() {
		w.close();
	}

	/** The first frame merges the starting roid into the roid list; it is returned, held still. */
	AdvancedRoid firstRoid() {
		w.tick(1);
		AdvancedRoid roid = (AdvancedRoid) w.engine.advancedRoidList.get(0);
		roid.step = 0;
		return roid;
	}

	/**
	 * Painting sets the image the ship shows, so it is read on the event thread right after paint;
	 * the one-slot array carries it out of the lambda. With 0 frames the ship is only painted.
	 */
	BufferedImage tickAndPaintShip(int frames) {
		BufferedImage[] shown = new BufferedImage[1];
		Window.onEdt(() -> {
			for (int i = 0; i < frames; i++)
				w.engine.updateGameData();
			ship.paint(canvas.createGraphics());
			shown[0] = ship.image;
		});
		return shown[0];
	}

	/** Puts the roid on the ship, then runs one frame. */
	void hitShip(AdvancedRoid roid) {
		Window.onEdt(() -> {
			// Invulnerability is cleared first so the hit counts even just after a respawn.
			ship.setInvuln(false);
			roid.setLocation(ship.getX(), ship.getY());
			w.engine.updateGameData();
		});
	}

	/**
	 * A hidden label reads as empty, since it keeps its last text after it is hidden.
	 */
	String message() {
		return w.ui.labelNotifyUser.isVisible() ? w.ui.labelNotifyUser.getText() : "";
	}

	@Test
	void upThrustsWithBothThrustImagesLeftAndRightTurnAndTheBorderStopsTheShip() {
		firstRoid();
		Window.key(w.ui.p, KeyEvent.VK_UP, true);
		// One frame with up held shows the first thrust image and lifts the ship by SHIPSTEP; ten
		// frames later it shows the second; after release, the plain image.
		assertSame(w.ui.shipThrustImg, tickAndPaintShip(1));
		assertEquals(345, ship.getX());
		assertEquals(270 - GameEngine.SHIPSTEP, ship.getY());
		assertSame(w.ui.shipThrust2Img, tickAndPaintShip(10));
		Window.key(w.ui.p, KeyEvent.VK_UP, false);
		assertSame(w.ui.shipImg, tickAndPaintShip(1));

		// Right turns only as frames run: one frame gives 0.1.
		Window.key(w.ui.p, KeyEvent.VK_RIGHT, true);
		w.tick(1);
		Window.key(w.ui.p, KeyEvent.VK_RIGHT, false);
		assertEquals(0.1, ship.getRotation(), 1e-9);
		// Left turns at once and on each frame; a turn through 0 wraps to 2π.
		Window.key(w.ui.p, KeyEvent.VK_LEFT, true);
		assertEquals(2 * Math.PI, ship.getRotation(), 1e-9);
		w.tick(1);
		Window.key(w.ui.p, KeyEvent.VK_LEFT, false);
		assertEquals(2 * Math.PI - 0.1, ship.getRotation(), 1e-9);

		// Near the top edge, at y 3, another step up is refused and y stays 3.
		ship.setLocation(345, 3);
		Window.key(w.ui.p, KeyEvent.VK_UP, true);
		w.tick(1);
		assertEquals(3, ship.getY());
	}

	@Test
	void spaceFiresFromTheCentreWithASoundAtOnePointAndTheScoreStaysAtZeroOrMore() throws Exception {
		firstRoid();
		// A score of 5 shows the shot's one-point cost (5 becomes 4 after a frame). System.err is
		// captured because PlayWav prints any failure there, so an empty stream after join means
		// the sound played without error.
		w.engine.theScore = 5;
		PrintStream err = System.err;
		ByteArrayOutputStream errors = new ByteArrayOutputStream();
		System.setErr(new PrintStream(errors, true));
		try {
			Window.key(w.ui.p, KeyEvent.VK_SPACE, true);
			SimpleMissile missile = (SimpleMissile) w.engine.missileList.get(0);
			assertEquals(ship.getCenterX(), missile.getX());
			assertEquals(ship.getCenterY(), missile.getY());
			sound().join();
		} finally {
			System.setErr(err);
		}
		assertEquals("", errors.toString());
		w.tick(1);
		assertEquals("4", w.ui.labelTheScore.getText());
		// The missile starts at the ship's centre and rises 9 pixels in one frame.
		assertEquals(ship.getCenterY() - 9, ((SimpleShape) w.engine.missileList.get(0)).getY());

		// With a score of 0, the shot's cost leaves it at 0.
		w.engine.theScore = 0;
		Window.key(w.ui.p, KeyEvent.VK_SPACE, true);
		w.tick(1);
		assertEquals("0", w.ui.labelTheScore.getText());
		// Both missiles fly up and are removed at the top border.
		w.tick(40);
		assertTrue(w.engine.missileList.isEmpty());
	}

	/**
	 * Searches all live threads for a PlayWav; orElseThrow throws when none is running, so a call
	 * also checks that a sound started.
	 */
	static Thread sound() {
		return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof PlayWav).findFirst()
				.orElseThrow();
	}

	/**
	 * With step 3 and heading 2.0, five frames move the roid by five times getXYChange(2.0, 3),
	 * and its spin grows 0.01 a frame, 0.05 in all.
	 */
	@Test
	void roidsSpinAndDriftInAStraightLine() {
		AdvancedRoid roid = firstRoid();
		roid.step = 3;
		roid.setLocation(300, 200);
		roid.setDirection(2.0);
		double spin = roid.getRotation();
		w.tick(5);
		java.awt.Point step = VectorMethods.getXYChange(2.0, 3);
		assertEquals(300 + 5 * step.x, roid.getX());
		assertEquals(200 + 5 * step.y, roid.getY());
		assertEquals(spin + 0.05, roid.getRotation(), 1e-9);
	}

	/** Places the roid above the ship, fires at it until it is hit, then runs one more frame. */
	void shoot(AdvancedRoid roid) {
		// The roid is set 10 pixels left of the ship's centre and 150 above it; frames run until
		// it is marked to blow up, at most 30, and one more frame applies the hit.
		roid.setLocation(ship.getCenterX() - 10, ship.getY() - 150);
		Window.key(w.ui.p, KeyEvent.VK_SPACE, true);
		Window.onEdt(() -> {
			for (int i = 0; i < 30 && !roid.getBlowUp(); i++)
				w.engine.updateGameData();
		});
		w.tick(1);
	}

	/**
	 * The shot costs 1 at a score of 0, so the score stays 0, and the large roid adds 10. The next
	 * shot costs 1 (10 → 9) and the small roid adds 30, giving 39.
	 */
	@Test
	void aShotLargeRoidScoresTenSplitsInThreeAndExplodesInTenFramesASmallOneScoresThirty() {
		AdvancedRoid large = firstRoid();
		shoot(large);
		assertEquals("10", w.ui.labelTheScore.getText());
		List<ISprites> smalls = new ArrayList<>(w.engine.advancedRoidList);
		assertEquals(3, smalls.size());
		SimpleExplosion boom = (SimpleExplosion) w.engine.explosionList.get(0);
		assertEquals(EXPLOSIONTYPES.BIGROID, boom.thisExplosionType);

		// The three small roids are held still in the corner so they stay clear of the ship while
		// the explosion runs.
		for (ISprites s : smalls) {
			assertEquals(ROIDSIZES.SMALL, ((AdvancedRoid) s).roidSize);
			((AdvancedRoid) s).step = 0;
			((AdvancedRoid) s).setLocation(10, 10);
		}
		Set<BufferedImage> frames = new HashSet<>();
		Window.onEdt(() -> {
			// Up to 70 frames paint the explosion and collect each image it shows until it leaves
			// the list; the set must equal the big-roid explosion frames.
			for (int i = 0; i < 70 && w.engine.explosionList.contains(boom); i++) {
				boom.paint(canvas.createGraphics());
				frames.add(boom.image);
				w.engine.updateGameData();
			}
		});
		assertEquals(Set.of(w.ui.roidBigExplosionFrames), frames);
		assertFalse(w.engine.explosionList.contains(boom));

		shoot((AdvancedRoid) smalls.get(0));
		assertEquals("39", w.ui.labelTheScore.getText());
		assertEquals(2, w.engine.advancedRoidList.size());
		assertEquals(EXPLOSIONTYPES.SMALLROID, ((SimpleExplosion) w.engine.explosionList.get(0)).thisExplosionType);
	}

	@Test
	void aRoidOnTheShipCostsAShipThatComesBackInvulnerableForTwoSeconds() throws Exception {
		AdvancedRoid roid = firstRoid();
		// The hit is taken away from the respawn point, so the ship's return to 345,270 is seen,
		// and the explosion sits at the old spot offset by -21,-19.
		ship.setLocation(100, 400);
		hitShip(roid);
		assertEquals("2", w.ui.numShips.getText());
		assertEquals("2 Ships Remain - Temporarily Invulnerable", message());
		assertEquals(345, ship.getX());
		assertEquals(270, ship.getY());
		SimpleExplosion boom = (SimpleExplosion) w.engine.tempExplosionList.get(0);
		assertEquals(EXPLOSIONTYPES.SHIP, boom.thisExplosionType);
		assertEquals(100 - 21, boom.getX());
		assertEquals(400 - 19, boom.getY());
		sound();
		assertSame(w.ui.shipInvuln, tickAndPaintShip(0));

		// A second hit while invulnerable costs nothing: still 2 ships. Invulnerability must last
		// more than 1.8 s and end within 3 s.
		long hit = System.currentTimeMillis();
		Window.onEdt(() -> {
			roid.setLocation(ship.getX(), ship.getY());
			w.engine.updateGameData();
		});
		assertEquals("2", w.ui.numShips.getText());
		Window.waitFor(() -> !ship.checkInvuln(), 3000);
		assertFalse(ship.checkInvuln());
		assertTrue(System.currentTimeMillis() - hit > 1800);
	}

	@Test
	void losingTheThirdShipEndsTheGameAndStartNoLongerRestartsIt() throws Exception {
		AdvancedRoid roid = firstRoid();
		// The click starts play and the hits pause nothing, so the test can check that the timer
		// and music stop when the game ends.
		Window.click(w.ui.startButton);
		hitShip(roid);
		hitShip(roid);
		assertEquals("1", w.ui.numShips.getText());
		assertFalse(w.engine.thisGameOver);
		hitShip(roid);
		assertTrue(w.engine.thisGameOver);
		assertEquals("Game Over", message());
		assertFalse(w.engine.timer.isRunning());
		assertFalse(w.engine.thisMusic.checkMidi());
		// Once the game is over, neither of the two clicks restarts the timer.
		Window.click(w.ui.startButton);
		Window.click(w.ui.startButton);
		assertFalse(w.engine.timer.isRunning());
	}

	@Test
	void clearingTheStageRaisesTheLevelAndBringsThatManyRoidsAfterThreeSeconds() throws Exception {
		// Blowing up the only roid clears the stage in one frame. Play resumes about 3 s later and
		// is stopped at once so the new roids stay put; level 2 brings 2 large roids, each more
		// than 90 pixels across from the ship's centre.
		AdvancedRoid roid = firstRoid();
		roid.setBlowUp(true);
		long clear = System.currentTimeMillis();
		w.tick(1);
		assertEquals(2, w.engine.level);
		assertEquals("Level 2", w.ui.labelLevel.getText());
		assertEquals("Stage Clear!!! Ready for Level 2", message());
		Window.waitFor(() -> w.engine.timer.isRunning(), 4000);
		Window.onEdt(() -> w.engine.timer.stop());
		assertTrue(System.currentTimeMillis() - clear > 2900);
		List<ISprites> roids = new ArrayList<>(w.engine.advancedRoidList);
		roids.addAll(w.engine.tempAdvancedRoidList);
		assertEquals(2, roids.size());
		for (ISprites r : roids) {
			assertEquals(ROIDSIZES.LARGE, ((AdvancedRoid) r).roidSize);
			assertTrue(Math.abs(((SimpleShape) r).getX() - ship.getCenterX()) > 90);
		}
	}

	@Test
	void godModeKeepsTheShipUntilItIsToggledOff() {
		// The first G keeps the ship at 3 through a hit; the second G makes the next hit cost a
		// ship.
		AdvancedRoid roid = firstRoid();
		Window.key(w.ui.p, KeyEvent.VK_G, true);
		assertEquals("GodMode Enabled", message());
		hitShip(roid);
		assertEquals("3", w.ui.numShips.getText());
		Window.key(w.ui.p, KeyEvent.VK_G, true);
		assertEquals("GodMode Disabled", message());
		hitShip(roid);
		assertEquals("2", w.ui.numShips.getText());
	}

	@Test
	void theMusicLoopsWhileTheGameRuns() throws Exception {
		// The tune lasts under a second, so the music still playing after 1.5 s shows that it
		// loops.
		Window.click(w.ui.startButton);
		// The tune lasts under a second.
		Thread.sleep(1500);
		assertTrue(w.engine.thisMusic.checkMidi());
	}
}
