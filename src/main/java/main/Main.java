/*
 * Applet entry point: resets the stored score to zero, then builds the interface around this
 * applet.
 */
package main;

import gui.VisualController;

import javax.swing.JApplet;

@SuppressWarnings("serial")
public class Main extends JApplet{
    @Override
    public void init() {
        new writeNew(0);
        new VisualController(this);
    }
}
