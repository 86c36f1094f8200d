package caldeRel;

// Allow user to pause game at anytime
public enum STOPSTART {

  /**
   * START.name() supplies the start button's initial text, "START".
   */
  STOP, START;
}
