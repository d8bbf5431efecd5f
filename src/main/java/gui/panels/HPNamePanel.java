/*
 * Name-entry screen for a human playing the computer: one name field plus back and start buttons,
 * placed at fixed coordinates over a classpath background image. The controls are public fields
 * and there is no addListener, so callers wire listeners on them directly.
 */
package gui.panels;

import gui.VisualUtilities;

import java.awt.Graphics;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class HPNamePanel extends JPanel {

    private ImageIcon background;
    public JButton backJB, startJB;
    public JTextField pName;

    public HPNamePanel() {
        backJB = new JButton();
        pName = new JTextField();
        startJB = new JButton();

        setLayout(null);
        setOpaque(false);
        setBounds(0, 0, 1000, 750);

        VisualUtilities.buttonSettings(backJB, 306, 671, 380, 50, this);
        VisualUtilities.buttonSettings(startJB, 445, 550, 100, 100, this);
        VisualUtilities.textFieldSettings(pName, 322, 478, 343, 40, "", this);
    }

    @Override
    public void paintComponent(Graphics g) {
        background = new ImageIcon(getClass().getResource("/PCvsHum.jpg"));
        background.paintIcon(this, g, 0, 0);
    }
    
    /**
     * Empties the single name field.
     */
    public void clearTF(){
        pName.setText("");
    }
}
