/*
 * A JVM system property with the given name takes precedence over an environment variable of the
 * same name.
 */
package secrets

/**
 * The build's service keys (such as ADJUST_API_TOKEN), read from the system property or environment variable of that
 * name; an unset key reads as "".
 */
object SecretStore {
    @JvmStatic
    fun get(name: String): String = System.getProperty(name) ?: System.getenv(name) ?: ""
}
