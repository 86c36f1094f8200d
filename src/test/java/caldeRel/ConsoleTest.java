/*
 * Runs the console game with System.in replaced by a queue of typed characters and System.out by
 * an in-memory buffer. The tests expect each character read to produce one printed frame ending in
 * the prompt, so counting prompts counts frames and type() waits for one new frame per key. Setup
 * wires ConsoleUI and GameEngine and starts play; teardown stops the timer and music, feeds a
 * newline so a blocked read returns, and restores the real streams. at() maps a sprite's pixel
 * position to a character on the printed board.
 */
package caldeRel;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The console game, joined as ConsoleForCaldeRel joins it, with typed input and printed output. */
class ConsoleTest {

	static final String PROMPT = "Enter 0 or more control characters and press enter - or just enter to cycle frames";
	InputStream stdin = System.in;
	PrintStream stdout = System.out;
	BlockingQueue<Integer> typed = new LinkedBlockingQueue<>();
	ByteArrayOutputStream printed = new ByteArrayOutputStream();
	GameEngine engine;

	@BeforeEach
	void start() throws Exception {
		// read blocks on the queue until a character is added, so the game's reader waits as it
		// would on a terminal; an interrupt is passed on as an IOException.
		System.setIn(new InputStream() {
			public int read() throws java.io.IOException {
				try {
					return typed.take();
				} catch (InterruptedException e) {
					throw new java.io.IOException(e);
				}
			}
		});
		System.setOut(new PrintStream(printed, true));
		// The display is made before the engine, and the engine is linked back to it before
		// startGame; setup then waits up to 3 s for the first prompt.
		IUserInterface thisUI = new ConsoleUI();
		thisUI.createDisplay();
		engine = new GameEngine(thisUI);
		thisUI.linkGameEngine(engine);
		engine.startGame();
		Window.waitFor(() -> frames() == 1, 3000);
	}

	@AfterEach
	void stop() throws Exception {
		engine.timer.stop();
		engine.thisMusic.stopMusic();
		// The newline releases a read still blocked on the queue, and the empty job waits for
		// pending event-thread work before the real streams come back.
		typed.add((int) '\n');
		Window.onEdt(() -> {});
		System.setIn(stdin);
		System.setOut(stdout);
	}

	/**
	 * The limit of -1 keeps the trailing empty piece, so text with n prompts splits into n + 1
	 * pieces: "A" PROMPT "B" PROMPT "" gives 3 pieces, so 2 frames.
	 */
	int frames() {
		return printed.toString().split(PROMPT, -1).length - 1;
	}

	/** Types the keys, one frame each, and returns the last frame printed. */
	String type(String keys) throws Exception {
		// The output ends with a prompt, so the last piece is empty and the newest frame is the
		// piece before it.
		int before = frames();
		keys.chars().forEach(typed::add);
		Window.waitFor(() -> frames() == before + keys.length(), 3000);
		String[] all = printed.toString().split(PROMPT, -1);
		return all[all.length - 2];
	}

	/** The character at a sprite's place on the last printed board. */
	static char at(String frame, SimpleShape s) {
		// Rows start at the score line, so board row r is rows[1 + r]; each character covers 10
		// pixels across and 30 down, giving 80 x 20 over 800 x 600. The ship at 400,300 is
		// rows[11], column 40.
		String[] rows = frame.substring(frame.indexOf("The Score is:")).split("\n");
		return rows[1 + s.getY() / 30].charAt(s.getX() / 10);
	}

	/**
	 * Unlike the window, the console game runs its timer and music at once, without a Start click.
	 */
	@Test
	void startPrintsTheGreetingControlsLegendAndMessagesThenPlaysAtOnce() {
		String out = printed.toString();
		assertTrue(out.startsWith("Creating Display in console lol\n"
				+ "Controls are W-thrust, A-Left,D-right and E to fire\n"
				+ "Ships are S, Asteroids are A, missiles are M and explosions are E\n"
				+ "Loading Sound Files, please wait\nPress Start to begin\nThe Score is:0\n"), out);
		assertTrue(engine.timer.isRunning());
		assertTrue(engine.thisMusic.checkMidi());
	}

