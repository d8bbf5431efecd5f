/*
 * Drives the Swing program end to end through the main.Main applet. Each test builds a fresh
 * applet against a temporary counter file named by the score.file property, clicks real buttons
 * and reads the board back from the icons on buttons or on labels over them. The click, edt and
 * waitFor helpers order the work so every read runs after the queued events have run. playToEnd
 * and assertNoMoreMoves rely on dialog() to notice the winner's modal message, and all windows are
 * disposed after each test so a leftover dialog cannot show up in the next one.
 */
package main;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import game.GamePanel;
import gui.ViewFrame;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Point;
import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Drives the program as its users do: the host creates the applet and calls init(), the tests
 * click the real buttons and read what the screen shows. Needs a display.
 */
class MainTest {

    /**
     * JUnit gives each test its own directory, so the counter file written in setup never outlives
     * the test.
     */
    @TempDir
    Path dir;
    private Path score;
    private ViewFrame view;

    /**
     * The file starts at "5" so a test can show that init() sets it back to "0"; the property is
     * set before the applet is built and initialised.
     */
    @BeforeEach
    void startLikeTheHost() throws Exception {
        score = dir.resolve("DomineeringScore.txt");
        Files.writeString(score, "5");
        System.setProperty("score.file", score.toString());
        edt(() -> {
            Main applet = new Main();
            applet.init();
            // The applet's first content component is expected to be the ViewFrame; if it is not,
            // the cast fails the setup.
            view = (ViewFrame) applet.getContentPane().getComponent(0);
        });
    }

    @AfterEach
    void closeWindows() throws Exception {
        // Window.getWindows also returns dialogs still open, such as a winner's message when a
        // test failed before closing it.
        for (Window window : Window.getWindows()) {
            edt(window::dispose);
        }
    }

    @Test
    void startShowsTheMenuAndResetsTheCounter() throws Exception {
        assertTrue(view.getMMPanel().isVisible());
        assertFalse(view.getPlayPanel().isVisible());
        assertEquals("0", Files.readString(score));
    }

    @Test
    void menuButtonsOpenTheirScreensAndBackReturnsToTheMenu() throws Exception {
        opensAndGoesBack(view.getMMPanel().helpJB, view.getHelpPanel(), view.getHelpPanel().backJB);
        opensAndGoesBack(view.getMMPanel().creditsJB, view.getCreditsPanel(), view.getCreditsPanel().backJB);
        opensAndGoesBack(view.getMMPanel().playJB, view.getPlayPanel(), view.getPlayPanel().backJB);

        // Stale text goes into the name fields so the last assertion can show that leaving those
        // screens through Back clears them.
        edt(() -> {
            view.getHHNamePanel().firstTF.setText("old");
            view.getHPNamePanel().pName.setText("old");
        });
        click(view.getMMPanel().playJB);
        opensAndGoesBack(view.getPlayPanel().humToHumJB, view.getHHNamePanel(), view.getHHNamePanel().backJB);
        click(view.getMMPanel().playJB);
        opensAndGoesBack(view.getPlayPanel().humToPCJB, view.getHPNamePanel(), view.getHPNamePanel().backJB);
        // Joining the three fields checks that all of them are empty in one assertion; any
        // leftover "old" would show in the message.
        assertEquals("", view.getHHNamePanel().firstTF.getText() + view.getHHNamePanel().secondTF.getText()
                + view.getHPNamePanel().pName.getText());
    }

    private void opensAndGoesBack(JButton open, JPanel screen, JButton back) throws Exception {
        click(open);
        assertTrue(screen.isVisible());
        click(back);
        assertTrue(view.getMMPanel().isVisible());
    }

    @Test
    void humanVsHumanPlacesDominoesInTurn() throws Exception {
        startHumanVsHuman(false);
        assertTrue(view.getGamePanel().isVisible());
        assertEquals(List.of("Ann", "Bob"), names());

        click(square(0, 0));	// Ann: horizontal, towards the next square
        assertEquals("HH......", board()[0]);
        assertEquals(Cursor.CUSTOM_CURSOR, view.getGamePanel().getCursor().getType());
        click(square(0, 1));	// Bob on a taken square: nothing changes
        assertEquals("HH......", board()[0]);
        click(square(7, 7));	// still Bob: vertical, on the last row towards the previous one
        assertEquals(".......V", board()[6]);
        assertEquals(".......V", board()[7]);
        click(square(1, 7));	// Ann on the last column
        assertEquals("......HH", board()[1]);
    }

