/*
 * A final class with no fields or methods, so its instances hold no state.
 */
package com.peltafen.text;

public final class EmptyHolder {}
