/*
 * Computes the great-circle distance between two points given as decimal-degree strings,
 * converting the differences and latitudes to radians before applying the haversine formula.
 */
package com.lorsalia.util.common

class Util {
    companion object{

        fun getDistance(
                my_lat: String, my_lon:String, latitude: String, longitude: String ): Double {
            // lanzando la funcion haversine
            var deltaLat:Double = degreeToRadian(latitude.toDouble() - my_lat.toDouble())
            var deltaLon:Double = degreeToRadian(longitude.toDouble() - my_lon.toDouble())
            // lat2 is the caller's latitude and lat2_ is the target's.
            var lat2:Double = degreeToRadian(my_lat.toDouble())
            var lat2_:Double = degreeToRadian(latitude.toDouble())
            // formula
            var a:Double = Math.sin(deltaLat/2) * Math.sin(deltaLat/2) +
                    Math.sin(deltaLon/2) * Math.sin(deltaLon/2) * Math.cos(lat2) * Math.cos(lat2_)
            // c is the central angle in radians, from 0 for identical points up to π for antipodal
            // ones.
            var c:Double = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1-a))
            // distancia
            return (EARTH_RADIUS_KM*c)    //distancia en km
        }

        private fun degreeToRadian(angle:Double):Double{
            // For example, 90 degrees gives π/2.
            return angle * Math.PI / 180.0
        }

    }
}