    @Test
    void humanVsHumanWinIsAnnouncedOnceAndCounted() throws Exception {
        startHumanVsHuman(false);
        String message = playToEnd(false);
        String[] board = board();
        // Each domino covers two squares, so with 20 H and 18 V squares Ann placed 10 dominoes and
        // Bob 9, which means Ann made the last move.
        int horizontal = count(board, 'H');
        int vertical = count(board, 'V');
        // Ann moves first, so she moved last when she has more squares.
        assertEquals(horizontal > vertical ? "Ann wins!" : "Bob wins!", message);
        assertNoMoreMoves();
        // init() reset the counter to 0, and one human win raises it to 1.
        assertEquals("1", Files.readString(score));
    }

    @Test
    void humanVsHumanWinWithNoCounterFileStillEndsTheGame() throws Exception {
        Files.delete(score);
        startHumanVsHuman(false);
        assertTrue(playToEnd(false).endsWith(" wins!"));
        assertNoMoreMoves();
        // The win is counted without the file, and the game does not create it again.
        assertFalse(Files.exists(score));
    }

    @Test
    void humanVsPcAnswersEachMoveWithAVerticalDomino() throws Exception {
        startHumanVsPc();
        assertEquals(List.of("Ann", "PC"), names());

        click(square(0, 0));
        // The PC's answer may land after click returns, so the test polls until both of its
        // squares show.
        waitFor(() -> count(board(), 'V') == 2);
        String[] board = board();
        assertEquals("HH", board[0].substring(0, 2));
        int top = String.join("", board).indexOf('V');	// the PC's upper square; the lower one is below it
        // With top at 19, the upper square is row 2, column 3, so the lower one is read from
        // board[3].charAt(3).
        assertEquals('V', board[top / 8 + 1].charAt(top % 8));
    }

    @Test
    void humanVsPcGameNamesTheWinnerAndCountsOnlyHumanWins() throws Exception {
        startHumanVsPc();
        String message = playToEnd(true);
        assertEquals("PC wins!", message);
        // The counter stays at "0" because a PC win is not counted.
        assertEquals("0", Files.readString(score));
        assertNoMoreMoves();
    }

    @Test
    void menuButtonReturnsToTheMenuAndTheNextGameIsFresh() throws Exception {
        startHumanVsHuman(false);
        click(square(0, 0));
        click(view.getGamePanel().menuJB);
        assertTrue(view.getMMPanel().isVisible());

        startHumanVsHuman(true);
        assertTrue(view.getGamePanel().isVisible());
        assertEquals("........".repeat(8), String.join("", board()));
        // Dominoes drawn as labels in the earlier game must be gone, not just hidden under a new
        // board.
        assertFalse(Arrays.stream(view.getGamePanel().getComponents()).anyMatch(c -> c instanceof JLabel));
        click(view.getGamePanel().menuJB);
        assertTrue(view.getMMPanel().isVisible());
    }

    /** Play, Human vs Human, the names Ann and Bob, then Start or Enter in the second field. */
    private void startHumanVsHuman(boolean enter) throws Exception {
        click(view.getMMPanel().playJB);
        click(view.getPlayPanel().humToHumJB);
        edt(() -> {
            view.getHHNamePanel().firstTF.setText("Ann");
            view.getHHNamePanel().secondTF.setText("Bob");
            if (enter) {
                view.getHHNamePanel().secondTF.postActionEvent();
            }
        });
        if (!enter) {
            click(view.getHHNamePanel().startJB);
        }
    }

    /** Play, Human vs PC, the name Ann and Enter. */
    private void startHumanVsPc() throws Exception {
        click(view.getMMPanel().playJB);
        click(view.getPlayPanel().humToPCJB);
        edt(() -> {
            view.getHPNamePanel().pName.setText("Ann");
            view.getHPNamePanel().pName.postActionEvent();
        });
    }

    /** Clicks the squares in order, round after round, until a winner is announced. */
    private String playToEnd(boolean pc) throws Exception {
        // The outer bound makes a game that never announces a winner fail instead of looping
        // forever.
        for (int round = 0; round < 64; round++) {
            for (int i = 0; i < 8; i++) {
                for (int j = 0; j < 8; j++) {
                    click(square(i, j));
                    if (pc) {	// the user moves first, so the PC has answered when both have as many squares
                        // The dialog check goes first because a winning human move ends the game
                        // with no PC answer, leaving the counts unequal.
                        waitFor(() -> {
                            String[] shown = board();
                            return dialog() != null || count(shown, 'H') == count(shown, 'V');
                        });
                    }
                    if (dialog() != null) {
                        return closeDialog();
                    }
                }
            }
        }
        // fail throws, and its generic return type lets the call stand as this method's String
        // result.
        return fail("no winner");
    }

