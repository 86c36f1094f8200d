/*
 * Runs the game as an applet inside a JFrame, with the test class acting as the applet's stub so
 * that the code base is the compiled class folder that holds the images. The constructor does the
 * host's steps in order (stub, add to the frame, init, show, start), then reaches into the
 * component tree for the game panel, engine and AppletUI. Each test drives the game with Window's
 * click and key helpers and reads the labels; afterwards the timer and music are stopped and the
 * frame is disposed on the event thread.
 */
package caldeRel;

import static org.junit.jupiter.api.Assertions.*;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.BorderLayout;
import java.awt.event.KeyEvent;
import java.io.File;
import java.net.URL;

import javax.swing.JFrame;
import javax.swing.JPanel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The game as an applet: the test does the host's part, with the folder of the images as code base. */
class AppletTest implements AppletStub {

	/**
	 * JUnit Jupiter makes a new instance for each test method, so each test gets its own applet
	 * and frame.
	 */
	AppletForCaldeRel applet = new AppletForCaldeRel();
	JFrame host = new JFrame();
	SimpleShapeContainer p;
	GameEngine engine;
	AppletUI ui;

	AppletTest() {
		// The stub is set first so that the applet's getCodeBase and getDocumentBase calls reach
		// this class.
		applet.setStub(this);
		host.setSize(800, 600);
		host.add(applet);
		applet.init();
		host.setVisible(true);
		applet.start();
		// The first child of the content pane is taken as the main panel, the CENTER component of
		// its BorderLayout as the shape container, and that container's first key listener as the
		// engine's KeyBoardListener.
		JPanel main = (JPanel) applet.getContentPane().getComponent(0);
		p = (SimpleShapeContainer) ((BorderLayout) main.getLayout()).getLayoutComponent(BorderLayout.CENTER);
		engine = ((KeyBoardListener) p.getKeyListeners()[0]).myEngine;
		ui = (AppletUI) engine.myUserInterface;
	}

	@AfterEach
	void close() {
		Window.onEdt(() -> {
			engine.timer.stop();
			engine.thisMusic.stopMusic();
			host.dispose();
		});
	}

	/**
	 * Before any click, the applet shows score 0, level 1, three ships and the start prompt, with
	 * the ship at 345,270 and one roid waiting in the temporary list.
	 */
	@Test
	void initShowsTheGamePanelWithShipRoidAndMessage() {
		assertSame(ui.mainPanel, applet.getContentPane().getComponent(0));
		assertEquals("0", ui.labelTheScore.getText());
		assertEquals("Level 1", ui.labelLevel.getText());
		assertEquals("START", ui.startButton.getText());
		assertEquals("3", ui.numShips.getText());
		assertEquals("Press Start to begin", ui.labelNotifyUser.getText());
		assertEquals(345, engine.ship.getX());
		assertEquals(270, engine.ship.getY());
		assertEquals(1, engine.tempAdvancedRoidList.size());
		assertNotNull(ui.titleIcon);
		assertTrue(ui.mainPanel.isShowing());
	}

	@Test
	void startKeysScoringShipsAndPauseWorkAsInTheWindow() {
		// The first click starts the timer and the second pauses it, so the frames that follow run
		// only by hand.
		Window.click(ui.startButton);
		assertTrue(engine.timer.isRunning());
		Window.click(ui.startButton);
		assertEquals("PAUSE", ui.labelNotifyUser.getText());
		assertFalse(engine.timer.isRunning());

		// One frame moves the starting roid into advancedRoidList, where it can be held still
		// straight above the ship's centre for the shot.
		Window.onEdt(() -> engine.updateGameData());
		AdvancedRoid roid = (AdvancedRoid) engine.advancedRoidList.get(0);
		roid.step = 0;
		roid.setLocation(engine.ship.getCenterX() - 10, 100);
		Window.key(p, KeyEvent.VK_SPACE, true);
		Window.onEdt(() -> {
			for (int i = 0; i < 30; i++)
				engine.updateGameData();
		});
		assertEquals("10", ui.labelTheScore.getText());

		// With up held, one frame lifts the ship by SHIPSTEP from 270.
		Window.key(p, KeyEvent.VK_UP, true);
		Window.onEdt(() -> engine.updateGameData());
		Window.key(p, KeyEvent.VK_UP, false);
		assertEquals(270 - GameEngine.SHIPSTEP, engine.ship.getY());

		// G toggles god mode on and then off, so the roid placed on the ship costs a ship: 3
		// becomes 2.
		Window.key(p, KeyEvent.VK_G, true);
		assertEquals("GodMode Enabled", ui.labelNotifyUser.getText());
		Window.key(p, KeyEvent.VK_G, true);
		Window.onEdt(() -> {
			AdvancedRoid small = (AdvancedRoid) engine.advancedRoidList.get(0);
			small.setLocation(engine.ship.getX(), engine.ship.getY());
			engine.updateGameData();
		});
		assertEquals("2", ui.numShips.getText());
	}

	public boolean isActive() {
		return true;
	}

	public URL getDocumentBase() {
		return getCodeBase();
	}

	/**
	 * The folder is resolved from the working directory, so the test must run from the project
	 * root.
	 */
	public URL getCodeBase() {
		try {
			return new File("target/classes/caldeRel").getCanonicalFile().toURI().toURL();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * No parameters or context are given; getParameter returns null for every name.
	 */
	public String getParameter(String name) {
		return null;
	}

	public AppletContext getAppletContext() {
		return null;
	}

	public void appletResize(int width, int height) {
	}
}
