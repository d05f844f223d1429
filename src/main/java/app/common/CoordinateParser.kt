/*
 * Turns comma-separated a/b rationals into one signed decimal string: each part is divided by 60
 * once per position after the first, the parts are summed, and the sum is negated unless north is
 * true.
 */
package app.common

object CoordinateParser {
    /**
     * Shared object state, rewritten for every part rather than kept per call.
     */
    internal var numerator = 0
    internal var denominator = 0

    fun parseCoordinate(coordinate: String, north: Boolean): String {
        var coordinateValue: Float
        var value = 0f
        val coordinates = coordinate.split(",".toRegex())
            .toTypedArray()
        val coordinatesSize = coordinates.size
        var valueDenominator: Int
        if (coordinatesSize - 1 >= 0) {
            for (index in 0..coordinatesSize - 1) {
                // break up a/b
                val parts = coordinates[index].split("/".toRegex()).toTypedArray()
                try {
                    numerator = Integer.parseInt(parts[0])
                    denominator = Integer.parseInt(parts[1])
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                    // An unparsable part is skipped, so an empty input returns "0.0", or "-0.0"
                    // when negated.
                    continue
                }


                // scale the denominator by 60 for each position after the first
                valueDenominator = 1
                if (index > 0) {
                    for (j in 0..index - 1) {
                        valueDenominator *= 60
                    }
                }

                // Example: "40/1,30/1,0/1" gives 40 + 30/60 + 0/3600 = 40.5, returned as "-40.5"
                // when north is false.
                denominator *= valueDenominator
                coordinateValue = (numerator.toFloat()) / (denominator.toFloat())
                value += coordinateValue
            }
        }

        if (!north) {
            value *= -1f
        }
        return value.toString()
    }
}
