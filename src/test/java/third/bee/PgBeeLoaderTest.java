/*
 * Tests the loader that reads bee pairs from text into a 3-dimensional point set. Each record is a
 * colour word, an id and two positions of three numbers, and it gives three vertices: the colour's
 * first letter and the id, then the queen, then the other bee. Each test writes its text to a
 * temporary file that is deleted when the JVM exits.
 */
package third.bee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Test;

import jv.geom.PgPointSet;

public class PgBeeLoaderTest {
	/**
	 * Writes the text to a temporary file and returns whatever read gives for that path.
	 */
	private static PgPointSet read(String text) throws IOException {
		File file = File.createTempFile("pairs", ".bee");
		file.deleteOnExit();
		Files.writeString(file.toPath(), text);
		return new PgBeeLoader().read(new PgPointSet(3), file.getPath());
	}

	private static void assertVertex(PgPointSet set, int i, double x, double y, double z) {
		// Tolerance 0, since every expected number is a small integer or a character code read
		// exactly.
		assertEquals(x, set.getVertex(i).getEntry(0), 0);
		assertEquals(y, set.getVertex(i).getEntry(1), 0);
		assertEquals(z, set.getVertex(i).getEntry(2), 0);
	}

	@Test
	public void completeRecordsAreReadCommentsSkippedAndAPartialLastRecordDropped() throws IOException {
		// A # comment runs to the end of its line and a record may span lines; red and blue give
		// three vertices each, 6 in all, and green, which lacks numbers, is dropped.
		PgPointSet set = read("# colour id queen bee\nred 7 1 2 5 # queen on the lid\n 3 4 0\n"
							  +"blue 8 10 20 0 30 40 0\ngreen 9 1 2");
		assertEquals(6, set.getNumVertices());
		// 'r' widens to its character code, so vertex 0 is (code of r, 7, 0).
		assertVertex(set, 0, 'r', 7, 0);
		assertVertex(set, 1, 1, 2, 5);
		assertVertex(set, 2, 3, 4, 0);
		assertVertex(set, 3, 'b', 8, 0);
		// Blue's other bee, the last of its three vertices.
		assertVertex(set, 5, 30, 40, 0);
	}

	@Test
	public void aWordWhereANumberBelongsStopsReadingButKeepsTheRecordsBefore() throws IOException {
		// The x in blue's record stops reading, so green is never reached.
		PgPointSet set = read("red 1 1 2 5 3 4 0\nblue 2 5 x 0 7 8 0\ngreen 3 1 1 0 2 2 0\n");
		// Only red's three vertices remain.
		assertEquals(3, set.getNumVertices());
		assertVertex(set, 2, 3, 4, 0);
	}

	@Test
	public void aFileThatCannotBeOpenedGivesNull() {
		// A path under a folder that does not exist cannot be opened, and read returns null
		// instead of throwing.
		assertNull(new PgBeeLoader().read(new PgPointSet(3), new File("no-such-dir", "pairs.bee").getPath()));
	}
}
