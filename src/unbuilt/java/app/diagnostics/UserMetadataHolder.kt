/*
 * Keeps a UserMetadata privately in an internal class with no other members.
 */
package app.diagnostics

import metadata.UserMetadata

internal class UserMetadataHolder(private val userMetadata: UserMetadata)
