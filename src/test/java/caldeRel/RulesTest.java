package caldeRel;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Point;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

/** The rules the jobs rest on: collision, heading to step, and the bounce at each border. */
class RulesTest {

	static GameEngine engine = new GameEngine(new ConsoleUI());

	@AfterAll
	static void stop() {
		engine.timer.stop();
	}

	static SmartIcon box(int x, int y, int size) {
		SmartIcon icon = new SmartIcon(null);
		icon.setLocation(x, y);
		icon.setSize(size, size);
		return icon;
	}

	@Test
	void boxesCollideOnlyWhenTheyOverlap() {
		assertTrue(VectorMethods.collision(box(0, 0, 10), box(9, 9, 10)));
		assertFalse(VectorMethods.collision(box(0, 0, 10), box(10, 0, 10)));
		assertFalse(VectorMethods.collision(box(0, 0, 10), box(50, 50, 10)));
	}

	@Test
	void headingZeroStepsUpAndHalfPiStepsRight() {
		assertEquals(new Point(0, -10), VectorMethods.getXYChange(0, 10));
		assertEquals(new Point(10, 0), VectorMethods.getXYChange(Math.PI / 2, 10));
	}

	/** The roid (10 x 10 in the 800 x 600 console area) turns away and does not move that frame. */
	static void assertBounce(int x, int y, double direction, double expected) {
		AdvancedRoid roid = new AdvancedRoid(null, ROIDSIZES.LARGE, engine);
		roid.setSize(10, 10);
		roid.setLocation(x, y);
		roid.setDirection(direction);
		roid.moveForward();
		assertEquals(expected, roid.getDirection(), 1e-9);
		assertEquals(new Point(x, y), new Point(roid.getX(), roid.getY()));
	}

	@Test
	void roidsBounceOffEachBorder() {
		assertBounce(1, 300, 4.0, 2 * Math.PI - 4.0);
		assertBounce(789, 300, 1.0, 2 * Math.PI - 1.0);
		assertBounce(400, 1, 6.0, 3 * Math.PI - 6.0);
		assertBounce(400, 589, 2.5, Math.PI - 2.5);
	}
}
