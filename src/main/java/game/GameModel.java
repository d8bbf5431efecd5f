/*
 * Holds the state of one game: the board grid, where 0 is empty, 1 marks a horizontal domino cell
 * and 2 a vertical one, plus names, mode, whose turn it is and which side the PC plays. The
 * controller reads and changes it through checkCanMove, checkAvailable and updateGameState. The
 * GameAI it creates searches the same array that getGameState returns. setHName switches to mode 2
 * and setPNames to mode 1.
 */
package game;

public class GameModel {
	private String p1Name, p2Name;
	private int gameMode, turnNum = 1, columns, rows;
	/**
	 * Indexed [row][column]; the AI temporarily writes candidate moves into this same array.
	 */
	private int [][] gameState;
	private boolean userTurn;
	private boolean gameStatus = false;	// true once the game is over
	private GameAI AIengine;
	/**
	 * Stays empty unless mode 2, where it becomes "horiz" or "vert" for the side the PC plays.
	 */
	private String pcSquareStr = "";

	public GameModel(int mode, int rows, int columns) {
		gameMode = mode;
		this.rows = rows;
		this.columns = columns;
		gameState = new int[rows][columns];	 // contains user and dominoes info
		AIengine = new GameAI(this);
		if (gameMode == 2) {
			int x = 1;
			// The PC side follows the parity of x: even gives horizontal, odd gives vertical.
			if (x%2 == 0){pcSquareStr = "horiz";}
			else if (x%2 == 1){pcSquareStr = "vert";}
		}
	}

	public String getPCSquare() {
		return pcSquareStr;
	}

	public int getColumns() {
		return columns;
	}

	public int getRows() {
		return rows;
	}

	public int getGameMode() {
		return gameMode;
	}

	public boolean isGameStatus() {
		return gameStatus;
	}

	public void setGameStatus(boolean status) {
		this.gameStatus = status;
	}

	public boolean isUserTurn() {
		return userTurn;
	}

	public void setUserTurn(boolean uTurn) {
		this.userTurn = uTurn;
	}

	// returns the number (1 or 2) of the player whose turn it is
	public int changeTurn() {
		// Flips 1 to 2 and 2 to 1; any other value is left unchanged.
		if (turnNum == 1) {turnNum = 2;}
		else if (turnNum == 2) {turnNum = 1;}
		return turnNum;
	}

	public String getName(int turn){
		if (turn == 1) {
			return p1Name;
		} else if (turn == 2) {
			return p2Name;
		}
		// Null for any number other than 1 or 2.
		return null;
	}

	public int getTurn(){
		return turnNum;
	}

	/**
	 * Gives "PC" to the side named in pcSquareStr and the human name to the other, so the
	 * constructor must already have chosen that side; with an empty side neither name changes.
	 */
	public void setHName(String hName) {
		if (pcSquareStr.equals("horiz")){
			this.p1Name = "PC";
			this.p2Name = hName;
		} else if (pcSquareStr.equals("vert")){
			this.p1Name = hName;
			this.p2Name = "PC";
		}
		this.gameMode = 2;
		userTurn = false;
	}

	public String getP1(){
		return p1Name;
	}

	public String getP2(){
		return p2Name;
	}

	public void setPNames(String p1, String p2) {
		p1Name = p1;
		p2Name = p2;
		this.gameMode = 1;
	}

	/**
	 * Only the counts used by the scans change; the grid keeps the size it was built with.
	 */
	public void setBoardDimensions(int row, int col) {
		this.rows = row;
		this.columns = col;
	}

	public int[][] getGameState() {
		return gameState;
	}

	/**
	 * Any value other than 1 maps to 1.
	 */
	public int reverseGetTurn (int turn){
		int otherTurn;
		if (turn == 1) {
			otherTurn = 2;
		} else {
			otherTurn = 1;
		}
		return otherTurn;
	}

	// checks if vertical or horizontal moves abound
	public boolean checkCanMove(int p) {	// p = 1 if horiz, p = 2 if vertical
		// Returns true at the first empty pair found, and false for any p other than 1 or 2.
		for(int i = 0; i < rows; i++) {
			for(int j = 0; j < columns; j++) {
				if (p == 1) {
					if (j+1 < columns && gameState[i][j] == 0 && gameState[i][j+1] == 0) {
						return true;
					}
				} else if (p == 2) {
					if (i+1 < rows && gameState[i][j] == 0 && gameState[i+1][j] == 0) {
						return true;
					}
				}	
			}
		}
		return false;
	}

	/**
	 * Returns 1 when the cell or its partner is taken, 3 on the last column (state 1) or last row
	 * (state 2) when the cell before is free, and 2 otherwise, including for other states.
	 * Example: with 5 columns, state 1 at column 4 checks columns 4 and 3 and gives 3, so the
	 * caller places leftwards.
	 */
	public int checkAvailable(int row, int col, int state) {
		if (state == 1) {
			if (col != columns - 1) {
				if (gameState[row][col] != 0) {return 1;}
				else if (gameState[row][col + 1] != 0) {return 1;} 
			} else if (col == columns - 1){	// last column: check the previous cell instead
				if (gameState[row][col] != 0) {
					return 1; 
				} else if (gameState[row][col -1] != 0){
					return 1;
				} else {	// place towards the previous cell
					return 3;
				}
			}
		} else if (state == 2) {
			if (row != rows - 1){
				if (gameState[row][col] != 0) {return 1;}
				else if (gameState[row + 1][col] != 0) {return 1;} 
			} else if (row == rows - 1){	// last row: check the previous cell instead
				if (gameState[row][col] != 0) {
					return 1; 
				} else if (gameState[row - 1][col]!= 0){
					return 1;
				} else {	// place towards the previous cell
					return 3;
				}
			}
		}
		return 2;
	}

	public int[] moveAI(){
		return AIengine.makeMove();
	}

	public boolean hasWon(int t){
		return AIengine.hasWon(t);
	}

	/**
	 * off 1 extends the domino right (state 1) or down (state 2) from the cell; off 2 extends it
	 * left or up, matching checkAvailable's result 3.
	 */
	public void updateGameState(int row, int col, int state, int off) {
		if (off == 1){
			if (state == 1) {
				gameState[row][col] = 1;
				gameState[row][col + 1] = 1;
			} else if (state == 2){
				gameState[row][col] = 2;
				gameState[row + 1][col] = 2;
			}
		} else if (off == 2){
			if (state == 1) {
				gameState[row][col] = 1;
				gameState[row][col - 1] = 1;
			} else if (state == 2){
				gameState[row][col] = 2;
				gameState[row - 1][col] = 2;
			}
		}
	}

	/**
	 * Writes state into both cells of the {startRow, startCol, endRow, endCol} move; off 1 and off
	 * 2 mark the same cells, and any other off writes nothing.
	 */
	public void updateGameState (int[] pcMove, int state, int off) {
		int startingRow = pcMove[0];
		int startingCol = pcMove[1];
		int endingRow = pcMove[2];
		int endingCol = pcMove[3];

		if (off == 1){
			if (state == 1) {
				gameState[startingRow][startingCol] = 1;
				gameState[endingRow][endingCol] = 1;
			} else if (state == 2){
				gameState[startingRow][startingCol] = 2;
				gameState[endingRow][endingCol] = 2;
			}
		} else if (off == 2){
			if (state == 1) {
				gameState[startingRow][startingCol] = 1;
				gameState[endingRow][endingCol] = 1;
			} else if (state == 2){
				gameState[startingRow][startingCol] = 2;
				gameState[endingRow][endingCol] = 2;
			}
		}

	}
}