    private void assertNoMoreMoves() throws Exception {
        // After the winner is announced, a click on every square must leave the board unchanged
        // and open no dialog.
        String[] before = board();
        for (int i = 0; i < 8; i++) {
            for (int j = 0; j < 8; j++) {
                click(square(i, j));
            }
        }
        assertArrayEquals(before, board());
        assertNull(dialog());
    }

    private JButton square(int row, int column) {
        return view.getGamePanel().getBoardButton()[row][column];
    }

    /** The board as it shows: H or V where a domino is drawn over a square, else a dot. */
    private String[] board() throws Exception {
        String[] rows = new String[8];
        edt(() -> {
            GamePanel panel = view.getGamePanel();
            for (int i = 0; i < 8; i++) {
                StringBuilder row = new StringBuilder();
                for (int j = 0; j < 8; j++) {
                    row.append(shown(panel, panel.getBoardButton()[i][j]));
                }
                rows[i] = row.toString();
            }
        });
        return rows;
    }

    /**
     * A placed square shows either as an icon on the button or as an icon label lying over the
     * button's centre; a shape wider than it is tall counts as horizontal.
     */
    private static char shown(GamePanel panel, JButton square) {
        Icon icon = square.getIcon();
        if (icon != null) {
            return icon.getIconWidth() > icon.getIconHeight() ? 'H' : 'V';
        }
        // The centre is taken from the button's bounds so it can be tested against each label's
        // bounds.
        Point centre = new Point(square.getX() + square.getWidth() / 2, square.getY() + square.getHeight() / 2);
        for (Component c : panel.getComponents()) {
            if (c instanceof JLabel && ((JLabel) c).getIcon() != null && c.getBounds().contains(centre)) {
                return c.getWidth() > c.getHeight() ? 'H' : 'V';
            }
        }
        return '.';
    }

    /**
     * chars() streams int values and count() returns a long, hence the cast.
     */
    private static int count(String[] board, char domino) {
        return (int) String.join("", board).chars().filter(c -> c == domino).count();
    }

    /**
     * Names are collected in the panel's component order, which the tests expect to be the first
     * player and then the second.
     */
    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (Component c : view.getGamePanel().getComponents()) {
            if (c instanceof JTextField) {
                names.add(((JTextField) c).getText());
            }
        }
        return names;
    }

    /**
     * A disposed dialog is no longer visible, so after closeDialog this returns null until a new
     * message opens.
     */
    private static JDialog dialog() {
        for (Window window : Window.getWindows()) {
            if (window instanceof JDialog && window.isVisible()) {
                return (JDialog) window;
            }
        }
        return null;
    }

    /** Reads the modal winner's message, closes it and lets the game go on. */
    private static String closeDialog() throws Exception {
        JDialog dialog = dialog();
        // The option pane is the dialog's first content component, and its message is the text the
        // winner's line shows.
        String message = (String) ((JOptionPane) dialog.getContentPane().getComponent(0)).getMessage();
        edt(dialog::dispose);
        // The empty task waits until the events queued by the dispose, and any move the game makes
        // once the dialog closes, have run.
        edt(() -> { });
        return message;
    }

    /** A click as the user makes it; a modal dialog it opens runs its own event loop, so this returns. */
    private static void click(JButton button) throws Exception {
        // invokeLater is used because a click that opens a modal dialog stays inside doClick until
        // the dialog closes; the empty task below still finishes, since the modal loop keeps
        // dispatching events.
        SwingUtilities.invokeLater(() -> button.doClick(0));
        edt(() -> { });
    }

    private interface Check {
        boolean holds() throws Exception;
    }

    private static void waitFor(Check check) throws Exception {
        // A thousand tries of 10 ms give about ten seconds before the test fails.
        for (int tries = 0; tries < 1000; tries++) {
            if (check.holds()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out");
    }

    private static void edt(Runnable task) throws Exception {
        // invokeAndWait throws an Error when called on the event thread, so these helpers must
        // only be called from the test thread.
        SwingUtilities.invokeAndWait(task);
    }
}
