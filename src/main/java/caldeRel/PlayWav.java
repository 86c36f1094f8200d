package caldeRel;

import java.io.BufferedInputStream;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;

/**
 * Plays the sound of one SOUNDTYPES value once, on its own thread, e.g. missile.wav for MISSILE.
 */
public class PlayWav extends Thread {

	private SOUNDTYPES soundType;

	public PlayWav(SOUNDTYPES thisSoundType) {
		soundType = thisSoundType;
	}

	@Override
	public void run() {
		// Any failure is only printed, as in MidiPlayer.
		try {
			AudioInputStream sound = AudioSystem.getAudioInputStream(new BufferedInputStream(
					getClass().getResourceAsStream(soundType.name().toLowerCase() + ".wav")));
			Clip clip = AudioSystem.getClip();
			clip.open(sound);
			clip.start();
			// Waits for the sound to finish, then frees the line.
			Thread.sleep(clip.getMicrosecondLength() / 1000);
			clip.drain();
			clip.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
