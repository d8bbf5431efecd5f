package gui;

import java.net.URL;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.FloatControl;
import javax.sound.sampled.LineEvent;

/**
 * Handles the music and sound effects of the game: the splash music, the looping background
 * music, the placing sound and the game over sound.
 */
public class Music {
    
    // URL object variables hold the locations of the sound resources on the class path.
    // Clip object variables hold the clips that are being played.
    URL splashU, bkU, placeU, gameOverU;
    /**
     * Each instance resolves only the URLs for its kind, and the others stay null. Only the
     * methods for the chosen kind therefore have a resource to play.
     */
    Clip splashC, bkC, placeC, gameOverC;
    AudioInputStream audioIn, audioIn2;

    
   /**
    * Constructor of the class.
    * Resolves the sound resources for the given kind: 1 for the splash music, 2 for the background
    * music, 3 for the placing and game over sound effects.
    */
    public Music(int kind) {
        // The class loader resolves names from the class path root, so no leading slash is used.
        if (kind == 1) {
            splashU = getClass().getClassLoader().getResource("load.wav");
        } else if (kind == 2) {
            bkU = getClass().getClassLoader().getResource("background.wav");
        } else if (kind == 3) {
            placeU = getClass().getClassLoader().getResource("chink.wav");
            gameOverU = getClass().getClassLoader().getResource("gameOver.wav");
        }
    }
    
   /**
    * Plays the splash music once with a raised volume.
    */
    public void splashMusic() {
        try {
            AudioInputStream audioIn = AudioSystem.getAudioInputStream(splashU);
            splashC = AudioSystem.getClip();
            splashC.open(audioIn);

            FloatControl gainControl = (FloatControl) splashC.getControl(FloatControl.Type.MASTER_GAIN);
            // +6.0206 dB is about twice the amplitude. A value outside the control's range throws
            // IllegalArgumentException, which the catch below handles.
            gainControl.setValue(6.0206f);
            
            // loop(0) plays the clip once.
            splashC.loop(0);
            splashC.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

   /**
    * Plays the background music continuously with a lowered volume.
    */
    public void bkMusic() {
        try {
            AudioInputStream audioIn = AudioSystem.getAudioInputStream(bkU);
            bkC = AudioSystem.getClip();
            bkC.open(audioIn);

            FloatControl gainControl = (FloatControl) bkC.getControl(FloatControl.Type.MASTER_GAIN);
            gainControl.setValue(-5.0206f);

            bkC.loop(Clip.LOOP_CONTINUOUSLY);
            bkC.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

   /**
    * Plays the sound effect of placing a domino once.
    */
    public void place() {
        try (AudioInputStream audioIn = AudioSystem.getAudioInputStream(placeU)) {
            placeC = AudioSystem.getClip();
            placeC.open(audioIn);
            // Each call opens a new clip, so it is closed once it has played to free its line.
            placeC.addLineListener(e -> { if (e.getType() == LineEvent.Type.STOP) e.getLine().close(); });

            FloatControl gainControl = (FloatControl) placeC.getControl(FloatControl.Type.MASTER_GAIN);
            gainControl.setValue(6.0206f);

            placeC.loop(0);
            placeC.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

   /**
    * Plays the game over sound effect once.
    */
    public void gameOver() {
        try (AudioInputStream audioIn = AudioSystem.getAudioInputStream(gameOverU)) {
            gameOverC = AudioSystem.getClip();
            gameOverC.open(audioIn);
            // Each call opens a new clip, so it is closed once it has played to free its line.
            gameOverC.addLineListener(e -> { if (e.getType() == LineEvent.Type.STOP) e.getLine().close(); });

            FloatControl gainControl = (FloatControl) gameOverC.getControl(FloatControl.Type.MASTER_GAIN);
            gainControl.setValue(6.0206f);

            gameOverC.loop(0);
            gameOverC.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

   /**
    * Stops the splash music clip.
    */

    public void stopSplash() {
        // Needs splashMusic to have run on this instance first, otherwise splashC is null.
        splashC.stop();
    }
}
