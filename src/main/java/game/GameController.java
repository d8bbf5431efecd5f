/*
 * Connects the model, the board panel and sound, turning board button clicks into dominoes for two
 * humans (mode 1) or a human against the PC (mode 2). Clicks go through ButtonHandler, which asks
 * GameModel.checkAvailable where the domino fits, writes it with updateGameState and draws it on
 * the panel. In mode 2 the handler then passes the turn to the PC and schedules pcModeTimer, which
 * runs pcMode to apply the move from GameModel.moveAI and either returns the turn or ends the
 * game. The model's turn number and userTurn flag decide whose clicks count.
 */
package game;

import gui.Music;
import gui.ViewFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Random;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.Timer;

import main.updateScore;

public class GameController {
	private GameModel gm;
	private GamePanel gp;
	private Music music;
	private ViewFrame frame;
	private ButtonHandler handler;
	private String currentScore;

	/**
	 * When the PC plays horizontally it opens the game, so pcFirstMove runs during construction;
	 * otherwise the human opens as player 1.
	 */
	public GameController (GameModel gm, GamePanel gp, ViewFrame frame) {
		this.frame = frame;
		this.gm = gm;
		this.gp = gp;
		gp.setPNames(gm.getP1(), gm.getP2());
		handler = new ButtonHandler();	
		gp.initBoard(gm.getRows(), gm.getColumns(), handler);
		if (gm.getPCSquare() == "horiz") {
			gp.setCursor(2);
			pcFirstMove();
		} else if (gm.getPCSquare() == "vert") {
			gp.setCursor(1);
			gm.setUserTurn(true);
		}
		music = new Music(3);
	}

	public void setNames(String p1Name, String p2Name) {
		gm.setPNames(p1Name, p2Name);
		gp.setPNames(p1Name, p2Name);
	}

	/**
	 * Shows "<s> wins!" and constructs updateScore only when the winner's name is not "PC".
	 */
	public void gameFinish(String s) {
		music.gameOver();
		gp.setCursor(null);
		JOptionPane.showMessageDialog(frame, s + " wins!");
		if (!s.equals("PC")) {
			new updateScore();
		}
	}

