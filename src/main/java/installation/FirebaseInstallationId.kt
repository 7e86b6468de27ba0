/*
 * Holds an installation id and an auth token as a value type. Equality and hashing are based on
 * both nullable fields.
 */
package installation

import com.google.android.libraries.places.internal.a_2

class FirebaseInstallationId(val fid: String?, val authToken: String?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FirebaseInstallationId) return false
        if (fid != other.fid) return false
        if (authToken != other.authToken) return false
        return true
    }

    override fun hashCode(): Int {
        // A null field hashes as 0, so an instance with both fields null hashes to 31 * 0 + 0 = 0.
        var result = fid?.hashCode() ?: 0
        result = 31 * result + (authToken?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        a_2.p(StringBuilder("FirebaseInstallationId(fid=").append(fid).append(", authToken="), authToken, ')')
}
