/*
 * Chooses the computer's move in a domino-placing game on the shared GameModel grid. Player 1
 * fills two side-by-side cells with 1 and player 2 fills two stacked cells with 2. makeMove runs a
 * four-ply alpha-beta search, minimaxHor when the PC holds the horizontal side and minimaxVer when
 * it holds the vertical side, then turns the chosen anchor cell into a two-cell move. The searches
 * write each candidate straight into the model's live array and clear it again, so the board is
 * unchanged when they return. Leaves are scored by evaluate; getPosMoves lists candidates and
 * returns none once hasWon reports the opponent has won.
 */
package game;

import java.util.ArrayList;
import java.util.List;

public class GameAI {
	private GameModel m;
	private ArrayList<int[]> AIPosMoves;
	/**
	 * Last search result as {score, anchor row, anchor column}; makeMove reads entries 1 and 2.
	 */
	private int[] searchResult;
	private int score = 0;
	private int vertMovesEval = 0;
	private int horizMovesEval = 0;
	private int vertMoves;
	private int horizMoves;
	private boolean hWon;
	private boolean vWon;

	public GameAI(GameModel m) {
		this.m = m;
	}

	/**
	 * Returns {startRow, startCol, endRow, endCol}: on turn 1 the second cell is one column right,
	 * otherwise one row down, so anchor (2,3) on turn 1 gives {2,3,2,4}. Callers check
	 * checkCanMove first, because with no legal move the search leaves the anchor at -1.
	 */
	public int[] makeMove(){
		if (m.getPCSquare() == "horiz"){
			searchResult = minimaxHor(4,1,Integer.MIN_VALUE, Integer.MAX_VALUE);
		} else if (m.getPCSquare() == "vert"){
			searchResult = minimaxVer(4,2, Integer.MIN_VALUE, Integer.MAX_VALUE);
		}	
		if (m.getTurn() == 1){		// AI is horizontal dominoes player
			return new int[]{searchResult[1], searchResult[2], searchResult[1], searchResult[2] + 1};
		} else {
			return new int[]{searchResult[1], searchResult[2], searchResult[1] + 1, searchResult[2]};
		}	
	}

	/**
	 * Alpha-beta search with player 1 maximising and player 2 minimising, returning {bound, row,
	 * column}. Each level passes its current alpha and beta down, so a child can only tighten
	 * them.
	 */
	public int[] minimaxHor(int depth, int player, int alpha, int beta) {		
		int bestRow = -1, bestColumn = -1;
		List<int[]> AIPossibleMoves = getPosMoves(player);

		if (AIPossibleMoves.isEmpty() || depth == 0) {
			int moveEval = evaluate(1);	// a leaf is scored for the maximising side
			return new int[]{moveEval, bestRow, bestColumn};
		} else {
			for (int [] i : AIPossibleMoves) {
				m.getGameState()[i[0]][i[1]] = player;	// change state of board to reflect possible move of player
				if (player == 1){
					m.getGameState()[i[0]][i[1] + 1] = 1;
				} else {
					m.getGameState()[i[0] + 1][i[1]] = 2;
				}
				if (player == 1) {
					// Maximising level: a child value above alpha raises alpha and records this
					// anchor as the best so far.
					int moveEval = minimaxHor(depth - 1, 2, alpha, beta)[0];
					if (moveEval > alpha) {
						alpha = moveEval;
						bestRow = i[0];
						bestColumn = i[1];
					}
				} else {
					int moveEval = minimaxHor(depth - 1, 1, alpha, beta)[0];
					if (moveEval < beta) {
						beta = moveEval;
						bestRow = i[0];
						bestColumn = i[1];
					}
				}
				m.getGameState()[i[0]][i[1]] = 0; // set board back to init state
				if (player == 1){
					m.getGameState()[i[0]][i[1] + 1] = 0;
				} else {
					m.getGameState()[i[0] + 1][i[1]] = 0;
				}
				// The cutoff is tested only after the undo, so the shared grid is restored before
				// the loop is left.
				if (alpha >= beta) {
					break;
				}
			}
			// Row and column stay -1 when no candidate improved the bound.
			return new int[]{(player == 1) ? alpha : beta, bestRow, bestColumn};
		}
	}

	/**
	 * Mirror of minimaxHor with player 2 maximising, used when the PC plays vertically, so leaves
	 * are scored from player 2's side.
	 */
	public int[] minimaxVer(int depth, int player, int alpha, int beta) {			
		int bestRow = -1, bestColumn = -1;
		List<int[]> AIPossibleMoves = getPosMoves(player);

		if (AIPossibleMoves.isEmpty() || depth == 0) {
			int moveEval = evaluate(2);	// a leaf is scored for the maximising side
			return new int[]{moveEval, bestRow, bestColumn};
		} else {
			for (int [] i : AIPossibleMoves) {
				m.getGameState()[i[0]][i[1]] = player;	// change state of board to reflect possible move of player
				if (player == 1){
					m.getGameState()[i[0]][i[1] + 1] = 1;
				} else {
					m.getGameState()[i[0] + 1][i[1]] = 2;
				}
				if (player == 2) {
					int moveEval = minimaxVer(depth - 1, 1, alpha, beta)[0];
					if (moveEval > alpha) {
						alpha = moveEval;
						bestRow = i[0];
						bestColumn = i[1];
					}
				} else {
					int moveEval = minimaxVer(depth - 1, 2, alpha, beta)[0];
					if (moveEval < beta) {
						beta = moveEval;
						bestRow = i[0];
						bestColumn = i[1];
					}
				}
				m.getGameState()[i[0]][i[1]] = 0; 		// set board back to init state
				if (player == 2){			
					m.getGameState()[i[0] + 1][i[1]] = 0;
				} else {
					m.getGameState()[i[0]][i[1] + 1] = 0;
				}
				if (alpha >= beta) {
					break;
				}
			}
			return new int[]{(player == 2) ? alpha : beta, bestRow, bestColumn};
		}
	}