	private class ButtonHandler implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent event) {
			if (gm.isGameStatus()) {
				return;	// game is over, no more moves
			}
			// The clicked square is found by comparing every board button with the event source.
			for(int i = 0; i < gm.getRows(); i++) {	
				for(int j = 0; j < gm.getColumns(); j++) {
					JButton square = gp.getBoardButton()[i][j];
					if (event.getSource() == square) {
						if (gm.getGameMode() == 1){					
							if (gm.checkCanMove(gm.getTurn())) { // current player can still move
								int availability = gm.checkAvailable(i,j, gm.getTurn());
								if (availability == 1) {
									// Taken or blocked: moving on to the next square, which cannot
									// match the source, makes the click do nothing.
									continue;
								} else if (availability == 2) {	// room towards the next cell
									gm.updateGameState(i, j, gm.getTurn(), 1); 
									gp.addImage(gm.getTurn(), square.getX(), square.getY(), 1);
								} else if (availability == 3) {	// at the board edge: place towards the previous cell
									gm.updateGameState(i, j, gm.getTurn(), 2); 
									gp.addImage(gm.getTurn(), square.getX(), square.getY(), 2);
								}
								music.place();
								gp.setCursor(gm.changeTurn());
								// The player just handed the turn is checked; if they cannot move,
								// the turn is switched back so the player who just placed is named
								// winner and later clicks are ignored.
								if (!gm.checkCanMove(gm.getTurn())) {
									gm.changeTurn();
									gameFinish(gm.getName(gm.getTurn()));
									gm.setGameStatus(true);
								}
							}
						} else if (gm.getGameMode() == 2) {
							if (gm.getPCSquare() == "horiz") {
								if (gm.isUserTurn() && gm.getTurn() == 2){	// pc hor, userTurn vert  
									if (gm.checkCanMove(gm.getTurn())) {
										int availability = gm.checkAvailable(i,j, gm.getTurn());
										if (availability == 1) {
											continue;
										} else if (availability == 2) {
											gm.updateGameState(i, j, gm.getTurn(), 1);
											gp.addImage(gm.getTurn(), square.getX(), square.getY(), 1);
										} else if (availability == 3) {
											gm.updateGameState(i, j, gm.getTurn(), 2);
											gp.addImageByHum(gm.getTurn(), i,j,2);
										}
										music.place();
										// Clearing userTurn before the timer fires keeps clicks
										// from counting while the PC replies.
										gm.setUserTurn(false);
										gm.changeTurn();
										// The PC is player 1 (horizontal) and the user player 2.
										pcModeTimer(1,2);
									}
								}
							} else if (gm.getPCSquare() == "vert") {
								if (gm.isUserTurn() && gm.getTurn() == 1) {	// pc vert, user hor
									if (gm.checkCanMove(gm.getTurn())) {
										int availability = gm.checkAvailable(i,j, gm.getTurn());
										if (availability == 1) {
											continue;
										} else if (availability == 2 ) {	// room towards the next cell
											gm.updateGameState(i, j, gm.getTurn(), 1);
											gp.addImage(gm.getTurn(), square.getX(), square.getY(), 1);
										} else if (availability ==3) {		// at the board edge: place towards the previous cell
											gm.updateGameState(i, j, gm.getTurn(), 2);
											gp.addImageByHum(gm.getTurn(),i, j,2);
										}
										music.place();
										gm.setUserTurn(false);
										gm.changeTurn();	// now its the PCs turn
										// The PC is player 2 (vertical) and the user player 1.
										pcModeTimer(2,1);
									}
								}
							}
						}
					}	
				}
			}
		}
	}

	/**
	 * A Swing Timer fires on the event thread after the current click handler returns, so the PC
	 * replies in a later event.
	 */
	public void pcModeTimer(int pcPlayer, int userPlayer) {
		Timer timer = new Timer(0, new ActionListener(){	
			public void actionPerformed(ActionEvent arg0){
				// The turn still holds the PC's number here, since pcMode does not change it; it
				// is handed back to the user only if the user can still move.
				if (gm.checkCanMove(pcPlayer)){
					pcMode();
					if (gm.checkCanMove(userPlayer)){
						gm.changeTurn();	// now back to the user's turn				
						gm.setUserTurn(true); // user turn
					} else {	
						if (gm.checkCanMove(gm.reverseGetTurn(gm.getTurn()))){
							System.out.println("Sumo" + gm.getName(gm.getTurn()));	
							gameFinish(gm.getName(gm.reverseGetTurn(gm.getTurn())));
						} else {
							System.out.println("Sasaya");
							gameFinish(gm.getName(gm.getTurn()));
						}
						gp.setCursor(null);
					}
				} else {	// PC cannot move
					if (gm.checkCanMove(gm.getTurn())){		
						System.out.println("Wrestler" + gm.getName(gm.getTurn()));
						gameFinish(gm.getName(gm.getTurn()));
					} else {
						System.out.println("Ako");
						gameFinish(gm.getName(gm.reverseGetTurn(gm.getTurn()))); // the user wins
					}
					gp.setCursor(null);
				}
			}
		});
		timer.start();
		timer.setRepeats(false);
	}

	/**
	 * Places the PC's opening horizontal domino at a random row 0 to 2 and column 0 to 2 plus the
	 * next column, so it stays on the board only with at least 3 rows and 4 columns. Example: row
	 * 1, column 2 fills (1,2) and (1,3).
	 */
	public void pcFirstMove(){
		int pcRow, pcCol;
		Random r = new Random();
		pcRow = r.nextInt(3);
		pcCol = r.nextInt(3);

		if (gm.getPCSquare() == "horiz"){
			gm.updateGameState(pcRow,pcCol,1,1);
			gp.addImageByPCHor(pcRow, pcCol);
			gm.changeTurn(); 	// user's turn
			gm.setUserTurn(true);
		}	
	}

	/**
	 * The search move is applied only when the turn matches the PC's side and that side can still
	 * move; the model marks both cells of the move whichever offset is passed.
	 */
	public void pcMode(){
		int[] move = gm.moveAI();
		//	[startingRow][startingCol][endingRow][endingCol]				 
		if (gm.getTurn() == 1 && gm.getPCSquare() == "horiz") {
			if (gm.checkCanMove(1)) {
				gm.updateGameState(move, gm.getTurn(), 1); 
				gp.addImageByPCHor(move);
				this.music.place();
			} 
		} else if (gm.getTurn() == 2 && gm.getPCSquare() == "vert") {
			if (gm.checkCanMove(2)) {
				gm.updateGameState(move, gm.getTurn(), 2); 
				gp.addImageByPCVert(move);
				this.music.place();
			}
		}
	}
}
