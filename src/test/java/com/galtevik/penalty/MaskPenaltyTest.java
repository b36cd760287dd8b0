/*
 * Checks the run rule of MaskPenalty.calcPenalty on a 7 by 6 ByteMatrix indexed array[y][x]. Runs
 * of equal modules shorter than five score nothing, and longer runs score the same way in rows and
 * in columns.
 */
package com.galtevik.penalty;

import static org.junit.Assert.assertEquals;

import com.google.zxing.qrcode.encoder.ByteMatrix;
import org.junit.Test;

public class MaskPenaltyTest {

	@Test
	public void runsOfFiveOrMoreScoreInRowsAndColumns() {
		// 7 wide, 6 high, a checkerboard: no run anywhere
		ByteMatrix matrix = new ByteMatrix(7, 6);
		byte[][] array = matrix.getArray();
		for (int y = 0; y < 6; y++) {
			for (int x = 0; x < 7; x++) {
				array[y][x] = (byte) ((x + y) % 2);
			}
		}
		// The checkerboard leaves every run at length 1.
		assertEquals(0, MaskPenalty.calcPenalty(matrix));

		// row 0: a run of four ones (x 0..3) scores nothing
		for (int x = 0; x < 4; x++) {
			array[0][x] = 1;
		}
		assertEquals(0, MaskPenalty.calcPenalty(matrix));

		// row 2: seven equal modules to the row's end score 3 + 2
		for (int x = 0; x < 7; x++) {
			array[2][x] = 1;
		}
		// Filling row 2 also lengthens columns 0 and 2 to runs of four (y 0..3), which still score
		// nothing.
		assertEquals(5, MaskPenalty.calcPenalty(matrix));

		// column 6: five equal modules (y 0..4) ended by another score 3
		for (int y = 0; y < 5; y++) {
			array[y][6] = 1;
		}
		// Without this, the checkerboard's 1 at x 6, y 5 would make the column run six long and
		// score 4.
		array[5][6] = 0;
		assertEquals(8, MaskPenalty.calcPenalty(matrix));
	}
}
