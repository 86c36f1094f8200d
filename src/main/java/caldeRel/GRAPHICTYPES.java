package caldeRel;

/**This enumeration tells us the type of graphic.
 * value can be used directly from the clients known about the game engine*/
public enum GRAPHICTYPES {
	/**
	 * Each value maps to one image in getGameGraphic; the console UI returns null for all.
	 */
	SHIP, SHIPINVULN,SMALLROID, BIGROID, SHIPTHRUST1, SHIPTHRUST2, MISSILE 
}
