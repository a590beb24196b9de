/*
 * Holds no state or behaviour; AdjustmentScreen only creates an instance.
 */
package com.galtedor.photoeditorlab.mainmenu.adjustment;

public class AdjustmentSession
{
}
