package gui;

import game.GamePanel;

import gui.panels.CreditsPanel;
import gui.panels.HHNamePanel;
import gui.panels.HPNamePanel;
import gui.panels.HelpPanel;
import gui.panels.MMPanel;
import gui.panels.PlayPanel;

import java.applet.Applet;
import java.awt.CardLayout;

import javax.swing.JPanel;

/**
 * GUI Interface which manage the application's panels. The user interacts with some JPanel,
 * the panels are then being managed by using a CardLayout, and when the user decides to switch
 * between a panel and other, the current panel disappears and the other one appears.
 */
public class ViewFrame extends Applet {

	private MMPanel mmPanel;

	private PlayPanel playPanel;
	private CreditsPanel creditsPanel;
	private HelpPanel helpPanel;

	private HHNamePanel hhNamePanel;
	private HPNamePanel hpNamePanel;

	private GamePanel gamePanel;

	private CardLayout cardLayout;
	private JPanel cardPanel;

	/**
	 * Constructor : instantiating each of the application's panels 
	 * and assigning them to a card panel.
	 */
	public ViewFrame() {
		// No layout manager, so cardPanel keeps the bounds set below.
		setLayout(null);
		setSize(1000, 750);

		mmPanel = new MMPanel();

		playPanel = new PlayPanel();
		creditsPanel = new CreditsPanel();
		helpPanel = new HelpPanel();

		hhNamePanel = new HHNamePanel();
		hpNamePanel = new HPNamePanel();

		gamePanel = new GamePanel();

		// CardLayout later sizes every card to fill cardPanel, so these 400 x 500 bounds do not
		// last.
		panelProperties(mmPanel);

		panelProperties(playPanel);
		panelProperties(creditsPanel);
		panelProperties(helpPanel);

		panelProperties(hhNamePanel);
		panelProperties(hpNamePanel);

		panelProperties(gamePanel);

		cardLayout = new CardLayout();
		cardPanel = new JPanel();

		cardPanel.setBounds(0, 0, 1000, 750);
		cardPanel.setLayout(cardLayout);

		// These names are the keys that switchPanel and VisualController use. CardLayout.show
		// ignores a name that is not registered.
		cardPanel.add(mmPanel, "Menu");

		cardPanel.add(playPanel, "PlayPanel");
		cardPanel.add(creditsPanel, "CreditsPanel");
		cardPanel.add(helpPanel, "HelpPanel");

		cardPanel.add(hhNamePanel, "NameInputHumToHumPanel");
		cardPanel.add(hpNamePanel, "NameInputHumToPCPanel");

		cardPanel.add(gamePanel, "GamePanel");
		add(cardPanel);

		setVisible(true);
	}

	/**
	 * Sets the bounds of the passed-in panel and makes it non-focusable.
	 *
	 * @param panel    One of the application's panels.
	 */
	public void panelProperties(JPanel panel) {
		panel.setBounds(0, 0, 400, 500);
		panel.setFocusable(false);
	}

	/**
	 * Shows the card panel registered under the given name.
	 *
	 * @param panelName    The name of the panel to show.
	 */
	public void switchPanel(String panelName) {
		// An unknown name leaves the current card showing.
		cardLayout.show(cardPanel, panelName);
	}

	/**
	 * Returns the application's menu panel.
	 *
	 * @return mmPanel
	 */
	public MMPanel getMMPanel() {
		return mmPanel;
	}

	/**
	 * Returns the application's play panel.
	 *
	 * @return playPanel
	 */
	public PlayPanel getPlayPanel() {
		return playPanel;
	}

	/**
	 * Returns the application's credits panel.
	 *
	 * @return creditsPanel
	 */
	public CreditsPanel getCreditsPanel() {
		return creditsPanel;
	}

	/**
	 * Returns the application's help panel.
	 *
	 * @return helpPanel
	 */
	public HelpPanel getHelpPanel() {
		return helpPanel;
	}

	/**
	 * Returns the application's name panel.
	 *
	 * @return hhNamePanel
	 */
	public HHNamePanel getHHNamePanel() {
		return hhNamePanel;
	}

	/**
	 * Returns the application's name panel when the second
	 * option of the menu is pressed.
	 *
	 * @return hpNamePanel
	 */
	public HPNamePanel getHPNamePanel() {
		return hpNamePanel;
	}

	/**
	 * Returns the application's game panel.
	 *
	 * @return gamePanel
	 */
	public GamePanel getGamePanel() { 
		return gamePanel;
	}

	/**
	 * Replaces the game panel with a new one in the card panel.
	 */
	public void refreshGamePanel() {
		// The new panel has an empty board and no listeners. The caller must register menuJB again
		// and call switchPanel to show it.
		gamePanel.setVisible(false); 
		cardPanel.remove(gamePanel); 
		gamePanel = new GamePanel(); 
		panelProperties(gamePanel);
		cardPanel.add(gamePanel, "GamePanel");
	}
}