	/**
	 * Counts empty vertical pairs whose top cell has no empty left or right neighbour in its row.
	 * Example: if column 2 is empty in rows 0 and 1 and columns 1 and 3 of row 0 are filled, that
	 * pair counts; an empty column 3 in row 0 would stop it counting.
	 */
	public int evaluateVerticalMoves() {
		vertMoves = 0;
		for (int i = 0; i < m.getRows() - 1; i++){
			for (int j = 0; j < m.getColumns(); j++){
				if (m.getGameState()[i][j] == 0 && m.getGameState()[i + 1][j] == 0){
					boolean leftOrRight = false;
					if (j-1 >= 0 && m.getGameState()[i][j-1] == 0){
						leftOrRight = true;
					}
					if (j+1 < m.getColumns() && m.getGameState()[i][j+1] == 0){
						leftOrRight = true;
					}
					if (!leftOrRight){
						vertMoves++;
					}
				}
			}	
		}
		return vertMoves;
	}

	/**
	 * Counts empty horizontal pairs whose left cell has no empty cell directly above or below it.
	 */
	public int evaluateHorizontalMoves(){
		horizMoves = 0;
		for (int i = 0; i < m.getRows(); i++){
			for (int j = 0; j < m.getColumns() - 1; j++){
				if (m.getGameState()[i][j] == 0 && m.getGameState()[i][j + 1] == 0){
					boolean upOrDown = false;
					if (i-1 >= 0 && m.getGameState()[i-1][j] == 0){
						upOrDown = true;
					}
					if (i+1 < m.getRows() && m.getGameState()[i+1][j] == 0){
						upOrDown = true;
					}
					if (!upOrDown){
						horizMoves++;
					}
				}
			}	
		}
		return horizMoves;
	}

	/**
	 * Example for player 1: with 3 horizontal and 1 vertical counted, the score is (3 - 1) * 10 =
	 * 20.
	 */
	public int evaluate(int player) {
		vertMovesEval = evaluateVerticalMoves();
		horizMovesEval = evaluateHorizontalMoves();
		if (player == 1) {
			score = (horizMovesEval - vertMovesEval) * 10;
		} else {
			score = (vertMovesEval - horizMovesEval) * 10;
		}
		return score;
	}

	/**
	 * Lists the anchor of every empty pair in row-major order: left cells of horizontal pairs for
	 * player 1, top cells of vertical pairs otherwise. The empty list the searches treat as a leaf
	 * comes back at once when the other side's hasWon holds.
	 */
	public List<int[]> getPosMoves(int player) {
		AIPosMoves = new ArrayList<>();
		if ((player == 1 && hasWon(2)) || (player == 2 && hasWon(1))) {
			return AIPosMoves;
		}
		if (player == 1) { 	// horizontal move
			for (int i = 0; i < m.getRows(); i++) {
				for (int j = 0; j < m.getColumns() - 1; j++) {
					if (m.getGameState()[i][j] == 0 && m.getGameState()[i][j + 1] == 0) {
						AIPosMoves.add(new int[]{i, j});
					}	
				}
			}
		}
		else {
			for (int i = 0; i < m.getRows() - 1; i++) {
				for (int j = 0; j < m.getColumns(); j++) {
					if (m.getGameState()[i][j] == 0 && m.getGameState()[i + 1][j] == 0) {
						AIPosMoves.add(new int[]{i, j});
					}	
				}
			}
		}
		return AIPosMoves;
	}

	/**
	 * True only when no empty vertically adjacent pair remains, meaning player 2 has no move;
	 * hasWon(1) relies on it.
	 */
	public boolean hasHorizWon() {
		hWon = true;
		for (int i = 0; i < m.getRows() - 1; i++) {
			for (int j = 0; j < m.getColumns(); j++) {
				if (m.getGameState()[i][j] == 0 && m.getGameState()[i + 1][j] == 0) {
					hWon = false;
					break;
				}		
			}
		}
		return hWon;
	}

	/**
	 * True only when no empty horizontally adjacent pair remains, so player 1 has no move.
	 */
	public boolean hasVertWon() {
		vWon = true;
		for (int i = 0; i < m.getRows(); i++) {
			for (int j = 0; j < m.getColumns() - 1; j++) {
				if (m.getGameState()[i][j] == 0 && m.getGameState()[i][j + 1] == 0) {
					vWon = false;
					break;
				}		
			}
		}
		return vWon;
	}

	/**
	 * Any player number other than 1 or 2 yields true.
	 */
	public boolean hasWon(int player) {
		boolean won = true;
		if(player == 1) {
			won = hasHorizWon();
		} else if (player == 2) {
			won = hasVertWon();
		}
		return won;
	}
}
