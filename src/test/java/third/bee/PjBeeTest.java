/*
 * Tests the bee model's geometry: the distance between two surface points with its direction, the
 * projection of a point onto the cell, and the straightest path from the queen to the other bee.
 * The expected numbers fit a cell with floor at z 0, lid at z 5, and sides at x 0, x 50 and y 0.
 */
package third.bee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import jv.geom.PgPolygon;
import jv.vecmath.PdVector;

public class PjBeeTest {
	private static final double EPS = 1e-9;
	/**
	 * JUnit makes a new test instance per method, so each test starts from a fresh PjBee.
	 */
	private final PjBee bee = new PjBee();

	private static void assertAt(PdVector expected, PdVector actual) {
		// Points are compared by their distance, within 1e-6.
		assertEquals(0, PdVector.dist(expected, actual), 1e-6);
	}

	/** Places the bees as a user does in the inspector, then follows the path that PjBee shows. */
	private void assertPathJoinsBees(PdVector queen, PdVector other) {
		// The other bee is set before the queen, so update sees both new positions.
		bee.m_otherbee.copy(other);
		bee.m_queen.copy(queen);
		// Passing the queen's panel mimics the update it sends when the user presses Enter in it.
		bee.update(bee.m_pQueen);
		PgPolygon path = bee.m_straightest;
		int last = path.getNumVertices()-1;
		assertAt(queen, path.getVertex(0));
		assertAt(other, path.getVertex(last));
		// The path's length, summed segment by segment, must equal the reported distance.
		double length = 0;
		for (int i = 0; i < last; i++)
			length += PdVector.dist(path.getVertex(i), path.getVertex(i+1));
		assertEquals(bee.m_dist, length, 1e-6);
	}

	@Test
	public void straightestPathRunsFromQueenToOtherBeeForTheDistance() {
		// Both bees on the floor: the distance is hypot(20, 40).
		assertPathJoinsBees(new PdVector(10, 20, 0), new PdVector(30, 60, 0));
		// From the lid to the floor: 45 is 20 across the lid to x 50, 5 down that side and 20 back
		// across the floor, with 40 along y.
		assertPathJoinsBees(new PdVector(30, 20, 5), new PdVector(30, 60, 0));
		assertEquals(Math.hypot(45, 40), bee.m_dist, EPS);
	}

	@Test
	public void calculateDistanceOnOneFaceAndAcrossFaces() {
		PdVector dir = new PdVector(3);
		// On the floor, a 3-4-5 triangle: distance 5, and dir is the displacement (3, 4, 0).
		assertEquals(5, bee.calculateDistance(new PdVector(1, 1, 0), new PdVector(4, 5, 0), dir), EPS);
		assertAt(new PdVector(3, 4, 0), dir);
		// Lid to floor at the same x and y: 25 to the side at x 50, 5 down, 25 back, so 55, with
		// dir (55, 0, 0).
		assertEquals(55, bee.calculateDistance(new PdVector(25, 40, 5), new PdVector(25, 40, 0), dir), EPS);
		assertAt(new PdVector(55, 0, 0), dir);
	}

	@Test
	public void projectPositionMovesAPointOntoTheCell() {
		// Each coordinate out of range is clamped: x 60 to 50, y -5 to 0, z 9 to 5; true reports
		// the move.
		PdVector outside = new PdVector(60, -5, 9);
		assertTrue(bee.projectPosition(outside));
		assertAt(new PdVector(50, 0, 5), outside);
		// z 3 is 2 below the lid and 3 above the floor, and it goes to the lid at 5.
		PdVector between = new PdVector(25, 40, 3);
		assertTrue(bee.projectPosition(between));
		assertAt(new PdVector(25, 40, 5), between);
		// A point already on the floor is left unchanged, and false says so.
		assertFalse(bee.projectPosition(new PdVector(25, 40, 0)));
	}
}
