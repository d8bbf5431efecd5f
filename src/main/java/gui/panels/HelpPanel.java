/*
 * Help screen of 1000 by 750 pixels that draws a classpath image as its background and offers one
 * back button, whose clicks reach the listener passed to addListener.
 */
package gui.panels;

import gui.VisualUtilities;

import java.awt.Graphics;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;

public class HelpPanel extends JPanel {

    private ImageIcon background;
    public JButton backJB;

    public HelpPanel() {
        backJB = new JButton();

        // With no layout manager, the coordinates below fix the button's place.
        setLayout(null);
        setBounds(0, 0, 1000, 750);
        VisualUtilities.buttonSettings(backJB, 313, 667, 380, 50, this);
    }

    public void addListener(ActionListener listen) {
        backJB.addActionListener(listen);
    }

    @Override
    public void paintComponent(Graphics g) {
        background = new ImageIcon(getClass().getResource("/help.jpg"));
        background.paintIcon(this, g, 0, 0);
    }
}
