/*
 * Compares dotted versions part by part, returning -1, 0 or 1 as the client is lower than, equal
 * to or higher than the server.
 */
package app.common

object VersionComparator {

    fun compareVersions(clientVersion: String?, serverVersion: String): Int {
        val oneParts = clientVersion!!.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()

        val otherParts = serverVersion.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()

        var i = 0
        while (i < oneParts.size && i < otherParts.size) {
            if (oneParts[i] != otherParts[i]) {
                break
            }
            ++i
        }

        // Parts are matched as text first, so "01" against "1" stops here and still compares
        // equal, giving 0, while "1.10" against "1.9" gives 1.
        return if (i < oneParts.size && i < otherParts.size) {
            val oneInBaseTen = Integer.parseInt(oneParts[i])
            val endInBaseTen = Integer.parseInt(otherParts[i])
            Integer.signum(oneInBaseTen.compareTo(endInBaseTen))

        } else {
            // When one list is a prefix of the other, the longer wins: "1.2" against "1.2.0" gives
            // -1.
            Integer.signum(oneParts.size - otherParts.size)

        }
    }
}
