/*
 * Runs an asteroid-style game loop. A Swing timer fires every FRAMERATE ms, through
 * GameEngineListener, into updateGameData, which removes flagged sprites, tests missile and ship
 * hits against roids, updates the score, moves every sprite and asks the UI to repaint. Sprites
 * live in per-kind lists. New roids and explosions are first placed in staging lists and join the
 * live lists only in doCleanUp. Sprites are removed by setting their blow-up flag rather than
 * being deleted mid-loop. The UI object supplies the play-area size, the graphics and all
 * on-screen messages.
 */
package caldeRel;

import java.awt.Point;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Random;
import java.util.TimerTask;

import javax.swing.Timer;

public class GameEngine {
	
	Timer timer;
	boolean animated = false;
	IUserInterface myUserInterface;

	ArrayList<ISprites> roidList = new ArrayList<ISprites>();
	ArrayList<ISprites> missileList = new ArrayList<ISprites>();
	ArrayList<ISprites> tempRoidList = new ArrayList<ISprites>();
	/**
	 * Staging lists are filled by addAdvancedRoid and addExplosion and emptied into the live lists
	 * by doCleanUp at the start of the next tick.
	 */
	ArrayList<ISprites> tempAdvancedRoidList = new ArrayList<ISprites>();
	ArrayList<ISprites> explosionList = new ArrayList<ISprites>();
	ArrayList<ISprites> tempExplosionList = new ArrayList<ISprites>();
	ArrayList<ISprites> advancedRoidList = new ArrayList<ISprites>();

	SimpleShip ship = null;

	public static final int FRAMERATE = 20; // milliseconds between frames
	public static final int SHIPSTEP = 7;
	public static final int MISSILESTEP = 10;
	public static final int BIGROIDPOINTS = 10;
	public static final int SMALLROIDPOINTS = 30;
	public static final int MISSILEFIREPOINTS = -1;

	private boolean thisGodMode = false;
	private int numShips = 3;
	public boolean thisGameOver = false;
	boolean muted = false;
	int theScore = 0;
	public int level = 1;
	MidiPlayer thisMusic;
	KeyBoardListener myKeyBoardListener;

	public GameEngine(IUserInterface thisUI) {
		myUserInterface = thisUI;
		// The ship must exist before the first roid, because getRandomSpawnSpot measures distance
		// from the ship's center.
		ship = new SimpleShip(null, SHIPSTEP, this);
		ship.setLocation(getMaxX() / 2, getMaxY() / 2);
		myUserInterface.addSprite(ship);
		myUserInterface.updateShips(numShips);
		addAdvancedRoid(ROIDSIZES.LARGE, getRandomSpawnSpot(), getRandomDirection());
		myKeyBoardListener = new KeyBoardListener(ship, this);
		myUserInterface.linkKeyBoardControl(myKeyBoardListener);
		myUserInterface.linkMouseControl();
		myUserInterface.notifyUser("Loading Sound Files, please wait", 2);
		thisMusic = new MidiPlayer();
		// The timer is only built here; nothing moves until startGame starts it.
		timer = new Timer(FRAMERATE, new GameEngineListener(this));
		myUserInterface.notifyUser("Press Start to begin", 0);

	}

	public void startGame() {
		// Once gameOver has set thisGameOver, neither start nor pause has any effect, so a
		// finished game cannot be resumed.
		if (!thisGameOver) {
			timer.start();
			thisMusic.startMusic();
		}
	}

	public void gameOver() {

		// Stopping the timer first ensures no further tick runs after the game has ended.
		timer.stop();
		thisGameOver = true;
		myUserInterface.notifyUser("Game Over", 0);
		thisMusic.stopMusic();
		new PlayWav(SOUNDTYPES.SHIP).start();

	}

	public void stopGame() {

		if (!thisGameOver) {
			myUserInterface.notifyUser("PAUSE", 0);
			timer.stop();
			thisMusic.stopMusic();
		}

	}

	public int getMaxX() {
		return myUserInterface.getGameAreaMaxX();

	}

	public int getMaxY() {
		return myUserInterface.getGameAreaMaxY();
	}

	public void godMode() {
		// The flag is read only in checkCollisions, where it stops roid hits from costing ships.
		if (thisGodMode) {
			thisGodMode = false;
			myUserInterface.notifyUser("GodMode Disabled", 2);

		} else {
			thisGodMode = true;
			myUserInterface.notifyUser("GodMode Enabled", 2);
		}
	}

