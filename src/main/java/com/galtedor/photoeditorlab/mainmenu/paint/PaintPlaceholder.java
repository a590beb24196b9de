/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.galtedor.photoeditorlab.mainmenu.paint;

class PaintPlaceholder {
	
}
