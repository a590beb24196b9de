/*
 * Declares an empty package-private class with no members.
 */
package com.galtedor.photocutpastefamousphotobg.photoviewer;

class EmptyPlaceholder {
	
}
