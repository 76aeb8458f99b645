/*
 * Pins three helpers to exact outputs. NumberSpeller spells amounts in Spanish words and adds
 * cents as "con NN/100". Util.getDistance takes coordinates as strings and returns kilometres.
 * parseTypeMime maps a file extension to a MIME type and gives an empty string when there is no
 * match.
 */
package com.lorsalia.util.common

import org.junit.Assert.assertEquals
import org.junit.Test

class CommonTest {

    @Test
    fun spellsAmountsInSpanishWords() {
        val speller = NumberSpeller()
        assertEquals("cero", speller.spelling(0.0))
        assertEquals("siete", speller.spelling(7.0))
        assertEquals("veintiuno", speller.spelling(21.0))
        assertEquals("treinta y cinco", speller.spelling(35.0))
        assertEquals("cien", speller.spelling(100.0))
        assertEquals("ciento uno", speller.spelling(101.0))
        assertEquals("trescientos ", speller.spelling(300.0))
        assertEquals("mil quinientos ", speller.spelling(1500.0))
        assertEquals("dos millones ", speller.spelling(2000000.0))
        // 0.89 is written as two-digit cents after "con"; 12.5 at 300 becomes "50/100" and not
        // "5/100".
        assertEquals(
            "un millon doscientos treinta y cuatro mil quinientos sesenta y siete con 89/100",
            speller.spelling(1234567.89)
        )
        assertEquals("doce con 50/100", speller.spelling(12.5))
        // One thousand million is already beyond the speller and yields this fixed phrase instead
        // of words.
        assertEquals("Valor inconmensurable", speller.spelling(1000000000.0))
    }

    @Test
    fun measuresHaversineDistanceInKilometres() {
        // Paris to London, about 344 km along a great circle.
        assertEquals(343.5, Util.getDistance("48.8566", "2.3522", "51.5074", "-0.1278"), 1.0)
        // The same point given twice yields exactly zero, with no rounding residue.
        assertEquals(0.0, Util.getDistance("-12.0464", "-77.0428", "-12.0464", "-77.0428"), 0.0)
    }

    @Test
    fun mapsExtensionToFirstExactMimeType() {
        assertEquals("application/pdf", "pdf".parseTypeMime())
        assertEquals("application/futuresplash", "spl".parseTypeMime())
        // "VOB" maps but "vob" does not, so the lookup is case-sensitive; an unknown extension
        // also gives "".
        assertEquals("video/mpeg", "VOB".parseTypeMime())
        assertEquals("", "vob".parseTypeMime())
        assertEquals("", "nope".parseTypeMime())
    }
}
