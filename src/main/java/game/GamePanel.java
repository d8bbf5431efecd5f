package game;

import gui.VisualUtilities;
import gui.panels.HHNamePanel;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Representation of the game's main panel. It consists of a buttons array which represents 
 * the board's square icons.
 */
public class GamePanel extends JPanel {

    /**
     * Indexed [row][column]. Stays null until initBoard runs, so the addImageBy* methods need
     * initBoard first.
     */
    private JButton[][] boardButton;

    /**
     * Pixel position of the next square while placeAll runs. Afterwards xSpace is back at 169 but
     * ySpace sits below the last row, so only the first initBoard on a panel starts at the top.
     */
    private int xSpace, ySpace;

    public int rowBoard;
    public int colBoard;

    public String p1Name, p2Name;

    public String pcSquareStr = "";

    private ImageIcon horizDom, vertDom, bgIcon;

    private JTextField leftNameTF, rightNameTF;

    public JButton menuJB;

    HHNamePanel hhnPanel;

    /**
     * Constructor : creates a representation of the game's main panel and adds some game's icons and buttons.
     */
    public GamePanel() {
        horizDom = new ImageIcon(getClass().getResource("/horizontal.png"));
        vertDom = new ImageIcon(getClass().getResource("/vert.png"));
        bgIcon = new ImageIcon(getClass().getResource("/GamePanel.jpg"));

        leftNameTF = new JTextField();
        rightNameTF = new JTextField();
        menuJB = new JButton();

        // With no layout manager, every child is placed only by its setBounds call.
        setLayout(null);
        // Not opaque, so only the background image that paintComponent draws fills the panel.
        setOpaque(false);
        setVisible(true);
        setBounds(0, 0, 1000, 750);

        // Fixed pixel spots inside the 1000 x 750 panel, matched to the background artwork.
        VisualUtilities.buttonSettings(menuJB, 743, 195, 244, 41, this);
        VisualUtilities.textFieldSettings(leftNameTF, 831, 254, 142, 28, "", this);
        VisualUtilities.textFieldSettings(rightNameTF, 832, 312, 142, 28, "", this);

        // The name fields only display the names passed to setPNames.
        leftNameTF.setEditable(false);
        rightNameTF.setEditable(false);

        // Top-left corner of square [0][0].
        xSpace = 169;
        ySpace = 99;
    }

    /**
     * Initializes the buttons array with the passed-in number of rows and columns.
     *
     * @param rows       The number of rows of the buttons array.
     * @param columns    The number of columns of the buttons array.
     * @param handler    A handler to handles the events.
     */
    public void initBoard(int rows, int columns, ActionListener handler) {
        boardButton = new JButton[rows][columns];
        placeAll(rows, columns, handler);
    }

    /**
     * Returns the buttons array.
     *
     * @return boardButton
     */
    public JButton[][] getBoardButton() {
        return boardButton;
    }

    /**
     * Places the players' names on the game panel.
     *
     * @param p1Name    The player 1's name.
     * @param p2Name    The player 2's name.
     */
    public void setPNames(String p1Name, String p2Name) {
        leftNameTF.setText(p1Name);
        rightNameTF.setText(p2Name);
    }

