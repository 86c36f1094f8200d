package caldeRel;

/**This enumeration tells us the type of explosion.
 * value can be used directly from the clients known about the game engine*/
public enum EXPLOSIONTYPES {
	/**
	 * Each value selects one frame set in getGameAnimation and one still image in addSprite.
	 */
	SHIP, SMALLROID, BIGROID
}
