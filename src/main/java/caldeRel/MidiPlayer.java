package caldeRel;

import java.io.InputStream;

import javax.sound.midi.MidiSystem;
import javax.sound.midi.MidiUnavailableException;
import javax.sound.midi.Sequence;
import javax.sound.midi.Sequencer;

public class MidiPlayer {

  private Sequencer sequencer;

  // Attempt to get Midi file to play. Exceptions if not available
  MidiPlayer() {

    // Any failure is only printed. The sequencer can be left null or without a sequence, and the
    // methods below depend on it.
    try {
      sequencer = MidiSystem.getSequencer();
      if (sequencer == null) {
        throw new MidiUnavailableException();
      }
      sequencer.open();
      InputStream thisurl = getClass().getResourceAsStream("surfingalien.mid");
      Sequence Seq = MidiSystem.getSequence(thisurl);
      sequencer.setSequence(Seq);
      // A loop count of -1 is Sequencer.LOOP_CONTINUOUSLY.
      sequencer.setLoopCount(-1); // Loop it forever
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void startMusic() {
    sequencer.start();
  }

  public void stopMusic() {
    sequencer.stop();
  }

  public boolean checkMidi() {
    return sequencer.isRunning();
  }
}