    /**
     * Lays squares of 65 px on a 70 px pitch, leaving a 5 px gap. For example, square [2][3] lands
     * at x = 169 + 3*70 = 379, y = 99 + 2*70 = 239.
     */
    private void placeAll(int rows, int columns, ActionListener handler) {
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < columns; j++) {
                boardButton[i][j] = new JButton();
                boardButton[i][j].setContentAreaFilled(false);
                boardButton[i][j].setBorderPainted(true);

                boardButton[i][j].setBounds(xSpace, ySpace, 65, 65);
                boardButton[i][j].addActionListener(handler);
                add(boardButton[i][j]);

                xSpace += 70;
            }
            // Each new row starts again at the left edge.
            xSpace = 169;
            ySpace += 70;
        }
    }

    /**
     * Adds an image (icon) to the board.
     *
     * @param turn        The player's turn.
     * @param x           The x coordinate of the icons on the board.
     * @param y           The y coordinate of the icons on the board.
     * @param direction   Specifies whether the icon extends from the given position forward (1) or backward (2).
     */
    public void addImage(int turn, int x, int y, int direction) {
        // x and y are pixels. A domino covers two 70 px squares, so it is 140 long. Any other turn
        // or direction value still adds the label, with no icon and zero size.
        JLabel label = new JLabel();

        if (direction == 1) {
            if (turn == 1) {
                label.setIcon(horizDom);
                label.setBounds(x, y, 140, 70);
            } else if (turn == 2) {
                label.setIcon(vertDom);
                label.setBounds(x, y, 70, 140);
            }
        } else if (direction == 2) {
            if (turn == 1) {
                label.setIcon(horizDom);
                label.setBounds(x - 70, y, 140, 70);
            } else if (turn == 2) {
                label.setIcon(vertDom);
                label.setBounds(x, y - 70, 70, 140);
            }
        }

        add(label);
        repaint();
    }

    /**
     * Adds the domino icons directly to a board square.
     *
     * @param turn           The player's turn.
     * @param row            The x coordinate of the board square.
     * @param col            The y coordinate of the board square.
     * @param direction      Specifies whether the second square follows (1) or precedes (2) the given one.
     */
    public void addImageByHum(int turn, int row, int col, int direction) {
        // Turn 1 draws horizontal dominoes and turn 2 vertical ones. The neighbour square must lie
        // inside the board, or the array access throws. Other direction or turn values change
        // nothing.
        if (direction == 1) {
            if (turn == 1) {
                boardButton[row][col].setIcon(horizDom);
                boardButton[row][col + 1].setIcon(horizDom);
            } else if (turn == 2) {
                boardButton[row][col].setIcon(vertDom);
                boardButton[row + 1][col].setIcon(vertDom);
            }
        } else if (direction == 2) {
            if (turn == 1) {
                boardButton[row][col].setIcon(horizDom);
                boardButton[row][col - 1].setIcon(horizDom);
            } else if (turn == 2) {
                boardButton[row][col].setIcon(vertDom);
                boardButton[row - 1][col].setIcon(vertDom);
            }
        }
    }

    /**
     * [ Horizontal ] - Adds a horizontal domino to the board on the given square and the one to its right.
     *
     * @param row    The x coordinate of the board square.
     * @param col    The y coordinate of the board square.
     */
    public void addImageByPCHor(int row, int col) {
        // col + 1 must be less than the column count.
        boardButton[row][col].setIcon(horizDom);
        boardButton[row][col + 1].setIcon(horizDom);
    }

    /**
     * [ Horizontal ] - Adds a horizontal domino to the board on the two given squares.
     *
     * @param point        An value which handles the 4 x and y coordinates.
     */
    public void addImageByPCHor(int[] point) {
        // point is {row1, col1, row2, col2}.
        boardButton[point[0]][point[1]].setIcon(horizDom);
        boardButton[point[2]][point[3]].setIcon(horizDom);
    }

    /**
     * [ Vertical ] - Adds a vertical domino to the board on the given square and the one below it.
     *
     * @param row   The x coordinate of the board square.
     * @param col   The y coordinate of the board square.
     */
    public void addImageByPCVert(int row, int col) {
        boardButton[row][col].setIcon(vertDom);
        boardButton[row + 1][col].setIcon(vertDom);
    }

    /**
     * [ Vertical ] - Adds a vertical domino to the board on the two given squares.
     *
     * @param point        An value which handles the 4 x and y coordinates.
     */
    public void addImageByPCVert(int[] point) {
        // point is {row1, col1, row2, col2}.
        boardButton[point[0]][point[1]].setIcon(vertDom);
        boardButton[point[2]][point[3]].setIcon(vertDom);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    //Sets the background of the game panel as the final (result) of this paint operation (as an ImageIcon).
    public void paintComponent(Graphics g) {
        // Draws only the background at the origin. Swing paints the child buttons and labels after
        // this.
        bgIcon.paintIcon(this, g, 0, 0);
    }

    /**
     * Sets a custom cursor showing the domino of the current player:
     *     - The first player uses the horizontal domino image.
     *     - The second player uses the vertical domino image.
     *
     * @param turnNumber    The player's turn.
     */
    public void setCursor(int turnNumber) {
        // The hotspot (0, 0) is the image's top-left corner. Turn numbers other than 1 and 2 leave
        // the cursor unchanged. The inner calls go to the Component.setCursor(Cursor) overload.
        if (turnNumber == 1) {
            setCursor(Toolkit.getDefaultToolkit().createCustomCursor(
                    horizDom.getImage(),
                    new Point(0, 0),
                    ""));
        } else if (turnNumber == 2) {
            setCursor(Toolkit.getDefaultToolkit().createCustomCursor(
                    vertDom.getImage(),
                    new Point(0, 0),
                    ""));
        }
    }
}
