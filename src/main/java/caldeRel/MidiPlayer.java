package caldeRel;

import java.io.InputStream;

import javax.sound.midi.MidiSystem;
import javax.sound.midi.MidiUnavailableException;
import javax.sound.midi.Sequencer;

public class MidiPlayer {

  private Sequencer sequencer;

  // Attempt to get Midi file to play. Exceptions if not available
  MidiPlayer() {

    // Any failure is only printed, and leaves the sequencer null: the game then plays without
    // music.
    try {
      sequencer = MidiSystem.getSequencer();
      if (sequencer == null) {
        throw new MidiUnavailableException();
      }
      sequencer.open();
      try (InputStream midiStream = getClass().getResourceAsStream("surfingalien.mid")) {
        sequencer.setSequence(MidiSystem.getSequence(midiStream));
      }
      sequencer.setLoopCount(Sequencer.LOOP_CONTINUOUSLY); // Loop it forever
    } catch (Exception e) {
      e.printStackTrace();
      if (sequencer != null)
        sequencer.close();
      sequencer = null;
    }
  }

  public void startMusic() {
    if (sequencer != null)
      sequencer.start();
  }

  public void stopMusic() {
    if (sequencer != null)
      sequencer.stop();
  }

  public boolean checkMidi() {
    return sequencer != null && sequencer.isRunning();
  }
}
