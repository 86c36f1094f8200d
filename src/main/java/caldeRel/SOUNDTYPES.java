package caldeRel;

// List of game sounds to load
public enum SOUNDTYPES {

  /**
   * One constant for each kind of game sound.
   */
  SHIP, ROID, MISSILE;
}
