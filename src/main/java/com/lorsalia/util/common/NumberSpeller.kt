/*
 * Spells an amount in Spanish words. spelling splits a Double into an integer part and two-digit
 * cents, and spellingInteger renders the integer recursively. It peels off millions, thousands,
 * hundreds and tens, and spells each remainder from three fixed word tables.
 */
package com.lorsalia.util.common

import kotlin.math.roundToInt

class NumberSpeller {
    /**
     * Indexed directly by values 0 to 20, so "veinte" covers exactly 20.
     */
    private val upToTwenty = arrayOf (
        "cero",
        "uno",
        "dos",
        "tres",
        "cuatro",
        "cinco",
        "seis",
        "siete",
        "ocho",
        "nueve",
        "diez",
        "once",
        "doce",
        "trece",
        "catorce",
        "quince",
        "dieciseis",
        "diecisiete",
        "dieciocho",
        "diecinueve",
        "veinte")

    /**
     * Indexed by value / 10 - 2, so 20 maps to "veinti" and 100 maps to "cien".
     */
    private val tens = arrayOf (
        "veinti",
        "treinta",
        "cuarenta",
        "cincuenta",
        "sesenta",
        "setenta",
        "ochenta",
        "noventa",
        "cien")

    /**
     * Indexed by value / 100 - 1, so 300 gives "trescientos".
     */
    private val hundreds = arrayOf(
        "ciento",
        "doscientos",
        "trescientos",
        "cuatrocientos",
        "quinientos",
        "seiscientos",
        "setecientos",
        "ochocientos",
        "novecientos")

    private fun spellingInteger(value: Int): String {
        
        if (0 <= value && value < 21)
            return upToTwenty[value]
        // This branch includes 100 itself: tens[8] is "cien" and mod is 0, so nothing is appended.
        // By contrast, 45 gives "cuarenta y cinco".
        if (value <= 100)
        {
            val mod = value % 10
            // "veinti" is joined directly to the unit, the other tens use " y "
            return tens[value / 10 - 2] + if (mod > 0) (if (value < 30) "" else " y ") + spellingInteger(mod) else ""
        }
        if (value < 1000)
        {
            val mod = value % 100
            return hundreds[value / 100 - 1] + ' ' + if (mod > 0) spellingInteger(mod) else ""
        }
        if (value < 1000000)
        {
            val mod = value % 1000
            // A single thousand drops the leading "uno": 1000 spells "mil" and 2500 spells "dos
            // mil quinientos".
            return (if (value / 1000 != 1) spellingInteger(value / 1000) + " " else "") + "mil " + if (mod > 0) spellingInteger(mod) else ""
        }
        else if (value < 1000000000)
        {
            val mod = value % 1000000
            // Exactly one million becomes "un millon", while 3000007 becomes "tres millones
            // siete".
            return (if (value / 1000000 != 1) spellingInteger(value / 1000000) + " millones" else "un millon") + ' ' + if (mod > 0) spellingInteger(mod) else ""
        }
        // Reached for a billion and above, up to Int's maximum.
        return "Valor inconmensurable"
    }
    
    fun spelling(value: Double): String {
        
        // toInt truncates toward zero. For 2.999 the integer starts as 2, the fraction rounds to
        // 100, and the carry makes the result "tres" with no cents.
        var integer = value.toInt()
        // Cents are rounded from the truncated fraction, e.g. 12.5 gives 12 and 50, which spells
        // "doce con 50/100"; a fraction that rounds to 100 carries into the integer. Zero cents
        // omits the fraction.
        var decimal = ((value - integer) * 100.0).roundToInt()
        if (decimal == 100) { integer++; decimal = 0 }
        
        return if (decimal > 0) spellingInteger(integer) + " con " + decimal + "/100" else
            spellingInteger(integer)
    } 
    
}
