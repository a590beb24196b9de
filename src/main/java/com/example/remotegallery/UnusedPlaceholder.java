/*
 * Declares an empty package-private class with no members.
 */
package com.example.remotegallery;

class UnusedPlaceholder {
	
}
