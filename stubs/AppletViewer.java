/*
 * Stand-in for the applet viewer: it does the host's part for the main.Main applet and no more.
 * It creates the applet, puts it in a window whose content area is 1000x750 (the panels' size),
 * calls init() and start(), shows the window and ends the program when the window closes.
 * Run it as a single-file program: java -cp target/classes stubs/AppletViewer.java
 */

import java.awt.Dimension;
import java.awt.EventQueue;

import javax.swing.JFrame;

import main.Main;

public class AppletViewer {

    public static void main(String[] args) {
        EventQueue.invokeLater(() -> {
            Main applet = new Main();
            JFrame frame = new JFrame("Domineering");
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            applet.setPreferredSize(new Dimension(1000, 750));
            frame.add(applet);
            applet.init();
            applet.start();
            frame.pack();
            frame.setResizable(false);
            frame.setVisible(true);
        });
    }
}
