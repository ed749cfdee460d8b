package unnamed

import kotlinx.serialization.Serializable

/** The server's update offer: a newer build's version code, name, APK address and SHA-256. */
@Serializable
class UpdateInfo(
    @JvmField val version: Int = 0,
    @JvmField val versionName: String = "",
    @JvmField val url: String = "",
    @JvmField val checksum: String? = null,
)
