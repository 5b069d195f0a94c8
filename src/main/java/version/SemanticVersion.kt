/*
 * Versions built from integer parts on VersionBase, with a shared current value of 1.0.7.
 */
package version

import versioning.VersionBase

class SemanticVersion(vararg numbers: Int) : VersionBase(*numbers) {
    companion object {
        @JvmField
        val current = SemanticVersion(1, 0, 7)

        init {
            SemanticVersion()
        }
    }
}