	@Test
	void eachFramePrintsTheScoreAndAnEightyByTwentyBoardWithShipAndRoids() throws Exception {
		// One newline runs one frame: the score line and 20 rows of 80 characters, each one of _,
		// S or A.
		String frame = type("\n");
		String[] rows = frame.substring(frame.indexOf("The Score is:0\n")).split("\n");
		assertEquals(21, rows.length);
		for (int y = 1; y <= 20; y++)
			assertTrue(rows[y].matches("[_SA]{80}"), rows[y]);
		assertEquals('S', rows[1 + 300 / 30].charAt(400 / 10));
		assertEquals('A', at(frame, (SimpleShape) engine.advancedRoidList.get(0)));
	}

	@Test
	void typedKeysMoveTurnAndFireEnterStepsAndOtherKeysAreIgnored() throws Exception {
		// w moves the ship up by SHIPSTEP; "dx" runs two frames, where d turns by 0.1 and x
		// changes nothing; a then leaves the heading at 2π, the same direction as 0.
		SimpleShip ship = engine.ship;
		assertEquals('S', at(type("w"), ship));
		assertEquals(300 - GameEngine.SHIPSTEP, ship.getY());
		type("dx");
		assertEquals(0.1, ship.getRotation(), 1e-9);
		type("a");
		assertEquals(2 * Math.PI, ship.getRotation(), 1e-9);
		// The missile's row is noted at firing; ten frames later it shows as M on a higher row.
		String frame = type("e");
		SimpleShape missile = (SimpleShape) engine.missileList.get(0);
		assertTrue(frame.contains("The Score is:0"));
		int row = missile.getY() / 30;
		for (int i = 0; i < 10; i++)
			frame = type("\n");
		assertEquals('M', at(frame, missile));
		assertTrue(missile.getY() / 30 < row);
		assertEquals(293, ship.getY());
	}

	/** Puts the roid on the ship and returns the next frame. */
	String hit(AdvancedRoid roid) throws Exception {
		// Invulnerability is cleared so that each hit counts, even right after a respawn.
		engine.ship.setInvuln(false);
		roid.setLocation(engine.ship.getX(), engine.ship.getY());
		return type("\n");
	}

	@Test
	void losingShipsPrintsTheShipsLeftThenGameOver() throws Exception {
		// The roid is held still so it stays where hit() puts it; three hits print 2, then 1 ships
		// left, then Game Over, and the timer stops.
		AdvancedRoid roid = (AdvancedRoid) engine.advancedRoidList.get(0);
		roid.step = 0;
		assertTrue(hit(roid).contains("2 Ships Remain - Temporarily Invulnerable\n"));
		assertTrue(hit(roid).contains("1 Ships Remain - Temporarily Invulnerable\n"));
		assertTrue(hit(roid).contains("Game Over\n"));
		assertFalse(engine.timer.isRunning());
	}

	@Test
	void shootingPrintsTheScoreAndClearingTheStageTheLevel() throws Exception {
		// The still roid at 400,200 is straight above the ship at 400,300, so the e shot reaches
		// it within the next 12 frames and scores 10.
		AdvancedRoid roid = (AdvancedRoid) engine.advancedRoidList.get(0);
		roid.step = 0;
		roid.setLocation(400, 200);
		type("e");
		assertTrue(type("\n".repeat(12)).contains("The Score is:10\n"));
		for (ISprites small : engine.advancedRoidList)
			small.setBlowUp(true);
		// Every roid left is marked to blow up, and frames run, up to 80, until the level 2 line
		// is printed.
		for (int i = 0; i < 80 && !printed.toString().contains("The Level is:2"); i++)
			type("\n");
		assertTrue(printed.toString().contains("Stage Clear!!! Ready for Level 2\nThe Level is:2\n"));
		// Play resumes after 3 s; stopping it then leaves no frame to read the real input later.
		Window.waitFor(() -> engine.timer.isRunning(), 4000);
		// Roids of the new level may still wait in the temporary list, so both lists are counted;
		// level 2 brings 2.
		assertEquals(2, engine.tempAdvancedRoidList.size() + engine.advancedRoidList.size());
	}
}
