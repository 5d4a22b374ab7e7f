/*
 * Declares an empty class with no members or behaviour.
 */
package com.alnonia.android.model

class PlaceExternalSyntheticBackport0 {
}
