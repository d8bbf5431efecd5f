package gui;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * This class deals with all the frame's graphical handling i.e. creation of buttons and all the graphical features of the
 * frames which are to be viewed. Parameterised method is used in this class
 * to give the arguments of the functions dynamically.
 */
public class VisualUtilities {

    /**
     * Shared and mutable. labelFont styles the labels and textFieldFont the text fields, so changing
     * either one affects every panel.
     */
    public static Font labelFont = new Font("Arial", Font.BOLD, 30);
    public static Font textFieldFont = new Font("Arial", Font.BOLD, 18);

   /**
    * Sets the buttonSettings quality. Here the button's properties are defined and then, the button is added to
    * the given panel.
    *
    * @param button Button that is supposed to added in the panel depends on the class that is calling it.
    * @param x x coordinate of the button to be positioned on the frame.
    * @param y y coordinate of the button to be positioned on the frame.
    * @param width width of the button to be drawn.
    * @param height height of the button to be drawn.
    * @param panel specifies the panel to which the buttons are added to.
    */
    public static void buttonSettings(JButton button, int x, int y, int width, int height, JPanel panel) {
        // Transparent, so the panel's painted artwork shows through and the button acts as a
        // clickable area over it.
        button.setOpaque(false);
        button.setContentAreaFilled(false);
        button.setBorderPainted(true);
        // Not focusable, so clicks do not take focus away from the text fields.
        button.setFocusable(false);
        button.setBorder(null);
        button.setBounds(x, y, width, height);
        
        // The bounds set above only hold if the panel has a null layout, as the panels here do.
        panel.add(button);
    }

   /**
    * Sets the buttonSettingsReal quality. Here the button's properties are defined and then, the button is added to
    * the given panel. Unlike buttonSettings, it turns border painting off.
    *
    * @param button Button that is supposed to added in the panel depends on the class that is calling it.
    * @param x x coordinate of the button to be positioned on the frame.
    * @param y y coordinate of the button to be positioned on the frame.
    * @param width width of the button to be drawn.
    * @param height height of the button to be drawn.
    * @param panel specifies the panel to which the buttons are added to.
    */
    public static void buttonSettingsReal(JButton button, int x, int y, int width, int height, JPanel panel) {
        button.setOpaque(false);
        button.setContentAreaFilled(false);
        button.setBorderPainted(false);
        button.setFocusable(false);
        button.setBorder(null);
        button.setBounds(x, y, width, height);
        
        panel.add(button);
    }

   /** 
    * Sets the JLabels quality. Here the font of the Label is processed and then gets added as Label according to the  panel.
    *
    * @param label Label that is supposed to added in the panel depends on the class that is calling it.
    * @param x x coordinate of the Label to be positioned on the frame.
    * @param y y coordinate of the Label to be positioned on the frame.
    * @param width width of the Label to be drawn.
    * @param height height of the JLabel to be drawn.
    * @param text Text that is supposed to be placed on the Label.
    * @param panel specifies the panel to which the JLabel are added to.
    */
    public static void JLabelSettings(JLabel label, int x, int y, int width, int height, String text, JPanel panel) {
        // Labels get 30 pt bold white text over the background image.
        label.setText(text);
        label.setFont(labelFont);
        label.setBounds(x, y, width, height);
        label.setForeground(Color.WHITE);
        
        panel.add(label);
    }

   /**
    * Sets the TextField quality. Here the text field's properties and font are defined and then, the text field
    * is added to the given panel.
    *
    * @param textField TextField that is supposed to added in the panel depends on the class that is calling it.
    * @param x x coordinate of the TextField to be positioned on the frame.
    * @param y y coordinate of the TextField to be positioned on the frame.
    * @param width width of the TextField to be drawn.
    * @param height height of the TextField to be drawn.
    * @param text Text that is supposed to be placed on the TextField.
    * @param panel specifies the panel to which the TextField are added to.
    */
    public static void textFieldSettings(JTextField textField, int x, int y, int width, int height, String text, JPanel panel) {
        // Transparent with no border, so only green text and caret show over the panel's image.
        textField.setBounds(x, y, width, height);
        textField.setText(text);
        textField.setForeground(Color.GREEN);
        textField.setBorder(null);
        textField.setOpaque(false);
        textField.setFont(textFieldFont);
        textField.setCaretColor(Color.GREEN);

        panel.add(textField);
    }
}
