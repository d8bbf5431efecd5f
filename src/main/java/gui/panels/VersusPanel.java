/*
 * Text-labelled mode selection screen with back, human-versus-human and human-versus-computer
 * buttons. It has no background image, so it paints as a plain panel. A single listener from
 * addListener receives clicks from all three buttons.
 */
package gui.panels;

import gui.VisualUtilities;

import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

public class VersusPanel extends JPanel {

    public JButton backJB, humToHumJB, humToPCJB;

    public VersusPanel() {
        backJB = new JButton("Back");
        humToHumJB = new JButton("Human vs. Human");
        humToPCJB = new JButton("Human vs. PC");
        setLayout(null);
        setBounds(0, 0, 1000, 750);
        VisualUtilities.buttonSettings(backJB, 10, 400, 150, 100, this);
        VisualUtilities.buttonSettings(humToHumJB, 300, 200, 250, 50, this);
        VisualUtilities.buttonSettings(humToPCJB, 300, 280, 300, 50, this);
    }

    public void addListener(ActionListener listen) {
        backJB.addActionListener(listen);
        humToHumJB.addActionListener(listen);
        humToPCJB.addActionListener(listen);
    }
}
