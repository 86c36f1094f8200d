package caldeRel;

// Sizes a roid can have
public enum ROIDSIZES {

  /**
   * In addSprite, LARGE picks the large image and any other size the small one.
   */
  LARGE, SMALL;
}
