/*
 * Comparable three-part version packed into one int code. Equality, hashing and ordering all use
 * that code, while toString prints major.minor.patch. CURRENT is 1.5.31.
 */
package app.util;

public final class Version implements Comparable<Version> {

    public final int code;

    public final int major;
    public final int minor;
    public final int patch;

    public static final Version CURRENT = new Version(1, 5, 31);

    public Version(int major, int minor, int patch) {

        this.major = major;
        this.minor = minor;
        this.patch = patch;

        // Each part must lie in 0..255 so it fits in 8 bits. Otherwise the constructor throws
        // IllegalArgumentException naming all three parts, for example for 1.256.0.
        if (major >= 0 && major <= 255 && minor >= 0 && minor <= 255 && patch >= 0 && patch <= 255) {
            // 1.5.31 packs as (1 << 16) + (5 << 8) + 31 = 65536 + 1280 + 31 = 66847.
            this.code = (major << 16) + (minor << 8) + patch;
        } else {
            StringBuilder s = new StringBuilder("Version components are out of range: ");
            s.append(major).append('.').append(minor).append('.').append(patch);
            throw new IllegalArgumentException(s.toString());
        }
    }


    @Override
    public boolean equals(Object other) {

        if (this == other) return true;
        final Version version = (other instanceof Version) ? (Version) other : null;
        if (version != null) {
            return this.code == version.code;
        } else {
            return false;
        }
    }

    public int hashCode() {
        return this.code;
    }

    @Override
    public String toString() {
        return this.major + "." + this.minor + "." + this.patch;
    }

    @Override
    public int compareTo(Version other) {
        // Codes stay below 2^24, so the subtraction cannot overflow. Comparing 1.5.31 with 1.6.0
        // gives 66847 - 67072 = -225, a negative result meaning older.
        return this.code - other.code;
    }

}
