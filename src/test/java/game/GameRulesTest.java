package game;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

/**
 * The rules that both game modes rest on, on GameModel and GameAI directly.
 */
class GameRulesTest {

	private final GameModel model = new GameModel(1, 8, 8);

	@Test
	void checkAvailableAndUpdateGameStateForBothOrientations() {
		assertEquals(2, model.checkAvailable(0, 0, 1));
		assertEquals(3, model.checkAvailable(0, 7, 1));
		assertEquals(2, model.checkAvailable(0, 0, 2));
		assertEquals(3, model.checkAvailable(7, 0, 2));

		model.updateGameState(0, 7, 1, 2);	// horizontal on [0][6] and [0][7]
		model.updateGameState(7, 0, 2, 2);	// vertical on [6][0] and [7][0]
		model.updateGameState(1, 6, 2, 1);	// vertical on [1][6] and [2][6]
		model.updateGameState(6, 1, 1, 1);	// horizontal on [6][1] and [6][2]
		assertArrayEquals(new int[]{0, 0, 0, 0, 0, 0, 1, 1}, model.getGameState()[0]);
		assertArrayEquals(new int[]{0, 0, 0, 0, 0, 0, 2, 0}, model.getGameState()[2]);
		assertArrayEquals(new int[]{2, 1, 1, 0, 0, 0, 0, 0}, model.getGameState()[6]);
		assertArrayEquals(new int[]{2, 0, 0, 0, 0, 0, 0, 0}, model.getGameState()[7]);

		assertEquals(1, model.checkAvailable(0, 6, 1));	// the square itself is taken
		assertEquals(1, model.checkAvailable(0, 5, 1));	// the next one is taken
		assertEquals(1, model.checkAvailable(1, 7, 1));	// on the edge, the previous one is taken
		assertEquals(1, model.checkAvailable(6, 0, 2));
		assertEquals(1, model.checkAvailable(5, 0, 2));
		assertEquals(1, model.checkAvailable(7, 1, 2));
	}

	@Test
	void aSideThatHasNoPairLeftCannotMoveAndTheOtherHasWon() {
		for (int i = 0; i < 8; i++) {
			for (int j = 1; j < 8; j += 2) {
				model.getGameState()[i][j] = 2;	// every other column taken: no horizontal pair
			}
		}
		assertFalse(model.checkCanMove(1));
		assertTrue(model.checkCanMove(2));
		assertTrue(model.hasWon(2));
		assertFalse(model.hasWon(1));

		GameModel rows = new GameModel(1, 8, 8);
		for (int j = 0; j < 8; j++) {
			rows.getGameState()[7][j] = 1;
			rows.getGameState()[5][j] = 1;
			rows.getGameState()[3][j] = 1;
			rows.getGameState()[1][j] = 1;	// every other row taken: no vertical pair
		}
		assertFalse(rows.checkCanMove(2));
		assertTrue(rows.checkCanMove(1));
		assertTrue(rows.hasWon(1));
		assertFalse(rows.hasWon(2));
	}

	@Test
	void theAiPlaysALegalVerticalPairAndLeavesTheBoardAsItFoundIt() {
		GameModel pcGame = new GameModel(2, 8, 8);
		pcGame.setHName("Ann");
		pcGame.updateGameState(0, 0, 1, 1);
		pcGame.changeTurn();
		int[][] before = Arrays.stream(pcGame.getGameState()).map(int[]::clone).toArray(int[][]::new);

		int[] move = pcGame.moveAI();

		assertArrayEquals(before, pcGame.getGameState());
		assertEquals(move[0] + 1, move[2]);
		assertEquals(move[1], move[3]);
		assertEquals(0, before[move[0]][move[1]]);
		assertEquals(0, before[move[2]][move[3]]);
	}

	@Test
	void theAiTakesTheMoveThatLeavesTheOtherSideNoPair() {
		// Free: the only horizontal pair [0][0]-[0][1] with [1][0] below it, and a vertical pair at
		// [2][7]-[3][7]. Playing that pair instead would let horizontal take its own and win.
		int[][] free = {{0, 0}, {0, 1}, {1, 0}, {2, 7}, {3, 7}};
		GameModel pcGame = new GameModel(2, 8, 8);
		pcGame.setHName("Ann");
		pcGame.changeTurn();
		GameModel mirrored = new GameModel(1, 8, 8);
		for (int i = 0; i < 8; i++) {
			Arrays.fill(pcGame.getGameState()[i], 1);
			Arrays.fill(mirrored.getGameState()[i], 2);
		}
		for (int[] square : free) {
			pcGame.getGameState()[square[0]][square[1]] = 0;
			mirrored.getGameState()[square[1]][square[0]] = 0;
		}
		assertArrayEquals(new int[]{0, 0, 1, 0}, pcGame.moveAI());

		// The same board mirrored, searched for the horizontal side: {score, row, col}.
		int[] best = new GameAI(mirrored).minimaxHor(4, 1, Integer.MIN_VALUE, Integer.MAX_VALUE);
		assertArrayEquals(new int[]{0, 0}, new int[]{best[1], best[2]});
	}

	@Test
	void evaluateCountsTheSafeMovesOfEachSide() {
		for (int[] row : model.getGameState()) {
			Arrays.fill(row, 1);
		}
		int[][] free = {{0, 0}, {0, 1}, {0, 3}, {0, 4}, {0, 6}, {0, 7}, {3, 0}, {4, 0}};
		for (int[] square : free) {
			model.getGameState()[square[0]][square[1]] = 0;
		}
		GameAI ai = new GameAI(model);
		assertEquals(20, ai.evaluate(1));	// 3 horizontal, 1 vertical
		assertEquals(-20, ai.evaluate(2));
	}
}
