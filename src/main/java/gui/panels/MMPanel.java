/*
 * Main menu screen: play, help and credits buttons are stacked at fixed coordinates over a
 * classpath background image. The one ActionListener registered through addListener receives
 * clicks from all three buttons, so that listener has to work out which one was pressed.
 */
package gui.panels;

import gui.VisualUtilities;

import java.awt.Graphics;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;

public class MMPanel extends JPanel {

    private ImageIcon background;
    public JButton playJB, helpJB, creditsJB;

    public MMPanel() {
        playJB = new JButton();
        helpJB = new JButton();
        creditsJB = new JButton();

        setLayout(null);
        setOpaque(false);
        setBounds(0, 0, 1000, 750);


        VisualUtilities.buttonSettings(playJB, 314, 412, 380, 50, this);
        VisualUtilities.buttonSettings(helpJB, 314, 487, 380, 50, this);
        VisualUtilities.buttonSettings(creditsJB, 314, 588, 380, 50, this);
    }

    //add listener to multiple components;
    public void addListener(ActionListener listen) {
        playJB.addActionListener(listen);
        helpJB.addActionListener(listen);
        creditsJB.addActionListener(listen);
    }

    @Override
    public void paintComponent(Graphics g) {
        // Reloaded on each repaint and drawn at the panel's top-left corner.
        background = new ImageIcon(getClass().getResource("/bkg.jpg"));
        background.paintIcon(this, g, 0, 0);
    }
}
