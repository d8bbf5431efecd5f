/*
 * Name-entry screen for two human players: two text fields seeded with default player names, plus
 * back and start buttons, placed at fixed coordinates over a classpath background image. The
 * controls are public fields and there is no addListener, so outside code reads the names and
 * attaches listeners directly; clearTF empties both fields.
 */
package gui.panels;

import gui.VisualUtilities;

import java.awt.Graphics;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class HHNamePanel extends JPanel {

    private ImageIcon background;
    public JButton backJB, startJB;
    public JTextField firstTF, secondTF;

    public HHNamePanel() {
        backJB = new JButton();
        firstTF = new JTextField("Player 1");
        secondTF = new JTextField("Player 2");
        startJB = new JButton();

        setLayout(null);
        setOpaque(false);
        setBounds(0, 0, 1000, 750);

        VisualUtilities.textFieldSettings(firstTF, 86, 391, 343, 40, "", this);
        VisualUtilities.textFieldSettings(secondTF, 578, 387, 343, 40, "", this);
        VisualUtilities.buttonSettings(backJB, 311, 659, 380, 50, this);
        VisualUtilities.buttonSettings(startJB, 445, 475, 100, 100, this);
    }

    @Override
    public void paintComponent(Graphics g) {
        background = new ImageIcon(getClass().getResource("/HvsH.jpg"));
        background.paintIcon(this, g, 0, 0);
    }
    
    /**
     * Leaves both fields empty rather than restoring the default names.
     */
    public void clearTF(){
        firstTF.setText("");
        secondTF.setText("");
    }
}
