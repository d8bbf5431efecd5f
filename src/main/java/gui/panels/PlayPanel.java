/*
 * Game-mode selection screen: a human-against-human button, a human-against-computer button and a
 * back button are laid out over a classpath background image. One listener passed to addListener
 * receives clicks from all three.
 */
package gui.panels;

import gui.VisualUtilities;

import java.awt.Graphics;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;

public class PlayPanel extends JPanel {

    private ImageIcon background;
    public JButton backJB, humToHumJB, humToPCJB;

    public PlayPanel() {
        backJB = new JButton();
        humToHumJB = new JButton();
        humToPCJB = new JButton();
        setLayout(null);
        setBounds(0, 0, 1000, 750);
        VisualUtilities.buttonSettings(backJB, 316, 650, 380, 50, this);
        // The mode buttons cover large areas (348 by 242 and 430 by 244) instead of usual button
        // sizes.
        VisualUtilities.buttonSettings(humToHumJB, 331, 355, 348, 242, this);
        VisualUtilities.buttonSettings(humToPCJB, 276, 83, 430, 244, this);
    }

    public void addListener(ActionListener listen) {
        backJB.addActionListener(listen);
        humToHumJB.addActionListener(listen);
        humToPCJB.addActionListener(listen);
    }

    @Override
    public void paintComponent(Graphics g) {
        background = new ImageIcon(getClass().getResource("/Playbkg.jpg"));
        background.paintIcon(this, g, 0, 0);
    }
}