	public void doCleanUp() {

		ArrayList<ISprites> deadMissiles = new ArrayList<ISprites>();
		ArrayList<ISprites> finishedExplosions = new ArrayList<ISprites>();
		ArrayList<ISprites> deadRoids = new ArrayList<ISprites>();

		// Firing costs a point, so the score can drop below zero; for example, a score of 0 after
		// one shot gives -1, which is reset to 0 here on the next tick.
		if (theScore < 0)
			theScore = 0;
		/************************** DELETE ROIDS **************************/
		for (ISprites thisRoid : advancedRoidList) {
			// Flagged sprites are gathered first and removed in a second loop, because removing
			// from an ArrayList inside its own for-each throws ConcurrentModificationException.
			if (thisRoid.getBlowUp())
				deadRoids.add(thisRoid);
		}
		for (ISprites thisRoid : deadRoids) {
			deleteAdvancedRoid(thisRoid);
		}

		/*************************** DELETE EXPLOSION **************************/
		for (ISprites thisExplosion : explosionList) {
			if (thisExplosion.getBlowUp())
				finishedExplosions.add(thisExplosion);
		}

		for (ISprites thisExplosion : finishedExplosions) {
			deleteExplosion(thisExplosion);
		}

		/***************************** * DELETE MISSILES **************************/

		for (ISprites thisMissile : missileList) {
			if (thisMissile.getBlowUp())
				deadMissiles.add(thisMissile);
		}
		for (ISprites thisMissile : deadMissiles) {
			deleteMissile(thisMissile);
		}
		/************************** ADD NEW ROIDS **********************************/
		for (ISprites thisRoid : tempAdvancedRoidList) {
			advancedRoidList.add(thisRoid);

		}
		/*************************** ADD NEW EXPLOSIONS **************************/
		for (ISprites thisExplosion : tempExplosionList) {
			explosionList.add(thisExplosion);
		}
		tempRoidList.clear();
		tempAdvancedRoidList.clear();
		tempExplosionList.clear();

	}

	public void stageChange() {

		level += 1;

		myUserInterface.updateShips(numShips);
		timer.stop();
		myUserInterface.notifyUser(("Stage Clear!!! Ready for Level " + level), 3);
		myUserInterface.updateLevel(level);
		// This local timer hides the Swing field, hence GameEngine.this.timer below. Play resumes
		// after 3000 ms, and the local timer then ends its thread.
		java.util.Timer timer = new java.util.Timer();
		timer.schedule(new TimerTask() {
			public void run() {
				// One large roid is added per level, so moving from level 2 to 3 spawns 3. They go
				// to the staging list and become live at the first doCleanUp after the Swing timer
				// restarts.
				for (int x = 0; x < level; x++) {
					addAdvancedRoid(ROIDSIZES.LARGE, getRandomSpawnSpot(), getRandomDirection());
				}
				GameEngine.this.timer.start();
				timer.cancel();
			}
		}, 3000);
	}

	public void checkCollisions() {

		// loop through all roids and check for collisions with ship and missiles
		for (ISprites thisRoid : advancedRoidList) {

			// The ship loses a life only if it is not already blown up, not invulnerable and god
			// mode is off.
			if (VectorMethods.collision((SimpleShape) thisRoid, ship)) {
				if (!ship.getBlowUp() && !ship.checkInvuln() && !thisGodMode) {
					ship.setBlowUp(true);
					ship.doPoofEvent();
					new PlayWav(SOUNDTYPES.SHIP).start();
					// With 3 ships, a hit leaves 2 and respawns the ship; the hit that leaves 0
					// ends the game instead.
					numShips--;
					ship.setInvuln(true);
					if (numShips < 1)
						gameOver();
					else {
						myUserInterface.updateShips(numShips);
						ship.setInvuln(true);
						respawn();
						myUserInterface.notifyUser((numShips + " Ships Remain - Temporarily Invulnerable"),
								3);
						// Invulnerability is lifted 2000 ms later on a separate timer thread;
						// until then checkInvuln stops further hits from costing ships.
						java.util.Timer timer = new java.util.Timer();
						timer.schedule(new TimerTask() {
							public void run() {
								ship.setInvuln(false);
								timer.cancel();
							}
						}, 2000);

					}
				}
			}

			// check for collisions between roids and missiles
			for (ISprites thisMissile : missileList)
                if (!thisMissile.getBlowUp() && !thisRoid.getBlowUp()
                        && VectorMethods.collision((SimpleShape) thisMissile, (SimpleShape) thisRoid)) {
                    // Skipping sprites already flagged this tick stops one missile from destroying
                    // two roids and one roid from scoring twice.
                    thisMissile.setBlowUp(true);
                    thisRoid.setBlowUp(true);
                    thisRoid.doPoofEvent();
                    // Large roids give 10 points and every other size gives 30; the cast relies on
                    // addAdvancedRoid being what fills advancedRoidList.
                    if (((AdvancedRoid) thisRoid).roidSize == ROIDSIZES.LARGE) {
                        theScore += BIGROIDPOINTS;
                    } else {
                        theScore += SMALLROIDPOINTS;
                    }

                }
		}

	}

	public void updateGameData() {

		// Cleanup runs first, so sprites flagged last tick are gone before collisions are tested
		// and before the empty-field check for a stage change.
		doCleanUp();
		checkCollisions();
		myUserInterface.updateScore(theScore);
		// A stage is clear only when no roid or explosion remains and the ship is intact.
		// stageChange stops the timer, but the rest of this tick still moves the sprites and
		// repaints.
		if (!ship.getBlowUp() && advancedRoidList.isEmpty() && explosionList.isEmpty()) {
			stageChange();
		}

		/***************** Move The Ship ***************************************/
		if (ship != null)
			ship.doTickLogic();

		/***************** Move The Missiles **********************************/
		for (ISprites thisMissile : missileList) {
			if (thisMissile == null)
				continue;
			thisMissile.doTickLogic();
		}
		/****************** Move The Explosions *******************************/
		for (ISprites thisExplosion : explosionList) {
			if (thisExplosion == null)
				continue;
			thisExplosion.doTickLogic();
		}
		/****************** Move The Roids *******************************/
		for (ISprites thisRoid : advancedRoidList) {

			if (thisRoid == null)
				continue;
			
			thisRoid.doTickLogic();

		}
		myUserInterface.getRePaint();
	}

