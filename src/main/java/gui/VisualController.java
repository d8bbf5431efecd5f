package gui;

import game.GameController;
import game.GameModel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JApplet;

/**
 * This class listens user actions and if they're events and updates the interface
 */
public class VisualController {
    
   	/**
   	 * viewFrame holds every panel; its game panel is replaced on each return to the menu.
   	 */
   	private ViewFrame viewFrame;
    private MenuListener menuListener;
    private GameListener gameListener;
    private Music music;
    private JApplet frame;

   /**
    * Constructor creating the view frame, registering the menu and game listeners on its panels,
    * starting the background music and adding the view frame to the given frame.
    *
    * @param frame The controller will send on the viewframe's content to frame
    */
    public VisualController(JApplet frame) {
        this.frame = frame;

        viewFrame = new ViewFrame();
        menuListener = new MenuListener();
        gameListener = new GameListener();
        // Kind 2 resolves only the background music.
        music = new Music(2);

        // Navigation buttons go to menuListener, while start buttons and name fields go to
        // gameListener. A text field fires its action on Enter, so Enter starts the game the same
        // way the start button does.
        viewFrame.getMMPanel().addListener(menuListener);

        viewFrame.getPlayPanel().addListener(menuListener);
        viewFrame.getCreditsPanel().addListener(menuListener);
        viewFrame.getHelpPanel().addListener(menuListener);

        viewFrame.getHHNamePanel().backJB.addActionListener(menuListener);
        viewFrame.getHPNamePanel().backJB.addActionListener(menuListener);

        // This attaches only to the game panel that exists now. After refreshGamePanel the new
        // panel needs this again.
        viewFrame.getGamePanel().menuJB.addActionListener(menuListener);

        viewFrame.getHHNamePanel().startJB.addActionListener(gameListener);
        viewFrame.getHPNamePanel().startJB.addActionListener(gameListener);

        viewFrame.getHHNamePanel().secondTF.addActionListener(gameListener);
        viewFrame.getHPNamePanel().pName.addActionListener(gameListener);

        music.bkMusic();
        frame.add(viewFrame);
    }

   /**
    * Handles the menu navigation: switches to the play, help, credits and name input panels,
    * returns to the menu on the back buttons, and on the game panel's menu button replaces
    * the game panel with a fresh one before returning to the menu.
    */
    private class MenuListener implements ActionListener {

        @Override
        public void actionPerformed(ActionEvent e) {
            // Sources are compared by identity against the panels viewFrame holds right now.
            if (e.getSource() == viewFrame.getMMPanel().playJB) {
                viewFrame.switchPanel("PlayPanel");
            } else if (e.getSource() == viewFrame.getMMPanel().helpJB) {
                viewFrame.switchPanel("HelpPanel");
            } else if (e.getSource() == viewFrame.getMMPanel().creditsJB) {
                viewFrame.switchPanel("CreditsPanel");
            } else if (e.getSource() == viewFrame.getPlayPanel().humToHumJB) {
                viewFrame.getHHNamePanel().clearTF();
                viewFrame.switchPanel("NameInputHumToHumPanel");
            } else if (e.getSource() == viewFrame.getPlayPanel().humToPCJB) {
                viewFrame.getHPNamePanel().clearTF();
                viewFrame.switchPanel("NameInputHumToPCPanel");
            } else if (e.getSource() == viewFrame.getGamePanel().menuJB) {
                // Order matters: replace the panel, then listen on the new menuJB, then show the
                // menu. Otherwise the next game's menu button would do nothing.
                viewFrame.refreshGamePanel();
                viewFrame.getGamePanel().menuJB.addActionListener(menuListener);
                viewFrame.switchPanel("Menu");
            } else if (e.getSource() == viewFrame.getHHNamePanel().backJB || 
                       e.getSource() == viewFrame.getHPNamePanel().backJB || 
                       e.getSource() == viewFrame.getPlayPanel().backJB || 
                       e.getSource() == viewFrame.getCreditsPanel().backJB || 
                       e.getSource() == viewFrame.getHelpPanel().backJB) {
                viewFrame.switchPanel("Menu");
            }
        }
    }

   /**
    * Starts a game when a start button is clicked or a name field is confirmed: creates the game model
    * for the chosen mode with the entered names, hands it to a GameController and shows the game panel.
    */
    private class GameListener implements ActionListener {

        @Override
        public void actionPerformed(ActionEvent e) {
            if (e.getSource() == viewFrame.getHHNamePanel().startJB ||
                e.getSource() == viewFrame.getHHNamePanel().secondTF) {
                // Both modes drive the current game panel. The panel is only replaced when the
                // player returns through the menu button.
                GameModel gm = new GameModel(1, 8, 8);
                gm.setPNames(viewFrame.getHHNamePanel().firstTF.getText(), 
                             viewFrame.getHHNamePanel().secondTF.getText());
                new GameController(gm, viewFrame.getGamePanel(), viewFrame);
                viewFrame.switchPanel("GamePanel");
            } else if (e.getSource() == viewFrame.getHPNamePanel().startJB ||
                e.getSource() == viewFrame.getHPNamePanel().pName) {
                GameModel gm = new GameModel(2, 8, 8);
                // Only one name is read in this mode, from the pName field.
                gm.setHName(viewFrame.getHPNamePanel().pName.getText());
                new GameController(gm, viewFrame.getGamePanel(), viewFrame);
                viewFrame.switchPanel("GamePanel");
            }
        }
    }
}