	public void addExplosion(EXPLOSIONTYPES thisType, Point location) {

		SimpleExplosion thisExplosion = new SimpleExplosion(null, thisType, this);
		thisExplosion.setLocation(location.x, location.y);
		// The explosion is staged rather than added to explosionList, so it can be created while
		// explosionList is being iterated.
		tempExplosionList.add(thisExplosion);
		myUserInterface.addSprite(thisExplosion);
	}

	public void deleteExplosion(ISprites thisExplosion) {

		myUserInterface.deleteSprite((SimpleShape) thisExplosion);
		explosionList.remove(thisExplosion);
	}


	public void addAdvancedRoid(ROIDSIZES roidSize, Point location, double theDirection) {

		AdvancedRoid thisRoid = new AdvancedRoid(null, roidSize, this);

		thisRoid.setLocation(location.x, location.y);
		thisRoid.setDirection(theDirection);
		tempAdvancedRoidList.add(thisRoid);
		myUserInterface.addSprite(thisRoid);
	}

	public void deleteAdvancedRoid(ISprites thisRoid) {
		
		myUserInterface.deleteSprite((SimpleShape) thisRoid);
		advancedRoidList.remove(thisRoid);
	}

	public void addMissile() {

		// Missiles start at the ship's center, heading along its rotation, and go straight into
		// missileList rather than a staging list; each shot costs one point.
		SimpleMissile thisMissile = new SimpleMissile(null, new Point(ship.getCenterX(), ship.getCenterY()),
				ship.getRotation(), this);
		theScore += MISSILEFIREPOINTS;
		new PlayWav(SOUNDTYPES.MISSILE).start();
		myUserInterface.addSprite(thisMissile);
		missileList.add(thisMissile);
	}

	public void deleteMissile(ISprites thisMissile) {

		myUserInterface.deleteSprite((SimpleShape) thisMissile);
		missileList.remove(thisMissile);

	}

	// get random fair location for spawn games
	public Point getRandomSpawnSpot() {
		Random r = new Random();
		boolean foundSpot = false;
		int randomX = 0;
		int randomY = 0;
		while (!foundSpot) {
			// x is drawn from 0 to getMaxX()-101 and y likewise, and the spot is kept only if it
			// is more than 100 pixels from the ship's center on both axes. For example, with the
			// ship at (400,300), x=450 is rejected, while x=520 with y=100 is accepted.
			randomX = r.nextInt(getMaxX() - 100);
			randomY = r.nextInt(getMaxY() - 100);
			/* CHECK to make sure that the spot is not too close to ship */
			if (Math.abs(randomX - ship.getCenterX()) > 100 && Math.abs(randomY - ship.getCenterY()) > 100) {
				foundSpot = true;
			}
		}
		return new Point(randomX, randomY);
	}

    /*
     * Get a random direction in radians from 0.1 up to 2Pie
     */
    public double getRandomDirection() {
        Random r = new Random();
        // Scales a uniform value in [0,1) into [0.1, 2π); for example, 0.5 gives 0.1 + 3.09 ≈ 3.19
        // radians.
        return .1 + ((2.0 * Math.PI - .1) * r.nextDouble());
    }

    /*
     * get a random location for spawning; the spot is checked against the
     * current roids but returned either way
     */
	public Point getSafeSpawnSpot() {
		Random r = new Random();
		boolean foundSpot = false;
		int randomX = 0;
		int randomY = 0;
		if (!foundSpot) {
			randomX = r.nextInt(getMaxX() - 100);
			randomY = r.nextInt(getMaxY() - 100);
			for (ISprites thisRoid : advancedRoidList) {
				if (Math.abs(randomX - ((SimpleShape) thisRoid).getCenterX()) > 200
						&& Math.abs(randomY - ((SimpleShape) thisRoid).getCenterY()) > 200) {
					foundSpot = true;
				} else {
					foundSpot = false;
				}
			}
			return new Point(randomX, randomY);
		}

		return null;
	}

	public BufferedImage[] fetchAnimationFrames(EXPLOSIONTYPES thisAnimationType) {

		return myUserInterface.getGameAnimation(thisAnimationType);

	}

	public BufferedImage fetchGameGraphic(GRAPHICTYPES thisGraphicType) {
		return myUserInterface.getGameGraphic(thisGraphicType);
	}

	public void respawn() {
		// Clearing the blow-up flag lets the ship move and collide again, and its position resets
		// to the center of the play area.
		ship.setBlowUp(false);
		ship.setLocation((getMaxX() / 2), (getMaxY() / 2));
	}

}
